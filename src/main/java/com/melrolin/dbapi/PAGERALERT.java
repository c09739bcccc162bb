/*
 * Holds pager alert settings: an alert level, an interval, and the number, code and port used for
 * audit paging.
 */
package com.melrolin.dbapi;

public class PAGERALERT extends Uvoid
{
    byte alertLevel;
    int pagerInterval;
    String nipAuditPagerNumber = "";
    /**
     * The code and port start with fixed defaults that apply until their setters replace them; the
     * pager number starts empty.
     */
    String nipAuditPagerCode = "9999999";
    String pagerPort = "COM1";

    public PAGERALERT() {}

    public byte getAlertLevel() { return alertLevel; }
    public void setAlertLevel(byte value) { alertLevel = value; }
    public int getPagerInterval() { return pagerInterval; }
    public void setPagerInterval(int value) { pagerInterval = value; }
    public String getNipAuditPagerNumber() { return nipAuditPagerNumber; }
    public void setNipAuditPagerNumber(String value) { nipAuditPagerNumber = value; }
    public String getNipAuditPagerCode() { return nipAuditPagerCode; }
    public void setNipAuditPagerCode(String value) { nipAuditPagerCode = value; }
    public String getPagerPort() { return pagerPort; }
    public void setPagerPort(String value) { pagerPort = value; }
}
