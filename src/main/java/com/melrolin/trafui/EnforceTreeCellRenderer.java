/*
 * Renders each JTree node as this one reused label, colouring it by selection state and choosing
 * an icon from the type of the node's user object. Every node must be a DefaultMutableTreeNode
 * with a non-null user object, because the cast and the toString call rely on both.
 */
package com.melrolin.trafui;

import java.awt.Component;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class EnforceTreeCellRenderer extends JLabel implements TreeCellRenderer {

    public EnforceTreeCellRenderer() {
        // Opaque is required for the per-cell background colours to be painted, since a JLabel is
        // transparent by default.
        setOpaque(true);
    }

    public Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean selected,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus) {
        Object o = ((DefaultMutableTreeNode)value).getUserObject();
        Object obj = null;

        // Both branches set both colours because the same label is reused for every row and would
        // otherwise keep the previous row's colours.
        if (selected) {
            setBackground(SystemColor.activeCaption);
            setForeground(SystemColor.window);
        } else {
            setBackground(SystemColor.control);
            setForeground(SystemColor.windowText);
        }

        setText(o.toString());

        Image image = null;

        // Types are tested in order, so the first match wins, and any other user object gets the
        // folder image.
        if (o instanceof UOTrfPolicyServer) {
            // mode 1 = active, 2 = standby
            if (((UOTrfPolicyServer)o).GetMode() == 1)
                image = TrafUI.Tools.getImage("images/activepolicyserver.gif");
            else if (((UOTrfPolicyServer)o).GetMode() == 2)
                image = TrafUI.Tools.getImage("images/standbypolicyserver.gif");
            else
                image = TrafUI.Tools.getImage("images/policyserver.gif");
        } else if (o instanceof UOTrfMonitor) {
            image = TrafUI.Tools.getImage("images/montr.gif");
        } else if (o instanceof UOTrfDevice) {
            image = TrafUI.Tools.getImage("images/device.gif");
        } else if (o instanceof UOTrfInterface) {
            image = TrafUI.Tools.getImage("images/interface.gif");
        } else if (o instanceof UOTrfSmartGroup) {
            image = TrafUI.Tools.getImage("images/smartgroup.gif");
        } else  {
            image = TrafUI.Tools.getImage("images/folder.gif");
        }
        // The icon is replaced only when an image was loaded; otherwise the label keeps the icon
        // it last showed.
        if (image != null)
            setIcon(new ImageIcon(image));
        return this;
    }
}
