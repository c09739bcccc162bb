/*
 * Forwards the window-closing event to this_windowClosing on the NoPropertiesDlg it was built
 * with, which disposes the dialog without saving its position.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class NoPropertiesDlg_this_windowAdapter extends WindowAdapter {
    NoPropertiesDlg adaptee;

    NoPropertiesDlg_this_windowAdapter(NoPropertiesDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
