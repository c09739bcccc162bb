/*
 * Forwards each action event, event object included, to UGrouper.Bswap_actionPerformed on the
 * adaptee fixed when the adapter is built.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UGrouper_Bswap_actionAdapter implements ActionListener
{
   UGrouper adaptee;
   UGrouper_Bswap_actionAdapter(UGrouper adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.Bswap_actionPerformed(e);
   }
}
