/*
 * Each key release in the address field calls m_txtAddress_textValueChanged on the device panel,
 * whatever key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtAddress_keyAdapter extends KeyAdapter {
  DevicePropDevicePanel adaptee;
  TxtAddress_keyAdapter(DevicePropDevicePanel adaptee) {
        this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
        adaptee.m_txtAddress_textValueChanged();
  }
}
