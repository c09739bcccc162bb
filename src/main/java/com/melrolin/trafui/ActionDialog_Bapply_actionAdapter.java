/*
 * Routes the action dialog's Apply button clicks to its handler, which saves both panels and keeps
 * the dialog open.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDialog_Bapply_actionAdapter implements ActionListener {
	ActionDialog adaptee;

		ActionDialog_Bapply_actionAdapter(ActionDialog adaptee) {
			this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e) {
			adaptee.Bapply_actionPerformed(e);
		}
	}
