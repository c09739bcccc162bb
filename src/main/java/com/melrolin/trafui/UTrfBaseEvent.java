/*
 * Event object built on UObject that keeps a compound flag and a private action container, and
 * hands engine data reads and writes to the inherited static-data calls.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

public class UTrfBaseEvent extends UObject {

  public boolean		m_IsCompound = false;
  private UContainer 	m_Actions;

  public UTrfBaseEvent(UObjType type) {
	super(type);
  }

  public boolean GetEngineVitalData(Uvoid data, int max_size) {
        return GetStaticData(null);
  }

  public boolean SetEngineVitalData(Uvoid data) {
        // A null buffer is rejected with false before SetStaticData is reached.
        if( data == null )
            return false;
	return SetStaticData(data);
  }


  private UContainer GetActions() {
	return(m_Actions);
  }

  private void SetActions(UContainer list_of_acts) {
        // A null list leaves the current container unchanged.
        if( list_of_acts == null )
            return;
	m_Actions = list_of_acts;
  }

  public boolean IsCompound() {
	return(m_IsCompound);
  }

  public void RemoveObject(UObject obj)
  {
      super.RemoveObject(obj);
  }

  public void RemoveObjectDeep(UObject obj)
  {
      super.RemoveObjectDeep(obj);
  }
}
