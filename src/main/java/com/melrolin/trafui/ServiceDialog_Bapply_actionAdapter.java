/*
 * Forwards every action event it receives to Bapply_actionPerformed on the ServiceDialog passed to
 * its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class ServiceDialog_Bapply_actionAdapter implements ActionListener {
  ServiceDialog adaptee;

  ServiceDialog_Bapply_actionAdapter(ServiceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bapply_actionPerformed(e);
  }
}
