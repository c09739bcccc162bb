package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Cancel button's action to InterfaceDlg.Bcancel_actionPerformed with the event.
 */
class InterfaceDlg_Bcancel_actionAdapter implements ActionListener
{
    InterfaceDlg adaptee;

    InterfaceDlg_Bcancel_actionAdapter(InterfaceDlg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bcancel_actionPerformed(e);
    }
}
