/*
 * Builds the toolbar panel for the Trafficware list view: an add-rule button, a delete-rule button
 * and a filter toggle, each 28 by 28 with normal and disabled icons loaded from the jar. Add and
 * delete call insertRow and deleteRow on TrafUI's policy table. The toggle passes itself to
 * setFilter on the TrafUI shared through TrafficwareListView. All three buttons are then handed to
 * TrafUI.initButtons. The filter toggle sits in a static field so the main menu's Filter On/Off
 * item can click it.
 */
package com.melrolin.snapins;

import com.novell.application.console.snapin.InitSnapinInfo;
import com.novell.application.console.snapin.Registration;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.application.console.snapin.Shell;
import com.novell.application.console.snapin.ToolBarSnapin;
import com.novell.application.console.snapin.scope.NamespaceViewScope;
import com.melrolin.trafui.TrafUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * <code>ToolBarSnapin</code> adds a component to the ConsoleOne's
 * toolbar.
 */
public class TrafficwareToolBarItem
   implements ToolBarSnapin, Registration
{
    /**
     * Replaced on every getToolBarItem call, so other classes see the most recently built toggle,
     * and null before the first call.
     */
    static JToggleButton filterButton;
    static JToggleButton alarmButton;
   // Note: This class implements the interface Registration; it registers
   //       for the toolbar of the Trafficware view.
   public RegistrationItem[] getRegistration()
   {
      NamespaceViewScope scope = new NamespaceViewScope(Shell.SNAPIN_TOOLBARITEM,
                                                    "NDS", "com.melrolin.snapins.TrafficwareListView");
      return new RegistrationItem[]
      {
         new RegistrationItem( scope, this.getClass().getName() )
      };
   }

   // Note: This class implements ToolBarSnapin, but it also
   //       provides a name and description.

   public String getSnapinName()
   {
      return "ZON ToolBar Name";
   }

   public String getSnapinDescription()
   {
      return "ZON ToolBar Description";
   }

   private Shell shell;

   public boolean initSnapin( InitSnapinInfo snapinInfo )
   {
      this.shell = snapinInfo.getShell();

      return true;
   }

   public void shutdownSnapin()
   {
   }


   /**
    * Get the image from the packaged jar and create an Image object.
    */
   private Image getImage(String fileName)
   {
      Image theImage = null;
      URL iconURL = this.getClass().getResource( fileName );
      if ( iconURL != null )
      {
         theImage = Toolkit.getDefaultToolkit().getImage( iconURL );
      }
      else
      {
         System.err.println( "Image loading problems for " +  fileName);
      }
      return theImage;
   }


   /**
    * Create and return the panel holding the add, delete and filter buttons.
    *
    */
   public Component getToolBarItem()
   {
      // Square size in pixels shared by all three buttons.
      final int SIZE= 28;
      // Performs the same insertRow as the main menu's New Rule item.
      JButton button = new JButton(new ImageIcon(getImage("images/addrule.gif")));
      button.setDisabledIcon(new ImageIcon(getImage("images/addruledisable.gif")));
      button.setPreferredSize(new Dimension(SIZE,SIZE));
      button.setToolTipText("Add Rule");
      button.setFocusPainted(false);
      button.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            TrafUI.m_policy.insertRow();
         }
      });
      
      JButton delbutton = new JButton(new ImageIcon(getImage("images/delrule.gif")));
      delbutton.setDisabledIcon(new ImageIcon(getImage("images/delruledisable.gif")));
      delbutton.setPreferredSize(new Dimension(SIZE,SIZE));
      delbutton.setToolTipText("Delete Rule");
      delbutton.setFocusPainted(false);
      // Starts disabled like the menu's Delete Rule item; nothing in this method enables it.
      delbutton.setEnabled(false);
      delbutton.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            TrafUI.m_policy.deleteRow();
         }
      });
      
      filterButton = new JToggleButton(new ImageIcon(getImage("images/filter.gif")));
      filterButton.setDisabledIcon(new ImageIcon(getImage("images/filterdisable.gif")));
      filterButton.setPreferredSize(new Dimension(SIZE,SIZE));
      filterButton.setToolTipText("Filters On/Off");
      filterButton.setFocusPainted(false);
      filterButton.addActionListener(
		   				new  ActionListener() {
							public void actionPerformed(ActionEvent e) {
         						// The static field is read at click time, so after a rebuild this
         						// listener acts on the newest toggle; the button itself is passed,
         						// not its selected state.
         						TrafficwareListView.trafUI.setFilter(filterButton);
							}
		});
		
      // TrafUI receives all three buttons after their listeners are attached.
      TrafUI.initButtons(filterButton,button,delbutton);
		
      // A plain JPanel places the buttons in a row in the order added: add, delete, filter.
      Container panel = new JPanel();
      panel.add(button);
      panel.add(delbutton);
      panel.add(filterButton);
      return panel;
   }
}
