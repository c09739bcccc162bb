/*
 * Forwards every key release it receives to SendDynPan3.subnetName_textValueChanged; the key event
 * itself is ignored.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SubnetName_keyAdapter extends KeyAdapter {
   SendDynPan3 adaptee;

   SubnetName_keyAdapter(SendDynPan3 adaptee) {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
      adaptee.subnetName_textValueChanged();
   }
}
