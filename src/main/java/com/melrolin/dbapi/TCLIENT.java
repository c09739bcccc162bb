/*
 * Wraps the client-side network entity, created with the object and returned by reference.
 */
package com.melrolin.dbapi;

public class TCLIENT extends Uvoid
{
    NETENTITY clientAddr = new NETENTITY();

    public TCLIENT() {}

    public NETENTITY getClientAddr() { return clientAddr; }
}
