/*
 * Forwards a ProfileDialog's window-closing event to its this_windowClosing method, so the dialog
 * handles its own closing.
 */
package com.melrolin.trafui;

import java.awt.event.WindowEvent;

class ProfileDialog_this_windowAdapter extends java.awt.event.WindowAdapter {
  ProfileDialog adaptee;

  ProfileDialog_this_windowAdapter(ProfileDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
