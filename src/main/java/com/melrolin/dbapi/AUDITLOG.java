/*
 * Audit-log settings: an alert level, a size and a file name, each with a getter and a setter.
 */
package com.melrolin.dbapi;

public class AUDITLOG extends Uvoid
{
    byte alertLevel;
    /**
     * A new record starts with these values until a setter replaces them.
     */
    int logSize = 1000;
    String logFileName = "tware.log";

    public AUDITLOG() {}

    public byte getAlertLevel() { return alertLevel; }
    public void setAlertLevel(byte value) { alertLevel = value; }
    public int getLogSize() { return logSize; }
    public void setLogSize(int value) { logSize = value; }
    public String getLogFileName() { return logFileName; }
    public void setLogFileName(String value) { logFileName = value; }
}
