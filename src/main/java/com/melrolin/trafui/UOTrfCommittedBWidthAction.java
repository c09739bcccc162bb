package com.melrolin.trafui;

import com.melrolin.dbapi.ACTION;
import com.melrolin.dbapi.ByteStream;
import com.melrolin.dbapi.Uvoid;

/**
 * The document level object for the traffic class committed bandwidth
 * action.
 */
public class UOTrfCommittedBWidthAction extends UOTrfBaseAction {

//============//
// attributes //
//============//

    /**
     * The committed bandwidth limit.
     */
    private int m_CommittedBWidth = 0;
    /**
     * Flag on whether to raise or reduce the committed bandwidth.
     * True for raising committed bandwidth.
     * False for reducing committed bandwidth.
     */
    private boolean m_RaiseFlag = false;
    /**
     *Flag on whether to raise or reduce the committed bandwidth.
     * True for reducing committed bandwidth.
     * False for raising committed bandwidth.
     */
    private boolean m_ReduceFlag = true;
    /**
     * Flag on whether to enable or disable the commited bandwidth action.
     * True for enabling comitted bandwidth action.
     * False for disabling the action.
     */
    private boolean m_EnableAction = true;
    /**
     * The duration of how long the exception stayes in effect.
     */
    private int m_Interval = 5;
    /**
     * The events associated with this action.
     */
    private UContainer m_Events;

//===========//
// operators //
//===========//

    /**
     * Constructs an object of type uotType for UiType
     * with the templateType  and name
     */
    public UOTrfCommittedBWidthAction(UObjType uotType) {
        super(uotType);
        this.m_pName = new String("Committed BW:");
	// Events are fetched from GetEvents each time static data is written.
	m_Events = null;
    }

//===============//
// database read //
//===============//

    /**
     * set the comitted bandwidth raise action
     */
    public void setRaiseCommittedBWidth(boolean flag){
        // Raise and reduce are separate flags; setting one never clears the other. Reduce starts
        // true and raise starts false.
        this.m_RaiseFlag = flag;
    }
    public boolean getRaiseCommittedBWidth(){
        return m_RaiseFlag;
    }

    /**
     * Set the committed bandwidth reduct action
     */
    public void setReduceCommittedBWidth(boolean flag){
        this.m_ReduceFlag = flag;
    }
    public boolean getReduceCommittedBWidth(){
        return m_ReduceFlag;
    }

    /**
     * set the committed bandwidth limit
     */
    public void setCommittedBWidthLimit(int limit){
        m_CommittedBWidth = limit;
    }
    public int getCommittedBWidthLimit(){
        return m_CommittedBWidth;
    }

   /**
     * set enable committed bandwidth action
     */
    public void setEnableCommittedBWidthAction(boolean flag){
        m_EnableAction = flag;
    }
    public boolean getEnableCommittedBWidthAction(){
        return m_EnableAction;
    }

   /**
     * set the committed bandwidth interval
     */
    public void setCommittedBWidthInterval(int interval){
        m_Interval = interval;
    }
    public int getCommittedBWidthInterval(){
        return m_Interval;
    }

    /**
     * This function copies the static data of the argument data in
     *  the structure of the object itself. If the object itself
     *  has modifyable features then the extra features are to be
     *  set to their default values.
     */
    public boolean SetStaticData(Uvoid data){

        ACTION incomingData = null;

        // double check on the incoming data
        if (data == null)
            return false;

        // typecast!!!
        incomingData = (ACTION) data;

        // set the reserved string
        setReservedString(incomingData.getszReserved());

        // set the add/modify flag
        setAddModifyFlag(0);

        // set the DBase record ID
        setDBID(incomingData.getUIId());

        // set the name of the action
        SetName(incomingData.getActionName());

        // set committed bandwidth action enabling or disabling
        if (incomingData.getEnable() == 1)
            setEnableCommittedBWidthAction(true);
        else
            setEnableCommittedBWidthAction(false);

        // set the interval
        setCommittedBWidthInterval(incomingData.getExceptionDuration());

        // set whether the action is recorded as reduce or raise
        if (incomingData.getActionId() == 15)
            setReduceCommittedBWidth(true);
        else
            if (incomingData.getActionId() == 16)
                setRaiseCommittedBWidth(true);

        // set the value of the committed bandwidth (bandwidth limit)
        byte[] retParams = incomingData.getParams();
        // Without params the limit keeps its previous value. The limit is the first int read from
        // the params.
        if (retParams != null){
            ByteStream stream = new ByteStream(retParams);
            if (stream != null){
                setCommittedBWidthLimit(stream.GetInt());
            }
        }

        // set the persistent id to be the DBID.
        this.SetPersistentID(incomingData.getUIId());

        // Returns true whether or not params were present.
        return true;
    }

    /**
     * This function extracts the 'DB record' of the object represented by this
     * and gives it out in the corresponding data structure  that is passed in as
     * an argument of type Uvoid.
     * This function is called whenever we want to write NodeObject data
     * to the DB.
     */
    public boolean GetStaticData(Uvoid data){

        int[]	from = new int[1];
        ACTION outData = new ACTION();
	UObject event = null;
	from[0] = 0;
	// Four bytes hold exactly the one int limit. The stream writes into inputBuffer, which is what
	// gets passed to setParams.
	byte[] inputBuffer = new byte[4];
	ByteStream stream = new ByteStream(inputBuffer);

        if (outData == null)
            return false;

        // set the reserved string
        outData.setszReserved(getReservedString());

        // add/modify flag
        outData.setOp(getAddModifyFlag());

        // name of the action
        outData.setActionName(GetName());

        // set the action type to be either reduce
        // or raise committed bandwidth
        if (m_ReduceFlag)
            outData.setActionId(15);

        // Checked after reduce, so when both flags are true the written action ID is 16. Reading a
        // 16 leaves reduce at its default true, so the ID still writes back as 16.
        if (m_RaiseFlag)
            outData.setActionId(16);

        // set the policy ID
        outData.setPolicyId(GetTopOwner().getDBID());

        // set the exception duration
        outData.setExceptionDuration(m_Interval);

        // set the UI type
        outData.setUIType(GetType());

        // set enabling or disabling the committed bandwidth action
        // for the related policy
        if (m_EnableAction)
            outData.setEnable(1);
        else
            outData.setEnable(0);

        // set the DBID (used in case of modify or delete operation)
        outData.setUIId(getDBID());

        // set the value of the committed bandwidth(bandwidth limit/threshold) in the params

	if(stream != null){
	    	stream.SetInt(m_CommittedBWidth);
		outData.setParams(stream.GetLength(), inputBuffer);
	}

	// set the next event's id in the list of events
	// associated with this action

        m_Events = GetEvents();
        // Each event's DB ID is appended in container order, using from as the cursor.
        for (event  =  m_Events.GetFirstObj(from); event != null ;event = m_Events.GetNextObj(from) )
            outData.setNextEventId(event.getDBID());

        // update the buffer with values
	return TrafUI.dbapiObj.Trf_SetNextAction(outData);

    }// getStaticData

}// class
