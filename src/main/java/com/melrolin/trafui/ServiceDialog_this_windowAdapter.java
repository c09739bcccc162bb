/*
 * Handles only windowClosing, passing it to this_windowClosing on the given ServiceDialog; other
 * window events get WindowAdapter's empty defaults.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;


class ServiceDialog_this_windowAdapter extends WindowAdapter {
  ServiceDialog adaptee;

  ServiceDialog_this_windowAdapter(ServiceDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
