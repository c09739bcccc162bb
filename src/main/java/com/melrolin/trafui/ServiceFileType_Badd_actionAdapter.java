/*
 * Listener that ServiceFileType.jbInit attaches to the Add button; each click is forwarded, with
 * its event, to Badd_actionPerformed.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceFileType_Badd_actionAdapter implements ActionListener {
	ServiceFileType adaptee;

	ServiceFileType_Badd_actionAdapter(ServiceFileType adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Badd_actionPerformed(e);
	}
}
