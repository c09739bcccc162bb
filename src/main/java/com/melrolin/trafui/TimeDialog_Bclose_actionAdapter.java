/*
 * Forwards OK button action events to Bclose_actionPerformed on the dialog given to its
 * constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeDialog_Bclose_actionAdapter implements ActionListener
{
	TimeDialog adaptee;

	TimeDialog_Bclose_actionAdapter(TimeDialog adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.Bclose_actionPerformed(e);
	}
}
