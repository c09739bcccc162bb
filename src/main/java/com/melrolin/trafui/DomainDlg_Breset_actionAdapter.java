/*
 * Forwards each Reset button click to the owning DomainDlg's Breset_actionPerformed, passing the
 * event through unchanged; it keeps only the dialog reference.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Description: listener for the Reset button 
 *  
 */
class DomainDlg_Breset_actionAdapter implements ActionListener {
    
 	DomainDlg adaptee;

	DomainDlg_Breset_actionAdapter(DomainDlg adaptee) {
 	    this.adaptee = adaptee;
	}
 
 	public void actionPerformed(ActionEvent e) {
 	    adaptee.Breset_actionPerformed(e);
	}

}
