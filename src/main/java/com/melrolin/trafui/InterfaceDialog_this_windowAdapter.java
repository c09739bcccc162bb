package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class InterfaceDialog_this_windowAdapter extends WindowAdapter
{
    InterfaceDlg adaptee;

    InterfaceDialog_this_windowAdapter(InterfaceDlg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
