/*
 * Supplies the nine columns of a per-service statistics table over ClientDataModel's row storage.
 * Names come from colNames, and getObjectValueAt types columns 1 to 3 itself while passing every
 * other column to the parent.
 */
package com.melrolin.trafui;

/**
 * Table model of the Profiles tab's Services table: each row is a UListEntry array from UPNatApp,
 * one entry per column, in colNames order. Rows are kept as in ClientDataModel.
 */
public class ServicesDataModel extends ClientDataModel
{
    private final String [] colNames =
    { 
        "Service", "Direction", "Total Sessions", "KB Transferred", "Connect Resp. Time(ms)", 
        "Request Resp. Time(ms)", "Retries", "Server Aborts", "Time" 
    };

    public int getColumnCount()
    {
        return colNames.length;
    }

    public String getColumnName(int col)
    {
        return colNames[col];
    }

    /**
     * Columns 1 to 3 differ from ClientDataModel: 1 is a name, 2 an Integer, 3 a Long.
     */
    public Object getObjectValueAt(int row, int col)
    {
        // Columns 0 and 4 to 8, and rows outside 0 to getRowCount()-1, are left to the parent, so
        // the entry array is only read for an existing row.
        if (col < 1 || col > 3 || row >= getRowCount() || row < 0)
            return super.getObjectValueAt(row, col);

        UListEntry[] entrys = (UListEntry[] )getObject(row);

        // Direction comes back as the entry's name text rather than a number. Total Sessions is
        // read as an int and KB Transferred as a long.
        if (col == 1)    // for Direction column.
            return entrys[col].GetName();
        else if (col == 2)  // for Total Sessions column.
            return new Integer(entrys[col].GetInt());
        else             // for KB Transferred column.
            return new Long(entrys[col].GetLong());
    }
}
