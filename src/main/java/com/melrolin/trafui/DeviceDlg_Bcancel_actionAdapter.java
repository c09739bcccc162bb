/*
 * Forwards every action event it receives, unchanged, to Bcancel_actionPerformed of the DeviceDlg
 * given to its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;

class DeviceDlg_Bcancel_actionAdapter implements java.awt.event.ActionListener
{
    DeviceDlg adaptee;

    DeviceDlg_Bcancel_actionAdapter(DeviceDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.Bcancel_actionPerformed(e);
    }
}
