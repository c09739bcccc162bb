package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.Uvoid;

/**
 * Data model for shared network object. Holds essential network data, such as ip address
 *
 */
public class UOTrfNetwork extends UOTrfNetEntity
{

 /**
  * IP Address of this network
  */
 public String m_pAddress;

/**
 * Constructor to init object based on type
 * @param type Object type
 */
 public  UOTrfNetwork (UObjType type)
 {
  super (type);
  // Placeholder address and name for a network created by type; the no-argument constructor uses
  // an empty address instead.
  m_pAddress = "000.000.000.000";
  m_pName = "NewEntity";
 }

 public UOTrfNetwork()
 {
  m_pAddress = "";
 }

 /**
 * Initialize object defaults
 */
 public void InitObject()
 {
 }

public String GetDataStr()
{
	return m_pAddress;
}


/*
 * Sets ip address for network
 * @param address New address, ignored if null
 */
 public void SetAddress(String address)
 {
  // A null address keeps the previous one; an empty string is accepted.
  if (address == null) return;
  this.m_pAddress = address;
 }

 /**
 * Fills the given packet with the network's static data. If no packet
 * is given, a new one is built and passed to the database API
 */
 public boolean GetStaticData(Uvoid data)
 {
    int increase_dbid = 0;
    String szName;
    szName = GetName();
    if (szName == null) return false;
    if (szName.length() == 0) return false;
    // With no packet, a new NETENTITY is built and handed to the database API, and its result is
    // returned.
    if (data == null)
	{
	   NETENTITY ent = new NETENTITY ();
	   ent.setEntityName(szName);
	   // Uses the DBID and the fixed engine type 4, not the persistent ID and engine type used by
	   // the base class.
	   ent.setEntityID(getDBID());
	   ent.setEntityType(4);
	   ent.setUIType(GetType());
	   String addr = GetAddress();
	   if (addr == null) return false;
	   ent.setLowIpAddr(addr);
       ent.setState(GetState());
	   ent.setOp(this.getAddModifyFlag());
	   ent.setszReserved(this.getReservedString());
	   return TrafUI.dbapiObj.Trf_SetNextNetEntity(ent);

	}
	((NETENTITY)data).setEntityName(szName);
	((NETENTITY)data).setEntityID(getDBID());
	((NETENTITY)data).setEntityType(4);
	((NETENTITY)data).setUIType(GetType());
    String addr = GetAddress();
	// A null address returns false after the name, IDs and types were already written to the
	// caller's packet.
	if (addr == null) return false;
    ((NETENTITY)data).setLowIpAddr(addr);
	((NETENTITY)data).setState(GetState());
	((NETENTITY)data).setOp(this.getAddModifyFlag());
 	((NETENTITY)data).setszReserved(this.getReservedString());
    return true;
 }

 /*
 * Sets static data of this object from the engine packet.
 * It is the method's role to set all data members, including DBID etc.
 */
 public boolean SetStaticData(Uvoid data)
 {
    if (data == null) return false;
	// Loading from the engine resets the add/modify flag to 0. A null address in the packet keeps
	// the current one.
	setDBID(((NETENTITY)data).getEntityID());
    setReservedString(((NETENTITY)data).getszReserved());
    setAddModifyFlag(0);
	SetName(((NETENTITY)data).getEntityName());
	SetAddress(((NETENTITY)data).getLowIpAddr());
    SetState(((NETENTITY)data).getState());
    return true;
 }

/**
 * Engine vital data is not provided by this object
 * @param data Data object
 * @return always true
 */
public boolean GetEngineVitalData(Uvoid data, int all_data)
{
   return true;
}


  /**
  * Build object from Engine data packet by setting its static data
  * @param data Data object that holds all o its data members
  * @return true if success
*/
  public boolean SetEngineVitalData(Uvoid data)
  {
	 if (data == null) return false;
	 // Vital data is loaded exactly as static data.
	 return this.SetStaticData(data);
  }

 /**
 * Match based on UI type and name (case insensitive); the address must be set
 * @param data  Data packet to be tested
 * @return 1 if a match found, 0 otherwise
 */
public int IsEqualEngineObj(Uvoid data)
{
   // Only UI type and name are compared; the name match ignores case, and a null packet name gives
   // 0. The address must be non-null but is not compared.
   int retcode = 0;
   if (data == null) return retcode;
   if (((NETENTITY)data).getUIType() != this.GetType()) return retcode;
   String addr1 = GetAddress();
   if (addr1 == null) return retcode;
   String name = GetName();
   if (name == null)  return retcode;
   if (name.equalsIgnoreCase(((NETENTITY)data).getEntityName()) == true)
	  retcode = 1;
   return retcode;
 }

 /**
 * Returns address of the network
 * @return network address
 */
 public String GetAddress()
 {
  return m_pAddress;
 }

/**
 * Returns the network name for display
 */
 public String toString()
 {
  return GetName();
 }



}
