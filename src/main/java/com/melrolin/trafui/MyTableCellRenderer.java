package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * One shared JLabel renders every cell. Each call resets its colours, border, text and icon so
 * that state from the previous cell does not carry over.
 */
public class MyTableCellRenderer extends JLabel implements TableCellRenderer
{
    Color color = new Color(230,230,230);
    Border unselectedBorder;

    public MyTableCellRenderer()
    {
        setOpaque(true);
    }
    
    /**
     * get the cell renderer component
     *
     * @param table table
     * @param value value
     * @param isSelected selected or not
     * @param hasFocus focus or not
     * @param row row
     * @param col column
     * @return return a JComponent
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
    {
        if (isSelected)
        {
            setBackground(SystemColor.activeCaption);
            setForeground(Color.white);
        }
        else
        {                
            // Unselected rows alternate colours, light grey (230,230,230) on even rows and
            // Color.lightGray on odd rows, e.g. rows 0, 2, 4 use the lighter shade.
            if(row % 2 == 0)
                setBackground(color); 
            else
                setBackground(Color.lightGray);
            setForeground(Color.black);
        }

        // The bevel border is created once on first use and reused for all cells.
        if (unselectedBorder == null)
            unselectedBorder = BorderFactory.createLoweredBevelBorder();
        setBorder(unselectedBorder);

        // The text and icon come from the model's curString and curImage fields rather than from
        // the value argument. The table's model must therefore be a PolicyDataModel, or the cast
        // throws.
        PolicyDataModel model = (PolicyDataModel)table.getModel();
        setText(model.curString);

        if (model.curImage != null)
            this.setIcon(new ImageIcon(model.curImage));
        else
            this.setIcon(null);
            
        return this;
    }
}
