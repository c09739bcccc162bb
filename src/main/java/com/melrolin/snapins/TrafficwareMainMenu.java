/*
 * Builds the Rules and Options menus for the Trafficware list view. The rule items call insertRow
 * and deleteRow on TrafUI's policy table, and TrafUI receives the New Rule, Delete Rule and Filter
 * items through its init methods. Start Event Viewer calls TrafUI directly. Filter On/Off clicks
 * the toolbar's filter toggle, so both controls go through one action and share its on/off state.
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

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * <code>MenuSnapin</code> that adds the Rules and Options menus to the
 * Trafficware view.
 */
public class TrafficwareMainMenu
   implements MenuSnapin, Registration
{
   private Shell shell;

   /**
    * Registers the menus for the Trafficware view only.
    */
   public RegistrationItem[] getRegistration()
   {
      NamespaceViewScope scope = new NamespaceViewScope(Shell.SNAPIN_MENU,
                                                    "NDS", "com.melrolin.snapins.TrafficwareListView");                                                    
      return new RegistrationItem[]
      {
         new RegistrationItem( scope, this.getClass().getName() )
      };
   }

   public String getSnapinName()
   {
      return "ZON MainMenu Name";
   }

   public String getSnapinDescription()
   {
      return "ZON MainMenu Description";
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
      // Three slots in order: the Rules menu, a plain item labelled "%", and the Options menu; the
      // middle item gets no listener.
      JMenuItem[] items = new JMenuItem[3];
      
      JMenu rulesMenu = new JMenu( "Rules" );
      rulesMenu.setMnemonic( 'r' );
      JMenuItem item = new JMenuItem( "New Rule", 'N');
      // TrafUI receives the New Rule item, which performs the same insertRow as the toolbar's add
      // button.
      TrafUI.initNewRuleMenu(item);
      item.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            TrafUI.m_policy.insertRow();
         }
      });
      rulesMenu.add(item);
      item = new JMenuItem( "Delete Rule", 'D');
      // Delete starts disabled, as the toolbar's delete button does, and is handed to TrafUI like
      // New Rule.
      item.setEnabled(false);
      TrafUI.initDelRuleMenu(item);
      item.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            TrafUI.m_policy.deleteRow();
         }
      });
      rulesMenu.add(item);
      items[0] = rulesMenu;
      
      items[1] = new JMenuItem( "%");
      JMenu optionsMenu = new JMenu( "Options" );
      optionsMenu.setMnemonic( 'o' );
      item = new JMenuItem( "Start Event Viewer", 'S');
      item.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            TrafUI.startEventViewer();
         }
      });
      optionsMenu.add(item);
      item = new JMenuItem( "Filter On/Off", 'F');
      TrafUI.initFilterMenu(item);
      item.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
         	// filterButton is static and is set by TrafficwareToolBarItem.getToolBarItem, so that
         	// method must have run before this item is used, or doClick hits a null reference.
         	TrafficwareToolBarItem.filterButton.doClick();
         }
      });
      optionsMenu.add(item);
      items[2] = optionsMenu;            
      return items;
   }

   public String getMenuLocation()
   {
      // Returns an empty location, unlike the File and Edit locations used by the other menu
      // snapins.
      return "";
   }
}
