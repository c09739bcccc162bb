/*
 * Traffic counters with getters only; FILEDB.Trf_OpenNativeStats fills the fields directly from
 * the monitor agent's reply.
 */
package com.melrolin.dbapi;

public class COUNTERDATA extends Uvoid
{
    long bytes;
    long outBytes;
    long pkts;
    int sessionsOpen;
    /**
     * Taken from the reply's int64 time field, in milliseconds.
     */
    long timeStamp;

    public COUNTERDATA() {}

    public long getBytes() { return bytes; }
    public long getOutBytes() { return outBytes; }
    public long getPkts() { return pkts; }
    public int getSessionsOpen() { return sessionsOpen; }
    public long getTimeStamp() { return timeStamp; }
}
