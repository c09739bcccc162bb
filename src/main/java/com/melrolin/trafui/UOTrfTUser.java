/*
 * Maps one network entity, a named host with an address, between this UI object and a NETENTITY
 * record. SetStaticData loads the name, address, database id and reserved string from a record and
 * clears the add/modify flag. GetStaticData builds a record from the current fields. With no
 * target it submits that record through TrafUI.dbapiObj; otherwise it copies the record into the
 * caller's. IsEqualEngineObj matches a record by UI type, address and name.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.Uvoid;

public class UOTrfTUser extends UTrfBaseUser
{

    public UOTrfTUser()
    {
	m_pAddress = new String("");
	
    }

    public UOTrfTUser(UObjType type)
    {
	super(type);
	m_pAddress = "000.000.000.000";
	m_pName = "NewEntity";
	SetUserType(1);
	SetDomainType(1);
	// The user id is copied from the database id as it stands right after super(type) has run.
	SetUserId(getDBID());
	SetDomainName("Workstations");
    }
    public void InitObject() 
    {
    }
    public String GetDataStr()
    {
	return m_pAddress;
    }
    void SetAddress(String name)
    {
	// Empty input is ignored, so the existing address is kept; a null argument throws
	// NullPointerException on length().
	if (name.length() == 0)
	    return;
	m_pAddress = name;
    }
    public boolean SetStaticData(Uvoid UVoid)
    {
	NETENTITY pObject = null ;
	if (UVoid == null)
	    return false;
	pObject = (NETENTITY)UVoid;
	SetName(pObject.getEntityName());
	SetAddress(pObject.getLowIpAddr());
	setDBID(pObject.getEntityID());
	setReservedString(pObject.getszReserved());
	setAddModifyFlag(0);
	return true;
    }

    public boolean GetStaticData(Uvoid UVoid)
    {
	NETENTITY pObject = new NETENTITY() ;
	String pString = GetName();
	// An empty name here, or an empty address below, makes the method return false before anything
	// is submitted or copied.
	if (pString.length() == 0)
	    return false;	
	
	pObject.setEntityName(pString);
	pObject.getUsrInfo().setUserName(pString);
	pObject.setEntityID(getDBID());
	pObject.getUsrInfo().setUserId(GetUserId());
 	pObject.setEntityType(2);
	pObject.setUIType(GetType());

	
	pString = GetAddress();
	if (pString.length() == 0)
	    return false;
	pObject.setLowIpAddr(pString);
	
	pObject.setState(GetState());
	pObject.setOp(getAddModifyFlag());
	pObject.setszReserved(getReservedString());
	
	pObject.setUsrGrpFlag((byte)1);
	pString = GetDomainName(); 
	if (!pString.equalsIgnoreCase(pObject.getUsrInfo().getDomainServer()))
	    pObject.getUsrInfo().setDomainServer(pString);
	pObject.getUsrInfo().setDomain((short)GetDomainType());
	// With no target, the built entity goes to Trf_SetNextNetEntity and that call's result is
	// returned. Otherwise its fields are copied into the given record and true is returned.
	if (UVoid == null)
	    return TrafUI.dbapiObj.Trf_SetNextNetEntity(pObject);
	
	
	((NETENTITY)UVoid).setEntityName(pObject.getEntityName());
	((NETENTITY)UVoid).getUsrInfo().setUserName(pObject.getUsrInfo().getUserName());
	((NETENTITY)UVoid).setEntityID(pObject.getEntityID());
	((NETENTITY)UVoid).getUsrInfo().setUserId(pObject.getUsrInfo().getUserId());
 	((NETENTITY)UVoid).setEntityType(2);
	((NETENTITY)UVoid).setUIType(pObject.getUIType());
	((NETENTITY)UVoid).setLowIpAddr(pObject.getLowIpAddr());
	((NETENTITY)UVoid).setState(pObject.getState());
	((NETENTITY)UVoid).setUsrGrpFlag((pObject.getUsrGrpFlag()));
	((NETENTITY)UVoid).getUsrInfo().setDomainServer(pObject.getUsrInfo().getDomainServer());
	((NETENTITY)UVoid).getUsrInfo().setDomain(pObject.getUsrInfo().getDomain());
	((NETENTITY)UVoid).setOp(getAddModifyFlag());
	((NETENTITY)UVoid).setszReserved(getReservedString());
	return true;
    }

    public boolean SetEngineVitalData(Uvoid UVoid)
    {
	if (UVoid == null)
	    return false;
	return SetStaticData(UVoid);
    }
    public boolean GetEngineVitalData(Uvoid UVoid,int flag)
    {
	return true;
    }

    // 0: different, 1: same address but different name, 2: same address and name
    public int IsEqualEngineObj(Uvoid UVoid)
    {
	int ret = 0 ;
	NETENTITY pObject = null;
	if (UVoid == null)
	    return ret;

	pObject = (NETENTITY)UVoid;

	if (pObject.getUIType() != GetType())
	    return ret;

	String pString = GetAddress();
	if (pString.length() == 0)
	    return ret;
	if (!pString.equalsIgnoreCase(pObject.getLowIpAddr()))
	    return ret;
	ret = 2;

	pString = GetName();
	if (pString.length() == 0)
	    return ret;
	if (!pString.equalsIgnoreCase(pObject.getEntityName()))
	    ret = 1;

	return ret;	
    }

    String GetAddress()
    {
	return m_pAddress;
    }
    
    public String toString()
    {
	return GetName();
    }

    String m_pAddress;
    
}
