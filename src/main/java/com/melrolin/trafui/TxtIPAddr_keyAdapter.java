/*
 * Each key release in the IP address field calls m_txtIPAddr_textValueChanged on the interface
 * panel, whatever key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtIPAddr_keyAdapter extends KeyAdapter {
  InterfacePropInterfacePanel adaptee;

  TxtIPAddr_keyAdapter(InterfacePropInterfacePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.m_txtIPAddr_textValueChanged();
  }
}
