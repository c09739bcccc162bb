/*
 * Forwards every key release it receives to ServiceNameIma.TFstop_textValueChanged; the key event
 * itself is not inspected.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFNstop_keyAdapter extends KeyAdapter
{
    ServiceNameIma adaptee;

    TFNstop_keyAdapter(ServiceNameIma adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent)
    {
      adaptee.TFstop_textValueChanged();
    }
}
