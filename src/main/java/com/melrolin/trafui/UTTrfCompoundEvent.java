/*
 * Defines the compound event type, cleaned up on logon, whose NewObject builds a
 * UOTrfCompoundEvent, gives it the next shared id and adds it.
 */
package com.melrolin.trafui;

class UTTrfCompoundEvent extends UObjType
{
  public UTTrfCompoundEvent()
  {
    m_Category = 38;
    m_Type = 72;
    m_pCategoryStr = "Event";
    m_pTypeStr = "Compound";
    SetCleanUpOnLogon(true);
  }

  public UObject NewObject()
  {
    boolean needsvs = false;

    UObject pObj = new UOTrfCompoundEvent(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needsvs);
    }
    return pObj;
  }

}
