/*
 * Relays action events to GrouperDialog.Bremove_actionPerformed, which is called without the event
 * because that handler takes no arguments.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrouperDialog_Bremove_actionAdapter implements ActionListener {
    GrouperDialog adaptee;

    GrouperDialog_Bremove_actionAdapter(GrouperDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.Bremove_actionPerformed();
    }
}
