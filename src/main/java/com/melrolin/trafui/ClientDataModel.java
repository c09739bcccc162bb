/*
 * Table model whose rows are UListEntry arrays, one entry per column, stored newest first in a
 * Vector. getValueAt shows each entry's name, while getObjectValueAt returns typed values chosen
 * by column index. It also holds a previous selection, previous index and sort flag that it only
 * stores for callers.
 */
package com.melrolin.trafui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ClientDataModel extends AbstractTableModel
{
    /**
     * Each element is a UListEntry[] indexed by column, so every array needs at least as many
     * entries as the highest column read.
     */
    private Vector listOfObjects = new Vector();
    private String prevSel;
    private int prevIndex;
    private boolean bSortInitiated = false;    
    private final String [] colNames =
    { 
        "Client", "Total Sessions", "In KBytes", "Out KBytes", "Round-Trip Time(ms)", 
        "Connect Resp. Time(ms)", "Retries", "Server Aborts", "Time" 
    };
    
    public int getPrevIndex()
    {
        return prevIndex;
    }
    
    public void setPrevIndex(int index)
    {
        prevIndex = index;
    }
    
    public String getPrevSel()
    {
        return prevSel;
    }
    
    public void setPrevSel(String prevS)
    {
        prevSel = prevS;
    }   

    public boolean isSortInitiated()
    {
       return bSortInitiated;
    }
    
    public void setIsSortInitiated(boolean isSorted)
    {
       bSortInitiated = isSorted;
    }   

    public int getColumnCount()
    {
        return colNames.length;
    }
    
    public int getRowCount()
    {
        return listOfObjects.size();
    }
    
    public String getColumnName(int col)
    {
        return colNames[col];
    }

    /**
     * Prepends the row and fires an insert at index 0; adding A then B leaves B as row 0 and A as
     * row 1.
     */
    public void addObject(UListEntry[] m_obj)
    {
        listOfObjects.insertElementAt(m_obj, 0);
        fireTableRowsInserted(0, 0);   
    }

    public void updateTable()
    {
        fireTableDataChanged();           
    }

    public void deleteObject(int index)
    {
        listOfObjects.removeElementAt(index);
        fireTableRowsDeleted(index, index);        
    }

    /**
     * Deletes from the last row to the first, so each index stays valid; with 3 rows it removes 2,
     * 1, then 0, firing one delete event per row.
     */
    public void deleteAllObjects()
    {
        for (int size = listOfObjects.size(); size > 0; size--)
            deleteObject(size-1);
    }

    public Object getObject(int index)
    {
        return (UListEntry[] )listOfObjects.elementAt(index);
    }

    /**
     * The class is taken from row 0's value; with no rows getValueAt returns null, so every column
     * reports Object.class.
     */
    public Class getColumnClass(int col)
    {
        Object value = getValueAt(0, col);
        return value == null ? Object.class : value.getClass();
    }

    /**
     * Out-of-range rows give null. Column 0 gives the name, 1 an Integer, 2 to 5 a Long, 6 to 8 a
     * Double, and any higher column falls back to the name.
     */
    public Object getObjectValueAt(int row, int col)
    {
        if (row >= listOfObjects.size() || row < 0)
            return null;
              
        UListEntry[] entrys = (UListEntry[] )listOfObjects.elementAt(row);

        if (col == 0)    // for Client column.
            return entrys[col].GetName();
        else if (col == 1)  // for Total Sessions column.
            return new Integer(entrys[col].GetInt());
        else if (col == 2 || col == 3 || col == 4 || col == 5)
            // for inKByte, outKByte, roundTripTime, connectRespTime column.
            return new Long(entrys[col].GetLong());
        else if (col == 6 || col == 7 || col == 8) // for Retries, Server Aborts, Time columns.
            return new Double(entrys[col].GetDouble());
        else
            return entrys[col].GetName();
    }

    /**
     * Returns null for out-of-range rows, otherwise the name text of the entry in that column,
     * whatever the column type.
     */
    public Object getValueAt(int row, int col)
    {
        if (row >= listOfObjects.size() || row < 0)
            return null;

        UListEntry[] entrys = (UListEntry[] )listOfObjects.elementAt(row);
        return entrys[col].GetName();        
    }
}
