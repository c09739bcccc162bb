/*
 * Holds a limited-bandwidth action: an integer limit, an interval, an enable flag and a
 * reduce/raise direction. SetStaticData loads these from an ACTION record, reading action id 13 as
 * reduce and 14 as raise, and the limit from the first int of its parameter bytes. GetStaticData
 * ignores its argument and builds a new ACTION. It packs the limit into a 4-byte parameter,
 * appends the IDs of the linked events and returns the result of submitting the record through
 * TrafUI.dbapiObj.Trf_SetNextAction.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

public class UOTrfLimitedBWidthAction extends UOTrfBaseAction {

    public UOTrfLimitedBWidthAction(UObjType typeObj)
    {
        super(typeObj);
        // Runs after the base constructor, so this default name replaces any name the base type
        // set.
        m_pName = "Limited BW:";
        m_Events = null;
    }

    private int m_LimitedBWidth = 0;
    private boolean m_RaiseFlag = false;
    /**
     * Reduce is on by default and raise is off.
     */
    private boolean m_ReduceFlag = true;
    private boolean m_EnableAction = true;
    private int m_Interval = 5;
    private UContainer m_Events;


    public void setRaiseLimitedBWidth(boolean value)
    {
        m_RaiseFlag = value;
    }

    public boolean getRaiseLimitedBWidth()
    {
        return m_RaiseFlag;
    }

    public void setReduceLimitedBWidth(boolean value)
    {
        m_ReduceFlag = value;
    }

    public boolean getReduceLimitedBWidth()
    {
        return m_ReduceFlag;
    }

    public void setLimitedBWidthLimit(int value)
    {
        m_LimitedBWidth = value;
    }

    public int getLimitedBWidthLimit()
    {
        return m_LimitedBWidth;
    }
    
    public void setEnableLimitedBWidthAction(boolean value)
    {
        m_EnableAction = value;
    }

    public boolean getEnableLimitedBWidthAction()
    {
        return m_EnableAction;
    }

    public void setLimitedBWidthInterval(int value)
    {
        m_Interval = value;
    }

    public int getLimitedBWidthInterval()
    {
        return m_Interval;
    }

    public boolean SetStaticData(Uvoid pvoid)
{
		ACTION pAct;
		ByteStream byteStream = null;
		byte pParams[] = null;

        if (pvoid == null)
            return false;

        pAct = (ACTION)pvoid;

        this.setReservedString(pAct.getszReserved());
        // Objects loaded from a record start with add/modify flag 0.
        this.setAddModifyFlag(0);
        setDBID(pAct.getUIId());
        SetName(pAct.getActionName());

        if(pAct.getEnable() == 1)
            setEnableLimitedBWidthAction(true);
        else
            setEnableLimitedBWidthAction(false);

        // The exception duration is cast to int to become the interval.
        setLimitedBWidthInterval((int)pAct.getExceptionDuration());

        // Each id only sets its own flag to true and never clears the other; a fresh object loaded
        // with id 14 ends with both flags true, since reduce starts true.
        if(pAct.getActionId() == 13)
            setReduceLimitedBWidth(true);
        else if (pAct.getActionId() ==  14)
            setRaiseLimitedBWidth(true);

        pParams = pAct.getParams();
			
        // Without parameter bytes the limit keeps its previous value.
        if(pParams != null)
        {
            byteStream = new ByteStream(pParams);

            if(byteStream != null)
                setLimitedBWidthLimit(byteStream.GetInt());
        }

        SetPersistentID(pAct.getUIId());

        return true;

}
	
public boolean GetStaticData(Uvoid pvoid)
{
        ACTION pAct = new ACTION();
        int nSequence[] = {0};
        UObject pEvent = null;

        ByteStream byteStream = null;
		
		byte[] pToken = new byte[4];

        byteStream = new ByteStream(pToken);

        if(pAct == null)
            return false;

        pAct.setszReserved(getReservedString());
        pAct.setOp(getAddModifyFlag());
        pAct.setActionName(GetName()); 
        // Raise is checked second, so when both flags are true the id written is 14.
        if(m_ReduceFlag)
            pAct.setActionId(13);
        if(m_RaiseFlag)
            pAct.setActionId(14);
        
        // The policy ID is taken from the top owner's DBID, so the action must sit under an owner
        // chain.
        pAct.setPolicyId(GetTopOwner().getDBID());
        pAct.setExceptionDuration(m_Interval);
        pAct.setUIType(GetType());

        if(m_EnableAction)
            pAct.setEnable(1);
        else
            pAct.setEnable(0);

        pAct.setUIId(getDBID());

        if(byteStream != null)
        {
            byteStream.SetInt(m_LimitedBWidth);
            // The parameter length is whatever the stream reports after writing the one int.
            pAct.setParams(byteStream.GetLength(), pToken);
        }

        m_Events = GetEvents();

        // The events are walked in container order through the shared sequence cursor, and each
        // event's DBID is added to the record as the next event ID.
        pEvent = m_Events.GetFirstObj(nSequence);
		
        while (pEvent != null)
        {
            pAct.setNextEventId((int)pEvent.getDBID());
			
            pEvent = m_Events.GetNextObj(nSequence);
        }

        return TrafUI.dbapiObj.Trf_SetNextAction(pAct);
}

};
