/*
 * Defines the "Service" header type under category 21 with order ID 4000, setting only a type
 * icon, and creates its objects, each given the next shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfSuperServ extends UTSuperObj 
{
	public UTTrfSuperServ() 
	{
		m_Category = 21;
		m_Type     = 42;

		m_pCategoryStr = "Service";
		m_pTypeStr     = "Service";    
                
		m_hTypeIcon = TrafUI.Tools.getImage("images/noserv.gif");  

            m_IsHeader = 2L;
	    
	    m_OrderID = 4000;
	} 
	
public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfSuperServ(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
