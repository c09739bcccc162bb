package com.melrolin.trafui;

import com.melrolin.dbapi.NATIVEAPP;

/**
 * Built-in HTTP service. The constructor creates its one object, marks it undeletable and sets
 * m_CanCreate false.
 */
public class UTTrfHttp extends UObjType
{
  public UVector m_pInListFiles;

  public UTTrfHttp()
  {
    m_Category = 22;
    m_Type = 56;
    m_pCategoryStr = "Service";
    m_pTypeStr = "Standard";
    m_hCategoryIcon = TrafUI.Tools.getImage("images/http.gif");
    m_hTypeIcon = m_hCategoryIcon;    
    UObject pObj = (UOTrfHttp)NewObject();
    TrafUI.mDocument.IsNameUnique(pObj, pObj.GetName());
    pObj.setAddModifyFlag(0);
    if (pObj != null)
      pObj.SetCanDelete( false );
    m_CanCreate = false;
  }
  public UVector GetInExtList()  { return m_pInListFiles; }
  public UObject NewObject()
  {
    UOTrfHttp pObj = new UOTrfHttp(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      AddObject(pObj, false);
      // Service ID 1052 is the app ID that OnLogon looks for in the app list.
      pObj.SetSrvID( 1052 );
    }
    return pObj;
  }

  
  /*********************************************************************************
  // Description:
  //    Called when a user logs into a server; copies the HTTP port
  //    settings from the app list into the HTTP service object.
  // Return Value:
  //    none
  //***********************************************************************************/
  public void OnLogon()
  {
    NATIVEAPP pApp = new NATIVEAPP();
    UOService pServObj = null;
    int[] id = new int[1];
    id[0] = 0;

    if( GetDocument() == null )
      return ;
    // initialize
    pApp = TrafUI.dbapiObj.Trf_GetFirstApp();

    // find HTTP in the App List.
    while( pApp != null )
    {
      // skip apps that are not HTTP
      if( pApp.getAppID() != 1052 )
      {
        pApp = TrafUI.dbapiObj.Trf_GetNextApp();
        continue;
      }

      // Only the first object of this type receives the ports. The loop stops at the first app
      // with ID 1052. If no app has that ID, the ports are left as they were.
      pServObj = (UOTrfHttp)GetFirstObj( id );
      if( pServObj != null )
      {
        pServObj.SetStartPort(  pApp.getStartPort() );
        pServObj.SetStopPort(  pApp.getStopPort() );
        
        pServObj.SetDefaultStartPort(  pApp.getDefaultStartPort() );
        pServObj.SetDefaultStopPort(  pApp.getDefaultStopPort() );
      }
      break;        // got the data
    }     // while there are apps to check
    return ;
  }   // end of onlogon


}
