/*
 * Forwards every key release it receives to ServiceGroup.TFname_textValueChanged, ignoring the
 * event's details.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFGrpname_keyAdapter extends KeyAdapter {
   ServiceGroup adaptee;

   TFGrpname_keyAdapter(ServiceGroup adaptee) {
      this.adaptee = adaptee;
   }
   public void keyReleased(KeyEvent e) {
      adaptee.TFname_textValueChanged();
   }
}
