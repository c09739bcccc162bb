/*
 * A Swing table model over a Vector of UObject rows, showing each row's name and type name. It has
 * either two fixed column headers or caller-supplied headers. Mutations fire the matching
 * row-insert or row-delete events so attached tables stay in sync. It also stores a previous tree
 * selection, a previously selected row and a sort flag for callers to read back.
 */
package com.melrolin.trafui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model that holds the list of objects displayed in the table.
 */
public class MyDataModel extends AbstractTableModel
{
    /**
     * Rows in display order; row index equals the Vector index.
     */
    private Vector listOfObjects = new Vector();
    private String prevSel; // prev selected node in treeview
    private int prevIndex; // row selected in the table
    private boolean bSortInitiated = false;
    /**
     * True for the no-arg constructor, which uses colNames; the Vector constructor switches to
     * listOfColumns.
     */
    private boolean bFixedCols = true;
    private Vector listOfColumns = new Vector();

    public MyDataModel()
    {
    }
    /**
     * Headers are copied one by one, so later changes to columnVect do not affect the model; each
     * element must be a String or the cast throws.
     */
    public MyDataModel(Vector columnVect)
    {
        int i;

        bFixedCols = false;
        for(i = 0; i < columnVect.size(); i++)
        {
            String colName = (String) columnVect.elementAt(i);
            listOfColumns.addElement(colName);
        }
    }
    private final String[] colNames = {
        "Name",
        "Type",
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
    public void setPrevSel(String sel)
    {
        prevSel = sel;
    }     
    public boolean isSortInitiated()
    {
        return(bSortInitiated);
    }
    
    public void setIsSortInitiated(boolean tf)
    {
        bSortInitiated = tf;
    }

    public int getColumnCount()
    {
        if(!bFixedCols)
            return(listOfColumns.size());    
        return colNames.length;
    }

    public int getRowCount()
    {
        return listOfObjects.size();
    }

    public String getColumnName (int column)
    {
        if(!bFixedCols)
            return (String) (listOfColumns.elementAt(column));
        return colNames[column];
    }

    /**
     * Appends at the end and reports that single new index, e.g. with 3 rows it fires an insert
     * for row 3.
     */
    public void addObject (UObject o)
    {
        int last = listOfObjects.size();
        listOfObjects.addElement (o);
        fireTableRowsInserted(last,last);
    }

    public void deleteObject(int row)
    {
        listOfObjects.removeElementAt(row);
        fireTableRowsDeleted(row,row);
    }

    public void deleteAllObjects()
    {        
        // Deleting from the last row down keeps every remaining index valid and fires one delete
        // event per row.
        for(int row = listOfObjects.size(); row > 0; row--)
            deleteObject(row-1);
        for(int i=0; i < listOfObjects.size(); i++)
            deleteObject(i);
    }

    public UObject getObject(int row)
    {
        UObject obj = (UObject)(listOfObjects.elementAt(row));
        return (UObject)(listOfObjects.elementAt(row));
    }

    /**
     * Out-of-range rows return null instead of throwing. Only columns 0 and 1 have values, so
     * custom-header models show null for any column past the second.
     */
    public Object getValueAt(int row, int col)
    {
        UObject obj;

        if (row >= listOfObjects.size() || row < 0)
            return(null);
        obj = (UObject)(listOfObjects.elementAt(row));

        switch (col)
        {
            case 0:
                return (obj.GetName());
            case 1:
                return (obj.GetTypeName());

            default:
                return null;
        }
    }
}// MyDataModel
