package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

/**
 * Holds the action objects of one policy and owns them. Destroy deletes them from both the
 * document and the database.
 */
public class UOTrfSuperAction extends UOSuperObj
{
	UContainer m_Actions;

	/**
	 * One dialog is shared by every super-action object. It is created on first use and pointed at
	 * the calling object each time.
	 */
	static ActionDialog actionDlg = null;

	/* == Constructors ====================================== */

	/**
	 * Constructor
	 * @param type the UObjType
	 */
	public UOTrfSuperAction( UObjType type )
	{
		super( type );

		m_pObj = null;

		if( m_pName != null )
		{
			m_pName = "No Actions";
		}

		m_Actions = new UContainer();
		m_IsClonable = false;
	}

	/* == General Methods =================================== */

	/**
	 * Shows the properties dialog
	 * @param modal if the dialog should be modal or not
	 */
	void showPropertiesDialog( boolean modal )
	{
		if( actionDlg == null )
		{
			actionDlg = new ActionDialog( TrafUI.frame, "Action Properties", modal );
		}

		actionDlg.setActionObject( this );
		actionDlg.setValues();

		// If the dialog is already showing, only its contents are refreshed. Its location and
		// focus are left alone.
		if( ! actionDlg.isVisible() )
		{
			if( Policy.dlgLocation != null )
			{
				actionDlg.setLocation( Policy.dlgLocation );
			}

			actionDlg.requestFocus();
			actionDlg.setVisible( true );
		}
	}

	/**
	 * Sets the engine vital data
	 * @param  pObj the object
	 * @return      true if success, false otherwise
	 */
   	public boolean SetEngineVitalData( Uvoid pObj )
	{
		return( SetStaticData( pObj ) );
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

		GetState();
	}

   	/**
   	 * Gets the display name
   	 * @return the display name
   	 */
   	public String GetDisplayName()
    {
	    // For example, three actions gives "Actions: 3".
	    return( new StringBuffer( "Actions: " ).append( m_Actions.GetSize() ).toString() );
	}

   	/**
   	 * Gets the icon
   	 * @return the Image (icon)
   	 */
   	public Image GetIcon()
	{
	    // m_pType must be a UTTrfSuperAction, or this cast fails.
	    if( m_Actions.GetSize() > 0 )
	    {
			return( ( ( UTTrfSuperAction ) m_pType ).GetIconDefined() );
		}

	    return( ( ( UTTrfSuperAction ) m_pType ).GetIconUndefined() );
	}

	/**
	 * Gets the object
	 * @param  bRet true if return
	 * @return      the object
	 */
	public UObject GetObject( boolean bRet )
	{
	    if( bRet )
	    {
			return( GetActions() );
		}

		// call base class method
		return( super.GetObject( bRet ) );
	}

	/**
	 * Gets the actions
	 * @return the action container
	 */
	public UContainer GetActions()
	{
	    return( m_Actions );
	}

	/**
	 * Destroys the super action object
	 */
	public void Destroy()
	{
        UObject pObj;
        int i;

        // Walks from the last index down, so removing an entry never shifts the ones still to
        // visit. Each action is detached first, then its record of kind 109 is deleted by DB ID,
        // then it is removed from the document.
        for( i = m_Actions.GetSize(); i > 0; i-- )
        {
        	pObj = ( UObject ) m_Actions.GetObject( i - 1 );
            RemoveObject( pObj );
            TrafUI.mDocument.deleteDBAPIObject( 109, pObj.getDBID() );
            TrafUI.mDocument.DeleteObject( pObj );
		}
	}

   	/**
   	 * Removes the specified object from the actions
   	 * @param pObj the object to be removed
   	 */
   	public void RemoveObject( UObject pObj )
	{
	    super.RemoveObject( pObj );
	    m_Actions.RemoveObject( pObj );
	}

   	/**
   	 * Removes the specified object from the actions
   	 * @param pObj the object to be removed
   	 */
   	public void RemoveObjectDeep( UObject pObj )
	{
	    super.RemoveObjectDeep( pObj );
	    m_Actions.RemoveObjectDeep( pObj );
	}

   	/**
   	 * Sets the specified object as an object of this one
   	 * @param pObj the object
   	 */
   	public void SetObject( UObject pObj )
	{
	    if( pObj == null )
	    {
			super.SetObject( pObj );
		}

	    else
	    {
	        // Only category 39 objects are accepted, and any other non-null object is silently
	        // ignored. A null goes to the base class only, and m_Actions is left as it is.
	        if( pObj.GetCategory() == 39L )
	        {
				super.SetObject( pObj );
				pObj.SetOwner( ( UOSuperObj ) this );
				m_Actions.AddObject( pObj );
	        }
	    }
	}

   	/**
   	 * Sets the static data
   	 * @param  pObj the objec
   	 * @return      true if success, false othwerwise
   	 */
   	public boolean SetStaticData( Uvoid pObj )
	{
   		com.melrolin.dbapi.TWARE_POLICY pPolicy;
     	com.melrolin.dbapi.ACTION pAction;
       	UObject obj;
   		UObjType pType;
   		int polID;

		if( pObj == null )
		{
			return( false );
		}

		pPolicy = ( com.melrolin.dbapi.TWARE_POLICY ) pObj;
		polID = pPolicy.getPolicyID();

		// get the first action
		pAction = TrafUI.dbapiObj.Trf_GetFirstAction( polID );

		// Reads the policy's actions through the database cursor until it returns null. Actions of
		// an unknown UI type are skipped. An action is still added when SetEngineVitalData fails;
		// only its dynamic data is then not loaded.
		while( pAction != null )
		{
	     	pType = TrafUI.mDocument.FindType( ( int ) pAction.getUIType() );
	     	if( pType != null )
	     	{
		    	obj = pType.NewObject();
		    	if( obj != null )
		    	{
					if( obj.SetEngineVitalData( pAction ) )
					{
						obj.SetDynamicData( pAction );
					}

					m_Actions.AddObject( obj );
					obj.SetOwner( this );
	     		}
	     	}

			pAction = TrafUI.dbapiObj.Trf_GetNextAction( polID );
		}

		// Returns true for any non-null policy, even one with no actions.
		return( true );
	}
}
