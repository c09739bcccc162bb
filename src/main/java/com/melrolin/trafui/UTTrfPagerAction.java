/*
 * Defines the "Pager" action type and creates its objects, giving each the next shared id before
 * adding it to this type.
 */
package com.melrolin.trafui;

public class UTTrfPagerAction extends UTTrfBaseAction 
{
	public UTTrfPagerAction() 
	{
		m_Category = 39;
		m_Type = 84;

		m_pCategoryStr = "Action";
		m_pTypeStr = "Pager";
	}

	public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfPagerAction(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);
			AddObject(pObj, false);
		}

		return pObj;
	}
}
