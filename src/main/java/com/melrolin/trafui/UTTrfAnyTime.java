/*
 * Defines the any-time type, whose constructor builds one special, single UOTrfAnyTime object
 * named AnyTime through NewObject.
 */
package com.melrolin.trafui;

public class UTTrfAnyTime extends UObjType
{
  public UTTrfAnyTime()
  {
    m_Category = 26;
    m_Type = 53;
    m_hCategoryIcon = TrafUI.Tools.getImage("images/any_time.gif");
    m_hTypeIcon = m_hCategoryIcon;
    UObject pObj = NewObject();
    if (pObj != null)
    {
      pObj.MakeSpecial();
      pObj.MakeSingle();
      pObj.SetName("AnyTime");
    }
    // The check runs after SetName so it sees AnyTime, and then the add/modify flag is reset to 0.
    TrafUI.mDocument.IsNameUnique(pObj, pObj.GetName());
    pObj.setAddModifyFlag(0);
  }
  public UObject NewObject()
  {
    UObject pObj = new UOTrfAnyTime(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, false);
    }
    return pObj;
  }
}
