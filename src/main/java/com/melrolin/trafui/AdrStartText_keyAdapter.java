/*
 * On each key release, calls the AutoDiscoveryDlg's start-address text handler.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AdrStartText_keyAdapter extends KeyAdapter
{
	AutoDiscoveryDlg adaptee;

	AdrStartText_keyAdapter(AutoDiscoveryDlg adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.m_txtStartAddress_textValueChanged();
	}
}
