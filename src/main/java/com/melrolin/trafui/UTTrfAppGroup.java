/*
 * Defines the service group type, a container type whose NewObject creates UOTrfAppGroup objects
 * with the next shared id.
 */
package com.melrolin.trafui;

public class UTTrfAppGroup extends UObjType
{
  /**
   * Text for the group caption and for the available and selected lists, set once in the
   * constructor.
   */
  public String m_GrpCaption;
  public String m_Available;
  public String m_Allowed;

  public UTTrfAppGroup()
  {
    m_Category = 22;
    m_Type = 68;
    m_IsContainer = true;
    m_pCategoryStr = "Service";
    m_pTypeStr = "Group";
    m_hCategoryIcon = TrafUI.Tools.getImage("images/app_grou.gif");
    m_hTypeIcon = m_hCategoryIcon;
    m_GrpCaption = "Group Services";
    m_Available = "Available Services:";
    m_Allowed = "Selected Services:";
        m_TypeName = "Group";
  }
  public UObject NewObject()
  {
    boolean needresv = false;

    UObject pObj = new UOTrfAppGroup(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needresv);
    }
    return pObj;
  }
}
