/*
 * Describes a simple event condition as plain ints: factor and class ids, a bound mask with upper
 * and lower bounds, a trigger count, a polling interval and a UI type, all 0 until set.
 */
package com.melrolin.dbapi;

public class SIMPLE_EVENT extends Uvoid
{
    int factorId;
    int classId;
    /**
     * Values are stored as given; nothing here checks the mask or that lowerBound is below
     * upperBound.
     */
    int boundMask;
    int upperBound;
    int lowerBound;
    int triggerCount;
    int pollingInterval;
    int UIType;

    public SIMPLE_EVENT() {}

    public int getBoundMask() { return boundMask; }
    public int getClassId() { return classId; }
    public int getFactorId() { return factorId; }
    public int getLowerBound() { return lowerBound; }
    public int getPollingInterval() { return pollingInterval; }
    public int getTriggerCount() { return triggerCount; }
    public int getUIType() { return UIType; }
    public int getUpperBound() { return upperBound; }
    public void setBoundMask(int value) { boundMask = value; }
    public void setClassId(int value) { classId = value; }
    public void setFactorId(int value) { factorId = value; }
    public void setLowerBound(int value) { lowerBound = value; }
    public void setPollingInterval(int value) { pollingInterval = value; }
    public void setTriggerCount(int value) { triggerCount = value; }
    public void setUIType(int value) { UIType = value; }
    public void setUpperBound(int value) { upperBound = value; }
}
