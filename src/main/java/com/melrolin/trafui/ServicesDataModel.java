package com.melrolin.trafui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the Profiles tab's Services table: each row is a UListEntry array from UPNatApp,
 * one entry per column, in colNames order.
 */
public class ServicesDataModel extends AbstractTableModel
{
    private Vector listOfObjects = new Vector();
    private String prevSel;
    private int prevIndex;
    private boolean bSortInitiated = false;    
    private final String [] colNames =
    { 
        "Service", "Direction", "Total Sessions", "KB Transferred", "Connect Resp. Time(ms)", 
        "Request Resp. Time(ms)", "Retries", "Server Aborts", "Time" 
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
     * New rows are inserted at index 0, so the newest row comes first.
     */
    public void addObject(UListEntry[] m_obj)
    {
        int sature = listOfObjects.size();
        listOfObjects.insertElementAt(m_obj, 0);
        fireTableRowsInserted(sature, sature);   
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
     * Deletes from the last row to the first so every index stays valid, and one delete event
     * fires per row.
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

    public Class getColumnClass(int col)
    {
        return getValueAt(0, col).getClass();
    }

    /**
     * Returns a typed value per column: 0 and 1 are names, 2 an Integer, 3 to 5 a Long, 6 to 8 a
     * Double. A row outside the list gives null.
     */
    public Object getObjectValueAt(int row, int col)
    {
        if (row >= listOfObjects.size() || row < 0)
            return null;
              
        UListEntry[] entrys = (UListEntry[] )listOfObjects.elementAt(row);

        if (col == 0 || col == 1)    // for Service, Direction columns.
            return entrys[col].GetName();
        else if (col == 2)  // for Total Sessions column.
            return new Integer(entrys[col].GetInt());
        else if (col == 3 || col == 4 || col == 5)
            // for KBytes, connectRespTime, requestRespTime column.
            return new Long(entrys[col].GetLong());
        else if (col == 6 || col == 7 || col == 8) // for Retries, Server Aborts, Time columns.
            return new Double(entrys[col].GetDouble());
        else
            return entrys[col].GetName();
    }

    /**
     * Every cell is taken from the entry's GetName, whatever the column. Typed values come from
     * getObjectValueAt. A row outside the list gives null.
     */
    public Object getValueAt(int row, int col)
    {
        if (row >= listOfObjects.size() || row < 0)
            return null;

        UListEntry[] entrys = (UListEntry[] )listOfObjects.elementAt(row);
        return entrys[col].GetName();        
    }
}
