/*
 * Stores one pager action, made of an enabled flag, phone number, id and interval, and converts it
 * to and from an ACTION record. SetStaticData reads a packed parameter buffer laid out as a 4-byte
 * int interval followed by two 32-byte strings, in that order. GetStaticData writes the same
 * layout into a new ACTION, adds the ids of the action's events, and returns the result of
 * TrafUI.dbapiObj.Trf_SetNextAction.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

public class UOTrfPagerAction extends UOTrfBaseAction
{

    public UOTrfPagerAction(UObjType theType)
    {
        super(theType);
		m_pName = "Pager";
		m_pPhoneNumber = new StringBuffer();
		m_pTWareID = new StringBuffer("9999999");
        m_Events = null;
    }

    public void    setEnablePagerAction(boolean bEnabled)
	{
		m_EnableAction = bEnabled;
	}

    public boolean getEnablePagerAction()
	{
		return m_EnableAction;
	}
	
	/**
	 * The contents are copied into the existing buffer, so later edits to the argument do not
	 * reach this action. getPhoneNumber returns the internal buffer itself, so a caller's edits
	 * through it do. A null argument is ignored.
	 */
	public void      setPhoneNumber(StringBuffer pPhoneNumber)
	{
		if (pPhoneNumber == null)
			return;

		 m_pPhoneNumber.setLength(0);
		 m_pPhoneNumber.append((Object) pPhoneNumber);
	}

    public StringBuffer getPhoneNumber()
	{
		return m_pPhoneNumber;
	}
	
	public void      setTwareID(StringBuffer pTwareID)
	{
		if (pTwareID == null)
			return;

		 m_pTWareID.setLength(0);
		 m_pTWareID.append((Object) pTwareID);
	}

    public StringBuffer    getTWareID()
	{
		return m_pTWareID;
	}
	
	public void  setPagerInterval(int pagerInterval)		
	{
		m_PagerInterval = pagerInterval;	
	}

    public int   getPagerInterval()						
	{
		return m_PagerInterval;
	}
 
    public boolean SetStaticData(Uvoid pStaticPart)
    {
		StringBuffer pPhoneNumber = null;
		StringBuffer pTWareID = null;

		if(pStaticPart == null){
			return false;
		}
		ACTION pData = (ACTION)pStaticPart;

		setReservedString(pData.getszReserved());
		setAddModifyFlag(0);		// set the add or modify flag
		setDBID(pData.getUIId());
		SetName(pData.getActionName());  // assign the action name
		
        // Only a stored value of exactly 1 enables the action. Every other value disables it.
        if(pData.getEnable() == 1){
			setEnablePagerAction(true);
        }
        else{
			setEnablePagerAction(false);
		}

		
		//get the pager interval, phone number and TWare id
		byte[] pBuffer = pData.getParams();
		// The read order must match the write order in GetStaticData: first the int, then the
		// phone number, then the id. Each string is a fixed 32-char field passed through
		// StripChars with the zero char.
		if(pBuffer != null){
			ByteStream bs = new ByteStream(pBuffer);
			if(bs != null){
				setPagerInterval(bs.GetInt());

				pPhoneNumber = TrafUI.Tools.StripChars(bs.GetString(32),(char)0);
				if(pPhoneNumber != null){
					setPhoneNumber(pPhoneNumber);
				}

				pTWareID = TrafUI.Tools.StripChars(bs.GetString(32),(char)0);
				if(pTWareID != null){
					setTwareID(pTWareID);
				}
			}
		}
		
		// set up the persistent id
        SetPersistentID(pData.getUIId());
			
	    return true;
	}
    
	public boolean GetStaticData(Uvoid pStaticPart)
	{
		ACTION pData = new ACTION();
		int[] iterState = new int[1];
		iterState[0] = 0;

		// interval, phone number and TWare id
		byte[] pParamData = new byte[4 + 32 + 32];
		ByteStream bs = new ByteStream(pParamData);

		if(pData == null){
			return false;
		}

		pData.setszReserved(getReservedString());
		pData.setOp(getAddModifyFlag());
		
		pData.setActionName(GetName());
		pData.setActionId(3);
		
		pData.setPolicyId(GetTopOwner().getDBID()); // top owner is the policy id

		// The interval is stored twice, here as the exception duration and again as the first int
		// in the parameter buffer.
		pData.setExceptionDuration((int)m_PagerInterval);   // outage duration time
		
		pData.setUIType(GetType());					// set the type
 
		if(m_EnableAction)					// set the enabled flag
			pData.setEnable(1);
		else
			pData.setEnable(0);		

		pData.setUIId(getDBID());

		if(bs != null){
			bs.SetInt((int)m_PagerInterval);						//pager duration
			bs.SetString(32, getPhoneNumber().toString());			// phone number
			bs.SetString(32, getTWareID().toString());				// TWare Id

			pData.setParams(bs.GetLength(), pParamData);
		}				
		m_Events = GetEvents();
			
        // iterState holds the container's iteration position between GetFirstObj and GetNextObj.
        // Each event's database id is added to the record in container order.
        UObject para = m_Events.GetFirstObj(iterState);
        while(para != null){

			pData.setNextEventId(para.getDBID());
            para = m_Events.GetNextObj(iterState);
        }

		return TrafUI.dbapiObj.Trf_SetNextAction(pData );
		
    }        

	private StringBuffer m_pPhoneNumber;
	private StringBuffer m_pTWareID;
	private int m_PagerInterval = 5;
	private boolean m_EnableAction = true;
	private UContainer m_Events;


}
