/*
 * Forwards every key release it receives to ServiceDynHttp.TFport_textValueChanged, ignoring which
 * key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFPort_keyAdapter extends KeyAdapter
{
    ServiceDynHttp adaptee;

    TFPort_keyAdapter(ServiceDynHttp adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
      adaptee.TFport_textValueChanged();
    }
}
