/*
 * Defines the "User" network entity type with engine type 11 and creates user objects, each given
 * the next shared id and added to this type. Three extra public icon fields are read through
 * package-level getters.
 */
package com.melrolin.trafui;

import java.awt.Image;

public class UTTrfUser extends UTTrfNetEntity 
{
	public Image m_hTypeIconNovellOrgUnit;
	public Image m_hTypeIconNovellUser;
	public Image m_hTypeIconNovellGroup;

	public UTTrfUser() 
	{
		m_Category = 36;
		m_Type = 69;

		m_pCategoryStr = "User";
		m_pTypeStr = "User";
		
		m_hCategoryIcon = TrafUI.Tools.getImage("images/user.gif");
		m_hTypeIcon = m_hCategoryIcon;

		m_EngineTypeInt = 11;

		// The user icon is the same image as the type and category icon, not a separate load.
		m_hTypeIconNovellUser = m_hTypeIcon;
	} 
	
	public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfUser(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);
			AddObject(pObj, false);
		}

		return pObj;
	}
	
	Image GetIconNovellOrgUnit(){return m_hTypeIconNovellOrgUnit;}
    Image GetIconNovellUser(){return m_hTypeIconNovellUser;}
	Image GetIconNovellGroup(){return m_hTypeIconNovellGroup;}

}
