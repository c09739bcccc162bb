/*
 * Defines the any-public-host network entity type, with engine type number -2, which builds its
 * one built-in object during construction.
 */
package com.melrolin.trafui;

public class UTTrfAnyPubHost extends UTTrfNetEntity
{
  public UTTrfAnyPubHost()
  {
    m_Category = 23;
    m_Type = 51;
    m_hCategoryIcon = TrafUI.Tools.getImage("images/anyprivate.gif");
    m_hTypeIcon = m_hCategoryIcon;
    // The object made here is marked special and single, checked against the document for a unique
    // name, and has its add/modify flag set to 0.
    UObject pObj = NewObject();
        if (pObj != null)
        {
          pObj.MakeSpecial();
          pObj.MakeSingle();
        }
        TrafUI.mDocument.IsNameUnique(pObj, pObj.GetName());
        pObj.setAddModifyFlag(0);
        m_EngineTypeInt = -2;
  }
  public boolean WillAccept(String psz)
  {
    // Null returns false, and only the first character of psz is compared.
    if (psz == null) return false;
    if (m_EngineTypeID == psz.charAt(0))
      return true;
    else
      return false;
  }
  public UObject NewObject()
  {
    UObject pObj = new UOTrfAnyPubHost(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, false);
    }
    return pObj;
  }
}
