/*
 * Starts a simulated SNMP agent on a loopback address for each case and queries it with
 * dmMelrolin.GetDeviceInfo over a one-address range. Both cases expect an empty result: one
 * because the agent's sysObjectID matches no vendor prefix, the other because the query's
 * community string differs from the agent's. Each agent is closed in a finally block so its port
 * is free for later tests.
 */
package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.SnmpDevice;

/** Auto Discovery's data side: dmMelrolin and DiscoverOne against device stand-ins on UDP 161. */
public class DiscoverTest
{
    static final String CISCO_DESCR = "Cisco Internetwork Operating System Software, IOS (tm) 7200 Software (C7200-J-M), Version 12.0(7)";

    /**
     * Gives the agent read community "public" and starts it before returning, so the query finds
     * it listening; the caller must close it.
     */
    static SnmpDevice device(String ip, String oid, String descr) throws Exception
    {
        SnmpDevice d = new SnmpDevice(ip, oid, descr, "public");
        d.start();
        return d;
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
