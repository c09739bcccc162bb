/*
 * Holds a group of URL members in an array that createMemList sizes. It fills every slot with a
 * fresh member and sets numMembers to match.
 */
package com.melrolin.dbapi;

public class URL_GROUP_ENTITY extends Uvoid
{
    int entityID;
    int entityType = 10;
    int numMembers;
    URL_GROUP_MEMBER[] memList;

    public URL_GROUP_ENTITY() {}

    public void createMemList(int n)
    {
        memList = new URL_GROUP_MEMBER[n];
        for (int i = 0; i < n; i++)
            memList[i] = new URL_GROUP_MEMBER();
        numMembers = n;
    }

    public int getEntityID() { return entityID; }
    public URL_GROUP_MEMBER[] getMemList() { return memList; }

    /**
     * Returns null instead of throwing for a negative or too-large index, or before createMemList
     * has run.
     */
    public URL_GROUP_MEMBER getMemList(int idx)
    {
        if (memList == null || idx < 0 || idx >= memList.length) return null;
        return memList[idx];
    }

    public void setEntityID(int value) { entityID = value; }
    public void setEntityType(int value) { entityType = value; }
    /**
     * Changes only the count; the member array keeps its length.
     */
    public void setNumMembers(int value) { numMembers = value; }
}
