/*
 * Supplies the eleven columns of a per-server statistics table on top of ClientDataModel's row
 * storage. Column names come from colNames, and getObjectValueAt builds typed values for columns 8
 * to 10 itself while passing every other column to the parent.
 */
package com.melrolin.trafui;

/**
 * Table model of the Profiles tab's Server table: each row is a UListEntry array from UPServer,
 * one entry per column, in colNames order. Rows are kept as in ClientDataModel.
 */
public class ServerDataModel extends ClientDataModel
{
    private final String [] colNames =
    { 
        "Server", "Total Sessions", "In KBytes", "Out KBytes", "Round-Trip Time(ms)", 
        "Connect Resp. Time(ms)", "Retries", "Server Aborts", "Access Speed",
        "Packet Retransmits", "Time" 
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
     * Columns 0 to 7 are typed as in ClientDataModel; 8 is an Integer, 9 and 10 a Double.
     */
    public Object getObjectValueAt(int row, int col)
    {
        // Rows outside 0 to getRowCount()-1 also go to the parent, so the entry array below is
        // only fetched for an existing row.
        if (col < 8 || row >= getRowCount() || row < 0)
            return super.getObjectValueAt(row, col);

        UListEntry[] entrys = (UListEntry[] )getObject(row);

        if (col == 8)    // for Access Speed column.
            return new Integer(entrys[col].GetInt());
        else             // for Packet Retransmits, Time columns.
            return new Double(entrys[col].GetDouble());
    }
}
