// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

/**
 * A snap-in tells the console where it plugs in.
 */
public interface Registration
{
   RegistrationItem[] getRegistration();
}
