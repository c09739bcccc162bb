/*
 * Models a policy's priority setting: a level code from -1 to 3, an IP precedence value and a flag
 * for whether that value is used. The level sets the display name, which SetPriority rewrites and
 * GetName refreshes before returning. The level also picks the icon, which comes from the
 * UTTrfPriority type object. SetStaticData and GetStaticData move the three values to and from a
 * TWARE_POLICY record, and the engine-vital methods forward to them. Copy accepts only objects of
 * type 58, and one shared PriorityDialog edits whichever instance last called
 * showPropertiesDialog.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

public class UOTrfPriority extends UObject
{
    public int  m_Priority;     // None, IPValue, High, Medium, Low (Policy Priority)
    public int  m_HonorEnable;
    public int  m_IPValueEnable;
    public int  m_IPValue;

    public UOTrfPriority()
    {
        super();
    }

    public UOTrfPriority(UObjType type)
    {
        super(type);

        m_pName         = "None";
        // -1 means no priority. SetPriority maps 0 to IP Precedence, 1 to High, 2 to Medium, 3 to
        // Low, and any other value to None.
        m_Priority      = -1;
        m_HonorEnable   = 0;
        m_IPValueEnable = 0;
        m_IPValue       = 0;

        m_IsClonable = false;
    }

    /**
     * Created on the first call and reused for every priority object afterwards, so only the first
     * modal flag takes effect.
     */
    static PriorityDialog priorityDlg = null;

    void showPropertiesDialog(boolean modal)
    {
        if (priorityDlg == null)
            priorityDlg = new PriorityDialog(TrafUI.frame,"Priority Properties", modal);

        priorityDlg.setPriorityObject(this);
        priorityDlg.setValues();

        if (!(priorityDlg.isVisible()))
        {
            if (Policy.dlgLocation != null)
                priorityDlg.setLocation(Policy.dlgLocation);
            priorityDlg.requestFocus();
            priorityDlg.setVisible(true);
         }
    }

    public void InitObject()
    {
        return;
    }

    public int GetPriority()
    {
        return m_Priority;
    }

    public String GetName()
    {
        // Refresh the display name from the current priority value before returning it
        SetPriority(m_Priority);

        return super.GetName();
    }

    public void SetPriority(int priority)
    {
        m_Priority = priority;

        String sName;

        // Because the name is derived here, a name set directly is replaced the next time
        // SetPriority or GetName runs; for example, level 2 always reads back as Medium.
        switch (m_Priority)
        {
            case 0:
                sName = "IP Precedence";
                break;
            case 1:
                sName = "High";
                break;
            case 2:
                sName = "Medium";
                break;
            case 3:
                sName = "Low";
                break;
            default:
                sName = "None";
        }

        SetName(sName);
    }

    public void SetEnableIPValue(int allow)
    {
        m_IPValueEnable = allow;
    }
    public int GetEnableIPValue()
    {
        return m_IPValueEnable;
    }

    public void SetIPValue(int value)
    {
        m_IPValue = value;
    }

    public int GetIPValue()
    {
        return m_IPValue;
    }

    /*  Get the priority icons  */

    public Image GetIconNoPriority()
    {
        // The cast assumes the type object of a priority is a UTTrfPriority; with no type there is
        // no icon. The other four icon getters follow the same rule.
        if (m_pType != null)
        {
            UTTrfPriority tmp = (UTTrfPriority)m_pType;
            return tmp.GetIconNoPriority();
        }
        return null;
    }

    public Image GetIconHonorIP()
    {
        if (m_pType != null)
        {
            UTTrfPriority tmp = (UTTrfPriority)m_pType;
            return tmp.GetIconHonorIP();
        }
        return null;
    }

    public Image GetIconLow()
    {
        if (m_pType != null)
        {
            UTTrfPriority tmp = (UTTrfPriority)m_pType;
            return tmp.GetIconLow();
        }
        return null;
    }

    public Image GetIconMedium()
    {
        if (m_pType != null)
        {
            UTTrfPriority tmp = (UTTrfPriority)m_pType;
            return tmp.GetIconMedium();
        }
        return null;
    }

    public Image GetIconHigh()
    {
        if (m_pType != null)
        {
            UTTrfPriority tmp = (UTTrfPriority)m_pType;
            return tmp.GetIconHigh();
        }
        return null;
    }

    public Image GetIcon()
    {
        Image icon = null;

        // Unlike the name, the icon treats -1 and unknown levels differently: -1 gets the
        // no-priority icon, while values such as 4 or -2 return null.
        switch (GetPriority())
        {
            case -1:
                icon = GetIconNoPriority();
                break;
            case 0:
                icon = GetIconHonorIP();
                break;
            case 1:
                icon = GetIconHigh();
                break;
            case 2:
                icon = GetIconMedium();
                break;
            case 3:
                icon = GetIconLow();
                break;
            default:
                break;
        }

        return icon;
    }

    public boolean Copy(UObject obj)
    {
        if (obj == null)
            return false;

        // Copy works on the object ExtractObject returns for the argument and fails if that result
        // is null.
        UObject actualObject = TrafUI.Tools.ExtractObject(obj);
        if (actualObject == null)
            return false;

        // Only an object whose GetType is 58 is copied; any other type returns false before the
        // cast and leaves this object unchanged.
        if (actualObject.GetType() != 58)
            return false;

        UOTrfPriority source = (UOTrfPriority)actualObject;

        // SetPriority is used instead of a field copy so that the name follows the new level.
        this.SetPriority(source.GetPriority());
        this.SetIPValue(source.GetIPValue());
        this.SetEnableIPValue(source.GetEnableIPValue());

        return true;
    }

    public void OnSetObj(UContainer obj, int iQualifier, boolean bautoDelete)
    {
        return;
    }

    public boolean SetStaticData(Uvoid dbapiObj)
    {
        TWARE_POLICY data = null;

        if (dbapiObj == null)
            return false;

        data = (TWARE_POLICY)dbapiObj;

        SetPriority(data.getPriorityLevel());
        SetIPValue(data.getPrecedence());
        SetEnableIPValue(data.getUsePrecedence());
        setAddModifyFlag(0);

        return true;
    }

    public boolean GetStaticData(Uvoid dbapiObj)
    {
        TWARE_POLICY data = null;

        if (dbapiObj == null)
            return false;

        data = (TWARE_POLICY)dbapiObj;

        data.setPriorityLevel(GetPriority());
        // The precedence value and its enable flag are narrowed to bytes, so only the low 8 bits
        // of each int are written; 256 would be stored as 0.
        data.setPrecedence((byte)GetIPValue());
        data.setUsePrecedence((byte)GetEnableIPValue());
        return true;
    }

    public boolean GetEngineVitalData(Uvoid dbapiObj, int Type)
    {
        if (dbapiObj == null)
            return false;

        // Type is ignored; vital data is written exactly as static data.
        return GetStaticData(dbapiObj);
    }

    public boolean SetEngineVitalData(Uvoid dbapiObj)
    {
        if (dbapiObj == null)
            return false;

        return SetStaticData(dbapiObj);
    }

}
