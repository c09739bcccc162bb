/*
 * Defines the "Time" header type under category 27 with order ID 5000, setting only a type icon,
 * and creates its objects, each given the next shared id and added.
 */
package com.melrolin.trafui;

public class UTTrfSuperTime extends UTSuperObj 
{
	public UTTrfSuperTime() 
	{
		m_Category = 27;
		m_Type     = 46;

		m_pCategoryStr = "Time";
		m_pTypeStr     = "Time";
		m_hTypeIcon = TrafUI.Tools.getImage("images/no_time.gif");  
                
		m_IsHeader = 2L;

	    m_OrderID = 5000;
	} 
public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfSuperTime(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
