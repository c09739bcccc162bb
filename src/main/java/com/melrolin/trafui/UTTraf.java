package com.melrolin.trafui;

import java.awt.Image;

/**
 * Rule type with order ID 1000; each new rule contains one object of every other super type.
 */
public class UTTraf extends UObjType
{
Image		m_hInIcon; //inbound icon
Image		m_hOutIcon; //outbound icon
Image		m_hInMeasureIcon; //inbound measure event icon
Image		m_hOutMeasureIcon; //outbound measure event icon
Image		m_hInDisIcon; //inbound disabled icon
Image		m_hOutDisIcon; //outbound disabled icon
Image       m_hBothPrivate; //inbound and outbound on private icon
Image       m_hBothPublic; //inbound and outbound on public icon

Image		m_hBWidthIcon; //bandwidth events not defined icon
Image		m_hNotifyIcon; //notification not defined icon
Image		m_hBadTimeIcon; //bad time overlap icon
Image		m_hOKIcon; //ok icon
Image		m_hOKDisabledIcon; //ok but there are no interfaces
Image		m_hOKMeasureIcon; //ok and there are measured events


public 				UTTraf()
{
	m_Category                   = 20;//TRAFFIC;
	m_Type                       = 41;//TYPE_TRAF;
	m_IsContainer                = true;
	m_IsHeader                   = 2;//SUPERTYPE;
	m_pFilter                    = new UContainer();
	m_OrderID                    = 1000;

    m_pCategoryStr = "Rule";
    m_pTypeStr = "Rule";

	m_hInIcon = TrafUI.Tools.getImage("images/inbound.gif");
	m_hOutIcon = TrafUI.Tools.getImage("images/outbnd.gif");
	m_hInMeasureIcon = TrafUI.Tools.getImage("images/inmesure.gif");
	m_hOutMeasureIcon = TrafUI.Tools.getImage("images/outmsure.gif");
	m_hInDisIcon = TrafUI.Tools.getImage("images/indisabl.gif");
	m_hOutDisIcon = TrafUI.Tools.getImage("images/outdsabl.gif");
	m_hBothPrivate = TrafUI.Tools.getImage("images/both_pri.gif");
	m_hBothPublic = TrafUI.Tools.getImage("images/both_pub.gif");

	m_hBWidthIcon = TrafUI.Tools.getImage("images/no_bwidt.gif");
	m_hNotifyIcon = TrafUI.Tools.getImage("images/notify.gif");
	m_hBadTimeIcon = TrafUI.Tools.getImage("images/time_ovr.gif");
	m_hOKIcon = TrafUI.Tools.getImage("images/ok.gif");
	m_hOKDisabledIcon = TrafUI.Tools.getImage("images/ok_disable.gif");
	m_hOKMeasureIcon = TrafUI.Tools.getImage("images/ok_msr.gif");
}

public UObject NewObject(){ return NewObject(true);}

/**
 * Returns null without a document. Each rule gets the next global unique ID and is added before
 * its children are built.
 */
public UObject 			NewObject(boolean sync)
{
	UOTraf		pObj;
    int			i = 0;

    if (m_pDoc == null)
        return null;
    pObj = new UOTraf(this);
    pObj.setID(++UObjType.m_uniqueid);
    AddObject(pObj, sync);

    pObj.SetColumn(i++);

    UObjType pType = null;

    // add a new object of every other super type to the rule
    pType = m_pDoc.GetFirstType(-2);//ANYCATEGORY);
    // This loop walks the document's shared type search, so any search in progress there is reset.
    // The rule's own type is skipped.
    while (pType != null)
        {
            if (pType.IsHeader() == 2)//SUPERTYPE)
                if (pType.GetType() != GetType())
                    {
                        pObj.AddObject(pType.NewObject());
                    }
            pType = m_pDoc.GetNextType();
        }
    return pObj;
}

/**
 * Type 0 picks the inbound or outbound icon by Index 0 or 1. -1 and -2 give the both-direction
 * icons, and -10 and -11 give warnings. 10–12 and 20–23 give the disabled OK icon when there are
 * no interfaces, and the measured OK icon when any interface entry is a UOTrfMonitor. Every other
 * combination falls back to the notify icon.
 */
public Image		GetIcon(UOTraf Traf, int Type, int Index)
{
    boolean				HasMeasured = false;
    UObject				Obj;
    UContainer 			ifaces = Traf.m_IfaceList;
    int 				Size = ifaces.GetSize();
    int					i;

    // The first entry is fetched with GetFirstObj(0) and later ones with GetNextObj(i); the scan
    // stops at the first monitor.
    for (i=0;i<ifaces.GetSize();i++)
        {
            if (i == 0)
                Obj=ifaces.GetFirstObj(0);
            else
                Obj=ifaces.GetNextObj(i);
            if (Obj instanceof UOTrfMonitor)
                {
                    HasMeasured = true;
                    break;
                }
        }

    switch(Type)
        {
        case 0 :
            if (Index == 0)
                return m_hInIcon;
            else
                if (Index == 1)
                    return m_hOutIcon;
            break;
        case -1 : //public
            return m_hBothPublic;
        case -2 : //private
            return m_hBothPrivate;

        case -10 : //bandwidth undefined
            return m_hBWidthIcon;

        case -11 : //bad time overlap
            return m_hBadTimeIcon;

        case 10 :
        case 11 :
        case 12 :
        case 20 :
        case 21 :
        case 22 :
        case 23 :
            if (Size > 0)
                {
                    if (HasMeasured)
                        return m_hOKMeasureIcon;
                    else
                        return m_hOKIcon;
            }
            else
                return m_hOKDisabledIcon;

        default :
            break;
        }

    return m_hNotifyIcon;
}
}
