/*
 * Each key release in the speed field calls m_txtSpeed_textValueChanged on the interface panel,
 * whatever key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtSpeed_keyAdapter extends KeyAdapter {
  InterfacePropInterfacePanel adaptee;

  TxtSpeed_keyAdapter(InterfacePropInterfacePanel adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased (KeyEvent e) {
    adaptee.m_txtSpeed_textValueChanged();
  }
}
