/*
 * Holds a traffic policy's bandwidth reservation (RSVP) and provisioning settings, each as a value
 * plus an enable flag, and moves them to and from a TWARE_POLICY record. SetStaticData and
 * SetEngineVitalData unpack the policy's provisioning values and its enable bit mask into the
 * fields. GetStaticData and GetEngineVitalData pack them back, rebuilding the mask from zero. The
 * reservation helpers map the RSVP group the same way through a separate mask. The display name
 * and icon depend on isBandwidthDefined, and showPropertiesDialog binds this object to one dialog
 * shared by every instance.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

public class UOTrfReserveProvision extends UObject
{
	/**
	 * Values of the policy's device-absolute field: SetProvisionStaticData tests for
	 * DEVICE_WEIGHTED (0), and GetProvisionData writes the literals 1 and 0, which match these
	 * constants.
	 */
	static private final int DEVICE_ABSOLUTE=1;
	static private final int DEVICE_WEIGHTED=0;

	/**
	 * Enable flags for the RSVP group; each one maps to one bit of the policy's RSVP enable mask
	 * (for example 0x80 for session desired bandwidth and 0x200 for guaranteed delay).
	 */
	private boolean m_EnableSessionDesiredBWidth ;
	private boolean m_EnableClassDesiredBWidth ;
	private boolean m_EnableSessionGuaranteedDelay ;

	private boolean m_EnableClassTokenBucketRate ;
	private boolean m_EnableSessionTokenBucketRate ;
	private boolean m_EnableSessionTokenBucketSize ;
	private boolean m_EnableSessionPeakDataRate ;
	private boolean m_EnableSessionMaxPktSize ;
	private boolean m_EnableSessionMinPolicedUnit ;

	private boolean m_EnableMaxSession ;

	/**
	 * A value is kept even while its enable flag is false. Its flag is saved separately as a mask
	 * bit, so a disabled value still round-trips through the policy.
	 */
	private float m_SessionDesiredBWidth ;
	private float m_ClassDesiredBWidth ;
	private int  m_SessionGuaranteedDelay ;
	private float m_ClassTokenBucketRate ;
	private float m_SessionTokenBucketRate ;
	private float m_SessionTokenBucketSize ;
	private float m_SessionPeakDataRate ;
	private int  m_SessionMaxPktSize ;
	private int  m_SessionMinPolicedUnit ;

	private int  m_MaxSession ;

	/**
	 * Enable flags for the provisioning group, mapped to the provisioning enable mask: 0x1 class
	 * limit, 0x2 session limit, 0x4 normal burst, 0x8 max burst, 0x40 weight, 0x80 fair queue.
	 */
	private boolean m_EnableClassLimitRate ;
	private boolean m_EnableSessionLimitRate ;
	private boolean m_EnableNormalBurstRate ;
	private boolean m_EnableMaxBurstRate ;
	private boolean m_EnableClassCommittedRate ;
	private boolean m_EnableSessionCommittedRate ;
	private boolean m_EnableWeight ;
	private boolean m_EnableFairQueue ;
	/**
	 * Mode flags: Absolute makes GetProvisionData write device-absolute 1, and Weighted makes it
	 * write 0.
	 */
	private boolean m_EnableAbsolute ;
	private boolean m_EnableWeighted ;

	private int m_ClassLimitRate;
	private int m_SessionLimitRate;
	private int m_NormalBurstRate;
	private int m_MaxBurstRate;
	private int m_ClassCommittedRate;
	private int m_SessionCommittedRate;
	private int m_Weight;
	private int m_FairQueueSessions;

	/**
	 * Has no paired value; it is carried only as bit 0x100 of the provisioning mask, and it alone
	 * is enough to make isBandwidthDefined true.
	 */
	private boolean m_AllowDropPackets;
	/**
	 * Leaves every field at its Java default, so m_Weight is 0 here, while the typed constructor
	 * sets it to 1.
	 */
	public UOTrfReserveProvision()
	{

	}


	/* constructor in which controls the instantiation of UOTrfReserveProvision Object*/
	public UOTrfReserveProvision(UObjType pType)
	{
		// pType must be a UTTrfReserveProvision, because GetIcon casts m_pType to that class to
		// pick an icon.
		super(pType);
		m_AllowDropPackets=false;
		m_EnableSessionDesiredBWidth = false;
		m_EnableClassDesiredBWidth = false;
		m_EnableSessionGuaranteedDelay = false;

		m_EnableClassTokenBucketRate = false;
		m_EnableSessionTokenBucketRate = false;
		m_EnableSessionTokenBucketSize = false;
		m_EnableSessionPeakDataRate = false;
		m_EnableSessionMaxPktSize = false;
		m_EnableSessionMinPolicedUnit = false;

		m_EnableMaxSession = false;

		m_SessionDesiredBWidth = 0.0F;
		m_ClassDesiredBWidth = 0.0F;
		m_SessionGuaranteedDelay = 0;
		m_ClassTokenBucketRate = 0.0F;
		m_SessionTokenBucketRate = 0.0F;
		m_SessionTokenBucketSize = 0.0F;
		m_SessionPeakDataRate = 0.0F;
		m_SessionMaxPktSize = 0;
		m_SessionMinPolicedUnit = 0;

		m_MaxSession = 0;

		m_EnableClassLimitRate = false;
		m_EnableSessionLimitRate = false;
		m_EnableNormalBurstRate = false;
		m_EnableMaxBurstRate = false;
		m_EnableClassCommittedRate = false;
		m_EnableSessionCommittedRate = false;
		m_EnableWeight = false;
		m_EnableFairQueue = false;
		m_EnableAbsolute = false;
		m_EnableWeighted = false;

		m_ClassLimitRate = 0;
		m_SessionLimitRate = 0;
		m_NormalBurstRate = 0;
		m_MaxBurstRate = 0;
		m_ClassCommittedRate = 0;
		m_SessionCommittedRate = 0;
		// Weight is the only value that does not start at 0; it defaults to 1.
		m_Weight = 1;
		m_FairQueueSessions = 0;

		// Inherited flag, set to false for this object type.
		m_IsClonable = false;
	}


	/**
	 * Static, so a single dialog serves every instance. It is created on first use with that
	 * call's bModal, and later calls do not change its modality.
	 */
	static BandwidthDialog bandwidthDlg = null;

	/**
	 * Points the shared dialog at this object and reloads its fields on every call, even if the
	 * dialog is already open for another object. It only repositions and shows the dialog when it
	 * is hidden, using Policy.dlgLocation when that is set.
	 */
	void showPropertiesDialog(boolean bModal) {
		if (bandwidthDlg==null) {
			bandwidthDlg = new BandwidthDialog(TrafUI.frame,"Bandwidth Properties",bModal);
		}
		bandwidthDlg.setBandwidthObject(this);
		bandwidthDlg.setValues();
		if (!bandwidthDlg.isVisible()) {
			if (Policy.dlgLocation!=null)  bandwidthDlg.setLocation(Policy.dlgLocation);
			bandwidthDlg.setVisible(true);
		}
	}

	public String GetName()
	{
		// Gives the label shown for the object, based on the same test that GetIcon uses.
		if(isBandwidthDefined())
			return "Defined" ;
		return "Not Defined" ;
	}
	/* Returns the icon for this object, depending on whether bandwidth is defined */
	public Image GetIcon()
	{
		if(isBandwidthDefined())
			return ((UTTrfReserveProvision)m_pType).GetIconDefined();

		return ((UTTrfReserveProvision)m_pType).GetIconUndefined();
	}

	/**
	 * True when at least one of drop packets, class limit rate, weight or fair queue is enabled;
	 * the RSVP flags and the other provisioning flags are not considered. For example, a
	 * provisioning mask of 0x4 (normal burst only) loads as "Not Defined", while 0x40 loads as
	 * "Defined".
	 */
	boolean isBandwidthDefined()
	{
		if(m_AllowDropPackets || m_EnableClassLimitRate || m_EnableWeight || m_EnableFairQueue)
			return true;
		return false;
	}

	public void SetEnableClassDesiredBWidth(boolean enable)
	{
		m_EnableClassDesiredBWidth = enable;
	}
	public boolean GetEnableClassDesiredBWidth()
	{
		return m_EnableClassDesiredBWidth ;
	}

	public void SetClassDesiredBWidth(float value)
	{
		m_ClassDesiredBWidth = value;
	}
	public float GetClassDesiredBWidth()
	{
		return m_ClassDesiredBWidth;
	}

	public void SetEnableSessionDesiredBWidth(boolean enable)
	{
		m_EnableSessionDesiredBWidth  = enable;
	}
	public boolean GetEnableSessionDesiredBWidth()
	{
		return m_EnableSessionDesiredBWidth  ;
	}

	public void SetSessionDesiredBWidth(float value)
	{
		m_SessionDesiredBWidth = value;
	}
	public float GetSessionDesiredBWidth()
	{
		return m_SessionDesiredBWidth;
	}

	public void SetEnableSessionGuaranteedDelay(boolean enable)
	{
		m_EnableSessionGuaranteedDelay = enable;
	}
	public boolean GetEnableSessionGuaranteedDelay()
	{
		return  m_EnableSessionGuaranteedDelay ;
	}

	public void SetSessionGuaranteedDelay(int value)
	{
		m_SessionGuaranteedDelay = value;
	}
	public int GetSessionGuaranteedDelay()
	{
		return m_SessionGuaranteedDelay;
	}
	/* Token bucket parameters for the class */
	public void SetEnableClassTokenBucketRate(boolean enable)
	{
		m_EnableClassTokenBucketRate = enable;
	}
	public boolean GetEnableClassTokenBucketRate()
	{
		return m_EnableClassTokenBucketRate ;
	}

	public void SetClassTokenBucketRate(float value)
	{
		m_ClassTokenBucketRate = value;
	}
	public float GetClassTokenBucketRate()
	{
		return m_ClassTokenBucketRate;
	}

	/* Token bucket parameters for the session */
	public void SetEnableSessionTokenBucketRate(boolean enable)
	{
		m_EnableSessionTokenBucketRate  = enable;
	}
	public boolean GetEnableSessionTokenBucketRate()
	{
		return m_EnableSessionTokenBucketRate  ;
	}

	public void SetSessionTokenBucketRate(float value)
	{
		m_SessionTokenBucketRate = value;
	}
	public float GetSessionTokenBucketRate()
	{
		return m_SessionTokenBucketRate;
	}

	public void SetEnableSessionTokenBucketSize(boolean enable)
	{
		m_EnableSessionTokenBucketSize  = enable;
	}
	public boolean GetEnableSessionTokenBucketSize()
	{
		return m_EnableSessionTokenBucketSize;
	}

	public void SetSessionTokenBucketSize(float value)
	{
		m_SessionTokenBucketSize = value;
	}
	public float GetSessionTokenBucketSize()
	{
		return m_SessionTokenBucketSize;
	}
	/**
	 * Peak rate, max packet size and min policed unit follow the same value-plus-flag pattern;
	 * their mask bits are 0x10, 0x40 and 0x20.
	 */
	public void SetEnableSessionPeakDataRate(boolean enable){ m_EnableSessionPeakDataRate=enable; }
	public boolean GetEnableSessionPeakDataRate(){ return m_EnableSessionPeakDataRate; }
	public void SetSessionPeakDataRate(float value){ m_SessionPeakDataRate=value; }
	public float GetSessionPeakDataRate(){ return m_SessionPeakDataRate; }
	public void SetEnableSessionMaxPktSize(boolean enable) { m_EnableSessionMaxPktSize=enable; }
	public boolean GetEnableSessionMaxPktSize(){ return m_EnableSessionMaxPktSize; }
	public void SetSessionMaxPktSize(int value) { m_SessionMaxPktSize=value; }
	public int GetSessionMaxPktSize(){ return m_SessionMaxPktSize; }
	public void SetEnableSessionMinPolicedUnit(boolean enable){ m_EnableSessionMinPolicedUnit=enable; }
	public boolean GetEnableSessionMinPolicedUnit(){ return m_EnableSessionMinPolicedUnit; }
	public void SetSessionMinPolicedUnit(int value){ m_SessionMinPolicedUnit=value; }
	public int GetSessionMinPolicedUnit(){ return m_SessionMinPolicedUnit; }

	/**
	 * The "Sessions" accessors use the m_MaxSession field; its flag is bit 0x1 of the RSVP mask
	 * and its value is the policy's nSessions.
	 */
	public void SetEnableMaxSessions(boolean enable)
	{
		m_EnableMaxSession  = enable;
	}
	public boolean GetEnableMaxSessions()
	{
		return m_EnableMaxSession  ;
	}

	public void SetMaxSessions(int value)
	{
		m_MaxSession = value;
	}
	public int GetMaxSessions()
	{
		return m_MaxSession;
	}
	public void SetEnableClassLimitRate(boolean enable)
	{
		m_EnableClassLimitRate  = enable;
	}
	public boolean GetEnableClassLimitRate()
	{
		return m_EnableClassLimitRate  ;
	}
	public void SetClassLimitRate(int value)
	{
		m_ClassLimitRate = value;
	}
	public int GetClassLimitRate()
	{
		return m_ClassLimitRate;
	}
	public void SetEnableSessionLimitRate(boolean enable)
	{
		m_EnableSessionLimitRate  = enable;
	}
	public boolean GetEnableSessionLimitRate()
	{
		return m_EnableSessionLimitRate  ;
	}
	public void SetSessionLimitRate(int value)
	{
		m_SessionLimitRate = value;
	}
	public int GetSessionLimitRate()
	{
		return m_SessionLimitRate;
	}
	public void SetEnableNormalBurstRate(boolean enable)
	{
		m_EnableNormalBurstRate  = enable;
	}
	public boolean GetEnableNormalBurstRate()
	{
		return m_EnableNormalBurstRate  ;
	}
	public void SetNormalBurstRate(int value)
	{
		m_NormalBurstRate = value;
	}
	public int GetNormalBurstRate()
	{
		return m_NormalBurstRate;
	}
	public void SetEnableMaxBurstRate(boolean enable)
	{
		m_EnableMaxBurstRate  = enable;
	}
	public boolean GetEnableMaxBurstRate()
	{
		return m_EnableMaxBurstRate  ;
	}
	public void SetMaxBurstRate(int value)
	{
		m_MaxBurstRate = value;
	}
	public int GetMaxBurstRate()
	{
		return m_MaxBurstRate;
	}
	public void SetEnableClassCommittedRate(boolean enable)
	{
		m_EnableClassCommittedRate  = enable;
	}
	public boolean GetEnableClassCommittedRate()
	{
		return m_EnableClassCommittedRate  ;
	}
	public void SetClassCommittedRate(int value)
	{
		m_ClassCommittedRate = value;
	}
	public int GetClassCommittedRate()
	{
		return m_ClassCommittedRate;
	}
	public void SetEnableSessionCommittedRate(boolean enable)
	{
		m_EnableSessionCommittedRate  = enable;
	}
	public boolean GetEnableSessionCommittedRate()
	{
		return m_EnableSessionCommittedRate  ;
	}
	public void SetSessionCommittedRate(int value)
	{
		m_SessionCommittedRate = value;
	}
	public int GetSessionCommittedRate()
	{
		return m_SessionCommittedRate;
	}
	public void SetEnableWeight(boolean enable)
	{
		m_EnableWeight  = enable;
	}
	public boolean GetEnableWeight()
	{
		return m_EnableWeight  ;
	}
	public void SetWeight(int value)
	{
		m_Weight = value;
	}
	public int GetWeight()
	{
		return m_Weight;
	}
	public void SetEnableFairQueue(boolean enable)
	{
		m_EnableFairQueue  = enable;
	}
	public boolean GetEnableFairQueue()
	{
		return m_EnableFairQueue  ;
	}
	public void SetFairQueueSessions(int value)
	{
		m_FairQueueSessions = value;
	}
	public int GetFairQueueSessions()
	{
		return m_FairQueueSessions;
	}
	public void SetEnableAbsolute(boolean enable)
	{
		m_EnableAbsolute  = enable;
	}
	public boolean GetEnableAbsolute()
	{
		return m_EnableAbsolute  ;
	}

	public void SetAllowDropPackets(boolean enable)
	{
		m_AllowDropPackets  = enable;
	}
	public boolean GetAllowDropPackets()
	{
		return m_AllowDropPackets;
	}
	public void SetEnableWeighted(boolean enable)
	{
		m_EnableWeighted  = enable;
	}
	public boolean GetEnableWeighted()
	{
		return m_EnableWeighted;
	}

	/**
	 * nFlag is not read; the call has the same effect as GetStaticData and returns false for a
	 * null argument.
	 */
	public boolean GetEngineVitalData( Uvoid engineData, int nFlag )
	{
		if( engineData == null ) return false;
		return GetStaticData( engineData );
	}

	/**
	 * Returns false for null; otherwise the result is that of SetStaticData.
	 */
	public boolean SetEngineVitalData( Uvoid engineData )
	{
		if( engineData == null ) return false;

		return SetStaticData( engineData );
	}
	/* Reads the RSVP values and their enable bits from the policy */
	private boolean SetReservationStaticData(TWARE_POLICY pPolicy)
	{
		// Each value is copied as stored, and its enable flag is set to true or false from its own
		// bit, so flags from a previous load are always overwritten. For example, a mask of 0x203
		// enables max sessions (0x1), session token bucket rate (0x2) and guaranteed delay (0x200)
		// and disables the rest.
		if( pPolicy == null ) return false;

		SetSessionTokenBucketRate(pPolicy.getSessionTokenBucketRate());
		if((pPolicy.getRSVPEnableFlags() & 0x2) == 0x2 )
			this.SetEnableSessionTokenBucketRate(true);
		else
			this.SetEnableSessionTokenBucketRate(false);

		SetClassTokenBucketRate(pPolicy.getClassTokenBucketRate());
		if((pPolicy.getRSVPEnableFlags() & 0x4) == 0x4 )
			this.SetEnableClassTokenBucketRate(true);
		else
			this.SetEnableClassTokenBucketRate(false);

		SetSessionTokenBucketSize(pPolicy.getSessionTokenBucketSize());
		if((pPolicy.getRSVPEnableFlags() & 0x8) == 0x8 )
			this.SetEnableSessionTokenBucketSize(true);
		else
			this.SetEnableSessionTokenBucketSize(false);

		SetSessionPeakDataRate(pPolicy.getSessionPeakDataRate());
		if((pPolicy.getRSVPEnableFlags() & 0x10) == 0x10 )
			this.SetEnableSessionPeakDataRate(true);
		else
			this.SetEnableSessionPeakDataRate(false);

		SetSessionMinPolicedUnit(pPolicy.getSessionMinPolicedUnit());
		if((pPolicy.getRSVPEnableFlags() & 0x20) == 0x20 )
			this.SetEnableSessionMinPolicedUnit(true);
		else
			this.SetEnableSessionMinPolicedUnit(false);

		SetSessionMaxPktSize(pPolicy.getSessionMaxPktSize());
		if((pPolicy.getRSVPEnableFlags() & 0x40) == 0x40 )
			this.SetEnableSessionMaxPktSize(true);
		else
			this.SetEnableSessionMaxPktSize(false);

		SetMaxSessions(pPolicy.getnSessions());
		if((pPolicy.getRSVPEnableFlags() & 0x1) == 0x1 )
			this.SetEnableMaxSessions(true);
		else
			this.SetEnableMaxSessions(false);

		// The policy's session rate, class rate and slack term become the session desired
		// bandwidth, class desired bandwidth and session guaranteed delay.
		SetSessionDesiredBWidth(pPolicy.getSessionRate());
		if((pPolicy.getRSVPEnableFlags() & 0x80) == 0x80 )
			this.SetEnableSessionDesiredBWidth(true);
		else
			this.SetEnableSessionDesiredBWidth(false);

		SetClassDesiredBWidth(pPolicy.getClassRate());
		if((pPolicy.getRSVPEnableFlags() & 0x100) == 0x100 )
			this.SetEnableClassDesiredBWidth(true);
		else
			this.SetEnableClassDesiredBWidth(false);

		SetSessionGuaranteedDelay(pPolicy.getSessionSlackTerm());
		if((pPolicy.getRSVPEnableFlags() & 0x200) == 0x200 )
			this.SetEnableSessionGuaranteedDelay(true);
		else
			this.SetEnableSessionGuaranteedDelay(false);

		return true;
	}
	/* Reads the provisioning values and their enable bits from the policy */
	private boolean SetProvisionStaticData(TWARE_POLICY pPolicy)
	{
		if( pPolicy == null ) return false;

		// Only one mode flag is set here: device value 0 sets Weighted, and any other value sets
		// Absolute. The other flag keeps whatever value it had before.
		int nDevice = pPolicy.getDeviceAbsolute();
		if( nDevice == DEVICE_WEIGHTED )
		{
			this.SetEnableWeighted( true );
		}
		else
		{
			this.SetEnableAbsolute( true );
		}

		SetClassLimitRate(pPolicy.getDeviceAbsClassLimitingRate());
		if((pPolicy.getProvisionEnableFlags() & 0x1) == 0x1 )
			this.SetEnableClassLimitRate(true);
		else
			this.SetEnableClassLimitRate(false);

		SetSessionLimitRate(pPolicy.getDeviceAbsSessionLimitingRate());
		if((pPolicy.getProvisionEnableFlags() & 0x2) == 0x2 )
			this.SetEnableSessionLimitRate(true);
		else
			this.SetEnableSessionLimitRate(false);

		SetNormalBurstRate(pPolicy.getDeviceClassBurstRateNormal());
		if((pPolicy.getProvisionEnableFlags() & 0x4) == 0x4 )
			this.SetEnableNormalBurstRate(true);
		else
			this.SetEnableNormalBurstRate(false);

		SetMaxBurstRate(pPolicy.getDeviceClassBurstRateMax());
		if((pPolicy.getProvisionEnableFlags() & 0x8) == 0x8 )
			this.SetEnableMaxBurstRate(true);
		else
			this.SetEnableMaxBurstRate(false);

		// Drop packets has no value field, only bit 0x100. This and the weight and fair queue bits
		// are decoded just like the four rate bits above.
		if((pPolicy.getProvisionEnableFlags() & 0x100) == 0x100 )
			this.SetAllowDropPackets(true);
		else
			this.SetAllowDropPackets(false);


		SetWeight(pPolicy.getDeviceWgtWeight());
		if((pPolicy.getProvisionEnableFlags() & 0x40) == 0x40 )
			this.SetEnableWeight(true);
		else
			this.SetEnableWeight(false);

		SetFairQueueSessions(pPolicy.getDeviceWgtFairQSessions());
		if((pPolicy.getProvisionEnableFlags() & 0x80) == 0x80 )
			this.SetEnableFairQueue(true);
		else
			this.SetEnableFairQueue(false);


		return true;
	}

	/**
	 * The argument must actually be a TWARE_POLICY, or the cast throws ClassCastException. The
	 * inherited add/modify flag is reset to 0 before the fields are loaded. Only the provisioning
	 * group is read here.
	 */
	public boolean SetStaticData( Uvoid staticData )
	{
		TWARE_POLICY pPolicy = null;
		if( staticData == null ) return false;

		pPolicy = (TWARE_POLICY)staticData;

		setAddModifyFlag( 0 );
		if(SetProvisionStaticData( pPolicy ) == false ) return false;

		return true;
	}



	/* Writes the RSVP values and their enable bits into the policy */
	private boolean GetReservationData(TWARE_POLICY pPolicy)
	{
		// All values are written, whatever their flags. The mask is then rebuilt bit by bit from
		// the enable flags and stored in one call, so no bits survive from the previous mask. For
		// example, only max sessions and class desired bandwidth enabled gives 0x1 | 0x100 =
		// 0x101.
		if( pPolicy == null ) return false;

		pPolicy.setRSVPEnableFlags(0);
		pPolicy.setSessionTokenBucketRate(GetSessionTokenBucketRate());
		pPolicy.setClassTokenBucketRate(GetClassTokenBucketRate());
		pPolicy.setSessionTokenBucketSize(GetSessionTokenBucketSize());
		pPolicy.setSessionPeakDataRate(GetSessionPeakDataRate());
		pPolicy.setSessionMaxPktSize(GetSessionMaxPktSize());
		pPolicy.setSessionMinPolicedUnit(GetSessionMinPolicedUnit());
		pPolicy.setnSessions(GetMaxSessions());
		int lEnableFlags=0;

		if( GetEnableMaxSessions() )
			lEnableFlags |= 0x1 ;
		if( GetEnableSessionTokenBucketRate() )
			lEnableFlags |= 0x2 ;
		if( GetEnableClassTokenBucketRate() )
			lEnableFlags |= 0x4;
		if( GetEnableSessionTokenBucketSize() )
			lEnableFlags |= 0x8;
		if( GetEnableSessionPeakDataRate() )
			lEnableFlags |= 0x10 ;
		if( GetEnableSessionMinPolicedUnit() )
			lEnableFlags |= 0x20 ;
		if( GetEnableSessionMaxPktSize()  )
			lEnableFlags |= 0x40 ;
		pPolicy.setSessionRate(GetSessionDesiredBWidth());
		pPolicy.setClassRate( GetClassDesiredBWidth());
		pPolicy.setSessionSlackTerm(GetSessionGuaranteedDelay());
		if( GetEnableSessionDesiredBWidth() )
			lEnableFlags |= 0x80 ;
		if( GetEnableClassDesiredBWidth() )
			lEnableFlags |= 0x100;
		if( GetEnableSessionGuaranteedDelay() )
			lEnableFlags |= 0x200 ;

		pPolicy.setRSVPEnableFlags(lEnableFlags);

		return true;
	}
	/* Writes the provisioning values and their enable bits into the policy */
	private boolean GetProvisionData(TWARE_POLICY pPolicy)
	{
		// The mask is cleared first and replaced at the end, so bits this object does not track
		// end up 0.
		if( pPolicy == null ) return false;
		pPolicy.setProvisionEnableFlags(0);

		// If both mode flags are true, the second write wins and device-absolute is stored as 0.
		// If neither is true, the policy's existing device value is left unchanged.
		if( GetEnableAbsolute() == true )
			pPolicy.setDeviceAbsolute(1) ;
		if(GetEnableWeighted()== true )
			pPolicy.setDeviceAbsolute(0);
		pPolicy.setDeviceAbsClassLimitingRate(GetClassLimitRate());
		pPolicy.setDeviceAbsSessionLimitingRate(GetSessionLimitRate());
		pPolicy.setDeviceClassBurstRateNormal(GetNormalBurstRate());
		pPolicy.setDeviceClassBurstRateMax(GetMaxBurstRate());
		// Example: class limit, drop packets and weight enabled gives 0x1 | 0x100 | 0x40 = 0x141.
		int lFlags=0;
		if( GetEnableClassLimitRate() )
			lFlags |= 0x1 ;
		if( GetEnableSessionLimitRate() )
			lFlags |= 0x2;
		if( GetEnableNormalBurstRate() )
			lFlags |= 0x4 ;
		if( GetEnableMaxBurstRate() )
			lFlags |= 0x8;
		if( GetAllowDropPackets() )
			lFlags |= 0x100 ;

		pPolicy.setDeviceWgtWeight(GetWeight());
		pPolicy.setDeviceWgtFairQSessions(GetFairQueueSessions());
		if( GetEnableWeight() )
			lFlags |= 0x40 ;
		if( GetEnableFairQueue() )
			lFlags |= 0x80;
		pPolicy.setProvisionEnableFlags(lFlags);
		return true;
	}

	/**
	 * Mirror of SetStaticData: it requires a TWARE_POLICY and writes only the provisioning group
	 * into it.
	 */
	public boolean GetStaticData( Uvoid staticData )
	{
		if( staticData == null ) return false;

		TWARE_POLICY pPolicy = (TWARE_POLICY)staticData;

		if( GetProvisionData( pPolicy ) == false ) return false;

		return true;
	}


	//  The following function is used to copy this objects' data from one to another.
	public boolean Copy( UObject pSourceObj )
	{
		// Returns false, leaving this object unchanged, when the source is null, when
		// ExtractObject yields null, or when the extracted object's type is not 88.
		if( pSourceObj == null ) return false;

		UOTrfReserveProvision pFrom = null;

		UObject pExtracted = TrafUI.Tools.ExtractObject( pSourceObj );

		if( pExtracted == null ) return false;

		// 88 is the object type of reserve/provision objects
		if( pExtracted.GetType() != 88 ) return false;

		pFrom=(UOTrfReserveProvision)pExtracted;

		/* Abs or Wgte enable */
		this.SetEnableAbsolute( pFrom.GetEnableAbsolute() );
		// Both mode flags are copied before the tests below, so the branches follow the source's
		// mode, not this object's previous mode. If both are set, both groups are copied; if
		// neither is set, only the mode flags change.
		this.SetEnableWeighted( pFrom.GetEnableWeighted() );
		// In absolute mode, only drop packets and the class limit flag and value are taken.
		// Session limit, burst rates, committed rates and the whole RSVP group stay as they were.
		if( this.GetEnableAbsolute() )
		{
			/* Parameters */
			this.SetAllowDropPackets( pFrom.GetAllowDropPackets() );
			this.SetEnableClassLimitRate( pFrom.GetEnableClassLimitRate() );
			this.SetClassLimitRate( pFrom.GetClassLimitRate() );
		}
		// In weighted mode, the weight and fair queue flags and values are taken, so
		// isBandwidthDefined on the target reflects the source's weighted settings.
		if( this.GetEnableWeighted() )
		{
			this.SetEnableWeight( pFrom.GetEnableWeight() );
			this.SetEnableFairQueue( pFrom.GetEnableFairQueue() );
			this.SetFairQueueSessions( pFrom.GetFairQueueSessions() );
			this.SetWeight( pFrom.GetWeight() );
		}

		return true;
	}
}
