/*
 * Holds an operation code and an ordered list of event ids, read back by a cursor that
 * getFirstEventId rewinds and getNextEventId advances.
 */
package com.melrolin.dbapi;

import java.util.Vector;

public class GROUP_EVENT extends Uvoid
{
    int op;
    Vector eventIds = new Vector();
    transient int eventCursor;

    public GROUP_EVENT() {}

    public int getFirstEventId()
    {
        eventCursor = 0;
        return getNextEventId();
    }

    public int getNextEventId()
    {
        // Returns 0 once the list is exhausted, so 0 doubles as the end marker.
        if (eventCursor >= eventIds.size()) return 0;
        return ((Integer)eventIds.elementAt(eventCursor++)).intValue();
    }

    public int getOp() { return op; }

    public void setNextEventId(int id)
    {
        eventIds.addElement(Integer.valueOf(id));
    }

    public void setOp(int value) { op = value; }
}
