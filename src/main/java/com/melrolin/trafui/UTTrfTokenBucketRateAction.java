/*
 * Defines the "Bucket Rate" action type and creates its objects, giving each the next shared id
 * before adding it to this type.
 */
package com.melrolin.trafui;

public class UTTrfTokenBucketRateAction extends UTTrfBaseAction 
{
	public UTTrfTokenBucketRateAction() 
	{
		m_Category = 39;
			m_Type = 100;

			m_pCategoryStr = "Action";
			m_pTypeStr = "Bucket Rate";
	} 

public UObject NewObject()
{
UObject	pObj;



pObj = new UOTrfTokenBucketRateAction(this);

if (pObj != null)
{
pObj.setID(++UObjType.m_uniqueid);

AddObject(pObj, false);
}

return pObj;
}
}
