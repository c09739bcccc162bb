/*
 * Holds admission settings as plain fields with matching getters and setters, and checks none of
 * the values set.
 */
package com.melrolin.dbapi;

public class ADMITPOLICY extends Uvoid
{
    int maxSessions;
    int minBpsPerSession;
    byte applyUnconditionally;
    int loadThreshold;
    short admitPolicyType;

    /**
     * FILEDB copies and rebuilds records through a no-argument constructor and their declared
     * fields.
     */
    public ADMITPOLICY() {}

    public void setMaxSessions(int value) { maxSessions = value; }
    public void setMinBpsPerSession(int value) { minBpsPerSession = value; }
    public void setApplyUnconditionally(byte value) { applyUnconditionally = value; }
    public void setLoadThreshold(int value) { loadThreshold = value; }
    public void setAdmitPolicyType(short value) { admitPolicyType = value; }
    public int getMaxSessions() { return maxSessions; }
    public int getMinBpsPerSession() { return minBpsPerSession; }
    public byte getApplyUnconditionally() { return applyUnconditionally; }
    public int getLoadThreshold() { return loadThreshold; }
    public short getAdmitPolicyType() { return admitPolicyType; }
}
