/*
 * Routes the about dialog's OK button clicks to its handler, which disposes the dialog.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutBox_button1_actionAdapter implements ActionListener {
	AboutBox adaptee;

	AboutBox_button1_actionAdapter(AboutBox adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.button1_actionPerformed(e);
	}
}
