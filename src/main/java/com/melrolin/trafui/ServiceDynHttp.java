/*
 * Builds a panel for the HTTP service's port: a fixed "HTTP" name label, one port field and a
 * Reset button, all inside a titled panel. Typing in the port field that passes
 * TrafUI.Tools.EnforceNums enables Reset and sets the shared static flag
 * TrafUI.isNativeServicesChanged; the panel holds no modify flag of its own. Reset reloads the
 * port from the row selected in the owning ServiceDialog.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ServiceDynHttp extends JPanel {
    JPanel GBhttp = new JPanel();
    JLabel LName = new JLabel("Name:");
    JLabel Lhttp = new JLabel("HTTP");
    JLabel Lport = new JLabel("Port:");
    JTextField TFport = new JTextField(5);
    /**
     * The icon is loaded by the field initializer, which runs before the constructor body calls
     * jbInit.
     */
    ImageIcon im = new ImageIcon(TrafUI.Tools.getImage("images/http.gif"));
    JLabel imageLabel = new JLabel();
    ServiceDialog serviceDialog;
    TrafUIButton resetButton = new TrafUIButton("Reset");
    
    public ServiceDynHttp(ServiceDialog SD) {
        serviceDialog = SD;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        GBhttp.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("HTTP"), 
                BorderFactory.createEmptyBorder(5,5,5,5)) );
        TFport.addKeyListener(new TFPort_keyAdapter(this));
        
        // Fixed 22x25 minimum and preferred size; the layout stretches the field horizontally.
        Dimension d = new Dimension(22, 25);   
        TFport.setMinimumSize(d);
        TFport.setPreferredSize(d);
        
		// Shared by this panel and GBhttp. Because setConstraints copies gbc, later edits affect
		// only components added after them.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gbl);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(GBhttp, gbc);
		add(GBhttp);

        imageLabel.setIcon(im);        
        
        resetButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
                // Takes the first selected row, or -1 when none is selected. The row must hold a
                // UOTrfHttp, or the cast throws ClassCastException. The start port is shown as is,
                // so a port of 0 appears as "0".
                int index = serviceDialog.lsm.getMinSelectionIndex();
                UOService obj = (UOTrfHttp)serviceDialog.sorter.getObject(index);
                TFport.setText(Integer.toString(obj.GetStartPort()));                                                                                       
                resetButton.setEnabled(false);
                TFport.requestFocus();
            }
        });
        
        resetButton.setEnabled(false);

		GBhttp.setLayout(gbl);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 1.0;
		// Zero vertical weight keeps the icon row at its natural height.
		gbc.weighty = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(imageLabel, gbc);
		GBhttp.add(imageLabel);

        // These insets stay in gbc for every later row of GBhttp.
        TrafUI.Tools.SetInsets(gbc, 5, 0, 5, 0);
		gbc.weightx = 0.0;
		gbc.gridwidth = 1;
		gbl.setConstraints(LName, gbc);
        GBhttp.add(LName);
   
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(Lhttp, gbc);
        GBhttp.add(Lhttp);
   
        // NONE keeps the Port label at its natural size beside the stretched field.
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = 1;
        gbl.setConstraints(Lport, gbc);
        GBhttp.add(Lport);

        gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(TFport, gbc);
		GBhttp.add(TFport);
   
        // Only the Reset row gets vertical weight, so it takes any extra height below the other
        // rows.
        gbc.weighty = 1.0;
        gbl.setConstraints(resetButton, gbc);
        GBhttp.add(resetButton);
    }

    /**
     * Only a true result from EnforceNums enables Reset and marks the native services as changed;
     * nothing here clears that flag.
     */
    void TFport_textValueChanged() {
        if ( TrafUI.Tools.EnforceNums(TFport, 1, true) ) {
            resetButton.setEnabled(true); 
            TrafUI.isNativeServicesChanged = true;
        } 
    }
}
