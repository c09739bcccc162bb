/*
 * Defines the limited-bandwidth action type. The base constructor sets category 39 and clean-up on
 * logon first, and NewObject builds UOTrfLimitedBWidthAction objects.
 */
package com.melrolin.trafui;

public class UTTrfLimitedBWidthAction extends UTTrfBaseAction
{

  public UTTrfLimitedBWidthAction()
  {
    m_Category = 39;
    m_Type = 105;
    m_pCategoryStr = "Action";
    m_pTypeStr = "Limited BW:";
  }

  public UObject NewObject()
  {
    boolean needsvs = false;

    UObject pObj = new UOTrfLimitedBWidthAction(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needsvs);
    }
    return pObj;
  }

}
