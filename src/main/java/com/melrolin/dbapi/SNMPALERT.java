/*
 * Holds one byte, the alert level for SNMP alerts, 0 until set.
 */
package com.melrolin.dbapi;

public class SNMPALERT extends Uvoid
{
    byte alertLevel;

    public SNMPALERT() {}

    public byte getAlertLevel() { return alertLevel; }
    public void setAlertLevel(byte value) { alertLevel = value; }
}
