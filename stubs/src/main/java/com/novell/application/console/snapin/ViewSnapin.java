// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

import java.awt.Component;

import com.novell.application.console.snapin.context.ViewSnapinContext;

/**
 * A snap-in that fills the console's right pane for the selected object.
 */
public interface ViewSnapin extends Snapin
{
   Component getView( ViewSnapinContext ctx );

   String getUniqueID();

   ObjectEntry[] getSelectedObjects();

   /** Called when the console leaves the view (another view, or closing). */
   void setInactive( Component currentViewComponent );

   /** The View menu's entry; an ampersand marks the mnemonic. */
   String getViewMenuName();
}
