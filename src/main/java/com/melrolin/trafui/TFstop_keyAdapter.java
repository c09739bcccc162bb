/*
 * Calls ServiceCustom.TFstop_textValueChanged on each key release in its field, ignoring the event
 * details.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFstop_keyAdapter extends KeyAdapter
{
    ServiceCustom adaptee;

    TFstop_keyAdapter(ServiceCustom adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent)
    {
      adaptee.TFstop_textValueChanged();
    }
}
