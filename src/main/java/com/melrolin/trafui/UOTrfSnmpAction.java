/*
 * Holds an SNMP action's enable flag, message text and interval, and converts them to and from an
 * ACTION record. SetStaticData reads the record and decodes the message from its params bytes as
 * an int length followed by that many characters. GetStaticData encodes the message the same way
 * and tags the record with action id 2 and the owning policy's DBID. It then lists the DBIDs of
 * the attached events and submits the record through TrafUI.dbapiObj.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

public class UOTrfSnmpAction extends UOTrfBaseAction
{
	private boolean 		m_EnableAction	= true;
	/**
	 * The same buffer object is kept for the action's whole life: setSnmpMessage replaces its
	 * contents, and getSnmpMessage hands out this buffer itself, so edits through the returned
	 * reference change the stored message.
	 */
	private StringBuffer 	m_pSnmpMessage  = new StringBuffer();
	private int		m_SnmpInterval = 5;

	private UContainer m_Events;
	public UOTrfSnmpAction(UObjType info)
	{
		super(info);
		m_pName = new String ("SNMP");
		m_Events = null;
	}

	public void setEnableSnmpAction(boolean EnableAction)
	{
		m_EnableAction = EnableAction;
	}

	public boolean getEnableSnmpAction()
	{
		return m_EnableAction;
	}

	public void setSnmpMessage(StringBuffer pMessage)
	{
		if (pMessage == null)
		{
			return;
		}

		m_pSnmpMessage.setLength(0);
		m_pSnmpMessage.append(pMessage);
	}

	public StringBuffer getSnmpMessage()
	{
		return m_pSnmpMessage;
	}

	public void setSnmpInterval(int SnmpInterval)
	{
		m_SnmpInterval = SnmpInterval;
	}

	public int getSnmpInterval()
	{
		return m_SnmpInterval;
	}

	public boolean SetStaticData(Uvoid EngData)
	{
	ByteStream pStream;
	StringBuffer pMessage;
	UObject obj = null;
	UObject obj2 = null;

		if (EngData == null)
			return false;

		ACTION pAction = (ACTION)EngData;

		setReservedString(pAction.getszReserved());
		setAddModifyFlag(0);
		setDBID(pAction.getUIId());
		SetName(pAction.getActionName());

		// Only an enable value of exactly 1 turns the action on; 0 and every other value turn it
		// off.
		if (pAction.getEnable() == 1)
			setEnableSnmpAction (true);
		else
			setEnableSnmpAction (false);

		// The interval is carried in the record's exception-duration field.
		setSnmpInterval(pAction.getExceptionDuration());

		byte[] pBuf = pAction.getParams();

		if (pBuf != null)
		{
			pStream = new ByteStream(pBuf);

			if (pStream != null)
			{
			// The params bytes are read as an int length first; that length then says how many
			// characters of message follow.
			int len = pStream.GetInt();

				pMessage = new StringBuffer(pStream.GetString(len));
				setSnmpMessage(pMessage);
			}
		}

	    SetPersistentID (pAction.getUIId());

		return true;
	}

	/**
	 * EngData is not read; a fresh ACTION is always built, and the result of Trf_SetNextAction is
	 * returned.
	 */
	public boolean GetStaticData(Uvoid EngData)
	{
		ACTION pAction = new ACTION();
		ByteStream pStream;
		int substate[] = new int[1];
		UTrfBaseEvent pBaseEvent = null;
		substate[0] = 0;
		byte[] pBuf = null;

		// length prefix plus message text
		int nLen = 4 + m_pSnmpMessage.length();
		pBuf = new byte[nLen];
		pStream = new ByteStream(pBuf);

		if (pAction == null)
			return false;

		pAction.setszReserved(getReservedString());
		pAction.setOp(getAddModifyFlag());

		pAction.setActionName(GetName());
		pAction.setActionId(2);
		pAction.setPolicyId(GetTopOwner().getDBID());
		pAction.setExceptionDuration(m_SnmpInterval);

		pAction.setUIType (GetType());

		if (m_EnableAction)
			pAction.setEnable(1);
		else
			pAction.setEnable(0);

		pAction.setUIId(getDBID());

		if (pStream != null)
		{
			pStream.SetInt(m_pSnmpMessage.length());
			pStream.SetString(m_pSnmpMessage.length(), m_pSnmpMessage.toString());


		pAction.setParams(nLen, pBuf);
		}

		m_Events = GetEvents();

		// substate starts at 0 and is shared by GetFirstObj and GetNextObj for this walk over the
		// attached events.
		for (UObject aobj = m_Events.GetFirstObj(substate); aobj != null;
		aobj = m_Events.GetNextObj(substate))
		{
			pAction.setNextEventId(aobj.getDBID());
		}

		return (TrafUI.dbapiObj.Trf_SetNextAction(pAction));
	}
}
