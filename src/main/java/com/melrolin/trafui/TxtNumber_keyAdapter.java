/*
 * Each key release in the number field calls m_txtNumber_textValueChanged on the interface panel,
 * whatever key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtNumber_keyAdapter extends KeyAdapter {
  InterfacePropInterfacePanel adaptee;
  TxtNumber_keyAdapter(InterfacePropInterfacePanel adaptee) {
        this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
        adaptee.m_txtNumber_textValueChanged();
  }
}
