/*
 * Forwards Cancel clicks to ProfileDialog.Bcancel_actionPerformed, which stops the profile worker,
 * closes the dialog and restores cursors.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileDialog_Bcancel_actionAdapter implements ActionListener
{
	ProfileDialog adaptee;

	ProfileDialog_Bcancel_actionAdapter(ProfileDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.Bcancel_actionPerformed(e);
	}
}
