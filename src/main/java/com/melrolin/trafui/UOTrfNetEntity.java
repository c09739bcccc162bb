package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.Uvoid;

/**
 * Data model for shared network entity object. It is a base class for
 * network entity objects
 */
public class UOTrfNetEntity extends UObject
{

/**
 * Adds capabilities not available to a generic object (IsMatch)
*/

 public UOTrfNetEntity()
 {
     super();
 }

/**
 * Constructor to init object based on type
 * @param type Object type
 */
 public  UOTrfNetEntity (UObjType type)
 {
    super(type);
 }

 /**
  * Initialize object data members
  */
  public void InitObject()
  {
  }


 /**
 * Overridden method from UObject base call
 * @param container Container being changed
 * @param index Index of an object that has changed if add is FALSE
 * @param add TRUE if an object is to be added to container, FALSE if an object
 * in the container has changed
 */
 public void OnSetObj (UContainer container, int index, boolean add)
 {
 }

/**
 * Check class-specific data to see if the obj-object is a match of the
 * current class. If this function returns values other than 1 and -1,
 * it indicates an overwhelming situation (where other object simply
 * does not allow this type of class-object assocition)
 * @param obj  Object to be tested
 * @return 1 if a match found, -1 if not a match, -3 if the object is not a class
 */
 public int IsMatch (UObject obj)
 {
     // A null obj fails instanceof and gets -3, the same as a non-class object.
     if (obj instanceof UOTrfClass)
	 {
		 // cast to class type
		 UOTrfClass pclass = (UOTrfClass)obj;
		 if (pclass == null) return -3;

		 // test against the class data members
		 if (IsEqualEngineObj(pclass.GetSrcNetEntity()) == 1) return 1;
		 if (IsEqualEngineObj(pclass.GetDestNetEntity()) == 1) return 1;
		  
		  // The object is a class but this entity is neither of its endpoints.
		  return -1;
	 }
	 return -3;
 }

  /**
  * Fills the engine data packet with the entity's static data
  * @param data Data packet to be filled
  * @return true if success or no packet given, false if the entity has no name
  */
  public boolean GetStaticData(Uvoid data)
  {
     // With no packet there is nothing to fill, so this succeeds even for an unnamed entity.
     if (data == null) return true;
     String szName;
     szName = GetName();
     // A null or empty name fails before any field is written, so the packet is never partly
     // filled.
     if (szName == null) return false;
     if (szName.length() == 0) return false;
     ((NETENTITY)data).setEntityName(szName);
     ((NETENTITY)data).setEntityID(GetPersistentID());
     ((NETENTITY)data).setEntityType(GetEngineTypeInt());
     ((NETENTITY)data).setUIType(GetType());
     ((NETENTITY)data).setOp(getAddModifyFlag());
     ((NETENTITY)data).setszReserved(getReservedString());
     return true;
  }


  /**
  * Checks class-specific data to see if the data packet has the same UI type,
  * entity ID and engine type as the direct object
  * @param data  Data packet to be tested
  * @return 1 if a match found, 0 otherwise
  */
  public int IsEqualEngineObj(Uvoid data)
  {
     if (data == null) return 0;
     // UI type, persistent ID and engine type must all agree; the name is not compared. data must
     // be a NETENTITY.
     if (((NETENTITY)data).getUIType() != this.GetType()) return 0;
     if (((NETENTITY)data).getEntityID() != this.GetPersistentID()) return 0;
     if (((NETENTITY)data).getEntityType() != this.GetEngineTypeInt()) return 0;
     return 1;
  }

}
