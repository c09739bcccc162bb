package com.melrolin.trafui;

import com.melrolin.dbapi.FEXTENSION;
import com.melrolin.dbapi.Uvoid;

import java.util.Vector;

/**
 * Wraps the service chosen for a policy together with the local matching data: a port, a URL, and
 * file extensions. The extensions are split into standard type IDs and a custom string separated
 * by "/".
 */
public class UOTrfSuperServ extends UOSuperObj
{
	public int MAX_CLASS_FILEENTITIES = 64;
	public int m_LastServ;
	public int m_LocalPort;
	public int m_StdIdsNum;
	public int m_ExtLen;
	/**
	 * Sized once from MAX_CLASS_FILEENTITIES (64). UpdateExtID writes into it without resizing,
	 * and m_StdIdsNum counts the valid entries.
	 */
	public int [] m_StdIDs = new int[MAX_CLASS_FILEENTITIES];
	public String m_CustomExt;
	public String m_LocalURL;
	public Vector m_LocalExtList;

	static ServiceDialog serviceDlg = null;

	/* == Constructors ====================================== */

	/**
	 * Default Constructor
	 */
	public UOTrfSuperServ()
	{
		super();
		m_pObj = null;
		m_LocalExtList = new Vector();
		m_CustomExt = "";
	}

	/**
	 * Constructor
	 * @param pType the UObjType
	 */
	public UOTrfSuperServ( UObjType pType )
	{
		super( pType );
		m_pObj = null;
		m_pName = "No Service";
		m_LastServ = -1;
		m_LocalPort = 0;
		m_LocalURL = "";
		m_ExtLen = 0;
		m_StdIdsNum = 0;
		m_CustomExt = "";
		m_LocalExtList = new Vector();
	}

	/* == General Methods =================================== */

	/**
	 * Shows the properties dialog
	 * @param modal if the dialog should be modal or not
	 */
	void showPropertiesDialog( boolean modal )
	{
		if( serviceDlg == null )
		{
			serviceDlg = new ServiceDialog( TrafUI.frame, "Service Properties", modal );
		}

		serviceDlg.setServiceObject( this );
		serviceDlg.setValues();

		if( ! serviceDlg.isVisible() )
		{
			if( Policy.dlgLocation != null )
			{
				serviceDlg.setLocation( Policy.dlgLocation );
			}

			serviceDlg.setVisible( true );
		}
	}

	/**
	 * Sets the engine vital data
	 * @param  pObj the object
	 * @return      true if success, false otherwise
	 */
	public boolean SetEngineVitalData( Uvoid pObj )
	{
		// Resolves the policy's class among type 61 objects by UI class ID, then takes that
		// class's service. Returns false if any lookup fails.
		UShellDoc doc = GetDocument();
		UObjType pType;
		UObject obj;
		UOTrfClass pClass;
		com.melrolin.dbapi.TWARE_POLICY pPolicy;

        if( pObj == null )
        {
			return( false );
		}

        if( doc == null )
      		return( false );

        pType = doc.FindType( 61 );
        if( pType == null )
        {
   		return( false );
		}

		pPolicy = ( com.melrolin.dbapi.TWARE_POLICY ) pObj;
        pClass = ( UOTrfClass ) pType.FindByID( ( int ) pPolicy.getUIClassID() );
			if( pClass == null )
			{
   			return( false );
		}

		obj = pClass.GetService();
        if( obj == null )
        {
  			return( false );
 		}

		// The service is filled from the class before SetObject attaches it.
		obj.InitObjFromClass( pClass, this );
		SetObject( obj );
		return( true );
    }

	/**
	 * On set object
	 * @param rv     the UContainer
	 * @param level  the level
	 * @param strict if it should be strict
	 */
	public void OnSetObj( UContainer rv,int level,boolean strict )
	{
   		// Sets state -7 when there is no contained object and passes on -8 from it. Otherwise the
   		// check is delegated to the contained object.
   		UObject container;

		if( rv == null )
		{
			return;
		}

		// extract container
		container = TrafUI.Tools.ExtractObject( this );
		if( container == null )
		{
			rv.SetState( -7 );
			return;
		}

		if( container.GetState() == -8 )
		{
			rv.SetState( -8 );
			return;
		}

	    container.OnSetObj( rv, level, strict );
	}

   	/**
   	 * Gets the last serve
   	 * @return the last serve
   	 */
   	public int GetLastServ()
	{
		return m_LastServ;
	}

   	/**
   	 * Sets the last serve
   	 * @param pServ the last serve
   	 */
   	public void SetLastServ( int pServ )
	{
		m_LastServ = pServ;
	}

   	/**
   	 * Gets the local port
   	 * @return the local port
   	 */
   	public int GetLocalPort()
	{
		return m_LocalPort;
	}

   	/**
   	 * Sets the local port
   	 * @param pPort the local port
   	 */
   	public void SetLocalPort( int pPort )
	{
		m_LocalPort = pPort;
	}

   	/**
   	 * Gets the local URL
   	 * @return the URL
   	 */
   	public String GetLocalUrl()
	{
		return m_LocalURL;
	}

   	/**
   	 * Sets the local URL
   	 * @param pUrl the URL
   	 */
   	public void SetLocalUrl( String pUrl )
	{
		if( pUrl != null )
		{
			m_LocalURL = pUrl;
		}
	}

   	/**
   	 * Gets the local extension list
   	 * @return the local extension list
   	 */
   	public Vector GetLocalExtList()
	{
		return m_LocalExtList;
	}

   	/**
   	 * Checks whether the specified class matches this service
   	 * @param  obj the object
   	 * @return     int the result
   	 */
   	public int IsMatch( UObject obj )
	{
		// Returns 1 for a match, -1 for a mismatch, -2 when no service is set and -3 when the
		// class is null.
		UObject service;

		int objType;

		UOTrfClass pClass = ( UOTrfClass ) obj;
		service = GetObject( true );

		if( service == null )
		{
			return( -2 );
		}

		if( pClass == null )
		{
			return( -3 );
		}

		objType = service.GetType();

	    if( objType == 43 || objType == 68 )
	    {
			int nRes;

			// Services of type 43 or 68 are matched on the custom application alone. A result of 1
			// or 2 counts as a match.
			nRes = service.IsEqualEngineObj( pClass.GetCustomApp() );

			if( nRes == 1 || nRes == 2 )
			{
			    return( 1 );
	    	}

	    	return( -1 );
	    }

	    // Every other type must first have the class's service ID equal to the service's
	    // persistent ID.
	    if( pClass.GetServiceID() != service.GetPersistentID() )
	    {
			return( -1 );
  		}

		String sExt = pClass.GetCustomExt();
		switch( objType )
	    {
			case 56:

		    	// Type 56 needs an equal port. The URL is compared case-sensitively, but only when
		    	// the local URL is non-empty, so an empty local URL matches any class URL.
		    	if( GetLocalPort() != pClass.GetServPort() )
		    	{
					return( -1 );
				}

			    String pUrl = GetLocalUrl();

			    // check url
				if( pUrl.length() > 0 )
				{
			    	if( pUrl.compareTo( pClass.GetServUrl() ) != 0 )
			    	{
			    	 	return( -1 );
			    	}

			    	else
			    	{
			       		return( 1 );
			    	}
			   	}

		    	return( 1 );

			case 57:
		   		// Type 57 compares the custom string case-insensitively, then compares the
		   		// standard IDs using each side's count.
		   		if( m_CustomExt == null )
		   		{
					return( -1 );
				}

		    	if( m_CustomExt.equalsIgnoreCase( sExt ) == false )
		    	{
					return( -1 );
				}

		    	if( TrafUI.Tools.CompareIntArrays( m_StdIDs, m_StdIdsNum, pClass.GetStdExt(), pClass.GetStdExtSize() ) == false )
		    	{
					return( -1 );
				}

		    	else
		    	{
					return( 1 );
				}

			default:
	    	return( 1 );
		}
	}

	/**
	 * Updates the extension ID
	 */
	public void UpdateExtID()
	{
		// Puts each local extension into a standard type ID when it exactly equals one of the
		// three extensions of the first 32 standard entries. Otherwise it is appended to the
		// custom string as "ext/". A type ID already collected is stored only once.
		FEXTENSION[] extlist;
		String pExt;
		int i = 0;
		int k = 0;
		int f = 0;
		int j = 0;

		// Counts are cleared first, so a null standard list or an empty local list leaves both at
		// 0.
		m_ExtLen = 0;
		m_StdIdsNum = 0;
		m_CustomExt = "";

		// get the standard extension list
		extlist = TrafUI.dbapiObj.Trf_GetStdFileExtsList();

		if( extlist == null )
		{
			return;
		}

		// check if list is empty
		if( m_LocalExtList.isEmpty() )
		{
			return;
		}

        // retrive list extension
		for( i = 0; i < m_LocalExtList.size(); i++ )
		{
			// retrive string
            pExt = ( String ) m_LocalExtList.elementAt( i );
            // defined flag
            f = 0;

            // compare with predefined extensions
            for( k = 0; k < 32; k++ )
            {
				if( extlist[ k ].getExt1().equals( pExt ) )
				{
					if( TrafUI.Tools.FindDuplicateInt( m_StdIDs, extlist[ k ].getFType(), j ) == -1 )
					{
						m_StdIDs[ j++ ] = extlist[ k ].getFType();
					}
            		f = 1;
					break;
				}

                if( extlist[ k ].getExt2().equals( pExt ) )
                {
                    if( TrafUI.Tools.FindDuplicateInt( m_StdIDs, extlist[ k ].getFType(), j ) == -1 )
                    {
                        m_StdIDs[ j++ ] = extlist[ k ].getFType();
                    }
                    f = 1;
                    break;
                }

                if( extlist[ k ].getExt3().equals( pExt ) )
                {
                    if( TrafUI.Tools.FindDuplicateInt( m_StdIDs, extlist[ k ].getFType(), j ) == -1 )
                    {
                        m_StdIDs[ j++ ] = extlist[ k ].getFType();
                    }
                    f = 1;
                    break;
				}
			}

			if( f == 0 )
			{
				// Appends only while the extension is shorter than the remaining room of 255. For
				// example, with m_ExtLen 250, 256-250-1 = 5, so at most 4 characters fit. Each
				// append adds length + 1 for the "/".
				if( ( 256 - m_ExtLen - 1 ) > pExt.length() )
				{
					m_CustomExt += pExt + "/";
					m_ExtLen += ( pExt.length() + 1 );
				}
			}
		}

		m_StdIdsNum = j;
	}

   	/**
   	 * Gets the custom extension
   	 * @return the extension
   	 */
   	public String GetCustomExt()
	{
		return( m_CustomExt );
	}

   	/**
   	 * Sets the custom extension
   	 * @param pExt the extension
   	 */
   	public void SetCustomExt( String pExt )
	{
		if( pExt == null )
		{
			m_CustomExt = "";
		}

		else
		{
			m_CustomExt = pExt;
		}
	}

   	/**
   	 * Gets the custom extension size
   	 * @return the custom extension size
   	 */
   	public int GetCustomExtSize()
	{
		return( m_ExtLen );
	}

	/**
	 * Inits the class from the object
	 * @param cl  the UOTrfClass
	 * @param obj the UObject
	 */
	public void InitClassFromObj( UOTrfClass cl, UObject obj )
	{
   		UObject service;

		service = GetObject( true );

		if( service == null )
		{
	    	return;
		}

		if( cl == null )
		{
			return;
		}

		service.InitClassFromObj( cl, this );
	}

   	/**
   	 * Gets the standard extension IDs
   	 * @return the standard extension IDs
   	 */
   	public int [] GetStdExt()
	{
		return( m_StdIDs );
	}

   	/**
   	 * Sets the standard extension IDs
   	 * @param buf the extension buffer
   	 */
   	public void SetStdExt( int [] buf )
	{
		// The array is stored as given, and its count must be set separately through
		// SetStdExtSize.
		m_StdIDs = buf;
	}

   	/**
   	 * Gets the standard extension count
   	 * @return the standard extension count
   	 */
   	public int GetStdExtSize()
	{
		return( m_StdIdsNum );
	}

   	/**
   	 * Sets the standard extension count
   	 * @param size the standard extension count
   	 */
   	public void SetStdExtSize( int size )
	{
		m_StdIdsNum = size;
	}

   	/**
   	 * Sets the custom extension size
   	 * @param size the custom extension size
   	 */
   	public void SetCustomExtSize( int size )
	{
		m_ExtLen = size;
	}
}
