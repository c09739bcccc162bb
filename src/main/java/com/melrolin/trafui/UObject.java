package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

/**
 * Base object for tree and graph items; type-dependent data comes from m_pType, and every type
 * lookup falls back to 0 or null when there is no type.
 */
public class UObject
{





        UObjType 	  m_pType;				// Type object
        String        m_TmpName;
    	String        m_pName;
		int           m_State;
		int           m_Column;				// For objects sorted into a column
		Image       m_hIcon;				// Own icon
        boolean       m_IsHidden; 			// For "Show hidden objects"
        boolean       m_IsUserOK;			// User had hit OK, need validation
        boolean       m_IsNew;			    // Is it a new object
        boolean       m_CanDelete;		    // Can this object be deleted by user?
        boolean       m_IsVisible;
        boolean       m_Enabled;
        boolean       m_IsSuper;
        boolean       m_IsSingle;			// Cannot hold more than a single object
        boolean       m_IsSpecial;			// Check if this is a special object
        boolean       m_IsDefault;			// Check if this is a default object
        boolean       m_IsGraph;			// Display in graph
        boolean       m_IsRectOK;
        boolean       m_IsSelected;
		int           m_DBID;				// DB key ID
		int           m_PersistentID;		// database id
		int           m_myID;				// Small ID
		int           m_DefaultPriority;	// Default priority
		UObject       m_pOwner; 			// Owning object
		UObject		  m_pExtraContainer;	// Additional container handling removal and replacement
        boolean       m_IsClonable;			// Can this object be cloned
		String        m_pSortString;		// String used for sorting
		
		int			   m_ImageID;		// image ID
		int			   m_SelImageID;	// selected image ID
		int			   m_addModify;	 // 0 = nothing, 1= add, 2 modify
		int			   m_MyselfMask; // This object is part of those mask
		int			   m_IsPartOfMask; // This object is part of those mask
		int			   m_ChildMask;	 // Mask for the children
		boolean	m_IsEditable;			// the object can be edited
		String m_reserved;


public UObject(UObjType pClass)
{
	m_pType = pClass;

	m_pName = "";

	m_IsSelected	= 	false;
	m_IsRectOK		= 	false;
	m_IsGraph			= 	false;

	m_Column				= 	-1;
	m_hIcon				= 	null;
	m_IsDefault			=	false;
	m_IsSpecial			=	false;
	m_IsSingle			=	false;
	m_IsSuper			=	false;
	m_Enabled				=	true;
	m_IsClonable 		=	true;
	m_IsVisible		=	true;

	m_pOwner				=	null;
	m_CanDelete			=	true;
	m_State				=	0;
	m_IsNew				=	false;
	m_IsUserOK			= 	false;
	m_PersistentID		=	0;
	m_DefaultPriority 	= 	2;
 
	m_pExtraContainer	= 	null;
	m_pSortString		= 	null;
	m_IsEditable		=	true;
	// Both image IDs stay -1 until SetImageID or SetSelImageID is called.
	m_ImageID			= 	-1;
	m_SelImageID		= 	-1;
	m_MyselfMask 		= 	0;  
	m_ChildMask			=	0;
	m_IsPartOfMask		=	0;

	m_IsHidden			= 	false;
	m_myID				=	0;
	m_DBID				= 	0;
	// New objects start flagged as add (1) rather than modify (2).
	m_addModify			= 	1; // add as default
	m_reserved			="";

}


public UObject()
{
	m_pType = null;

	m_pName = "";

	m_IsSelected	= 	false;
	m_IsRectOK		= 	false;
	m_IsGraph			= 	false;

	m_Column				= 	-1;
	m_hIcon				= 	null;
	m_IsDefault			=	false;
	m_IsSpecial			=	false;
	m_IsSingle			=	false;
	m_IsSuper			=	false;
	m_Enabled				=	true;
	m_IsClonable 		=	true;
	m_IsVisible		=	true;

	// m_CanDelete is not set here, so it keeps the Java default false, unlike the typed
	// constructor, which sets it to true.
	m_pOwner				=	null;
	m_State				=	0;
	m_IsNew				=	false;
	m_IsUserOK			= 	false;
	m_PersistentID		=	0;
	m_DefaultPriority 	= 	2;

	m_IsHidden			= 	false;
	m_pExtraContainer	= 	null;
	m_pSortString		= 	null;
	m_IsEditable		=	true;
	m_ImageID			= 	-1;
	m_SelImageID		= 	-1;
	m_MyselfMask 		= 	0;   
	m_ChildMask			=	0;
	m_IsPartOfMask		=	0;
	m_myID			=	0;
	m_DBID			= 	0;
	m_addModify		= 	1; // add as default
	m_reserved			="";

}

void setDBID(int ID)
{
	m_DBID = ID;

}

int getDBID( )
{
	return m_DBID;

}

void setAddModifyFlag( int addModifyFlag )
{
	m_addModify = addModifyFlag;

}
int getAddModifyFlag( )
{
	return m_addModify;

}

void setReservedString( String returnedString)
{
	m_reserved = returnedString;
}

String getReservedString()
{
	return m_reserved;
}

	void showPropertiesDialog(boolean a)
	{
	}
	
// The type's mask is used when there is a type
int GetMyselfMask()
{
	// When there is a type, its mask wins and SetMyselfMask has no effect on what this returns.
	if( m_pType != null ) return m_pType.m_MyselfMask;
	return m_MyselfMask;

}

void SetMyselfMask(int myFlag) 
{
	m_MyselfMask=myFlag;
}

int GetChildMask()
{
	// When there is a type, its mask wins and SetChildMask has no effect on what this returns.
	if( m_pType != null ) return m_pType.m_ChildMask;
	return m_ChildMask;
}

void SetChildMask(int newMask) 
{
	m_ChildMask=newMask;
}


/* for hidden objects ...*/
public boolean IsHidden() 
{
	return m_IsHidden;
}
public void SetHidden(boolean isHidden) 
{
	 m_IsHidden=isHidden ; 

}


String GetSortString()
{
	return m_pSortString;
}


// Own icon first, then the type's icon
public Image GetIcon()
{
	// The object's own icon takes priority over the type's icon. Without either, null is returned.
	if (m_hIcon != null)
		return m_hIcon;
	else if (m_pType != null)
		return m_pType.GetTypeIcon();
	else
		return null;
}


public int GetType()
{
	if( m_pType != null ) return  m_pType.GetType();
	else			    return  0;
}


public long GetCategory()
{
	if( m_pType != null ) return  m_pType.GetCategory();
	else			    return  0;
}

public void InitObject(){}

public String GetDataStr(){return null;}

public String GetCategoryName()
{
	if( m_pType != null ) return  m_pType.GetCategoryName();
	else			    return  null;
}

public String GetTypeName()
{
	if( m_pType != null ) return m_pType.GetTypeName();
	else			    return null;
}

public String GetName(){return m_pName;}
public String GetDrawName(){return GetName();}
public 		void 	SetName(String name)
{
	// A null name is ignored, so the name set by the constructors is never replaced by null here.
	if(name != null && m_pName!=null)
	{
	   m_pName=name; 
	}
}

public 		boolean 	IsSelected(){return m_IsSelected ;}



public 		boolean 	IsContainer()
{
	
	if( m_pType != null ) return m_pType.IsContainer();
	else			    return false;
}

void 		RemoveObject(UObject obj)
{
	// Removal works only through the extra container. Without one, nothing happens.
	if(m_pExtraContainer != null)	m_pExtraContainer.RemoveObject(obj);
}

public void 		RemoveObjectDeep(UObject obj)
		{
			if(m_pExtraContainer != null)	m_pExtraContainer.RemoveObject(obj);
		}

public void 		Destroy()
		{
		}

public 		int 			GetHeight()
{
	// Every object reports a fixed height of 32.
	return 32;
	
}

void 		Select(boolean isSel)
{
	m_IsSelected = isSel;
}

public UShellDoc	GetDocument()
{
	if( m_pType != null ) return m_pType.GetDocument();
	else			    return null;

}

public 		boolean 	IsGraph()
{
	return m_IsGraph;
}

public void GetArchive(String pData)
{
}

public void SetArchive(String pData)
{
}

public 		int  			GetColumn()
{	
	return m_Column;
}

public 		void  			SetColumn(int column)
{
	m_Column = column;
}

public 		void  			SetIcon(Image hIcon)
{
	m_hIcon = hIcon;
}

public 		boolean 	IsDefault()
{
	return m_IsDefault ;
}

public 		void 	MakeDefault()
{
	m_IsDefault = true;
}

public 		boolean 	IsSpecial()
{
	return m_IsSpecial ;
}

public 		void 	MakeSpecial()
{
	
	m_IsSpecial = true;

	// Only with a type: the type is flagged special, its non-null category and type names become
	// "Special", and the object can no longer be deleted.
	if(m_pType != null)
	{
		m_pType.SetSpecial(true);

		String name1 = m_pType.GetCategoryName();
		String name2 = m_pType.GetTypeName();
		if(name1 != null)	m_pType.m_pCategoryStr = "Special";
		if(name2 != null)	m_pType.m_pTypeStr = "Special";

		SetCanDelete(false);
	}
}
	
public   		boolean 	IsSingle()
{
	return m_IsSingle ;
}

public      void 	MakeSingle()
{
	m_IsSingle = true;
}

public 		boolean 	IsSuper()
{
	return m_IsSuper;
}


public 		boolean 	IsEnabled()
{
	return m_Enabled ;
}

public 		void 	Enable(boolean enableState)
{
	m_Enabled = enableState;
}

public 		boolean 	IsClonable()
{
	return m_IsClonable;
}

public 		boolean 		Copy(UObject obj)
{
	return true;
}

/**
 * Names are compared case-insensitively, so "abc" sorts before "ABD". A null obj sorts first. A
 * null own name sorts before any other name, even a null one.
 */
public 		int  	Compare(UObject obj, int misc, int indexsort, boolean is_ascending)
{
	if(obj == null)	return 1;
	String name1 = GetName();
	String name2 = obj.GetName();
	if(name1 == null)	return -1;
	if(name2 == null)	return 1;

	int ret = name1.toLowerCase().compareTo(name2.toLowerCase());
	
	// Descending order only flips the sign, so equal names still give 0.
	if( is_ascending )		return  ret;
	else							return -ret;
	
}


public 		boolean 	GetStaticData(Uvoid rVoid)
{
	// Default return value
	return false;
}

public 		boolean 	SetStaticData(Uvoid rVoid)
{
	// Default return value
	return false;
}

public 		boolean 	GetDynamicData(Uvoid rVoid)
		{
			// Default return value
			return false;
		}

public 		boolean 	SetDynamicData(Uvoid rVoid)
		{
			// Default return value
			return false;
		}
public void Add2Log(String log){}

public    		boolean 	GetEngineVitalData(Uvoid rVoid, int extra)
		{
			// Default return value
			return false;
		}

public       	boolean 		SetEngineVitalData(Uvoid rVoid)
		{
			return false;
		}

public 	void 			InitClassFromObj(UOTrfClass pVoid){}

public   		boolean 	IsVisible()
{
	return m_IsVisible;
} 
	
public      	void 	SetVisible(boolean state )
{
	m_IsVisible = state;
}

 	boolean 	IsEditable()
{
	return m_IsEditable;
}

 	void 	SetEditable(boolean state)
{
	m_IsEditable = state;
}


public 		int 			IsMatch(UObject obj)
{
	// A null obj gives -3. Any other obj gives 0.
	if(obj == null)	return -3;
	return 0;
}

public 		int 			IsEqualEngineObj(Uvoid rVoid)
		{
			return 0;
		}
public         		char 	         GetEngineTypeID()
{

	if( m_pType != null ) return  m_pType.GetEngineTypeID();
	else			    return  0;
}

public    int 	GetEngineTypeInt()
{
	if( m_pType != null ) return  m_pType.GetEngineTypeInt();
	else			    return  0;

}

public 		void 			SetOwner(UObject owner)
{
	m_pOwner = owner;
}
	
public 		UObject 			GetOwner()
{
	 return m_pOwner;
}

public void OnSetObj(UContainer	pContainer, int Index, boolean IsSet){}

	// Returns whether a specific object can be deleted
public 		boolean 	CanDelete()
	{
	 return m_CanDelete ;
	}

	// Sets the CanDelete property
public 		void 	SetCanDelete(boolean CanDelete)
	{
		m_CanDelete = CanDelete;
	}
	
	// Sets a new state and returns the old one
public 		int 			SetState(int NewState)
	{
		// The previous state is returned so the caller can restore it.
		int Old = m_State;
		m_State = NewState;
		return Old;
	}

	// Returns the current state
public 		int 			GetState()
	{
		return m_State;
	}

	// Marks the object as new or not
public 		void 	SetNew(boolean NewObject)
	{
		m_IsNew = NewObject;
	}

	// Check whether it is a new object
public 		boolean 	IsNew()
	{
		return m_IsNew;
	}
	
public 		void 			OnValidate(UObject Original){}

 
	// Check whether object needs editing
public 		boolean 	IsUserOK()
	{
		return m_IsUserOK;
	}

	// Derived classes override this
public 		boolean 	IsEqual(UObject obj)
	{
		return false;
	}
	
public void 			OnDelete(){}



	// Return the top object as the parent
public 		UObject 			GetTopOwner()
	{
		UObject Owner = null;
		UObject Last = this;

		// Follows the owner chain to its end, so the owners must not form a cycle. Returns this
		// when there is no owner.
		while((Owner = Last.GetOwner()) != null)
			Last = Owner;

		return Last;
	}

	// Get the persistent ID
public 		int 			GetPersistentID()
	{
		return m_PersistentID;
	}

public 		void 			SetPersistentID(int NewID)
	{
		m_PersistentID = NewID;
	}
public 		void 			InitClassFromObj(UOTrfClass obj1, UObject obj2){}
public 		void 			InitObjFromClass(UOTrfClass obj1, UObject obj2){}

public 		int 			GetDefaultPriority()
{
	return m_DefaultPriority;
	
}

public void SetDefaultPriority(int newDefaultPriority) 
{
	m_DefaultPriority = newDefaultPriority;
}

public void setID( int newID) 
{
	m_myID = newID;
}

public int getID() 
{
	return m_myID;
}

void 		ReplaceObject( UObject old, UObject rep)
{
	// Replacement works only through the extra container. Without one, nothing happens.
	if(m_pExtraContainer != null)	m_pExtraContainer.ReplaceObject(old, rep);
}


void SetExtraContainer(UObject	container) {m_pExtraContainer=container;}

// these IDs are for graphical representation of the icon
void SetImageID(int imageID) {m_ImageID=imageID;}
void SetSelImageID(int imageID) {m_SelImageID=imageID;}

 int GetImageID() {return m_ImageID;}
 int GetSelImageID() {return m_SelImageID;}

 boolean IsPartOf(UObject testedobj) 
 {
	if(testedobj==null)
	 {
		return false;
	 }
	// Only the small IDs are compared, and both start at 0, so two objects whose IDs were never
	// set count as matching.
	if(this.getID()==testedobj.getID() ) return true;
	return false;
}

 void SetPartOfMask( int newValue) {m_IsPartOfMask=newValue;}
 int GetPartOfMask( ) {return m_IsPartOfMask;}	

 boolean IsPartOfMask( int pacMask )
{
	// The masks overlap when they share a set bit, for example 0x5 and 0x4 give 4, so the result
	// is true.
	if((m_IsPartOfMask& pacMask)>0) 
	{
		return true;
	}
	else
	{
		return false;
	}
}


}
