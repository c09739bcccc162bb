/*
 * A named user group with a type code; toString returns the name, so printing a group shows its
 * name.
 */
package com.melrolin.dbapi;

public class USERGRP extends Uvoid
{
    String name = "";
    int type;

    public USERGRP() {}

    USERGRP(String name, int type)
    {
        this.name = name;
        this.type = type;
    }

    public String toString() { return name; }

    public String getName() { return name; }
    public int getType() { return type; }
}
