/*
 * Wraps the server-side network entity together with a URL fragment and a non-standard port.
 */
package com.melrolin.dbapi;

public class TSERVER extends Uvoid
{
    NETENTITY serverAddr = new NETENTITY();
    String urlFragment = "";
    short nonStdPort;

    public TSERVER() {}

    public NETENTITY getServerAddr() { return serverAddr; }
    public String getUrlFragment() { return urlFragment; }
    public void setUrlFragment(String value) { urlFragment = value; }
    /**
     * The port comes back as the raw short, so values above 32767 read as negative.
     */
    public short getNonStdPort() { return nonStdPort; }
    public void setNonStdPort(short value) { nonStdPort = value; }
}
