package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Apply button's action to InterfaceDlg.Bapply_actionPerformed with the event.
 */
class InterfaceDlg_Bapply_actionAdapter implements ActionListener
{
    InterfaceDlg adaptee;

    InterfaceDlg_Bapply_actionAdapter(InterfaceDlg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bapply_actionPerformed(e);
    }
}
