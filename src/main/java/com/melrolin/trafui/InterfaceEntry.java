/*
 * Holds one address string and one mask string for a table row; both default to empty strings, and
 * the two-argument constructor stores whatever it is given, including null.
 */
package com.melrolin.trafui;

public class InterfaceEntry
{
    String m_address       = "";
    String m_mask          = "";

    public InterfaceEntry()
    {
    }

    public InterfaceEntry(String addr, String mask)
    {
        m_address               = addr;
        m_mask                  = mask;
    }

    String getAddress()
    {
        return m_address;
    }

    String getMask()
    {
        return m_mask;
    }

    void setAddress(String addr)
    {
        m_address = addr;
    }

    void setMask(String mask)
    {
        m_mask = mask;
    }
}
