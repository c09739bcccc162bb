/*
 * A Swing table model over a Vector of InterfaceEntry rows that shows each row's address and mask.
 * Rows are appended or removed only through the model's own methods, and each of these fires the
 * matching table event so that attached tables refresh. Column headers are either the two fixed
 * names or a list supplied by the caller. Cell values always come from the first two columns only.
 */
package com.melrolin.trafui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class InterfaceDataModel extends AbstractTableModel
{
    private Vector listOfObjects = new Vector();
    private boolean bFixedCols = true;
    private Vector listOfColumns = new Vector();


    public InterfaceDataModel()
    {
    }

    public InterfaceDataModel(Vector columnNames)
    {
        // Supplying names switches the model to dynamic columns; the names are copied into the
        // model's own Vector, and each element must be a String.
        bFixedCols = false;
        for (int i = 0; i < columnNames.size(); i++)
        {
            String columnName = (String) (columnNames.elementAt(i));
            listOfColumns.addElement(columnName);
        }
    }

    private final String[] colNames = {"IP Address", "Mask"};

    public int getColumnCount()
    {
        if ( ! bFixedCols)
            return listOfColumns.size();
        return colNames.length;
    }

    public int getRowCount()
    {
        return listOfObjects.size();
    }

    public String getColumnName(int columnIndex)
    {
        if ( ! bFixedCols)
            return (String) (listOfColumns.elementAt(columnIndex));
        return colNames[columnIndex];
    }

    public void addObject(InterfaceEntry obj)
    {
        // The new row's index is the size before insertion; for example, a size of 3 gives row 3,
        // which is fired as a one-row range.
        int newRowNumber = listOfObjects.size();
        listOfObjects.addElement(obj);
        fireTableRowsInserted(newRowNumber, newRowNumber);
    }

    public void deleteObject(int rowNumber)
    {
        listOfObjects.removeElementAt(rowNumber);
        fireTableRowsDeleted(rowNumber, rowNumber);
    }

    public void deleteAllObjects()
    {
        // Deletes from the last row down so each remaining index stays valid and every removal
        // fires its own rows-deleted event.
        for (int i = listOfObjects.size(); i > 0; i--)
           deleteObject(i - 1);

        for (int i = 0; i < listOfObjects.size(); i++)
            deleteObject(i);
    }

    public InterfaceEntry getObject(int rowNumber)
    {
        return (InterfaceEntry)listOfObjects.elementAt(rowNumber);
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // Row indexes outside the list return null instead of throwing.
        if (rowIndex >= listOfObjects.size() || rowIndex < 0)
            return null;

        InterfaceEntry iObj = (InterfaceEntry) listOfObjects.elementAt(rowIndex);
        // Column 0 is the address and column 1 the mask; any other index, which a longer custom
        // column list allows, yields null.
        switch (columnIndex)
        {
            case 0 : return iObj.getAddress();
            case 1 : return iObj.getMask();
        }
        return null;
    }
}
