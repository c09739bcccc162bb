/*
 * Routes the action dialog's window-closing event to its handler, where either panel can keep it
 * open.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ActionDialog_this_windowAdapter extends WindowAdapter {
	ActionDialog adaptee;

	ActionDialog_this_windowAdapter(ActionDialog adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
