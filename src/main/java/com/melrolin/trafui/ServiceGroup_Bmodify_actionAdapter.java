/*
 * Listener that ServiceGroup.jbInit attaches to the Modify button; each click is forwarded, with
 * its event, to Bmodify_actionPerformed.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceGroup_Bmodify_actionAdapter implements ActionListener {
	ServiceGroup adaptee;

	ServiceGroup_Bmodify_actionAdapter(ServiceGroup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Bmodify_actionPerformed(e);
	}
}
