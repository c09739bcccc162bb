/*
 * Defines the committed-bandwidth action type. The base constructor has already set category 39
 * and clean-up on logon, and NewObject builds UOTrfCommittedBWidthAction objects.
 */
package com.melrolin.trafui;

public class UTTrfCommittedBWidthAction extends UTTrfBaseAction
{

  public UTTrfCommittedBWidthAction()
  {
    m_Category = 39;
    m_Type = 104;
    m_pCategoryStr = "Action";
    m_pTypeStr = "Committed BW:";
  }

  public UObject NewObject()
  {
    boolean needsvs = false;

    UObject pObj = new UOTrfCommittedBWidthAction(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needsvs);
    }
    return pObj;
  }

}
