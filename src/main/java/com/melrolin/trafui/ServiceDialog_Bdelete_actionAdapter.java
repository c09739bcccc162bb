/*
 * Passes each action event it receives straight to Bdelete_actionPerformed on the ServiceDialog
 * given at construction.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class ServiceDialog_Bdelete_actionAdapter implements ActionListener {
  ServiceDialog adaptee;

  ServiceDialog_Bdelete_actionAdapter(ServiceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.Bdelete_actionPerformed(e);
  }
}
