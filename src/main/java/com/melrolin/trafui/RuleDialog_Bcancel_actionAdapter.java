/*
 * Routes Cancel button events to RuleDialog.Bcancel_actionPerformed, which records the position
 * and closes without applying.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;

class RuleDialog_Bcancel_actionAdapter implements java.awt.event.ActionListener {
  RuleDialog adaptee;

  RuleDialog_Bcancel_actionAdapter(RuleDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bcancel_actionPerformed(e);
  }
}
