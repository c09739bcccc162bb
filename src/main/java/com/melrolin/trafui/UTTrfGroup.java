/*
 * Defines the network entity group type, a container with engine type number 8, whose NewObject
 * builds UOTrfGroup objects with the next shared id.
 */
package com.melrolin.trafui;

import javax.swing.ImageIcon;

public class UTTrfGroup extends UObjType
{
  /**
   * Holds two type numbers, 47 and 62, set in the constructor. 47 is the number UTTrfHost uses for
   * m_Type.
   */
  public int[] m_Types = new int[2];
  /**
   * Caption and list labels, set once in the constructor.
   */
  public String m_GrpCaption;
  public String m_Available;
  public String m_Allowed;

  public UTTrfGroup()
  {
    m_Category = 23;
    m_Type = 49;
    m_IsContainer = true;
    m_pCategoryStr = "Network Entity";
    m_pTypeStr = "Group";
    m_hCategoryIcon = new ImageIcon(TrafUI.Tools.getImage("images/group.gif")).getImage();
    m_hTypeIcon = m_hCategoryIcon;
    m_GrpCaption = "Group Network Entities";
    m_Available = "Available Entities:";
    m_Allowed = "Selected Entities:";
    m_hCategoryIcon = new ImageIcon(TrafUI.Tools.getImage("images/group.gif")).getImage();
    m_hTypeIcon = m_hCategoryIcon;
    m_TypeName = "NetGroup";
        m_EngineTypeInt = 0x08;
    m_Types[0] = 47;
    m_Types[1] = 62;
  }
  public UObject NewObject()
  {
    boolean needresv = false;

    UObject pObj = new UOTrfGroup(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needresv);
    }
    return pObj;
  }
}
