/*
 * Defines the "Min Delay" action type and creates its objects, giving each the next shared id
 * before adding it to this type.
 */
package com.melrolin.trafui;

public class UTTrfMinDelayAction extends UTTrfBaseAction 
{
	public UTTrfMinDelayAction() 
	{
		m_Category = 39;
		m_Type = 102;

		m_pCategoryStr = "Action";
		m_pTypeStr = "Min Delay";
	}

	public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfMinDelayAction(this);

		if (pObj != null)
		{
			pObj.setID(++UObjType.m_uniqueid);

			AddObject(pObj, false);
		}

		return pObj;
	}
}
