package com.melrolin.trafui;

import com.melrolin.dbapi.COMPOUND_EVENT;
import com.melrolin.dbapi.GROUP_EVENT;
import com.melrolin.dbapi.POLICY_EVENT;
import com.melrolin.dbapi.Uvoid;

/**
 * A compound event joins a left and a right group of events, each with its own op, and a top-level
 * op that joins the two groups. The groups hold existing event objects that are matched by
 * database id.
 */
public class UOTrfCompoundEvent extends UTrfBaseEvent
{
    public UOTrfCompoundEvent(UObjType pType)
    {
	super(pType);
	if (m_pName != null)
	{
	    m_pName = "Event";
	}
	m_LogicLeft = 0;
	m_LogicRight = 0;
	// A new compound event starts with top-level op 1 and both group ops at 0.
	m_Logic = 1;
	
	// IsEqualEvent checks this flag before it casts, so a simple event is turned away instead of
	// failing the cast.
	m_IsCompound = true;
	m_EventsLeft = new UContainer();
	m_EventsRight = new UContainer();
    }
    
    public void SetLogicLeft (int LogicLeft)
    {
	m_LogicLeft = LogicLeft;
    }
    
    public int GetLogicLeft ()
    {
	return m_LogicLeft;
    }
    
    public void SetLogicRight (int LogicRight)
    {
	m_LogicRight = LogicRight;
    }
    
    public int GetLogicRight ()
    {
	return m_LogicRight;
    }
    
    public void SetLogic (int Logic)
    {
	m_Logic = Logic;
    }
    
    public int GetLogic ()
    {
	return m_Logic;
    }
    
    public void SetEventsLeft (UContainer Left)
    {
	m_EventsLeft = Left;
    }
    
    public UContainer GetEventsLeft ()
    {
	return m_EventsLeft;
    }
    
    public void SetEventsRight (UContainer Right)
    {
	m_EventsRight = Right;
    }
    
    public UContainer GetEventsRight ()
    {
	return m_EventsRight;
    }
    
    /**
     * Returns false on a null name before anything is sent. With null pVoidData, both groups are
     * filled and the record goes to Trf_SetNextPolicyEvent, whose result is returned. Otherwise
     * the record is built and true is returned.
     */
    public boolean GetStaticData(Uvoid pVoidData)
    {
	// this method builds the static data of this object the
	// engine will need. If pVoidData is null, get the data and write it to
	// the database
	POLICY_EVENT pData = null;
	POLICY_EVENT pNewData = new POLICY_EVENT();
	COMPOUND_EVENT pCompEvent = new COMPOUND_EVENT();
	pData = (pVoidData == null) ? pNewData : (POLICY_EVENT) pVoidData;
	pData.setszReserved(getReservedString());
	
	// get the generic add/mod flag from this objects base
	pData.setOp(getAddModifyFlag());
	pData.setEventId(getDBID());
	pData.setEventType(2);
	String szTmp = GetName();
	if (szTmp == null) return false;
	pData.setEventName(szTmp);
	
	// set this events ui type
	pCompEvent.setUIType(GetType());
	
	// based on the logic op build the compound event
	if (m_Logic == 0)
	{
	    pCompEvent.setCompoundOp(0);
	}
	else
	{
	    pCompEvent.setCompoundOp(1);
	}
	pData.setCompoundEvent(pCompEvent);
	// if pVoidData is null then save the event
	if (pVoidData == null)
	{
	    // build the event group data
	    GetEventGroup(pCompEvent, m_EventsLeft, m_LogicLeft, true);
	    GetEventGroup(pCompEvent, m_EventsRight, m_LogicRight, false);
	    
	    return TrafUI.dbapiObj.Trf_SetNextPolicyEvent(pData);
	}
	else
	{
	    // build the event group data into the caller's record
	    GetEventGroup(pCompEvent, m_EventsLeft, m_LogicLeft, true);
	    GetEventGroup(pCompEvent, m_EventsRight, m_LogicRight, false);
	    
	    return true;
	}
    }
    
    public boolean GetDynamicData(Uvoid pVoidData)
    {
	// this event has no dynamic data
	return true;
    }
    
    /**
     * Both the database id and the persistent id come from the event id.
     */
    public boolean SetStaticData(Uvoid pData)
    {
	if (pData == null) return false;
	// since static data comes from the engine we don't want to
	// set our addmodify flag to something that will cause this
	// object to be written out to the engine again
	POLICY_EVENT pEngEvent = (POLICY_EVENT) pData;
	setReservedString(pEngEvent.getszReserved());
	setAddModifyFlag(0);
	setDBID(pEngEvent.getEventId());
	SetName(pEngEvent.getEventName());
	SetPersistentID(pEngEvent.getEventId());
	// get the compound event
	COMPOUND_EVENT pCompEvent = pEngEvent.getCompoundEvent();
	// Returning false here leaves the name and ids that were already applied.
	if (pCompEvent == null) return false;
	// get the logic from the compound event
	SetLogic(pCompEvent.getCompoundOp());
	// set the left event group
	SetEventGroup(pCompEvent.getgroupEvent0(), m_EventsLeft, m_LogicLeft);
	// set the right event group
	SetEventGroup(pCompEvent.getgroupEvent1(), m_EventsRight, m_LogicRight);
	
	return true;
    }
    
    public boolean SetDynamicData(Uvoid pData)
    {
	// this event has no dynamic data
	return true;
    }
    
    public boolean GetEngineVitalData(Uvoid  pBuf, int maxSize)
    {
	return true;
    }
    
    public String GetDataStr()
    {
	return null;
    }
    
    /**
     * The node is also dropped from both groups, so neither group keeps an event that was removed.
     */
    public void   RemoveObject (UObject node)
    {
	super.RemoveObject (node);
	m_EventsLeft.RemoveObject(node);
	m_EventsRight.RemoveObject(node);
    }
    
    public void   RemoveObjectDeep (UObject node)
    {
	super.RemoveObjectDeep (node);
	m_EventsLeft.RemoveObjectDeep(node);
	m_EventsRight.RemoveObjectDeep(node);
    }

    //helper functions
    public int IsEqualEngineObj(Uvoid pVoidData)
    {
	int result = 0;
	UShellDoc pDoc = null;
	if (((pDoc = (UShellDoc)GetDocument()) == null)) return result;
	
	if ((m_pType) == null || pVoidData == null) return result;
	
	UOTrfCompoundEvent pNewEvent = (UOTrfCompoundEvent) m_pType.NewObject ();
	if (pNewEvent == null) return result;
	pNewEvent.SetStaticData(pVoidData);
	
	// compare the two events
	if (IsEqualEvent(pNewEvent))
	{
	    result = 1;
	}
	
	// remove the one we just allocated from memory
	pDoc.DeleteObject(pNewEvent);
	
	return result;	
    }
    
    /**
     * Only the three ops and the two group memberships are compared. The name and id are not.
     */
    public boolean IsEqualEvent (UTrfBaseEvent pEvent)
    {
	if (pEvent == null) return false;
	
	// see if the event passed in is a simple type
	if ((pEvent.IsCompound()) == false) return false;
	
	UOTrfCompoundEvent pRhs = (UOTrfCompoundEvent) pEvent;
	
	// compare the logic
	if (pRhs.GetLogicLeft() != m_LogicLeft) return false;
	// compare the logic
	if (pRhs.GetLogicRight() != m_LogicRight) return false;
	// compare the logic
	if (pRhs.GetLogic() != m_Logic) return false;
	
	// now check the events that make up this compound event
	if (!((m_EventsLeft.IsEqual(pRhs.GetEventsLeft())) &&
	      (m_EventsRight.IsEqual(pRhs.GetEventsRight())))) return false;
	
	return true;
    }
    
    /**
     * Walks the group's event ids and searches every type with tag 38 for an object with each id.
     * An id that no type holds is skipped.
     */
    public void SetEventGroup (GROUP_EVENT pEvent, UContainer pEventCon, int logic)
    {
	UShellDoc pDoc = null;
	UObjType pType = null;
	UObject pSimple = null;
	// A one-element array lets GetFirstType and GetNextType carry the iteration position between
	// calls.
	int[] i = new int[1]; 
	int nEventId = 0;
	boolean bAnd = false;
	i[0] = 0;
	// get the document this event belongs to
	if ((pDoc = (UShellDoc) GetDocument()) == null) return;
	
	if (pEvent == null || pEventCon == null)
	{
	}
	else
	{
	    // see if this is an and or an or operation
	    if (pEvent.getOp() == 0)
		bAnd = false;
	    else
		bAnd = true;
	    if (pEventCon == m_EventsLeft)
		m_LogicLeft = bAnd ? 1 : 0;
	    else
		m_LogicRight = bAnd ? 1 : 0;
	    // now that we know what type of op had been done find the
	    // proper events to put in the group
	    nEventId = pEvent.getFirstEventId();
	    // The id list ends at the first id that is zero or negative.
	    while (nEventId > 0)
	    {
		// search the event types for the event with this id
		pType = pDoc.GetFirstType(38, i);
		while (pType != null)
		{
		    pSimple = pType.FindByID(nEventId);
		    if (pSimple != null)
		    {
			pEventCon.AddObject(pSimple);
			
			
			// The search stops at the first type that holds the id, so each listed id adds at most
			// one object.
			break;
		    }
		    pType = pDoc.GetNextType(38, i);
		}
		nEventId = pEvent.getNextEventId();
	    }
	}
    }
    
    /**
     * The group is attached to groupEvent0 when bLeft is true and to groupEvent1 otherwise. Its op
     * is 0 for logic 0 and 1 for any other value.
     */
    public void GetEventGroup (COMPOUND_EVENT event, UContainer events, int logic, boolean bLeft)
    {
	int[] i = new int[1]; 
	UObject pTmp = null;
	GROUP_EVENT pEvent = new GROUP_EVENT();
	
	i[0] = 0;
	
	if (event == null) return;
	
	// based on the logic op build the right event group
	if (logic == 0)
	{
	    pEvent.setOp(0);
	}
	else
	{
	    pEvent.setOp(1);
	}
	// based on the bLeft arg set this group as the left or right event
	if (bLeft)
	    event.setgroupEvent0(pEvent);
	else
	    event.setgroupEvent1(pEvent);
	// An empty container still leaves an attached group that has its op set but no event ids.
	if (events.GetSize() <= 0) return;
	// loop through the event container and build the group for these guys
	pTmp = events.GetFirstObj((int[]) i);
	while (pTmp != null)
	{
	    pEvent.setNextEventId(pTmp.getDBID());
	    pTmp = events.GetNextObj(i);
	}
    }
    
    public String toString()
    {
	return GetName();
    }
    
    //private member variables
    private UContainer m_EventsLeft;
    private UContainer m_EventsRight;
    private int m_LogicLeft;
    private int m_LogicRight;
    private int m_Logic;
    
}
