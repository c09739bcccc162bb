/*
 * Holds notification settings for four channels (audit log, SNMP, email and pager) and copies them
 * to and from a TSTATIC_PART record. GetStaticData writes each channel's enabled flag as 1 or 0
 * and packs its on/off options into that channel's byte alert level: 1 for bandwidth, 2 for
 * response time, 4 for failure and 8 for log. It also writes the sizes, intervals, addresses and
 * the port name. SetStaticData reads the same fields back in the same order. Between those two
 * calls, the plain setters and getters change the fields. The string setters ignore empty input,
 * so they never clear a value that is already set.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TSTATIC_PART;
import com.melrolin.dbapi.Uvoid;

public class UOTrfNotify extends UObject {

    public UOTrfNotify() 
	{}

    /**
     * Sets every option to off and fills in defaults: a log size of 10240, both intervals at 30,
     * and port index 0, which GetStaticData writes out as the name held in m_Com1.
     */
    public UOTrfNotify(UObjType theType) 
	{
		super(theType); 
		
		m_LogEnabled         = false;
		m_LogBWidthEnabled   = false;
		m_LogResponseEnabled = false;
		m_LogFailureEnabled  = false;
		m_LogSize            = 10240;
		// No setter in this class changes the log file name, so it keeps this empty value until
		// SetStaticData copies one from a stored record.
		m_pLogFileName       = new String("");
		
		m_SnmpEnabled         = false;
		m_SnmpBWidthEnabled   = false;
		m_SnmpResponseEnabled = false;
		m_SnmpFailureEnabled  = false;
		m_SnmpLogEnabled      = false;		
		
		m_PagerEnabled         = false;
		m_PagerBWidthEnabled   = false;
		m_PagerResponseEnabled = false;
		m_PagerFailureEnabled  = false;
		m_PagerLogEnabled      = false;
		m_PagerInterval        = 30;
		m_ComPort              = 0;
		// SetStaticData keeps this default when the stored pager code is empty.
		m_pTWareID             = new String("9999999");
		m_pPhoneNumber         = new String("");
		
		m_EmailEnabled        = false;
		m_EmailBWidthEnabled   = false;
		m_EmailResponseEnabled = false;
		m_EmailFailureEnabled  = false;
		m_EmailLogEnabled      = false;
		m_EmailInterval        = 30;
		m_pServerAddr          = new String("");
		m_pEmailAddress        = new String("");
		
		// These four names are the lookup table for m_ComPort. Index 0 to 3 selects m_Com1 to
		// m_Com4 when writing, and the reverse lookup picks the index when reading, so the two
		// methods must stay in step with this order.
		m_Com1                 = "COM1";
		m_Com2                 = "COM2";
		m_Com3                 = "COM3";
		m_Com4                 = "COM4";
    }
	
	public void InitObject()
	{
	}
	
	void SetLogEnabled( boolean enable )
	{
		m_LogEnabled = enable;
	}
	
	boolean GetLogEnabled(  )
	{
		return m_LogEnabled;
	}
	
	void SetLogBWidth( boolean enable )
	{
		m_LogBWidthEnabled = enable;
	}
	
	boolean GetLogBWidth(  )
	{
		return m_LogBWidthEnabled;
	}
	
	void SetLogResponse( boolean enable )
	{
		m_LogResponseEnabled = enable;
	}
	
	boolean GetLogResponse(  )
	{
		return m_LogResponseEnabled;
	}
	
	void SetLogFailure( boolean enable )
	{
		m_LogFailureEnabled = enable;
	}
	
	boolean GetLogFailure(  )
	{
		return m_LogFailureEnabled;
	}
	
	void SetLogSize( int size )
	{
		m_LogSize = size;
	}
	
	int GetLogSize(  )
	{
		return m_LogSize;
	}
	
	String GetLogFileName(  )
	{
		return m_pLogFileName;
	}
	
	void SetSnmpEnabled( boolean enable )
	{
		m_SnmpEnabled = enable;
	}
	
	boolean GetSnmpEnabled(  )
	{
		return m_SnmpEnabled;
	}
	
	void SetSnmpBWidth( boolean enable )
	{
		m_SnmpBWidthEnabled = enable;
	}
	
	boolean GetSnmpBWidth(  )
	{
		return m_SnmpBWidthEnabled;
	}
	
	void SetSnmpResponse( boolean enable )
	{
		m_SnmpResponseEnabled = enable;
	}
	
	boolean GetSnmpResponse(  )
	{
		return m_SnmpResponseEnabled;
	}
	
	void SetSnmpFailure( boolean enable )
	{
		m_SnmpFailureEnabled = enable;
	}
	
	boolean GetSnmpFailure(  )
	{
		return m_SnmpFailureEnabled;
	}
	
	void SetSnmpLogging( boolean enable )
	{
		m_SnmpLogEnabled = enable;
	}
	
	boolean GetSnmpLogging(  )
	{
		return m_SnmpLogEnabled;
	}
	
	void SetPagerEnabled( boolean enable )
	{
		m_PagerEnabled = enable;
	}
	
	boolean GetPagerEnabled(  )
	{
		return m_PagerEnabled;
	}
	
	void SetPagerBWidth( boolean enable )
	{
		m_PagerBWidthEnabled = enable;
	}
	
	boolean GetPagerBWidth(  )
	{
		return m_PagerBWidthEnabled;
	}
	
	void SetPagerResponse( boolean enable )
	{
		m_PagerResponseEnabled = enable;
	}
	
	boolean GetPagerResponse(  )
	{
		return m_PagerResponseEnabled;
	}
	
	void SetPagerFailure( boolean enable )
	{
		m_PagerFailureEnabled = enable;
	}
	
	boolean GetPagerFailure(  )
	{
		return m_PagerFailureEnabled;
	}
	
	void SetPagerLogging( boolean enable )
	{
		m_PagerLogEnabled = enable;
	}
	
	boolean GetPagerLogging(  )
	{
		return m_PagerLogEnabled;
	}
	
	/**
	 * An empty id is ignored, so the current value, such as the default, survives. The argument
	 * must not be null, because length() on null throws a NullPointerException.
	 */
	void SetTWareID( String pTWareID )
	{
		if ( pTWareID.length(  ) == 0 )
			return;
		
		m_pTWareID	= pTWareID;
	}
	
	String GetTWareID(  )
	{
		return m_pTWareID;
	}
	
	/**
	 * Empty input keeps the current phone number. Null input throws when length() is called.
	 */
	void SetPhoneNumber( String pPagerNum )
	{
		if ( pPagerNum.length(  ) == 0 )
			return;
			
		m_pPhoneNumber	= pPagerNum;
	}
	
	String GetPhoneNumber(  )
	{
		return m_pPhoneNumber;
	}
	
	/**
	 * No range check happens here. A value outside 0 to 3 is stored as given, and GetStaticData
	 * then writes no port name, leaving whatever the record already held.
	 */
	void SetComPort( int comPort )
	{
		m_ComPort = comPort;
	}
	
	public int GetComPort(  )
	{
		return m_ComPort;
	}
	
	void SetPagerInterval( int nPagerInterval )
	{
		m_PagerInterval = nPagerInterval;
	}
	
	int GetPagerInterval(  )
	{
		return m_PagerInterval;
	}


	void SetEmailEnabled( boolean enable )
	{
		m_EmailEnabled = enable;
	}
	
	boolean GetEmailEnabled(  )
	{
		return m_EmailEnabled;
	}
	
	void SetEmailBWidth( boolean enable )
	{
		m_EmailBWidthEnabled = enable;
	}
	
	boolean GetEmailBWidth(  )
	{
		return m_EmailBWidthEnabled;
	}
	
	void SetEmailResponse( boolean enable )
	{
		m_EmailResponseEnabled = enable;
	}
	
	boolean GetEmailResponse(  )
	{
		return m_EmailResponseEnabled;
	}
	
	void SetEmailFailure( boolean enable )
	{
		m_EmailFailureEnabled = enable;
	}
	
	boolean GetEmailFailure(  )
	{
		return m_EmailFailureEnabled;
	}
	
	void SetEmailLogging( boolean enable )
	{
		m_EmailLogEnabled = enable;
	}
	
	boolean GetEmailLogging(  )
	{
		return m_EmailLogEnabled;
	}
	
	/**
	 * Empty input keeps the current server address. Null input throws when length() is called.
	 */
	void SetServerAddr( String pServerAddr )
	{
		if ( pServerAddr.length(  ) == 0 )
			return;
			
		m_pServerAddr	= pServerAddr;
	}
	
	String GetServerAddr(  )
	{
		return m_pServerAddr;
	}
	
	void SetEmailInterval( int nEmailInterval )
	{
		m_EmailInterval = nEmailInterval;
	}
	
	int GetEmailInterval(  )
	{
		return m_EmailInterval;
	}
	
	/**
	 * Empty input keeps the current email address. Null input throws when length() is called.
	 */
	void SetEmailAddress( String pEmailAddress )
	{
		if ( pEmailAddress.length(  ) == 0 )
			return;
			
		m_pEmailAddress	= pEmailAddress;
	}
	
	String GetEmailAddress(  )
	{
		return m_pEmailAddress;
	}
	
	// implemented base functions
	// alert level bits: 1 bandwidth, 2 response time, 4 failure, 8 log
	public boolean GetStaticData(Uvoid pStaticData)
	{
		// With no record, it returns false and writes nothing.
		if(pStaticData == null){
			return false;
		}
		
		// The argument must really be a TSTATIC_PART. Any other Uvoid makes this cast throw a
		// ClassCastException.
		TSTATIC_PART pData = (TSTATIC_PART)pStaticData;


		/** Audit Log Manager */
		if(  m_LogEnabled )
			pData.setAudit_file_enabled(1);
		else
			pData.setAudit_file_enabled(0);

		// Each option is a read-modify-write of one bit, so the other bits of the alert level stay
		// as they were. Example: a level of 10 (8|2) with bandwidth on and response off becomes
		// 10|1 = 11, then 11 & ~2 = 9.
		if( m_LogBWidthEnabled )
			pData.getAuditLog().setAlertLevel ( (byte)( pData.getAuditLog().getAlertLevel( )|1) );
		else
			pData.getAuditLog().setAlertLevel( (byte)(pData.getAuditLog().getAlertLevel()& ~1) );

		if( m_LogResponseEnabled )
			pData.getAuditLog().setAlertLevel ( (byte)( pData.getAuditLog().getAlertLevel( )|2) );
		else
			pData.getAuditLog().setAlertLevel( (byte)(pData.getAuditLog().getAlertLevel()& ~2) );

		if( m_LogFailureEnabled )
			pData.getAuditLog().setAlertLevel ( (byte)( pData.getAuditLog().getAlertLevel( )|4) );
		else
			pData.getAuditLog().setAlertLevel( (byte)(pData.getAuditLog().getAlertLevel()& ~4) );

		// The audit log takes only bits 1, 2 and 4. Its bit 8 is never touched here, so that bit
		// keeps whatever the record already held.
		pData.getAuditLog().setLogSize(  ( int )m_LogSize );

		pData.getAuditLog().setLogFileName( m_pLogFileName );


		/** SNMP Alert Manager */
		if( m_SnmpEnabled  )
			pData.setAudit_snmp_enabled(1);
		else 
			pData.setAudit_snmp_enabled(0);

		if( m_SnmpBWidthEnabled )
			pData.getSnmpAlert().setAlertLevel ( (byte)( pData.getSnmpAlert().getAlertLevel( )|1) );
		else
			pData.getSnmpAlert().setAlertLevel( (byte)(pData.getSnmpAlert().getAlertLevel()& ~1) );

		if(  m_SnmpResponseEnabled )
			pData.getSnmpAlert().setAlertLevel( (byte)( pData.getSnmpAlert().getAlertLevel( )|2) );
		else
			pData.getSnmpAlert().setAlertLevel( (byte)(pData.getSnmpAlert().getAlertLevel()& ~2) );

		if( m_SnmpFailureEnabled )
			pData.getSnmpAlert().setAlertLevel( (byte)( pData.getSnmpAlert().getAlertLevel( )|4) );
		else
			pData.getSnmpAlert().setAlertLevel( (byte)(pData.getSnmpAlert().getAlertLevel()& ~4) );

		// Bit 8 carries the SNMP logging option. In a level of 13 (8|4|1), clearing it leaves 5.
		if( m_SnmpLogEnabled )
			pData.getSnmpAlert().setAlertLevel( (byte)( pData.getSnmpAlert().getAlertLevel( )|8) );
		else
			pData.getSnmpAlert().setAlertLevel( (byte)(pData.getSnmpAlert().getAlertLevel()& ~8) );


		/** Email Alert Manager */
		if( m_EmailEnabled )
			pData.setAudit_email_enabled(1);
		else
			pData.setAudit_email_enabled(0);

		if( m_EmailBWidthEnabled )
			pData.getEmailAlert().setAlertLevel( (byte)( pData.getEmailAlert().getAlertLevel( )|1) );
		else
			pData.getEmailAlert().setAlertLevel( (byte)(pData.getEmailAlert().getAlertLevel()& ~1) );

		if( m_EmailResponseEnabled )
			pData.getEmailAlert().setAlertLevel( (byte)( pData.getEmailAlert().getAlertLevel( )|2) );
		else
			pData.getEmailAlert().setAlertLevel( (byte)(pData.getEmailAlert().getAlertLevel()& ~2) );

		if(  m_EmailFailureEnabled )
			pData.getEmailAlert().setAlertLevel( (byte)( pData.getEmailAlert().getAlertLevel( )|4) );
		else
			pData.getEmailAlert().setAlertLevel( (byte)(pData.getEmailAlert().getAlertLevel()& ~4) );

		if(  m_EmailLogEnabled )
			pData.getEmailAlert().setAlertLevel( (byte)( pData.getEmailAlert().getAlertLevel( )|8) );
		else
			pData.getEmailAlert().setAlertLevel( (byte)(pData.getEmailAlert().getAlertLevel()& ~8) );

		// The interval, server and address are written without checks. Empty strings come from the
		// constructor defaults if no setter or stored record ever gave a value.
		pData.getEmailAlert().setEmailInterval(  ( int )m_EmailInterval ) ;
		pData.getEmailAlert().setSmtpServer( m_pServerAddr );
		pData.getEmailAlert().setEmailAddress( m_pEmailAddress );


		/** Pager Alert Manager */
		if( m_PagerEnabled )
			pData.setAudit_pager_enabled(1);
		else
			pData.setAudit_pager_enabled(0);

		if(  m_PagerBWidthEnabled )
			pData.getPagerAlert().setAlertLevel( (byte)( pData.getPagerAlert().getAlertLevel( )|1) );
		else{
			pData.getPagerAlert().setAlertLevel( (byte)(pData.getPagerAlert().getAlertLevel( )& (~1)));
		}

		if(  m_PagerResponseEnabled )
			pData.getPagerAlert().setAlertLevel( (byte)( pData.getPagerAlert().getAlertLevel( )|2) );
		else
			pData.getPagerAlert().setAlertLevel( (byte)(pData.getPagerAlert().getAlertLevel( )& (~2)));

		if(  m_PagerFailureEnabled )
			pData.getPagerAlert().setAlertLevel( (byte)( pData.getPagerAlert().getAlertLevel( )|4) );
		else
			pData.getPagerAlert().setAlertLevel( (byte)(pData.getPagerAlert().getAlertLevel()& ~4) );

		if(  m_PagerLogEnabled )
			pData.getPagerAlert().setAlertLevel( (byte)( pData.getPagerAlert().getAlertLevel( )|8) );
		else
			pData.getPagerAlert().setAlertLevel( (byte)(pData.getPagerAlert().getAlertLevel()& ~8) );

		pData.getPagerAlert().setPagerInterval(  ( int )m_PagerInterval );
		pData.getPagerAlert().setNipAuditPagerNumber(  m_pPhoneNumber );
		pData.getPagerAlert().setNipAuditPagerCode(  m_pTWareID );

		// Only indexes 0 to 3 write a port name. Any other m_ComPort value leaves the record's
		// pager port unchanged.
		if( m_ComPort == 0 )
			pData.getPagerAlert().setPagerPort(  m_Com1 );
		else if( m_ComPort == 1 )
			pData.getPagerAlert().setPagerPort(  m_Com2 );
		else if( m_ComPort == 2 )
			pData.getPagerAlert().setPagerPort(  m_Com3 );
		else if( m_ComPort == 3 )
			pData.getPagerAlert().setPagerPort(  m_Com4 );

		return true;
	}
	
	/**
	 * Works as the mirror of GetStaticData. It returns false on a null record and true otherwise,
	 * and a cast to TSTATIC_PART that fails throws.
	 */
	public boolean SetStaticData(Uvoid pStaticData)
	{
		if(pStaticData == null){
			return false;
		}
			
		TSTATIC_PART pData = (TSTATIC_PART)pStaticData;
		
		/** Audit Log Manager */
		if( pData.getAudit_file_enabled() > 0 )
			m_LogEnabled = true;
		else
			m_LogEnabled = false;
			
		// Each flag is true when its bit is set in the stored level. Example: a level of 6 (4|2)
		// gives bandwidth off, response on and failure on.
		if( (pData.getAuditLog().getAlertLevel()&1 ) > 0 )
			m_LogBWidthEnabled = true;
		else
			m_LogBWidthEnabled = false;
			
		if( (pData.getAuditLog().getAlertLevel()&2 ) > 0 )
			m_LogResponseEnabled = true;
		else
			m_LogResponseEnabled = false;
			
		if( (pData.getAuditLog().getAlertLevel()&4 ) > 0 )
			m_LogFailureEnabled = true;
		else
			m_LogFailureEnabled = false;
		
		// Values read from the record replace the fields directly, without the empty-string check
		// the setters apply. An empty or null stored string therefore overwrites the current
		// value, except for the pager code below.
		m_LogSize		=	pData.getAuditLog().getLogSize();
		m_pLogFileName   =	pData.getAuditLog().getLogFileName();
		
		/** SNMP Alert Manager */
		if( pData.getAudit_snmp_enabled() > 0 )
			m_SnmpEnabled = true;
		else 
			m_SnmpEnabled = false;
			
		if( (pData.getSnmpAlert().getAlertLevel()&1 ) > 0 )
			m_SnmpBWidthEnabled = true;
		else
			m_SnmpBWidthEnabled = false;
			
		if( (pData.getSnmpAlert().getAlertLevel()&2 ) > 0 )
			m_SnmpResponseEnabled = true;
		else
			m_SnmpResponseEnabled = false;
			
		if( (pData.getSnmpAlert().getAlertLevel()&4 ) > 0 )
			m_SnmpFailureEnabled = true;
		else
			m_SnmpFailureEnabled = false;
			
		// Bit 8 restores the SNMP logging option that GetStaticData stored.
		if( (pData.getSnmpAlert().getAlertLevel()&8 ) > 0 )
			m_SnmpLogEnabled = true;
		else
			m_SnmpLogEnabled = false;

		/** Email Alert Manager */
		if(  pData.getAudit_email_enabled() > 0 )
			m_EmailEnabled = true;
		else
			m_EmailEnabled = false;
			
		if( (pData.getEmailAlert().getAlertLevel()&1 ) > 0 )
			m_EmailBWidthEnabled = true;
		else
			m_EmailBWidthEnabled = false;
			
		if( (pData.getEmailAlert().getAlertLevel()&2 ) > 0 )
			m_EmailResponseEnabled = true;
		else
			m_EmailResponseEnabled = false;
			
		if( (pData.getEmailAlert().getAlertLevel()&4 ) > 0 )
			m_EmailFailureEnabled = true;
		else
			m_EmailFailureEnabled = false;
			
		if( (pData.getEmailAlert().getAlertLevel()&8 ) > 0 )
			m_EmailLogEnabled = true;
		else
			m_EmailLogEnabled = false;
			
		// The cast to int matches the int field. The server and email address are then copied as
		// stored, even when empty.
		m_EmailInterval = ( int )pData.getEmailAlert().getEmailInterval();
		m_pServerAddr = pData.getEmailAlert().getSmtpServer();
		m_pEmailAddress = pData.getEmailAlert().getEmailAddress();
		
		
		/** Pager Alert Manager */
		if( pData.getAudit_pager_enabled() > 0 )
			m_PagerEnabled = true;
		else
			m_PagerEnabled = false;
			
		if( (pData.getPagerAlert().getAlertLevel()&1 ) > 0 )
			m_PagerBWidthEnabled = true;
		else{
			m_PagerBWidthEnabled = false;
		}
			
		if( (pData.getPagerAlert().getAlertLevel()&2 ) > 0 )
			m_PagerResponseEnabled = true;
		else
			m_PagerResponseEnabled = false;
			
		if( (pData.getPagerAlert().getAlertLevel()&4 ) > 0 )
			m_PagerFailureEnabled = true;
		else
			m_PagerFailureEnabled = false;
			
		if( (pData.getPagerAlert().getAlertLevel()&8 ) > 0 )
			m_PagerLogEnabled = true;
		else
			m_PagerLogEnabled = false;
			
		m_PagerInterval = ( int )pData.getPagerAlert().getPagerInterval();
		// The phone number is taken as stored, unlike the pager code on the next lines, which
		// keeps its current value when the stored one is empty.
		m_pPhoneNumber = pData.getPagerAlert().getNipAuditPagerNumber();
		// As in SetTWareID, an empty or missing stored code keeps the current id.
		String sCode = pData.getPagerAlert().getNipAuditPagerCode();
		if( sCode != null && sCode.length(  ) > 0 )
			m_pTWareID = sCode;
			
		// equalsIgnoreCase returns false for null, so a missing port name leaves m_ComPort
		// unchanged. A name that matches none of the four also leaves it unchanged. Because case
		// is ignored, a stored "com3" maps to index 2.
		String sComPort = pData.getPagerAlert().getPagerPort();
		if( m_Com1.equalsIgnoreCase( sComPort  ) )
			m_ComPort = 0;
		else if( m_Com2.equalsIgnoreCase( sComPort ) )
			m_ComPort = 1;
		else if( m_Com3.equalsIgnoreCase( sComPort ) )
			m_ComPort = 2;
		else if( m_Com4.equalsIgnoreCase( sComPort ) )
			m_ComPort = 3;

		return true;
	}

	// pager port names
	
    String m_Com1;
	String m_Com2;
	String m_Com3;
	String m_Com4;

    // Log Manager
    
    boolean m_LogEnabled;
	boolean m_LogBWidthEnabled;
	boolean m_LogResponseEnabled;
	boolean m_LogFailureEnabled;
	/**
	 * The size in the units the audit log record uses. It is copied both ways with no range check.
	 */
	int m_LogSize;
	String m_pLogFileName;
	
	// SNMP Manager
	
	boolean m_SnmpEnabled;
	boolean m_SnmpBWidthEnabled;
	boolean m_SnmpResponseEnabled;
	boolean m_SnmpFailureEnabled;
	boolean m_SnmpLogEnabled;
	
	// Pager Alert Manager
	
	boolean m_PagerEnabled;
	boolean m_PagerBWidthEnabled;
	boolean m_PagerResponseEnabled;
	boolean m_PagerFailureEnabled;
	boolean m_PagerLogEnabled;
	/**
	 * The pager code. The constructor sets the default "9999999", and empty values from SetTWareID
	 * and SetStaticData never replace it.
	 */
	String m_pTWareID;
	String m_pPhoneNumber;
	int m_PagerInterval;
	/**
	 * An index from 0 to 3 into m_Com1 to m_Com4, not a port name.
	 */
	int m_ComPort;
	
	// Email Alert Manager
	
	boolean m_EmailEnabled;
	boolean m_EmailBWidthEnabled;
	boolean m_EmailResponseEnabled;
	boolean m_EmailFailureEnabled;
	boolean m_EmailLogEnabled;
	String m_pServerAddr;
	String m_pEmailAddress;
	int m_EmailInterval;

}
