/*
 * Forwards Apply button action events to Bapply_actionPerformed on the dialog given to its
 * constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeDialog_Bapply_actionAdapter implements ActionListener
{
	TimeDialog adaptee;

	TimeDialog_Bapply_actionAdapter(TimeDialog adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.Bapply_actionPerformed(e);
	}
}
