/*
 * Calls m_txtOther_textValueChanged on the vendor panel after every key release in the attached
 * field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TxtOther_keyAdapter extends KeyAdapter {
  SmartPropVendorPanel adaptee;
  TxtOther_keyAdapter(SmartPropVendorPanel adaptee) {
        this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
        adaptee.m_txtOther_textValueChanged();
  }
}
