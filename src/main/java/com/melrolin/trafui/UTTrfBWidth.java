/*
 * Defines the bandwidth object type: the constructor sets its category, type, header and order
 * numbers and labels, and loads the category icon plus nine level icons. Each is wrapped in an
 * ImageIcon, which waits for the image to load before getImage hands it back. The getters return
 * those icons one field each, and NewObject makes a UOTrfBWidth tied to this type and adds it.
 */
package com.melrolin.trafui;

import java.awt.Image;

import javax.swing.ImageIcon;

public class UTTrfBWidth extends UObjType
{
  /**
   * There is one icon per level: Zero, One through Seven, and Hundred. Zero comes from the same
   * file as the category icon but is loaded as a separate Image.
   */
  public Image m_hTypeIconZero;
  public Image m_hTypeIconOne;
  public Image m_hTypeIconTwo;
  public Image m_hTypeIconThree;
  public Image m_hTypeIconFour;
  public Image m_hTypeIconFive;
  public Image m_hTypeIconSix;
  public Image m_hTypeIconSeven;
  public Image m_hTypeIconHundred;

  public UTTrfBWidth()
  {
    m_Category = 28;
    m_Type = 55;
    m_IsHeader = 2L;
    m_OrderID = 6000;
    m_pCategoryStr = "Bandwidth";
    m_pTypeStr = "Bandwidth";
    m_hCategoryIcon = new ImageIcon(TrafUI.Tools.getImage("images/bwidth_z.gif")).getImage();
    m_hTypeIcon = m_hCategoryIcon;
    m_hTypeIconZero = new ImageIcon(TrafUI.Tools.getImage("images/bwidth_z.gif")).getImage();
    m_hTypeIconOne = new ImageIcon(TrafUI.Tools.getImage("images/bwidth_o.gif")).getImage();
    m_hTypeIconTwo = new ImageIcon(TrafUI.Tools.getImage("images/bwidth_t.gif")).getImage();
    m_hTypeIconThree = new ImageIcon(TrafUI.Tools.getImage("images/bw3.gif")).getImage();
    m_hTypeIconFour = new ImageIcon(TrafUI.Tools.getImage("images/bwidth_f.gif")).getImage();
    m_hTypeIconFive = new ImageIcon(TrafUI.Tools.getImage("images/BW5.gif")).getImage();
    m_hTypeIconSix = new ImageIcon(TrafUI.Tools.getImage("images/bwidth_s.gif")).getImage();
    m_hTypeIconSeven = new ImageIcon(TrafUI.Tools.getImage("images/BW7.gif")).getImage();
    m_hTypeIconHundred = new ImageIcon(TrafUI.Tools.getImage("images/bwidth_h.gif")).getImage();
  }
  public Image GetIconZero()
  {
    return m_hTypeIconZero;
  }
  public Image GetIconOne()
  {
    return m_hTypeIconOne;
  }
  public Image GetIconTwo()
  {
    return m_hTypeIconTwo;
  }
  public Image GetIconThree()
  {
    return m_hTypeIconThree;
  }
  public Image GetIconFour()
  {
    return m_hTypeIconFour;
  }
  public Image GetIconFive()
  {
    return m_hTypeIconFive;
  }
  public Image GetIconSix()
  {
    return m_hTypeIconSix;
  }
  public Image GetIconSeven()
  {
    return m_hTypeIconSeven;
  }
  public Image GetIconHundred()
  {
    return m_hTypeIconHundred;
  }
  /**
   * The object takes the next id from the counter shared with the other types' NewObject methods
   * before it is added.
   */
  public UObject NewObject()
  {
    boolean needresv = false;

    UObject pObj = new UOTrfBWidth(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, needresv);
    }
    return pObj;
  }
}
