/*
 * Forwards OK button clicks to MonitorDlg, which saves, closes and refreshes the tree.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MonitorDlg_Bclose_actionAdapter implements ActionListener
{
    MonitorDlg adaptee;

    MonitorDlg_Bclose_actionAdapter(MonitorDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.Bclose_actionPerformed(e);
    }
}
