/*
 * Defines the "Network" entity type with its icon, type name and engine type 4, and creates
 * network objects, each given the next shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfNetwork extends UTTrfNetEntity 
{
	public UTTrfNetwork() 
	{
		m_Category = 23;
		m_Type = 48;

		m_pCategoryStr = "Network Entity";
		m_pTypeStr = "Network";

		m_hCategoryIcon = TrafUI.Tools.getImage("images/icon_net.gif"); 
		m_hTypeIcon = m_hCategoryIcon; 

		m_TypeName = "Network";
		m_EngineTypeInt = 4;
	} 

public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfNetwork(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
