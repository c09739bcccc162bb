/*
 * Keeps the document's list of object types, built by LoadTypes and ordered by order ID, and walks
 * it for type and object searches. GetFirstType and GetNextType share a cursor in m_CurrFindIndex,
 * m_CurrFindCat and m_CurrTypeIndex. GetFirstObj and GetNextObj build on that cursor together with
 * m_CurrFindType, so a search must start with a First call before any Next call. The overloads
 * that take an int[] keep their position in the caller's one-element array instead, so they can
 * run while the shared cursor is in use. Deletion, duplicate checks and unique naming are built
 * from these searches, and the remaining methods pass logon, read, write and static-data requests
 * to TrafUI.dbapiObj and report outcomes in dialogs.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TSTATIC_PART;
import com.melrolin.dbapi.UTILS;
import com.melrolin.dbapi.Uvoid;

import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Document holding the list of object types, the search state over them and the
 * static data exchanged with the Policy Server.
 */
public class UShellDoc 
{
	
/**
 * Static data stored by GetFromTrafficEngine when a read opens; Send2TrafficEngine returns it when
 * a write opens, so it stays null until a read has succeeded.
 */
public TSTATIC_PART	m_TrfStaticData;
/**
 * Position just after the last match of the shared type search; GetNextType resumes scanning from
 * here.
 */
public 		int			m_CurrFindIndex	= 0;
/**
 * Type number that GetFirstObj filters by and GetNextObj reads again; -2 matches any type.
 */
public 		int			m_CurrFindType				;
/**
 * Category of the shared type search; while it is -1, GetNextType returns null, so GetFirstType
 * must run first.
 */
public 		int			m_CurrFindCat 				;
/**
 * Cleared by Send2TrafficEngine when a save returns code 1.
 */
public 		boolean		m_MyModified	;
/**
 * While true, DeleteObject removes nothing and returns false.
 */
public 		boolean		m_IsExit		;
/**
 * Chooses the message GetFromTrafficEngine shows when a read cannot be opened: 1 and 2 get
 * different texts, and any other value shows none.
 */
public 		int			m_LoginState	;
/**
 * List of views attached to this document
 */
public 		UVector		m_pUViewList = null;
/**
 * Index of the type the shared search last returned; GetNextObj resumes from this type.
 */
public 		int			m_CurrTypeIndex = 0;
/**
 * Holds UObjType entries sorted by order ID after LoadTypes; every search and lookup below scans
 * it from index 0.
 */
public 		UVector		m_TypeList   = new UVector();
/**
 * Constructor for the class UShellDoc
 */
public 		UShellDoc()
	{
		// Leaving the find category and type at -1 makes Next searches return null until a First
		// search sets them.
		m_CurrTypeIndex = 0			;
		m_CurrFindCat 	= -1		;// undefined
		m_CurrFindType  = -1		;// undefined
		m_MyModified	= false		;
		m_IsExit 		= false		;
		m_LoginState 	= 0			;// undefined
		m_pUViewList 	= null		;
	}

/**
 * Each call appends another full set of types, because LoadTypes adds to m_TypeList without
 * clearing it.
 */
public boolean	 	OnNewDocument()
	{
	 	LoadTypes();
	    
		return true;
	}


/**
 * Adds all supported object types to the type list, attaches them to this document
 * and sorts them by their order ID.
 */
public boolean 		LoadTypes()
	{
		UObjType			pNewObj;
	    UObjType			pPrev=null;
	    UObjType			pNext=null;
	    int				 	i;
	    int					typ1;
	    int					typ2;


	    // Types are appended in a fixed order, but the sort below reorders them by GetOrderID, so
	    // this order only settles ties between equal order IDs.
	    pNewObj = new UTTraf();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfClass();
	    m_TypeList.addElement(pNewObj);
	
	    // The same class is added twice with different constructor arguments, giving two separate
	    // entries in the list.
	    pNewObj = new UTTrfSrcDest(24);
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfSrcDest(25);
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfSuperServ();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfAnyPrivHost();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfAnyPubHost();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfHost();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfSubnet();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfNetwork();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfAnyService();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfService();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfHttp();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfFtp();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfCustom();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfNotify();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfMisc();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfAppGroup();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfUser();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfTUser();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfSuperTime();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfAnyTime();
        m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfTime();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfReserveProvision();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfPriority();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfPolicyServer();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfDevice();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfInterface();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfSmartGroup();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfMonitor();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfSuperAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfExecuteAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfEmailAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfPagerAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfSnmpAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfLogAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfPriorityAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfTokenBucketRateAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfMinDelayAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfCommittedBWidthAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfLimitedBWidthAction();
	    m_TypeList.addElement(pNewObj);
	
	    pNewObj = new UTTrfStandardEvent();
	    m_TypeList.addElement(pNewObj);

	    pNewObj = new UTTrfCompoundEvent();
	    m_TypeList.addElement(pNewObj);

	    // Each type is attached to this document before sorting; null entries are skipped.
	    for (i=0;i < m_TypeList.size();i++)
	        {
	            pNewObj = (UObjType)m_TypeList.elementAt(i);
	            if (pNewObj != null)
	                pNewObj.SetDocument(this);
	        }

	    // bubble sort by order ID
	    for (i=0;i<m_TypeList.size();i++)
	        {
	            // Each pass moves the largest remaining order ID to the end, so the inner bound
	            // shrinks by one per pass; e.g. IDs 5, 1000, 3 become 5, 3, 1000 after the first
	            // pass and 3, 5, 1000 after the second.
	            for (int j=0;j<m_TypeList.size()-i-1;j++)
	                {
	                    pPrev = (UObjType)m_TypeList.elementAt(j);
	                    if (pPrev != null)
	                        typ1 = pPrev.GetOrderID();
	                    else
	                        typ1 = -1; // no order id
	                    pNext = (UObjType)m_TypeList.elementAt(j+1);
	                    if (pNext != null)
	                        typ2 = pNext.GetOrderID();
	                    else
	                        typ2 = -1; // no order id
	                    // Swapping only on strictly greater keeps entries with equal order IDs in
	                    // the order they were added; a null entry counts as -1 and so moves ahead
	                    // of non-negative IDs.
	                    if (typ1 > typ2)
	                        {
	                            m_TypeList.setElementAt(pNext,j);
	                            m_TypeList.setElementAt(pPrev,j+1);
	                            pNext = pPrev;
	                        }
	                }
	        }
	
	    return true;
	}


public int 			getCount()
    {
    	return m_TypeList.size();
    }

/**
 * Starts the shared search: it resets the cursor, then returns the first type whose m_Category
 * equals category, or the first type of all when category is -2, and records its index so
 * GetNextType and GetNextObj continue from it. With -1 or no match the category stays -1, so a
 * following GetNextType returns null.
 */
public UObjType 	GetFirstType( int category )
	{
		
		UObjType		pObjType;
	    m_CurrFindIndex = 0;
	    m_CurrFindCat 	= -1;// undefined
	    if (category == -1)// undefined
	        return null;
	    int Size = m_TypeList.size();
	    if (Size <= 0 )
	        return null;
	    pObjType = null;
	    for ( int i = 0; i < Size;i++)
	        {
	            pObjType = (UObjType)m_TypeList.elementAt(i);
	            if (pObjType.m_Category == category || category == -2)// any category
	                {
	                    m_CurrFindIndex = i+1;
	                    m_CurrTypeIndex = i;
	                    m_CurrFindCat   = category;
	                    return pObjType;
	                }
	        }
	    return null;
	}

/**
 * Uses the same match rule as GetFirstType but keeps its position only in itindex[0], set to one
 * past the match, and leaves the shared cursor untouched; itindex needs at least one element.
 */
public UObjType			GetFirstType(int category, int[] itindex)
	{
	
 		UObjType		pObjType;
	    if (category == -1)// undefined
	        return null;
	    int Size = m_TypeList.size();
	    if (Size <= 0)
	        return null;
	    pObjType = null;
	    for ( int i=0;i<Size;i++)
	        {
	            pObjType = (UObjType)m_TypeList.elementAt(i);
	            if (pObjType.m_Category == category || category == -2)// any category
	                {
	                    itindex[0] = i + 1;
	                    return pObjType;
	                }
	        }
	    return null;
	}

/**
 * Continues the search started by GetFirstType with the saved category, skipping null entries, and
 * moves m_CurrFindIndex and m_CurrTypeIndex to the next match. E.g. with matches at indices 2 and
 * 5, the cursor is 3 after GetFirstType; this call returns index 5 and leaves the cursor at 6, and
 * the next call returns null.
 */
public UObjType 	GetNextType()
	{
		UObjType  pObjType = null;
	    if (m_CurrFindCat == -1)// undefined
	        return null;
	    int  Size = m_TypeList.size();
	    if (Size <= 0)
	        return null;
	    for (int i=m_CurrFindIndex; i<Size;i++)
	        {
	            pObjType = (UObjType)m_TypeList.elementAt(i);
	            if (pObjType != null)
	                {
	                    if (pObjType.m_Category == m_CurrFindCat || m_CurrFindCat == -2)// any category
	                        {
	                            m_CurrFindIndex = i + 1;
	                            m_CurrTypeIndex = i;
	                            return pObjType;
	                        }
	                }
	        }
	    return null;
	}

/**
 * Resumes from itindex[0]; the -1 guard applies only when itindex[0] is 0, so with a nonzero
 * position and category -1 it scans for types whose category is -1.
 */
public UObjType		GetNextType(int category, int[] itindex)
	{
		UObjType 			pObjType = null;
	    if (itindex[0] == 0 && category == -1)// undefined
	        return null;
	    int Size = m_TypeList.size();
	    if (Size <= 0)
	        return null;
	    for (int i=itindex[0]; i < Size;i++)
	        {
	            pObjType = (UObjType)m_TypeList.elementAt(i);
	            if (pObjType.m_Category == category || category == -2)// any category
	                {
	                    itindex[0] = i + 1;
	                    return pObjType;
	                }
	        }
	    return null;
	}

/**
 * Walks matching types through the shared type cursor and returns the first object of the first
 * type whose m_Type equals noType (any type for -2) that holds an object. It leaves
 * m_CurrTypeIndex on that type, which GetNextObj needs; m_CurrFindType is stored even when the
 * method returns early on -1.
 */
public UObject 			GetFirstObj( int category, int noType )
	{
		UObject			pTempObj = null;
	    UObjType 		pType 	 = null;
	    m_CurrFindType = noType;
	    if (category 	== -1)// undefined
	        return null;
	    if (noType 		== -1)// undefined
	        return null;
	    pType = GetFirstType(category);
	    while (pType != null)
	        {
	            if (pType.m_Type == m_CurrFindType || m_CurrFindType == -2)// any type
	                {
	                    pTempObj = pType.GetFirstObj();
	                    if (pTempObj != null)
	                    	break;
	                }
	            pType = GetNextType();
	        }
	    return pTempObj;    
	}

/**
 * Continues from the type at m_CurrTypeIndex. The first pass asks that type for its next object;
 * after GetNextType moves on, init makes each later type restart with GetFirstObj. It relies on
 * GetFirstObj having set the shared cursor and the type's own position, and returns null once no
 * later matching type has objects.
 */
public UObject  		GetNextObj()
	{
		UObject		 	pTempObj = null;
	    UObjType 		pType = null;
	    int 			nMaxType = m_TypeList.size();
	    boolean 		init = false; 
	    // Keeps elementAt from being called with an index past the end of the list.
	    if( m_CurrTypeIndex < nMaxType ) {
	    pType = (UObjType) m_TypeList.elementAt( m_CurrTypeIndex );
	    while (pType != null)
	        {
	            if (pType.m_Type == m_CurrFindType || m_CurrFindType == -2)// any type
	            {
	                // continue in the current type, restart in each following one
	                if( init )
	                    pTempObj = pType.GetFirstObj();
	                else{
	                    pTempObj = pType.GetNextObj();
	                }
	                if (pTempObj != null)
	                    break;
	            }
	            pType = GetNextType();
	            init = true;
	        }
	    }
	    return pTempObj;
	}

/**
 * Deletes every object of the type with this number, asking the type again with the same itindex
 * after each deletion until it returns null. Returns false only when no type has that number.
 */
public boolean			DeleteAllType(int noType)
	{
	    UObjType		 	pType 	= null;
	    UObject 			pObj	= null;
	    int[]				itindex = new int[1];

	    pType = FindType(noType);
	    if (pType == null)
	        return false;

	    itindex[0] = 0;
	    pObj = pType.GetFirstObj(itindex);
	    while (pObj != null)
	        {
	            DeleteObject(pObj);
	            pObj = pType.GetFirstObj(itindex);
	        }
	    return true;
	}

/**
 * Restarts with GetFirstObj after each deletion instead of calling GetNextObj, so the search never
 * continues from an object that was just removed; it stops when the category has no objects left.
 */
public boolean			DeleteAllCat( int category )
	{

		UObject		 	pObj = null;

	    pObj = GetFirstObj(category, /*ANYTYPE*/-2);
	    while (pObj != null)
	        {
	            DeleteObject(pObj);
	            pObj = GetFirstObj(category, /*ANYTYPE*/-2);
	        }	
			    
	    return true;
	}

/**
 * Sets TrafUI.isAnyObjectDeleted before asking the database layer to delete the record with this
 * type and id.
 */
void					deleteDBAPIObject(int type, int id){
	  TrafUI.isAnyObjectDeleted = true;
	  TrafUI.dbapiObj.Trf_DeleteObject(type, id);	
}
/**
 * Offers the object to every type's RemoveObject, then calls Destroy on it. The result is that of
 * the last non-null type in the list, not of the type that held the object, so it can be false
 * even when an earlier type removed it.
 */
public boolean			DeleteObject( UObject pObj )
	{
	    int				 	nSize;
	    UObjType 			pType;
	    boolean				result = false;

	    if (m_IsExit)
	        return false;
	
	    nSize = m_TypeList.size();
	    for (int i=0;i < nSize;i++)
	        {
	            pType = (UObjType)m_TypeList.elementAt(i);
	            if (pType != null)
	                result = pType.RemoveObject(pObj);
	        }
	    if (pObj != null)
	    	pObj.Destroy();
		
	    return result;
	}

/**
 * Linear scan returning the first type whose GetType equals noType, or null; it compares type
 * numbers, not order IDs.
 */
public UObjType 		FindType( int noType )
	{
	    int				 	nSize;
	    UObjType 			pType, pTemp;
	    nSize = m_TypeList.size();
	    for (int i=0;i<nSize;i++)
	        {
	            pTemp = (UObjType)m_TypeList.elementAt(i);
	            if (pTemp != null)
	                {
	                    if (pTemp.GetType() == noType)
	                        {
	                            pType = pTemp;
	                            return pType;
	                        }
	                                
	                }
	        }
	    return null;
	}

/**
 * Returns the first type in list order whose category matches (any category for -2) and whose
 * WillAccept agrees to the name, so when several types accept, the one with the lower order ID
 * wins.
 */
public UObjType		 	FindType(int category, String name)
	{
	    int 				nSize;
	    UObjType 			pType, pTemp;

	    if (name == null)
	        return null;

	    nSize = m_TypeList.size();
	    for (int i=0;i < nSize;i++)
	        {
	            pTemp = (UObjType)m_TypeList.elementAt(i);
	            if (pTemp != null)
	                {
	                    if ((category == /*ANYCATEGORY*/ -2|| pTemp.GetCategory() == category) && pTemp.WillAccept(name))
	                        {
	                            pType = pTemp;
	                            return pType;
	                        }
	                                
	                }
	        }
	    return null;
	}

/**
 * Returns the clip object kept by the type of pObj; null when pObj is null or no type has its type
 * number.
 */
public UObject			GetClipObj(UObject pObj)
	{
	    if (pObj == null)
	        return null;

	    UObjType 		pType = FindType(pObj.GetType());
	    if (pType == null)
	        return null;
	    return pType.GetClipObj();
	}

/**
 * Stores pObj as the clip object of the type found from pClipItem's type, not pObj's; nothing
 * happens if either is null or no type matches.
 */
public void				SetClipObj(UObject pObj, UObject pClipItem)
	{
	    if (pObj == null || pClipItem == null)
	        return;

	    UObjType 		pType = FindType(pClipItem.GetType());
	    if (pType == null)
	        return;
	    pType.SetClipObj(pObj);
	}

/**
 * Scans objects of the given category and type with GetFirstObj and GetNextObj, so it resets the
 * shared search state. It skips pDup and invisible objects and returns the first whose data string
 * equals Data ignoring case; e.g. Data "ABC" matches a stored "abc".
 */
public UObject 			FindDuplicateData(UObject pDup, String Data, int ObjType, int Type)
	{
	    String				OldData = null;
	    UObject				pObj    = null     ;
	    if (Data == null)
	        return null;
	    pObj = GetFirstObj(ObjType, Type);
	    while (pObj != null)
	        {
	            if (pObj != pDup && pObj.IsVisible())
	                {
	                    OldData = pObj.GetDataStr();
	                    if (OldData != null)
	                        if (Data.equalsIgnoreCase(OldData))
	                            {
	                                return pObj;
	                            }
	                }
	            pObj = GetNextObj();
	        }
	    return null;
	}

/**
 * Uses the itindex overloads so the shared cursor is left alone, and asks each type that matches
 * Type (every type in the category for -2) for a name duplicate other than pDup.
 */
public UObject 			FindDuplicateName(UObject pDup, String Name, int ObjType, int Type)
	{
	    UObject 			pDup2  = null;
	    UObjType 			pTemp  = null;
	    int[]				itindex = new int[1];

	    itindex[0] = 0;
	    pTemp = GetFirstType(ObjType, itindex);
	    while (pTemp != null)
	        {
	            if (pTemp.GetType() == Type || Type == /*ANYTYPE*/-2)
	                {
	                    pDup2 = pTemp.FindDuplicateName(pDup, Name);
	                    if (pDup2 != null)
	                        {
	                            return pDup2;
	                        }
	            }
	            pTemp = GetNextType(ObjType, itindex);
	        }
	    return null;
	}

public void			 MakeUniqueName(UObject pObj, int ObjType, int Type)
	{
	    if (pObj == null)
	        return	 ;
	    	    
	    String				OldName = pObj.GetName();
	    String 				TempName;
	    long				Count = 0;

	    if (OldName == null)
	        return;

	    // append "-1", "-2", ... until the name is unique
	    TempName = OldName;
	    // Tries the name as it is, then OldName-1, OldName-2 and so on, each built from the
	    // original name; e.g. "Host" clashing with "Host" and "Host-1" becomes "Host-2". The loop
	    // ends only when FindDuplicateName finds no clash.
	    while (FindDuplicateName(pObj, TempName, ObjType, Type) != null)
	        {
	            StringBuffer	TempBuf = new StringBuffer();
	            TempBuf.append(OldName);
	            TempBuf.append('-');
	            TempBuf.append(Long.toString(++Count));
	            TempName = TempBuf.toString();
	        }
	    pObj.SetName(TempName);
	}

/**
 * Asks the database layer about the name for this object's id and type; a nonzero result is
 * written back as the object's database id and returned, and 0 leaves the id unchanged.
 */
public int				IsNameUnique( UObject pObj, String szName )
	{
	    int id = TrafUI.dbapiObj.Trf_IsNameUnique(pObj.getDBID(),pObj.GetType(),szName);
	    if (id != 0)
	    	pObj.setDBID(id);
	    	
	    return id;
	}

/**
 * Works like the other overload but checks against the given type number instead of
 * pObj.GetType().
 */
public int				IsNameUnique(UObject pObj, int oType, String szName)
	{
	    int id =  TrafUI.dbapiObj.Trf_IsNameUnique(pObj.getDBID(),oType,szName);
	    
	    if (id != 0)
	    	pObj.setDBID(id);
	    	
	    return id;
	}

/**
 * With start true it logs on, opens the read, and stores and returns the static data. With start
 * false it closes the read and returns null, showing the completion message only when strict is
 * set and the close returned a positive code.
 */
public Uvoid			GetFromTrafficEngine(boolean start, boolean strict)
	throws Exception
	{
	
	    if (start)
	        {
	            // A logon result of -5 ends the whole process after the error dialog; any other
	            // result goes on to open the read.
	            if (TrafUI.dbapiObj.Trf_Logon(TrafUI.treeName, TrafUI.ndsObjName , null, null) == -5)
	                {
	                    JOptionPane.showMessageDialog(null, "Login Error" , "Policy Server Login", JOptionPane.ERROR_MESSAGE);

	                    System.exit(0);
	                }
	            if (!TrafUI.dbapiObj.Trf_OpenRead(TrafUI.treeName, TrafUI.ndsObjName, null))
	                {
	                    if (m_LoginState == 1/*NDSLOGIN*/)
	                        JOptionPane.showMessageDialog(null, "Couldn't retrieve the policy from the Policy Server Engine.\nEngine may be busy.  Try again later.", "Unsuccessful Transfer", JOptionPane.ERROR_MESSAGE);
	                    else
	                    	if (m_LoginState == 2/*NT_LOGIN*/)
	                        JOptionPane.showMessageDialog(null, "Couldn't retrieve the policy from the Policy Server Engine. \nPossible reasons are: \n1. You need to start Policy Server service on the remote Policy Server station. \n2. The network may be down. \nPlease fix the problem and try again."    , "Unsuccessful Transfer", JOptionPane.ERROR_MESSAGE);
																	
	                    // A failed open leaves the stored static data unchanged, and null tells
	                    // the caller nothing was read.
	                    return null;
	                }
	            m_TrfStaticData = TrafUI.dbapiObj.Trf_GetStaticData();
	

	            return m_TrfStaticData;
	        }
	    else
	        {
	            boolean 	res = false;
	            // Passing nulls closes without sending anything; only a positive return counts as
	            // success.
	            res = 	TrafUI.dbapiObj.Trf_CloseReadWrite(null, null, null)	> 0;
			
	            if (strict && res)
	            	JOptionPane.showMessageDialog(null, "The policy has been successfully retrieved from the Policy Server Engine.", "Transfer Completed", JOptionPane.ERROR_MESSAGE);
				           
	            return null;
	    }
	}

/**
 * This method sends the updated policies to the Policy Server
 */
public Uvoid   	        	 		Send2TrafficEngine(boolean start, String netware, Vector vlist, Vector delOIDs)
	{
	    
	    boolean					res = false;

	    if (start)
	        {
	            try{
	        	
	            res = TrafUI.dbapiObj.Trf_OpenWrite(null, 0xFFF);
	            }catch(IOException e)
	            {
	            	res = false;
	            }
	            if (!res)
	                {
	                    JOptionPane.showMessageDialog(null, "Couldn't send the policy to the Policy Server Engine.\nEngine may be busy.  Try again later." , "Unsuccessful Transfer", JOptionPane.ERROR_MESSAGE);
	                    return null;
	                }
	            return m_TrfStaticData;
	        }
	
	    // An IOException during close becomes code 0, which falls to the default branch and shows
	    // the database layer's last error text.
	    int rc = 0;
	    try
	    {	
	    	rc = TrafUI.dbapiObj.Trf_CloseReadWrite(netware, vlist, delOIDs);
	    }catch(IOException e)
	    {
	    	rc = 0;
	    }
	    switch (rc) {
	    // Only code 1 clears the modified flag; code 2 shows its message but leaves the flag set,
	    // and every case returns null.
	    case 1 : JOptionPane.showMessageDialog(null, "The policies have been successfully saved.", "Transfer Completed", JOptionPane.INFORMATION_MESSAGE);
	             SetMyModified(false); break;
	    case 2 : JOptionPane.showMessageDialog(null, "The Policy Server database has been modified outside of the \nPolicy Server Administrator. You have to reload it. \nDo you want to do it now? ", "ZENworks for Networks", JOptionPane.ERROR_MESSAGE); break;
	    default: JOptionPane.showMessageDialog(null, TrafUI.dbapiObj.Trf_GetLastError(), "Unsuccessful Transfer", JOptionPane.ERROR_MESSAGE);
	    }
	
	    return null;
	}

	/**
	 * This method sends the static data to the Policy Server
	 * @param obj is a TSTATIC_PART object
	 */
public boolean				SetTrafficStaticData (Uvoid obj)
	{
	    boolean 				res = false;

	    if (obj == null)
	        return false;

	    
	    res = TrafUI.dbapiObj.Trf_SetStaticData((TSTATIC_PART)obj);
	    if (!res)
	        {
	            JOptionPane.showMessageDialog(null, "Received error code while sending the policy to the Policy Server.\nEngine may be busy.  Try again later.", "Unsuccessful Transfer", JOptionPane.ERROR_MESSAGE);
	        }
    
	    return res;
	}

public boolean	 		IsMyModified(){	return m_MyModified; }
public void			 	SetMyModified( boolean mod ){m_MyModified = mod;}
/**
 * Ignores both arguments and returns 1.
 */
public int		 		InvokeFromSnapin( String Item, String appname){ return /*APPCOMMAND_UNKNOWN*/ 1;}

public void			 	Save2Database(){}
public void	 			SetLoginState( int init ){ m_LoginState = init; }
public int			 	GetLoginState(){ return m_LoginState; }


/**
 * Calls OnLogon on every type in order-ID order, using category -2 with its own index array so the
 * shared search is not disturbed.
 */
public void					OnLogon()
	{
	    UObjType				  itType;
	    int[]				itindex;

	    itindex = new int[1];
	    itType = GetFirstType(-2, itindex);
	    while (itType != null)
	        {
	            itType.OnLogon();
	            itType = GetNextType(-2, itindex);
	        }
	}

public void				     SetUViewList( UVector list){ m_pUViewList = list; }
public		UVector			 GetUViewList(){  return m_pUViewList; }

/**
 * Matches like FindDuplicateData, and also when both strings give the same value from
 * UTILS.ConvertIPAddrToLong. An interface matches when any of its addresses does.
 */
public UObject 			FindDuplicateAddress(UObject pDup, String Data, int ObjType, int Type)
	{
	    String				OldData = null;
	    UObject				pObj    = null;
	    if (Data == null)
	        return null;

	    // Uses the shared search, so any search a caller had in progress is reset.
	    for( pObj = GetFirstObj( ObjType, Type ); pObj != null;
	        pObj = GetNextObj() )
	        {
	            if (pObj != pDup && pObj.IsVisible())
	                {
	                    // An interface matches when its address collection contains Data exactly;
	                    // this check runs before the data-string comparisons.
	                    if (pObj instanceof UOTrfInterface && ((UOTrfInterface) pObj).GetAddress().contains(Data))
	                        return pObj;
	                    OldData = pObj.GetDataStr();
	                    if (OldData != null)
	                        {	                            
	                        	if ( Data.equalsIgnoreCase( OldData ) )
	                                return pObj;
	                        	// The numeric comparison catches strings that differ as text but
	                        	// give the same converted value.
	                        	if(UTILS.ConvertIPAddrToLong(Data) == UTILS.ConvertIPAddrToLong(OldData))
	                        		    return pObj;
	                        }	                        
	                }
	        }
	    return null;
	}
}
