// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

/**
 * Where the console's focus now is: 1 the tree, 2 the view.
 */
public class ShellSelectionEvent
{
   int focusState;

   public ShellSelectionEvent( int focusState )
   {
      this.focusState = focusState;
   }

   public int getFocusState()
   {
      return focusState;
   }
}
