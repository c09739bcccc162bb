/*
 * A traffic rule that keeps payload objects in its main list and the interfaces it is enforced on
 * in a second list attached as its extra container. The direction lives in a field and is also
 * encoded in the state (10–12 for direction 0, 20–23 for direction 1). OnValidate refines that
 * state from the control and measure flags, then finds or creates the matching class and
 * initializes it. GetDynamicData writes the rule, its payload and its enforcement points into a
 * policy record and commits it; SetDynamicData rebuilds the rule from one. Class accessors forward
 * to m_pClass.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.ENFORCEMENT_POINT;
import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

public class UOTraf extends UContainer
{
	/**
	 * Control and measure are written to the policy record as 1 or 0, and OnValidate uses them to
	 * refine the base direction state.
	 */
	public boolean m_Control;
	public boolean m_Measure;
	/**
	 * Read through IsClassReady, which also requires the state-derived direction to be 0 or 1.
	 */
	public boolean m_IsClassReady;
	public int     m_RuleID;
	/**
	 * Stored direction, returned by GetDirection(true) and passed to the type when picking icons;
	 * only SetDirection also updates the state from it.
	 */
	public int     m_Direction;
	public UOTrfClass    m_pClass;
	public UTTrfClass    m_pClassType;
	/**
	 * Interfaces this rule is enforced on; only category 44 objects are added by AddInterface.
	 */
	UContainer m_IfaceList;
	/**
	 * Receives only the interfaces that SetDynamicData resolves by their own stored type, not
	 * those found through the type 103 fallback.
	 */
	UContainer m_OrgIfaceList;
	String     m_DrawName;

	/**
	 * One dialog shared by every rule, created on first use and rebound to whichever rule opens
	 * it.
	 */
	static RuleDialog ruleDlg = null;



	public UOTraf()
	{

	}

	public UOTraf( UObjType type )
	{
		super( type );
		// The default name is applied only when the superclass constructor has already set a name.
		if( m_pName != null )
			m_pName = "NewRule";
		// Assigning the field directly leaves the state as the superclass set it; only
		// SetDirection keeps the two in step.
		m_Direction  = -5;
		m_Control    = true;
		m_Measure    = true;
		m_pClass     = null;
		SetClassReady( false );
		// Without a document both interface lists stay null; RemoveObject and RemoveObjectDeep
		// check for this.
		if( GetDocument() == null )
			return;
		SetPartOfMask( 1 );
		m_IfaceList = new UContainer();
		m_OrgIfaceList = new UContainer();
		// Attaching the interface list as the extra container is why IsPartOf is overridden below.
		SetExtraContainer( m_IfaceList );

	}

	boolean bRuleModified = false;
	void setParamModified(boolean bModified){
		bRuleModified = bModified;
	}
	boolean getParamModified(){
		return bRuleModified;
	}

	/**
	 * The visibility flag matters only when the shared dialog is first created; later calls just
	 * rebind and refresh it, and a hidden dialog is moved to the saved location, when there is
	 * one, before being shown.
	 */
	void showPropertiesDialog(boolean visibility) {
		if(ruleDlg == null) {
			ruleDlg = new RuleDialog(TrafUI.frame, "Rule Properties", visibility);
		}
		ruleDlg.setRuleObject(this);
		ruleDlg.setValues();
		if(! ruleDlg.isVisible()) {
			if (Policy.dlgLocation != null)
				ruleDlg.setLocation(Policy.dlgLocation);
			ruleDlg.requestFocus();
			ruleDlg.setVisible(true);
		}

	}


	public void InitObject()
	{
	}

	public void AddObject( UObject pNewObj )
	{
		// The owner is set before insertion so the container receives an object that already
		// points back to this rule.
		pNewObj.SetOwner( this );

		super.AddObject( pNewObj );
	}

	void AddInterface( UObject pNewObj )
	{
		if( pNewObj == null )
			return;
		// Null and any other category are ignored without error.
		if( pNewObj.GetCategory() == 44L )
			m_IfaceList.AddObject( pNewObj );
	}

	/**
	 * Pairs payload entries by position and stops at the end of the shorter list, so with 3 local
	 * and 2 source entries only the first 2 are processed. Each pair is first offered to
	 * InsertObject; if that fails, the extracted local object copies the source object. Returns
	 * false only for a null source or a different type.
	 */
	public boolean Copy( UObject pObject )
	{
		int		ndx1;
		int		ndx2;
		UObject		pObj;
		UObject		pObject2;
		String		szName;

		if( pObject == null )
			return false;

		if( pObject.GetType() != GetType() )
			return false;

		ndx1 = 0;
		ndx2 = 0;
		for( ; ndx1 < this.m_List.size() && ndx2 < ((UOTraf)pObject).m_List.size(); ) {
			pObj = (UObject)m_List.elementAt( ndx1 );
			ndx1++;

			pObject2 = (UObject)((UOTraf)pObject).m_List.elementAt( ndx2 );
			ndx2++;

			if( pObject2 != null )
				pObject2 = TrafUI.Tools.ExtractObject( pObject2 );
			else
				pObject2 = null;

			if( pObj != null ) {
				if( !TrafUI.Tools.InsertObject( pObj, pObject2 ) ) {
					TrafUI.Tools.ExtractObject( pObj ).Copy( pObject2 );
				}
			}
		}

		szName = ((UOTraf)pObject).GetName();
		if( szName != null )
			this.SetName( szName );

		return true;
	}


	public void cleanupOpFlags(){}


	public boolean GetDynamicData( Uvoid pVoid ){
		TWARE_POLICY	pPolicy	= null;
		UObject		pPayLoad;
		UObject		pObj;
		int i;
		int		ncats;

		pPolicy = new TWARE_POLICY();

		// Rules with a negative state, and rules not yet bound to a class, are not written at all.
		if( this.GetState() < 0 )
			return false;

		if( m_pClass == null )
			return false;

		// set rule ID, measure/control flags, class IDs and rule name
		pPolicy.setPolicyID( getDBID() );
		if( GetMeasure() )
			pPolicy.setMeasure(1);
		else
			pPolicy.setMeasure(0);

		if( GetControl() )
			pPolicy.setControl(1);
		else
			pPolicy.setControl(0);

		pPolicy.setUIClassID( m_pClass.GetClassID());

		pPolicy.setClassID( m_pClass.GetEngineClassID() );
		String szName = GetName();
		if( szName != null )
			pPolicy.setPolicyName( szName );
		pPolicy.setszReserved( getReservedString() );
		// The record's operation comes from the rule's add/modify flag, which SetDynamicData
		// resets to 0.
		int flg = getAddModifyFlag();
		pPolicy.setOp( flg );

		// The one-element array is the cursor that GetFirstObj and GetNextObj advance.
		int[] ndx = new int[1];
		ndx[0] = 0;
		for( pPayLoad = GetFirstObj( ndx );
			 pPayLoad != null; pPayLoad = GetNextObj( ndx ) ) {
			pObj = TrafUI.Tools.ExtractObject( pPayLoad );
			if( pObj == null ) {
				// A payload entry without an extractable object, or one that fails to fill the
				// record, aborts before anything is committed.
				return false;
			}
			if( !pObj.GetEngineVitalData( pPolicy, (int )pPayLoad.GetCategory() ) ) {
				return false;
			}
		}

		// set list of enforcement points
		ncats = m_IfaceList.GetSize();
		if( ncats > 0 ) {
			// The cursor is reset so the same array can walk the interface list.
			ndx[0] = 0;
			ENFORCEMENT_POINT ep[] = new ENFORCEMENT_POINT[ncats];

			for( i = 0, pPayLoad = m_IfaceList.GetFirstObj( ndx );
				 pPayLoad != null;
					   i++,
					   pPayLoad = m_IfaceList.GetNextObj( ndx ) ) {
				ep[i] = new ENFORCEMENT_POINT();
				ep[i].setUIId(pPayLoad.getDBID());
				// monitors are stored with their own UI type
				if( pPayLoad instanceof UOTrfMonitor ){
					(ep[i]).setUIType(91);
				}
				else
					(ep[i]).setUIType(pPayLoad.GetType());
			}
			pPolicy.setEnforcementPoints( ncats, ep );
		}

		// commit the record
		return TrafUI.dbapiObj.Trf_SetNextPolicyEntity( pPolicy );
	}


	/**
	 * Rebuilds the rule from a policy record: name, rule ID and database ID come from the record;
	 * measure and control are set to true whatever the record holds; the add/modify flag is
	 * cleared. The class is looked up by its UI class ID and, when found, supplies the direction,
	 * which also sets the state. Every payload object then reads the whole record. The result is
	 * that of the last non-null payload entry, and false when the payload is empty.
	 */
	public boolean SetDynamicData( Uvoid pVoid )
	{
		boolean		bRet = false;
		String		name;
		UObjType	pClassType;
		UObjType	pIFaceMap;
		UObject		pIface;
		UShellDoc	pDoc = GetDocument();
		UObject		pObj = null;

		if( pVoid == null )
			return false;

		if( pDoc == null )
			return false;

		// Type 61 is the class type; OnValidate looks it up the same way.
		pClassType = ( UTTrfClass ) pDoc.FindType( 61 );
		if( pClassType == null )
			return false;
		TWARE_POLICY obj = ( TWARE_POLICY ) pVoid;
		name    = obj.getPolicyName();
		SetName( name );

		SetRuleID( obj.getPolicyID() );
		SetMeasure( true );
		SetControl( true );
		// add the misc info
		setReservedString( obj.getszReserved() );
		setAddModifyFlag(0);
		setDBID(obj.getPolicyID());
		m_pClass  = ( UOTrfClass )pClassType.FindByID( obj.getUIClassID() );
		// If the class ID is not found, m_pClass stays null and the direction and state are left
		// unchanged.
		if( m_pClass != null ) {
			SetDirection( m_pClass.GetDirection() );
	   }
	   int ncats = obj.getnumEnforcementPoints();
		if( ncats > 0 ) {
			ENFORCEMENT_POINT pCats[] = obj.getEnforcementPoints();

			if( pCats != null ) {
				for( int i = 0; i < ncats; i++ ) {
					pIFaceMap = pDoc.FindType( pCats[i].getUIType() );
					if( pIFaceMap != null ) {
						pIface = pIFaceMap.FindByID( pCats[i].getUIId() );
						if( pIface != null ) {
							m_IfaceList.AddObject( pIface );
							m_OrgIfaceList.AddObject( pIface );
						}
						// a monitor not found by its own type is looked up in type 103
						if( pIface ==  null && pCats[i].getUIType() == 91 ) {
							pIFaceMap = pDoc.FindType( 103 );
							pIface = pIFaceMap.FindByID( pCats[i].getUIId() );
							if( pIface != null ) {
								 m_IfaceList.AddObject( pIface );
							}
						}
					}
				}
			}
	   }

		// loop through the payload
		for( int i = 0; i < m_List.size(); i++ ) {
			pObj    = ( UObject )m_List.elementAt( i );
			if( pObj != null ) {
				// Each call overwrites bRet, so only the last payload counts: results true then
				// false give false, false then true give true.
				bRet   = pObj.SetEngineVitalData( pVoid );
			}
		}
		return bRet;
	}

	public void SetRuleID( int name )
	{
		m_RuleID = name;
	}

	public int GetRuleID()
	{
		return m_RuleID;
	}

	/**
	 * With internal true the stored field is returned; otherwise the direction is read from the
	 * state, e.g. state 22 gives 1 and state 0 gives -3.
	 */
	public int GetDirection( boolean internal )
	{
		int		mask = GetState();
		if(internal)
		{
			return m_Direction;
		}

		switch( mask ) {
		case 10:
		case 11:
		case 12:
			return 0;

		case 20:
		case 21:
		case 22:
		case 23:
			return 1;
		}

		return -3;

	}

	/**
	 * Resets the state to the base value 10 or 20, which drops any measure/control refinement
	 * until OnValidate runs again; any other direction sets state 0, which GetDirection(false)
	 * reports as -3.
	 */
	public void SetDirection( int dir )
	{
		m_Direction = dir;

		switch( dir ) {
		case 0:
			SetState( 10 );
			break;

		case 1:
			SetState( 20 );
			break;

		default:
			SetState( 0 );
			break;
		}

	}

	public Image GetIcon( )
	{
		if( m_pType == null )
			return null;

		// The icon depends on both the current state and the stored direction.
		return  ( (UTTraf )m_pType ).GetIcon( this, GetState(), m_Direction );
	}

	public Image GetIcon( int state )
	{
		if( m_pType == null )
			return null;

		return  ( (UTTraf )m_pType ).GetIcon(this, state, m_Direction);
	}

	////////////////////////////////////////////////////////////////////////
	//
	//  Returns this rule for a rule category, the given object itself for
	//  any other non-interface category, and for an interface the payload
	//  entry of this rule whose extracted object has the same ID.
	//
	////////////////////////////////////////////////////////////////////////
	public UObject FindSuperObject( UObject pCpy )
	{
		int 		ndx;
		UObject 	pObject;
		UObject		pItem;
		ndx  = 0;
		if( pCpy == null )
			return null;

		long lCategory = pCpy.GetCategory();

		if( lCategory == 20L ) {
			return this;
		}
		if( lCategory != 23L ) {
			return pCpy;
		}

		// An interface is matched by the ID of each payload entry's extracted object, and the
		// wrapping entry is returned; null means no payload entry refers to it.
		for( ;ndx < m_List.size(); ndx++ ) {
			pItem = (UObject )m_List.elementAt( ndx );
			pObject = TrafUI.Tools.ExtractObject( pItem );
			if( pObject == null )
				continue;
			if( pCpy.getID() == pObject.getID() ) {
				return pItem;
			}
		}
		return null;

	}

	/**
	 * Derives a category from the parent, or -1 when there is none, and passes it to every payload
	 * entry except category 28. Readiness starts true and is cleared when a payload's super object
	 * has no extractable object. The state is then refined: for example, state 20 with control off
	 * and measure on becomes 22; states other than 10 and 20 are left as they are. Finally the
	 * matching class is found, or created when none matches and the rule is ready, and it is
	 * initialized.
	 */
	public void OnValidate( UObject pParent )
	{
		int		ndx;
		int 	pNewObj;
		UObject		pObject;
		UObject		pPayLoad;
		UObject 	pSuperObj = null;
		UShellDoc	pDoc = GetDocument();
		boolean		bRet;
		int		mask;
		long		lCategory;
		lCategory   = -1;
		pNewObj     = 0;

		// retrieve the super-structure of the given interface
		if( pParent != null && pParent.IsSuper() )
			lCategory = pParent.GetCategory();
		else if( pParent != null ) {
			// A parent that is not a super object is mapped through FindSuperObject, so an
			// interface yields the category of the payload entry wrapping it.
			pSuperObj = FindSuperObject( pParent );
			if( pSuperObj != null )
				lCategory = pSuperObj.GetCategory();
		}
		long category;

	    // check if the payload is ready to be validated
		SetClassReady( true );
		for( ndx   = 0; ndx < m_List.size(); ndx++ ) {
			pPayLoad = (UObject )m_List.elementAt(ndx);
			if( pPayLoad == null )
				continue;
			pObject = TrafUI.Tools.ExtractSuperObj( pPayLoad );
			if( pObject != null ) {
				if( TrafUI.Tools.ExtractObject( pObject ) == null ) {
					SetClassReady( false ); //not ready
				}
			} // end if( pObject != null )
			category = pPayLoad.GetCategory();
			// monitors are skipped, everything else is validated
			if( category != 28L ) {
				pPayLoad.OnSetObj( this, ( int )lCategory, false );
			}
		} // for
		// The state is settled before the class lookup because IsClassReady reads the direction
		// from it.
		mask = GetState();
		switch( mask ) {
		case 10:
			if( GetControl() == false ) {
				if( GetMeasure() == true )
					mask = 12;
				else
					mask = 11;
			}
			break;
		case 20:
			if( GetControl() == false ) {
				if( GetMeasure() == true )
					mask = 22;
				else
					mask = 21;
			}
			break;
		}
		SetState( mask );

		m_pClassType = (UTTrfClass )pDoc.FindType( 61 );
		if( m_pClassType == null )
			return;

		m_pClass = ( UOTrfClass )m_pClassType.FindMatchingClass( this );
		// A new class is created only when none matches and the rule is ready; pNewObj records the
		// creation for the reinsert below.
		if( m_pClass == null && IsClassReady() ) {
			m_pClass = (UOTrfClass )m_pClassType.NewObject();
			bRet     = ( m_pClass != null );
			pNewObj++;
		} else {
			bRet = ( m_pClass != null );
		}

		// perform the validation routine of the class object.
		if( bRet != false && IsClassReady() != false ) {
			InitClassFromObj( m_pClass, null );

			if( pNewObj != 0 ) {
				// Reinsertion happens after initialization, so the class type holds the class with
				// its direction, engine ID and name already set.
				m_pClassType.ReinsertObject( m_pClass );
			}
		}
	}

	////////////////////////////////////////////////////////////////////////
	//
	// This function initializes the class object.
	//
	////////////////////////////////////////////////////////////////////////
	public void InitClassFromObj( UOTrfClass pClass, UObject pParent )
	{
		UObject		pObject;
		UObject		pObj = null;
		String		proto = "";
		GetDocument();

		// do a drill down to initialize all objects.
		if( pClass == null )
			return;

		// Each payload entry initializes the class first, before the rule fills in direction and
		// names.
		for( int i = 0; i < m_List.size(); i++ ) {
			pObj     = (UObject )m_List.elementAt(i);
			if( pObj != null ) {
				pObj.InitClassFromObj( pClass, pParent );
			}
		}

		// if the class is new but not modified
		if( pClass.IsNew() && pClass.IsModified() == false ) {
			// use the related info of the rule to decide of the resources used
			pClass.SetDirection( GetDirection( false ) );

			// build the engine class id
			proto = new StringBuffer("/").append(GetDirection( false )).append("/").append( pClass.GetClassID() ).toString();
			pClass.SetEngineClassID( proto );
			// build the class name
			proto = new StringBuffer("-").append(GetDirection( false )).append("-").append( pClass.GetClassID() ).toString();
			pObject = FindCategory(21);
			if( pObject != null ) {
				String szName = new StringBuffer(String.valueOf(pObject.GetName())).append(proto).toString();
				szName = TrafUI.Tools.RemoveChar(szName, ' ');
				szName = TrafUI.Tools.RemoveChar(szName, '/');

				pClass.SetClassName(szName);
				TrafUI.mDocument.IsNameUnique( pClass, szName );
			}
		}
		// The class is marked valid whether or not the generated values were applied.
		pClass.SetValid(true);

	}

	public boolean GetMeasure()
	{
		return m_Measure;
	}

	public boolean GetControl()
	{
		return m_Control;
	}

	public void SetControl( boolean state )
	{
			 m_Control = state;
	}

	public void SetMeasure( boolean state )
	{
			 m_Measure = state;
	}

	/**
	 * Returns -3 for a null object. The first payload entry answering -2 clears readiness and
	 * returns -2, and any answer other than 0 or 1 returns -1 at once. Otherwise the result is 1,
	 * e.g. answers 1, 0, 1 give 1 while 1, 5 give -1.
	 */
	public int IsMatch( UObject pObject )
	{
		UObject		pItem;
		int		bRet;

		if( pObject == null )
			return-3;

		bRet = 1;

		for( int i = 0; i < m_List.size(); i++ ) {
			pItem    = (UObject )m_List.elementAt(i);
			if( pItem != null ) {
				   switch( pItem.IsMatch( pObject ) ) {
					 case -2:
						SetClassReady( false );
						return -2;
					 case 0:
					 case 1:
						 break;
					 default:
						return -1;
					 }
			}
	    }

		 return bRet;
	}

	public UOTrfClass GetClass()
	{
		return m_pClass;
	}

	/**
	 * Because the direction comes from the state, a rule in state 0 is never ready regardless of
	 * the flag.
	 */
	public boolean IsClassReady()
	{

		int dir = GetDirection( false );
		if( (dir != 0) && (dir != 1) )
			return false;

		return m_IsClassReady;
	}

	public void SetClassReady( boolean state )
	{
		m_IsClassReady = state;
	}

	/**
	 * Builds "Name (ClassName)"; with no class the class name is null and StringBuffer appends it
	 * as "null", giving for example "Rule1 (null)".
	 */
	public String GetDrawName()
	{
		String sName = GetName();
		if( sName.length() != 0 )
			 m_DrawName = sName;
		else
			 m_DrawName = "";

		m_DrawName = new StringBuffer(String.valueOf(m_DrawName)).append(" (").toString();
		m_DrawName = new StringBuffer(String.valueOf(m_DrawName)).append( GetClassName() ).toString();
		m_DrawName = new StringBuffer(String.valueOf(m_DrawName)).append( ")" ).toString();

		return m_DrawName;
	}

	public String GetClassID()
	{
		if( m_pClass == null )
			return null;

		return m_pClass.GetEngineClassID();
	}

	public int GetClassDirection()
	{
		if( m_pClass == null )
			return 0;

		return m_pClass.GetDirection();
	}

	public int getClassifyOnTOS(){
		if( m_pClass == null )
			return 0;

		return m_pClass.getClassifyOnTOS();
	}

	/**
	 * The class's add/modify flag is set to 2 only when it was 0; any other value is left as it
	 * is. setTOSByte and SetClassName follow the same rule.
	 */
	public void setClassifyOnTOS(int cls){
		if( m_pClass != null ){
			int state = 0;
			m_pClass.setClassifyOnTOS(cls);
			state = m_pClass.getAddModifyFlag();
			if(state == 0)
				m_pClass.setAddModifyFlag(2);
		}
	}

	public int getTOSByte(){
		if( m_pClass == null )
			return 0;

		return m_pClass.getTOSByte();
	}

	public void setTOSByte(int value){
		if( m_pClass != null ){
			int state = 0;
			m_pClass.setTOSByte(value);
			state = m_pClass.getAddModifyFlag();
			if(state == 0)
				m_pClass.setAddModifyFlag(2);
		}
	}

	public String GetClassName()
	{
		if( m_pClass == null )
			return null;

		return m_pClass.GetClassName();
	}

	public void SetClassName( String name )
	{
		if( m_pClass != null ){
			m_pClass.SetClassName(name);
			int state = m_pClass.getAddModifyFlag();
			if(state == 0)
				m_pClass.setAddModifyFlag(2);

		}

	}

	/**
	 * Orders rules first by activity (negative state below the rest), then by direction (-3 below
	 * others, 0 below 1), e.g. directions 0 and 1 give -1. Index 0 then compares column 0 through
	 * the superclass and other columns by class name, with a null name ranking lower and dir false
	 * reversing the order. Any other index compares the payload entries at index - 1 of both
	 * rules; entries referring to the same ID compare equal, otherwise the first entry's object
	 * decides.
	 */
	public int Compare( UObject pObject,
							   int index,
							   int iCol,
							   boolean dir )
	{
		int		dir1;
		int		dir2;
		int		iRet     = 1;
		UObject pCpy = pObject;
		UObject pObj;
		UObject pCpy1;
		UObject pObj1;

		if( pObject == null )
			return iRet;  // this is greater

		if( GetState() < 0 && pObject.GetState() >= 0 )
			return -1;  // this is less - inactive (inactive only compares with itself)

		if( GetState() >= 0 && pObject.GetState() < 0 )
			return 1;  // active is greater than inactive

		dir1 = GetDirection( false );
		dir2 = ((UOTraf)pObject).GetDirection( false );

		if( dir1 == -3 && dir2 != -3 ) {
			return -1; // an unacceptable direction only equals itself, others go above
		}
		if( dir1 != -3 && dir2 == -3 ) {
			return 1;  // an unacceptable direction only equals itself, others go above
		}

		if( dir1 == 0 && dir2 == 1 ) {
			return -1;
		}
		if( dir1 == 1 && dir2 == 0 ) {
			return 1;
		}

		// compare the classes
		if( index == 0 ) {
			if( iCol == 0 )
				return super.Compare( pObject, index, iCol, dir );
			else {
				String string1,string2;
				string1 = GetClassName();
				string2 = ((UOTraf )pObject).GetClassName();
				if( string1 == null )
					return -1;
				if( string2 == null )
					return 1;
				iRet = string1.compareTo(string2);
				if( dir )
					return iRet;
				else
					return -iRet;
			}
		} else {
			pCpy1 = (UObject )m_List.elementAt(index - 1);
			pCpy = (UObject )((UContainer )pObject).m_List.elementAt( index -1 );
			pObj1 = TrafUI.Tools.ExtractObject( pCpy1 );
			pObj  = TrafUI.Tools.ExtractObject( pCpy );

			if( pObj1  == null )
				return -1;
			if( pObj   == null )
				return 1;

			if( pObj1.getID() == pObj.getID() )
				return 0;

			return pObj1.Compare( pObj, index, iCol, dir );
		}
	}

	/**
	 * A rule is hidden when the superclass hides it, when it is outside mask 1, or when any
	 * payload entry is hidden.
	 */
	public boolean IsHidden()
	{
		UObject		pObj;

		if( super.IsHidden() )
			return true;

		if( IsPartOfMask( 1 ) == false )
			return true;

		for( int i = 0; i < m_List.size(); i++ ) {
			pObj    = (UObject )m_List.elementAt(i);
			if( pObj != null ) {
				 if( pObj.IsHidden() ) {
					return true;
				 }
		    }
		}
		return false;
	}

  public void Destroy()
  {
		UObject  pObj;
		int  ndx[] = new int[1];
		ndx[0]    = 0;

		// The cursor restarts at the first object after each removal because removing changes the
		// list; each removed object is also deleted from the document, and the loop ends when the
		// list is empty.
		for( pObj = GetFirstObj( ndx );
		pObj != null;
		RemoveObject( pObj ), TrafUI.mDocument.DeleteObject( pObj ), ndx[0] = 0, pObj = GetFirstObj( ndx ) );
	}

	public void RemoveObject( UObject pObject )
	{
		// Removing a payload object also drops it from the interface list, so both lists stay
		// consistent.
		if( m_IfaceList != null )
			m_IfaceList.RemoveObject( pObject );

		super.RemoveObject( pObject );
	}

	public void RemoveObjectDeep( UObject pObj )
	{
		if( m_IfaceList != null )
			m_IfaceList.RemoveObject( pObj );

		super.RemoveObjectDeep( pObj );
	}

	////////////////////////////////////////////////////////////////////////////
	// this function checks whether the given object is part of the interface
	// list. This function is overriden since the interface list is attached
	// as the extra container.
	////////////////////////////////////////////////////////////////////////////
	boolean IsPartOf( UObject o )
	{
		UObject  pObj;
		int		ndx[] = new int[1];
		ndx[0]    = 0;
		pObj   = GetFirstObj( ndx );

		if( o == null ) {
			return false;
		}

		// Only category 44 objects are checked against the interface list, by asking the object
		// whether it is part of each interface; everything else, and interfaces not found, fall
		// through to the superclass.
		if( o.GetCategory() == 44L ) {
			for( ndx[0] = 0, pObj = m_IfaceList.GetFirstObj( ndx );
				 pObj != null;
				 pObj = m_IfaceList.GetNextObj( ndx ) ) {
				if( o.IsPartOf( pObj ) ) {
					return true;
				}
			}
		}
		return super.IsPartOf( o );
	}

}
