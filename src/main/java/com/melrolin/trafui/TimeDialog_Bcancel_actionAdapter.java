/*
 * Forwards Cancel button action events to Bcancel_actionPerformed on the dialog given to its
 * constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeDialog_Bcancel_actionAdapter implements ActionListener
{
	TimeDialog adaptee;

	TimeDialog_Bcancel_actionAdapter(TimeDialog adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.Bcancel_actionPerformed(e);
	}
}
