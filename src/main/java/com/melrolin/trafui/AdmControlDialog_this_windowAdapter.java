/*
 * Routes the window-closing event to this_windowClosing on the AdmControlDialog given at
 * construction.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AdmControlDialog_this_windowAdapter extends WindowAdapter
{
	AdmControlDialog adaptee;

	AdmControlDialog_this_windowAdapter(AdmControlDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void windowClosing(WindowEvent e)
	{
		adaptee.this_windowClosing(e);
	}
}
