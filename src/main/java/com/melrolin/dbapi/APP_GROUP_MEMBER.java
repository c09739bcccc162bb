/*
 * One member of an application group: an application id, a type, a custom flag, a protocol and two
 * ports masked to 16 bits.
 */
package com.melrolin.dbapi;

public class APP_GROUP_MEMBER extends Uvoid
{
    int appId;
    short UIType;
    byte isCustom;
    int[] ports = new int[2];
    /**
     * For a member of UIType 43 still at protocol 0, FILEDB.Trf_SetNextAppGrpEntity copies the
     * protocol from the stored custom service with the same two ports.
     */
    short protocol;

    public APP_GROUP_MEMBER() {}

    public int getAppId() { return appId; }
    public int getPort(int idx) { return ports[idx]; }
    public int getProtocol() { return protocol; }
    public int getUIType() { return UIType; }
    public void setAppId(int value) { appId = value; }
    public void setIsCustom(byte value) { isCustom = value; }
    public void setPort(short port, int idx) { ports[idx] = port & 0xFFFF; }
    public void setUIType(short value) { UIType = value; }
}
