/*
 * Defines the "Priority" action type and creates its objects, giving each the next shared id
 * before adding it to this type.
 */
package com.melrolin.trafui;

public class UTTrfPriorityAction extends UTTrfBaseAction 
{
	public UTTrfPriorityAction() 
	{
		m_Category = 39;
		m_Type = 82;

		m_pCategoryStr = "Action";
		m_pTypeStr = "Priority";
	}

	public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfPriorityAction(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);
			AddObject(pObj, false);
		}

		return pObj;
	}
}
