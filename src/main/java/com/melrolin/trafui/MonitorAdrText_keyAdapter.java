/*
 * Runs the monitor dialog's address-field check after every key release in the address text field.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MonitorAdrText_keyAdapter extends KeyAdapter
{
    MonitorDlg adaptee;

    MonitorAdrText_keyAdapter(MonitorDlg adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.m_txtAddress_textValueChanged();
    }
}
