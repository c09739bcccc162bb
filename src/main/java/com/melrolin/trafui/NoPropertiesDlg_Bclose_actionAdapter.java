/*
 * Forwards OK button action events to Bclose_actionPerformed on the NoPropertiesDlg it was built
 * with, which saves the dialog position and disposes it.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoPropertiesDlg_Bclose_actionAdapter implements ActionListener {
    NoPropertiesDlg adaptee;

    NoPropertiesDlg_Bclose_actionAdapter(NoPropertiesDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.Bclose_actionPerformed(e);
    }
}
