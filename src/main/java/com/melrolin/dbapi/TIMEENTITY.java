/*
 * Describes a named time entity with valid dates and days plus a begin and an end time for each of
 * seven days, kept in two short arrays.
 */
package com.melrolin.dbapi;

public class TIMEENTITY extends Uvoid
{
    int timeID;
    String name = "";
    int validDates;
    short validDays;
    /**
     * Both arrays hold seven slots, so day must be 0 to 6 in every getter and setter; any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    short[] beginTime = new short[7];
    short[] endTime = new short[7];
    int op;
    String szReserved = "";

    public TIMEENTITY() {}

    /**
     * The stored short widens to int with its sign kept.
     */
    public int getBeginTime(int day) { return beginTime[day]; }
    public int getEndTime(int day) { return endTime[day]; }
    public String getName() { return name; }
    public int getTimeID() { return timeID; }
    public int getValidDates() { return validDates; }
    public int getValidDays() { return validDays; }
    public String getszReserved() { return szReserved; }
    public void setBeginTime(short minute, int day) { beginTime[day] = minute; }
    public void setEndTime(short minute, int day) { endTime[day] = minute; }
    public void setName(String value) { name = value; }
    public void setOp(int value) { op = value; }
    public void setTimeID(int value) { timeID = value; }
    public void setValidDates(int value) { validDates = value; }
    public void setValidDays(short value) { validDays = value; }
    public void setszReserved(String value) { szReserved = value; }
}
