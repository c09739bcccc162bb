/*
 * Routes the action dialog's OK button clicks to its handler, which closes only after both panels
 * save.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDialog_Bclose_actionAdapter implements ActionListener {
	ActionDialog adaptee;

	ActionDialog_Bclose_actionAdapter(ActionDialog adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Bclose_actionPerformed(e);
	}
}
