/*
 * When the dialog gains focus, focus moves to the policy table and all row and column selections
 * are cleared. The count checks skip clearing for an empty table.
 */
package com.melrolin.trafui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TrafDialog_this_focusAdapter extends FocusAdapter {
  TrafUI adaptee;

  TrafDialog_this_focusAdapter(TrafUI adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    TrafUI.m_policy.table.requestFocus();
    int r = TrafUI.m_policy.table.getRowCount();
    int c = TrafUI.m_policy.table.getColumnCount();
    if (r > 0)
      TrafUI.m_policy.table.removeRowSelectionInterval(0, r - 1);
    if (c > 0)
      TrafUI.m_policy.table.removeColumnSelectionInterval(0, c - 1);
  }
  public void focusLost(FocusEvent e) {
  }
}
