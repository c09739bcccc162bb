// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

import javax.swing.JMenuItem;

/**
 * A snap-in that adds items to the console's menus.
 */
public interface MenuSnapin extends Snapin
{
   JMenuItem[] getMenuItems();

   /** The menu the items go in: "" is the menu bar itself, else a menu's name ("File", "Edit"). */
   String getMenuLocation();
}
