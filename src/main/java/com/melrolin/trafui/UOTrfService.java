/*
 * Extends UOService with a numeric service id that is also stored as the persistent id, and writes
 * the service to NATIVEAPP records. GetStaticData fills the caller's record or, when given null,
 * builds a record and passes it to Trf_SetNextApp. InitClassFromObj marks a class as non-custom
 * and ties it to this service's persistent id.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NATIVEAPP;
import com.melrolin.dbapi.Uvoid;

public class UOTrfService extends UOService
{
    public int     m_ServiceID;

    public UOTrfService()
    {
        super();
    }

    public UOTrfService(UObjType uot)
    {
        super(uot);
        m_ServiceID = 0;
    }

    public void InitObject()
    {
        return;
    }

    public void SetSrvID(int serviceID)
    {
        m_ServiceID = serviceID;
        // Keeps the persistent id in step with the service id, which InitClassFromObj later passes
        // to the class.
        SetPersistentID(m_ServiceID);
    }

    public int GetSrvID()
    {
        return (m_ServiceID);
    }

    public boolean GetEngineVitalData(Uvoid itemObj, int Type)
    {
        return true;
    }

    public boolean SetEngineVitalData(Uvoid itemObj)
    {
        return true;
    }

    public int IsEqualEngineObj(Uvoid itemObj)
    {
        return 0;
    }

    public void OnSetObj(UContainer container, int iQualifier, boolean bautoDelete)
    {
        return;
    }

    public void InitClassFromObj(UOTrfClass class_ob, UObject newObject)
    {
        if (class_ob == null)
            return;

        class_ob.SetCustom(false);
        class_ob.SetServiceID(GetPersistentID());
        class_ob.SetServiceType(0);
    }

    public boolean GetStaticData(Uvoid data)
    {
        String strTmp = GetName();
        // A service without a name is not written.
        if (strTmp == null || strTmp.length() == 0)
            return false;

        if (data == null)
        {
            NATIVEAPP data2 = new NATIVEAPP();

            data2.setName(strTmp);
            data2.setAppID(GetSrvID());
            // Ports are narrowed to short, so values above 32767 are stored as negative numbers;
            // for example, 40000 becomes -25536.
            data2.setStartPort((short)GetStartPort());
            data2.setStopPort((short)GetStopPort());
            return TrafUI.dbapiObj.Trf_SetNextApp(data2);
        }
        else
        {
            ((NATIVEAPP)data).setName(strTmp);
            ((NATIVEAPP)data).setAppID(GetSrvID());
            ((NATIVEAPP)data).setStartPort((short)GetStartPort());
            ((NATIVEAPP)data).setStopPort((short)GetStopPort());
            return true;
        }
    }
}
