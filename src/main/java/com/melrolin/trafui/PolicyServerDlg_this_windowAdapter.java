/*
 * Forwards window-closing events to the dialog's this_windowClosing; all other window events use
 * the empty WindowAdapter defaults.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PolicyServerDlg_this_windowAdapter extends WindowAdapter {
	PolicyServerDlg adaptee;
	
	PolicyServerDlg_this_windowAdapter(PolicyServerDlg adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
