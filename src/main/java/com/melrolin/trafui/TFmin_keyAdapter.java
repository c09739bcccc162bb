/*
 * Forwards every key release it receives to AdmControlDialog.TFmin_textValueChanged, ignoring
 * which key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFmin_keyAdapter extends KeyAdapter
{
    AdmControlDialog adaptee;

    TFmin_keyAdapter(AdmControlDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
      adaptee.TFmin_textValueChanged();
    }
}
