/*
 * Forwards Apply button clicks to Bapply_actionPerformed on the AdmControlDialog given at
 * construction.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdmControlDialog_Bapply_actionAdapter implements ActionListener
{
	AdmControlDialog adaptee;

	AdmControlDialog_Bapply_actionAdapter(AdmControlDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.Bapply_actionPerformed(e);
	}
}
