package com.melrolin.eventviewer;

import com.melrolin.trafui.UObject;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

/**
 * Table model over a list of UObject rows, which must be EventsData. Column 0 is the message and
 * column 1 the date. It also keeps the string, icon and type from the most recent lookup for the
 * renderer to read.
 */
public class EventDataModel extends AbstractTableModel implements EventConstants 
{
    private Vector  listOfObjects;

    private String  prevSel;

    private int     prevIndex;

    private boolean bSortInitiated;

    private ImageIcon curIcon;
    
    private String  curString;
    
    private String  curType;

    /**
     * This order fixes the column indexes used in getValueAt: 0 is the message, 1 the time.
     */
    private final String [] colNames = { IDS_EVENT_MSG_HDR, IDS_EVENT_TIME_HDR };
    
    /**
     * Default constructor
     *
     * Creates an empty list of objects. Initializes all internal values.
     */
     
    public EventDataModel()
    {
        listOfObjects  = new Vector();

        bSortInitiated = false;

        curString = null;
        curType   = null;
        curIcon   = null;
    }

    /**
     * Get PrevIndex
     *
     * Returns the previously selected row index.
     *
     * @return Index of the previously selected row.
     */
     
    public int getPrevIndex()
    {
        return prevIndex;
    }

    /**
     * Set PrevIndex
     *
     * Sets the previously selected row index.
     */
     
    public void  setPrevIndex(int index)
    {
        prevIndex = index;
    }
    
    /**
     * Get PrevSel
     *
     * This function returns the the string  representation of the previously
     * selected string in the table before clicked by the Sorter Listener. 
     *
     * @return String of selected row
     */
     
    public String getPrevSel()
    {
        return prevSel;
    }

    /**
     * Set PrevSel
     *
     * This function  sets the  previously selected string in the table.
     *
     */
     
    public void  setPrevSel(String sel)
    {
        prevSel   = sel;   
    }
    
    public boolean isSortInitiated()
    {
        return bSortInitiated;
    }
    
    public void SetSorting(boolean isSorting)
    {
        bSortInitiated = isSorting;
    }
    
    /**
     * Returns the number of column names.
     *
     * @return Number of columns.
     */

    public int getColumnCount()
    {
       return colNames.length;
    }

    /**
     * Returns the number of rows.
     *
     * @return Number of rows.
     */

    public int getRowCount()
    {
        return listOfObjects.size();
    }

    /**
     * Returns the column name.
     *
     * @param column		The column index
     *
     * @return String of the coulmn name.
     */

    public String getColumnName(int column)
    {
        return colNames[column];
    }

    /**
     * Add an object to the model.
     *
     * Adds an object to the model and syncronizes the  JTable associated.
     *
     * @param object	An object from classes derived from UObject.
     */
     
    public void addObject(UObject object)
    {
        // The index is captured before adding, so the insert event names the new last row.
        int insertRowIndex = listOfObjects.size();

        listOfObjects.addElement(object);

        fireTableRowsInserted(insertRowIndex, insertRowIndex);
    }

    /**
     * Update all rows.
     *
     * Indicates that all clients that rows have changed.
     */

    public void updateTable()
    {
        fireTableDataChanged();
    }

    /**
     * Delete an object at an index.
     *
     * Deletes an object at the specified index.
     *
     * @param objectIndex	The object index.
     */

    public void deleteObject(int objectIndex)
    {
        listOfObjects.removeElementAt(objectIndex);

        fireTableRowsDeleted(objectIndex, objectIndex);
    }

    /**
     * Delete all objects.
     *
     * Deletes all objects in the list.
     */

    public void deleteAllObjects()
    {
        int   count = listOfObjects.size();

        // Removes from the front one row at a time, firing one delete event per row. An empty list
        // fires nothing.
        while(count-- > 0) 
            deleteObject(0);
    }

    /**
     * Get an object at an index.
     *
     * This function returns an object base on the index passed.
     *
     * @param objectIndex	The object index.
     *
     * @return an Object in the list of objects at a given index.
     */

    public Object getObject(int objectIndex)
    {
        return (UObject)listOfObjects.elementAt(objectIndex);
    }

    /**
     * Returns the data model cell class
     *
     * Returns the Class of the value in the first row of the given column.
     * This is used by the JTable class for identifying cell renderers and
     * editors.
     *
     * @return Class of the selected cell in the data model
     *
     * @see Class
     */

    public Class getColumnClass(int column)
    {
        // The class comes from row 0, and both columns yield String, so every column reports
        // String.
        Object value = getValueAt(0, column);
        return (value == null ? String.class : value.getClass());
    }
    
   /**
     * Returns the value at the row index and column index.
     *
     * This function returns the value at the specified row index and column
     * name. All data objects are properly cast and the string returned.
     *
     * @param   rowIndex	 The row index.
     * @param   columnIndex  The column name
     *
     * @return String of the value in the colum name and row specified.
     */

    public Object  getValueAt(int rowIndex, int columnIndex)
    {
        Object  objectAt    = null;
        UObject curObject   = null;

        // A row outside the range changes nothing, and the call returns whatever curString already
        // held.
        if (rowIndex < listOfObjects.size() && rowIndex >= 0)
        {
            curObject = (UObject)listOfObjects.elementAt(rowIndex);

            if (curObject == null)   return (null);

            if (columnIndex == 0)
            {
                // Casting to EventsData throws ClassCastException for any other UObject subclass.
                curString = ((EventsData)curObject).getMessage();
                // Drops the last two characters, e.g. a 12-character message shows 10. A message
                // shorter than two characters throws.
                curString  = curString.substring (0, curString.length() - 2);
                curIcon = ((EventsData)curObject).getIcon();
            }
            else
            if (columnIndex == 1)
            {
                curString = ((EventsData)curObject).getDate();
                // Drops the last character of the date. An empty date throws.
                curString  = curString.substring (0, curString.length() - 1);
                curIcon = null;
            }
            else
            {
                curString = curObject.GetName();
                curIcon = null;
            }
        }
        
        // The value also stays in curString, which the cell renderer reads instead of the value it
        // is passed.
        return(curString);
    }

    public Object  getIconType(int rowIndex, int columnIndex)
    {
        Object  objectAt    = null;
        UObject curObject   = null;

        if (rowIndex < listOfObjects.size() && rowIndex >= 0)
        {
            curObject = (UObject)listOfObjects.elementAt(rowIndex);

            if (curObject == null)   return (null);

            // Only column 0 updates curType. Other columns return the type from an earlier call.
            if (columnIndex == 0)
                curType = ((EventsData)curObject).getTypeName();
        }
        return(curType);
    }
    
    public String getCurString()
    {
        return curString;
    }
    
    public ImageIcon getCurIcon()
    {
        return curIcon;
    }
}
