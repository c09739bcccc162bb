// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

import javax.swing.JMenuItem;

/**
 * A snap-in that adds items to the popup menu of an object in the console's tree.
 */
public interface PopupMenuSnapin extends Snapin
{
   JMenuItem[] getMenuItems();

   String getMenuLocation();
}
