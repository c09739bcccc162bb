/*
 * Serves a list of row objects to a Swing table with five fixed columns and fires the insert,
 * delete and changed events that keep the view in step. The rows must be TableData objects,
 * because getObject and getValueAt cast every element to that type. getValueAt returns the cell
 * text and also leaves the cell's text and image in curString and curImage. MyTableCellRenderer
 * reads those two fields, so it only shows the right cell when getValueAt ran for that same cell
 * just before. prevSel, prevIndex and the sort flag are plain values kept for callers.
 */
package com.melrolin.perfmon;

import java.awt.Image;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DataModel extends AbstractTableModel
{
	private Vector listOfObjects = new Vector();

	private String prevSel;
	private int prevIndex;
	private boolean bSortInitiated = false;
	Image curImage;
	String curString;
	private final String[] colNames =
	{
	"Class", "Name", "Last", "Min", "Max" };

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
		return bSortInitiated;
	}

	public  void setIsSortInitiated(boolean b)
	{
		bSortInitiated = b;
	}
	public int getColumnCount()
	{
		return colNames.length;
	}

	public int getRowCount()
	{
		return listOfObjects.size();
	}
	public String getColumnName(int iCol)
	{
		return colNames[iCol];
	}

	public void addObject(Object datum)
	{
		// The size taken before adding is the new row's position: with 3 rows, the row goes in at
		// index 3 and the event covers rows 3 to 3.
		int index = listOfObjects.size();

		listOfObjects.addElement(datum);
		fireTableRowsInserted(index, index);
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

	public void deleteAllObjects()
	{
		// Deleting from the end keeps the remaining indexes from shifting, and each removal fires
		// its own deleted event.
		for (int i = listOfObjects.size(); i > 0; i--)
		{
			this.deleteObject(i-1);
		}

		for (int i = 0;i < listOfObjects.size();i++)
		{
			this.deleteObject(i);
		}
	}

	public Object getObject(int index)
	{
		return (TableData)listOfObjects.elementAt(index);
	}

	public Class getColumnClass(int c)
	{
		// getValueAt always returns curString, even for a row out of range, so this answers
		// String.class for every column, including when the table is empty.
		return getValueAt(0, c).getClass();
	}

	// The cell value is also kept in curString/curImage for the renderer
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		Object toReturn = null;

		// Both fields are reset so the previous cell's text or image does not leak in; column 0
		// ends up with empty text and only an image.
		curString = "";
		curImage = null;

		if (rowIndex < listOfObjects.size() && rowIndex >= 0)
		{
			TableData datum = (TableData)listOfObjects.elementAt(rowIndex);

			if (columnIndex == 0)
				curImage = datum.m_image;

			if (columnIndex == 1)
				curString = datum.m_name;

			if (columnIndex == 2)
				curString = String.valueOf(datum.m_last);

			if (columnIndex == 3)
				curString = String.valueOf(datum.m_min);

			if (columnIndex == 4)
				curString = String.valueOf(datum.m_max);
		}

		return curString;
	}
}
