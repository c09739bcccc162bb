package com.melrolin.trafui;

import com.melrolin.dbapi.TSTATIC_PART;
import com.melrolin.dbapi.Uvoid;

/**
 * Data model for miscellaneous settings dialogs
 */
public class UOTrfMisc extends UContainer
{

/**
 * link speed, reported as the total bandwidth
 *
 */
 public int m_LinkSpeed;
 /**
  * Starts false and changes only through SetLoginState; it is not part of the static data packet.
  */
 public boolean m_LoginState;


/**
 * Default constructor
 */
 public  UOTrfMisc ()
 {
  super ();
  // Both constructors default the link speed to 56, so GetStaticData reports 56 until
  // SetStaticData loads another value.
  m_LinkSpeed = 56;
 }

 /**
  * Constructor to init object based on type
  * @param type Object type
  */
 public  UOTrfMisc (UObjType type)
 {
  super (type);
  m_LinkSpeed = 56;
 }

 /**
  * Initialize object default values
  */
 public void InitObject()
 {
 }

 /**
  * returns total bandwidth set by the user
  * @return total bandwidth (link speed)
  */
  public int GetTotalBWidth()
  {
   return m_LinkSpeed;
  }
/*
* Sets control status of this object
* @param status New status
*/
 public void SetControlStatus (int status)
 {
  // Control is bit value 2 of the state word and other bits are kept: state 5 with status 1
  // becomes 7, and status 0 turns 7 back into 5. Any nonzero status counts as enabled.
  if (status != 0)
	 SetState (GetState () | 2);
  else 
	 SetState (GetState () & ~2);
 }

/*
* Sets measure status of this object
* @param status New status
*/
 public void SetMeasureStatus (int status)
 {
  // Measure is bit value 1 of the state word; other bits are kept.
  if (status != 0)
	 SetState (GetState () | 1);
  else 
	 SetState (GetState () & ~1);
 }
/*
* Sets alarm status of this object
* @param status New status
*/
 public void SetAlarmStatus (int status)
 {
  // Alarm is bit value 4 of the state word; other bits are kept.
  if (status != 0)
	 SetState (GetState () | 4);
  else 
	 SetState (GetState () & ~4);
 }

 /**
 * Returns whether this object is control enabled
 * @return 1 if enabled, 0 otherwise
 */
 public int GetControlStatus()
 {
  int state = GetState ();
  // Reduces the bit to 1 or 0, so state 6 gives 1 and the packet never gets the raw value 2.
  if ((state & 2) > 0)
	 return 1;
  else
	 return 0;
 }

 /**
 * Returns whether this object is measure enabled
 * @return 1 if enabled, 0 otherwise
 */
 public int GetMeasureStatus()
 {
  int state = GetState ();
  if ((state & 1) > 0)
	 return 1;
  else
	 return 0;
 }

 /**
 * Returns whether this object is alarm enabled
 * @return 1 if enabled, 0 otherwise
 */
 public int GetAlarmStatus()
 {
  int state = GetState ();
  if ((state & 4) > 0)
	 return 1;
  else
	 return 0;
 }


  /**
   * Set login state
   * @param state new login state
   */
  public void SetLoginState(boolean state)
  {
      m_LoginState = state;
  }

  /**
   * Returns current login state
   * @return current state, true if login is on
   */
  public boolean GetLoginState()
  {
      return m_LoginState;
  }

  /**
  * Retrieve static data portion of the object
  * @param data Data packet to be filled
  * @return true if success
  */
  public boolean GetStaticData(Uvoid data)
  {
     // A null packet returns false and writes nothing; any other packet must be a TSTATIC_PART or
     // the cast throws ClassCastException.
     if (data == null) return false;
     ((TSTATIC_PART)data).setLinkSpeed(m_LinkSpeed);
     ((TSTATIC_PART)data).setClassControlEnabled(GetControlStatus());
     ((TSTATIC_PART)data).setClassMsrmntEnabled(GetMeasureStatus());
     ((TSTATIC_PART)data).setClassAlarmEnabled(GetAlarmStatus());
     return true;
  }

  /**
  * Build object from static data
  * @param data  Data packet to set class to
  * @return true if success
  */
  public boolean SetStaticData(Uvoid data)
  {
     if (data == null) return false;
     // Overwrites the link speed and the three flag bits only; other bits of the state word stay
     // as they were.
     m_LinkSpeed = ((TSTATIC_PART)data).getLinkSpeed();
     SetControlStatus(((TSTATIC_PART)data).getClassControlEnabled());
     SetMeasureStatus(((TSTATIC_PART)data).getClassMsrmntEnabled());
     SetAlarmStatus(((TSTATIC_PART)data).getClassAlarmEnabled());
     return true;
  }

  /**
  * Retrieve dynamic data portion of the object
  * @param data Data packet to be filled
  * @return true if success
  */
  public boolean GetDynamicData(Uvoid data)
  {
     // Dynamic data is not used here; the packet is left untouched and the call always succeeds.
     return true;
  }

  /**
  * Build object from dynamic data
  * @param data Data packet to set class to
  * @return true if success
  */
  public boolean SetDynamicData(Uvoid data)
  {
     return true;
  }


}
