/*
 * Defines a user network entity type with category 36, type 70 and engine type 2, and creates its
 * objects, each given the next shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfTUser extends UTTrfNetEntity 
{
	public UTTrfTUser() 
	{
		m_Category = 36;
		m_Type = 70;

		m_pCategoryStr = "User";
		m_pTypeStr = "ZENworks User";
		
		m_hCategoryIcon = TrafUI.Tools.getImage("images/tuser.gif");
		m_hTypeIcon = m_hCategoryIcon;

		m_TypeName = "ZENworks User";
		m_EngineTypeInt = 2;
	} 
	
	public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfTUser(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);
			AddObject(pObj, false);
		}

		return pObj;
	}
}
