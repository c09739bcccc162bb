/*
 * Defines a bandwidth header type with order ID 6000 and a pair of icons, defined and undefined,
 * that callers read through the getters. Objects are created with the next shared id and added to
 * this type.
 */
package com.melrolin.trafui;

import java.awt.Image;

public class UTTrfReserveProvision extends UObjType 
{
    /**
     * Set only in the constructor and never reassigned, since both are private and no setter
     * exists.
     */
    private Image             m_hIconDefined;
    private Image             m_hIconUndefined; 
    
    public UTTrfReserveProvision() 
    {
        m_Category = 43; 
        m_Type = 88;

        m_IsHeader = 2L;

        m_OrderID = 6000;

        m_hCategoryIcon = TrafUI.Tools.getImage("images/bwidth.gif");
        m_hTypeIcon = m_hCategoryIcon;
        // The defined icon is the category image itself; only the undefined icon is loaded on its
        // own.
        m_hIconDefined = m_hCategoryIcon;
        m_hIconUndefined = TrafUI.Tools.getImage("images/no_bwidt.gif");

        if (m_pCategoryStr != null) 
        {
            m_pCategoryStr = "Bandwidth";
        }
        
        if (m_pTypeStr != null)
        {
            m_pTypeStr = "Bandwidth";
        }
        
    } 

    public UObject NewObject()
    {
        UObject	pObj;

        pObj = new UOTrfReserveProvision(this);

        if (pObj != null)
        {
                pObj.setID(++UObjType.m_uniqueid);
                AddObject(pObj, false);
        }

        return pObj;
    }

    public Image GetIconDefined()
    {
        return m_hIconDefined;
    }
    
    public Image GetIconUndefined()
    {
        return m_hIconUndefined;
    }
}
