/*
 * Routes the action dialog's Cancel button clicks to its handler, where either panel can refuse
 * the cancel.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDialog_Bcancel_actionAdapter implements ActionListener {
	ActionDialog adaptee;

	ActionDialog_Bcancel_actionAdapter(ActionDialog adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Bcancel_actionPerformed(e);
	}
}
