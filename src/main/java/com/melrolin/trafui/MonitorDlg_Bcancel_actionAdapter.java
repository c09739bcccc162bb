/*
 * Forwards Cancel button clicks to MonitorDlg, which discards a new node and closes the dialog.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MonitorDlg_Bcancel_actionAdapter implements ActionListener
{
    MonitorDlg adaptee;

    MonitorDlg_Bcancel_actionAdapter(MonitorDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.Bcancel_actionPerformed(e);
    }
}
