/*
 * Shared integer codes and display strings for the profile code: directions, placements, list
 * entry kinds, labels for catch-all entries, a column size limit and result codes. Classes use
 * them by implementing the interface or by qualified name.
 */
package com.melrolin.trafui;

/**
 * Constants shared by the profile code, such as profile directions
 */
public interface ProfileConstants
{
    public static final int DIR_INBOUND = 0;
    public static final int DIR_OUTBOUND = 1;
    public static final int DIR_NONE = 2;

    public static final int PLACEMENT_NORMAL = 0;
    public static final int PLACEMENT_TOP = 1;
    public static final int PLACEMENT_BOTTOM = 2;
    public static final int LIST_ENTRY_NONE = 0;
    public static final int LIST_ENTRY_STRING = 1;
    public static final int LIST_ENTRY_INT = 2;
    public static final int LIST_ENTRY_DOUBLE = 3;
    public static final int LIST_ENTRY_LONG = 4;
    public static final int LIST_ENTRY_OBJ = 5;
    public static final String m_InDirStr = "In";
    public static final String m_OutDirStr = "Out";
    public static final String m_NotDefStr = "Undefined";
    public static final String m_OtherStr = "Others";
    public static final String m_UnknownService = "Other Services";
    public static final String ALL_SERVICES = "All Services";
    public static final String ALL_SERVERS = "All Servers";
    public static final String ALL_CLIENTS = "All Clients";
    public static final String ALL_USERS = "All Users";
    /**
     * Same values as DIR_INBOUND and DIR_OUTBOUND, but with no counterpart for DIR_NONE.
     */
    public static final int INBOUND = 0;
    public static final int OUTBOUND = 1;
    public static final int MAX_COL_SIZE = 50;
    /**
     * Zero is neither result code, so a value left at its default reads as neither failure nor
     * success.
     */
    public static final int FAILURE = 1;
    public static final int SUCCESS = 2;
}
