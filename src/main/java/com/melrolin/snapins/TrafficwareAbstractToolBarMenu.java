/*
 * Adds a Save Policy entry to both the toolbar and the File menu of the Trafficware list view. The
 * shell reads the registration, name, menu location, mnemonic, icon and tool tip through the
 * accessor methods. Only execute acts: it calls savePolicy on the TrafUI instance held statically
 * by TrafficwareListView.
 */
package com.melrolin.snapins;

import com.novell.application.console.snapin.AbstractToolBarMenuSnapin;
import com.novell.application.console.snapin.InitSnapinInfo;
import com.novell.application.console.snapin.Registration;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.application.console.snapin.Shell;
import com.novell.application.console.snapin.scope.NamespaceViewScope;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Toolbar and menu entry that saves the current policy.
 */
public class TrafficwareAbstractToolBarMenu extends AbstractToolBarMenuSnapin
   implements Registration
{

   // Note: This class implements the interface Registration; it registers
   //       for both the toolbar and the menu of the Trafficware view.
   public RegistrationItem[] getRegistration()
   {
      // Both scopes name the view by the same string TrafficwareListView.getUniqueID returns,
      // tying the entry to that view in the NDS namespace.
      NamespaceViewScope toolbarScope = new NamespaceViewScope( Shell.SNAPIN_TOOLBARITEM, "NDS", "com.melrolin.snapins.TrafficwareListView" );
	  NamespaceViewScope menuScope    = new NamespaceViewScope( Shell.SNAPIN_MENU, "NDS", "com.melrolin.snapins.TrafficwareListView" );
	  
	  // One registration item per scope, both naming this class, lets the same snapin serve as a
	  // toolbar button and as a menu item.
	  return new RegistrationItem[]
      {
         new RegistrationItem( toolbarScope, this.getClass().getName() ),
         new RegistrationItem( menuScope, this.getClass().getName() ),

      };
   }
   

   // Note: This class extends AbstractToolBarMenuSnapin, but it also
   //       provides a name and description.
   public String getSnapinName()
   {
      return "ZON AbstractToolBarMenu Name";
   }

   public String getSnapinDescription()
   {
      return "ZON AbstractToolBarMenu Description";
   }

   public boolean initAbstractSnapin( InitSnapinInfo snapinInfo )
   {
      // There is nothing to set up, so initialization always reports success.
      return true;
   }


   public void shutdownAbstractSnapin()
   {
   }

   public String getMenuLocation()
   {
      return "File";
   }

   public void execute()
   {
	  // Uses the static TrafUI that the list view displays, so the save acts on the policy shown
	  // in that view.
	  TrafficwareListView.trafUI.savePolicy();
   }

      public Icon getIcon()
      {
         Image theImage = null;
         // The path is resolved relative to this class's package, so save.gif must sit in an
         // images folder beside the class.
         URL iconURL = this.getClass().getResource( "images/save.gif" );
         if ( iconURL != null )
         {
            theImage = Toolkit.getDefaultToolkit().getImage( iconURL );
         }
         else
         {
            System.err.println( "Image loading problems for images/save.gif" );
         }
         
         return new ImageIcon(theImage);
      } 
	  
      public String getMenuName() 
      {
	     return "&Save Policy";
	  }
	  
	  public char getMenuMnemonic() 
	  {
	     return 'S';
	  }
	  
	  public String getToolTip() 
	  {
      	 return "Save Policy";
      }
}
