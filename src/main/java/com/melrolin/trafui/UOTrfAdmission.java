/*
 * An admission policy for a rule's payload: the enabled flag, session limits, load threshold and
 * hard/soft enforcement, stored as plain fields. SetStaticData loads these from a policy record's
 * admission part and derives a display name; GetStaticData writes them back. The engine vital data
 * methods delegate to these two, ignoring the category. The icon is chosen from the enabled flag
 * and the enforcement mode.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

public class UOTrfAdmission extends UObject {
	public int	m_MinSession;
	public int 	m_MaxSession;
	public int 	m_thresHoldValue;
	public int 	m_HardSoft;
	public int 	m_Enable;

    public UOTrfAdmission() {

    }

    public UOTrfAdmission( UObjType pType ) {
        super( pType );
        m_pName       = "Not enforced";
        // Session limits start at -1, and the policy starts disabled with soft enforcement (0) and
        // a zero threshold.
        m_MinSession  = -1;
        m_MaxSession  = -1;
        m_thresHoldValue = 0;
        m_HardSoft    = 0;
        m_Enable      = 0;
        m_IsClonable  = false;
    }

    public void InitObject() {

    }

    public void SetEnabled( int val ) {
        m_Enable = val;
    }

    public int GetEnabled() {
        return m_Enable;
    }

    public void SetMinSession( int val ) {
        m_MinSession = val;
    }

    public int GetMinSession() {
        return m_MinSession;
    }

    public void SetMaxSession( int val ) {
        m_MaxSession = val;
    }

    public int GetMaxSession() {
        return m_MaxSession;
    }

    public void SetThresholdValue( int val ) {
        m_thresHoldValue = val;
    }

    public int GetThresholdValue() {
        return m_thresHoldValue;
    }

    public void SetEnforcement( int val ) {
        m_HardSoft = val;
    }

    public int GetEnforcement() {
        return m_HardSoft;
    }

    public boolean Copy( UObject pObject ) {
        if( pObject == null ) {
            return false;
        }
        UObject pObj = TrafUI.Tools.ExtractObject( pObject );
        if( pObj == null ) {
            return false;
        }
        // Only type 59 sources are copied, checked after extraction, so a wrapped admission policy
        // is also accepted; the name is copied along with the values.
        if( pObj.GetType() != 59 ) {
            return false;
        }
        UOTrfAdmission pPol = (UOTrfAdmission)pObj;

        SetEnabled( pPol.GetEnabled() );
        SetMinSession(pPol.GetMinSession());
        SetMaxSession(pPol.GetMaxSession());
        SetThresholdValue(pPol.GetThresholdValue());
        SetEnforcement( pPol.GetEnforcement() );
        SetName(pPol.GetName());
        return true;
    }

    public Image GetIconNone() {

        if(  m_pType != null )
            return  ( (UTTrfAdmission )m_pType ).GetIconNone();
        return null;


    }

    public Image GetIconHard() {

        if(  m_pType != null )
            return  ( (UTTrfAdmission )m_pType ).GetIconHard();
        return null;

    }

    public Image GetIconSoft() {

        if(  m_pType != null )
            return  ( (UTTrfAdmission )m_pType ).GetIconSoft();
        return null;
    }

    public Image GetIcon() {
        Image bmpid = null;
        int nEnabled    = GetEnabled();
        int nHardSoft   = GetEnforcement();

        // Disabled gives the "none" icon, enforcement 1 the hard icon and enforcement 0 the soft
        // icon; an enabled policy with any other enforcement value gets null.
        if( nEnabled == 0 )
            bmpid = GetIconNone();
        else if( nEnabled != 0 && nHardSoft == 1 )
            bmpid = GetIconHard();
        else if( nEnabled != 0 && nHardSoft == 0 )
            bmpid = GetIconSoft();
		return bmpid;
    }

    public boolean SetStaticData( Uvoid pVoid )
	{
		String pBuffer = null;
		if( pVoid == null )
			return false;
		TWARE_POLICY pObject = ( TWARE_POLICY )pVoid;
		// The minimum session value is read from the per-session minimum bandwidth field, and
		// GetStaticData writes it back there.
		SetMinSession(pObject.getAdmitPolicy().getMinBpsPerSession());
		SetMaxSession(pObject.getAdmitPolicy().getMaxSessions());
		SetEnabled((int)pObject.getAdmitPolicy().getApplyUnconditionally());
		SetThresholdValue((int)pObject.getAdmitPolicy().getLoadThreshold());
		SetEnforcement( (int)pObject.getAdmitPolicy().getAdmitPolicyType() );
		// text shown for this admission policy
		pBuffer = "";
		// For an enabled hard policy with threshold 80 the name becomes "Hard: 80%"; an enabled
		// policy with an enforcement other than 0 or 1 keeps the empty name.
		if( GetEnabled() == 0 )
			pBuffer = "Not enforced";
		else
		{
			int nHardSoft   = GetEnforcement();
			if( nHardSoft == 1 )
				pBuffer = new StringBuffer("Hard: ").append(GetThresholdValue()).append("%").toString();
			else if( nHardSoft == 0 )
				pBuffer = new StringBuffer("Soft: ").append(GetThresholdValue()).append("%").toString();
		}
		SetName(pBuffer);
		return true;
	}

    /**
     * The fields are written back into the record's admission part, narrowed to byte for the
     * enabled flag and short for the enforcement type.
     */
    public boolean GetStaticData( Uvoid pVoid ) {
        if( pVoid == null )
            return false;

        ((TWARE_POLICY) pVoid).getAdmitPolicy().setMaxSessions(GetMaxSession());
        ((TWARE_POLICY) pVoid).getAdmitPolicy().setMinBpsPerSession(GetMinSession());
        ((TWARE_POLICY) pVoid).getAdmitPolicy().setApplyUnconditionally((byte)GetEnabled());
        ((TWARE_POLICY) pVoid).getAdmitPolicy().setLoadThreshold(GetThresholdValue());
        ((TWARE_POLICY) pVoid).getAdmitPolicy().setAdmitPolicyType((short) GetEnforcement() );

        return true;
    }

    public boolean GetEngineVitalData( Uvoid pVoid, int category ) {
        if( pVoid == null )
            return false;

        return GetStaticData( pVoid );
    }

    public boolean SetEngineVitalData( Uvoid pVoid ) {
      if( pVoid == null )
      return false;

    return SetStaticData( pVoid );
    }

    public void OnSetObj( UContainer pParent, int category, boolean bModified ) {

    }

}
