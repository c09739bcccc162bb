/*
 * Describes an interface group by filters on vendor, interface type, classification capabilities
 * and QoS capabilities, an IP range in lowIP and highIP with the fUseIP flag, and an ordered list
 * of pseudo interfaces. The list grows through setNextPseudoInterface and is walked by
 * getFirstPseudoInterface and getNextPseudoInterface through one shared cursor.
 */
package com.melrolin.dbapi;

import java.util.Vector;

public class TWARE_INTERFACE_GROUP extends Uvoid
{
    int UIId;
    int UIType;
    int op;
    String interfaceGroupName = "";
    int vendorFilter;
    String vendorID = "";
    int interfaceTypeFilter;
    int classificationCapFilter;
    int qosCapFilter;
    /**
     * Both bounds are plain ints, stored as given with no check of their order.
     */
    int lowIP;
    int highIP;
    int fUseIP;
    String szReserved = "";
    Vector pseudoInterfaces = new Vector();
    /**
     * Index of the next pseudo interface to return; transient, so it is left out of any serialized
     * form.
     */
    transient int pseudoCursor;

    public TWARE_INTERFACE_GROUP() {}

    public int getClassificationCapFilter() { return classificationCapFilter; }
    public String getInterfaceGroupName() { return interfaceGroupName; }
    public int getInterfaceTypeFilter() { return interfaceTypeFilter; }
    public int getQosCapFilter() { return qosCapFilter; }
    public int getUIId() { return UIId; }
    public int getUIType() { return UIType; }
    public int getVendorFilter() { return vendorFilter; }
    public String getVendorID() { return vendorID; }
    public int getfUseIP() { return fUseIP; }
    public int gethighIP() { return highIP; }
    public int getlowIP() { return lowIP; }
    public String getszReserved() { return szReserved; }
    public void setClassificationCapFilter(int value) { classificationCapFilter = value; }
    public void setInterfaceGroupName(String value) { interfaceGroupName = value; }
    public void setInterfaceTypeFilter(int value) { interfaceTypeFilter = value; }

    public void setNextPseudoInterface(PSEUDO_TWARE_INTERFACE pseudo)
    {
        // Appends at the end; duplicates are kept, and the order of calls is the order of reading.
        pseudoInterfaces.addElement(pseudo);
    }

    public void setOp(int value) { op = value; }
    public void setQosCapFilter(int value) { qosCapFilter = value; }
    public void setUIId(int value) { UIId = value; }
    public void setUIType(int value) { UIType = value; }
    public void setVendorFilter(int value) { vendorFilter = value; }
    public void setVendorID(String value) { vendorID = value; }
    public void setfUseIP(int value) { fUseIP = value; }
    public void setszReserved(String value) { szReserved = value; }
    public void setlowIP(int value) { lowIP = value; }
    public void sethighIP(int value) { highIP = value; }

    public PSEUDO_TWARE_INTERFACE getFirstPseudoInterface()
    {
        // Rewinds the cursor, so a walk begun elsewhere starts over.
        pseudoCursor = 0;
        return getNextPseudoInterface();
    }

    public PSEUDO_TWARE_INTERFACE getNextPseudoInterface()
    {
        // Returns null once every entry has been read, and at once when the list is empty.
        if (pseudoCursor >= pseudoInterfaces.size()) return null;
        return (PSEUDO_TWARE_INTERFACE)pseudoInterfaces.elementAt(pseudoCursor++);
    }
}
