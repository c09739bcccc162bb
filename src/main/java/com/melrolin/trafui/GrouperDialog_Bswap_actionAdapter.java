/*
 * Relays each action event from the control it is registered on to
 * GrouperDialog.Bswap_actionPerformed, passing the event through.
 */
package com.melrolin.trafui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrouperDialog_Bswap_actionAdapter implements ActionListener
{
    GrouperDialog adaptee;

    GrouperDialog_Bswap_actionAdapter(GrouperDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.Bswap_actionPerformed(e);
    }
}
