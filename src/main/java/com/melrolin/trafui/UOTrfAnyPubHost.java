package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

/**
 *  Object for the "ANY" public host.
 */
public class UOTrfAnyPubHost extends UOTrfNetEntity {

	String m_NAPSName;

	/**
	 *  Parameterless.
	 */
	public UOTrfAnyPubHost()
	{
		SetState(2);
		SetPersistentID(-2);
	}

	/**
	 *  Inited constructor.
	 */
	public UOTrfAnyPubHost(UObjType type)
	{
		super(type);
		SetState(2);
		// persistent ID -2 marks the "any public host" object
		SetPersistentID(-2);

		// Only this constructor sets the name; an object built with the parameterless constructor
		// returns null from GetName and toString.
		m_NAPSName = "ANY SOURCE";
	}

	public String GetName()
	{
		return m_NAPSName;
	}

	public void InitObject()
	{
	}
	
	public boolean GetEngineVitalData(Uvoid pStruct, int iOp) 
	{
		return true;
	}

	public String toString()
	{
		return (GetName());
	}
}
