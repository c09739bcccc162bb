package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

/**
 * An email action packs its interval, address and message into the ACTION params.
 */
public class UOTrfEmailAction extends UOTrfBaseAction
{
    public UOTrfEmailAction(UObjType pType)
    {
	super(pType);
	m_pName = "Email";
	m_pEmailAddress = new StringBuffer();
	m_pEmailMessage = new StringBuffer();
	m_Events = null;
    }
    
    public void setEnableEmailAction(boolean bEnable)
    {
	m_EnableAction = bEnable;
    }
    
    public boolean getEnableEmailAction()
    {
	return m_EnableAction;
    }
    
    public void setEmailAddress(StringBuffer sAddress)
    {
	// A null buffer is ignored. The text is copied into this object's own buffer, so later edits
	// to the caller's buffer do not carry over.
	if (sAddress == null) return;
	m_pEmailAddress.setLength(0);
	m_pEmailAddress.append(sAddress);
    }
    
    public StringBuffer getEmailAddress()
    {
	return m_pEmailAddress;
    }
    
    public void setEmailMessage(StringBuffer sMessage)
    {
	if (sMessage == null) return;
	m_pEmailMessage.setLength(0);
	m_pEmailMessage.append(sMessage);
    }
    
    public StringBuffer getEmailMessage()
    {
	return m_pEmailMessage;
    }
    
    public void setEmailInterval(int nSeconds)
    {
	m_EmailInterval = nSeconds;
    }
    
    public int getEmailInterval()
    {
	return m_EmailInterval;
    }
    
    public boolean SetStaticData(Uvoid pVoidData)
    {
	ACTION pAction = null;
	String sTmp = null;
	ByteStream pStr = null;
	if (pVoidData == null) return false;
	pAction = (ACTION) pVoidData;
	
	// set the reserved data
	setReservedString(pAction.getszReserved());
	// set the add/mod flag
	this.setAddModifyFlag(0);
	// set this objects persistent id
	this.setDBID(pAction.getUIId());
	// set this objects name
	SetName(pAction.getActionName());
	// set this actions enable flag
	if (pAction.getEnable() == 1)
	    setEnableEmailAction(true);
	else
	    setEnableEmailAction(false);
	// set the email action params
	sTmp = null;
	// The params layout is: int interval, 64-byte address field, int message length, then the
	// message. GetStaticData writes the same order.
	byte[] sData = pAction.getParams();
	if (sData != null)
	{
	    pStr = new ByteStream(sData);
	    if (pStr != null)
	    {
		// get the email interval
		setEmailInterval(pStr.GetInt());
		// get the email address
		sTmp = pStr.GetString(64);
		StringBuffer sBuf = TrafUI.Tools.StripChars (sTmp, '\0');
		if (sBuf != null) setEmailAddress(sBuf);
		// get the email message
		int nSize = pStr.GetInt();
		setEmailMessage(new StringBuffer(pStr.GetString(nSize)));
	    }
	}
	
	SetPersistentID(pAction.getUIId());
	
	return true;
    }
    
    public boolean GetStaticData(Uvoid pVoidData)
    {
	ACTION pAction = new ACTION();
	int[] i = new int[1];
	UObject pEvent = null;
	i[0] = 0;
	ByteStream pStr = null;
	int nSize = 0;
	byte [] psBytes = null;
	
	// the size of the email address
	nSize = 64 +
	  // the size of the email interval
	  4 +
	  // the size of the message length
	  4 +
	  // the size of the email message
	  m_pEmailMessage.length();
	// allocate the byte array	    
	psBytes = new byte[nSize];
	// create the byte stream based on the size of the byte array
	pStr = new ByteStream(psBytes);
	
	if (pAction == null) return false;
	
	// set the reserved data
	pAction.setszReserved(getReservedString());
	// set the add mod flag for this object
	pAction.setOp(getAddModifyFlag());
	// set the name for this object
	pAction.setActionName(GetName());
	// notify the engine that this is an email action
	pAction.setActionId(1);
	// get the topowner of this action
	pAction.setPolicyId(GetTopOwner().getDBID());
	// set the exception duration
	pAction.setExceptionDuration(m_EmailInterval);
	// set the actions ui type
	pAction.setUIType(GetType());
	// set the actions enable
	if (m_EnableAction == true)
	    pAction.setEnable(1);
	else
	    pAction.setEnable(0);
	// set the uiid
	pAction.setUIId(getDBID());
	// now that we have a byte stream setup the external data
	if (pStr != null)
	{
	    // set the email interval
	    pStr.SetInt(m_EmailInterval);
	    // set the email address
	    pStr.SetString(64,getEmailAddress().toString());
	    // set the length of the message
	    pStr.SetInt(m_pEmailMessage.length());
	    // set the email message
	    pStr.SetString(m_pEmailMessage.length(), m_pEmailMessage.toString());
	    // now that the action points to the EXT data
	    pAction.setParams(nSize, psBytes);  
	}
	m_Events = GetEvents();
	// set the events for this action via their database ids
	pEvent = m_Events.GetFirstObj(i);
	while (pEvent != null)
	{
	    pAction.setNextEventId(pEvent.getDBID());
	    pEvent = m_Events.GetNextObj(i);
	}
	
	// pVoidData is not used. The action is always sent to the engine with the ids of its events.
	return (TrafUI.dbapiObj.Trf_SetNextAction(pAction));
    }
    
    private boolean m_EnableAction = true;
    private StringBuffer m_pEmailAddress;
    private StringBuffer m_pEmailMessage;
    /**
     * Actions start enabled with a 5-second interval.
     */
    private int m_EmailInterval = 5;
    private UContainer m_Events;
}
