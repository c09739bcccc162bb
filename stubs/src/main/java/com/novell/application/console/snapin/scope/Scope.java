// Stands in for the management console's snap-in API (com.novell.application.console.snapin.scope),
// which cannot be had here: only the members that the snap-ins and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin.scope;

/**
 * Where a snap-in plugs in: its snap-in type (a Shell.SNAPIN_* value) in a namespace ("NDS").
 */
public abstract class Scope
{
   String type;
   String namespace;

   protected Scope( String type, String namespace )
   {
      this.type = type;
      this.namespace = namespace;
   }

   public String getType()
   {
      return type;
   }

   public String getNamespace()
   {
      return namespace;
   }
}
