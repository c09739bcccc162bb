/*
 * Defines the interface type, cleaned up on logon, with child mask 32 and own mask 4. NewObject
 * builds UOTrfInterface objects with the next shared id.
 */
package com.melrolin.trafui;

public class UTTrfInterface extends UObjType
{
  public UTTrfInterface()
  {
    m_Category = 44;
    m_Type = 89;
    m_pCategoryStr = "Interface";
    m_pTypeStr = "Interface";
    m_TypeName = "Interface";
    SetChildMask(32);
    SetMyselfMask(4);
        SetCleanUpOnLogon(true);
  }
  public UObject NewObject()
  {
    boolean needresv = false;

    UObject pObj = new UOTrfInterface(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needresv);
    }
    return pObj;
  }
}
