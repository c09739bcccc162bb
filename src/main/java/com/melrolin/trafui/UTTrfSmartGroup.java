/*
 * Defines the "Smart Group" container type, setting child mask 96, own mask 8 and cleanup at
 * logon, and creates group objects, each given the next shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfSmartGroup extends UObjType
	{
	/**
	 * Constructor for UTTrfSmartGroup.
	 */
		public UTTrfSmartGroup()
	{
		m_Category     = 44;
		m_Type         = 99;
		m_IsContainer  = true;

		m_pCategoryStr = "Smart Group";
		m_pTypeStr     = "Smart Group";
            

		SetChildMask(96);

		SetMyselfMask(8);

		SetCleanUpOnLogon(true);
		}

    public UObject NewObject()
	{
		UObject	pObj;

		pObj = new UOTrfSmartGroup(this);

		if ( pObj != null )
			{
			pObj.setID(++UObjType.m_uniqueid);

			AddObject( pObj, false );
			}

		return pObj;
		}

	}
