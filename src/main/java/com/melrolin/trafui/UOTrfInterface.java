/*
 * Models one interface record for the UI: parallel lists of dotted address and mask strings
 * (current and original), a Boolean primary flag per address, and integer media, speed, number and
 * capability values. SetStaticData loads all of this from a TWARE_INTERFACE, turning each int
 * address into a string through TrafUI.Tools. GetStaticData turns the strings back into ints
 * through UTILS and writes them into a TWARE_INTERFACE. The add/modify flag decides the original
 * lists: with flag 2 they come from the stored original vectors, and with any other flag they
 * repeat the current ones. One properties dialog is shared by every instance and is bound to
 * whichever object opens it.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.PSEUDO_TWARE_INTERFACE;
import com.melrolin.dbapi.TWARE_INTERFACE;
import com.melrolin.dbapi.UTILS;
import com.melrolin.dbapi.Uvoid;

import java.util.Vector;

public class UOTrfInterface extends UObject {
    private boolean m_IPChanged;
    private int     m_ClassCaps;
    private int     m_QosCaps;
    private int     m_Media;
    private int     m_Speed;
    private int     m_Number;
    /**
     * Index i of m_pAddress pairs with index i of m_pMask, and likewise for the original lists;
     * the loaders fill each pair in the same loop pass so the indexes stay aligned.
     */
    private Vector  m_pAddress;
    private Vector  m_pMask;
    private Vector  m_pOrgAddress;
    private Vector  m_pOrgMask;
    /**
     * One Boolean per current address, marking which addresses are primary; it is read back only
     * when the add/modify flag is 2.
     */
    Vector          m_primaryList;
    private String  m_OtherMedia;
    TWARE_INTERFACE m_Interface;
    PSEUDO_TWARE_INTERFACE m_Pseudo;
    /**
     * Static, so all interfaces share one dialog window, created on first use.
     */
    static  InterfaceDlg   interfaceDlg = null;
    boolean                bNotifyDevices;

    public UOTrfInterface()
    {
    }
    
    public UOTrfInterface(UObjType typeObj)
    {
        // Each list starts with one placeholder pair, so a new object already has an address and
        // mask before any record is loaded.
        super(typeObj);
        m_IPChanged = false;
        m_IsClonable = false;
        SetImageID(8);
        SetSelImageID(8);
        m_pAddress = new Vector();
        m_pAddress.addElement(new String("000.000.000.000"));
        m_pOrgAddress = new Vector();
        m_pOrgAddress.addElement(new String("000.000.000.000"));
        m_pMask = new Vector();
        m_pMask.addElement(new String("000.000.000.000"));
        m_pOrgMask = new Vector();
        m_pOrgMask.addElement(new String("000.000.000.000"));
        m_primaryList = new Vector();
        if (m_pName != null)
            m_pName = "New Interface";
        m_ClassCaps = 0;
        m_QosCaps = 0;
        m_Media = 0;
        m_Speed = 0;
        m_Number = 0;
        m_OtherMedia = new String("");
        bNotifyDevices = false;
    }

    void setNotifyDevices(boolean value){
        bNotifyDevices = value;
    }
    
    boolean getNotifyDevices(){
        return bNotifyDevices;
    }
    
    /**
     * The update argument only matters when the dialog is first built; later calls reuse the
     * existing dialog and ignore it, but still rebind it to this object and reload its fields.
     */
    void showPropertiesDialog(boolean update)
    {
        if (interfaceDlg == null)
            interfaceDlg = new InterfaceDlg(TrafUI.frame, "Interface Properties", update);
        interfaceDlg.setInterfaceObject((UOTrfInterface)this);
        interfaceDlg.setValues();
        // An already visible dialog is neither moved nor shown again; it only takes this object's
        // values.
        if (!interfaceDlg.isVisible())
        {
            if (Policy.dlgLocation != null)
                interfaceDlg.setLocation(Policy.dlgLocation);
            
            interfaceDlg.setVisible(true);
        }
    }

	/**
	 * The caller's Vector is stored as is, so later changes the caller makes to it show up here;
	 * the getters likewise hand out the live vectors.
	 */
	public void SetAddress(Vector vAddrList) { 
		m_pAddress = vAddrList;
	}

	public void SetPrimaryList(Vector primaryAddrList) { 
		m_primaryList = primaryAddrList;
	}

	public void SetOrgAddress(Vector vAddrList) {
		m_pOrgAddress = vAddrList;
	}

	public void SetMask(Vector vMaskList) {
		m_pMask = vMaskList; 
	}

	public void SetOrgMask(Vector vMaskList) {
		m_pOrgMask = vMaskList;
	}

	public Vector GetAddress() {
		return m_pAddress;
	}

	public Vector GetPrimaryList() {
		return m_primaryList;
	}

	public Vector GetOrgAddress() {
		return m_pOrgAddress;
	}

	public Vector GetMask() {
		return m_pMask;
	}

	public Vector GetOrgMask() {
		return m_pOrgMask;
	}

	public int GetMedia() {
		return m_Media;
	}

	public void SetMedia(int nMedia) {
		m_Media = nMedia;
	}

	public String GetOtherMedia() {
		return (m_OtherMedia);
	}
	
	/**
	 * A null argument is ignored and the previous text is kept.
	 */
	public void  SetOtherMedia(String media) {
		if (media != null)
			m_OtherMedia = media; 
	}

	public int GetSpeed() 
	{
		return m_Speed;
	}

	public void SetSpeed(int nSpeed)
	{
		m_Speed = nSpeed;
	}

	public int GetNumber() {
		return m_Number; }

	public void SetNumber(int nNum) {
		m_Number = nNum;
	}

	public void SetQosCaps(int nQosCaps) {
		m_QosCaps = nQosCaps; 
	}
		
	public int GetQosCaps() 
	{
		return m_QosCaps;
	}
	public void SetClassCaps(int nClassCaps)
	{ 
		m_ClassCaps = nClassCaps; 
	}

	public int GetClassCaps() { 
		return m_ClassCaps;
	}

	public void SetIPChanged(boolean bIpChanged) {
		m_IPChanged = bIpChanged;
	}

	public boolean GetIPChanged() 
	{
		return m_IPChanged;
	}

	/**
	 * Returns false for null input or a record whose UI type differs from this object's type; any
	 * non-null argument must be a TWARE_INTERFACE or the cast throws.
	 */
	public boolean SetStaticData(Uvoid pvoid) 
	{
		int[] pMaskList = null;
	    int[] pAddrList = null;
		boolean[] pPrimaryAddrList = null;
		
	    if (pvoid == null)
	        return false;
		TWARE_INTERFACE pIf = (TWARE_INTERFACE )pvoid;
		if (pIf.getUIType() != GetType())
			return false;
		setDBID(pIf.getUIId());
        SetPersistentID(pIf.getUIId());
      	// An empty record name falls back to the placeholder address text as the display name.
      	if (pIf.getInterfaceName().length() > 0)
			SetName(pIf.getInterfaceName());
		else
			SetName("000.000.000.000");

		System.out.println ("Interface count " + pIf.getnAddressList());
      	// With a count of zero the current lists are left as they were, for example still holding
      	// the constructor placeholder.
      	if (pIf.getnAddressList() > 0)
      	{
			StringBuffer tmpBuffer = new StringBuffer(30);

            pAddrList = pIf.getAddressList();
            pMaskList = pIf.getMaskList();
            pPrimaryAddrList = pIf.getAddressTypePrimaryList();
         
            // Cleared first so the lists hold only the record's entries; the three arrays must
            // each have at least getnAddressList() elements.
            m_pAddress.removeAllElements();
            m_pMask.removeAllElements();
            m_primaryList.removeAllElements();

			for (int i = 0; i < pIf.getnAddressList(); i++)
			{
  			  	TrafUI.Tools.ConvertIPAddrToString(pAddrList[i],tmpBuffer);
				// toString() copies the buffer's text at this moment, which lets the same buffer
				// be reused for the mask and the next address.
				m_pAddress.addElement(tmpBuffer.toString());
				
				TrafUI.Tools.ConvertIPAddrToString(pMaskList[i],tmpBuffer);
				m_pMask.addElement(tmpBuffer.toString());
			
                m_primaryList.addElement(new Boolean(pPrimaryAddrList[i]));
			}
	
			// This pass only prints each address/mask pair to standard output, using fresh
			// buffers; it changes no state.
			for (int i = 0; i < pIf.getnAddressList(); i++)
			{
				StringBuffer addTemp = new StringBuffer(30);
				StringBuffer maskTemp = new StringBuffer(30);

      	    	TrafUI.Tools.ConvertIPAddrToString(pAddrList[i],addTemp);
     	      	TrafUI.Tools.ConvertIPAddrToString(pMaskList[i],maskTemp);
		
				System.out.println ("  addr " + addTemp.toString() + " mask " + maskTemp.toString());
			}
	  }

      pAddrList = null;
      pMaskList = null;
		  
      // The original lists are refilled only when the record has original entries; the primary
      // list is not touched here.
      if (pIf.getnOrgAddressList() > 0)
      {
        
	      StringBuffer tmpBuffer = new StringBuffer(30);

          m_pOrgAddress.removeAllElements();
          m_pOrgMask.removeAllElements();
          pAddrList = pIf.getOrgAddressList();
          pMaskList = pIf.getOrgMaskList();

          for (int i = 0; i < pIf.getnOrgAddressList(); i++)
          {
              TrafUI.Tools.ConvertIPAddrToString(pAddrList[i], tmpBuffer);
              m_pOrgAddress.addElement(tmpBuffer.toString());

              TrafUI.Tools.ConvertIPAddrToString(pMaskList[i], tmpBuffer);
              m_pOrgMask.addElement(tmpBuffer.toString());
          }
        }

        SetMedia(pIf.getInterfaceMedia());

        // Assigned directly, skipping SetOtherMedia's null check, so a null from the record is
        // stored as is.
        m_OtherMedia = pIf.getIfaceMediaString();
        SetSpeed(pIf.getInterfaceSpeed());
		SetNumber(pIf.getIfcNumber());
	   	SetClassCaps(pIf.getClassificationCapabilities());
		SetQosCaps(pIf.getQOSCapabilities());
        
        this.setReservedString(pIf.getszReserved());
        // The record's op value becomes this object's add/modify flag and decides how
        // GetStaticData fills the original lists later.
        this.setAddModifyFlag(pIf.getOp());
		return true;

}

		/**
		 * Copies this object into the given record; returns false for null input or a null name.
		 */
		public boolean GetStaticData(Uvoid pvoid) 
		{
		  int[] pAddrList = null;
		  int nAddrCount = 0;
		  int[] pMaskList = null;
		  boolean[] pPrimaryAddrList = null;
					
		  TWARE_INTERFACE pIf = (TWARE_INTERFACE )pvoid;

		  if (pvoid == null)
		    return false;
		   
		  pIf.setUIId(getDBID());
		  pIf.setUIType (GetType());

		  String szName = GetName();

		  if (szName == null)
   		    return false;
		
		  pIf.setInterfaceName (szName);

          // Each dotted string becomes a long and is then cast to int, keeping its low 32 bits.
          nAddrCount = m_pAddress.size();
          pAddrList = new int[nAddrCount];
          //Fill the array
          for (int x = 0; x < nAddrCount; x++)
              pAddrList[x] = (int)UTILS.ConvertIPAddrToLong((String)m_pAddress.elementAt(x));

          
          pIf.setAddressList(nAddrCount, pAddrList);
          
          // With any flag except 2, the original list gets the same array as the current list; for
          // example, addresses [a, b] under flag 0 give both lists [a, b].
          if (getAddModifyFlag() != 2)
              pIf.setOrgAddressList(nAddrCount, pAddrList);
    
          if (getAddModifyFlag() == 2)
          {
              // Under flag 2 the original list comes from m_pOrgAddress and may differ in length
              // from the current list.
              nAddrCount = m_pOrgAddress.size();
              pAddrList = new int[nAddrCount];
              //Fill the array
              for (int x = 0; x < nAddrCount; x++)
                  pAddrList[x] = (int)UTILS.ConvertIPAddrToLong((String)m_pOrgAddress.elementAt(x));

              pIf.setOrgAddressList(nAddrCount, pAddrList);
     
              //Take the primary list into account
              nAddrCount = m_primaryList.size();
              // Every element of m_primaryList must be a Boolean, or the cast throws.
              pPrimaryAddrList = new boolean[nAddrCount];
              
              for (int x = 0; x < nAddrCount; x++)
                  pPrimaryAddrList[x] = ((Boolean)m_primaryList.elementAt(x)).booleanValue();
              
              pIf.setAddressTypePrimaryList(pPrimaryAddrList);
          }
          else
          { //Always set the first address to be the primary address
              // One flag per current address, with only index 0 true; for three addresses this
              // gives [true, false, false], and an empty list gives an empty array.
              nAddrCount = m_pAddress.size();
              pPrimaryAddrList = new boolean[nAddrCount];
              for (int i = 0; i < nAddrCount; i++)
              {
                  if (i == 0)
                      pPrimaryAddrList[i] = true;
                  else
                      pPrimaryAddrList[i] = false;
              }
              pIf.setAddressTypePrimaryList(pPrimaryAddrList);
          }

          // Masks follow the same pattern as addresses: the current list is always written, and
          // the original list is the same array unless the flag is 2.
          nAddrCount = m_pMask.size();
          pMaskList = new int[nAddrCount];
          //Fill the array
          for (int x = 0; x < nAddrCount; x++)
              pMaskList[x] = (int)UTILS.ConvertIPAddrToLong((String)m_pMask.elementAt(x));

          
          pIf.setMaskList(nAddrCount, pMaskList);
          
          if (getAddModifyFlag() != 2)  //Use the same
              pIf.setOrgMaskList(nAddrCount, pMaskList);
          
          if (getAddModifyFlag() == 2)
          {
              nAddrCount = m_pOrgMask.size();
              pMaskList = new int[nAddrCount];
              //Fill the array
              for (int x = 0; x < nAddrCount; x++)
                  pMaskList[x] = (int)UTILS.ConvertIPAddrToLong((String)m_pOrgMask.elementAt(x));
              
              
              pIf.setOrgMaskList(nAddrCount, pMaskList);
          }
          
			pIf.setInterfaceMedia(GetMedia());
			pIf.setIfaceMediaString(m_OtherMedia);
			pIf.setInterfaceSpeed(GetSpeed());
			pIf.setIfcNumber(GetNumber());
            
            pIf.setClassificationCapabilities(GetClassCaps());
			pIf.setQOSCapabilities(GetQosCaps());
               
            UObject pOwner = GetOwner();

            if (pOwner != null)
                szName = pOwner.GetName();

            // Writes the add/modify flag back as the record's op, mirroring how SetStaticData
            // reads it.
            pIf.setOp(getAddModifyFlag());
            pIf.setszReserved(getReservedString());
		 
	return true;
	}

	public boolean GetDynamicData(Uvoid pvoid) 
	{
		// Only the interface number is filled, taken from this object's DBID.
		PSEUDO_TWARE_INTERFACE pIf = (PSEUDO_TWARE_INTERFACE )pvoid;
		
		if (pvoid == null)
			return false;
		
		pIf.setInterfaceNumber(getDBID());

		return true;
	}

	/**
	 * Delegates to SetStaticData, so the type check and full field load apply here too.
	 */
	public boolean SetEngineVitalData(Uvoid pvoid)
	{
	  
        if (pvoid == null)
  	    return false;
        
         return SetStaticData (pvoid);
	}

	/**
	 * Fills nothing and returns true for any arguments.
	 */
	public boolean GetEngineVitalData(Uvoid pvoid, int nDbId)
	{
	  return true;
	}

/**
 * Returns -1 for any input.
 */
public int IsEqualEngineObj(Uvoid pvoid)
{
    return -1;
}
	/**
	 * Uses the interface name as its text, for example in list displays.
	 */
	public String toString () {
		return(GetName());
	}		
}
