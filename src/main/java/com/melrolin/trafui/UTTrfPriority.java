/*
 * Defines the "Priority" header type with order ID 7000 and holds one icon per priority level,
 * which callers read through the getters. The no-priority icon is the same image as the type and
 * category icon. Objects are created with the next shared id and added to this type.
 */
package com.melrolin.trafui;

import java.awt.Image;

public class UTTrfPriority extends UObjType 
{
    /**
     * Per-level icons, each loaded once in the constructor and returned unchanged by its matching
     * getter below.
     */
    public Image m_hTypeIconNoPriority;
    public Image m_hTypeIconHonorIP;
    public Image m_hTypeIconLow;
    public Image m_hTypeIconMedium;
    public Image m_hTypeIconHigh;

    public UTTrfPriority() 
    {
            m_Category = 29;
            m_Type = 58;

            m_IsHeader = 2L;

            m_OrderID = 7000;

            m_pCategoryStr = "Priority";
            m_pTypeStr = "Priority";

            m_hCategoryIcon = TrafUI.Tools.getImage("images/PriorNone.gif");
            m_hTypeIcon = m_hCategoryIcon;
            // Reuses the category image instead of loading the no-priority icon a second time.
            m_hTypeIconNoPriority = m_hTypeIcon;
            m_hTypeIconHonorIP = TrafUI.Tools.getImage("images/PriorIP.gif");
            m_hTypeIconLow = TrafUI.Tools.getImage("images/PriorLow.gif");
            m_hTypeIconMedium = TrafUI.Tools.getImage("images/PriorMed.gif");
            m_hTypeIconHigh = TrafUI.Tools.getImage("images/PriorHig.gif");

    } 
    
    public Image  GetIconNoPriority()
    {
        return m_hTypeIconNoPriority;
    }
    
    public Image  GetIconHonorIP()
    {
        return m_hTypeIconHonorIP;
    }

    public Image  GetIconLow()
    {
        return m_hTypeIconLow;
    }

    public Image  GetIconMedium()
    {
        return m_hTypeIconMedium;
    }

    public Image  GetIconHigh()
    {
        return m_hTypeIconHigh;
    }

    public UObject NewObject()
    {
        UObject pObj = new UOTrfPriority(this);

        if (pObj != null)
        {
            pObj.setID(++UObjType.m_uniqueid);

            AddObject(pObj, false);
        }

        return pObj;
    }
}
