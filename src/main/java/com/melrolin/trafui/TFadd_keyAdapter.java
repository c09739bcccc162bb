/*
 * Forwards every key release it receives to ServiceFileType.TFadd_textValueChanged, ignoring which
 * key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFadd_keyAdapter extends KeyAdapter
{
    ServiceFileType adaptee;

    TFadd_keyAdapter(ServiceFileType adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
      adaptee.TFadd_textValueChanged();
    }
}
