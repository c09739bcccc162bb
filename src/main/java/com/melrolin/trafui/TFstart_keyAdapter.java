/*
 * Calls ServiceCustom.TFstart_textValueChanged on each key release in its field, ignoring the
 * event details.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFstart_keyAdapter extends KeyAdapter
{
    ServiceCustom adaptee;

    TFstart_keyAdapter(ServiceCustom adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent)
    {
      adaptee.TFstart_textValueChanged();
    }
}
