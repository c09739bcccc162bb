package com.melrolin.trafui;

import com.melrolin.dbapi.APPENTITY;
import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.TWARE_CLASS;
import com.melrolin.dbapi.URL_ENTITY;
import com.melrolin.dbapi.URL_GROUP_ENTITY;
import com.melrolin.dbapi.Uvoid;

/**
 * The document object for the traffic class.
 */
public class UOTrfClass extends UObject {

    /** Holds the custom application of the traffic class         */
    public APPENTITY m_CustomApp;

    /** Holds the GUI part of the traffic class record            */
    public TWARE_CLASS m_Class = new TWARE_CLASS();

    /**
     * The contructors for the object.
     */
    public UOTrfClass(){

        // A fresh class starts with state bits 8 (new) and 4 (invalid) set, so from a zero state
        // it holds 12. GetStaticData writes nothing while both bits are set. m_CustomApp is
        // allocated here because GetCustomApp fills this one instance and never creates another.
        m_CustomApp = new APPENTITY();
        SetNew(true);
        SetValid(false);

    }

    /**
     * Constructs an object of type uotType for UiType
     */
    public UOTrfClass(UObjType uotType) {
        super(uotType);

        // Same starting state as the no-argument constructor: new and invalid, so nothing is
        // written until the class is validated.
        m_CustomApp = new APPENTITY();
        SetNew(true);
        SetValid(false);
    }

    /**
     * Override from parent class
     */
    public void	InitObject(){

    }

    /**
     * Override from parent class
     */
    public String GetDataStr(){
        return null;
    }

    /**
     * Set the data from the object received from the doc manager
     */
    public boolean SetStaticData(Uvoid data){

        TWARE_CLASS  incomingClass = null;
        UObject src;
        UObject dest;

        // double check on the incoming data
        if (data == null)
            return false;

        // typecast!!!
        incomingClass = (TWARE_CLASS)data;
        // The incoming record itself becomes m_Class. Every later setter on this object writes
        // into that same record.
        m_Class = incomingClass;
        // Writing the class ID back onto itself also sets the persistent ID, so the two match the
        // record just read.
        SetClassID(GetClassID());

        // set the reserved String
        setReservedString(incomingClass.getszReserved());

        // set the add/modify/delete flag
        setAddModifyFlag(0);

        // set the DBase record ID
        setDBID(incomingClass.getUIId());

        // set the source and destination
        // find the source and destination from the doc manager
        // and set their IDs and types as part of this class.

        src = GetSource();
        // When the source cannot be resolved this returns false, but the reserved string, flag and
        // DB ID set above stay changed. GetSource may have created and named a new object in the
        // document.
        if (src == null)
            return false;
        // Special objects keep the entity ID already in the record. Only ordinary objects write
        // their DB ID into the server address.
        if (!src.IsSpecial())
            SetSourceID(src.getDBID());

        // The destination is only resolved once the source has succeeded.
        dest = GetDestination();
        if (dest == null)
            return false;
        if (!dest.IsSpecial())
            SetDestinationID(dest.getDBID());

        // refresh the custom application group data
        if (GetServiceType() == 68)
            GetCustomApp();

        // Reached only when both endpoints resolved. For service type 68, m_CustomApp has just
        // been rebuilt from the record.
        return true;
    }

    /**
     * This function copies the static data of this object
     * to the argument of type Uvoid.  After this is done
     * the object will be in an unmodified state.
     */
    public boolean GetStaticData(Uvoid data){
        UShellDoc doc;
        UObjType srcDestType = null;
        TWARE_CLASS outClass;
        UObject temp;

        // Get the Document
        doc = GetDocument();
        // Without a document nothing is written and false is returned. A class that is still new
        // and invalid (state 12 after construction) returns true without writing.
        if (doc == null)
            return false;

        // If nothing new has been added or modified?
        if (IsNew() && !IsValid())
            return true;

        // Link the service to the ID
        if(IsCustom() == true) {
            // Only service types 0 and 68 map to a type (43 and 68). Any other type, or no
            // engine-equal match, leaves the service ID in the record unchanged. Keep this mapping
            // in step with the one in GetService.
            srcDestType = null;
            switch (GetServiceType()) {
                case 0:
                    srcDestType = doc.FindType(43);
                    break;

                case 68:
                    srcDestType = doc.FindType(68);
                    break;
            }

            // find the service based on the service attributes
            temp = null;

            if (srcDestType != null) {
                // GetCustomApp rebuilds m_CustomApp from the current record first, so the match
                // uses the values as they are now.
                temp = srcDestType.FindEngineEqual(GetCustomApp());
                if (temp != null)
                    SetServiceID(temp.getDBID());
            }
        }
        // Extract the traffic class
        outClass = m_Class;


        // For these net entity types set the low address to zero
        // and clear the group member before the record is written.

        int uiType  = outClass.getServer().getServerAddr().getUIType();
        // outClass is m_Class itself, so every change below stays in this object after the write.
        // Only address types 49 and 62 are reset; all other types are written as they are.
        switch (uiType) {
            case 49:
            case 62:

                // The group member filled in by GetSource from the database lookup is dropped from
                // the record before it is written.
                outClass.getServer().getServerAddr().setLowIpAddr("0");
                outClass.getServer().getServerAddr().setGroupMember(null);

		// set the serverAddr's reserved string and operation
		// equal to this object's values
		outClass.getServer().getServerAddr().setszReserved(getReservedString());
		// The address carries the same add/modify/delete value as the class record.
		outClass.getServer().getServerAddr().setOp(getAddModifyFlag());
		break;
        }
        // Same handling for the client (destination) address as for the server address above.
        uiType = outClass.getClient().getClientAddr().getUIType();
        switch (uiType) {
            case 49:
            case 62:
                outClass.getClient().getClientAddr().setLowIpAddr("0");
                outClass.getClient().getClientAddr().setGroupMember(null);
		// set the clientAddr's reserved string and operation
		// equal to this object's values
		outClass.getClient().getClientAddr().setszReserved(getReservedString());
		outClass.getClient().getClientAddr().setOp(getAddModifyFlag());
		break;

        }

        // assign the handle to group
	outClass.setGrpHandle(0);

        // assign the database ID of this object
        outClass.setUIId(getDBID());

            // also set add/modify/delete operation value
        outClass.setOp(getAddModifyFlag());

	// set the reserved string
	outClass.setszReserved(getReservedString());

	// Set the filters UI type
	outClass.setUIType(GetType());

        // assign the traffic class
        return TrafUI.dbapiObj.Trf_SetNextClassEntity(outClass);
    }


    /**
     * Engine vital data is not used by the traffic class.
     */
    public boolean SetEngineVitalData(Uvoid data){
        return true;
    }
    /**
     * This function is used by the document object manager
     * to get the  Engine vital data into a Uvoid data structure
     * given as argument.
     * The extent of data is specified on the int opcode
     */
    public boolean GetEngineVitalData(Uvoid data, int opcode){
        return true;
    }
    /**
     * IsEqualEngineObj.
     */
    public int IsEqualEngineObj(Uvoid data){

        // The data is not inspected; every call reports 1.
        int retValue = 1;

        return retValue;
    }

    /**
     * Check if the traffic class is just created
     */
    public boolean  IsNew() {

        // State bits: 8 is new, 2 is modified, 4 is invalid. For example, state 12 reads as new,
        // invalid and not modified.
        if ((m_Class.getState() & 8) != 0)
            return true;
        return false;

    }

    /**
     * Returns true if the traffic class is modified
     */
    public boolean  IsModified() {

        // check for the modified flag
        if ((m_Class.getState() & 2) != 0)
            return true;
        return false;

    }

    /**
     * Returns true if the traffic class is valid
     */
    public boolean  IsValid() {

        // check that the invalid flag is not set
        if ((m_Class.getState() & 4) == 0)
            return true;
        return false;

    }

    /**
     * Set/Reset the "New" flag of the traffic class
     */
    public void SetNew(boolean flag) {

        // Only bit 8 changes; the other bits are kept. For example, 6 | 8 gives 14, and 14 & ~8
        // gives 6 back.
        short state = m_Class.getState();
        if (flag)
            m_Class.setState((short) (state | 8));
        else
            m_Class.setState((short) (state & ~8));

    }

    /**
     * Set/Reset the "Modified" flag of the traffic class
     */
    public void SetModified(boolean flag) {

        short state = m_Class.getState();
        if (flag)
            m_Class.setState((short) (state | 2));
        else
            m_Class.setState((short) (state & ~2));

    }

    /**
     * Set/Reset the invalid flag of the traffic class
     */
    public void SetValid(boolean flag) {

        short state = m_Class.getState();

        // The stored bit is inverted: false sets bit 4 and true clears it. For example, 12 with
        // SetValid(true) becomes 8.
        if (!flag)
            m_Class.setState((short) (state | 4));
        else
            m_Class.setState((short) (state & ~4));

    }

    /**
     * Clear all state flags.
     */
    public void ResetState(){
        // After this IsNew and IsModified report false and IsValid reports true.
        m_Class.setState((short)0);
    }

    /**
     * Set class ID
     */
    public void SetClassID(int id) {
        // The class ID and the persistent ID are always set together here.
        m_Class.setUIclassID(id);
        SetPersistentID(id);
    }

    /**
     * Get class ID
     */
    public int  GetClassID() {
        return  m_Class.getUIclassID();
    }

    /**
     * Get direction (outbound, inbound, both directions)
     */
    public int GetDirection() {
        return m_Class.getFlowDirection();
    }

    /**
     * Set direction (outbound, inbound, both directions)
     */
    public void  SetDirection(int value) {
        m_Class.setFlowDirection(value);
    }

    /**
     * Get service ID
     */
    public int  GetServiceID() {
        return  m_Class.getAppEntityID();
    }

    /**
     * Get service type
     */
    public int GetServiceType() {
        return   m_Class.getAppEntityType();
    }

    /**
     * Set the service type and id
     */
    public void SetServiceType(int type) {
        // The cast keeps only the low 16 bits of the type.
        m_Class.setAppEntityType((short)type);
    }

    public void SetServiceID(int id ) {
        m_Class.setAppEntityID((int)id);
    }

    /**
     * GetSource returns the source UI object of the class.
     * Note that this function has a 'SIDE EFFECT' in that
     * it creates and returns the UI object if it does not
     * exist. In this case the caller is the object that
     * instantiated the class.
     */
    public UObject GetSource() {

        // The source is taken from the server side of the record and the destination from the
        // client side.
        int      srcType = m_Class.getServer().getServerAddr().getUIType();
        UShellDoc doc;
        UObjType  srcType_t = null;
        UObject   newObj = null;
        URL_ENTITY url = new URL_ENTITY();
        URL_GROUP_ENTITY urlGrp = new URL_GROUP_ENTITY();

        // Get the Document object
        doc = GetDocument();
        if (doc == null)
            return null;

        // Based on the source type get the type object
        srcType_t = doc.FindType(srcType);
        // An address type with no type object gives null, which makes SetStaticData return false.
        if (srcType_t == null)
            return null;

        //In case of type group ,the group member should
        //be initialized to the group's definitions for
        //setting engine vital data.

        if (srcType == 49){
            // The group is fetched only when no member is set yet, so an existing member is not
            // reloaded. A null lookup leaves the member empty.
            if ((m_Class.getServer().getServerAddr().getGroupMember()) == null){
                urlGrp = TrafUI.dbapiObj.Trf_GetUrlGrpById(m_Class.getServer().getServerAddr().getEntityID());
                if (urlGrp != null)
                    m_Class.getServer().getServerAddr().setGroupMember(urlGrp);
            }
        }
        // In case URLLIST and also without the group
        // the grp member should be initialised to
        // url list's record.

        if (srcType == 62){
            if ((m_Class.getServer().getServerAddr().getGroupMember()) == null){
                url = TrafUI.dbapiObj.Trf_GetUrlEntityById(m_Class.getServer().getServerAddr().getEntityID());
                if (url != null)
                    m_Class.getServer().getServerAddr().setGroupMember(url);
            }
        }

        // Try to find an object that matches all attributes
        // (direction, IP address etc.). If none is found,
        // create a new object (matched to the attributes)
        // and return the object

        newObj = srcType_t.FindEngineEqual(m_Class.getServer().getServerAddr());

        // When no engine-equal object exists, a new one is built from the address. If NewObject
        // fails, null is returned.
        if (newObj == null) {
            // Use the source type to create a new object
            newObj = srcType_t.NewObject();
            // Dynamic data is copied only when the static data was accepted. A unique name is made
            // either way.
            if (newObj != null) {

                // set the attributes based on document attribute's values
                // (only if static data obtained from the document)
                if (newObj.SetStaticData(m_Class.getServer().getServerAddr()))
                    newObj.SetDynamicData(m_Class.getServer().getServerAddr());

                // Create a unique name for the new object
                doc.MakeUniqueName(newObj, (int)newObj.GetCategory(), -2);
            }
          }
        return newObj;

    }

    /**
     * GetDestination returns the destination UI object of the class.
     * Note that this function has a 'SIDE EFFECT' in that it creates
     * and returns the UI object if it does not exist. In this case
     * the caller is the object that instantiated the class.
     */
    public UObject GetDestination() {

        // Mirrors GetSource, using the client address instead of the server address.
        int     dstType = m_Class.getClient().getClientAddr().getUIType();
        UShellDoc doc;
        UObjType  dstType_t = null;
        URL_GROUP_ENTITY urlGrp = new URL_GROUP_ENTITY();
        URL_ENTITY url = new URL_ENTITY();
        UObject   newObj = null;

        // Get the Document object
        doc = GetDocument();
        if (doc == null)
            return null;

        // Based on the destination type get the type object
        dstType_t = doc.FindType(dstType);
        if (dstType_t == null)
            return null;


        //In case of type group ,the group member should
        //be initialised to the group's definitions for
        //setting engine vital data.

        if (dstType == 49){
            if ((m_Class.getClient().getClientAddr().getGroupMember()) == null){
                urlGrp = TrafUI.dbapiObj.Trf_GetUrlGrpById(m_Class.getClient().getClientAddr().getEntityID());
                if (urlGrp != null)
                    m_Class.getClient().getClientAddr().setGroupMember(urlGrp);
            }
        }
        // In case URLLIST and also without the group
        // the grp member should be initialised to
        // url list's record.

        if (dstType == 62){
            if ((m_Class.getClient().getClientAddr().getGroupMember()) == null){
                url = TrafUI.dbapiObj.Trf_GetUrlEntityById(m_Class.getClient().getClientAddr().getEntityID());
                if (url != null)
                    m_Class.getClient().getClientAddr().setGroupMember(url);
            }
        }



        // Try to find an object that matches all attributes
        // (direction, IP address etc.). If none is found,
        // create a new object (matched to the attributes)
        // and return the object
        newObj = dstType_t.FindEngineEqual(m_Class.getClient().getClientAddr());
        if (newObj == null) {

            // Use the destination type to create a new object
            newObj = dstType_t.NewObject();
            if (newObj != null) {

                // set the attributes based on document attribute's values
                // (only if static data obtained from the document)
                if (newObj.SetStaticData(m_Class.getClient().getClientAddr()))
                    newObj.SetDynamicData(m_Class.getClient().getClientAddr());

                // Create a unique name for the new object
                doc.MakeUniqueName(newObj, (int)newObj.GetCategory(), -2);
            }
        }
        return newObj;
    }

    /**
     * Get the service  associated with a CPAPP or CPAPPGRP type
     */
    public UObject GetService() {
        UObject srvType = null;
        UShellDoc       doc;
        UObjType        srcDestType = null;

        // Get the Document
        doc = GetDocument();
        if (doc == null)
            return null;
        // A non-custom class is looked up by its entity ID across the types starting at 22. The
        // first type that holds that ID wins.
        if(IsCustom()==false){

	    srvType = null;
            // get the traffic class object service
            for (srcDestType = doc.GetFirstType(22); srcDestType != null; srcDestType = doc.GetNextType()) {

                // find the object on the doc based on its ID and type
                srvType = srcDestType.FindByID(m_Class.getAppEntityID());
                if (srvType != null)
                    break;
            }
	   }
            else{
            srcDestType = null;

            // return the custom application or application group
            switch (GetServiceType()) {
                case 0:
                    srcDestType = doc.FindType(43);
                    break;

                case 68:
                    srcDestType = doc.FindType(68);
                    break;
            }
            // Service types other than 0 and 68 have no custom type, so no service is returned.
            if (srcDestType==null) {
                return null;
            }
            srvType = srcDestType.FindEngineEqual(GetCustomApp());
        }
	if ( srvType != null)
        	return srvType ;
	else
		return null;
    }

    /**
     * Called by the program managers to ask the contained object
     * to verify the validity of the object with respect to the
     * passed parent object.
     */
    public void OnValidate(UObject parent) {

        // One-element cursor that GetFirstObj and GetNextObj advance between calls; it starts at
        // 0.
        int[]		c = new int[1];
            UOTraf        eObj = null;
            UShellDoc   doc;
            UObjType	otEObj;

        c[0]		= 0;

        // Get the Document
        doc = GetDocument();
        if (doc == null)
            return;

        // Get the traffic objects
        otEObj = doc.FindType(41);
        // Without traffic type 41, validity is left as it was and nothing is deleted.
        if (otEObj == null)
            return;

        // Test whether there is a traffic referencing the traffic class
        // if so, mark class valid
        for (eObj = (UOTraf)otEObj.GetFirstObj(c); eObj != null; eObj = (UOTraf)otEObj.GetNextObj(c)) {
            // This is a reference comparison, so only a traffic object holding this exact instance
            // counts. The first one found marks the class valid. With none, a new class is deleted
            // from the database as type 61 and from the document; an older class is kept but
            // marked invalid.
            if (eObj.GetClass()==this) {
                SetValid(true);
                return;
            }
        }
        /*
         * only new classes should be deleted
         */
        if (IsNew()) {
            // delete it from document
            // which will delete it from database also
            doc.deleteDBAPIObject(61, getDBID());

            // delete the class object as well
            doc.DeleteObject(this);

        }
        else
            // Indicate that the class is invalid
            SetValid(false);

    }

    /**
     * Get the pipe-separated extension string
     * associated with the traffic class.
     */
    public String GetCustomExt() {
        return  m_Class.getCustomFileExts();
    }

    /**
     * Set the pipe-separated extension string
     * associated with the traffic class.
     */
    public void SetCustomExt(String ext) {

        // null is stored as an empty string, so the extension length read in Compare never meets a
        // null from this setter.
        if (ext ==  null)
            m_Class.setCustomFileExts(new String(""));
        else
            m_Class.setCustomFileExts(ext);

    }
    public int[]  GetStdExt() {
        return  m_Class.getFileEntitiesID();    }

    /**
     * Set standard extensions
     */
    public void SetStdExt(int[] ext) {

        // Entries are written by index only. The count read by GetStdExtSize is set separately
        // through SetStdExtSize, and Compare relies on that count. A null array throws.
        for (int i = 0; i < ext.length; i++)
                    m_Class.setFileEntitiesID((int)ext[i],(int)i);

    }
    /**
     * Get server URL fragment
     */
    public String GetServUrl() {

        return  m_Class.getServer().getUrlFragment();

    }

    /**
     * set URL fragment to the server  part
     */
    public void SetServUrl(String urlFrag) {
        m_Class.getServer().setUrlFragment(urlFrag);
    }

    /**
     * Get the server port number
     */
    public int GetServPort() {
        return m_Class.getServer().getNonStdPort();
    }

    /**
     * Set the server port number
     */
    public void SetServPort(int port) {
        // The cast keeps 16 bits, so ports above 32767 are stored as negative short values.
        m_Class.getServer().setNonStdPort((short)port);
    }

    /**
     * Get the destination net entity of the traffic class
     */
    public Uvoid GetDestNetEntity(){
        return m_Class.getClient().getClientAddr();
    }

    /**
     * Get the source net entity of the traffic class
     */
    public Uvoid GetSrcNetEntity(){
	    return m_Class.getServer().getServerAddr();
    }

    /**
     * Get std extension size
     */

    public int GetStdExtSize(){

        return m_Class.getNumEntityID();
    }


    public short[] GetPorts(){
        return m_Class.getPorts();
    }

    public int GetProtocol(){
        return m_Class.getProtocol();
    }

    public void SetProtocol(int protocol){
        m_Class.setProtocol((short)protocol);
    }
    /**
     * GetCustomApp reads the start port as port 0 and the stop port as port 1.
     */
    public void SetPorts(short startPort,short stopPort) {
        m_Class.setStartPort(startPort);
        m_Class.setStopPort(stopPort);

    }
    public void SetCustom(boolean value) {
        if (value)
            m_Class.setIsCustom((short)1);
        else
            m_Class.setIsCustom((short)0);

    }

    public boolean IsCustom() {
        // Any positive value counts as custom; SetCustom stores only 1 or 0.
        if (m_Class.getIsCustom() > 0)
            return true;
        else
            return  false;
    }

    /**
     * Rebuilt from the record on every call. The same instance is returned each time, so a caller
     * holding it sees later rebuilds.
     */
    public APPENTITY GetCustomApp() {
        m_CustomApp.setEntityType(GetServiceType());
        m_CustomApp.setId(GetServiceID());
        m_CustomApp.setProtocol((short)GetProtocol());
        m_CustomApp.setPort(m_Class.getStartPort(), 0);
        m_CustomApp.setPort(m_Class.getStopPort(), 1);
        // Entity type 0 maps to UI type 43 and 68 to 68. Other types keep whatever UI type
        // m_CustomApp already had.
        if (m_CustomApp.getEntityType() == 0)
            m_CustomApp.setUIType(43);

        if (m_CustomApp.getEntityType() == 68) {
            m_CustomApp.setUIType(68);
            if (GetGroupHandle() == 0) {
                // the group is looked up, but the handle is never set from it
                if (TrafUI.dbapiObj.Trf_GetAppGrpById(m_CustomApp.getId()) != null) {
                    if (false)
                        SetGroupHandle(1L);
                }
            }
        }
        // The handle is truncated to int.
        m_CustomApp.setGrpHandle((int)GetGroupHandle());

        return m_CustomApp;

    }

    public UObject 		GetFirstObjAlt(int from){return null;};
    public UObject 		GetNextObjAlt(int from){return null;};

        /**
         * Set std extension size
         */
    public void  SetStdExtSize(int n) {
        m_Class.setNumEntityID(n);
    }

    /**
     * get engine class ID
     */
    public String GetEngineClassID() {
        return  m_Class.getClassID();
    }

    public void SetEngineClassID(String id){
        if (id !=  null)
            m_Class.setClassID(id);
    }
    public int getClassifyOnTOS(){
        return m_Class.getClassifyOnTOS();
    }

    public void setClassifyOnTOS(int classifyOnTOS){
        m_Class.setClassifyOnTOS(classifyOnTOS);
    }

    public int getTOSByte(){
        return m_Class.getTOSByte();
    }

    public void setTOSByte(int tos){
        m_Class.setTOSByte(tos);
    }

    /**
     * Returns the traffic class name
     */
    public String GetClassName() {
        return m_Class.getClassName();
    }

    /**
     * Sets the traffic class name
     */
    public void SetClassName(String value) {

        // if no name, then set the new name and make "Modified" flag true
        if (GetClassName()  ==  null) {
            // An add flag of 1 is kept; any other value becomes modify (2). The name is stored
            // even when value is null.
            if(m_addModify != 1)
                setAddModifyFlag(2);
            SetModified(true);
            m_Class.setClassName(value);
        }
        else {
            // if old name is different from new one, then update the name
            // and set "Modified" flag true
            if (!m_Class.getClassName().equals(value)) {
                // equals(null) is false, so passing null clears a set name and marks the class
                // modified.
                if(m_addModify != 1)
                    setAddModifyFlag(2);
                SetModified(true);
                m_Class.setClassName(value);
            }
        }
    }

    /**
     * Set the source id   of the class as entity id
     */

    public void SetSourceID(int srcID) {

        // The source ID is the entity ID of the server address.
        m_Class.getServer().getServerAddr().setEntityID((int)srcID);
    }

    /**
     * Set the destination id  of the class as entity id
     */

    public void SetDestinationID(int dstID) {

        m_Class.getClient().getClientAddr().setEntityID((int)dstID);
    }

    /**
     * This function is used for sorting objects of type UOTC.
     * It first compares the weights of the source net entities
     * of the two UOTC's, then the weights of their destination
     * net entities, then their services, URL fragments and
     * file extensions. Returns -1 if this class sorts first,
     * 1 if the argument sorts first and 0 if they are equal.
     */
    public int Compare(UOTrfClass uotc) {

        int         w1;
        int         w2;
        int         retValue = 0;

        // check on null argument
        if (uotc == null)
            return -1;

        // Order of keys: source weight, destination weight, presence of a service (ID -1 means
        // none), non-group before group type 68. Then, for the same service, URL fragment and
        // extensions; otherwise ascending service ID.
        int    srcEntId = GetServiceID();
        int    otherServ = uotc.GetServiceID();
        int    srcEntType = GetServiceType();
        int    otherType = uotc.GetServiceType();

        // first get the weights of the two source objects that are being involved
        // in comparison and compare them accordingly.
        w1 = GetEntityWeight((NETENTITY)GetSrcNetEntity());
        // A null or unlisted entity weighs -1 and so sorts before every listed type.
        w2 = GetEntityWeight((NETENTITY)uotc.GetSrcNetEntity());

        if (w1 < w2)
            retValue = -1;
        else
            if (w1 > w2)
                retValue = 1;
            else {
                // Weights of the two source objects are equal so
                // compare their destination objects accordingly.
                w1 = GetEntityWeight((NETENTITY)GetDestNetEntity());
                w2 = GetEntityWeight((NETENTITY)uotc.GetDestNetEntity());

                if (w1 < w2)
                    retValue = -1;
                else
                    if (w1 > w2)
                        retValue = 1;
                    else {

                        // a class with a service comes before one without
                        if (srcEntId != -1 && otherServ == -1)
                            retValue = -1;
                        else if (srcEntId == -1 && otherServ != -1)
                            retValue = 1;

                        // if src entity is group and the other is not
                        else if (srcEntType != 68 && otherType == 68)
                            retValue = -1;
                        else if (srcEntType == 68 && otherType != 68)
                            retValue = 1;
                        else {
                            // custom application or custom application group
                            // since both are custom , of the same type, hence
                            // there should be no difficulty in the search.
                            int e1 = GetServUrl().length();
                            // These lengths need non-null URL fragments and extension strings on
                            // both classes.
                            int e2 = (uotc.GetServUrl()).length();
                            int e3 = GetCustomFileExts().length();
                            int e4 = (uotc.GetCustomFileExts()).length();
                            // Counts characters of the custom string, not extensions. For example,
                            // "doc|pdf" gives 7, plus 2 standard entries makes 9.
                            int totalExt1 = e3 + GetStdExtSize();
                            int totalExt2 = e4 + uotc.GetStdExtSize();

                            // For the same service: a URL fragment first, then any extensions,
                            // then the smaller total. Equal totals give 0.
                            if (srcEntId == otherServ) {
                                // url based search to be given higher preference if present than other attributes
                                if (e1 != 0 && e2 == 0)
                                    retValue = -1;
                                else if (e1 == 0 && e2 != 0)
                                    retValue = 1;

                                else if (totalExt1 != 0 && totalExt2 == 0)
                                    retValue = -1;
                                else if (totalExt1 == 0 && totalExt2 != 0)
                                    retValue = 1;
                                else if (totalExt1 < totalExt2)
                                    retValue = -1;
                                else if (totalExt1 > totalExt2)
                                    retValue = 1;
                            }
                            // list them in ascending order
                            else {
                                // Different services sort by ascending ID, and ties here are
                                // impossible.
                                if (srcEntId < otherServ) {
                                    retValue = -1;
                                } else
                                    retValue = 1;
                            }
                        }
                    }
            }

        return retValue;
    }

    /**
     * The following function is used to get the weight assigned
     * to the net entity class that is passed to this function.
     * It is used for obtaining an efficient and quick way for
     * the searching or sorting purpose.
     */
    public int  GetEntityWeight(NETENTITY entity) {

        // take into account all the types currently in use
        if (entity == null)
            return -1;
        // Weights: 11→0, 1 and 2→10, 7→20, 8→30, 6→40, 3→50, 4→60, -3→70, -2→80; anything else
        // →-1. Compare puts lower weights first.
        int w = -1;
        int uiType = entity.getEntityType();
        switch ((uiType)) {
            case -3:
                w = 70;
                break;
            case -2:
                w = 80;
                break;
            case 4:
                w = 60;
                break;
            case 1:
            case 2:
                w = 10;
                break;
            case 7 :
                w = 20;
                break;
            case 8 :
                w = 30;
                break;
            case 6 :
                w = 40;
                break;
            case 3:
                w = 50;
                break;
            case 11:
                w = 0;
                break;
        }
        return w;
    }
    long GetGroupHandle() {
        return m_Class.getGrpHandle();
    }

    public void SetGroupHandle(long data) {
        // The handle is truncated to int when stored.
        m_Class.setGrpHandle((int)data);
    }

    /**
     * get file extensions
     */
    public String GetCustomFileExts(){
        return m_Class.getCustomFileExts();
    }

} // class
