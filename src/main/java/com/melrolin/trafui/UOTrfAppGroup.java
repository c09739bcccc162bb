package com.melrolin.trafui;

import com.melrolin.dbapi.APPENTITY;
import com.melrolin.dbapi.APP_GROUP_ENTITY;
import com.melrolin.dbapi.APP_GROUP_MEMBER;
import com.melrolin.dbapi.Uvoid;

/**
 * Group of applications. Entity type 68 marks a group both in its database record and in its
 * APPENTITY form.
 */
public class UOTrfAppGroup extends UContainer {

	/**
	 *  Default parameterless.
	 */
	public UOTrfAppGroup() 
	{
	}

	public UOTrfAppGroup(UObjType type)
	{
		super(type);
		m_pName = "NewGroup";
	}

	public void InitObject()
	{
	}

	public String GetDataStr() {
		return(null);
	}

	/**
	 * pStruct must be null or an APPENTITY. With null, the group record is written to the database
	 * and that result is returned; with an APPENTITY, only the struct is filled and false is
	 * returned.
	 */
	public boolean GetStaticData(Uvoid pStruct)
	{
		boolean fRet = false;
		APPENTITY pTmpAppEnt = new APPENTITY();
		APPENTITY pAppEnt = (APPENTITY)pStruct;
		APP_GROUP_ENTITY pAppGrp = new APP_GROUP_ENTITY();

		if (pAppGrp == null)
			return false;

    	pAppGrp.setName(GetName());
    	pAppGrp.setOp(getAddModifyFlag());
    	pAppGrp.setszReserved(getReservedString());
		pAppGrp.setEntityType(68);
		pAppGrp.setEntityId(getDBID());

		// copy the list of applications
		CopyGroupMembers(pAppGrp);

		if(pStruct == null)  // if no pStruct, we just make a copy of ourselves in the DB.
		{
			fRet = TrafUI.dbapiObj.Trf_SetNextAppGrpEntity(pAppGrp);
		}

		// here we fill in the APPENTITY
		if(pStruct != null) {
			String szName =  GetName();
			((APPENTITY)pStruct).setName(szName);
			((APPENTITY)pStruct).setEntityType(68);
			((APPENTITY)pStruct).setUIType((short)GetType());
			((APPENTITY)pStruct).setId(getDBID());
			((APPENTITY)pStruct).setszReserved(getReservedString());
			((APPENTITY)pStruct).setOp(getAddModifyFlag());
		}


		return(fRet);
	}

	/**
	 * Copies every member in list order and returns how many were copied. The member count is set
	 * from GetSize only while the entity has no list yet.
	 */
	public int CopyGroupMembers(APP_GROUP_ENTITY pAppGrp)
	{
		APP_GROUP_MEMBER	pAppMem;
		UObject	 p = GetFirstObj(0);
		int			iCount;
		int			iObjNum;
		short		nCustomPort;

		iCount = GetSize();
		iObjNum = 0;

		//  Copy each group member into the APP_GROUP_ENTITY
		if(pAppGrp.getMemList() == null) {
			pAppGrp.setNumMembers(iCount);
		}
		while(p != null) {
			pAppMem = new APP_GROUP_MEMBER();
			pAppMem.setUIType((short)p.GetType());
			pAppMem.setAppId(p.GetPersistentID());

			// Type 43 members are custom and carry their start and stop ports, because on load
			// they are found by port and protocol rather than by ID.
			if(pAppMem.getUIType() == 43) {
				pAppMem.setIsCustom((byte)1);
				// Ports are narrowed to short, so a port of 40000 is stored as -25536.
				nCustomPort = (short)((UOTrfCustom)p).GetStartPort();
				pAppMem.setPort(nCustomPort, 0);
				nCustomPort = (short)((UOTrfCustom)p).GetStopPort();
				pAppMem.setPort(nCustomPort, 1);
			}
			else  {
				pAppMem.setIsCustom((byte)0);
				// as a default we initialize the ports to 0
				pAppMem.setPort((short)0, 0);
				pAppMem.setPort((short)0, 1);
			}
			pAppGrp.setMemList((APP_GROUP_MEMBER)pAppMem, iObjNum);
			iObjNum++;
			p = (UObject)GetNextObj(iObjNum);
		}

		return(iObjNum);
	}


	public boolean GetDynamicData(Uvoid pStruct)
	{
		return(true);
	}

	public boolean SetStaticData(Uvoid pStruct)
	{
		if (pStruct == null)
			return false;

		if(pStruct instanceof APP_GROUP_ENTITY) {
			return(SetStaticGroupEntity((APP_GROUP_ENTITY)pStruct));
		}
		else if(pStruct instanceof APPENTITY) {
			return(SetStaticAppEntity((APPENTITY)pStruct));
		}
		else return(false);
	}

	public boolean SetStaticGroupEntity(APP_GROUP_ENTITY pAppGrp)
	{
		APP_GROUP_MEMBER	pTGMem = new APP_GROUP_MEMBER();
		APPENTITY			pTApp = new APPENTITY();
		UObjType			pType = null;
		UObject				pObj = null;
		int					iCount, i;

		//*   Get the group structure so we can populate the group...
		if (pAppGrp == null)
			return false;

		UShellDoc doc = GetDocument();
		if (doc == null)
			return false;

		pTApp.setEntityType(0); // applications/categories
		iCount = pAppGrp.getNumMembers();

		// Do the following until each structure in the array is done
		if (iCount  > 0) {
			// Members whose type or object cannot be found are skipped without error. The group
			// still takes the record's ID, name and reserved string.
			for (i = 0; i < iCount; i++) {
				pTGMem = pAppGrp.getMemList(i);
				pObj = null;

				if(pTGMem.getUIType() == 43) {
					pType = doc.FindType(43);
					if(pType != null) {
						pTApp.setPort((short)pTGMem.getPort(0), 0);
						pTApp.setPort((short)pTGMem.getPort(1), 1);
						pTApp.setProtocol((short)pTGMem.getProtocol());
						pObj = pType.FindEngineEqual(pTApp);
					}
				}
				else {
					pType = doc.FindType(pTGMem.getUIType());
					if (pType != null) {
						pObj = pType.FindByID(pTGMem.getAppId());
					}
				}
				if(pObj != null) {
					AddObject((UObject)pObj);
				}
			}
		}
		setDBID(pAppGrp.getEntityId());
		SetPersistentID(pAppGrp.getEntityId());
		setReservedString(pAppGrp.getszReserved());
		setAddModifyFlag(0);
		SetName(pAppGrp.getName());
		return (true);
	}

	public boolean SetStaticAppEntity(APPENTITY pApp)
	{
		if (pApp == null)
			return false;
    	SetName(pApp.getName());
		setDBID(pApp.getId());
		setReservedString(pApp.getszReserved());
		setAddModifyFlag(0);
		return (true);
	}

	public boolean SetDynamicData(Uvoid pStruct)
	{
		return true;
	}

	public boolean GetEngineVitalData(Uvoid pStruct, int iOp)
	{
		return(true);
	}

	/**
	 *  Determins if object varies from original data stored in
	 *  the UI/engine.  If varied, the object has been modified since it 
	 *  was retrieved from the engine and is different.  In this case,
	 *  the caller should write the object out to the engine.
	 *  @param pStruct is Uvoid containing original data.
	 *  @returns 0 if object not equal, 1 if equal, 2 if equal but the name differs.
	 */
	public int IsEqualEngineObj(Uvoid pStruct)
	{
		if (pStruct == null) return (0);

		if(pStruct instanceof APP_GROUP_ENTITY) {
			return(IsEqualGroupEntity((APP_GROUP_ENTITY)pStruct));
		}
		else if(pStruct instanceof APPENTITY) {
			return(IsEqualAppEntity((APPENTITY)pStruct));
		}
		else return(0);
	}

	/**
	 * Builds a temporary object of this type from the record, compares it, then deletes it from
	 * the document. Returns only 0 or 1.
	 */
	public int IsEqualGroupEntity(APP_GROUP_ENTITY pTData)
	{
		UShellDoc doc = GetDocument();
		if (doc == null)
			return 0;
		if (pTData == null)
			return 0;
		if(m_pType == null)
			return 0;

		// here we create a temporary object and then compare
		// this object to the "this" object
		UObject	pTObj = m_pType.NewObject();
		if (pTObj == null)
			return 0;
		pTObj.SetStaticData(pTData);
		int bRes = IsEqual((UContainer)pTObj) ? 1 : 0;
		doc.DeleteObject(pTObj);
		return(bRes);
	}

	public int IsEqualAppEntity(APPENTITY pAppNew)
	{
		int fRet = 0;
		APP_GROUP_ENTITY pAppGrp = new APP_GROUP_ENTITY();

		if (pAppNew == null)
			return 0;

		if(pAppNew.getUIType() != GetType())  {
			fRet = 0;
		}
		else {
			// The same ID with group handle 0 is equal; a differing name gives 2 so the rename
			// still reaches the engine. Otherwise the group is read from the database by ID and
			// compared by content.
			if((pAppNew.getId() == GetPersistentID()) &&
					(pAppNew.getGrpHandle() == 0))
			{
				fRet = 2;  // these are equal - but needs to go to the engine
				if(pAppNew.getName().equals(GetName()))
					fRet = 1;
			}
			else  {
				// look up in the db
				pAppGrp = (APP_GROUP_ENTITY)TrafUI.dbapiObj.Trf_GetAppGrpById(pAppNew.getId());
				if(pAppGrp != null)
					fRet = IsEqualGroupEntity(pAppGrp);
			}
		}
		return (fRet);
	}

	/**
	 *  Override the UContainer function to return other than zero
	 *  when no objects in container.
	 */
	public int GetState()
	{
		// An empty group reports -8; otherwise the group reports its first member's state.
		if (m_List.size() == 0)
			return -8;
		UObject pTObj = (UObject)m_List.elementAt(0);
		if (pTObj == null)
			return (-8);
		else
			return (pTObj.GetState());
	}

	/** 
	 *  Custom object in a group is a special case.
	 */
	public void InitClassFromObj(UOTrfClass pTmp, UObject pObj)
	{
		short	aPet[] = new short[2];
		APPENTITY	pTApp = null;

		if (pTmp == null)
			return;

		// The class is marked custom with type 68 and takes its group handle and ID from the
		// APPENTITY form. GetStaticData writes nothing to the database here because the struct is
		// not null.
		pTmp.SetCustom(true);
		pTmp.SetServiceType(68);	/* special for classes */
		if (pTApp == null) {
			pTApp = new APPENTITY();
			pTApp.setEntityType(68);
			GetStaticData(pTApp);
			pTmp.SetGroupHandle(pTApp.getGrpHandle());
			pTmp.m_CustomApp = pTApp;
			pTmp.SetServiceID(pTApp.getId());	// special case
		}
		// don't get ports for a custom object in a group
		aPet = pTmp.GetPorts();
		// Zeroes the array returned by GetPorts so that a group class carries no ports.
		if (aPet != null) {
			aPet[0] = 0;
			aPet[1] = 0;
		}

	}
}
