/*
 * Passes each action event it receives straight to Bcancel_actionPerformed on the ServiceDialog
 * given at construction.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class ServiceDialog_Bcancel_actionAdapter implements ActionListener {
  ServiceDialog adaptee;

  ServiceDialog_Bcancel_actionAdapter(ServiceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bcancel_actionPerformed(e);
  }
}
