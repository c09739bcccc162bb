/*
 * Forwards each action event, with the event object, to UGrouper.Bremoveall_actionPerformed on the
 * adaptee fixed when the adapter is built.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UGrouper_Bremoveall_actionAdapter implements ActionListener
{
   UGrouper adaptee;
   UGrouper_Bremoveall_actionAdapter(UGrouper adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.Bremoveall_actionPerformed(e);
   }
}
