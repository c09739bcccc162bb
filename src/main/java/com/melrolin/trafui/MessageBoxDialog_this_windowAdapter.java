/*
 * Forwards the window-closing event to the owning MessageBoxDialog so that closing the frame
 * disposes it just like pressing OK.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MessageBoxDialog_this_windowAdapter extends WindowAdapter
{
    MessageBoxDialog adaptee;
    
    MessageBoxDialog_this_windowAdapter(MessageBoxDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }    
}
