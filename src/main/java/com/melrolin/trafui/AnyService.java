/*
 * Builds a fixed, non-interactive panel for the any-service object: a titled box holding an icon
 * above two labels that together read as one sentence.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

	public class AnyService extends JPanel 
	{
	
	/**
	 * Titled box that fills the whole panel and holds the picture and both text lines.
	 */
	JPanel GBname = new JPanel();
	
	JLabel Lname1 = new JLabel ("service");
	JLabel Lname = new JLabel ("  This object represents any");
	
	
    // builds the panel describing the "any service" object //
	public AnyService() {
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	// lays out the panel //
	
	void jbInit() throws java.lang.Exception {
		GBname.setBorder
		(BorderFactory.createCompoundBorder
		(BorderFactory.createTitledBorder("Any Service"),
		BorderFactory.createEmptyBorder(5,5,5,5)
		)
		);
		// One GridBagLayout serves both this panel and GBname, and gbc is mutated between uses, so
		// earlier settings carry into later components until reset.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gbl);
		
		gbc.fill = GridBagConstraints.BOTH;
		
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(GBname,gbc);
		add(GBname);
		
		ImageIcon im = new ImageIcon(
		TrafUI.Tools.getImage("images/anyservice.gif"));
		JLabel Lnamepicture = new JLabel();
		Lnamepicture.setIcon(im);
			
		GBname.setLayout(gbl);
		
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 1.0;
		// The picture and the first line get no extra height; the last line's weighty of 1.0 takes
		// all spare height, keeping the content at the top.
		gbc.weighty = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(Lnamepicture,gbc);
		GBname.add(Lnamepicture);
		
		TrafUI.Tools.SetInsets(gbc,10,0,0,0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		// Lname is added before Lname1, so the text reads in order across the two lines.
		gbl.setConstraints(Lname, gbc);
		GBname.add(Lname);	
		
		TrafUI.Tools.SetInsets(gbc,0,5,0,0);
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(Lname1,gbc);
		GBname.add(Lname1);
 	}
	
}
