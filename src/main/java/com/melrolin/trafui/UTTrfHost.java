/*
 * Defines the host network entity type, with engine type number 2 and the sendrecv icon. NewObject
 * builds UOTrfHost objects with the next shared id.
 */
package com.melrolin.trafui;

public class UTTrfHost extends UTTrfNetEntity
{
  public UTTrfHost()
  {
    m_Category = 23;
    m_Type = 47;
    m_pCategoryStr = "Network Entity";
    m_pTypeStr = "Host";
    m_hCategoryIcon = TrafUI.Tools.getImage("images/sendrecv.gif");
    m_hTypeIcon = m_hCategoryIcon;
    m_TypeName = "Host";
    m_EngineTypeInt = 0x02;
  }
  public UObject NewObject()
  {
    UObject pObj = new UOTrfHost(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, false);
    }
    return pObj;
  }
}
