/*
 * Adds nothing of its own: its one constructor passes the frame, title and modality straight to
 * UGrouper.
 */
package com.melrolin.trafui;

import java.awt.Frame;

/**
 * The service group chooser: the same two-list chooser as UGrouper.
 */
public class GrouperDialog extends UGrouper
{
    public GrouperDialog(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
    }
}
