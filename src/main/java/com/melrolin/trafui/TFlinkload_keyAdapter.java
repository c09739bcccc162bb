/*
 * Forwards every key release it receives to AdmControlDialog.TFlinkload_textValueChanged; the key
 * event itself is not inspected.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFlinkload_keyAdapter extends KeyAdapter
{
    AdmControlDialog adaptee;

    TFlinkload_keyAdapter(AdmControlDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
      adaptee.TFlinkload_textValueChanged();
    }
}
