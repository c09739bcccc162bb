// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

import java.awt.Component;

/**
 * A snap-in that adds a component to the console's toolbar.
 */
public interface ToolBarSnapin extends Snapin
{
   Component getToolBarItem();
}
