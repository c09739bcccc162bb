/*
 * Routes the window-closing event to MonitorDlg so the title-bar close follows the Cancel path.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MonitorDlg_this_windowAdapter extends WindowAdapter
{
    MonitorDlg adaptee;

    MonitorDlg_this_windowAdapter(MonitorDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
