/*
 * Adds a ZENworks for Networks item to the right-click menu of denQoSService objects; choosing it
 * switches the shell to the Trafficware list view. The snapin is its own action listener and
 * relies on the shell stored by initSnapin, so initSnapin must run before the item is chosen.
 */
package com.melrolin.snapins;

import com.novell.application.console.snapin.InitSnapinInfo;
import com.novell.application.console.snapin.PopupMenuSnapin;
import com.novell.application.console.snapin.Registration;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.application.console.snapin.Shell;
import com.novell.application.console.snapin.scope.NamespaceTypeScope;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class TrafficwarePopupMenuSnapin
   implements PopupMenuSnapin, ActionListener, Registration
{
   private Shell shell;

   public RegistrationItem[] getRegistration()
   {
      RegistrationItem r[] = new RegistrationItem[1];
      // Registers for the same object type as the list view, so the item is offered on the objects
      // that view displays.
      NamespaceTypeScope theScope = new NamespaceTypeScope( Shell.SNAPIN_POPUP_MENU, "NDS", "denQoSService" );
      r[0] = new RegistrationItem( theScope, this.getClass().getName() );
      return r;
   }

   public JMenuItem[] getMenuItems()
   {
      JMenuItem item[] = new JMenuItem[1];
      item[0] = new JMenuItem("ZENworks for Networks", 'Z');
      // A single listener, this snapin, handles the only item.
      item[0].addActionListener( this );
      return item;
   }

   public void actionPerformed( ActionEvent e )
   {
      // The ID string must match what TrafficwareListView.getUniqueID returns for the shell to
      // select that view.
      shell.setCurrentView("com.melrolin.snapins.TrafficwareListView");
   }

   public String getMenuLocation()
   {
      return "";
   }

   public String getSnapinName()
   {
      return "ZON PopupMenu Name";
   }

   public String getSnapinDescription()
   {
      return "ZON PopupMenu Description";
   }

   public boolean initSnapin( InitSnapinInfo snapinInfo )
   {
      this.shell = snapinInfo.getShell();

      return true;
   }

   public void shutdownSnapin()
   {
   }
}
