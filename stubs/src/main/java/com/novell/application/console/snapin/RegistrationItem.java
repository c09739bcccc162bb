// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

import com.novell.application.console.snapin.scope.Scope;

/**
 * One place (scope) a snap-in class plugs in.
 */
public class RegistrationItem
{
   Scope scope;
   String className;

   public RegistrationItem( Scope scope, String className )
   {
      this.scope = scope;
      this.className = className;
   }

   public Scope getScope()
   {
      return scope;
   }

   public String getClassName()
   {
      return className;
   }
}
