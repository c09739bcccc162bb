// Stands in for the management console's snap-in API (com.novell.application.console.snapin.scope),
// which cannot be had here: only the members that the snap-ins and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin.scope;

/**
 * Scope of the objects of one type (base class) in a namespace.
 */
public class NamespaceTypeScope extends Scope
{
   String objectType;

   public NamespaceTypeScope( String type, String namespace, String objectType )
   {
      super( type, namespace );
      this.objectType = objectType;
   }

   public String getObjectType()
   {
      return objectType;
   }
}
