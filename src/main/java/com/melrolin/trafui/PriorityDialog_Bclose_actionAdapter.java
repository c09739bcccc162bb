/*
 * Forwards OK clicks to PriorityDialog.Bclose_actionPerformed, which applies pending changes,
 * remembers the dialog position and then closes it.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PriorityDialog_Bclose_actionAdapter implements ActionListener {
	PriorityDialog adaptee;

	PriorityDialog_Bclose_actionAdapter(PriorityDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.Bclose_actionPerformed(e);
	}
}
