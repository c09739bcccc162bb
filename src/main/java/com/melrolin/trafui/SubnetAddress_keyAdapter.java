/*
 * Forwards every key release it receives to SendDynPan3.subnetAddress_textValueChanged, ignoring
 * which key was pressed.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SubnetAddress_keyAdapter extends KeyAdapter {
   SendDynPan3 adaptee;

   SubnetAddress_keyAdapter(SendDynPan3 adaptee) {
      this.adaptee = adaptee;
   }
   public void keyReleased(KeyEvent e) {
      adaptee.subnetAddress_textValueChanged();
   }
}
