/*
 * Narrows the device type to "Monitor", leaving the category to the parent type, and creates
 * monitor objects with fresh shared ids.
 */
package com.melrolin.trafui;

public class UTTrfMonitor extends UTTrfDevice 
{
	public UTTrfMonitor() 
	{
		m_Type = 103;

		m_pTypeStr = "Monitor";

	} 

public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfMonitor(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
