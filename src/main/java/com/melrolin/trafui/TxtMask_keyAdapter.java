/*
 * Calls m_txtMask_textValueChanged on the interface panel after every key release in the attached
 * field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtMask_keyAdapter extends KeyAdapter {
  InterfacePropInterfacePanel adaptee;

  TxtMask_keyAdapter(InterfacePropInterfacePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.m_txtMask_textValueChanged();
  }
}
