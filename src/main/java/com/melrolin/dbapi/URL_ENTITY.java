/*
 * Holds one URL entity whose type and URL can be set, with the URL starting empty rather than
 * null.
 */
package com.melrolin.dbapi;

public class URL_ENTITY extends Uvoid
{
    int entityID;
    int entityType;
    String url = "";

    public URL_ENTITY() {}

    public void setEntityType(int value) { entityType = value; }
    public void setUrl(String value) { url = value; }
}
