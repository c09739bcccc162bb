/*
 * Forwards only windowClosing to AutoDiscoveryDlg.this_windowClosing on the wrapped dialog; other
 * window events use WindowAdapter's empty defaults.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AutoDiscoveryDlg_this_windowAdapter extends WindowAdapter
{
    AutoDiscoveryDlg adaptee;

    AutoDiscoveryDlg_this_windowAdapter(AutoDiscoveryDlg adaptee)
    {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
