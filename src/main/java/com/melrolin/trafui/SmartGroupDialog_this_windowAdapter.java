/*
 * Forwards a SmartGroupDlg's window-closing event unchanged to its this_windowClosing method;
 * other window events are ignored.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SmartGroupDialog_this_windowAdapter extends WindowAdapter
{
    SmartGroupDlg adaptee;

    SmartGroupDialog_this_windowAdapter(SmartGroupDlg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
