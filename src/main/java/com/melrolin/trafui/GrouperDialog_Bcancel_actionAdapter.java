/*
 * Relays each action event from the control it is registered on to
 * GrouperDialog.Bcancel_actionPerformed, passing the event through.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrouperDialog_Bcancel_actionAdapter implements ActionListener
{
    GrouperDialog adaptee;

    GrouperDialog_Bcancel_actionAdapter(GrouperDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bcancel_actionPerformed(e);
    }
}
