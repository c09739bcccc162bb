/*
 * Forwards OK button clicks to Bclose_actionPerformed on the AdmControlDialog given at
 * construction.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdmControlDialog_Bclose_actionAdapter implements ActionListener
{
	AdmControlDialog adaptee;

	AdmControlDialog_Bclose_actionAdapter(AdmControlDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.Bclose_actionPerformed(e);
	}
}
