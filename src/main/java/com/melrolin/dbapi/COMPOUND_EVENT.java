/*
 * Joins two group events under one operation code, holding each by reference.
 */
package com.melrolin.dbapi;

public class COMPOUND_EVENT extends Uvoid
{
    int compoundOp;
    int UIType;
    /**
     * Either may be null until set; the getters return them as they were set.
     */
    GROUP_EVENT groupEvent0;
    GROUP_EVENT groupEvent1;

    public COMPOUND_EVENT() {}

    public int getCompoundOp() { return compoundOp; }
    public int getUIType() { return UIType; }
    public GROUP_EVENT getgroupEvent0() { return groupEvent0; }
    public GROUP_EVENT getgroupEvent1() { return groupEvent1; }
    public void setCompoundOp(int value) { compoundOp = value; }
    public void setUIType(int value) { UIType = value; }
    public void setgroupEvent0(GROUP_EVENT value) { groupEvent0 = value; }
    public void setgroupEvent1(GROUP_EVENT value) { groupEvent1 = value; }
}
