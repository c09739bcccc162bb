/*
 * Forwards Cancel button clicks to the dialog's Bcancel_actionPerformed, using the dialog instance
 * given to the constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolicyServerDlg_Bcancel_actionAdapter implements ActionListener {
	PolicyServerDlg adaptee;
	PolicyServerDlg_Bcancel_actionAdapter(PolicyServerDlg adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Bcancel_actionPerformed(e);
	}
}
