/*
 * Routes Apply button events to RuleDialog.Bapply_actionPerformed, which applies changes and keeps
 * the dialog open.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;

class RuleDialog_Bapply_actionAdapter implements java.awt.event.ActionListener {
  RuleDialog adaptee;

  RuleDialog_Bapply_actionAdapter(RuleDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bapply_actionPerformed(e);
  }
}
