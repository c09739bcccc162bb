/*
 * Shows a UserDataModel's rows in sorted order by keeping a permutation array rather than moving
 * model data. Header clicks call sortByColumn, which makes the clicked column the only sort key,
 * runs an exchange sort over the indexes from startIndex on, and fires a table-changed event.
 * getValueAt, getObject and deleteObject map each view row through indexes to its model row. Any
 * event from the model rebuilds indexes in model order, so a sort lasts only until the data
 * changes.
 */
package com.melrolin.trafui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Sorted view of the Profiles tab's User table (the shape of eventviewer.EventTableSorter):
 * indexes[viewRow] is the model row. Rows before startIndex (the summary rows) are never moved.
 * Rows compare by the model's typed values, so numbers sort as numbers.
 */
public class UserTableSorter extends UserTableMap
{
    private int indexes[];

    /**
     * Counts compare calls since the last sort; sort resets it.
     */
    private int compares;

    /**
     * Set only by the two-argument constructor; 0 sorts every row.
     */
    private int startIndex;

    private boolean ascending;

    /**
     * Integer model columns, tried in order as tie-breakers; sortByColumn always leaves exactly
     * one.
     */
    private Vector  sortingColumns;

    public UserTableSorter()
    {
        indexes        = new int[0]; // for consistency
        compares       = 0;

        ascending      = true;
        
        startIndex     = 0;

        sortingColumns = new Vector();
    }

    public UserTableSorter(UserDataModel model, int startingRow)
    {
        this();
        setModel(model);

        // Set after setModel, whose reallocateIndexes has already built the identity order.
        startIndex       = startingRow;
    }

    public void setModel(UserDataModel model)
    {
        super.setModel(model);

        reallocateIndexes();
    }

    /**
     * Returns -1, 0 or 1; null values sort before non-null ones. Numbers compare by value, all
     * other values by their upper-cased text.
     */
    public int compareRowsByColumn(int row1, int row2, int column)
    {
        Object rowV1 = model.getObjectValueAt(row1, column);
        Object rowV2 = model.getObjectValueAt(row2, column);

        if (rowV1 == null && rowV2 == null)
        {
            return 0;
        }

        if (rowV1 == null)
        {
            return -1;
        }

        if (rowV2 == null)
        {
            return 1;
        }

        // Numbers of different classes compare through doubleValue, e.g. Integer 3 against Long 10
        // gives -1.
        if (rowV1 instanceof Number && rowV2 instanceof Number)
        {
            double v1 = ((Number) rowV1).doubleValue();
            double v2 = ((Number) rowV2).doubleValue();

            if (v1 < v2) return -1;

            if (v1 > v2) return 1;

            return 0;
        }
        else
        {
            // Upper-casing makes "abc" and "ABC" compare equal.
            String s1 = rowV1.toString().toUpperCase();
            String s2 = rowV2.toString().toUpperCase();

            int result = s1.compareTo(s2);

            if (result < 0) return -1;

            if (result > 0) return 1;

            return 0;
        }
    }

    public int compare(int row1, int row2)
    {
        compares++;
        
        for (int level = 0; level < sortingColumns.size(); level++)
        {
            Integer column = (Integer) sortingColumns.elementAt(level);

            int result = compareRowsByColumn(row1, row2, column.intValue());

            // The first column that tells the rows apart decides, and descending only flips its
            // sign.
            if (result != 0) return ascending ? result : -result;
        }

        return 0;
    }

    public void reallocateIndexes()
    {
        int rowCount = model.getRowCount();

        indexes = new int[rowCount];

        for (int row = 0; row < rowCount; row++)
        {
            indexes[row] = row;
        }
    }

    /**
     * Any model change (rows added or deleted) resets the view to the model order.
     */
    public void tableChanged(TableModelEvent event)
    {
        reallocateIndexes();
        
        super.tableChanged(event);
    }

    public void checkModel()
    {
        // Only warns; the stale index array is still used afterwards.
        if (indexes.length != model.getRowCount())
        System.err.println("Sorter not informed of a change in model.");
    }

    public void sort(Object sender)
    {
        checkModel();

        compares = 0;

        n2sort();
    }

    // Simple exchange sort of the rows from startIndex on; compare()
    // applies the requested direction.

    public void n2sort()
    {
        for (int i = startIndex; i < getRowCount(); i++)
        {
            for (int j = i + 1; j < getRowCount(); j++)
            {
                // Only a result of 1 swaps, e.g. with startIndex 1, indexes [0,1,2] and column
                // values 5, 9, 3 ascending, i=1 compares 9 with 3 and swaps to [0,2,1].
                if (compare(indexes[i], indexes[j]) == 1)
                    swap(i, j);
            }
        }
    }

	public void swap(int a, int b)
    {
        int t = indexes[a];
        indexes[a] = indexes[b];
        indexes[b] = t;
    }

    public Object getObject(int aRow)
    {
        checkModel();

        return model.getObject(indexes[aRow]);
    }

    public void deleteObject(int aRow)
    {
        // Deletes the model row shown at this view row; indexes change only when the model then
        // fires tableChanged.
        model.deleteObject(indexes[aRow]);
    }

    public Object getValueAt(int aRow, int aColumn)
    {
        checkModel();

        return model.getValueAt(indexes[aRow], aColumn);
    }

    public void sortByColumn(int column)
    {
        sortByColumn(column, true);
    }

    public void sortByColumn(int column, boolean ascending)
    {
        this.ascending = ascending;

        sortingColumns.removeAllElements();

        sortingColumns.addElement(new Integer(column));

        sort(this);

        // Calls the superclass directly, since this class's tableChanged would reset indexes and
        // undo the sort; the event marks all rows changed.
        super.tableChanged(new TableModelEvent(this));
    }

	public void addMouseListenerToHeaderInTable(JTable table)
	{
        final UserTableSorter sorter = this;
        final JTable tableView = table;

        tableView.setColumnSelectionAllowed(false);

        // A click on a header sorts by that column; Shift-click sorts descending.
        MouseAdapter listMouseListener = new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                TableColumnModel columnModel = tableView.getColumnModel();

                int viewColumn = columnModel.getColumnIndexAtX(e.getX());

                // Converts to the model column because columns may be reordered in the view; a
                // click past the last column gives -1.
                int column = tableView.convertColumnIndexToModel(viewColumn);

                // Only single clicks sort; the second event of a double click has count 2 and is
                // ignored.
                if (e.getClickCount() == 1 && column != -1)
                {
                    boolean ascending = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;

                    sorter.sortByColumn(column, ascending);
                }
            }
        };

        JTableHeader th = tableView.getTableHeader();
        th.addMouseListener(listMouseListener);
	}
}
