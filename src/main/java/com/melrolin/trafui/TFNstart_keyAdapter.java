/*
 * Forwards every key release it receives to ServiceNameIma.TFstart_textValueChanged; the key event
 * itself is not inspected.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFNstart_keyAdapter extends KeyAdapter
{
    ServiceNameIma adaptee;

    TFNstart_keyAdapter(ServiceNameIma adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent)
    {
      adaptee.TFstart_textValueChanged();
    }
}
