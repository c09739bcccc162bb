/*
 * Routes OK button events to RuleDialog.Bclose_actionPerformed, which closes only after applyData
 * succeeds.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;

class RuleDialog_Bclose_actionAdapter implements java.awt.event.ActionListener {
  RuleDialog adaptee;

  RuleDialog_Bclose_actionAdapter(RuleDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bclose_actionPerformed(e);
  }
}
