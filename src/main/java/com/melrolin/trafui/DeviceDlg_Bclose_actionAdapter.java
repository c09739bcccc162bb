/*
 * Passes each action event it gets straight to Bclose_actionPerformed on the DeviceDlg supplied at
 * construction.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;

class DeviceDlg_Bclose_actionAdapter implements java.awt.event.ActionListener
{
    DeviceDlg adaptee;

    DeviceDlg_Bclose_actionAdapter(DeviceDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.Bclose_actionPerformed(e);
    }
}
