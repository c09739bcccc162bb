/*
 * Holds a subnet's name, address and mask and copies them to and from the database-layer NETENTITY
 * record. SetStaticData loads a record into the object and resets the add/modify flag.
 * GetStaticData writes the object back, either into a record the caller supplies or into a new
 * record handed to Trf_SetNextNetEntity. IsEqualEngineObj decides whether a record describes this
 * subnet, and SetEngineVitalData reuses the load path.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

public class UOTrfSubnet extends UOTrfNetEntity {
	/* m_pTmp:	temporary string */
	public String m_pTmp;
	/* m_pAddress:	address string */
	public String m_pAddress = "";
	/* m_pMask:	mask string */
	public String m_pMask = "";

	public UOTrfSubnet()
	{
		super();
	}

	/**
	 * Only this constructor sets m_pTmp; the no-argument one leaves it null, while address and
	 * mask keep their empty-string initialisers.
	 */
	public UOTrfSubnet( UObjType pType )
	{
		super( pType );
		m_pTmp = "";
		m_pMask = "255.255.255.0";
		m_pAddress = "000.000.000.000";
		m_pName = "NewEntity";
	}

	public void InitObject()
	{
	}

	public String GetDataStr()
	{
	    return GetAddress();
	}

	public void SetAddress( String pAddress )
	{
	    // A null argument is ignored, so the current value is kept.
	    if( pAddress == null || m_pAddress == null )
	    {
			return;
	    }

	    m_pAddress = pAddress;
	}

	public void SetMask( String pMask )
	{
	    if( pMask == null || m_pMask == null )
	    {
			return;
	    }

	    m_pMask = pMask;
	}

	public String GetAddress()
	{
	    return m_pAddress;
	}

	public String GetMask()
	{
	    return m_pMask;
	}

	public boolean SetStaticData( Uvoid pObj )
	{
		com.melrolin.dbapi.NETENTITY pEntity;

		if( pObj == null )
		{
			return( false );
		}

		// The cast throws ClassCastException if pObj is any other Uvoid subtype.
		pEntity = ( com.melrolin.dbapi.NETENTITY ) pObj;

		SetName( pEntity.getEntityName() );
		SetAddress( pEntity.getLowIpAddr() );
		SetMask( pEntity.getMask() );
		SetState( pEntity.getState() );

		setDBID( pEntity.getEntityID() );
		setReservedString( pEntity.getszReserved() );

		// Reset to 0 after loading; GetStaticData later copies this flag into the record's op
		// field.
		setAddModifyFlag( 0 );
		return( true );
	}

	public boolean GetStaticData( Uvoid pObj )
	{
		com.melrolin.dbapi.NETENTITY pEntity;
		String pStr;

		pStr = GetName();

		// An unnamed subnet is never written: false is returned before pObj is touched.
		if( pStr == null || pStr.length() == 0 )
		{
			return( false );
		}

		// With no target record, a new one is filled and the result comes from
		// Trf_SetNextNetEntity; otherwise pObj is filled in place and true is returned.
		if( pObj == null )
		{
			pEntity = new com.melrolin.dbapi.NETENTITY();
			pEntity.setEntityName( pStr );
			pEntity.setEntityID( getDBID() );
			pEntity.setEntityType( 3 );
			pEntity.setUIType( GetType() );

			pStr = GetAddress();

			// A null address or mask returns false, leaving the new record partly filled and
			// unsent.
			if( pStr == null )
			{
				return( false );
			}

			pEntity.setLowIpAddr( pStr );

			pStr = GetMask();

			if( pStr == null )
			{
				return( false );
			}

			pEntity.setMask( pStr );
			pEntity.setState( GetState() );
			pEntity.setOp( getAddModifyFlag() );
			pEntity.setszReserved( getReservedString() );

	    	return ( TrafUI.dbapiObj.Trf_SetNextNetEntity( ( com.melrolin.dbapi.NETENTITY ) pEntity ) );
		}

		else
		{
			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setEntityName( pStr );
			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setEntityID( getDBID() );
			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setEntityType( 3 );
			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setUIType( GetType() );

			pStr = GetAddress();

			if( pStr == null )
			{
				return( false );
			}

			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setLowIpAddr( pStr );

			pStr = GetMask();

			if( pStr == null )
			{
				return( false );
			}

			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setMask( pStr );
			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setState( GetState() );
			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setOp( getAddModifyFlag() );
			( ( com.melrolin.dbapi.NETENTITY ) pObj ).setszReserved( getReservedString() );

	    	return( true );
		}
	}

	public int IsEqualEngineObj( Uvoid pObj )
	{
		int nRes = 0;
		String pStr;
		com.melrolin.dbapi.NETENTITY pEntity;

		if( pObj == null )
		{
			return( nRes );
		}

		pEntity = ( com.melrolin.dbapi.NETENTITY ) pObj;

		// A record of a different UI type never matches.
		if( pEntity.getUIType() != GetType() )
		{
			return( nRes );
		}

		// Address and mask are only checked for null; their values take no part in the match.
		pStr = GetAddress();

		if( pStr == null )
		{
			return( nRes );
		}

		pStr = GetMask();

		if( pStr == null )
		{
			return( nRes );
		}

		pStr = GetName();

		if( pStr == null )
		{
			return( nRes );
		}

		// Names match ignoring case, so "LAN" equals "lan"; every other path returns 0.
		if( pStr.equalsIgnoreCase( pEntity.getEntityName() ) )
		{
			nRes = 1;
		}

		return( nRes );
	}

	public boolean GetEngineVitalData( Uvoid pObj, int a )
	{
		return( true );
	}

	public boolean SetEngineVitalData( Uvoid pObj )
	{
		if( pObj == null )
		{
			return( false );
		}

		// Loading from the engine is the same as loading static data.
		return( SetStaticData( pObj ) );
	}

	/* == Common =========================================== */

	public String toString()
	{
	    return GetName();
	}
}
