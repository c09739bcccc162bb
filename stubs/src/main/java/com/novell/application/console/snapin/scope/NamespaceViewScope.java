// Stands in for the management console's snap-in API (com.novell.application.console.snapin.scope),
// which cannot be had here: only the members that the snap-ins and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin.scope;

/**
 * Scope of one view (named by its unique id) in a namespace.
 */
public class NamespaceViewScope extends Scope
{
   String viewID;

   public NamespaceViewScope( String type, String namespace, String viewID )
   {
      super( type, namespace );
      this.viewID = viewID;
   }

   public String getViewID()
   {
      return viewID;
   }
}
