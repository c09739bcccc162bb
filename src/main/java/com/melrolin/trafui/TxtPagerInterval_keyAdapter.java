/*
 * Calls m_txtPagerInterval_textValueChanged on the Alarms object after every key release in the
 * attached field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtPagerInterval_keyAdapter extends KeyAdapter
{
  Alarms adaptee;

  TxtPagerInterval_keyAdapter(Alarms adaptee)
  {
    this.adaptee = adaptee;
    }

  public void keyReleased(KeyEvent e)
        {
    adaptee.m_txtPagerInterval_textValueChanged();
  }
}
