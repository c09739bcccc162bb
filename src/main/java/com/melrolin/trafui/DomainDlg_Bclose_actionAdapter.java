/*
 * Forwards each click on the button labelled OK to DomainDlg's Bclose_actionPerformed, which
 * disposes the dialog only when applyData returns true.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Description: listener for the Close button 
 *  
 */
class DomainDlg_Bclose_actionAdapter implements ActionListener {
    
 	DomainDlg adaptee;

	DomainDlg_Bclose_actionAdapter(DomainDlg adaptee) {
 	    this.adaptee = adaptee;
	}
 
 	public void actionPerformed(ActionEvent e) {
 	    adaptee.Bclose_actionPerformed(e);
	}

}
