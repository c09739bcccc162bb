/*
 * User entity built on UOTrfNetEntity that holds a user type, domain type, user id and domain
 * name, and joins its own name with the domain name into a dotted path name. Engine data reads and
 * writes go to the inherited static-data calls.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

public class UTrfBaseUser extends UOTrfNetEntity {

  public int m_DomainType;

public int m_UserType=0;

public int m_UserId;

public  String m_DomainName;

public String m_TmpName;

public  UTrfBaseUser() { }

public UTrfBaseUser(UObjType type)
  {
  	super(type);
  }

public  void InitObject() {
	}

public void SetUserType(int user_type) {
		m_UserType = user_type;
	}

public int GetUserType() {
		return(m_UserType);
	}

public void SetDomainType(int dom_type) {
		m_DomainType = dom_type;
	}

public int GetDomainType() {
		return(m_DomainType);
	}


public boolean GetEngineVitalData(Uvoid data, int max_size) {
        return GetStaticData(null);
  	}

public boolean SetEngineVitalData(Uvoid data) {
        if( data == null )
            return false;
	return SetStaticData(data);
  	}


public void SetUserId(int user_id) {
		m_UserId = user_id;
	}

public int GetUserId() {
		return(m_UserId);
	}

public void SetDomainName(String system_name) {
		m_DomainName = system_name;
	}

public String GetDomainName() {
		return(m_DomainName);
	}

/**
 * Returns null when the object has no name; otherwise it returns name, a dot, then the domain
 * name, e.g. "ann" and "sales" give "ann.sales". A null domain name appends the text "null". The
 * result is also kept in m_TmpName.
 */
public String GetPathName() {
		if( GetName() == null )
			return null;
		m_TmpName = GetName();
		m_TmpName += '.';
		m_TmpName += GetDomainName();
		return(m_TmpName);
	}


public int GetState() {
		return(0);
	}

}
