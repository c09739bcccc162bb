/*
 * Describes a network entity by id, name, types, an IP range and mask held as text, a state, an
 * operation code, user information and a group member of the general Uvoid type, all set and read
 * through plain accessors.
 */
package com.melrolin.dbapi;

public class NETENTITY extends Uvoid
{
    int entityID;
    String entityName = "";
    int entityType;
    int UIType;
    /**
     * The range bounds and the mask are kept as strings exactly as given; nothing here parses them
     * or checks that the low bound is below the high one.
     */
    String lowIpAddr = "";
    String highIpAddr = "";
    String mask = "";
    int state;
    int op;
    String szReserved = "";
    byte usrGrpFlag;
    /**
     * Created with the entity and without a setter here, so callers fill it in place through
     * getUsrInfo.
     */
    USERINFO usrInfo = new USERINFO();
    /**
     * Stays null until setGroupMember is called.
     */
    Uvoid groupMember;

    public NETENTITY() {}

    public int getEntityID() { return entityID; }
    public String getEntityName() { return entityName; }
    public int getEntityType() { return entityType; }
    public Uvoid getGroupMember() { return groupMember; }
    public String getHighIpAddr() { return highIpAddr; }
    public String getLowIpAddr() { return lowIpAddr; }
    public String getMask() { return mask; }
    public int getState() { return state; }
    public int getUIType() { return UIType; }
    public byte getUsrGrpFlag() { return usrGrpFlag; }
    public USERINFO getUsrInfo() { return usrInfo; }
    public String getszReserved() { return szReserved; }
    public void setEntityID(int value) { entityID = value; }
    public void setEntityName(String value) { entityName = value; }
    public void setEntityType(int value) { entityType = value; }
    public void setHighIpAddr(String value) { highIpAddr = value; }
    public void setLowIpAddr(String value) { lowIpAddr = value; }
    public void setMask(String value) { mask = value; }
    public void setOp(int value) { op = value; }
    public void setState(int value) { state = value; }
    public void setUIType(int value) { UIType = value; }
    public void setUsrGrpFlag(byte value) { usrGrpFlag = value; }
    public void setszReserved(String value) { szReserved = value; }
    public void setGroupMember(Uvoid value) { groupMember = value; }
}
