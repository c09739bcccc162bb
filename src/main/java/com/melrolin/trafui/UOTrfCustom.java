package com.melrolin.trafui;

import com.melrolin.dbapi.APPENTITY;
import com.melrolin.dbapi.Uvoid;

/**
 * A custom service is a user-defined protocol and port range, sent to the engine as entity type 0.
 */
public class UOTrfCustom extends UOService
{
    public UOTrfCustom ()
    {
    }

    public UOTrfCustom (UObjType pType)
    {
	super (pType);
	m_pName = "NewService"; 
	// New custom services default to protocol 1.
	m_Protocol = 1;
    }

    public void InitObject ()
    {
    }

    public void SetProtocol (int p)
    {
	m_Protocol = p;
    }

    int GetProtocol()
    {
	return m_Protocol;
    }

    /**
     * Returns false on a null or empty name. Port index 0 holds the start port and index 1 the
     * stop port, both when sending a new entity and when filling the caller's entity.
     */
    public boolean GetStaticData (Uvoid pVoidData)
    {
	String sName = GetName();
	if (sName == null || sName.equals("")) return false;
	// pVoidData is null then store off the static data otherwise
	// put the static data into this object
	if (pVoidData == null)
	{
	    // create a application entitiy to put the data from
	    // this object into
	    APPENTITY pAppEnt = new APPENTITY();
	    
	    // store off this objects name
	    pAppEnt.setName(sName);
	    
	    // store off this objects persistent id
	    pAppEnt.setId(getDBID());
	    
	    // tell the engine this is a custom service
	    pAppEnt.setEntityType(0);
	    
	    // set the start and stop ports
	    pAppEnt.setPort(GetStartPort(), 0);
	    pAppEnt.setPort(GetStopPort(), 1);
	    
	    // protocol
	    pAppEnt.setProtocol((short) GetProtocol());
	    
	    // set the reserved data
	    pAppEnt.setszReserved(getReservedString());
	    
	    // set our add modify flag
	    pAppEnt.setOp(getAddModifyFlag());
	    

	    return TrafUI.dbapiObj.Trf_SetNextServiceEntity(pAppEnt);

	}
	else
	{
	    ((APPENTITY) pVoidData).setName(sName);
	    ((APPENTITY) pVoidData).setId(getDBID());
	    ((APPENTITY) pVoidData).setEntityType(0);
	    ((APPENTITY) pVoidData).setPort(GetStartPort(), 0);
	    ((APPENTITY) pVoidData).setPort(GetStopPort(), 1);
	    ((APPENTITY) pVoidData).setProtocol((short) GetProtocol());
	    ((APPENTITY) pVoidData).setszReserved(getReservedString());
	    ((APPENTITY) pVoidData).setOp(getAddModifyFlag());
	    return true;
	}
    }

    /**
     * The protocol is read as a short and widened to int, so it compares directly with GetProtocol
     * in IsEqualEngineObj.
     */
    public boolean SetStaticData (Uvoid pData)
    {

	APPENTITY pAppEnt = null;
	if (pData == null) return false;

	// Since static data comes from the engine we don't want to
	// set our AddModify flag to something that will cause this
	// object to be written out to the engine again.
	pAppEnt = (APPENTITY) pData;

	// set the name of this object
	SetName (pAppEnt.getName());

	// set the start and stop ports
        SetStartPort(pAppEnt.getPort (0));
	SetStopPort (pAppEnt.getPort (1));

	// set the protocol
	SetProtocol (pAppEnt.getProtocol());

	// get the reserved data for this object from the engine
	setReservedString(pAppEnt.getszReserved());

	// get the persistant id for thio object from the engine
	setDBID (pAppEnt.getId());

	// set out add modify flag
	setAddModifyFlag (0);

	return true;
    }

    public boolean GetEngineVitalData (Uvoid pBuf, int maxSize)
    {
	if (pBuf == null) return false;
        return true;
    }

    public boolean SetEngineVitalData (Uvoid pBuf)
    {
	if (pBuf == null) return false;
        return true;
    }

    public void OnSetObj (UContainer pList, int id, boolean bOrderChanged)
    {
    }

    /**
     * Returns 0 when the record is not type 0 or its protocol or ports differ. It returns 2 when
     * those match but the name does not, and 1 when the name also matches, ignoring case. An empty
     * name never gives 1.
     */
    public int IsEqualEngineObj(Uvoid pVoidData)
    {
	// init the return value
	int result = 0;

	if (pVoidData == null)
	{
	   return result;
	}

	// we now have valid input so cast it to the correct type.
	APPENTITY pEntity = (APPENTITY)pVoidData;

	// make sure the pData is a custom service type
	if (pEntity.getEntityType() != 0)
	{
		return result;
	}

	// make sure the protocols are the same
	if (pEntity.getProtocol() != GetProtocol())
	{
		return result;
	}

	// make sure that the port ranges are the same
	if ((pEntity.getPort(0) != m_PortStart) ||
		(pEntity.getPort(1) != m_PortStop))
	{
		return result;
	}

	// the ports match, now check the name
	result = 2;

	String str = GetName();
	if ( (!str.equals("")) && str.equalsIgnoreCase(pEntity.getName()))
	{
		result = 1; // same name
	}

	return result;
    }
    
    public void InitClassFromObj (UOTrfClass pClass, UObject pObj)
    {
	if (pClass == null) return;
	
	// copy the settings of this custom service into the class
	pClass.SetCustom(true);
	pClass.SetServiceType(0);
	pClass.SetProtocol(GetProtocol());
	// Casting to short wraps ports above 32767. For example, 40000 becomes -25536.
	pClass.SetPorts((short) GetStartPort(), (short) GetStopPort());
    }

    public int m_Protocol;
}
