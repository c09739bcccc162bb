/*
 * Calls SendDynPan2.hostName_textValueChanged after every key release, without passing the key
 * event on.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HostName_keyAdapter extends KeyAdapter
{
    SendDynPan2 adaptee;

    HostName_keyAdapter(SendDynPan2 adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.hostName_textValueChanged();
    }
}
