/*
 * Defines the any-private-host network entity type, with engine type number -3, which creates its
 * one built-in object while it is being constructed.
 */
package com.melrolin.trafui;

public class UTTrfAnyPrivHost extends UTTrfNetEntity
{
  public UTTrfAnyPrivHost()
  {
    m_Category = 23;
    m_Type = 50;
    m_hCategoryIcon = TrafUI.Tools.getImage("images/anyprivate.gif");
    m_hTypeIcon = m_hCategoryIcon;
    // The built-in object is marked special and single, checked for a unique name, and has its
    // add/modify flag reset to 0.
    UObject pObj = NewObject();
    if (pObj != null)
    {
      pObj.MakeSpecial();
      pObj.MakeSingle();
    }
    TrafUI.mDocument.IsNameUnique(pObj, pObj.GetName());
    pObj.setAddModifyFlag(0);
    m_EngineTypeInt = -3;
  }
  public boolean WillAccept(String psz)
  {
    // Null gives false, and otherwise only the first character is compared with m_EngineTypeID.
    if (psz == null) return false;
    if (m_EngineTypeID == psz.charAt(0))
      return true;
    else
      return false;
  }
  public UObject NewObject()
  {
      UObject pObj = new UOTrfAnyPrivHost(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, false);
    }
    return pObj;
  }
}
