/*
 * Forwards OK button clicks to the dialog's Bclose_actionPerformed, using the dialog instance
 * given to the constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolicyServerDlg_Bclose_actionAdapter implements ActionListener {
	PolicyServerDlg adaptee;
	PolicyServerDlg_Bclose_actionAdapter(PolicyServerDlg adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Bclose_actionPerformed(e);
	}
}
