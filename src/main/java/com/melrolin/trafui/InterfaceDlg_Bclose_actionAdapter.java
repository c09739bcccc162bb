package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the OK button, named Bclose, to InterfaceDlg.Bclose_actionPerformed.
 */
class InterfaceDlg_Bclose_actionAdapter implements ActionListener
{
    InterfaceDlg adaptee;

    InterfaceDlg_Bclose_actionAdapter(InterfaceDlg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bclose_actionPerformed(e);
    }
}
