/*
 * Plain holder for one user's name, numeric id, domain server and short domain code. Each has a
 * getter and setter, with no checks, and both strings start empty.
 */
package com.melrolin.dbapi;

public class USERINFO extends Uvoid
{
    String userName = "";
    int userId;
    String domainServer = "";
    short domain;

    public USERINFO() {}

    public String getUserName() { return userName; }
    public void setUserName(String value) { userName = value; }
    public int getUserId() { return userId; }
    public void setUserId(int value) { userId = value; }
    public String getDomainServer() { return domainServer; }
    public void setDomainServer(String value) { domainServer = value; }
    public short getDomain() { return domain; }
    public void setDomain(short value) { domain = value; }
}
