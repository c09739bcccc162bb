/*
 * Key listener that calls the panel's user-name change handler each time a key is released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UserName_keyAdapter extends KeyAdapter {
  NewUserPanel adaptee;
  UserName_keyAdapter(NewUserPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.userName_textValueChanged();
  }
}
