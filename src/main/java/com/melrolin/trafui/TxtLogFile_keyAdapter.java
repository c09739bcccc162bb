/*
 * Calls m_txtLogFile_textValueChanged on the Alarms object after every key release in the attached
 * field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtLogFile_keyAdapter extends KeyAdapter {
  Alarms adaptee;
  TxtLogFile_keyAdapter(Alarms adaptee) {
        this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
        adaptee.m_txtLogFile_textValueChanged();
  }
}
