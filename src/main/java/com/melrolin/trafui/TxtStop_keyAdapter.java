/*
 * Calls m_txtStop_textValueChanged on the group panel after every key release in the attached
 * field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtStop_keyAdapter extends KeyAdapter
{
  SmartPropGroupPanel adaptee;
  TxtStop_keyAdapter(SmartPropGroupPanel adaptee) {
        this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
        adaptee.m_txtStop_textValueChanged();
  }
}
