/*
 * Defines the "Subnet" network entity type with its icon, type name and engine type 3, and creates
 * subnet objects, each given the next shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfSubnet extends UTTrfNetEntity 
{
	public UTTrfSubnet() 
	{
		m_Category = 23;
		m_Type = 52;

		m_pCategoryStr = "Network Entity";
		m_pTypeStr = "Subnet";

		m_hCategoryIcon = TrafUI.Tools.getImage("images/icon_sub.gif");  
		m_hTypeIcon = m_hCategoryIcon;  

		m_TypeName = "Subnet";

		m_EngineTypeInt = 3;
	} 

public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfSubnet(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
