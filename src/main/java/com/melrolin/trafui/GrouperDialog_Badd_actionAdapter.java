/*
 * Relays action events to GrouperDialog.Badd_actionPerformed, which is called without the event
 * because that handler takes no arguments.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrouperDialog_Badd_actionAdapter implements ActionListener {
    GrouperDialog adaptee;

    GrouperDialog_Badd_actionAdapter(GrouperDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.Badd_actionPerformed();
    }
}
