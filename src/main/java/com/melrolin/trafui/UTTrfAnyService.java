/*
 * Defines the any-service type: constructing it creates one special, single UOTrfAnyService object
 * named AnyService, and WillAccept takes any string.
 */
package com.melrolin.trafui;

public class UTTrfAnyService extends UObjType
{
  public UTTrfAnyService()
  {
    m_Category = 22;
    m_Type = 37;
    m_hCategoryIcon = TrafUI.Tools.getImage("images/anyservice.gif");
    m_hTypeIcon = m_hCategoryIcon;
    UOService pObj = (UOService)NewObject();
    if (pObj != null)
    {
      pObj.MakeSpecial();
      pObj.MakeSingle();
      pObj.SetName("AnyService");
    }
    // The uniqueness check runs after SetName, so it sees the name AnyService.
    TrafUI.mDocument.IsNameUnique(pObj, pObj.GetName());
    pObj.setAddModifyFlag(0);
  }
  public UObject NewObject()
  {
    UObject pObj = new UOTrfAnyService(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, false);
    }
    return pObj;
  }
  public boolean WillAccept(String psz) {  return true; }
}
