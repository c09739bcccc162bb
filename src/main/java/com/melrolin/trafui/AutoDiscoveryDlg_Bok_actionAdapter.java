/*
 * Forwards the OK button's action event to AutoDiscoveryDlg.Bok_actionPerformed on the dialog
 * passed to its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AutoDiscoveryDlg_Bok_actionAdapter implements ActionListener
{
    AutoDiscoveryDlg adaptee;

    AutoDiscoveryDlg_Bok_actionAdapter(AutoDiscoveryDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bok_actionPerformed(e);
    }
}
