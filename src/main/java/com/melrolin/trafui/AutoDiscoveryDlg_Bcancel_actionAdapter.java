/*
 * Forwards the Cancel button's action to AutoDiscoveryDlg.Bcancel_actionPerformed on the dialog
 * given to its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoDiscoveryDlg_Bcancel_actionAdapter implements ActionListener
{
    AutoDiscoveryDlg adaptee;

    AutoDiscoveryDlg_Bcancel_actionAdapter(AutoDiscoveryDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bcancel_actionPerformed(e);
    }
}
