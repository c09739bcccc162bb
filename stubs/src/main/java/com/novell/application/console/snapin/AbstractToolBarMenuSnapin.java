// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * One action offered both as a menu item and as a toolbar button; both run execute().
 */
public abstract class AbstractToolBarMenuSnapin
   implements MenuSnapin, ToolBarSnapin
{
   public abstract boolean initAbstractSnapin( InitSnapinInfo info );

   public abstract void shutdownAbstractSnapin();

   public abstract void execute();

   public abstract Icon getIcon();

   public abstract String getMenuName();

   public abstract char getMenuMnemonic();

   public abstract String getToolTip();

   public boolean initSnapin( InitSnapinInfo info )
   {
      return initAbstractSnapin( info );
   }

   public void shutdownSnapin()
   {
      shutdownAbstractSnapin();
   }

   public JMenuItem[] getMenuItems()
   {
      JMenuItem item = new JMenuItem( getMenuName().replace( "&", "" ), getIcon() );
      item.setMnemonic( getMenuMnemonic() );
      item.addActionListener( new ActionListener() {
         public void actionPerformed( ActionEvent e ) {
            execute();
         }
      });
      return new JMenuItem[] { item };
   }

   public Component getToolBarItem()
   {
      JButton button = new JButton( getIcon() );
      button.setToolTipText( getToolTip() );
      button.addActionListener( new ActionListener() {
         public void actionPerformed( ActionEvent e ) {
            execute();
         }
      });
      return button;
   }
}
