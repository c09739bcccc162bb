/*
 * Forwards only windowClosing to UGrouper.this_windowClosing; every other window event falls to
 * WindowAdapter's empty default methods.
 */
package com.melrolin.trafui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class UGrouper_this_windowAdapter extends WindowAdapter
{
   UGrouper adaptee;
   UGrouper_this_windowAdapter(UGrouper adaptee)
   {
      this.adaptee = adaptee;
   }
   public void windowClosing(WindowEvent e)
   {
      adaptee.this_windowClosing(e);
   }
}
