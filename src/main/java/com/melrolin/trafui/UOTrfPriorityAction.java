/*
 * Holds an action that applies a priority level, with an enable flag and an interval, and converts
 * it to and from an ACTION record. SetStaticData takes the name, flags, interval and database id
 * from the record, and reads the level as the first int of its params bytes. GetStaticData builds
 * a new ACTION from this object and packs the level into a four-byte params buffer. It then lists
 * the id of each object in the events container and returns the result of Trf_SetNextAction.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

public class UOTrfPriorityAction extends UOTrfBaseAction
{
    public UOTrfPriorityAction(UObjType type)
    {
        super(type);

        m_pName = "Priority";

        m_Events = null;
    }

    /**
     * A new action starts at level 2, enabled, with an interval of 5 until a record is loaded.
     */
    private int m_Priority = 2;
    private boolean m_EnableAction = true;
    private int m_Interval = 5;

    private UContainer m_Events;

    public void setPriority(int value)
    {
        m_Priority = value;

        String sName = "None";
        switch (m_Priority)
        {
            case 1:
                sName = "High";
                break;
            case 2:
                sName = "Medium";
                break;
            case 3:
                sName = "Low";
                break;
        }

        return;
    }

    public int getPriority()
    {
        return m_Priority;
    }

    public void setEnablePriorityAction(boolean value)
    {
        m_EnableAction = value;
    }

    public boolean getEnablePriorityAction()
    {
        return m_EnableAction;
    }

    public void setInterval(int value)
    {
        m_Interval = value;
    }

    public int getInterval()
    {
        return m_Interval;
    }

    public boolean SetStaticData(Uvoid apiObj)
    {
        ACTION data = null;
        ByteStream stream = null;

        if (apiObj == null)
            return false;

        data = (ACTION)apiObj;

        setReservedString(data.getszReserved());
        setAddModifyFlag(0);
        setDBID(data.getUIId());
        SetName(data.getActionName());

        if (data.getEnable() == 1)
            setEnablePriorityAction(true);
        else
            setEnablePriorityAction(false);
        setInterval(data.getExceptionDuration());

        byte [] blackbox = data.getParams();
        // The params bytes carry the level; with no params the current level is kept, which is 2
        // for a new object.
        if (blackbox != null)
        {
            stream = new ByteStream(blackbox);
            if (stream != null)
                setPriority(stream.GetInt());
        }

        //  link this back into the engine
        SetPersistentID(data.getUIId());

        return true;
    }

    public boolean GetStaticData(Uvoid apiObj)
    {
        // A one-element array so that GetFirstObj and GetNextObj can update the shared cursor
        // between calls.
        int [] iCursor = new int[1];
        UObject subObj = null;
        ACTION data = new ACTION();
        ByteStream stream = null;
        // Four bytes hold exactly the one int written by SetInt, matching the single GetInt in
        // SetStaticData.
        byte [] blackbox = new byte[4];

        iCursor[0] = 0;

        stream = new ByteStream(blackbox);

        if (data == null)
            return false;

        data.setszReserved(getReservedString());
        data.setOp(getAddModifyFlag());
        data.setActionName(GetName());
        data.setActionId(6);
        // The policy id is the database id of the object returned by GetTopOwner.
        data.setPolicyId(GetTopOwner().getDBID());
        data.setExceptionDuration(m_Interval);
        data.setUIType(GetType());
        if (m_EnableAction)
            data.setEnable(1);
        else
            data.setEnable(0);
        data.setUIId(getDBID());

        if (stream != null)
        {
            stream.SetInt(getPriority());
            data.setParams(blackbox.length, blackbox);
        }

        // m_Events is reread from GetEvents on each call, and setNextEventId is called once per
        // event, in container order.
        m_Events = GetEvents();
        for (subObj = m_Events.GetFirstObj(iCursor);
             subObj != null;
             subObj = m_Events.GetNextObj(iCursor))
        {
            data.setNextEventId(subObj.getDBID());
        }

        return TrafUI.dbapiObj.Trf_SetNextAction(data);
    }
}
