/*
 * Wraps a MyDataModel so subclasses can change how its rows are presented. Every data call is
 * forwarded to the wrapped model. As that model's listener, the wrapper re-fires each of its
 * change events to the JTables attached to the wrapper.
 */
package com.melrolin.trafui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Pass-through model that forwards calls to a MyDataModel and re-fires its change events to
 * its own listeners.
 */
public class TableMap extends AbstractTableModel implements TableModelListener
{
	protected MyDataModel model;

	public MyDataModel getModel()
	{
		return model;
	}

	/**
	 * Registers for the model's change events. Until a model is set, only the row and column
	 * counts work; other calls throw NullPointerException.
	 */
	public void setModel(MyDataModel model)
	{
		this.model = model;
		// Registering as a listener is what makes tableChanged run on every model change; without
		// it the views would never refresh.
		model.addTableModelListener(this);
	}

    public Object getObject(int index)
    {
        return model.getObject(index);
    }


	public Object getValueAt(int aRow, int aColumn)
    {
        // Rows and columns pass through unchanged here; TableSorter overrides this to remap rows.
        return model.getValueAt(aRow, aColumn);
    }

    public void setValueAt(Object aValue, int aRow, int aColumn)
    {
        model.setValueAt(aValue, aRow, aColumn);
    }

    public int getRowCount()
    {
        return (model == null) ? 0 : model.getRowCount();
    }

    public int getColumnCount()
    {
        return (model == null) ? 0 : model.getColumnCount();
    }

    public String getColumnName(int aColumn)
    {
        return model.getColumnName(aColumn);
    }

    public Class getColumnClass(int aColumn)
    {
        return model.getColumnClass(aColumn);
    }

    public boolean isCellEditable(int row, int column)
    {
         return model.isCellEditable(row, column);
    }

    public void tableChanged(TableModelEvent tableModelEvent)
    {
        // The event is passed on as received, so its source stays the wrapped model. Subclasses
        // override this to update their own state before calling it.
        fireTableChanged(tableModelEvent);
    }
}
