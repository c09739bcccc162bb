/*
 * Forwards the window-closing event to closeApplication on the TrafUI passed in; other window
 * events do nothing.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TrafDialog_this_windowAdapter extends WindowAdapter {
  TrafUI adaptee;

  TrafDialog_this_windowAdapter(TrafUI adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.closeApplication();
  }
}
