/*
 * Defines the "Policy Server" type, setting child mask 32, own mask 16 and cleanup at logon, and
 * creates policy-server objects, each given the next shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfPolicyServer extends UObjType
{
	private String    m_ActiveStr;
	private String    m_StandByStr;

	public UTTrfPolicyServer() 
	{
		m_Category = 50;
		m_Type = 98;

		m_pCategoryStr = "Policy Server";
		m_pTypeStr = "Policy Server";

		m_ActiveStr = "Active";
		m_StandByStr = "Stand By";

		SetChildMask(32);

		SetMyselfMask(16);

		SetCleanUpOnLogon(true);
	}

	public UObject NewObject()
	{
		UObject pObj = new UOTrfPolicyServer(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);
			AddObject(pObj, false);
		}

		return pObj;
	}
}
