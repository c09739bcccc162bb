/*
 * Converts a token-bucket rate action between this UI object and an ACTION record. The rate limit
 * travels as one int inside the record's parameter bytes, and the interval travels as its
 * exception duration. SetStaticData reads a record into the fields. GetStaticData writes the
 * fields, the owning policy's id and the id of each attached event into a new record and submits
 * it through TrafUI.dbapiObj.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

public class UOTrfTokenBucketRateAction extends UOTrfBaseAction
{
    public UOTrfTokenBucketRateAction(UObjType type) {  
	super(type);
	m_pName = "Bucket Rate"; 
	m_Events = null; 
    }
    
    public void setRaiseTokenBucketRate(boolean raise_tbr){ m_RaiseFlag = raise_tbr; }
    public boolean getRaiseTokenBucketRate(){ return m_RaiseFlag; }
    
    public void setReduceTokenBucketRate(boolean reduce_tbr){ m_ReduceFlag = reduce_tbr; }
    public boolean getReduceTokenBucketRate(){return m_ReduceFlag; }
    
    public void setTokenBucketRateLimit(int rate_limit){ m_TokenBucketRate = rate_limit; }
    public int  getTokenBucketRateLimit(){return m_TokenBucketRate; }
    
    public void setEnableTokenBucketRateAction(boolean enable){ m_EnableAction = enable; }
    public boolean getEnableTokenBucketRateAction(){return m_EnableAction; }
    
    public void setTokenBucketRateInterval(int interval){ m_Interval = interval; }
    public int getTokenBucketRateInterval(){ return m_Interval; }

    public boolean SetStaticData(Uvoid UVoid)
    {
	ACTION pObject = null;
	if (UVoid == null)
	    return false;
	pObject = (ACTION)UVoid;
	setReservedString(pObject.getszReserved());
	setAddModifyFlag(0);
	setDBID(pObject.getUIId());
        SetName(pObject.getActionName());
	// Only the value 1 enables the action; any other value disables it.
	if (pObject.getEnable() == 1) setEnableTokenBucketRateAction(true);
	else setEnableTokenBucketRateAction(false);
	
	setTokenBucketRateInterval(pObject.getExceptionDuration());
	// 7: reduce the token bucket rate, 8: raise it
	if (pObject.getActionId() == 7) setReduceTokenBucketRate(true);
	else if (pObject.getActionId() == 8) setRaiseTokenBucketRate(true);
	ByteStream stream = null;
	byte [] buff = pObject.getParams();
	if(buff != null){
	    stream = new ByteStream(buff);
	    if (stream != null){
		// The first int of the parameter bytes is the rate limit. When there are no parameters,
		// the limit keeps its previous value, which starts at 0.
		setTokenBucketRateLimit(stream.GetInt())  ;
	    }
	}
	SetPersistentID(pObject.getUIId());
	return true;
    }
    public boolean GetStaticData(Uvoid UVoid)
    {
	ACTION pObject = new ACTION();
	int[] iterState = {0};
	UObject pEvent = null;
	
	// Four bytes hold exactly the one int written below, and setParams is given the stream's
	// length.
	byte [] buff = new byte[4];
	ByteStream stream = new ByteStream(buff);
	
	if (pObject == null)
	    return false;

	pObject.setszReserved(getReservedString());
	pObject.setOp(getAddModifyFlag());
	pObject.setActionName(GetName());
	// Raise is checked after reduce, so when both flags are true the id ends as 8. m_ReduceFlag
	// starts true, and SetStaticData only ever sets flags.
	if (m_ReduceFlag)
	    pObject.setActionId(7);
	if (m_RaiseFlag)
	    pObject.setActionId(8);
        // The policy id is the database id of the object that GetTopOwner returns.
        pObject.setPolicyId(GetTopOwner().getDBID());
	pObject.setExceptionDuration(m_Interval);
	pObject.setUIType(GetType());
	if (m_EnableAction)
	    pObject.setEnable(1);
	else pObject.setEnable(0);
	pObject.setUIId(getDBID());
	if (stream != null){
	    stream.SetInt(m_TokenBucketRate);
	    pObject.setParams(stream.GetLength(), buff);
	}
	// The events are fetched again on each call, and their ids are added in iteration order.
	// iterState is a one-element array that carries the position between GetFirstObj and
	// GetNextObj.
	m_Events = GetEvents();
	for (pEvent = m_Events.GetFirstObj(iterState);pEvent != null;pEvent = m_Events.GetNextObj(iterState))
	{
	    pObject.setNextEventId(pEvent.getDBID());
	}
	
	return TrafUI.dbapiObj.Trf_SetNextAction(pObject);
	
    }

    private int m_TokenBucketRate = 0 ;
    private boolean m_RaiseFlag = false;
    private boolean m_ReduceFlag = true;
    private boolean m_EnableAction = true;
    private int m_Interval = 5;
    private UContainer m_Events = null ;
}
