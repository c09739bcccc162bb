/*
 * Hands window-closing events to GrouperDialog.this_windowClosing; other window events reach
 * WindowAdapter's empty methods.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GrouperDialog_this_windowAdapter extends WindowAdapter
{
    GrouperDialog adaptee;

    GrouperDialog_this_windowAdapter(GrouperDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
