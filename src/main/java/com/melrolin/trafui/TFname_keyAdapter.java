/*
 * Calls ServiceCustom.TFname_textValueChanged on every key release in the field it is attached to,
 * ignoring the event itself.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFname_keyAdapter extends KeyAdapter
{
    ServiceCustom adaptee;

    TFname_keyAdapter(ServiceCustom adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent)
    {
      adaptee.TFname_textValueChanged();
    }
}
