/*
 * Forwards OK button clicks to the owning MessageBoxDialog, which disposes itself in response.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageBoxDialog_Bok_actionAdapter implements ActionListener
{
    MessageBoxDialog adaptee;

    MessageBoxDialog_Bok_actionAdapter(MessageBoxDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bok_actionPerformed(e);
    }
}
