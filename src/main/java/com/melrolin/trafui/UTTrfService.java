/*
 * Defines the service type, with m_CanCreate off, and rebuilds its objects at each logon from the
 * application list in TrafUI.dbapiObj. OnLogon first deletes every existing service through the
 * document, then builds one non-deletable service per application, except IDs 1051 and 1052. One
 * NewObject overload copies its values from an application record, the other takes them as
 * arguments; both assign the next shared id and add the object to this type.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NATIVEAPP;

import java.awt.Image;

import javax.swing.ImageIcon;

public class UTTrfService extends UObjType 
{
	public UTTrfService() 
	{
	    m_CanCreate = false;
	    
	    m_Category = 22;
		m_Type = 54;

		m_pCategoryStr = "Service";
		m_pTypeStr = "Standard";
		
		m_hCategoryIcon = TrafUI.Tools.getImage("images/custom.gif");
		m_hTypeIcon = m_hCategoryIcon;
	} 

	public void OnLogon()
	{
        UOTrfService pService; 
        UShellDoc doc;

        // Without a document nothing can be deleted, so the whole logon step is skipped.
        doc = GetDocument();
        if (doc == null)
            return;

        // One-element array passed to both GetFirstObj and GetNextObj, so the calls can share and
        // update the iteration state; it starts at 0.
        int[] iDirty = new int[1];
        iDirty[0] = 0;
        UObject pObj = GetFirstObj(iDirty);
        while (pObj != null)
        {
            doc.DeleteObject(pObj);
            pObj = GetNextObj(iDirty);
        }
        // Trf_GetFirstApp and Trf_GetNextApp walk the records in turn; a null return ends the
        // walk.
        NATIVEAPP pNative = TrafUI.dbapiObj.Trf_GetFirstApp();
        while (pNative != null)
        {
            // apps 1051 and 1052 get no service object
            boolean b = ((pNative.getAppID() == 1051) || (pNative.getAppID() == 1052) );
            if (!b) 
            {
                // NewObject(NATIVEAPP) already adds the service to this type, so no further
                // AddObject call follows.
                pService = (UOTrfService) NewObject(pNative);
                pService.setAddModifyFlag(0);
                if (pService != null)
                    pService.SetCanDelete(false);
            }

            pNative = TrafUI.dbapiObj.Trf_GetNextApp();
        }
	}
	
	/**
	 * Returns null for a null record; otherwise copies the record's name, ID, current and default
	 * start and stop ports, editability and icon into a new service.
	 */
	public UObject NewObject(NATIVEAPP pNative)
	{
		UOTrfService pService; 
		if (pNative == null)
		    return null;
		
		pService = new UOTrfService(this);
		if (pService != null)
		{
		    pService.SetName(pNative.getName());
		    pService.SetSrvID(pNative.getAppID());
		    pService.setID(++UObjType.m_uniqueid);
		    pService.SetStartPort(pNative.getStartPort());
		    pService.SetStopPort(pNative.getStopPort());
		    pService.SetDefaultStartPort(pNative.getDefaultStartPort());
		    pService.SetDefaultStopPort(pNative.getDefaultStopPort());
		    // Any positive flag counts as editable; zero or a negative value does not.
		    if (pNative.getIsEditable() > 0)
		        pService.SetEditable(true);
		    else
		        pService.SetEditable(false);
		    
                    pNative.getName();
                    pNative.getIcon();
		    
		    Image hIcon;
		    
		    // The text "null", in any letter case, means no icon. Any other value is loaded as a
		    // path, and if that fails SetIcon is skipped.
		    if( pNative.getIcon().equalsIgnoreCase("null") )
		    {
		    	hIcon = null;
		    }
		    else
		    {
		    	Image appImage = TrafUI.Tools.getImage( pNative.getIcon() );
		    	if( appImage == null )
		    		hIcon = null;
		    	else
		    	    hIcon = new ImageIcon( appImage ).getImage();
		    }
 
		    if (hIcon != null)
		        pService.SetIcon(hIcon);
		    
		    AddObject(pService, false);
		}
		
		return pService;
	}
	
	/**
	 * Builds a service from explicit values: name, service ID, icon path and default priority.
	 * Ports and editability are not set here.
	 */
	public UObject NewObject(String cName, int iID, String pIcon, int Priority) 
	{
		UOTrfService pServ; 
		
		pServ = new UOTrfService(this);
		if (pServ != null)
		{
		    pServ.SetName(cName);
		    pServ.SetSrvID(iID);

		    Image hIcon = new ImageIcon(pIcon).getImage();
		    if (hIcon != null)
		        pServ.SetIcon(hIcon);
		    pServ.SetDefaultPriority(Priority);
		    
		    pServ.setID(++UObjType.m_uniqueid);
		    
		    AddObject(pServ, false);
		}
		
		return pServ;
	}

	public boolean WillAccept(String buf)
	{
	    if (buf == null)
	        return false;
	    if (buf.indexOf('=') == -1)
	        return false;
	    
	    return false;
	}
}
