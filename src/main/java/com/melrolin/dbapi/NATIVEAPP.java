/*
 * Describes a native application entry: id, name, icon text, an editable flag that starts at 1,
 * and current and default start and stop ports.
 */
package com.melrolin.dbapi;

public class NATIVEAPP extends Uvoid
{
    int appID;
    String name = "";
    String icon = "null";
    int isEditable = 1;
    int startPort;
    int stopPort;
    int defaultStartPort;
    int defaultStopPort;

    public NATIVEAPP() {}

    public int getAppID() { return appID; }
    public int getDefaultStartPort() { return defaultStartPort; }
    public int getDefaultStopPort() { return defaultStopPort; }
    public String getIcon() { return icon; }
    public int getIsEditable() { return isEditable; }
    public String getName() { return name; }
    public int getStartPort() { return startPort; }
    public int getStopPort() { return stopPort; }
    public void setAppID(int value) { appID = value; }
    public void setName(String value) { name = value; }
    /**
     * Masking with 0xFFFF stores the short as unsigned, so a port above 32767 passed as a negative
     * short reads back correctly; (short)-1 becomes 65535.
     */
    public void setStartPort(short port) { startPort = port & 0xFFFF; }
    public void setStopPort(short port) { stopPort = port & 0xFFFF; }
}
