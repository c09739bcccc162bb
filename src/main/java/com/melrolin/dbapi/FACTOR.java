/*
 * A factor record, filled by FILEDB from the [Factor.n] sections of twfactor.cfg.
 */
package com.melrolin.dbapi;

public class FACTOR extends Uvoid
{
    int factorId;
    String factorName = "";
    /**
     * A new FACTOR starts with these values; FILEDB replaces all of them with the file's.
     */
    int classId = -1;
    int defPollingInterval = 60;
    int defTriggerCount = 2;

    public FACTOR() {}

    public int getClassId() { return classId; }
    public int getDefPollingInterval() { return defPollingInterval; }
    public int getDefTriggerCount() { return defTriggerCount; }
    public int getFactorId() { return factorId; }
    public String getFactorName() { return factorName; }
}
