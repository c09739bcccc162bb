/*
 * On each key release, calls the AutoDiscoveryDlg's stop-address text handler.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AdrStopText_keyAdapter extends KeyAdapter
{
	AutoDiscoveryDlg adaptee;

	AdrStopText_keyAdapter(AutoDiscoveryDlg adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.m_txtStopAddress_textValueChanged();
	}
}
