/*
 * Forwards each action event, event object included, to UGrouper.Baddall_actionPerformed on the
 * adaptee fixed when the adapter is built.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UGrouper_Baddall_actionAdapter implements ActionListener
{
   UGrouper adaptee;
   UGrouper_Baddall_actionAdapter(UGrouper adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.Baddall_actionPerformed(e);
   }
}
