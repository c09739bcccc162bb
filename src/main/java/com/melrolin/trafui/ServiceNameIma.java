/*
 * Adds start and stop port fields to the FTP-style service panel by appending two label-and-field
 * rows to the GBname grid it inherits. Each textValueChanged method checks its field with
 * TrafUI.Tools.EnforceNums. When that call returns true, the method sets the shared
 * TrafUI.isNativeServicesChanged flag.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Panel for a standard service: the icon and name of ServiceFTP, plus its start and stop ports.
 * Accepted port edits set TrafUI.isNativeServicesChanged, which ServiceDialog.saveObject reads.
 */
public class ServiceNameIma extends ServiceFTP {
    ServiceDialog serviceDialog;
    JLabel Lstart = new JLabel("Start:");
    JLabel Lstop = new JLabel("Stop:");
    JTextField TFstart = new JTextField(10);
    JTextField TFstop = new JTextField(10);

    public ServiceNameIma(ServiceDialog SD) {
        super();
        serviceDialog = SD;
        Dimension d = new Dimension(20, 25);
        TFstart.setPreferredSize(d);
        TFstop.setPreferredSize(d);
        TFstart.addKeyListener(new TFNstart_keyAdapter(this));
        TFstop.addKeyListener(new TFNstop_keyAdapter(this));

        // GBname already holds the icon and name rows under ServiceFTP's layout.
        GridBagLayout gbl = (GridBagLayout)GBname.getLayout();
        // One constraints object is reused for all four components. GridBagLayout.setConstraints
        // stores a copy, so each later change affects only the components set after it.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        TrafUI.Tools.SetInsets(gbc, 10, 0, 0, 0);
        // Each label takes one cell and its field takes the REMAINDER, so Start and Stop each form
        // a row of label then field, and the field widens with the panel.
        gbc.gridwidth = 1;
        gbl.setConstraints(Lstart, gbc);
        GBname.add(Lstart);
        TrafUI.Tools.SetInsets(gbc, 10, 5, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(TFstart, gbc);
        GBname.add(TFstart);
        TrafUI.Tools.SetInsets(gbc, 10, 0, 0, 0);
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        // weighty stays 1.0 for the whole Stop row, which takes the spare height, so with the
        // NORTHWEST anchor the rows above stay packed at the top.
        gbc.weighty = 1.0;
        gbc.gridwidth = 1;
        gbl.setConstraints(Lstop, gbc);
        GBname.add(Lstop);
        TrafUI.Tools.SetInsets(gbc, 10, 5, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(TFstop, gbc);
        GBname.add(TFstop);
    }

    void TFstart_textValueChanged() {
        // The flag is only ever set here, never cleared, so one accepted edit keeps it true until
        // other code resets it.
        if ( TrafUI.Tools.EnforceNums(TFstart, 1, true) )
            TrafUI.isNativeServicesChanged = true;
    }

    void TFstop_textValueChanged() {
        if ( TrafUI.Tools.EnforceNums(TFstop, 1, true) )
            TrafUI.isNativeServicesChanged = true;
    }
}
