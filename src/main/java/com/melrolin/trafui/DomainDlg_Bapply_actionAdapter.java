/*
 * Forwards each Apply button click to the owning DomainDlg's Bapply_actionPerformed, which runs
 * applyData; the adapter keeps only the dialog reference.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Description: listener for the apply button
 *  
 */
class DomainDlg_Bapply_actionAdapter implements ActionListener {
    
 	DomainDlg adaptee;

	DomainDlg_Bapply_actionAdapter(DomainDlg adaptee) {
 	    this.adaptee = adaptee;
	}
 
 	public void actionPerformed(ActionEvent e) {
 	    adaptee.Bapply_actionPerformed(e);
	}

}
