/*
 * A policy action: its ids, name, enable flag, duration, an opaque parameter buffer and a list of
 * event ids read back in order through an internal cursor. FILEDB stores, copies and merges it by
 * its declared fields, and ties it to its policy through policyId.
 */
package com.melrolin.dbapi;

import java.util.Vector;

public class ACTION extends Uvoid
{
    int UIId;
    int UIType;
    int policyId;
    int actionId;
    String actionName = "";
    int enable;
    int exceptionDuration;
    byte[] params;
    /**
     * Integer event ids in the order setNextEventId appended them; FILEDB writes them as a count
     * followed by one numbered key per id.
     */
    Vector eventIds = new Vector();
    /**
     * Transient, so FILEDB neither stores nor copies it, and every copy it hands out starts its
     * walk at 0.
     */
    transient int eventCursor;
    int op;
    String szReserved = "";

    public ACTION() {}

    public int getActionId() { return actionId; }
    public String getActionName() { return actionName; }
    public int getEnable() { return enable; }
    public int getExceptionDuration() { return exceptionDuration; }

    public int getFirstEventId()
    {
        eventCursor = 0;
        return getNextEventId();
    }

    public int getNextEventId()
    {
        // 0 marks the end of the list, so callers stop at the first 0 they get.
        if (eventCursor >= eventIds.size()) return 0;
        return ((Integer)eventIds.elementAt(eventCursor++)).intValue();
    }

    public byte[] getParams() { return params; }
    public int getUIId() { return UIId; }
    public int getUIType() { return UIType; }
    public String getszReserved() { return szReserved; }
    public void setActionId(int value) { actionId = value; }
    public void setActionName(String value) { actionName = value; }
    public void setEnable(int value) { enable = value; }
    public void setExceptionDuration(int value) { exceptionDuration = value; }

    public void setNextEventId(int id)
    {
        eventIds.addElement(Integer.valueOf(id));
    }

    public void setOp(int value) { op = value; }

    public void setParams(int len, byte[] buf)
    {
        // Copies the first len bytes into a new array, so later changes to buf do not reach
        // params; len must not exceed buf.length.
        if (buf == null) { params = null; return; }
        params = new byte[len];
        System.arraycopy(buf, 0, params, 0, len);
    }

    public void setPolicyId(int value) { policyId = value; }
    public void setUIId(int value) { UIId = value; }
    public void setUIType(int value) { UIType = value; }
    public void setszReserved(String value) { szReserved = value; }
}
