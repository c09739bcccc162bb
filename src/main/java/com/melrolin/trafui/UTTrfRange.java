/*
 * Defines the "Range" network entity type with engine type 6 and creates range objects, each given
 * the next shared id and added to this type.
 */
package com.melrolin.trafui;

import javax.swing.ImageIcon;

public class UTTrfRange extends UTTrfNetEntity 
{
	public UTTrfRange() 
	{
		m_Category = 23;
		m_Type = 60;

		m_pCategoryStr = "Network Entity";
		m_pTypeStr = "Range";

		m_TypeName = "Range";

		m_EngineTypeInt = 6;

		// Wrapping in ImageIcon waits for the image to finish loading before it is stored.
		m_hCategoryIcon = new ImageIcon(TrafUI.Tools.getImage("images/icon_ran.gif")).getImage();
		m_hTypeIcon = m_hCategoryIcon;
	} 

public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfRange(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
