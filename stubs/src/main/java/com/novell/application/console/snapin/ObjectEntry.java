// Stands in for the management console's snap-in API (com.novell.application.console.snapin), which
// cannot be had here: only the members that the snap-ins, trafui and the console stand-in
// (standin.Console) call.
package com.novell.application.console.snapin;

/**
 * A directory object in the console's tree.
 */
public class ObjectEntry
{
   String fullName;
   String objectType;

   /**
    * fullName is "TREE/dotted.name", e.g. "ACME/QosService.PS1.Org"; objectType is the object's
    * base class, e.g. "denQoSService".
    */
   public ObjectEntry( String fullName, String objectType )
   {
      this.fullName = fullName;
      this.objectType = objectType;
   }

   public String getFullName()
   {
      return fullName;
   }

   public String getObjectType()
   {
      return objectType;
   }
}
