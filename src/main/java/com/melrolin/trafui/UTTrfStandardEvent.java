/*
 * Defines the standard event type and caches the factor and event-class records read from
 * TrafUI.dbapiObj. At each logon, OnLogon deletes every existing event object through the document
 * and then refills both caches, so GetFactors and GetClasses return what the latest logon loaded.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.EVENT_CLASS;
import com.melrolin.dbapi.FACTOR;

import java.util.Vector;

public class UTTrfStandardEvent extends UObjType 
{
    public static final int EVENT_BANDWIDTH     = 0;
    public static final int EVENT_FAILURES     = 1;
    public static final int EVENT_RESPONSE     = 2;
    
    // cache
    Vector m_Factors; // contains FACTOR structs
    Vector m_Classes; // contains EVENT_CLASS structs
    
    public UTTrfStandardEvent() 
    {
        m_Category = 38;
        m_Type = 71;
        m_pCategoryStr = "Event";
        m_pTypeStr = "Standard";
        
	m_Factors = new Vector();
	m_Classes = new Vector();
    }
    
    public void RemoveFactors()
    { 
        m_Factors.removeAllElements();
    }
    public void RemoveClasses()
    { 
        m_Classes.removeAllElements();
    }

    public UObject NewObject()
    {
        UObject pObj = new UOTrfStandardEvent(this);

        if (pObj != null)
        {
            pObj.setID(++UObjType.m_uniqueid);
            AddObject(pObj, false);
        }

        return pObj;
    }
    
    public void OnLogon()
    {
        int[] iDirty = new int[1];
        iDirty[0] = 0;
        UObject pObj;
 
        // Fetches the first object again after each delete, so the loop only ends once
        // DeleteObject has removed every object from this type.
        while ((pObj = GetFirstObj(iDirty)) != null)
        {
            TrafUI.mDocument.DeleteObject(pObj);
        }

	// factors
	RemoveFactors();
	// The cache is cleared first, so a later logon replaces the list instead of appending to it;
	// the cursor stops at the first null.
	for (FACTOR factor = TrafUI.dbapiObj.Trf_GetFirstFactor(); factor != null; factor = TrafUI.dbapiObj.Trf_GetNextFactor()) 
	{
		m_Factors.addElement(factor);
	}
	
	// classes
	RemoveClasses();
	for (EVENT_CLASS eventClass = TrafUI.dbapiObj.Trf_GetFirstEventClass(); eventClass != null; eventClass = TrafUI.dbapiObj.Trf_GetNextEventClass())
	{
		m_Classes.addElement(eventClass);
	}
        
    }
    
    /**
     * Returns the cached Vector itself, not a copy, so callers see later refills and any change
     * they make reaches the cache.
     */
    public Vector GetFactors()
    {
        return m_Factors;
    }
    
    public Vector GetClasses()
    {
        return m_Classes;
    }

}
