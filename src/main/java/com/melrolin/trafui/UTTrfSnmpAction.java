/*
 * Defines the "SNMP" action type and creates its objects, giving each the next shared id before
 * adding it to this type.
 */
package com.melrolin.trafui;

public class UTTrfSnmpAction extends UTTrfBaseAction 
{
	public UTTrfSnmpAction() 
	{
		m_Category = 39;
		m_Type = 85;

		m_pCategoryStr = "Action";
		m_pTypeStr = "SNMP";
	}

	public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfSnmpAction(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);

			AddObject(pObj, false);
		}

		return pObj;
	}
}
