/*
 * Forwards each action event to UGrouper.Bremove_actionPerformed on the adaptee set at
 * construction, without passing the event object on.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UGrouper_Bremove_actionAdapter implements ActionListener
{
   UGrouper adaptee;
   UGrouper_Bremove_actionAdapter(UGrouper adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.Bremove_actionPerformed();
   }
}
