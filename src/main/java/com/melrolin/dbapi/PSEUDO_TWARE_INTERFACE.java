/*
 * Wraps a single interface number so it can be listed in an interface group's pseudo-interface
 * list.
 */
package com.melrolin.dbapi;

public class PSEUDO_TWARE_INTERFACE extends Uvoid
{
    int interfaceNumber;

    public PSEUDO_TWARE_INTERFACE() {}

    public int getInterfaceNumber() { return interfaceNumber; }
    public void setInterfaceNumber(int value) { interfaceNumber = value; }
}
