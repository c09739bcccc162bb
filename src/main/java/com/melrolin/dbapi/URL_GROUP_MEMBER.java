/*
 * One member of a URL group, an address and a URL, both starting as empty strings. Its entityID
 * can be set but not read here.
 */
package com.melrolin.dbapi;

public class URL_GROUP_MEMBER extends Uvoid
{
    int entityID;
    String ipAddr = "";
    String url = "";

    public URL_GROUP_MEMBER() {}

    public String getIpAddr() { return ipAddr; }
    public String getUrl() { return url; }
    public void setEntityID(int value) { entityID = value; }
    public void setIpAddr(String value) { ipAddr = value; }
    public void setUrl(String value) { url = value; }
}
