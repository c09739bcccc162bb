/*
 * Defines the "Log" action type and creates its objects, giving each the next shared id before
 * adding it to this type.
 */
package com.melrolin.trafui;

public class UTTrfLogAction extends UTTrfBaseAction 
{
	public UTTrfLogAction() 
	{
		m_Category = 39;
		m_Type = 86;

		m_pCategoryStr = "Action";
		m_pTypeStr = "Log";
	}

	public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfLogAction(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);

			AddObject(pObj, false);
		}

		return pObj;
	}
}
