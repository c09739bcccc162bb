/*
 * Defines the "Misc" container type, whose constructor immediately builds one object through
 * NewObject, so the object is created and registered as soon as the type exists.
 */
package com.melrolin.trafui;

public class UTTrfMisc extends UObjType 
{
	public UTTrfMisc() 
	{
		m_Category = 34;
		m_Type = 65;

		m_pCategoryStr = "Misc";
		m_pTypeStr = "Misc";

		m_IsContainer = true;

		UOTrfMisc pMisc = (UOTrfMisc) NewObject();

} 

public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfMisc(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
