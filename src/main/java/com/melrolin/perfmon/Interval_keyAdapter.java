/*
 * Calls the owning StripperData's interval_textValueChanged each time a key is released in the
 * watched component.
 */
package com.melrolin.perfmon;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Interval_keyAdapter extends KeyAdapter 
{
	StripperData adaptee;

	Interval_keyAdapter(StripperData adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) 
	{
		adaptee.interval_textValueChanged();
	}
}
