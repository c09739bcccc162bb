// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

import java.awt.Component;
import javax.swing.JFrame;

/**
 * The console as the snap-ins see it.
 */
public interface Shell
{
   /** Snap-in types a registration scope names. */
   String SNAPIN_VIEW = "View";
   String SNAPIN_MENU = "Menu";
   String SNAPIN_TOOLBARITEM = "ToolBarItem";
   String SNAPIN_POPUP_MENU = "PopupMenu";

   void addShellSelectionListener( ShellSelectionListener l );

   /** The object selected in the console's tree. */
   ObjectEntry getTreeSelection();

   JFrame getShellFrame();

   /** Lays out and repaints the current view again. */
   void refreshCurrentView();

   /** Opens the view whose unique id is given for the selected object. */
   void setCurrentView( String viewUniqueID );

   /** The folder of the given help sub-folder. */
   String getHelpPath( String dir );

   boolean helpExists( String helpSet, String topic );

   void launchHelp( String helpSet, Component parent );

   void launchHelp( String helpSet, String topic, Component parent );
}
