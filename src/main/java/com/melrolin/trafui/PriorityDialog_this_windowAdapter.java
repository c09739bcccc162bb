/*
 * Forwards the window-closing event to PriorityDialog.this_windowClosing, which disposes the
 * dialog without applying any pending changes.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PriorityDialog_this_windowAdapter extends WindowAdapter {
	PriorityDialog adaptee;

	PriorityDialog_this_windowAdapter(PriorityDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
