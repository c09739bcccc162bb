/*
 * Type object for the built-in FTP service. The constructor sets category 22, type 57 and the
 * icons, then creates the single UOTrfFtp through NewObject, which registers it with AddObject and
 * gives it service ID 1051. OnLogon copies current and default ports from the first app-list entry
 * with ID 1051 into the first object of this type.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NATIVEAPP;

/**
 * Built-in FTP service. The constructor creates its one object, marks it undeletable and sets
 * m_CanCreate false.
 */
public class UTTrfFtp extends UObjType
{
  public UTTrfFtp()
  {
    m_Category = 22;
    m_Type = 57;
    m_pCategoryStr = "Service";
    m_pTypeStr = "Standard";
    m_hCategoryIcon = TrafUI.Tools.getImage("images/ftp.gif");
    m_hTypeIcon = m_hCategoryIcon;    
    UObject pObj = (UOTrfFtp)NewObject();
    TrafUI.mDocument.IsNameUnique(pObj, pObj.GetName());
    pObj.setAddModifyFlag(0);
    if (pObj != null)
      pObj.SetCanDelete( false );
    m_CanCreate = false;
  }
  public UObject NewObject()
  {
    UOTrfFtp pObj = new UOTrfFtp(this);
    if (pObj != null)
    {
      // m_uniqueid is static on UObjType and shared by every type, so ids are unique across all
      // object types; it is incremented before use.
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, false);
      // Service ID 1051 is the app ID that OnLogon looks for in the app list.
      pObj.SetSrvID( 1051 );
    }
    return pObj;
  }

  
  /*********************************************************************************
  // Description:
  //    Called when a user logs into a server; copies the FTP port
  //    settings from the app list into the FTP service object.
  // Return Value:
  //    none
  //***********************************************************************************/
  public void OnLogon()
  {
    NATIVEAPP pApp = new NATIVEAPP();
    UOService pServObj = null;
    // One-element array starting at 0, handed to GetFirstObj.
    int[] id = new int[1];
    id[0] = 0;

    // Without a document the app list is not read at all.
    if( GetDocument() == null )
      return ;
    // initialize
    pApp = TrafUI.dbapiObj.Trf_GetFirstApp();

    // find FTP in the App List.
    while( pApp != null )
    {
      // skip apps that are not FTP
      if( pApp.getAppID() != 1051 )
      {
        pApp = TrafUI.dbapiObj.Trf_GetNextApp();
        continue;
      }

      // Only the first object of this type receives the ports. The loop stops at the first app
      // with ID 1051. If no app has that ID, the ports are left as they were.
      pServObj = (UOTrfFtp)GetFirstObj( id );
      if( pServObj != null )
      {
        pServObj.SetStartPort(  pApp.getStartPort() );
        pServObj.SetStopPort(  pApp.getStopPort() );
        
        // Default ports are copied too, not only the current ones.
        pServObj.SetDefaultStartPort(  pApp.getDefaultStartPort() );
        pServObj.SetDefaultStopPort(  pApp.getDefaultStopPort() );
      }
      break;        // got the data
    }     // while there are apps to check
    return ;
  }   // end of onlogon


}
