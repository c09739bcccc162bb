/*
 * Calls SendDynPan2.hostAddress_textValueChanged after every key release, so the panel is notified
 * on each keystroke without the key event.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HostAddress_keyAdapter extends KeyAdapter
{
    SendDynPan2 adaptee;

    HostAddress_keyAdapter(SendDynPan2 adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.hostAddress_textValueChanged();
    }
}
