/*
 * Forwards window-closing events to RuleDialog.this_windowClosing, which disposes the dialog
 * without applying changes.
 */
package com.melrolin.trafui;

import java.awt.event.WindowEvent;

class RuleDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
  RuleDialog adaptee;

  RuleDialog_this_windowAdapter(RuleDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
