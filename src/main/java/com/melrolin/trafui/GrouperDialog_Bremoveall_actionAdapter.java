/*
 * Relays each action event from the control it is registered on to
 * GrouperDialog.Bremoveall_actionPerformed, passing the event through.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrouperDialog_Bremoveall_actionAdapter implements ActionListener {
    GrouperDialog adaptee;

    GrouperDialog_Bremoveall_actionAdapter(GrouperDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.Bremoveall_actionPerformed(e);
    }
}
