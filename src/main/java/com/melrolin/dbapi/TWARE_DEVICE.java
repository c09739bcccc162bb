/*
 * Describes a device with its identity, capabilities, management settings and two interface lists.
 * Interfaces are chained through setNextInterface into a linked set-list headed by setList;
 * moveSetIfaceListToGet copies that chain into the interfaces vector and empties it;
 * getFirstInterface and getNextInterface then walk the vector with ifaceCursor. The configuration
 * text is read separately from a directory entry.
 */
package com.melrolin.dbapi;

import java.util.Vector;

public class TWARE_DEVICE extends Uvoid
{
    int UIId;
    int UIType;
    int op;
    String deviceName = "";
    int vendor;
    String vendorID = "";
    String modelNumber = "";
    String softwareVersion = "";
    int classificationCapabilities;
    int QOSCapabilities;
    int managedBy;
    String managementParams = "";
    String managementParams1 = "";
    int primaryIPAddr;
    int specialInfoGot;
    String szReserved = "";
    Vector interfaces = new Vector();
    /**
     * Index of the next interface getNextInterface returns; transient, like setList, so neither is
     * part of any serialized form.
     */
    transient int ifaceCursor;
    transient TWARE_INTERFACE setList;

    public TWARE_DEVICE() {}

    /**
     * Reads the configuration text kept on the device's directory object. Without a directory
     * or object the text is empty.
     */
    public String ReadConfigurationFromDatabase(Ldap ldap, String dn)
    {
        // The buffer capacity matches the 4096 limit passed to GetStringValue.
        StringBuffer conf = new StringBuffer(4096);
        if (ldap == null || dn == null) return "";
        int entry = ldap.GetEntry(null, dn);
        ldap.GetStringValue(null, "CIM:Configuration", "", conf, 4096, entry);
        // The entry is freed only after its value has been copied into conf.
        ldap.FreeEntry(entry);
        return conf.toString();
    }

    public int getClassificationCapabilities() { return classificationCapabilities; }
    public String getDeviceName() { return deviceName; }

    /**
     * Rewinds the cursor; the first call returns null when the list is empty.
     */
    public TWARE_INTERFACE getFirstInterface()
    {
        ifaceCursor = 0;
        return getNextInterface();
    }

    /**
     * Returns the head of the set-list; later entries are reached with GetNext, and null means the
     * list is empty.
     */
    public TWARE_INTERFACE getFirstSetInterface() { return setList; }
    public String getManagementParams() { return managementParams; }
    public String getManagementParams1() { return managementParams1; }
    public String getModelNumber() { return modelNumber; }

    public TWARE_INTERFACE getNextInterface()
    {
        if (ifaceCursor >= interfaces.size()) return null;
        return (TWARE_INTERFACE)interfaces.elementAt(ifaceCursor++);
    }

    public int getOp() { return op; }
    public int getPrimaryIPAddr() { return primaryIPAddr; }
    public int getQOSCapabilities() { return QOSCapabilities; }
    public String getSoftwareVersion() { return softwareVersion; }
    public int getSpecialInfoGot() { return specialInfoGot; }
    public int getUIId() { return UIId; }
    public int getUIType() { return UIType; }
    public int getVendor() { return vendor; }
    public String getVendorID() { return vendorID; }
    public String getszReserved() { return szReserved; }

    /**
     * The interfaces sent since the last move become the interface list, and the set-list is
     * emptied so the next send starts afresh.
     */
    public void moveSetIfaceListToGet()
    {
        interfaces = new Vector();
        // Order is kept: interfaces land in the vector in the order setNextInterface appended
        // them.
        for (TWARE_INTERFACE p = setList; p != null; p = p.next)
            interfaces.addElement(p);
        setList = null;
        // Rewinding here lets getNextInterface start at the new first interface without a call to
        // getFirstInterface.
        ifaceCursor = 0;
    }

    public void setClassificationCapabilities(int value) { classificationCapabilities = value; }
    public void setDeviceName(String value) { deviceName = value; }
    public void setManagedBy(int value) { managedBy = value; }
    public void setManagementParams(String value) { managementParams = value; }
    public void setManagementParams1(String value) { managementParams1 = value; }
    public void setModelNumber(String value) { modelNumber = value; }

    public void setNextInterface(TWARE_INTERFACE iface)
    {
        // Clearing next first stops an interface from an earlier chain dragging its old successors
        // along; a null iface throws NullPointerException here.
        iface.next = null;
        if (setList == null) { setList = iface; return; }
        TWARE_INTERFACE last = setList;
        while (last.next != null) last = last.next;
        last.next = iface;
    }

    public void setOp(int value) { op = value; }
    public void setQOSCapabilities(int value) { QOSCapabilities = value; }
    public void setSoftwareVersion(String value) { softwareVersion = value; }
    public void setSpecialInfoGot(int value) { specialInfoGot = value; }
    public void setUIId(int value) { UIId = value; }
    public void setUIType(int value) { UIType = value; }
    public void setVendor(int value) { vendor = value; }
    public void setVendorID(String value) { vendorID = value; }
    public void setszReserved(String value) { szReserved = value; }
    public void setPrimaryIPAddr(int value) { primaryIPAddr = value; }
}
