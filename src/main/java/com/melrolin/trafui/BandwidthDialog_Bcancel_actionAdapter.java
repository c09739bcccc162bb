/*
 * Forwards the Cancel button's action event to BandwidthDialog.Bcancel_actionPerformed on the
 * dialog passed to its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthDialog_Bcancel_actionAdapter implements ActionListener
{
    BandwidthDialog adaptee;

    BandwidthDialog_Bcancel_actionAdapter(BandwidthDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bcancel_actionPerformed(e);
    }
}
