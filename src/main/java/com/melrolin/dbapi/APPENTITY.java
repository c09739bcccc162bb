/*
 * A service record of an id, a name, a protocol and two ports, which FILEDB keeps as its
 * custom-service list and consults to fill in the protocol of application-group members.
 */
package com.melrolin.dbapi;

public class APPENTITY extends Uvoid
{
    int id;
    String name = "";
    int entityType;
    int UIType;
    short protocol;
    int grpHandle;
    /**
     * Indexes 0 and 1 only; any other index throws ArrayIndexOutOfBoundsException.
     */
    int[] ports = new int[2];
    int op;
    String szReserved = "";

    public APPENTITY() {}

    public int getEntityType() { return entityType; }
    public int getGrpHandle() { return grpHandle; }
    public int getId() { return id; }
    public String getName() { return name; }
    public int getPort(int idx) { return ports[idx]; }
    public int getProtocol() { return protocol; }
    public int getUIType() { return UIType; }
    public String getszReserved() { return szReserved; }
    public void setEntityType(int value) { entityType = value; }
    public void setGrpHandle(int value) { grpHandle = value; }
    public void setId(int value) { id = value; }
    public void setName(String value) { name = value; }
    public void setOp(int value) { op = value; }
    /**
     * Keeps the low 16 bits, so a stored port is never negative: short -1 becomes 65535 and int
     * 70000 becomes 4464.
     */
    public void setPort(int port, int idx) { ports[idx] = port & 0xFFFF; }
    public void setPort(short port, int idx) { ports[idx] = port & 0xFFFF; }
    public void setProtocol(short value) { protocol = value; }
    public void setUIType(int value) { UIType = value; }
    public void setszReserved(String value) { szReserved = value; }
}
