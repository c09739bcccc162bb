/*
 * Calls m_txtMailIPAddr_textValueChanged on the Alarms object after every key release in the
 * attached field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtMailIPAddr_keyAdapter extends KeyAdapter
{
  Alarms adaptee;

  TxtMailIPAddr_keyAdapter(Alarms adaptee)
  {
    this.adaptee = adaptee;
    }

  public void keyReleased(KeyEvent e)
  {
    adaptee.m_txtMailIPAddr_textValueChanged();
  }
}
