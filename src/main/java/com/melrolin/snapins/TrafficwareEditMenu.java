/*
 * Adds a single Properties item to the Edit menu of the Trafficware list view. The item is handed
 * to TrafUI and starts disabled. When chosen, it processes the policy's rules if a rule is
 * selected, and otherwise opens the properties dialog of TrafUI's ePanel.
 */
package com.melrolin.snapins;

import com.novell.application.console.snapin.InitSnapinInfo;
import com.novell.application.console.snapin.MenuSnapin;
import com.novell.application.console.snapin.Registration;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.application.console.snapin.Shell;
import com.novell.application.console.snapin.scope.NamespaceViewScope;
import com.melrolin.trafui.TrafUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * <code>MenuSnapin</code> that adds a Properties item to the Edit menu
 * of the Trafficware view.
 */
public class TrafficwareEditMenu
   implements MenuSnapin, Registration
{
   private Shell shell;

   /**
    * Registers the menu for the Trafficware view only.
    */
   public RegistrationItem[] getRegistration()
   {
      // Scoped to the view whose unique ID TrafficwareListView returns, in the NDS namespace.
      NamespaceViewScope scope = new NamespaceViewScope( Shell.SNAPIN_MENU, 
                                                         "NDS", 
                                                         "com.melrolin.snapins.TrafficwareListView" );                                                          
      return new RegistrationItem[]
      {
         new RegistrationItem( scope, this.getClass().getName() )
      };
   }

   public String getSnapinName()
   {
      return "ZON EditMenu Name";
   }

   public String getSnapinDescription()
   {
      return "ZON EditMenu Description";
   }

   public boolean initSnapin( InitSnapinInfo snapinInfo )
   {
      this.shell = snapinInfo.getShell();

      return true;
   }

   public void shutdownSnapin()
   {
   }

   public JMenuItem[] getMenuItems()
   {
      JMenuItem[] items = new JMenuItem[1];

      JMenuItem item = new JMenuItem( "Properties...", 'P');
      // TrafUI receives the item before it is disabled, so it appears greyed out until its enabled
      // state is changed through that reference.
      TrafUI.initPropertiesMenu(item);
      item.setEnabled(false);
      item.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {

         	// A selected rule takes priority: with one selected the rules are processed, and the
         	// properties dialog opens only when no rule is selected.
         	if(TrafUI.m_policy.getSelectedRule() != null) {
         	  TrafUI.m_policy.processRules();
         	  
            } else {
               TrafUI.ePanel.showPropertiesDialog();
            }
         }
      });
      
      items[0] = item;

      return items;
   }

   public String getMenuLocation()
   {
      return "Edit";
   }
}
