package com.melrolin.trafui;

import com.melrolin.dbapi.TIMEENTITY;
import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

/**
 * Time window made of a minutes-of-day range, a weekday range 0..6 and a day-of-month range 1..31,
 * each also kept as a bitmask.
 */
public class UOTrfTime extends UObject
{
    public UOTrfTime(UObjType type)
    {
	super(type);
	SetName("00:00 - 00:00");
	m_Stop = 0;
	m_Start = 0;
	m_DayStop = 6;		// real week
	m_DayStart = 0;	// real week
	m_DateStart = 1;	//real date
	m_DateStop = 31;	//real date
	m_Dates = 0 ;
	m_Days = 0 ;
    }

    public void InitObject()
    {
    }

    /**
     * Stored as minutes since midnight, e.g. 13:45 gives 13*60+45 = 825. Minutes are not
     * range-checked. An hour outside 0..23 leaves the value unchanged.
     */
    public void SetStart(int hour, int min)
    {
	if (hour > 23 || hour < 0)
	    return;
	m_Start = (hour * 60) + min;
    }


    public void SetStop(int hour, int min)
    {
	if (hour > 23 || hour < 0)
	    return;
	m_Stop = (hour * 60) + min;
    }

    /**
     * With 825 stored: 825/60 = 13 and 825%60 = 45.
     */
    public int GetHourStart()
    {
	return m_Start / 60;
    }

    public int GetHourStop()
    {
	return m_Stop / 60;
    }

    public int GetMinStart()
    {
	return m_Start % 60;
    }

    public int GetMinStop()
    {
	return m_Stop % 60;
    }

    public int GetStart() { return m_Start; }
    public int GetStop() { return m_Stop; }

    public int GetDayStart()
    {
	return m_DayStart;
    }
    public void SetDayStart(int dayStart)
    {
	m_DayStart = dayStart;
    }
    
    public int GetDayStop()
    {
	return m_DayStop;
    }
    public void SetDayStop(int dayStop)
    {
	m_DayStop = dayStop;
    }

    
    public int GetDateStart()
    {
	return m_DateStart;
    }
    public void SetDateStart(int start)
    {
	m_DateStart = start;
    }
    
    public int GetDateStop()
    {
	return m_DateStop;
    }
    public void SetDateStop(int stop)
    {
	m_DateStop = stop;
    }
    
    /**
     * Rebuilds m_Dates from scratch. With a > b the range wraps past the month end: SetDates(28,3)
     * sets dates 28..31 and 1..3, i.e. bits 27..30 and 0..2.
     */
    public void SetDates(int a,int b)
    {
	m_Dates = 0;
	if (a <= b){
	    for (int i = a; i <=b; i++)
		m_Dates = SetDateBit(m_Dates,i);
	}else { // a > b	
	    for (int i = a; i <=31; i++)
		m_Dates = SetDateBit(m_Dates,i);
	    for (int i = 1; i <= b; i++)
		m_Dates = SetDateBit(m_Dates,i);
	}
    }

    public int GetDates()
    {
	return m_Dates;
    }
  
    /**
     * Same wrap rule for weekdays: SetDays(5,1) sets days 5, 6, 0 and 1, giving 0x63.
     */
    public void SetDays(int a,int b)
    {
	m_Days = 0;
	if (a <= b){
	    for (int i = a; i <= b; i++)
		m_Days = SetDayBit(m_Days,i);
	}else{ // a > b
	    for (int i = a; i < 7; i ++)
		m_Days = SetDayBit(m_Days,i);
	    for (int i = 0; i <= b; i++)
		m_Days = SetDayBit(m_Days,i);
	}
    }

    public int GetDays()
    {
	return m_Days;
    }

    /**
     * Recovers start/stop ranges from the record's bitmasks. Integer.MAX_VALUE means all 31 dates
     * and 127 means all 7 days; both skip the scan.
     */
    public boolean SetStaticData(Uvoid UVoid)
    {
	TIMEENTITY pObject = null;
	String pString = null;
	int date1 = 0  ;
	int date2 = 0;
	int day1 = 0;
	int day2 = 0;
	int index = 0;
	if (UVoid == null)
	    return false;
	pObject = (TIMEENTITY)UVoid;
	//set name
	pString = pObject.getName();
	SetName(pString);

	//set dates
	if (pObject.getValidDates() != Integer.MAX_VALUE){	    
	    // Date 1 (bit 0) and date 31 (bit 30) both set marks a wrapped range. For dates 28..31
	    // plus 1..3, the downward scan stops at the zero bit 26 (date1 = 28) and the upward scan
	    // stops at bit 3 (date2 = 3).
	    if (((pObject.getValidDates() & 1) != 0) && ((pObject.getValidDates() & 0x40000000) != 0)){
		//the range wraps past the end of the month
		//find the start date
		for (index = 31; index >= 0; index --){
		    if ((pObject.getValidDates() & (1<<(index-1))) == 0){ //the first 0 from the top ends the wrapped part
			//user interface start from 1 to 31
			date1 = index+1;
			break;
		    }
		}

		//find the stop date
		for (index = 0; index <= 31; index ++){
		    if ((pObject.getValidDates() & (1<<index)) == 0) {  //find the first 0 is the stop
			date2 = index;
			break;
		    }
		}
	    } else if ((pObject.getValidDates() & 1) != 0){ // start is first day
		if (pObject.getValidDates() == 0) {
		    //find the start date
		    date1 = 1;//first day
		    //find the stop date
		    for (index = 0; index < 31; index ++){
			if ((pObject.getValidDates() & (1<<index)) == 0) { //find the first 0 is the stop
			    date2 = index;
			    break;
			}
		    }
		    
		}else{
		    //find the start date
		    for (index = 0; index <= 31; index ++){
			if ((pObject.getValidDates() & (1<<index)) != 0) { //find the first 1 is the start
			    date1 = index+1;
			    break;
			}
		    }
	
		    //find the stop date
		    for (index = 31; index >= 0; index --){
			if ((pObject.getValidDates() & (1<<index)) != 0) { //find the first 1 is the stop
			    date2 = index+1;
			    break;
			}
		    }
		}
	    }else{
		//find the start date
		for (index = 0; index <= 31; index ++){
		    if ((pObject.getValidDates() & (1<<index)) != 0) { //find the first 1 is the start
			date1 = index+1;
			break;
		    }
		}
		
		//find the stop date
		for (index = 31; index >= 0; index --){
		    if ((pObject.getValidDates() & (1<<index)) != 0) { //find the first 1 is the stop
			date2 = index+1;
			break;
		    }
		}	    
	    }
	}else { //set all dates
	    date1 = 1;
	    date2 = 31;
	}

	// Only the endpoints are kept; SetDates refills every date between them.
	SetDateStart(date1);
	SetDateStop(date2);
	SetDates(date1,date2);


	//set days
	if (pObject.getValidDays() != 127) {
	    // Day 0 and day 6 both set marks a wrapped week. For 0x63 the downward scan hits zero bit
	    // 4 (day1 = 5) and the upward scan hits zero bit 2 (day2 = 1).
	    if (((pObject.getValidDays() & 1) != 0) && ((pObject.getValidDays() & 0x40) != 0)){
		//the range wraps past the end of the week
		//user interface start from 0 to 6
		//find the start day
		for (index = 6; index >= 0; index --){
		    if ((pObject.getValidDays() & (1<<index)) == 0){ //the first 0 from the top ends the wrapped part
			day1 = index+1;
			break;
		    }
		}
		
		//find the stop day
		for (index = 0; index <= 6; index ++){
		    if ((pObject.getValidDays() & (1<<index)) == 0) {  //find the first 0, the day before is the stop
			day2 = index-1;
			break;
		    }
		}
	    } else if ((pObject.getValidDays() & 1) != 0){ // start is first day
		if ((pObject.getValidDays() & 0x40) != 0) {
		    //find the start day
		    day1 = 0;//first day
		    //find the stop day
		    for (index = 0; index <= 6; index ++){
			if ((pObject.getValidDays() & (1<<index)) == 0) { //find the first 0, the day before is the stop
			    day2 = index-1;
			    break;
			}
		    }
		    
		}else{
		    //find the start day
		    for (index = 0; index <= 6; index ++){
			if ((pObject.getValidDays() & (1<<index)) != 0) { //find the first 1 is the start
			    day1 = index;
			    break;
			}
		    }
	
		    //find the stop day
		    for (index = 6; index >= 0; index --){
			if ((pObject.getValidDays() & (1<<index)) != 0) { //find the first 1 is the stop
			    day2 = index;
			    break;
			}
		    }  
		}
	    }else{
		//find the start day
		for (index = 0; index <= 6; index ++){
		    if ((pObject.getValidDays() & (1<<index)) != 0) { //find the first 1 is the start
			day1 = index;
			break;
		    }
		}
		
		//find the stop day
		for (index = 6; index >= 0; index --){
		    if ((pObject.getValidDays() & (1<<index)) != 0) { //find the first 1 is the stop
			day2 = index;
			break;
		    }
		}
	    }

	} else {
	    day1 = 0 ;
	    day2 = 6;
	}
	
	SetDayStart(day1);
	SetDayStop(day2);
	SetDays(day1,day2);

	//set the starttime and stop time
	m_Start = pObject.getBeginTime(day1);
	m_Stop =	pObject.getEndTime(day1);

	setDBID(pObject.getTimeID());
	setReservedString(pObject.getszReserved());
	setAddModifyFlag(0);

	return true;
    }

    /**
     * With a null argument a new record is sent through Trf_SetNextTimeEntity; otherwise the given
     * one is filled in. The same start/stop minutes go into every day slot whose bit is set.
     * 0..1439 fits in a short.
     */
    public boolean GetStaticData(Uvoid UVoid)
    {
	int index = 0;
	TIMEENTITY pObject = null;

	String pString = GetName();
	
	if ((pString == null) || (pString.length() == 0))
	    return false;

	if (UVoid == null){
	    pObject = new TIMEENTITY();

	    pObject.setName(pString);

	    pObject.setTimeID(getDBID());

	    pObject.setValidDates(GetDates());
	    pObject.setValidDays((short)GetDays());

	    pObject.setOp(getAddModifyFlag());
	    pObject.setszReserved(getReservedString());

	    //set the time structure
	    for (index = 0; index <= 6; index ++)
	    {
		if ((pObject.getValidDays() & (1<<index)) == 0)
		    continue;
		pObject.setBeginTime((short)m_Start,index);
		pObject.setEndTime((short)m_Stop,index);
	    }
	    return TrafUI.dbapiObj.Trf_SetNextTimeEntity(pObject);
	}else{
	    
	    pObject = (TIMEENTITY)UVoid;

	    pObject.setName(pString);
	    
	    pObject.setTimeID(getDBID());
	    
	    pObject.setValidDates(GetDates());
	    pObject.setValidDays((short)GetDays());
	    pObject.setOp(getAddModifyFlag());
	    pObject.setszReserved(getReservedString());
	    
	    //set the time structure
	    for (index = 0; index <= 6; index ++)
	    {
		if ((pObject.getValidDays() & (1<<index)) == 0)
		    continue;		
		pObject.setBeginTime((short)m_Start,index);
		pObject.setEndTime((short)m_Stop,index);
	    }
	    
	    return true;
	}
    }
    
    /**
     * Engine data is a TWARE_POLICY whose effective time is loaded. Returns true for any non-null
     * argument.
     */
    public boolean SetEngineVitalData(Uvoid UVoid)
    {
	if (UVoid == null)
	    return false;
	TWARE_POLICY pObject = (TWARE_POLICY)UVoid;
	TIMEENTITY pTime = pObject.getEffectiveTime();
	SetStaticData(pTime);
	return true;
    }
    public boolean GetEngineVitalData(Uvoid UVoid,int flag)
    {
	if (UVoid == null)
	    return false ;
	TWARE_POLICY pObject = (TWARE_POLICY)UVoid;
	TIMEENTITY pTime = pObject.getEffectiveTime();
	GetStaticData(pTime);
	return true;
    }

    /**
     * Returns 1 only when both masks equal the record's exactly and the checked day slots hold the
     * same start and stop minutes; otherwise 0.
     */
    public int IsEqualEngineObj(Uvoid UVoid)
    {
	int ret = 0 ;
	if (UVoid == null)
	    return ret;
	int index = 0;
	TIMEENTITY pObject = (TIMEENTITY)UVoid;
	
	if (m_Dates != pObject.getValidDates())
	    return 0;
	
	if (m_Days != pObject.getValidDays())
	    return 0;
	
	for (index = 0; index <= 6; index ++)
	{
	    if ((pObject.getValidDays()& (1<<index)) == 0)
		continue;
	    if (m_Start != pObject.getBeginTime(index))
		return 0;
	    if (m_Stop != pObject.getEndTime(index))
		return 0;
	}
	return 1;
    }

    /**
     * Compares time of day and date range only, not weekdays. A matching type is assumed to be a
     * UOTrfTime for the cast.
     */
    public boolean IsEqual(UObject pObj)
    {
	if(pObj == null)
	    return false;
	if (pObj.GetType() != GetType())
	    return false;
	if( ((UOTrfTime)pObj).GetStart() != GetStart())
	    return false;
	if( ((UOTrfTime)pObj).GetStop() != GetStop())
	    return false;
	if( ((UOTrfTime)pObj).GetDateStart() != GetDateStart())
	    return false;
	if( ((UOTrfTime)pObj).GetDateStop() != GetDateStop())
	    return false;
	return true;
    }

    /**
     * Date 1 is bit 0 and date 31 is bit 30, e.g. SetDateBit(0,3) = 4.
     */
    public int SetDateBit(int var,int data)
    {
	var |= (1 << (data - 1));
	return var;
    }

    /**
     * Day 0 is bit 0, e.g. SetDayBit(0,6) = 64.
     */
    public int SetDayBit(int var,int data)
    {
	var |= (1 << data);
	return var;
    }
	
    public boolean IsTimeSlotOverlap(UOTrfTime pNew)
    {
	if (pNew == null)
	    return false;
	

	// Type 53 on either side counts as overlapping without comparing ranges.
	if (pNew.GetType() == 53)
	    return true;
	if (GetType() == 53)
	    return true;
	
	// Otherwise an overlap needs the date, weekday and minute ranges all to overlap.
	if( (TrafUI.Tools.IsOverlap(GetDateStart(),GetDateStop(),pNew.GetDateStart(),pNew.GetDateStop()))
	    && (TrafUI.Tools.IsOverlap(GetDayStart(),GetDayStop(),pNew.GetDayStart(),pNew.GetDayStop()))
	    && (TrafUI.Tools.IsOverlap(GetStart(),GetStop(),pNew.GetStart(),pNew.GetStop())))
	{
	    return true;
	}
	return false;
     }

    public int m_Start;
    public int m_Stop;
    public int m_DayStop;
    public int m_DayStart;
    public int m_DateStop;
    public int m_DateStart;
    public int m_Dates;  //one bit for each date; date 1 is bit 0
    public int m_Days;   //one bit for each day; day 0 is bit 0

}
