/*
 * E-mail alert settings: an alert level, an interval, a mail server and an address, each read and
 * written through a getter and a setter with no checks.
 */
package com.melrolin.dbapi;

public class EMAILALERT extends Uvoid
{
    byte alertLevel;
    int emailInterval;
    /**
     * Empty rather than null on a new record.
     */
    String smtpServer = "";
    String emailAddress = "";

    public EMAILALERT() {}

    public byte getAlertLevel() { return alertLevel; }
    public void setAlertLevel(byte value) { alertLevel = value; }
    public int getEmailInterval() { return emailInterval; }
    public void setEmailInterval(int value) { emailInterval = value; }
    public String getSmtpServer() { return smtpServer; }
    public void setSmtpServer(String value) { smtpServer = value; }
    public String getEmailAddress() { return emailAddress; }
    public void setEmailAddress(String value) { emailAddress = value; }
}
