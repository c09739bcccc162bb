package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.SnmpDevice;

/** Auto Discovery's data side: dmMelrolin and DiscoverOne against device stand-ins on UDP 161. */
public class DiscoverTest
{
    static final String CISCO_DESCR = "Cisco Internetwork Operating System Software, IOS (tm) 7200 Software (C7200-J-M), Version 12.0(7)";

    static SnmpDevice device(String ip, String oid, String descr) throws Exception
    {
        SnmpDevice d = new SnmpDevice(ip, oid, descr, "public");
        d.start();
        return d;
    }

    /** Walks .41 to .43: a Cisco and a 3Com device are found with their interfaces, the silent .43 is skipped. */
    @Test public void findsDevicesInRangeAndSkipsSilentHost() throws Exception
    {
        SnmpDevice c = device("127.0.0.41", "1.3.6.1.4.1.9.1.108", CISCO_DESCR);
        SnmpDevice t = device("127.0.0.42", "1.3.6.1.4.1.43.10.27.4.1.2.2", "3Com SuperStack II Switch 3300, SW Version 2.0");
        try {
            TWARE_DEVICE[] d = new dmMelrolin().GetDeviceInfo("127.0.0.41", "127.0.0.43", "public");
            assertEquals(2, d.length);
            assertEquals(1, d[0].getVendor());
            assertEquals("IOS (tm) 7200 Software (C7200-J-M)", d[0].getModelNumber());
            assertEquals(0x10 | 8 | 0x20 | 4, d[0].getQOSCapabilities());
            assertEquals(UTILS.ConvertIPAddrToLong("127.0.0.41"), d[0].getPrimaryIPAddr());
            TWARE_INTERFACE i = d[0].getFirstInterface();
            assertEquals(UTILS.ConvertIPAddrToLong("127.0.0.41"), i.getAddressList()[0]);
            assertEquals(UTILS.ConvertIPAddrToLong("255.0.0.0"), i.getMaskList()[0]);
            assertEquals(-1, i.getInterfaceMedia()); // loopback
            assertEquals(4, d[1].getVendor());
            assertEquals("3Com SuperStack II Switch 3300", d[1].getModelNumber());
        } finally {
            c.close();
            t.close();
        }
    }

    /** A sysObjectID under no known vendor prefix is not a device. */
    @Test public void unknownVendorIsNotKept() throws Exception
    {
        SnmpDevice u = device("127.0.0.44", "1.3.6.1.4.1.8072.3.2.10", "Linux host");
        try {
            assertEquals(0, new dmMelrolin().GetDeviceInfo("127.0.0.44", "127.0.0.44", "public").length);
        } finally {
            u.close();
        }
    }

    /** A wrong community gets no answer, so DiscoverDevice fails with a timeout and nothing is found. */
    @Test public void wrongCommunityFindsNothing() throws Exception
    {
        SnmpDevice c = device("127.0.0.45", "1.3.6.1.4.1.9.1.108", CISCO_DESCR);
        try {
            assertEquals(0, new dmMelrolin().GetDeviceInfo("127.0.0.45", "127.0.0.45", "private").length);
        } finally {
            c.close();
        }
    }
}
