/*
 * Forwards every key release it receives to AdmControlDialog.TFmax_textValueChanged, ignoring
 * which key was released.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFmax_keyAdapter extends KeyAdapter
{
    AdmControlDialog adaptee;

    TFmax_keyAdapter(AdmControlDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
      adaptee.TFmax_textValueChanged();
    }
}
