/*
 * Calls RuleDialog.TFrulename_textValueChanged on every key release in the field it is attached
 * to; the event details are not used.
 */
package com.melrolin.trafui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TFrulename_keyAdapter extends KeyAdapter
{
    RuleDialog adaptee;

    TFrulename_keyAdapter(RuleDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent keyEvent)
    {
      adaptee.TFrulename_textValueChanged();
    }
}
