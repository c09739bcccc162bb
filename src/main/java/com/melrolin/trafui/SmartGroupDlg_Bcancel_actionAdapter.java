/*
 * Passes Cancel button events on to SmartGroupDlg.Bcancel_actionPerformed; jbInit registers it on
 * the dialog's Cancel button.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SmartGroupDlg_Bcancel_actionAdapter implements ActionListener {
  SmartGroupDlg adaptee;

  SmartGroupDlg_Bcancel_actionAdapter( SmartGroupDlg adaptee )
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed( ActionEvent e )
  {
    adaptee.Bcancel_actionPerformed( e );
  }
}
