/*
 * Forwards Apply button clicks to the dialog's Bapply_actionPerformed, using the dialog instance
 * given to the constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PolicyServerDlg_Bapply_actionAdapter implements ActionListener {
	PolicyServerDlg adaptee;
	PolicyServerDlg_Bapply_actionAdapter(PolicyServerDlg adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Bapply_actionPerformed(e);
	}
}
