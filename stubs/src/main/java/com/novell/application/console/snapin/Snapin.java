// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

/**
 * What every snap-in offers the console.
 */
public interface Snapin
{
   String getSnapinName();

   String getSnapinDescription();

   boolean initSnapin( InitSnapinInfo info );

   void shutdownSnapin();
}
