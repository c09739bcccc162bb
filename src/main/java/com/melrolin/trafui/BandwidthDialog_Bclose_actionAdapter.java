/*
 * Forwards the OK button's action event to BandwidthDialog.Bclose_actionPerformed on the dialog
 * passed to its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthDialog_Bclose_actionAdapter implements ActionListener
{
    BandwidthDialog adaptee;

    BandwidthDialog_Bclose_actionAdapter(BandwidthDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bclose_actionPerformed(e);
    }
}
