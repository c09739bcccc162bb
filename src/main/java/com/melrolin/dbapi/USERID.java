/*
 * Holds a user name, which stays empty until code in this package sets the field.
 */
package com.melrolin.dbapi;

public class USERID extends Uvoid
{
    String userName = "";

    public USERID() {}

    public String getUserName() { return userName; }
}
