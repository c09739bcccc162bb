/*
 * Calls m_txtEmailInterval_textValueChanged on the Alarms object after every key release in the
 * attached field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtEmailInterval_keyAdapter extends KeyAdapter
{
  Alarms adaptee;

  TxtEmailInterval_keyAdapter(Alarms adaptee)
  {
    this.adaptee = adaptee;
    }

  public void keyReleased(KeyEvent e)
  {
    adaptee.m_txtEmailInterval_textValueChanged();
  }
}
