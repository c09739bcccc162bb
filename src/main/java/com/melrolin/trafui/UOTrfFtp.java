/*
 * Models the FTP service object and moves its data between stores. The constructor names it FTP
 * with start port 21. GetStaticData writes name, service id and ports into a NATIVEAPP record:
 * either a fresh one handed to Trf_SetNextApp, or the one the caller passes. InitObjFromClass
 * copies custom extensions, the standard extension mask and the URL from a UOTrfClass onto a
 * UOTrfSuperServ, and stamps the object with this service id. InitClassFromObj copies them back,
 * but only for an object stamped with the same id, so it has to follow InitObjFromClass.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NATIVEAPP;
import com.melrolin.dbapi.Uvoid;

/**
 * FTP service with default port 21 (20 is its data port).
 */
public class UOTrfFtp extends UOService 
{

   // Construction
   // Second level construction
   public UOTrfFtp ()     {}
   // First level construction
   public UOTrfFtp (UObjType pType)    
   {
      // Pass to base UObject for either NULL construction or created with type
      super(pType);

      // Object Name
      m_pName  = "FTP";

      m_PortStart = 21;
      // Stays 0 until SetSrvID is called; UTTrfFtp.NewObject sets it right after construction.
      m_ServiceID = 0;
   }
   // Overridables
   // Construction
   public void InitObject()    
   {}

   // Persist Id
   public int            	m_ServiceID;   // service id

   // Accessors
   public void SetSrvID(int srvID)  
   { 
      m_ServiceID = srvID; 
      // The service id is also the persistent id; setting one sets both.
      SetPersistentID(srvID);
   }

   public int  GetSrvID()           { return m_ServiceID;}

   // Services specific
   public boolean GetStaticData(Uvoid pData)         
   {
      // A null or empty name writes nothing in either branch and returns false.
      String Name = GetName();

      // Set data that is operative
      if(Name == null || Name.equals("")) 
         return false;

      // Persistency root
      if (pData == null) 
      {
         // With no caller record, a fresh NATIVEAPP is filled and passed to Trf_SetNextApp, whose
         // result is returned.
         NATIVEAPP AppRec = new NATIVEAPP();
         AppRec.setName(Name);
         AppRec.setAppID(GetSrvID());
         // Ports are narrowed to short, so values above 32767 wrap negative; 40000 becomes -25536.
         AppRec.setStartPort((short)GetStartPort());
         AppRec.setStopPort((short)GetStopPort());
         return TrafUI.dbapiObj.Trf_SetNextApp(AppRec);
      }
      else 
      { 
         ((NATIVEAPP)pData).setName(Name);
         ((NATIVEAPP)pData).setAppID(GetSrvID());
         ((NATIVEAPP)pData).setStartPort((short)GetStartPort());
         ((NATIVEAPP)pData).setStopPort((short)GetStopPort());
         // With a caller record, the record is filled in place and nothing is sent to dbapiObj.
         return true;
      }
   }

   /**
    * Loading static data does nothing and always reports success.
    */
   public boolean SetStaticData(Uvoid pData) { return true; }

   /**
    * Dynamic data keeps no state here; both directions return true without touching pData.
    */
   public boolean GetDynamicData(Uvoid pData){return true;}
   public boolean SetDynamicData(Uvoid pData){return true;}

   public void OnSetObj(UContainer container, int nIndex, boolean bFlag)  {}

   public void InitClassFromObj(UOTrfClass pClass, UObject cls)
   {
      if (pClass == null) return;

      // Custom extension
      pClass.SetCustom(false);
      // The class gets the service id even when the extension copy below is skipped.
      pClass.SetServiceID(GetPersistentID());

      // sanity check, when persistent id of object and representation point to different services
      //      we do not need to persist their items
      if (cls == null) return;
      // cls must be a UOTrfSuperServ; any other type throws ClassCastException.
      UOTrfSuperServ srv = (UOTrfSuperServ) cls;

      // Extensions and URL are copied only when the object last recorded this service id, as set
      // by InitObjFromClass.
      if (srv.GetLastServ() != GetSrvID()) return;

      // Extension buffer
      String Canned = pClass.GetCustomExt();
      // The object's custom extension string replaces the class's.
      Canned  = srv. GetCustomExt();

      int size  = srv.GetCustomExtSize();
      pClass.SetCustomExt(Canned);

      // Std Extension mask (return value has ownership)
      int pMask[] = pClass.GetStdExt();
      pMask  = srv.GetStdExt();
      int size2  = srv.GetStdExtSize();
      // The mask is replaced only for a non-zero size, but the size is always copied.
      if (size2 != 0) pClass.SetStdExt(pMask);
      pClass.SetStdExtSize(size2);

      // Some services have local directory information; copy that here
      pClass.SetServPort(0);

      // Url
      Canned = pClass. GetServUrl();
      // The object's local URL becomes the class's service URL, the reverse of InitObjFromClass.
      Canned = srv.GetLocalUrl();
      pClass.SetServUrl(Canned);
   }

   public void InitObjFromClass(UOTrfClass pClass, UObject obj)
   {
      if (pClass == null) return;
      if (obj == null) return;
      // Both arguments must be non-null here; otherwise not even the last-service stamp or the URL
      // is set.
      UOTrfSuperServ srv = (UOTrfSuperServ) obj;

      // Custom extension
      String Canned  = pClass.GetCustomExt();
      String Current = srv.GetCustomExt();
      // Custom extensions are copied only when both class and object have a string.
      if (Current != null && Canned != null)
      {
         // Splits the class string into the object's local extension list, then stores the string
         // itself.
         TrafUI.Tools.ExtractStrings(Canned, srv.GetLocalExtList());
         srv.SetCustomExt(Canned);
         // The size is the string length, e.g. 11 for "*.txt;*.doc".
         srv.SetCustomExtSize(Canned.length());
      }

      // Std Extension mask
      int pMask[]    = pClass.GetStdExt();
      int pCurrent[] = srv.GetStdExt();
      // The standard mask is copied only when both class and object have one.
      if (pMask != null && pCurrent != null)
      {
         int size = pClass.GetStdExtSize();
         srv.SetStdExt(pMask);
         srv.SetStdExtSize(size);
         // The mask is also expanded into the same list from GetLocalExtList that the custom
         // string fills.
         TrafUI.Tools.ExtractStdExt(pMask, size, srv.GetLocalExtList());
      }

      // record the service for comparison of services with extensions
      srv.SetLastServ(GetSrvID());

      // Url
      srv.SetLocalUrl(pClass.GetServUrl());
   }
}
