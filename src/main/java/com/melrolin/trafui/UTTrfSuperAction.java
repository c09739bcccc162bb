/*
 * Defines the "Actions" header type with order ID 9000 and a pair of icons, defined and undefined,
 * read through the getters. Objects are created with the next shared id and added to this type.
 */
package com.melrolin.trafui;

import java.awt.Image;

public class UTTrfSuperAction extends UObjType 
{
    /**
     * Set only in the constructor and never reassigned, since both are private.
     */
    private Image             m_hIconDefined;
    private Image             m_hIconUndefined; 
    
    public UTTrfSuperAction()
    {
        m_Category = 41;
        m_Type = 78;

        m_IsHeader = 2L;

        m_pCategoryStr = "Actions";
        m_pTypeStr = "Actions";

        m_hCategoryIcon = TrafUI.Tools.getImage("images/action_d.gif");
        m_hTypeIcon = m_hCategoryIcon;
        // The defined icon is the category image itself; only the undefined icon is loaded
        // separately.
        m_hIconDefined = m_hCategoryIcon;
        m_hIconUndefined = TrafUI.Tools.getImage("images/action_ud.gif");

        m_OrderID = 9000;
    } 

    public UObject NewObject()
    {
        UObject	pObj;
 
        pObj = new UOTrfSuperAction(this);
 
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
