/*
 * On each key release, calls the PolicyServerDlg's address text handler.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AdrText_keyAdapter extends KeyAdapter
{
	PolicyServerDlg adaptee;

	AdrText_keyAdapter(PolicyServerDlg adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.m_txtAddress_textValueChanged();
	}
}
