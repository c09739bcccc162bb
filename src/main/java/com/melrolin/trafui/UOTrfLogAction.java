/*
 * Holds a log action: a message, an interval and an enable flag. SetStaticData loads these from an
 * ACTION record, whose parameters are an int length followed by that many characters of message
 * text. GetStaticData ignores its argument and builds a new ACTION with action id 4 and the
 * message packed in the same layout. It adds the IDs of the linked events and returns the result
 * of Trf_SetNextAction.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

public class UOTrfLogAction extends UOTrfBaseAction {

    public UOTrfLogAction(UObjType typeObj)
    {
        super(typeObj);
        m_pName = "Log";
        m_pLogMessage = new StringBuffer();
        m_Events = null;
    }

    private boolean m_EnableAction = true;
    /**
     * Created once in the constructor and later only emptied and refilled, so the reference stays
     * the same.
     */
    private StringBuffer m_pLogMessage;
    private int m_LogInterval = 5;
    private UContainer m_Events;

    public void setEnableLogAction(boolean value)
    {
        m_EnableAction = value;
    }

    public boolean getEnableLogAction()
    {
        return m_EnableAction;
    }

    /**
     * Copies the text into the object's own buffer; a null argument leaves the current message
     * unchanged.
     */
    public void setLogMessage(StringBuffer value)
    {
        if(value == null)
            return;

        m_pLogMessage.setLength(0);
        m_pLogMessage.append(value);
    }

    /**
     * Returns the live buffer, so changes made by the caller change the stored message.
     */
    public StringBuffer getLogMessage()
    {
        return m_pLogMessage;
    }

    public void setLogInterval(int value)
    {
        m_LogInterval = value;
    }

    public int getLogInterval()
    {
        return m_LogInterval;
    }

public boolean SetStaticData(Uvoid pvoid)
{
		ACTION pAct;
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
            setEnableLogAction(true);
        else
            setEnableLogAction(false);

        // The exception duration is cast to int to become the log interval.
        setLogInterval((int)pAct.getExceptionDuration());

        pParams = pAct.getParams();

        // Without parameter bytes the message keeps its previous text.
        if(pParams != null)
        {
            ByteStream byteStream = new ByteStream(pParams);

            if(byteStream != null)
            {
                int nStrLen;
                // The leading int gives the character count read next; for a message of "disk" the
                // stream holds 4 followed by the four characters.
                nStrLen = byteStream.GetInt();

                StringBuffer szText = new StringBuffer(byteStream.GetString(nStrLen));
                setLogMessage(szText);
            }
        }

        SetPersistentID(pAct.getUIId());

        return true;

}
	
public boolean GetStaticData(Uvoid pvoid)
{
        ACTION pAct = new ACTION();
        int nSequence[] = {0};
        UObject pEvent = null;

        // For example, a message of length 4 gives an 8-byte token.
        int nLogMessageSize = 4 + m_pLogMessage.length(); // int length prefix plus the message
        byte[] pToken= new byte[nLogMessageSize];
		
        ByteStream byteStream = new ByteStream(pToken);

        if(pAct == null)
            return false;

        pAct.setszReserved(getReservedString());
        pAct.setOp(getAddModifyFlag());
        pAct.setActionName(GetName()); 
        pAct.setActionId(4);
        pAct.setPolicyId(GetTopOwner().getDBID());
        pAct.setExceptionDuration(m_LogInterval);
        pAct.setUIType(GetType());

        if(m_EnableAction)
            pAct.setEnable(1);
        else
            pAct.setEnable(0);

        pAct.setUIId(getDBID());

        if(byteStream != null)
        {
            // The length prefix is written before the text, matching the order SetStaticData reads
            // them in.
            byteStream.SetInt(m_pLogMessage.length()); 
            byteStream.SetString (m_pLogMessage.length(), m_pLogMessage.toString());
            pAct.setParams(nLogMessageSize, pToken);
        }

        m_Events = GetEvents();

        // The events are walked in container order through the sequence cursor, and each event's
        // DBID is appended to the record.
        pEvent = m_Events.GetFirstObj(nSequence);
		
        while (pEvent != null)
        {
            pAct.setNextEventId((int)pEvent.getDBID());
			
            pEvent = m_Events.GetNextObj(nSequence);
        }

        return TrafUI.dbapiObj.Trf_SetNextAction(pAct);
}

};
