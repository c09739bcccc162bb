package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

/**
 *  Service object for 'ANY' service.
 */
public class UOTrfAnyService extends UOService {

  public UOTrfAnyService() {
  }

  /**
   *  Inited constructor.
   */
  public UOTrfAnyService(UObjType type) {
    super(type);

    // persistent ID -1 marks the "any service" object
    SetPersistentID(-1);
  }

  public void InitObject() {
  }

  /**
   *  Special case.
   */
  public void InitClassFromObj(UOTrfClass pTClass, UObject pObj) 
  {
    // A null class is ignored. Otherwise the class becomes a non-custom service of type 0, and its
    // service ID is this object's persistent ID, -1.
    if (pTClass == null) {
      return;
    }

    pTClass.SetCustom(false);
    pTClass.SetServiceID(GetPersistentID());
    pTClass.SetServiceType(0);
  }
  
  /**
   *  This is different because it always returns 1.  
   *  In effect, any service is equal to the engine's "ANY" service.
   */
  public int IsEqualEngineObj(Uvoid pStruct) {
    return 1;
  }

  public boolean GetEngineVitalData(Uvoid pStruct, int iDataType)
  {
    return true;
  }
 
  public void OnSetObj(UContainer pOwner, int iObjType, boolean bEnable) {
  }
}
