/*
 * Passes Apply button events on to SmartGroupDlg.Bapply_actionPerformed; jbInit registers it on
 * the dialog's Apply button.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SmartGroupDlg_Bapply_actionAdapter implements ActionListener {
  SmartGroupDlg adaptee;

  SmartGroupDlg_Bapply_actionAdapter( SmartGroupDlg adaptee )
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed( ActionEvent e )
  {
    adaptee.Bapply_actionPerformed( e );
  }
}
