/*
 * Describes a threshold event: a factor id and class id, an optional upper bound (the Less
 * settings), an optional lower bound (the Greater settings), a polling interval and a trigger
 * count. SetStaticData reads these from a POLICY_EVENT and its SIMPLE_EVENT. GetStaticData builds
 * a type-1 POLICY_EVENT from them and submits it. IsEqualEngineObj checks a stored event against
 * the current settings field by field.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.POLICY_EVENT;
import com.melrolin.dbapi.SIMPLE_EVENT;
import com.melrolin.dbapi.Uvoid;

public class UOTrfStandardEvent extends UTrfBaseEvent
{
	private boolean		m_GreaterEnabled;
	private boolean		m_LessEnabled;
	private int			m_GreaterValue;
	private int			m_LessValue;
	private int			m_EventType;
	private int			m_EventClass;
	private int			m_PollingInterval;
	private int			m_TriggerCount;

	/**
	 * New events start with factor and class -1, both bounds disabled, a polling interval of 60
	 * and a trigger count of 2.
	 */
	public UOTrfStandardEvent (UObjType info)
	{
		super(info);
		m_pName = new String ("Event");
		m_GreaterEnabled = false;
		m_LessEnabled = false;
		m_GreaterValue = 0;
		m_LessValue = 0;
		m_EventType = -1;
		m_EventClass = -1;
		m_PollingInterval = 60;
		m_TriggerCount = 2;
	}

	public void SetGreaterEnabled(boolean enabled)
	{
		m_GreaterEnabled = enabled;
	}
	public void SetLessEnabled(boolean enabled)
	{
		m_LessEnabled = enabled;
	}
	public void SetGreaterValue(int value)
	{
		m_GreaterValue = value;
	}
	public void SetLessValue(int value)
	{
		m_LessValue = value;
	}
	public void SetEventType(int value)
	{
		m_EventType = value;
	}
	public void SetEventClass(int value)
	{
		m_EventClass = value;
	}
	public void SetPollingInterval(int value)
	{
		m_PollingInterval = value;
	}
	public void SetTriggerCount(int value)
	{
		m_TriggerCount = value;
	}
	public boolean GetGreaterEnabled()
	{
		return m_GreaterEnabled;
	}
	public boolean GetLessEnabled()
	{
		return m_LessEnabled;
	}
	public int GetGreaterValue()
	{
		return m_GreaterValue;
	}
	public int GetLessValue()
	{
		return m_LessValue;
	}
	public int GetEventType()
	{
		return m_EventType;
	}
	public int GetEventClass()
	{
		return m_EventClass;
	}
	public int GetPollingInterval()
	{
		return m_PollingInterval;
	}
	public int GetTriggerCount()
	{
		return m_TriggerCount;
	}

	/**
	 * Fails on null data or a missing SIMPLE_EVENT, but by then the reserved string, DBID and name
	 * have already been updated.
	 */
	public boolean SetStaticData(Uvoid pEngData)
	{
	UObject obj = null, loopobj = null;

		if (pEngData == null)
			return false;

		POLICY_EVENT pEvent = (POLICY_EVENT)pEngData;
		if (pEvent == null)
			return false;

		setReservedString(pEvent.getszReserved());
		setAddModifyFlag(0);
		setDBID(pEvent.getEventId());

		SetName(pEvent.getEventName());
		SIMPLE_EVENT pSimple = pEvent.getSimpleEvent();

		if (pSimple == null)
			return false;

		SetEventType(pSimple.getFactorId());

		SetEventClass(pSimple.getClassId());

		// bit 0x10 marks the upper bound, bit 1 the lower bound
		if ((pSimple.getBoundMask() & 0x10) == 16)
		{
			SetLessEnabled(true);
			SetLessValue(pSimple.getUpperBound());
		}
		else
		{
			// With the bit clear, the bound is disabled but its stored value is left unchanged.
			SetLessEnabled(false);
		}

		// For mask 17 (0x11) both bounds are enabled; for mask 16 only the upper bound is taken.
		if ((pSimple.getBoundMask() & 1) == 1)
		{
			SetGreaterEnabled(true);
			SetGreaterValue(pSimple.getLowerBound());
		}
		else
		{
			SetGreaterEnabled(false);
		}

	    SetPersistentID (pEvent.getEventId());

		SetTriggerCount(pSimple.getTriggerCount());
		SetPollingInterval(pSimple.getPollingInterval());

		return true;
	}

	// **************************************************************************

	public boolean GetStaticData(Uvoid pEngData)
	{
		// The caller's pEngData is never filled in. When it is null, the built event is submitted
		// and that result is returned; otherwise true is returned and the built record is
		// discarded.
		POLICY_EVENT pEvent = new POLICY_EVENT();

		SIMPLE_EVENT pSimple = new SIMPLE_EVENT();

		pEvent.setszReserved(getReservedString());
		pEvent.setOp(getAddModifyFlag());
		pEvent.setEventId(getDBID());

		pEvent.setEventType(1);
		String szEventName = GetName();
		if (szEventName == null)
			return false;
		pEvent.setEventName(szEventName);
		pEvent.setSimpleEvent(pSimple);

		pSimple.setFactorId(m_EventType);
		pSimple.setClassId(m_EventClass);
		// The mask is set only when a bound is enabled, so with both bounds off setBoundMask is
		// never called. With both on, the mask becomes 0x10 | 1 = 17. A disabled upper bound is
		// written as -1 and a disabled lower bound as 0.
		int nBoundMask = 0;
		if (m_LessEnabled)
		{
			pSimple.setUpperBound(m_LessValue);
			nBoundMask |= 0x10;
			pSimple.setBoundMask(nBoundMask);
		}
		else
		{
			pSimple.setUpperBound(-1);
		}

		if (m_GreaterEnabled)
		{
			pSimple.setLowerBound(m_GreaterValue);
			nBoundMask |= 1;
			pSimple.setBoundMask(nBoundMask);
		}
		else
		{
			pSimple.setLowerBound(0);
		}
		pSimple.setTriggerCount(m_TriggerCount);
		pSimple.setPollingInterval(m_PollingInterval);

		pSimple.setUIType (GetType());

		if (pEngData == null)
			return (TrafUI.dbapiObj.Trf_SetNextPolicyEvent (pEvent));
		else
			return true;
	}

	// ***************************************************************************

	public int IsEqualEngineObj(Uvoid pEngData)
	{
	// Returns 1 only when every check passes, and 0 otherwise. The event type must be 1, and the
	// UI type, factor id and class id must all match. For each bound, the mask bit must agree with
	// the enabled flag, and the bound value is compared only when that bound is enabled. Finally,
	// the names must match ignoring case; a null local name gives 0.
	POLICY_EVENT pEvent = (POLICY_EVENT)pEngData;
	SIMPLE_EVENT pSimple;
	UObject obj = null;

		if (pEngData == null)
			return 0;

		// check type
		if (pEvent.getEventType() != 1)
			return 0;

		// Compare values
		pSimple = pEvent.getSimpleEvent();

		if (pSimple.getUIType() != GetType())
			return 0;

		if (pSimple.getFactorId() != m_EventType)
			return 0;

		if (pSimple.getClassId() != m_EventClass)
			return 0;

		if (m_LessEnabled)		// UI says turned on
		{
			if ((pSimple.getBoundMask() & 0x10)
				!= 16)		// Engine says turned off
			{
				return 0;
			}
			if (pSimple.getUpperBound() != m_LessValue)
				return 0;
		}
		else	// UI says turned off
		{
		if ((pSimple.getBoundMask() & 0x10)
			== 16)		// Engine says turned on
			{
				return 0;
			}
		}

		if (m_GreaterEnabled)		// UI says turned on
		{
		if ((pSimple.getBoundMask() & 1)
			!= 1)		// Engine says turned off
			{
				return 0;
			}
			if (pSimple.getLowerBound() != m_GreaterValue)
				return 0;
		}
		else	// UI says turned off
		{
		if ((pSimple.getBoundMask() & 1)
			== 1)		// Engine says turned on
			{
				return 0;
			}
		}

		String sLabel;
		sLabel = GetName();
		if (sLabel == null)
			return 0;

		if (sLabel.equalsIgnoreCase(pEvent.getEventName()))
			return 1;

		return 0;
	}

	public String toString() {
		return GetName();
	}
}
