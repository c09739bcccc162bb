/*
 * Draws each table cell as a centred label, using the text and image that DataModel.getValueAt
 * left in the model rather than the value argument. The table's model must therefore be a
 * DataModel, or the cast fails.
 */
package com.melrolin.perfmon;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

public class MyTableCellRenderer extends JLabel
 	implements TableCellRenderer 
{
	
	Color color = new Color(230, 230, 230);  // offwhite
	Border unselectedBorder;

   	public MyTableCellRenderer()
	{
	      setOpaque(true);
	}
	public Component getTableCellRendererComponent
                          (JTable table, 
			  Object value,
                           boolean isSelected, 
			   boolean hasFocus,
                           int row, int column) {

		DataModel myData = (DataModel)table.getModel();
	
		setHorizontalAlignment(CENTER);

		setText(myData.curString);
      		// The single label is reused for every cell, so the icon is cleared unless this is
      		// column 0 with an image.
      		if (myData.curImage != null && column == 0)
		{	
			setIcon(new ImageIcon(myData.curImage));
		}	
      		else
		{	
			setIcon(null);
		}	
	
      		return this;
	}
}
