/*
 * Names one enforcement point by its UIId and UIType, plain values with getters and setters.
 */
package com.melrolin.dbapi;

public class ENFORCEMENT_POINT extends Uvoid
{
    int UIId;
    int UIType;

    public ENFORCEMENT_POINT() {}

    public int getUIId() { return UIId; }
    public int getUIType() { return UIType; }
    public void setUIId(int value) { UIId = value; }
    public void setUIType(int value) { UIType = value; }
}
