/*
 * Forwards window-closing events to this_windowClosing on the dialog given to its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TimeDialog_this_windowAdapter extends WindowAdapter
{
	TimeDialog adaptee;

	TimeDialog_this_windowAdapter(TimeDialog adaptee)
	{
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e)
	{
		adaptee.this_windowClosing(e);
	}
}
