/*
 * Describes a service for the UI as a port range, protocol codes, inbound and outbound flags, and
 * a set of check and value fields, nearly all reached through plain getters and setters.
 * IsEqualEngineObj is the only method that compares against outside data: it matches a rule's
 * source port range against this service's range. The static and dynamic data methods return false
 * without touching their argument. GetEngineVitalData returns true without reading its argument.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

public class UOService extends UObject
	{
	boolean	m_OutBound;
	boolean m_InBound;
	int		m_PortStart;		// UIRULE sourcePort, sourceEndPort
	int		m_PortStop;
	int 	m_DefaultProtocol;
	int		m_DefaultPortStart;
	int		m_DefaultPortStop;
	boolean	m_IsEditable;		// false
	int		m_Protocol;
	
	int		m_IEFTorIP;			// used for Protocol 
	int		m_IEFTValue;
	int		m_IPValue;
	boolean	m_IEEE;
	int		m_IEEEValue;
	
	public UOService (UObjType uType)
		{
		super (uType);
		m_DefaultProtocol = 1;
		m_PortStart = 0;
		m_PortStop = 0;
		m_OutBound = true;
		m_InBound = true;
		m_IsEditable = false;
		m_DefaultPortStart = 00;
		m_DefaultPortStop = 00;
		m_IEFTorIP = 0;	// default off
		m_IEFTValue = 0;
		m_IPValue = 0;
		m_IEEE = false;
		m_IEEEValue = 0;
		}
	public UOService ()
		{
		String Protocol = new String ("TCP");
		m_DefaultProtocol = 1;
		m_PortStart = 0;
		m_PortStop = 0;
		m_OutBound = true;
		m_InBound = true;
		m_DefaultPriority = 2;
		m_IsEditable = false;
		m_DefaultPortStart = 00;
		m_DefaultPortStop = 00;
		}
	
	public void InitObject()
		{
		}
		
	public int GetDefaultProtocol()
		{
		return m_DefaultProtocol;
		}
	public void SetDefaultProtocol (int protocol)
		{
		m_DefaultProtocol = protocol;
		}		
	int GetProtocol()
		{
		return m_Protocol;
		}
	void SetProtocol (int protocol)
		{
		m_Protocol = protocol;
		}		

	public boolean	GetStaticData (Uvoid StaticData)
		{
		return false;
		}
		
	public boolean	SetStaticData (Uvoid StaticData)
		{
		return false;
		}
		
	public boolean	GetDynamicData (Uvoid DynamicData)
		{
		return false;
		}
		
	public boolean	SetDynamicData (Uvoid DynamicData)
		{
		return false;
		}
		
	public void SetStartPort (int num)
		{ m_PortStart = num; }

	public void SetStopPort (int num)
		{ m_PortStop = num; }

	public int GetStartPort ()
		{ return m_PortStart; }

	public int GetStopPort ()
		{ return m_PortStop; }

	// returns 2 when the rule's source port range matches this service
	public int IsEqualEngineObj(Uvoid eng)
		{
		int		val;
		
		val = 0;
		// A null argument gives 0 before any cast is tried.
		if (eng == null)
			return 0;
		// An argument that is not a UIRULE makes this cast throw.
		UIRULE	pi = (UIRULE)eng;
		// Both ends must match exactly. With this service at 80 to 80, a rule with source ports 80
		// and 80 gives 2, while 80 and 81 gives 0.
		if (pi.sourcePort == m_PortStart && pi.sourceEndPort == m_PortStop)
			val = 2;
		return	val;
		}
	public boolean		GetEngineVitalData (Uvoid pEngineData, int isInType)
		{
		boolean	ret;
		
		ret = true;
		
		return ret;
		}
		
	public void SetDefaultStartPort (int num)
		{ m_DefaultPortStart = num; }

	public void SetDefaultStopPort (int num)
		{ m_DefaultPortStop = num; }

	public int GetDefaultStartPort ()
		{ return m_DefaultPortStart; }

	public int GetDefaultStopPort ()
		{ return m_DefaultPortStop; }
		
	public boolean IsEditable()
		{
		return m_IsEditable;
		}
		
	public void SetEditable (boolean flag)
		{
		m_IsEditable = flag;
		}
	
	void	SetIEFTorIPCheck (int val)
		{
		m_IEFTorIP	= val;
		}
	int	GetIEFTorIPCheck()
		{
		return m_IEFTorIP;
		}
	
	void SetIPValue (int num)
		{
		m_IPValue = num;
		}		
	int GetIPValue()
		{
		return m_IPValue;
		}
		
	void SetIEFTValue (int num)
		{
		m_IEFTValue = num;
		}		
	int GetIEFTValue()
		{
		return m_IEFTValue;
		}

	void	SetIEEEChecked (boolean val)
		{
		m_IEEE	= val;
		}
	boolean	GetIEEEChecked ()
		{
		return m_IEEE;
		}
		
	void SetIEEEValue (int num)
		{
		m_IEEEValue = num;
		}		
	int GetIEEEValue()
		{
		return m_IEEEValue;
		}
				
	}
