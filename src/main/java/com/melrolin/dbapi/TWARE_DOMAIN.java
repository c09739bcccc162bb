/*
 * Holds a policy server's name, address and capabilities and an ordered list of devices, appended
 * by setNextDevice and walked by getFirstDevice and getNextDevice through a shared cursor.
 */
package com.melrolin.dbapi;

import java.util.Vector;

public class TWARE_DOMAIN extends Uvoid
{
    String policyServerName = "";
    String policyServerAddress = "";
    int policyServerCapabilities;
    Vector devices = new Vector();
    transient int deviceCursor;

    public TWARE_DOMAIN() {}

    public TWARE_DEVICE getFirstDevice()
    {
        // Rewinding here restarts iteration; since the cursor is shared, two walks over the same
        // domain interfere.
        deviceCursor = 0;
        return getNextDevice();
    }

    public TWARE_DEVICE getNextDevice()
    {
        // Returns null at the end of the list, including when it is empty.
        if (deviceCursor >= devices.size()) return null;
        return (TWARE_DEVICE)devices.elementAt(deviceCursor++);
    }

    public String getPolicyServerAddress() { return policyServerAddress; }
    public int getPolicyServerCapabilities() { return policyServerCapabilities; }
    public String getPolicyServerName() { return policyServerName; }

    public void setNextDevice(TWARE_DEVICE device)
    {
        devices.addElement(device);
    }

    public void setPolicyServerAddress(String value) { policyServerAddress = value; }
    public void setPolicyServerCapabilities(int value) { policyServerCapabilities = value; }
    public void setPolicyServerName(String value) { policyServerName = value; }
}
