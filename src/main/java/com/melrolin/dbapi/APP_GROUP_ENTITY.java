/*
 * A named group of application members. numMembers and memList are kept apart: setNumMembers sizes
 * the array, setMemList fills one slot, and getMemList(idx) reads one back or returns null out of
 * range.
 */
package com.melrolin.dbapi;

public class APP_GROUP_ENTITY extends Uvoid
{
    int entityId;
    /**
     * 68 is the code FILEDB.KindOfCode maps to the application-group list.
     */
    int entityType = 68;
    String name = "";
    int numMembers;
    APP_GROUP_MEMBER[] memList;
    int op;
    String szReserved = "";

    public APP_GROUP_ENTITY() {}

    public int getEntityId() { return entityId; }
    public APP_GROUP_MEMBER[] getMemList() { return memList; }

    public APP_GROUP_MEMBER getMemList(int idx)
    {
        if (memList == null || idx < 0 || idx >= memList.length) return null;
        return memList[idx];
    }

    public String getName() { return name; }
    public int getNumMembers() { return numMembers; }
    public String getszReserved() { return szReserved; }
    public void setEntityId(int value) { entityId = value; }
    public void setEntityType(int value) { entityType = value; }

    public void setMemList(APP_GROUP_MEMBER member, int idx)
    {
        // setNumMembers must have sized memList past idx first, otherwise this throws.
        memList[idx] = member;
    }

    public void setName(String value) { name = value; }

    public void setNumMembers(int n)
    {
        numMembers = n;
        // Only grows, keeping existing members: length 3 and n = 5 give a length-5 array with the
        // first 3 copied, while n = 2 leaves length 3, so numMembers may be below memList.length.
        if (memList == null || memList.length < n) {
            APP_GROUP_MEMBER[] list = new APP_GROUP_MEMBER[n];
            if (memList != null) System.arraycopy(memList, 0, list, 0, memList.length);
            memList = list;
        }
    }

    public void setOp(int value) { op = value; }
    public void setszReserved(String value) { szReserved = value; }
}
