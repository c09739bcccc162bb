// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

/**
 * Handed to initSnapin: the console the snap-in runs in.
 */
public class InitSnapinInfo
{
   Shell shell;

   public InitSnapinInfo( Shell shell )
   {
      this.shell = shell;
   }

   public Shell getShell()
   {
      return shell;
   }
}
