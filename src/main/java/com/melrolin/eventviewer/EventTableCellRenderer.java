/*
 * Draws each table cell as an opaque label whose text and icon come from the EventDataModel behind
 * the sorter, not from the value JTable passes in.
 */
package com.melrolin.eventviewer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

public class EventTableCellRenderer extends JLabel implements TableCellRenderer
{
    Color color = new Color(230, 230, 230);

    Border unselectedBorder;

    public EventTableCellRenderer()
    {
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex)
    {
        // Relies on JTable having just called getValueAt for this cell, which caches the string
        // and icon in the model; the table's model must be an EventTableSorter.
        EventDataModel curModel  =  ((EventTableSorter) table.getModel()).getModel();
        setText(curModel.getCurString());
        setIcon(curModel.getCurIcon());
        return this;
    }
}
