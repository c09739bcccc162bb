/*
 * A network entity standing for any destination: fixed state 1 and persistent ID -3, with GetName
 * and toString returning the constant name.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

public class UOTrfAnyPrivHost extends UOTrfNetEntity{

	String m_NAPSName;

	public UOTrfAnyPrivHost(){
		SetState( 1 );
		SetPersistentID( -3 );
	}

	public UOTrfAnyPrivHost( UObjType pType ){
		super( pType );
		SetState( 1 );
		SetPersistentID( -3 );
		m_NAPSName = "ANY DESTINATION";
	}

	public String GetName(){
		return m_NAPSName;
	}

	public void InitObject(){
	}

    /**
     * Adds nothing to the policy record and reports success.
     */
    public boolean  GetEngineVitalData( Uvoid pVoid, int category ) {
        return true;
    }

    public String toString(){
        return GetName();
    }

}
