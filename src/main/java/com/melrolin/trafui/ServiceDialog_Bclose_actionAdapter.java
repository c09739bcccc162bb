/*
 * Forwards every action event it receives to Bclose_actionPerformed on the ServiceDialog passed to
 * its constructor.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class ServiceDialog_Bclose_actionAdapter implements ActionListener {
  ServiceDialog adaptee;

  ServiceDialog_Bclose_actionAdapter(ServiceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bclose_actionPerformed(e);
  }
}
