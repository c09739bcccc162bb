package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_DEVICE;
import com.melrolin.dbapi.TWARE_INTERFACE;
import com.melrolin.dbapi.UTILS;
import com.melrolin.dbapi.Uvoid;

/**
 * A device is a container of interface objects. GetStaticData fills the m_Device record that this
 * object keeps.
 */
public class UOTrfDevice extends UContainer
{
    public UOTrfDevice()
    {
    }

    public UOTrfDevice (UObjType objType)
    {
	super(objType);
	m_IPChanged = false; 
	m_SpecialInfoGot = 0;
	m_IsClonable = false; 
	SetImageID (7); 
	SetSelImageID (6); 
	if (m_pName != null) 
	    m_pName = "New Device"; 
	    
	// allocate the address
	m_Address = new String(); 
	if (m_Address != null)
	{
	    // The dotted placeholder gives GetStaticData an address to convert before a real one is
	    // set.
	    m_Address = "000.000.000.000"; 
	}
	m_ClassCaps = 0; 
	m_QosCaps = 0; 
	
	m_Device = new TWARE_DEVICE();
	bNotifyDevices = false; 
    }
    
    /**
     * All devices share one dialog of each kind. It is built on first use with the modal flag
     * given then, and later calls reuse it as built.
     */
    static DeviceDlg deviceDlg = null;
    static MonitorDlg monitorDlg = null;
    
    void setNotifyDevices (boolean state) 
    {
	bNotifyDevices = state;
    }
    
    boolean getNotifyDevices() 
    {
	return bNotifyDevices;
    }
    
    void    showPropertiesDialog(boolean modal)
    {
	if (this instanceof UOTrfMonitor)
	{
	    if (monitorDlg == null)
	    {
		monitorDlg = new MonitorDlg(TrafUI.frame, "Monitor Properties", modal);
	    }
	    monitorDlg.setDeviceObject((UOTrfMonitor) this);
	    monitorDlg.setValues();
	    // A dialog that is already visible just gets refreshed values. Only a hidden one is moved
	    // to the saved location and shown.
	    if (!monitorDlg.isVisible())
	    {
		if (Policy.dlgLocation != null)
		    monitorDlg.setLocation(Policy.dlgLocation);
		monitorDlg.setVisible(true);
	    }
	}
	else
	{
	    if (deviceDlg == null)
	    {
		    deviceDlg = new DeviceDlg(TrafUI.frame, "Device Properties", modal);
	    }
	    deviceDlg.setDeviceObject(this);
	    deviceDlg.setValues();
	    if (!deviceDlg.isVisible())
	    {
		if (Policy.dlgLocation != null)
		    deviceDlg.setLocation(Policy.dlgLocation);
		deviceDlg.setVisible(true);
	    }
	}
    }

    public String GetDataStr()
    {
	return null;
    }

    public boolean GetDynamicData (Uvoid pVoidData)
    {
    	// all this data is static
	return true;
    }

    /**
     * Rejects records of a different UI type. Each engine interface becomes a new type-89 child,
     * and the children already present are kept. Dynamic data is loaded only when static data
     * loads. If type 89 is missing, no interfaces are made but true is still returned.
     */
    public boolean SetDynamicData (Uvoid pData)
    {
	UShellDoc pDoc = null;
	UObjType pIFType = null;
	UObject pNewIF = null;
	TWARE_DEVICE pDevice = null;
	TWARE_INTERFACE pEngIF = null;

	if (pData == null) return false;

	// cast the pointer to the correct type
	pDevice = (TWARE_DEVICE) pData;

	// if we have the wrong ui type return false
	if (pDevice.getUIType() != GetType()) return false;

	// get the document this device belongs to
	if ((pDoc = (UShellDoc) GetDocument()) == null) return false;

	// get a pointer to the interface type
	pIFType = pDoc.FindType(89);
	
	// loop through the interface data in this device object
	for (pEngIF = pDevice.getFirstInterface(); pEngIF != null; pEngIF = pDevice.getNextInterface())
	{
	    pNewIF = null;
	    if (pIFType != null)
	    {
		if (pNewIF == null)
		{
		    // make a new interface
		    pNewIF = pIFType.NewObject();
		    
		    // add the intferface to this device
		    AddObject(pNewIF, false);
		    pNewIF.SetOwner(this);
		}
		
		if (pNewIF.SetStaticData(pEngIF))
		{
		    // set the dynamic data
		    pNewIF.SetDynamicData(pEngIF);
		}
	    }
	}
	
	return true;
    }

    /**
     * Fills m_Device rather than pVoidData, and returns false on a null or empty name. Monitors
     * always report vendor 256.
     */
    public boolean GetStaticData (Uvoid pVoidData)
    {
	String sName = GetName();
	if (sName == null || sName.equals("")) return false;
	
	// set this devices id, add/mod flag and ui type
	m_Device.setUIId(getDBID());
	m_Device.setOp(getAddModifyFlag());
	m_Device.setUIType(GetType());
	// set this devices name
	m_Device.setDeviceName(sName);
	if (this instanceof UOTrfMonitor)
	{
	    m_Device.setVendor(256);
	}
	else
	{
	    m_Device.setVendor(GetVendorId());
	}
	/// vendor id
	String sOtheVendorId = GetOtherVendorId();
	m_Device.setVendorID(sOtheVendorId);
	/// model number
	String sModNum = GetModelNum();
	m_Device.setModelNumber(sModNum);
	// software version
	String sSoftVersion = GetSoftwareVer();
	m_Device.setSoftwareVersion(sSoftVersion);
	// class caps
	int nClassCaps = GetClassCaps();
	m_Device.setClassificationCapabilities(nClassCaps);
	// qos caps
	int nQosCaps = GetQosCaps();
	m_Device.setQOSCapabilities(nQosCaps);
	// management method
	int nMethod = GetManagementMethod();
	m_Device.setManagedBy(nMethod);
	
	// login name
	String sLoginName = GetLoginName ();
	m_Device.setManagementParams(sLoginName);
	sLoginName = GetEnableName ();
	m_Device.setManagementParams1(sLoginName);
	
	m_Device.setPrimaryIPAddr(UTILS.ConvertIPAddrToLong(m_Address));
	
	// The special-info value is reset to 0 when the device address or any interface address has
	// changed. Otherwise the value last read from the engine is sent back.
	if (m_IPChanged)
	    m_Device.setSpecialInfoGot(0);
	else
	    m_Device.setSpecialInfoGot (m_SpecialInfoGot);
	
	int[] i = new int[1];
	UObject pObj = null;
	
	// add the static data of each interface to the device
	pObj = GetFirstObj(i);
	while (pObj != null)
	{
	    UOTrfInterface pIF = (UOTrfInterface) pObj;
	    if (pIF.GetIPChanged()) m_Device.setSpecialInfoGot(0);
	    
	    // create an interface object for this device
	    TWARE_INTERFACE ifInfo = new TWARE_INTERFACE();
	    // Interfaces are sent in container order, each in a new TWARE_INTERFACE.
	    pObj.GetStaticData(ifInfo);
	    
	    m_Device.setNextInterface(ifInfo);
	    pObj = GetNextObj(i);
	}
	
	// set our add modify flag
	m_Device.setOp(getAddModifyFlag());
	m_Device.setszReserved(getReservedString());
	
	return true;
    }

    /**
     * Unlike the other objects, the add/modify flag is taken from the engine record rather than
     * set to 0.
     */
    public boolean SetStaticData (Uvoid pData)
    {
	if (pData == null) return false;

	// cast the data to a trafficware device object 
	TWARE_DEVICE pDeviceData = (TWARE_DEVICE) pData;
	
	setReservedString(pDeviceData.getszReserved());
	setAddModifyFlag(pDeviceData.getOp());
	setDBID(pDeviceData.getUIId());
	SetPersistentID(pDeviceData.getUIId());
	
	// set the name for this object
	SetName(pDeviceData.getDeviceName());
	
	// set the vendor id
	SetVendorId(pDeviceData.getVendor());
	
	// set our other vendor id
	SetOtherVendorId(pDeviceData.getVendorID());
	
	// set the model number
	SetModelNum(pDeviceData.getModelNumber());
	
	// set the software version
	SetSoftwareVer(pDeviceData.getSoftwareVersion());
	
	// set the class caps
	SetClassCaps(pDeviceData.getClassificationCapabilities());
	
	// set the qos caps
	SetQosCaps(pDeviceData.getQOSCapabilities());
	
	// set the login name
	
	SetLoginName(pDeviceData.getManagementParams());
	
	SetEnableName(pDeviceData.getManagementParams1());
	
	// get the ip address
	StringBuffer szIP = new StringBuffer(30);
	// The address arrives as a number and is kept as dotted text.
	TrafUI.Tools.ConvertIPAddrToString(pDeviceData.getPrimaryIPAddr(), szIP);
	m_Address = szIP.toString();

	// This is kept so GetStaticData can send it back while no address has changed.
	m_SpecialInfoGot = pDeviceData.getSpecialInfoGot();
	
	return true;
    }

    public boolean GetEngineVitalData (Uvoid pBuf, int maxSize)
    {
	// get the engine vital data
	return true;
    }

    public int IsEqualEngineObj(Uvoid pVoidData)
    {
	return 0;
    }

    /**
     * The device state is that of its first interface, or -8 when it has no interfaces.
     */
    public int GetState()
    {
	// return the watch color for this device
	int[] i = new int[1];
	i[0] = 0;

	// return the state for this object
	UObject pInterface = null;

	
	if (m_List. size() == 0) return -8;

	// for now just return the first interface
	if ((pInterface = (UObject) m_List.elementAt(0)) == null) return -8;

	// tell the caller the current state of the device
	return (pInterface.GetState());
    }

    /**
     * bUndo is ignored. The added object is always given this device as owner.
     */
    public boolean AddObject(UObject pObj, boolean bUndo)
    {
	// add the object to this container and make this device its owner
	AddObject(pObj);
	pObj.SetOwner(this);
	return true;
    }

    public String toString ()
    {
	return GetName();
    }

    public String GetAddress()
    {
	return m_Address;
    }

    public void SetAddress(String sAddress)
    {
	// A null address is ignored and the old one kept. The string setters below do the same.
	if (sAddress == null) return;
	m_Address = sAddress;
    }

    public void SetIPChanged(boolean b)
    {
	m_IPChanged = b;
    }

    public boolean GetIPChanged()
    {
	return m_IPChanged;
    }

    public void SetManagementMethod (int management)
    {
	m_ManagementMethod = management;
    }
    
    public int GetManagementMethod ()
    {
	return m_ManagementMethod;
    }
    
    public void SetQosCaps (int qosCaps)
    {
	m_QosCaps = qosCaps;
    }
    
    public int GetQosCaps ()
    {
	return m_QosCaps;
    }

    public void SetClassCaps (int classCaps)
    {
	m_ClassCaps = classCaps;
    }

    public int GetClassCaps ()
    {
	return m_ClassCaps;
    }

    void SetLoginName (String szLoginName)
    {
	if (szLoginName != null)
	    m_LoginName = szLoginName;
    }

    String GetLoginName ()
    {
	return m_LoginName;
    }

    void SetEnableName (String szEnableName)
    {
	if (szEnableName != null)
	    m_EnableName = szEnableName;
    }

    String GetEnableName ()
    {
	return m_EnableName;
    }

    void SetOtherVendorId (String sOtherVendorId)
    {
	if (sOtherVendorId != null)
	    m_OtherVendorId = sOtherVendorId;
    }

    String GetOtherVendorId ()
    {
	return m_OtherVendorId;
    }

    void SetVendorId (int nVendorId)
    {
	m_VendorId = nVendorId;
    }
    
    int GetVendorId()
    {
	return m_VendorId;
    }

    void SetSoftwareVer(String sSwVer)
    {
	if (sSwVer != null)
	    m_SoftwareVer = sSwVer;
    }

    String GetSoftwareVer()
    {
	return m_SoftwareVer;
    }

    void SetModelNum(String sModelNum)
    {
	if (sModelNum != null)
	    m_ModelNum = sModelNum;
    }

    String GetModelNum()
    {
	return m_ModelNum;
    }
    
    String m_EnableName;
    String m_LoginName;
    String m_Address;
    int m_QosCaps;
    int m_ClassCaps;
    boolean m_IPChanged;
    int m_ManagementMethod;
    int m_VendorId;
    String m_OtherVendorId;
    String m_ModelNum;
    String m_SoftwareVer;
    int m_SpecialInfoGot;
    TWARE_DEVICE m_Device;
    boolean bNotifyDevices;
}
