/*
 * Defines the admission object type: the constructor sets its category, type, header and order
 * numbers, labels and icons, and NewObject makes a UOTrfAdmission tied to this type, gives it the
 * next id from the shared counter and adds it to the type's objects.
 */
package com.melrolin.trafui;

import java.awt.Image;

import javax.swing.ImageIcon;

public class UTTrfAdmission extends UObjType
{
  public Image	m_hCategoryIcon;
  public Image	m_hTypeIcon;

  /**
   * The none icon is the same Image as the category icon, while hard and soft are loaded from
   * their own files.
   */
  public Image m_hTypeIconNone, m_hTypeIconHard, m_hTypeIconSoft;

  public UTTrfAdmission()
  {
    m_Category = 30;
    m_Type = 59;
    m_IsHeader = 2L;
    m_OrderID = 8000;
    m_pCategoryStr = "Admission Control";
    m_pTypeStr = "Admission";
    m_hCategoryIcon = new ImageIcon(TrafUI.Tools.getImage("images/nevEnf.gif")).getImage();
    m_hTypeIcon = m_hCategoryIcon;
    m_hTypeIconNone = m_hTypeIcon;
    m_hTypeIconHard = new ImageIcon(TrafUI.Tools.getImage("images/icon_alw.gif")).getImage();
    m_hTypeIconSoft = new ImageIcon(TrafUI.Tools.getImage("images/icon_thr.gif")).getImage();
  }
  public Image GetIconNone()
  {
    return m_hTypeIconNone;
  }
  public Image GetIconHard()
  {
    return m_hTypeIconHard;
  }
  public Image GetIconSoft()
  {
    return m_hTypeIconSoft;
  }
  public UObject NewObject()
  {
    boolean needsvies = false;

    UObject pObj = new UOTrfAdmission(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needsvies);
    }
    return pObj;
  }
}
