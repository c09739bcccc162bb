// Stands in for the management console's snap-in API
// (com.novell.application.console.snapin.context), which cannot be had here: the snap-ins take this
// context in getView and read nothing from it.
package com.novell.application.console.snapin.context;

/**
 * Handed to ViewSnapin.getView.
 */
public class ViewSnapinContext
{
}
