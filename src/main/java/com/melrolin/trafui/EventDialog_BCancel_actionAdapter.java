/*
 * Forwards each action event from the control it is registered on to
 * EventDialog.BCancel_actionPerformed, unchanged.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventDialog_BCancel_actionAdapter implements ActionListener
{
    EventDialog adaptee;

    EventDialog_BCancel_actionAdapter(EventDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.BCancel_actionPerformed(e);
    }
}
