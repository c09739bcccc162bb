/*
 * Table model wrapper that passes row, column and cell calls through to a UserDataModel and fires
 * that model's change events again as its own, so views attached to the wrapper update when the
 * wrapped model changes.
 */
package com.melrolin.trafui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

//Table model that forwards to a UserDataModel.
public class UserTableMap extends AbstractTableModel implements TableModelListener {
    protected UserDataModel model;
    public UserDataModel getModel() {
        return model;
    }

    public void setModel(UserDataModel model) {
        this.model = model;
        // Registering as a listener is what lets tableChanged relay the wrapped model's events.
        model.addTableModelListener(this);
    }

    public Object getObject(int row) {
        return model.getObject(row);
    }
    public Object getValueAt(int row, int column) {
        return model.getValueAt(row,column);
    }

    public void setValueAt(Object value, int row, int column) {
        model.setValueAt(value,row,column);
        return;
    }

    public int getRowCount() {
        // Row and column counts are 0 before setModel is called; the other calls need a model to
        // be set first.
        return(model == null) ? 0 : model.getRowCount();
    }
    public int getColumnCount() {
        return(model == null) ? 0 : model.getColumnCount();
    }
    public String getColumnName(int column) {
        return model.getColumnName(column);
    }
    public Class getColumnClass(int c) {
        return model.getColumnClass(c);
    }
    public boolean isCellEditable(int row, int column) {
        return model.isCellEditable(row,column);
    }
    public void tableChanged(TableModelEvent e) {
    fireTableChanged(e);
    }
}
