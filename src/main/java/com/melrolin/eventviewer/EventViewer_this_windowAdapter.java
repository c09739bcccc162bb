/*
 * Ends the whole process with exit status 0 as soon as a close of the main frame is requested.
 */
package com.melrolin.eventviewer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EventViewer_this_windowAdapter extends WindowAdapter
{
  EventViewer adaptee;

  EventViewer_this_windowAdapter(EventViewer adaptee)
  {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e)
  {
    System.exit(0);
  }
}
