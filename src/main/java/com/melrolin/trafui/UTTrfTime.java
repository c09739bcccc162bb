/*
 * Defines the "Time Slot" type under category 26 with its icon, and creates time objects, each
 * given the next shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfTime extends UObjType 
{
    public UTTrfTime() 
    {
        m_Category = 26;
        m_Type = 45;
        m_pCategoryStr = "Time";
        m_pTypeStr = "Time Slot";
        
        m_hCategoryIcon = TrafUI.Tools.getImage("images/some_time.gif");  
        m_hTypeIcon = m_hCategoryIcon;
    } 
    
public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfTime(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
