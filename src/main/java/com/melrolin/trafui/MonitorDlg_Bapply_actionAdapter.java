/*
 * Forwards Apply button clicks to MonitorDlg, which saves and refreshes while keeping the dialog
 * open.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MonitorDlg_Bapply_actionAdapter implements ActionListener
{
    MonitorDlg adaptee;

    MonitorDlg_Bapply_actionAdapter(MonitorDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.Bapply_actionPerformed(e);
    }
}
