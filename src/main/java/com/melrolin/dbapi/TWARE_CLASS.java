/*
 * Describes a class record: ids and names, state and flow direction, the application entity it
 * refers to, protocol with a start and stop port, custom file extensions, up to 64 file entity
 * ids, TOS settings, and owned server and client descriptions. Most members are plain accessors;
 * the port getters and the fixed id array carry the rules.
 */
package com.melrolin.dbapi;

public class TWARE_CLASS extends Uvoid
{
    int UIId;
    int UIType;
    int UIclassID;
    String classID = "";
    String className = "";
    short state;
    int flowDirection;
    int appEntityID;
    short appEntityType;
    short isCustom;
    short protocol;
    /**
     * Slot 0 is the start port and slot 1 the stop port, stored as signed shorts.
     */
    short[] ports = new short[2];
    String customFileExts = "";
    /**
     * Fixed at 64 slots; setFileEntitiesID writes one slot and does not change numEntityID, which
     * callers keep in step themselves. An index outside 0 to 63 throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] fileEntitiesID = new int[64];
    int numEntityID;
    int grpHandle;
    int classifyOnTOS;
    int TOSByte;
    TSERVER server = new TSERVER();
    TCLIENT client = new TCLIENT();
    int op;
    String szReserved = "";

    public TWARE_CLASS() {}

    public int getAppEntityID() { return appEntityID; }
    /**
     * Short fields such as appEntityType, isCustom and protocol widen with the sign kept, so a
     * short of -1 returns -1.
     */
    public int getAppEntityType() { return appEntityType; }
    public String getClassID() { return classID; }
    public String getClassName() { return className; }
    public int getClassifyOnTOS() { return classifyOnTOS; }
    public TCLIENT getClient() { return client; }
    public String getCustomFileExts() { return customFileExts; }
    /**
     * Returns the live array, so writes through it change this object.
     */
    public int[] getFileEntitiesID() { return fileEntitiesID; }
    public int getFlowDirection() { return flowDirection; }
    public int getGrpHandle() { return grpHandle; }
    public int getIsCustom() { return isCustom; }
    public int getNumEntityID() { return numEntityID; }
    public short[] getPorts() { return ports; }
    public int getProtocol() { return protocol; }
    public TSERVER getServer() { return server; }
    /**
     * Masking makes the port unsigned: a stored short of -1 gives 65535, while getPorts still
     * shows -1.
     */
    public int getStartPort() { return ports[0] & 0xFFFF; }
    public short getState() { return state; }
    public int getStopPort() { return ports[1] & 0xFFFF; }
    public int getTOSByte() { return TOSByte; }
    public int getUIId() { return UIId; }
    public int getUIclassID() { return UIclassID; }
    public String getszReserved() { return szReserved; }
    public void setAppEntityID(int value) { appEntityID = value; }
    public void setAppEntityType(short value) { appEntityType = value; }
    public void setClassID(String value) { classID = value; }
    public void setClassName(String value) { className = value; }
    public void setClassifyOnTOS(int value) { classifyOnTOS = value; }
    public void setCustomFileExts(String value) { customFileExts = value; }
    public void setFileEntitiesID(int id, int idx) { fileEntitiesID[idx] = id; }
    public void setFlowDirection(int value) { flowDirection = value; }
    public void setGrpHandle(int value) { grpHandle = value; }
    public void setIsCustom(short value) { isCustom = value; }
    public void setNumEntityID(int value) { numEntityID = value; }
    public void setOp(int value) { op = value; }
    public void setProtocol(short value) { protocol = value; }
    public void setStartPort(short port) { ports[0] = port; }
    public void setState(short value) { state = value; }
    public void setStopPort(short port) { ports[1] = port; }
    public void setTOSByte(int value) { TOSByte = value; }
    public void setUIId(int value) { UIId = value; }
    public void setUIType(int value) { UIType = value; }
    public void setUIclassID(int value) { UIclassID = value; }
    public void setszReserved(String value) { szReserved = value; }
}
