/*
 * An event class id and name, filled by FILEDB from the [EventClass.n] sections of twfactor.cfg.
 */
package com.melrolin.dbapi;

public class EVENT_CLASS extends Uvoid
{
    int classID;
    String className = "";

    public EVENT_CLASS() {}

    public int getClassID() { return classID; }
    public String getClassName() { return className; }
}
