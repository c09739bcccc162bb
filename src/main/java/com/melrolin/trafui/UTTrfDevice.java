/*
 * Defines the device type, a container cleaned up on logon, with child mask 36 and own mask 2.
 * NewObject creates UOTrfDevice objects with the next shared id.
 */
package com.melrolin.trafui;

public class UTTrfDevice extends UObjType
{
  public UTTrfDevice()
  {
    m_Category = 44;
    m_Type = 91;
    m_IsContainer = true;
    m_pCategoryStr = "Device";
    m_pTypeStr = "Device";
    SetChildMask(36);
    SetMyselfMask(2);
    SetCleanUpOnLogon(true);
  }
  public UObject NewObject()
  {
    boolean needresv = false;

    UObject pObj = new UOTrfDevice(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needresv);
    }
    return pObj;
  }
}
