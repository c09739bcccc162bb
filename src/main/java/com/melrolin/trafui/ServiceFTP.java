/*
 * Shows a display-only panel with a service icon, a "Name:" label and a name label that callers
 * fill in, framed by a titled border. The three public setters swap the icon, set the name text
 * and replace the border title, which starts empty. The panel takes no user input.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ServiceFTP extends JPanel {

	/**
	 * The field initializers below run before this constructor body, so jbInit sees every field
	 * already created.
	 */
	public ServiceFTP() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	JPanel GBname = new JPanel();

	JLabel Lftp = new JLabel("Name:");

	/**
	 * Empty until setChangingName is called.
	 */
	JLabel Lchanging_name = new JLabel();

	ImageIcon im = new ImageIcon(TrafUI.Tools.getImage("images/anyservice.gif"));

	JLabel imageLabel = new JLabel();

	void jbInit() throws Exception {
        GBname.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
            createTitledBorder(""), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		// One layout serves both this panel and GBname; setConstraints copies gbc_1 for each
		// component.
		GridBagLayout gbl_1 = new GridBagLayout();
		GridBagConstraints gbc_1 = new GridBagConstraints();
		setLayout(gbl_1);

		gbc_1.fill = GridBagConstraints.BOTH;
		gbc_1.weightx = 1.0;
		gbc_1.weighty = 1.0;
		gbc_1.gridwidth = GridBagConstraints.REMAINDER;
		gbl_1.setConstraints(GBname, gbc_1);
		add(GBname);

		imageLabel.setIcon(im);

		GBname.setLayout(gbl_1);

		gbc_1.fill = GridBagConstraints.NONE;
		gbc_1.anchor = GridBagConstraints.NORTHWEST;
		gbc_1.weightx = 1.0;
		// The icon row gets no vertical weight, so the name row below takes the extra height.
		gbc_1.weighty = 0.0;
		gbc_1.gridwidth = GridBagConstraints.REMAINDER;
		gbl_1.setConstraints(imageLabel, gbc_1);
		GBname.add(imageLabel);
 
        // The insets set here and at the next step stay in gbc_1; only the name row's two labels
        // use them.
        TrafUI.Tools.SetInsets(gbc_1, 10, 0, 0, 0);
        gbc_1.weightx = 0.0;
        gbc_1.weighty = 1.0;
        gbc_1.gridwidth = 1;
        gbl_1.setConstraints(Lftp, gbc_1);
        GBname.add(Lftp);
        
        TrafUI.Tools.SetInsets(gbc_1, 10, 5, 0, 0);
		gbc_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_1.weightx = 1.0;
		gbc_1.gridwidth = GridBagConstraints.REMAINDER;
		gbl_1.setConstraints(Lchanging_name, gbc_1);
		GBname.add(Lchanging_name);
	}

	/**
	 * Replaces the default icon loaded by the field initializer.
	 */
	public void setIcon(ImageIcon im4service) {
		imageLabel.setIcon(im4service);
	}

	public void setChangingName(String name) {
		Lchanging_name.setText(name);
	}

	/**
	 * Builds a new compound border on each call, with the given title and the same 5-pixel padding
	 * used in jbInit.
	 */
	public void setGroupName(String name) {
        GBname.setBorder(BorderFactory.createCompoundBorder( BorderFactory.createTitledBorder(name), 
                BorderFactory.createEmptyBorder(5,5,5,5)) );         
	}

}
