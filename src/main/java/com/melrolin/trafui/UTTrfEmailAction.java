/*
 * Defines the email action type on top of UTTrfBaseAction, whose constructor runs first. NewObject
 * builds UOTrfEmailAction objects with the next shared id.
 */
package com.melrolin.trafui;

public class UTTrfEmailAction extends UTTrfBaseAction
{

  public UTTrfEmailAction()
  {
    m_Category = 39;
    m_Type = 83;
    m_pCategoryStr = "Action";
    m_pTypeStr = "Email";
  }

  public UObject NewObject()
  {
    boolean needsvs = false;

    UObject pObj = new UOTrfEmailAction(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needsvs);
    }
    return pObj;
  }
}
