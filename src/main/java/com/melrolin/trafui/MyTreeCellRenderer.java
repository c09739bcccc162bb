/*
 * Renders each tree node as an opaque label whose text is the node object's string and whose icon
 * depends on what that object is. One renderer instance is reused for every cell, so colors, text
 * and icon are set again on each call. The icon is chosen by trying one object class first, then
 * USERGRP by its numeric type, then a node whose text is "Workstations" by its expanded state, and
 * otherwise a default image.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.USERGRP;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class MyTreeCellRenderer extends JLabel implements TreeCellRenderer {

    public MyTreeCellRenderer() {
        // JLabel does not paint its background by default, so without this the selection colors
        // set below would not show.
        setOpaque(true);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
       boolean leaf, int row, boolean hasFocus) {
        // Assumes every node is a DefaultMutableTreeNode with a non-null user object; anything
        // else fails here or at toString below.
        Object nodeObject = ((DefaultMutableTreeNode)value).getUserObject();

        if (selected) {
            // Colors come from the system palette, so selected and unselected rows follow the
            // desktop theme.
            setBackground(SystemColor.activeCaption);
            setForeground(SystemColor.window);
        } else {
            setBackground(SystemColor.window);
            setForeground(SystemColor.windowText);
        }

        setText(nodeObject.toString());

        // Added to display User Icons

        if (nodeObject instanceof UOTrfTUser) {
            // Returning right away keeps the default icon at the end from replacing this one.
            setIcon(new ImageIcon(TrafUI.Tools.getImage("images/twareuser.gif")));
            return this;
        }

        if (nodeObject instanceof USERGRP) {
            USERGRP tempUser = (USERGRP)nodeObject;

            // Each listed type value picks its own image; the early return after the checks keeps
            // the default icon from being applied to USERGRP nodes.
            if (tempUser.getType()==6) {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/ndsuser.gif")));
            }
            if (tempUser.getType()==2) {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/ndsgroup.gif")));
            }
            if (tempUser.getType()==64) {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/ndsou.gif")));
            }
            if (tempUser.getType()==128) {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/ndsorg.gif")));
            }
            if (tempUser.getType()==256) {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/ndscountry.gif")));
            }
            if (tempUser.getType()==512) {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/ndslocality.gif")));
            }
            return this;
        }

        // Matched by text with case ignored, so any object whose string is "Workstations" gets the
        // folder images, which switch between open and closed as the node expands and collapses.
        if (nodeObject.toString().equalsIgnoreCase("Workstations")) {
            if (expanded) {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/twareopen.gif")));
            } else {
                setIcon(new ImageIcon(TrafUI.Tools.getImage("images/twareclose.gif")));
            }
            return this;
        }

        // set up icon
        setIcon(new ImageIcon(TrafUI.Tools.getImage("images/ntuser.gif")));
        return this;
    }
}
