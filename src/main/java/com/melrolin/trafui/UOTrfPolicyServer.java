/*
 * Represents a policy server node in the traffic UI tree. It holds the server's address, mode and
 * capability value, alongside the name, type and state kept by UObject. Values come in through
 * SetStaticData from a TWARE_DOMAIN record. They are shown and edited in one PolicyServerDlg
 * shared by every instance, which showPropertiesDialog points at the current object before
 * refreshing its fields.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_DOMAIN;
import com.melrolin.dbapi.Uvoid;

public class UOTrfPolicyServer extends UObject
{
    private String m_Address;
    private int    m_Mode;
    private int    m_Caps;

    public UOTrfPolicyServer()
    {
        super();
    }

    public UOTrfPolicyServer(UObjType type)
    {
        super(type);

        SetImageID(2);
        SetSelImageID(2);

        if (m_pName != null)
            m_pName = "New Policy Server";

        // Default address shown for a server that has not yet been loaded from a domain record.
        m_Address = "000.000.000.000";

        SetState(0);

        m_Caps = 0;
    }

    /**
     * Created on first use and then reused for every policy server, so the modal flag passed on
     * that first call is the one the dialog keeps.
     */
    static PolicyServerDlg policyDlg = null;

    void showPropertiesDialog(boolean modal)
    {
        if (policyDlg == null)
        {
            policyDlg = new PolicyServerDlg(TrafUI.frame, "Policy Server Properties", modal);
        }

        // Rebinding before setValues makes the shared dialog show this object's fields rather than
        // those of the object it last edited.
        policyDlg.setPolicyObject(this);
        policyDlg.setValues();

        // An already visible dialog is only refreshed and keeps its current position;
        // Policy.dlgLocation is applied only when the dialog is opened again.
        if (!(policyDlg.isVisible()))
        {
            if (Policy.dlgLocation != null)
                policyDlg.setLocation(Policy.dlgLocation);

            policyDlg.setVisible(true);
        }
    }

    public void SetAddress(String Address)
    {
        // A null address is ignored, leaving the previous value in place.
        if (Address != null)
            m_Address = Address;
    }

    public String GetAddress()
    {
        return m_Address;
    }

    public void SetCaps(int Caps)
    {
        m_Caps = Caps;
    }

    public int GetCaps()
    {
        return m_Caps;
    }

    public void SetMode(int Mode)
    {
        m_Mode = Mode;
    }

    public int GetMode()
    {
        return m_Mode;
    }

    public String GetTypeName()
    {
        if (m_pType == null)
            return null;

        return m_pType.GetTypeName();
    }

    public boolean SetStaticData(Uvoid dbapiObj)
    {
        TWARE_DOMAIN data;

        if (dbapiObj == null)
            return false;

        data = (TWARE_DOMAIN)dbapiObj;

        String strTmp = data.getPolicyServerName();
        // An empty name in the record falls back to a generic label.
        if (strTmp.length() == 0)
            SetName("Policy Server");
        else
            SetName(data.getPolicyServerName());
        SetAddress(data.getPolicyServerAddress());
        SetCaps(data.getPolicyServerCapabilities());

        return true;
    }

    public boolean GetStaticData(Uvoid dbapiObj)
    {
        return true;
    }

    public String toString()
    {
        return GetName();
    }


}
