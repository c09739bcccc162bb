/*
 * Describes a policy event: an id, a name, a type code, an operation code, a reserved string, and
 * optional simple and compound event parts attached by reference.
 */
package com.melrolin.dbapi;

public class POLICY_EVENT extends Uvoid
{
    int eventId;
    String eventName = "";
    int eventType;
    /**
     * Neither part is created by the constructor, so getSimpleEvent and getCompoundEvent return
     * null until set, and nothing here ties either one to eventType.
     */
    SIMPLE_EVENT simpleEvent;
    COMPOUND_EVENT compoundEvent;
    int op;
    String szReserved = "";

    public POLICY_EVENT() {}

    public COMPOUND_EVENT getCompoundEvent() { return compoundEvent; }
    public int getEventId() { return eventId; }
    public String getEventName() { return eventName; }
    public int getEventType() { return eventType; }
    public SIMPLE_EVENT getSimpleEvent() { return simpleEvent; }
    public String getszReserved() { return szReserved; }
    public void setCompoundEvent(COMPOUND_EVENT value) { compoundEvent = value; }
    public void setEventId(int value) { eventId = value; }
    public void setEventName(String value) { eventName = value; }
    public void setEventType(int value) { eventType = value; }
    public void setOp(int value) { op = value; }
    public void setSimpleEvent(SIMPLE_EVENT value) { simpleEvent = value; }
    public void setszReserved(String value) { szReserved = value; }
}
