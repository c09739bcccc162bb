/*
 * Passes OK button events on to SmartGroupDlg.Bclose_actionPerformed; jbInit registers it on the
 * dialog's OK button.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SmartGroupDlg_Bclose_actionAdapter implements ActionListener {
  SmartGroupDlg adaptee;

  SmartGroupDlg_Bclose_actionAdapter( SmartGroupDlg adaptee )
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed( ActionEvent e )
  {
    adaptee.Bclose_actionPerformed( e );
  }
}
