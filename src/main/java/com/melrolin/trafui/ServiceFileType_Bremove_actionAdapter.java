/*
 * Listener that ServiceFileType.jbInit attaches to the Remove button; each click is forwarded,
 * with its event, to Bremove_actionPerformed.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceFileType_Bremove_actionAdapter implements ActionListener {
	ServiceFileType adaptee;

	ServiceFileType_Bremove_actionAdapter(ServiceFileType adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Bremove_actionPerformed(e);
	}
}
