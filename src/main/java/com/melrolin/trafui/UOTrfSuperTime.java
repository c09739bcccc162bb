/*
 * Links a traffic rule to a time object taken from the policy's effective time, and checks other
 * rules for time conflicts. SetEngineVitalData reuses an existing object that matches the
 * effective time, or builds a new type-45 object from it. OnSetObj sets state -7 when no time
 * object can be extracted. OnValidate scans rules of the owner's type that share its class and
 * interface set, and sets conflicting ones to state -11.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

import java.util.Vector;

public class UOTrfSuperTime extends UOSuperObj
{
  /**
   * One dialog shared by all instances, created on first use and pointed at the current object on
   * each call.
   */
  static TimeDialog timeDlg = null;

  /* == Constructors ====================================== */

	/**
	 * Default Constructor
	 */
  	public UOTrfSuperTime()
	{
		super();
    	m_pObj = null;
	}

   	/**
   	 * Constructor
   	 * @param pType the UObjType
   	 */
  	public UOTrfSuperTime( UObjType pType )
	{
		super( pType );

        m_pObj = null;

		if( m_pName != null )
		{
			m_pName = "No Time";
		}
	}

	/* == General Methods =================================== */
    /**
     * Shows the properties dialog
     * @param modal if the dialog should be modal or not
     */
    void showPropertiesDialog( boolean modal )
    {
	    if( timeDlg == null )
	    {
		    timeDlg = new TimeDialog( TrafUI.frame, "Time Properties", modal );
	    }

	    timeDlg.setTimeObject( this );
	    timeDlg.setValues();

	    if( ! timeDlg.isVisible() )
	    {
		    if( Policy.dlgLocation != null )
		    {
			    timeDlg.setLocation( Policy.dlgLocation );
		    }

		    timeDlg.setVisible( true );
	    }
    }

   	/**
   	 * Sets the engine vital data
   	 * @param  pObj the object to set
   	 * @return true if success, false otherwise
   	 */
   	public boolean SetEngineVitalData( Uvoid pObj )
	{
   		UShellDoc doc = GetDocument();
   		UObjType pType;
   		UObject p;
		com.melrolin.dbapi.TWARE_POLICY pPol;

		if( pObj == null )
		{
			return( false );
		}

   		if( doc == null )
   		{
			return( false );
   		}

		// find class's type
        pType = doc.FindType( 45 );
        if( pType == null )
        {
   			return( false );
		}

        pPol = ( com.melrolin.dbapi.TWARE_POLICY ) pObj;
		// Adopts the first existing object whose IsEqualEngineObj returns exactly 1 for the
		// effective time, so a matching time is shared rather than created again.
		p = doc.GetFirstObj( 26, -2 );

		while( p != null )
		{
      		if( p.IsEqualEngineObj( pPol.getEffectiveTime() ) == 1 )
      		{
      			SetObject( p );
                return( true );
            }

            p = doc.GetNextObj();
		}

		// With no match, a new object is built from the effective time; true is returned even if
		// NewObject gives null.
		p = pType.NewObject();

		if( p != null )
		{
	        p.SetStaticData( pPol.getEffectiveTime() );
          	SetObject( p );
		}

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
	   	if( rv == null )
		{
	    	return;
		}

	    // A negative state set by an earlier check is kept; only a missing extracted object sets
	    // -7.
	    if( rv.GetState() < 0 )
	    {
			return;
		}

	    if( TrafUI.Tools.ExtractObject( this ) == null )
	    {
			rv.SetState( -7 );
			return;
		}
	}

   	/**
   	 * On validate
   	 * @param pObj the object
   	 */
   	public void OnValidate( UObject pObj )
	{
		UOTraf pTraf;

		UOTraf curr;
		UObjType pType;
		UObject pCls;
		UObject tmp;
		UObject other;

		int cursor[] = new int[ 1 ];
		int i;
		int a, b;
		int dbid;

   		UContainer c1;
   		UContainer c2;

   		Vector pList1;
   		Vector pList2;

		boolean bOut;

		// The owner is cast to UOTraf, so any other owner type throws ClassCastException.
		pTraf = ( UOTraf ) GetOwner();

		if( pTraf == null )
		{
			return;
		}

		pType = pTraf.m_pType;

		if( pType == null )
		{
	    	return;
		}

		pCls = pTraf.GetClass();

		if( pCls == null )
		{
	    	return;
		}

	    tmp = TrafUI.Tools.ExtractObject( this );

		if( tmp == null )
		{
			return;
		}

		// init cursor
		cursor[ 0 ] = 0;

		// The one-element array is the cursor that GetFirstObj and GetNextObj advance between
		// calls.
		curr = ( UOTraf ) pType.GetFirstObj( cursor );

		// check the other rules of the same class for conflicts
		while( curr != null )
		{
	   		// Skips the owning rule itself and rules with no class.
	   		if( curr.getID() != pTraf.getID() && curr.GetClass() != null )
			{
				if( pCls.getID() == curr.GetClass().getID() )
				{
			 		// Rules with a different interface count are skipped; the cursor is advanced
			 		// before continue, or the loop would revisit the same rule.
			 		if( curr.m_IfaceList.GetSize() != pTraf.m_IfaceList.GetSize() )
			 		{
    					curr = ( UOTraf ) pType.GetNextObj( cursor );
						continue;
			 		}

					c1 = curr.m_IfaceList;
		   			pList1 = new Vector();

					if( c1 != null )
					{
						for( i = 0; i < c1.GetSize(); i++ )
						{
							if( i == 0 )
							{
								pObj = c1.GetFirstObj( 0 );
							}

							else
							{
								pObj = c1.GetNextObj( i );
							}

							pList1.addElement( ( UObject ) pObj );
						}
					}

					c2 = pTraf.m_IfaceList;
					pList2 = new Vector();

					if( c2 != null )
					{
						for( i = 0; i < c2.GetSize(); i++ )
						{
							if( i == 0 )
							{
								pObj = c2.GetFirstObj( 0 );
							}

		    				else
		    				{
	    						pObj = c2.GetNextObj( i );
							}

							pList2.addElement( ( UObject ) pObj );
						}
					}

					bOut = false;

					// bOut ends true only if every interface in the other rule has a DBID also
					// present in this rule. For example, {4,7} against {7,4} gives true, while
					// {4,9} against {4,7} breaks at 9 with false. An empty pList1 leaves bOut
					// false.
					for( a = 0; a < pList1.size(); a++ )
					{
						dbid = ( ( UObject ) pList1.elementAt( a ) ).getDBID();

						bOut = false;

						for( b = 0; b < pList2.size(); b++ )
						{
       						if( dbid == ( ( UObject ) pList2.elementAt( b ) ).getDBID() )
       						{
								bOut = true;
								break;
							}
						}

						if( bOut == false )
						{
							break;
						}
					}

					// A rule with no interfaces also counts as a match.
					if( bOut || curr.m_IfaceList.GetSize() == 0 )
					{
						// Rules already in a negative state are not checked again.
						if( curr.GetState() >= 0 )
						{
							other = curr.FindType( GetType() );

							if( other != null )
							{
								other = TrafUI.Tools.ExtractObject( other );

								// Two type-53 times always conflict; two type-45 times conflict
								// only when their slots overlap; mixed types never conflict.
								if( other.GetType() == 53 &&
								    tmp.GetType() == 53 )
								{
									// The other rule is marked, not the one being validated.
									curr.SetState( -11 );
								}

				 				else if( other.GetType() == 45 &&
				 				         tmp.GetType() == 45 )
								{
									if( ( ( UOTrfTime ) other ).IsTimeSlotOverlap( ( UOTrfTime ) tmp ) )
					 				{
										curr.SetState( -11 );
									}
								}
							}
						}
					}
				}
			}

			curr = ( UOTraf ) pType.GetNextObj( cursor );
		}

		return;
	}
}
