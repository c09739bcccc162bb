/*
 * Describes a device interface: name, current and original address and mask lists with their
 * counts, a primary flag per current address, media, speed, number and capabilities. The next
 * field links interfaces into a device's set-list. The primary flags are kept sized to
 * nAddressList: setAddressList re-fits them whenever the count changes, and they can also be
 * loaded from a directory entry.
 */
package com.melrolin.dbapi;

public class TWARE_INTERFACE extends Uvoid
{
    int UIId;
    int UIType;
    int op;
    String interfaceName = "";
    int nAddressList;
    int[] addressList = new int[0];
    int[] maskList = new int[0];
    int nOrgAddressList;
    int[] orgAddressList = new int[0];
    int[] orgMaskList = new int[0];
    boolean[] addressTypePrimaryList = new boolean[0];
    int interfaceMedia;
    String ifaceMediaString = "";
    int interfaceSpeed;
    int ifcNumber;
    int classificationCapabilities;
    int QOSCapabilities;
    String szReserved = "";
    /**
     * Link to the following interface in a TWARE_DEVICE set-list; null ends the chain.
     */
    transient TWARE_INTERFACE next;

    public TWARE_INTERFACE() {}

    public TWARE_INTERFACE GetNext() { return next; }

    /**
     * Reads which addresses of the interface's directory object are primary. Without a directory
     * or object the list is empty.
     */
    public boolean[] ReadAddressTypesFromDatabase(Ldap ldap, String dn)
    {
        StringBuffer type = new StringBuffer(64);
        if (ldap == null || dn == null) return new boolean[0];
        int entry = ldap.GetEntry(null, dn);
        // One flag per value of the psAddressType attribute, in value order; with no values the
        // array is empty.
        boolean[] primary = new boolean[ldap.GetValueCount("psAddressType", entry)];
        for (int i = 0; i < primary.length; i++) {
            ldap.GetStringValueMulti(null, "psAddressType", "", type, 64, entry, i);
            // A value matches only when it equals "primary" ignoring case; values "Primary" and
            // "secondary" give {true, false}.
            primary[i] = type.toString().equalsIgnoreCase("primary");
        }
        ldap.FreeEntry(entry);
        return primary;
    }

    /**
     * These getters return the live arrays, so writes through them change this interface.
     */
    public int[] getAddressList() { return addressList; }
    public boolean[] getAddressTypePrimaryList() { return addressTypePrimaryList; }
    public int getClassificationCapabilities() { return classificationCapabilities; }
    public String getIfaceMediaString() { return ifaceMediaString; }
    public int getIfcNumber() { return ifcNumber; }
    public int getInterfaceMedia() { return interfaceMedia; }
    public String getInterfaceName() { return interfaceName; }
    public int getInterfaceSpeed() { return interfaceSpeed; }
    public int[] getMaskList() { return maskList; }
    public int getOp() { return op; }
    public int[] getOrgAddressList() { return orgAddressList; }
    public int[] getOrgMaskList() { return orgMaskList; }
    public int getQOSCapabilities() { return QOSCapabilities; }
    public int getUIId() { return UIId; }
    public int getUIType() { return UIType; }
    public int getnAddressList() { return nAddressList; }
    public int getnOrgAddressList() { return nOrgAddressList; }
    public String getszReserved() { return szReserved; }

    public void setAddressList(int n, int[] list)
    {
        nAddressList = n;
        addressList = list;
        // Re-fits the existing flags to the new count n, so setting addresses after flags keeps
        // the flags that still fit.
        setAddressTypePrimaryList(addressTypePrimaryList);
    }

    /**
     * The list is kept as long as the address list, so readers may index it by address.
     */
    public void setAddressTypePrimaryList(boolean[] list)
    {
        // Sized by nAddressList rather than by the address array's length; longer input is cut and
        // shorter input padded with false. With a count of 3, input {true, false} gives {true,
        // false, false}, and null gives three false flags.
        boolean[] primary = new boolean[nAddressList];
        if (list != null)
            System.arraycopy(list, 0, primary, 0, Math.min(list.length, nAddressList));
        addressTypePrimaryList = primary;
    }

    public void setClassificationCapabilities(int value) { classificationCapabilities = value; }
    public void setIfaceMediaString(String value) { ifaceMediaString = value; }
    public void setIfcNumber(int value) { ifcNumber = value; }
    public void setInterfaceMedia(int value) { interfaceMedia = value; }
    public void setInterfaceName(String value) { interfaceName = value; }
    public void setInterfaceSpeed(int value) { interfaceSpeed = value; }
    public void setMaskList(int n, int[] list) { maskList = list; }
    public void setOp(int value) { op = value; }

    public void setOrgAddressList(int n, int[] list)
    {
        // Unlike setAddressList, this stores count and array only and touches no flag list.
        nOrgAddressList = n;
        orgAddressList = list;
    }

    public void setOrgMaskList(int n, int[] list) { orgMaskList = list; }
    public void setQOSCapabilities(int value) { QOSCapabilities = value; }
    public void setUIId(int value) { UIId = value; }
    public void setUIType(int value) { UIType = value; }
    public void setszReserved(String value) { szReserved = value; }
}
