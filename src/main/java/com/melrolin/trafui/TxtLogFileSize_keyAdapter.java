/*
 * Calls m_txtLogFileSize_textValueChanged on the Alarms object after every key release in the
 * attached field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtLogFileSize_keyAdapter extends KeyAdapter {
  Alarms adaptee;

  TxtLogFileSize_keyAdapter(Alarms adaptee) {
        this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
        adaptee.m_txtLogFileSize_textValueChanged();
  }
}
