/*
 * Forwards each key release to the adaptee's mask-address handler, acting after every keystroke.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MaskAddress_keyAdapter extends KeyAdapter 
{
	SendDynPan3 adaptee;
	MaskAddress_keyAdapter(SendDynPan3 adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) 
	{
		adaptee.maskAddress_textValueChanged();
	}
}
