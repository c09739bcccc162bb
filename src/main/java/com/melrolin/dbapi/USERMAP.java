/*
 * Wraps the USERID of a user mapping, created with the map so getUserId returns an object from the
 * start.
 */
package com.melrolin.dbapi;

public class USERMAP extends Uvoid
{
    USERID userId = new USERID();

    public USERMAP() {}

    public USERID getUserId() { return userId; }
}
