/*
 * Forwards Apply clicks to PriorityDialog.Bapply_actionPerformed, which saves changes and
 * remembers the dialog position without closing it.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PriorityDialog_Bapply_actionAdapter implements ActionListener {
	PriorityDialog adaptee;

	PriorityDialog_Bapply_actionAdapter(PriorityDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.Bapply_actionPerformed(e);
	}
}
