package com.melrolin.trafui;

import com.melrolin.dbapi.TIMEENTITY;
import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

/**
 *  Time object for 'ANY' time.
 */
public class UOTrfAnyTime extends UObject {

	/**
	 *  Parameterless.
	 */
	public UOTrfAnyTime()
	{
		SetPersistentID(-1);
	}

	/**
	 *  Inited constructor.
	 */
	public UOTrfAnyTime(UObjType type)
	{
		super(type);
		SetPersistentID(-1);
	}

	public void InitObject()
	{
	}

	/** 
	 *  Fills the effective time of the passed TWARE_POLICY.
	 */
	public boolean GetEngineVitalData(Uvoid pStruct, int iOp)
	{
		boolean fRet = true;
		// A null struct is not an error; the call reports success with nothing filled.
		if (pStruct == null) {
			return (true);
		}
		TIMEENTITY pTE = ((TWARE_POLICY)pStruct).getEffectiveTime();

		String szName =  GetName();
		// Without a name the call fails before the ID, flag or reserved string are written.
		if(szName != null) {
			pTE.setName(szName);
		}
		else
			return false;

		pTE.setTimeID(GetPersistentID());
		pTE.setOp(getAddModifyFlag());
		pTE.setszReserved(getReservedString());
		return fRet;
	}

	/**
	 *  Override class' equal engine, as in the case of AnyTime, it is
	 *  the data inside the objs that matter, not
	 *  how equal the objects are.  This allows AnyTime obj to be
	 *  engines ANY time.
	 *  @param pStruct will be Uvoid that contains time data
	 * @returns int 1 if equal, 0 otherwise.
	 */
	public int IsEqualEngineObj(Uvoid pStruct)
	{
		if (pStruct == null)
			return 0;
		// Here the struct is a TIMEENTITY, not the TWARE_POLICY that GetEngineVitalData takes, so
		// any entry with time ID -1 matches.
		if (((TIMEENTITY)pStruct).getTimeID() == GetPersistentID()) {
			return (1);
		}
		else {
			return (0);
		}
	}
}
