/*
 * Defines the command action type on top of UTTrfBaseAction, whose constructor runs first.
 * NewObject builds UOTrfExecuteAction objects with the next shared id.
 */
package com.melrolin.trafui;

public class UTTrfExecuteAction extends UTTrfBaseAction
{

  public UTTrfExecuteAction()
  {
    m_Category = 39;
    m_Type = 75;
    m_pCategoryStr = "Action";
    m_pTypeStr = "Command";
  }

  public UObject NewObject()
  {
    boolean needsvs = false;

    UObject pObj = new UOTrfExecuteAction(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needsvs);
    }
    return pObj;
  }
}
