/*
 * Models a group of interface objects together with filter settings: vendor, interface-type,
 * classification and QoS capability values, an other-vendor string, and a dotted IP address range
 * with a use-range flag. SetStaticData loads the settings from a TWARE_INTERFACE_GROUP record.
 * SetDynamicData adds members by resolving each pseudo-interface in that record to an existing
 * object. GetStaticData goes the other way: it writes the settings plus one PSEUDO_TWARE_INTERFACE
 * per member into a record and passes it to TrafUI.dbapiObj. The group's state is taken from its
 * first member, and one static properties dialog serves every group.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.PSEUDO_TWARE_INTERFACE;
import com.melrolin.dbapi.TWARE_INTERFACE_GROUP;
import com.melrolin.dbapi.UTILS;
import com.melrolin.dbapi.Uvoid;

public class UOTrfSmartGroup extends UContainer
{
	private int m_UseRange;
	private int m_Vendors;
	private int m_InterfaceTypes;
	private int m_ClassCaps;
	private int m_QosCaps;

	private String m_Address;
	private String m_StopAddress;

	private String m_OtherVendor;

	boolean bNotifyDevices;

	public UOTrfSmartGroup ()
	{
		super();
	}

	public UOTrfSmartGroup (UObjType info)
	{
		super (info);

		m_UseRange = 0;
		m_IsClonable = false;

		SetImageID (10);
		SetSelImageID (9);

		// The default name is applied only when the superclass constructor left a non-null name; a
		// null name stays null, and GetStaticData then returns false.
		if (m_pName != null)
			m_pName = new String ("New Smart Group");

		// Both ends of the range start as the same all-zero dotted string, which GetStaticData
		// converts with UTILS.ConvertIPAddrToLong.
		m_StopAddress = new String ("000.000.000.000");
		m_Address = new String ("000.000.000.000");
		m_ClassCaps = 0;
		m_QosCaps = 0;
		m_Vendors = 0;
		m_InterfaceTypes = 0;
		bNotifyDevices = false;


		return;
	}
	void setNotifyDevices (boolean bStatus)
	{
		bNotifyDevices = bStatus;
	}
	boolean getNotifyDevices()
	{
		return bNotifyDevices;
	}
	/**
	 * The dialog is created once, by the first group that opens it, so its title and the
	 * bFromMenuBar value from that first call stay for every later use.
	 */
	static SmartGroupDlg smartGroupDlg = null;
	void showPropertiesDialog(boolean bFromMenuBar)
	{
		if (smartGroupDlg == null)
		{
			smartGroupDlg = new
               SmartGroupDlg (
               TrafUI.frame,
               "Smart Group Properties",bFromMenuBar
            );
		}
		// The dialog is pointed at this group before setValues, so the one shared dialog works for
		// whichever group opened it last.
		smartGroupDlg.setSmartGroupObject(this);
		smartGroupDlg.setValues();
		// An already visible dialog is left where it is; only a hidden one is moved to
		// Policy.dlgLocation and shown.
		if (!smartGroupDlg.isVisible())
		{
			if (Policy.dlgLocation != null)
			smartGroupDlg.setLocation(Policy.dlgLocation);
			smartGroupDlg.setVisible(true);
		}
	}
	/**
	 * Returns -8 when the group is empty or its first slot holds null; otherwise it returns
	 * exactly the first member's state, and later members are not consulted.
	 */
	public int GetState ()
	{
	int substate [] = new int[1];
	substate[0] = 0;
	UObject obj;

		if (m_List.size() == 0)
			return -8;

		obj = (UObject) m_List.elementAt (0);

		if (obj == null)
			return -8;

		return obj.GetState();
	}

	public void SetQosCaps (int QosCaps)
	{
		m_QosCaps = QosCaps;
		return;
	}

	public int GetQosCaps ()
	{
		return m_QosCaps;
	}

	public void SetClassCaps (int ClassCaps)
	{
		m_ClassCaps = ClassCaps;
		return;
	}

	public int GetClassCaps ()
	{
		return m_ClassCaps;
	}

	public void SetInterfaceTypes (int InterfaceTypes)
	{
		m_InterfaceTypes = InterfaceTypes;
		return;
	}

	public int GetInterfaceTypes ()
	{
		return m_InterfaceTypes;
	}

	public void SetVendors (int Vendors)
	{
		m_Vendors = Vendors;
		return;
	}

	public int GetVendors ()
	{
		return m_Vendors;
	}

   public String GetOtherVendor ()
	{
		return m_OtherVendor;
	}
	/**
	 * A null value is ignored. m_OtherVendor is not set in the constructor, so it stays null, and
	 * GetStaticData fails, until a non-null string arrives here or through SetStaticData.
	 */
	public void SetOtherVendor (String value)
	{
		if (value == null)
		{
			return;
		}
		m_OtherVendor = value;
    }

	/**
	 * Null is ignored, so the previous address is kept.
	 */
	public void SetAddress (String Address)
	{
		if (Address == null)
			return;
		else
			m_Address = Address;
		return;
	}

	public String GetAddress ()
	{
	String address = m_Address;

		return address;
	}

	public void SetStopAddress (String StopAddress)
	{
		if (StopAddress == null)
			return;
		else
			m_StopAddress = StopAddress;
		return;
	}

	public String GetStopAddress ()
	{
	String stopAddress = new String ();

		stopAddress = m_StopAddress;

		return stopAddress;
	}

	public void SetUseRange (int UseRange)
	{
		m_UseRange = UseRange;
		return;
	}

	public int GetUseRange ()
	{
		return m_UseRange;
	}

	/**
	 * Rejects null data and records whose UI type differs from this object's type; otherwise the
	 * record's UI id becomes both the DBID and the persistent ID, and the add/modify flag is reset
	 * to 0.
	 */
	public boolean SetStaticData(Uvoid EngData)
	{
	TWARE_INTERFACE_GROUP pEngData = (TWARE_INTERFACE_GROUP)EngData;

		if (EngData == null)
			return false;

		if (pEngData.getUIType() !=  GetType())
			return false;

		setReservedString(pEngData.getszReserved());

		setAddModifyFlag(0);
		setDBID(pEngData.getUIId());
		SetPersistentID (pEngData.getUIId());
		SetName (pEngData.getInterfaceGroupName());

		SetVendors (pEngData.getVendorFilter());

		SetOtherVendor (pEngData.getVendorID());

		SetInterfaceTypes (pEngData.getInterfaceTypeFilter());
		SetClassCaps (pEngData.getClassificationCapFilter());
		SetQosCaps (pEngData.getQosCapFilter());
		StringBuffer szRet = new StringBuffer(30);
		// The record stores the range ends as numbers; they are turned back into dotted strings
		// for the address fields.
		TrafUI.Tools.ConvertIPAddrToString(pEngData.getlowIP(), szRet);
		SetAddress(szRet.toString());

		TrafUI.Tools.ConvertIPAddrToString(pEngData.gethighIP(), szRet);
		SetStopAddress(szRet.toString());

		SetUseRange(pEngData.getfUseIP());

		return true;
	}

	/**
	 * When EngData is null, a new record is filled instead. A null name, other vendor, address or
	 * stop address ends the method with false before anything is submitted, but fields set up to
	 * that point stay written into a caller-supplied record.
	 */
	public boolean GetStaticData(Uvoid EngData)
	{
	UObject obj;

		TWARE_INTERFACE_GROUP PseudoTWARE_INTERFACE = (TWARE_INTERFACE_GROUP)EngData;

		int subState [];

		if (EngData == null)
			PseudoTWARE_INTERFACE = new TWARE_INTERFACE_GROUP();

		PseudoTWARE_INTERFACE.setUIId(getDBID());
		PseudoTWARE_INTERFACE.setOp(getAddModifyFlag());
		PseudoTWARE_INTERFACE.setszReserved(getReservedString());
		PseudoTWARE_INTERFACE.setUIType (GetType());
		String sLabel;

		sLabel = GetName();
		if (sLabel == null)
			return false;

		PseudoTWARE_INTERFACE.setInterfaceGroupName(sLabel);
		PseudoTWARE_INTERFACE.setVendorFilter (GetVendors());

		sLabel = GetOtherVendor();
		if (sLabel == null)
			return false;

		PseudoTWARE_INTERFACE.setVendorID(sLabel);

		PseudoTWARE_INTERFACE.setInterfaceTypeFilter (GetInterfaceTypes());
		PseudoTWARE_INTERFACE.setClassificationCapFilter (GetClassCaps());
		PseudoTWARE_INTERFACE.setQosCapFilter (GetQosCaps());

		sLabel = GetAddress();
		if (sLabel == null)
			return false;

		PseudoTWARE_INTERFACE.setlowIP(UTILS.ConvertIPAddrToLong(sLabel));

		sLabel = GetStopAddress();
		if (sLabel == null)
			return false;

		PseudoTWARE_INTERFACE.sethighIP(UTILS.ConvertIPAddrToLong(sLabel));

		PseudoTWARE_INTERFACE.setfUseIP(m_UseRange);

		// The one-element array is passed to both GetFirstObj and GetNextObj, carrying the walk
		// over the members between calls.
		subState = new int[1];

	// get members
		for (obj=GetFirstObj(subState); obj != null; obj=GetNextObj(subState))
		{
		PSEUDO_TWARE_INTERFACE pIntf = new PSEUDO_TWARE_INTERFACE();

			obj.GetDynamicData(pIntf);

			/* add this object to the interface's interface list*/
			PseudoTWARE_INTERFACE.setNextPseudoInterface(pIntf);
		}

		// The record is submitted only after all members are attached; the method returns true
		// without looking at this call's result.
		TrafUI.dbapiObj.Trf_SetNextInterfaceGroupEntity (PseudoTWARE_INTERFACE);

		return true;
	}

	/**
	 * Only adds members; existing members are not removed first. Each pseudo-interface's interface
	 * number is looked up among objects of the type with id 89. Numbers with no match, or a
	 * missing type, are skipped, and the method still returns true.
	 */
	public boolean SetDynamicData(Uvoid EngData)
	{
		PSEUDO_TWARE_INTERFACE pIf = null;
		UObject firstObj = null;
		UObject lastObj = null;

		if (EngData == null)
			return false;

		if (((TWARE_INTERFACE_GROUP)EngData).getUIType() !=  GetType())
			return false;

		UShellDoc Doc = GetDocument();
		if (Doc == null)
			return false;

		// get members
		UObjType pUInterface = Doc.FindType (89);

		pIf = ((TWARE_INTERFACE_GROUP)EngData).getFirstPseudoInterface();
		// The loop is driven by the record's own first/next pseudo-interface calls rather than by
		// an index.
		for (; pIf!=null; pIf=((TWARE_INTERFACE_GROUP)EngData).getNextPseudoInterface())
		{
			// find object from list of interfaces
			if (pUInterface != null)
			{
				UObject obj = pUInterface.FindByID (pIf.getInterfaceNumber());

				if (obj != null)
				{
		        	AddObject(obj);
				}
			}
		}
		return true;
	}

	/**
	 * Returns true without touching EngData.
	 */
	public boolean GetDynamicData(Uvoid EngData)
	{
		return true;
	}

	/**
	 * Always 0, so this group never counts as equal to an engine record.
	 */
	public int IsEqualEngineObj(Uvoid EngData)
	{
		return 0;
	}

	/**
	 * Returns true without reading either argument.
	 */
	public boolean GetEngineVitalData(Uvoid EngData, int nEngineType)
	{

		return true;
	}

	public String toString() {
		return GetName();
	}
}
