/*
 * Calls m_txtTimeOut_textValueChanged on the given dialog after every key release in the field,
 * including non-editing keys.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TimeOutText_keyAdapter extends KeyAdapter {
  AutoDiscoveryDlg adaptee;
  TimeOutText_keyAdapter(AutoDiscoveryDlg adaptee) {
        this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
        adaptee.m_txtTimeOut_textValueChanged();
  }
}
