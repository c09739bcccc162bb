package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.Uvoid;

/**
 *  Represents the base class for all actions
 *  of the triggers.
 */
public class UOTrfBaseAction extends UObject {
	
	
	/**
	 * contains the events that trigger this action
	 */
	private UContainer m_Events = new UContainer();
	
	public UOTrfBaseAction(UObjType base) {
		super(base);
	}

	public boolean GetEngineVitalData(Uvoid pStruct, int iOp) {
		int [] iCursor = {0};
		
		return (GetStaticData(pStruct)); // we don't need dynamic info
	}

	/**
	 * Sets this object's data and events from the engine struct.
	 * @return boolean true if all is ok, false otherwise.
	 */
	public boolean SetEngineVitalData(Uvoid pTStruct) {
		int [] iCursor = {0};
		
		if (pTStruct == null) {
			return (false);
		}
		// The result reflects only the static data; events that cannot be found are dropped
		// without affecting it.
		boolean bRes = SetStaticData(pTStruct);
		ACTION pAction = (ACTION)pTStruct;
		if (pAction == null)
		    return false;
		int nEventCount = pAction.getFirstEventId();
		UObjType pEventsType = null;
		UObject pObj = null;
		
		// Event IDs arrive one at a time until one is 0 or less. Each ID is looked up in every
		// type of kind 38, and the first match is added.
		while (nEventCount > 0) {
			// let's find the trigger object in someone's hands with this ID
			for (pEventsType = TrafUI.mDocument.GetFirstType(38, iCursor);
			pEventsType != null;
			pEventsType = TrafUI.mDocument.GetNextType(38, iCursor)) {
				pObj = pEventsType.FindByID(nEventCount);
				if (pObj != null) {
					m_Events.AddObject((UObject)pObj);
					break;
					}
				}
			nEventCount = pAction.getNextEventId();
			}	
		return(bRes);
	}
	
	public UContainer GetEvents() {
		return (m_Events);
	}
	
	public void SetEvents(UContainer pEvents) {
		// A null container keeps the current events.
		if (pEvents == null) return;
			m_Events = pEvents;
	}
	/**
	 *  Also removes the object from the list of events.
	 */
	public void RemoveObject(UObject pObj) {
		// Events live in their own container, so removal clears both places.
		super.RemoveObject(pObj);
		m_Events.RemoveObject(pObj);
	}
	
	
	/**
	 *  Also removes the object from the list of events.
	 */
	public void RemoveObjectDeep(UObject pObj) {
		super.RemoveObjectDeep(pObj);
		m_Events.RemoveObjectDeep(pObj);
	}
	 

}
