/*
 * Wraps another UObject held in m_pObj and forwards most queries and updates to it while it is
 * set. With no target, some calls fall back to the UObject behaviour, while others return false,
 * null or 0, or do nothing. SetObject is where the target changes: clearing it notifies the
 * owner's members, and setting it validates the new object against the owning types.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

// Wraps a referenced object and forwards most calls to it when one is set
public class UOSuperObj extends UObject 
	{
	public	UOSuperObj ()
		{
		m_IsSuper = true;
		}
	/**
	 * This field is public, so code that assigns it directly skips the notification and validation
	 * done in SetObject.
	 */
	public UObject	m_pObj = null;

	public UOSuperObj (UObjType type)
		{
		super (type);
		m_IsSuper = true;
		}
		
	public int	GetHeight()
		{
		if (m_pObj != null)
			return m_pObj.GetHeight();
		else
			return super.GetHeight();
		}
		
	public void SetName(String name)
		{
		if (m_pObj != null)
			m_pObj.SetName (name);
		else
			super.SetName (name);
		}
	public String GetName()
		{ 
		if (m_pObj != null)
			return m_pObj.GetName ();
		return super.GetName ();
		}

	public String GetTypeName()
		{ 
		if (m_pObj != null)
			return m_pObj.GetTypeName ();
		return super.GetTypeName ();
		}
	public String GetCategoryName()
		{ 
		if (m_pObj != null)
			return m_pObj.GetCategoryName ();
		return super.GetCategoryName ();
		}

	public boolean IsContainer()
		{
		if (m_pObj != null)
			return m_pObj.IsContainer ();
		return false;
		}

	public void RemoveObject(UObject pObj)
		{
		if (m_pObj == null)
			return;
		// Matches by ID. Removing the wrapped object itself just drops the reference, and any
		// other object is handed to the target to remove.
		if (pObj.getID() == m_pObj.getID())
			m_pObj = null;
		else
			m_pObj.RemoveObject (pObj);
		}
	public void RemoveObjectDeep(UObject pObj)
		{
		if (m_pObj == null)
			return;
		if (pObj.getID() == m_pObj.getID())
			m_pObj = null;
		else
			m_pObj.RemoveObjectDeep (pObj);
		}
	public String GetDataStr()
		{
		if (m_pObj != null)
			return m_pObj.GetDataStr ();
		return null;
		}

	public Image GetIcon()
		{
		if (m_pObj != null)
			return m_pObj.GetIcon ();
		else
			return super.GetIcon ();
		}

	public void	SetIcon (Image icon)
		{
		// With no target the icon is dropped, unlike SetName, which falls back to the inherited
		// method.
		if (m_pObj != null)
			m_pObj.SetIcon (icon);
		}
	public UObject GetObject(boolean isSetting)
		{
		return m_pObj;
		}
	public void SetObject(UObject pObj)
		{
		UShellDoc	doc = GetDocument();
		UObject		pOwnerObj;
		UObjType	pType;
		
		// Stored before the checks, so the new reference is kept even when there is no document.
		m_pObj = pObj;
		if (m_pObj == null || doc == null)
			{
			UContainer	pOwnerList;
			UObject	obj;
			
			pOwnerList = (UContainer)GetOwner();
			if (pOwnerList == null)
				return;
			if (pOwnerList.IsContainer() == false)
				return;
			// update any hard wired references to the old object
			for (int i = 0; i < pOwnerList.m_List.size(); i++)
				{
				obj = (UObject)pOwnerList.m_List.elementAt(i);
				if (obj == null)
					continue;
				// Passes the owner list and this object's category as the index, with the create
				// flag set.
				obj.OnSetObj (pOwnerList, (int)this.GetCategory(), true);
				}
			return;
			}
		pOwnerObj = GetTopOwner ();
		pType = null;
		if (pOwnerObj != null)
			pType = pOwnerObj.m_pType;
		if (pType != null)
			pType.ValidateMembers (pObj);
		// Objects under a top owner of type 41 must also satisfy type 61 from the document. If the
		// document lacks that type, the extra check is skipped.
		if (pOwnerObj != null && pOwnerObj.GetType() == 41)
			{
			UObjType	netType = doc.FindType(61);
			if (netType != null)
				netType.ValidateMembers( pObj );
			}
		}
		
	public boolean IsDefault()
		{
		if (m_pObj == null)
			return false;
		return m_pObj.IsDefault();
		}
		
	public boolean IsSpecial()
		{
		if (m_pObj != null)
			return m_pObj.IsSpecial ();
		else
			return false;
		}
		
	public boolean IsClonable()
		{
		if (m_pObj != null)
			return m_pObj.IsClonable ();
		else
			return false;
		}
	public boolean		GetEngineVitalData (Uvoid pEngineData, int isInType)
		{
		if (m_pObj != null)
			return m_pObj.GetEngineVitalData (pEngineData, isInType);
		else
			return false;
		}
		
	public boolean		SetEngineVitalData (Uvoid pEngineData)
		{
		return false;
		}
		
	public void	OnSetObj (UContainer owner, int idx, boolean bCreate)
		{
		if (m_pObj != null)
			m_pObj.OnSetObj (owner, idx, bCreate);
		}
	public int GetState()
		{
		if (m_pObj != null)
			return m_pObj.GetState ();
		else
			return 0;
		}		
	}
