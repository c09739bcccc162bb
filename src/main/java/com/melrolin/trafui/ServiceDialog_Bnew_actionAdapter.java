/*
 * Forwards every action event it receives to Bnew_actionPerformed on the ServiceDialog passed to
 * its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class ServiceDialog_Bnew_actionAdapter implements ActionListener {
  ServiceDialog adaptee;

  ServiceDialog_Bnew_actionAdapter(ServiceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bnew_actionPerformed(e);
  }
}
