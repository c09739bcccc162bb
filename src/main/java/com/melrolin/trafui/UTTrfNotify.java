/*
 * Defines the "Alarms" type with its icon and, as soon as it is built, creates one alarm object
 * through NewObject, which assigns a shared id and adds it to this type.
 */
package com.melrolin.trafui;

public class UTTrfNotify extends UObjType 
{
	public UTTrfNotify() 
	{
		m_Category = 33;
		m_Type = 64;

		m_pCategoryStr = "Alarms";
		m_pTypeStr = "Alarms";

		m_hCategoryIcon = TrafUI.Tools.getImage("images/notify.gif");
		m_hTypeIcon = m_hCategoryIcon;

		UOTrfNotify pNotify = (UOTrfNotify) NewObject();
	} 

public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfNotify(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
