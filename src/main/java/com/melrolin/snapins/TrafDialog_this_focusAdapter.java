/*
 * Focus listener for the shell frame: when the frame gains focus it moves focus to the policy
 * table and clears every row and column selection there. Losing focus does nothing.
 */
package com.melrolin.snapins;

import com.melrolin.trafui.TrafUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TrafDialog_this_focusAdapter extends FocusAdapter {
	TrafUI adaptee;
	
	TrafDialog_this_focusAdapter(TrafUI adaptee) {
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e) {

	}
	public void focusGained(FocusEvent e) {
		TrafUI.m_policy.table.requestFocus();
		int numRows = TrafUI.m_policy.table.getRowCount();
		int numCols = TrafUI.m_policy.table.getColumnCount();
		// The row range is skipped for an empty table, which avoids passing the negative end index
		// -1.
		if(numRows > 0) TrafUI.m_policy.table.removeRowSelectionInterval(0,numRows-1);
		TrafUI.m_policy.table.removeColumnSelectionInterval(0,numCols-1);  		  		
	}
}
