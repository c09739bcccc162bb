/*
 * Forwards Cancel clicks to PriorityDialog.Bcancel_actionPerformed, which remembers the dialog
 * position and closes it without applying anything.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PriorityDialog_Bcancel_actionAdapter implements ActionListener {
	PriorityDialog adaptee;

	PriorityDialog_Bcancel_actionAdapter(PriorityDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.Bcancel_actionPerformed(e);
	}
}
