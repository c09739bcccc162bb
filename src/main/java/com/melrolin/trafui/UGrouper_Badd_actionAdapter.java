/*
 * Forwards each action event to UGrouper.Badd_actionPerformed on the adaptee set at construction,
 * without passing the event object on.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UGrouper_Badd_actionAdapter implements ActionListener
{
   UGrouper adaptee;
   UGrouper_Badd_actionAdapter(UGrouper adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.Badd_actionPerformed();
   }
}
