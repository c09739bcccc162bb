/*
 * Represents a network entity given as an address range, with a start and a stop address. It maps
 * that range to and from NETENTITY records of entity type 6. SetStaticData loads the name, both
 * addresses and the state from a record. GetStaticData either fills the caller's record or, when
 * given null, builds a new record and passes it to Trf_SetNextNetEntity. IsEqualEngineObj matches
 * a record by UI type and both addresses, ignoring case, then reports whether the names also
 * match.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.Uvoid;

public class UOTrfRange extends UOTrfNetEntity
{
    public String  m_pAddress;
    public String  m_pStopAddress;
    public String  m_pTmp;

    public UOTrfRange()
    {
        super();

        m_pAddress     = "";
        m_pStopAddress = "";
    }

    public UOTrfRange(UObjType uot)
    {
        super(uot);
        // The typed constructor starts from a zero dotted address, whereas the no-argument
        // constructor uses empty strings.
        m_pStopAddress = "000.000.000.000";
        m_pAddress     = "000.000.000.000";
        m_pName        = "NewEntity";
    }

    public void InitObject()
    {

    }

    public String GetDataStr()
    {
        if (m_pAddress != null && m_pStopAddress != null)
        {
            m_pTmp = new StringBuffer(m_pAddress).append(m_pStopAddress).toString();
            return (m_pTmp);
        }
        return null;
    }

    public void SetAddress(String strAddress)
    {
        // Ignored when the argument is null, and also when m_pAddress is already null, so a null
        // field stays null. SetStopAddress follows the same rule.
        if (strAddress == null || m_pAddress == null)
            return;
        m_pAddress = strAddress;
    }

    public void SetStopAddress(String strAddress)
    {
        if (strAddress == null || m_pStopAddress == null)
            return;
        m_pStopAddress = strAddress;
    }

    public String GetAddress()
    {
        return m_pAddress;
    }

    public String GetStopAddress()
    {
        return m_pStopAddress;
    }

    public boolean SetStaticData(Uvoid dbapiObj)
    {
        NETENTITY data = null;

        if (dbapiObj == null)
            return false;

        data = (NETENTITY)dbapiObj;

        SetName(data.getEntityName());
        SetAddress(data.getLowIpAddr());
        SetStopAddress(data.getHighIpAddr());
        SetState(data.getState());

        return true;
    }

    public boolean GetStaticData(Uvoid dbapiObj)
    {
        String strName = GetName();

        // An object without a name is not written at all, in either branch.
        if ( strName == null || strName.length() == 0)
            return false;

        // A null argument means the record is created here and sent to the engine; otherwise the
        // caller's record is only filled, and nothing is sent.
        if (dbapiObj == null)
        {
            NETENTITY data = new NETENTITY();

            data.setEntityName(strName);
            data.setEntityID(m_myID);
            data.setEntityType(6);
            data.setUIType(GetType());

            String strTmp = GetAddress();
            if (strTmp == null)
                return false;
            data.setLowIpAddr(strTmp);

            strTmp = GetStopAddress();
            if (strTmp == null)
                return false;
            data.setHighIpAddr(strTmp);

            data.setState(GetState());

            return  TrafUI.dbapiObj.Trf_SetNextNetEntity(data);
        }
        else
        {
            ((NETENTITY)dbapiObj).setEntityName(strName);
            ((NETENTITY)dbapiObj).setEntityID(m_myID);
            ((NETENTITY)dbapiObj).setEntityType(6);
            ((NETENTITY)dbapiObj).setUIType(GetType());

            String strTmp = GetAddress();
            if (strTmp == null)
                return false;
            ((NETENTITY)dbapiObj).setLowIpAddr(strTmp);

            strTmp = GetStopAddress();
            if (strTmp == null)
                return false;
            ((NETENTITY)dbapiObj).setHighIpAddr(strTmp);

            ((NETENTITY)dbapiObj).setState(GetState());

            return true;
        }

    }

    /*  Check if two entities are equal
        Return:
        0	Entities are NOT equal
        1	Entities are equal, including the name
        2	Entities are equal, but have different names
    */
    public int IsEqualEngineObj(Uvoid dbapiObj)
    {
        int iRet = 0;

        if (dbapiObj == null)
            return iRet;

        NETENTITY data = (NETENTITY)dbapiObj;

        //  compare the type = to match parents
        if (data.getUIType() != GetType())
            return iRet;

        String strTmp = GetAddress();
        if (strTmp == null)
            return iRet;

        // compare the from address
        if (!strTmp.equalsIgnoreCase(data.getLowIpAddr()))
            return iRet;

        // Reached only after the start address has matched; the result stays 2 unless the stop
        // address differs or the name also matches.
        int iResult = 2;

        strTmp = GetStopAddress();
        if (strTmp == null)
             return iRet;

        // compare the stop address
        if (!strTmp.equalsIgnoreCase(data.getHighIpAddr()))
              return iRet;

        String strName = GetName();
        if (strName == null)
        {
            return iResult;
        }
        if (strName.equalsIgnoreCase(data.getEntityName()))
        {
            // the entity is exactly the same
            iResult = 1;
        }

        return iResult;
    }

    public boolean GetEngineVitalData(Uvoid dbapiObj, int Type)
    {
        return true;
    }

    public boolean SetEngineVitalData(Uvoid dbapiObj)
    {
        if (dbapiObj == null)
            return false;

        return SetStaticData(dbapiObj);
    }
}
