/*
 * Scans an IPv4 address range one host at a time, handing each address to DiscoverOne and
 * collecting the TWARE_DEVICE objects it reports as found.
 */
package com.melrolin.dbapi;

import java.util.Vector;

/**
 * Auto discovery of the devices in an address range, one DiscoverOne per address.
 */
public class dmMelrolin
{
    public dmMelrolin() {}

    /**
     * Polls every address from startIp to stopIp inclusive with SNMP and returns the devices found.
     * A host that does not answer, answers with an error or is not a known device is skipped.
     * The result is never null; an empty range or no device gives an empty array.
     */
    public TWARE_DEVICE[] GetDeviceInfo(String startIp, String stopIp, String community)
    {
        Vector devices = new Vector();
        long start = UTILS.ConvertIPAddrToLong(startIp) & 0xFFFFFFFFL;
        long stop = UTILS.ConvertIPAddrToLong(stopIp) & 0xFFFFFFFFL;

        // A start above the stop runs no iterations. Hosts are probed one after another, so the
        // scan time grows with the size of the range.
        for (long ip = start; ip <= stop; ip++)
        {
            // Rebuilds dotted text from the unsigned value, high byte first.
            String host = ((ip >> 24) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 8) & 0xff) + "." + (ip & 0xff);
            try {
                DiscoverOne d = new DiscoverOne(host, community);
                TWARE_DEVICE twd = new TWARE_DEVICE();
                if (d.DiscoverDevice(twd))
                    devices.addElement(twd);
            } catch (Exception e) {
                System.out.println("No device at " + host + ": " + e);
            }
        }
        TWARE_DEVICE device[] = new TWARE_DEVICE[devices.size()];
        devices.copyInto(device);
        return device;
    }
}
