/*
 * Forwards Reset button clicks to Breset_actionPerformed on the AdmControlDialog given at
 * construction.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdmControlDialog_Breset_actionAdapter implements ActionListener
{
	AdmControlDialog adaptee;

	AdmControlDialog_Breset_actionAdapter(AdmControlDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.Breset_actionPerformed(e);
	}
}
