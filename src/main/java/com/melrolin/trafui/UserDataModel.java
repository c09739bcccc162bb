/*
 * Table model that holds each row as a UListEntry array with one entry per column, with the newest
 * rows inserted at the top. getValueAt returns each cell's name text, while getObjectValueAt turns
 * cells into Integer, Long or Double by column index. It also stores a previous selection string,
 * a previous index and a sort flag for callers to save and read back.
 */
package com.melrolin.trafui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class UserDataModel extends AbstractTableModel {
    private Vector listOfObjects = new Vector();
    private String prevSel;
    private int prevIndex;
    private boolean bSortInitiated = false;

    public int getPrevIndex() {
        return prevIndex;
    }
    public void setPrevIndex(int index) {
        prevIndex = index;
    }

    public String getPrevSel() {
        return prevSel;
    }
    public void setPrevSel(String prevSelObj) {
        prevSel = prevSelObj;
    }

    public boolean isSortInitiated() {
        return bSortInitiated;
    }
    public void setIsSortInitiated(boolean flg) {
        bSortInitiated = flg;
    }

    //Column name array
    private final String[] colNames = {
                                    "User",
                                    "Total Sessions",
                                    "KB Transferred",
                                    "Round-Trip Time(ms)",
                                    "Connect Resp. Time(ms)",
                                    "Retries",
                                    "Server Aborts",
                                    "Access Speed",
                                    "Packet Retransmits",
                                    "Time"
                                  };
    public int getColumnCount() {
        return colNames.length;
    }

    public int getRowCount() {
        return listOfObjects.size();
    }

    public String getColumnName(int col) {
        return colNames[col];
    }

    public void addObject(UListEntry[] obj) {
        // New rows go to index 0, so the newest row is shown first and the insert event names row
        // 0.
        listOfObjects.insertElementAt(obj, 0);
        fireTableRowsInserted(0, 0);
    }

    public void updateTable() {
        fireTableDataChanged();
    }

    //Delete an object at specified row.
    public void deleteObject(int row) {
        listOfObjects.removeElementAt(row);
        fireTableRowsDeleted(row, row);
    }

    //Delete all objects.
    public void deleteAllObjects() {
        int table_size = listOfObjects.size();
        // Deletes from the last row down, so each removal index stays valid and one delete event
        // fires per row.
        for (int i = table_size; i > 0; i--) {
            deleteObject(i - 1);
        }
    }

    //Get the object at a specified index.
    public Object getObject(int index) {
        UListEntry[] obj = (UListEntry[])listOfObjects.elementAt(index);
        return obj;
    }

    public Class getColumnClass(int column) {
        // Requires at least one row: the class comes from row 0's value, which is null when the
        // table is empty.
        Object obj = getValueAt(0, column);
        return obj.getClass();
    }

    //Get the value in a particular row, column
    public Object getObjectValueAt(int row, int col) {
        int listSize = listOfObjects.size();
        // Rows out of range give null instead of throwing.
        if (row >= listSize || row < 0)
            return null;
        Object retObj = null;
        UListEntry[] object = (UListEntry[])listOfObjects.elementAt(row);
        // Column 0 is the name; columns 1 and 7 are ints, 2 to 4 are longs, and 5, 6, 8 and 9 are
        // doubles. Any other column falls back to the name.
        if (col == 0) {
            retObj = object[col].GetName();
        }
        else {
            if (col == 1 || col == 7) {
                retObj = new Integer(object[col].GetInt());
            }
            else if (col == 2 || col == 3 || col == 4) {
                retObj = new Long(object[col].GetLong());
            }
            else if (col == 5 || col == 6 || col == 8 || col == 9) {
                retObj = new Double(object[col].GetDouble());
            }
            else
                retObj = object[col].GetName();
        }
        return retObj;
    }

    //Get the value in a particular row, column
    public Object getValueAt(int row, int col) {
        Object retObj =null;
        int listSize = listOfObjects.size();
        if ( row >= listSize || row < 0 )
            return retObj;
        UListEntry[] object = (UListEntry[])listOfObjects.elementAt(row);
        // Every column is returned as the entry's name text, unlike getObjectValueAt.
        retObj = object[col].GetName();
        return retObj;
    }
}
