/*
 * Shows the rows of an EventDataModel in sorted order without moving them: indexes maps each shown
 * row to a model row, and every row access goes through it. Any model change resets the map to
 * model order. sortByColumn picks one column and a direction, reorders the map with an exchange
 * sort from startIndex on, and announces a full data change. A header mouse listener calls
 * sortByColumn on a single click, sorting ascending unless Shift is held.
 */
package com.melrolin.eventviewer;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class EventTableSorter extends EventTableMap implements EventConstants
{
    /**
     * Shown row i displays model row indexes[i]; the array is the identity until a sort reorders
     * it.
     */
    private int indexes[];

    private int compares;

    /**
     * Rows before this view index keep their place when sorting; set by the two-argument
     * constructor.
     */
    private int startIndex;

    private boolean ascending;

    private Vector  sortingColumns;

    /**
     * Class objects loaded on first use by compareRowsByColumn and reused afterwards.
     */
    static private Class numberClass;

    static private Class dateClass;

    static private Class stringClass;

    static private Class booleanClass;

    public EventTableSorter()
    {
        indexes        = new int[0]; // for consistency
        compares       = 0;

        ascending      = true;
        
        startIndex     = 0;

        sortingColumns = new Vector();
    }

    public EventTableSorter(EventDataModel model, int startingRow)
    {
        this();
        // setModel both registers this sorter as a listener and builds the identity map for the
        // model's current rows.
        setModel(model);

        startIndex       = startingRow;
    }

    public void setModel(EventDataModel model)
    {
        super.setModel(model);

        reallocateIndexes();
    }

    public int compareRowsByColumn(int row1, int row2, int column)
    {
        // EventDataModel derives the class from row 0's value, so one type decides how every pair
        // in the column is compared; with its String values the String branch below is taken.
        Class type = model.getColumnClass(column);

        Object rowV1 = model.getValueAt(row1, column);
        Object rowV2 = model.getValueAt(row2, column);

        // Null values sort before any non-null value, and two nulls count as equal.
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

        // Matches classes whose direct superclass is Number, such as Integer or Double, and
        // compares them as doubles.
        if (type.getSuperclass() == (numberClass != null ? numberClass :
            (numberClass = loadClass("java.lang.Number"))))
        {
            double v1 = ((Number) model.getValueAt(row1, column)).doubleValue();
            double v2 = ((Number) model.getValueAt(row2, column)).doubleValue();

            if (v1 < v2) return -1;

            if (v1 > v2) return 1;

            return 0;
        }
        else if (type == (dateClass != null ? dateClass :
            (dateClass = loadClass("java.util.Date"))))
        {
            long v1 = ((Date) model.getValueAt(row1, column)).getTime();
            long v2 = ((Date) model.getValueAt(row2, column)).getTime();

            if (v1 < v2) return -1;

            if (v1 > v2) return 1;

            return 0;
        }
        else if (type == (stringClass != null ? stringClass :
            (stringClass = loadClass("java.lang.String"))))
        {
            int result = ((String) model.getValueAt(row1, column)).compareTo(
                (String) model.getValueAt(row2, column));

            if (result < 0) return -1;

            if (result > 0) return 1;

            return 0;
        }
        else if (type == (booleanClass != null ? booleanClass :
            (booleanClass = loadClass("java.lang.Boolean"))))
        {
            boolean v1 = ((Boolean) model.getValueAt(row1, column)).booleanValue();
            boolean v2 = ((Boolean) model.getValueAt(row2, column)).booleanValue();

            if (v1 == v2) return 0;

            else if (v1) return 1; else return -1;
        }
        else
        {
            // Any other type is compared by its upper-case text, so letter case does not affect
            // the order.
            String s1 = model.getValueAt(row1, column).toString().toUpperCase();
            String s2 = model.getValueAt(row2, column).toString().toUpperCase();

            int result = s1.compareTo(s2);

            if (result < 0) return -1;

            if (result > 0) return 1;

            return 0;
        }
    }

    public int compare(int row1, int row2)
    {
        compares++;
        
        // Columns are tried in order and the first non-zero result wins; descending negates it, so
        // with ascending false a result of -1 becomes 1 and n2sort swaps that pair.
        for (int level = 0; level < sortingColumns.size(); level++)
        {
            Integer column = (Integer) sortingColumns.elementAt(level);

            int result = compareRowsByColumn(row1, row2, column.intValue());

            if (result != 0) return ascending ? result : -result;
        }

        return 0;
    }

    public void reallocateIndexes()
    {
        // Rebuilds the identity map, dropping any sort order; runs when a model is set and on
        // every model change.
        int rowCount = model.getRowCount();

        indexes = new int[rowCount];

        for (int row = 0; row < rowCount; row++)
        {
            indexes[row] = row;
        }
    }

    public void tableChanged(TableModelEvent event)
    {
        reallocateIndexes();
        
        super.tableChanged(event);
    }

    public void checkModel()
    {
        // Only reports a size mismatch; the map is not repaired here.
        if (indexes.length != model.getRowCount())
        System.err.println(IDS_SORTER_MSG);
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

        // A pair is swapped when the earlier row compares greater in the requested direction.

        for (int i = startIndex; i < getRowCount(); i++)
        {
            // Each row from startIndex on is compared with every later row, and the map entries
            // are swapped when the pair is out of order. With values b, c, a, map [0,1,2] and
            // ascending order: i=0 swaps with j=2 giving [2,1,0], then i=1 swaps with j=2 giving
            // [2,0,1], which shows a, b, c.
            for (int j = i + 1; j < getRowCount(); j++)
            {
                if (compare(indexes[i], indexes[j]) == 1)
                    swap(i, j);
            }
        }
    }

    /**
     * Merge sort over the half-open range [low, high). Each half is sorted from to into from, so
     * the two arrays swap roles at each level, and the halves are then merged from from into to.
     * For low 0 and high 4, middle is 2, and [0,2) is merged with [2,4).
     */
    public void shuttlesort(int from[], int to[], int low, int high)
    {
        if (high - low < 2)  return;
         
        int middle     = (low + high)/2;
        shuttlesort(to, from, low, middle);
        shuttlesort(to, from, middle, high);
        int p          = low;
        int q          = middle;

        /* This is an optional short-cut; at each recursive call,
        check to see if the elements in this subset are already
        ordered.  If so, no further comparisons are needed; the
        sub-array can just be copied.  The array must be copied rather
        than assigned otherwise sister calls in the recursion might
        get out of sinc.  When the number of elements is three they
        are partitioned so that the first set, [low, mid), has one
        element and and the second, [mid, high), has two. We skip the
        optimisation when the number of elements is three or less as
        the first compare in the normal merge will produce the same
        sequence of steps. */
        
        if  (high - low >= 4 && compare(from[middle-1], from[middle]) <= 0) 
        {
            for (int i = low; i < high; i++) 
            {
                to[i] = from[i];
            }
            return;
          }

          // A normal merge. 

        for (int i = low; i < high; i++) 
        {
            // The upper half's element is taken only when it compares strictly smaller, so equal
            // rows keep their relative order.
            if (q < high && (p >= middle || compare(from[p], from[q]) > 0))
            to[i] = from[q++];
            else
            to[i] = from[p++];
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

        // View rows are translated through the map before they reach the model; deleteObject,
        // getValueAt and setValueAt do the same.
        return model.getObject(indexes[aRow]);
    }

    public void deleteObject(int aRow)
    {
        // The model's delete event reaches tableChanged, which resets the map to model order.
        model.deleteObject(indexes[aRow]);
    }

    public Object getValueAt(int aRow, int aColumn)
    {
        checkModel();

        return model.getValueAt(indexes[aRow], aColumn);
    }

    public void setValueAt(Object aValue, int aRow, int aColumn)
    {
        checkModel();
        
        model.setValueAt(aValue, indexes[aRow], aColumn);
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

        // Calls the parent's tableChanged directly, so the new order is announced without the
        // override resetting it to identity.
        super.tableChanged(new TableModelEvent(this));
    }

	public void addMouseListenerToHeaderInTable(JTable table)
	{
        final EventTableSorter sorter = this;
        final JTable tableView = table;

        tableView.setColumnSelectionAllowed(false);

        MouseAdapter listMouseListener = new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                String value = (String)model.getPrevSel();

                TableColumnModel columnModel = tableView.getColumnModel();

                // The click's x position gives the view column, which is converted to the model
                // index because columns may have been moved.
                int viewColumn = columnModel.getColumnIndexAtX(e.getX());

                int column = tableView.convertColumnIndexToModel(viewColumn);

                if (e.getClickCount() == 1 && column != -1)
                {
                    boolean ascending = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;

                    int prevIndex = model.getPrevIndex();

                    // Moves the selection to row 0 and then back to the model's stored previous
                    // index before the sort runs.
                    tableView.setRowSelectionInterval(0, 0);
                    value = (String)model.getPrevSel();
                    tableView.setRowSelectionInterval(prevIndex, prevIndex);
                    value = (String)model.getPrevSel();
                    sorter.sortByColumn(column, ascending);
                }
            }
        };

        JTableHeader th = tableView.getTableHeader();
        th.addMouseListener(listMouseListener);
	}

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked-exception handling.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
