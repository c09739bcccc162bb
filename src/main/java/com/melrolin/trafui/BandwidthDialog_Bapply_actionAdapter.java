/*
 * Forwards the Apply button's action event to BandwidthDialog.Bapply_actionPerformed on the dialog
 * passed to its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthDialog_Bapply_actionAdapter implements ActionListener
{
    BandwidthDialog adaptee;

    BandwidthDialog_Bapply_actionAdapter(BandwidthDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bapply_actionPerformed(e);
    }
}
