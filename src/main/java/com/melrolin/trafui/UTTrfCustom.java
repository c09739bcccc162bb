/*
 * Defines the custom service type with its icon. NewObject builds a UOTrfCustom with the next
 * shared id, and WillAccept returns true for any string, null included.
 */
package com.melrolin.trafui;

public class UTTrfCustom extends UObjType
{
  public UTTrfCustom()
  {
    m_Category = 22;
    m_Type = 43;
    m_pCategoryStr = "Service";
    m_pTypeStr = "Custom";
    m_hCategoryIcon = TrafUI.Tools.getImage("images/custom.gif");
    m_hTypeIcon = m_hCategoryIcon;
  }

  public UObject NewObject()
  {
    UObject pObj = new UOTrfCustom(this);
    if (pObj != null)
    {
        UObjType.m_uniqueid += 1;
        pObj.setID(UObjType.m_uniqueid);
        AddObject(pObj, false);
    }
    return pObj;
  }

  public boolean WillAccept(String psz) { return true; }

}
