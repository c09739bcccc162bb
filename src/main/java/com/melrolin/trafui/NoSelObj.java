/*
 * Fills its area with one centred label stating that no object is selected, framed by a padded,
 * empty-titled border unless built for a rule panel.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

	/**
	 * Shown in place of an editor panel while no object is selected in the list beside it.
	 */
	public class NoSelObj extends JPanel implements UObjConst
	{

	JPanel GBname = new JPanel();

	JLabel Lname = new JLabel (IDS_NO_SELECTED_OBJ);

	public NoSelObj() {
		this(false);
	}

	// true indicates rule panel: the panel then sits inside a rule dialog tab without a border //
	public NoSelObj(boolean bRulePanel) {
		// A failure while building is printed and the constructor returns normally, leaving the
		// panel as far as it got.
		try {
			jbInit(bRulePanel);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit(boolean bRulePanel) throws java.lang.Exception {
		if (!bRulePanel)
			GBname.setBorder
			(BorderFactory.createCompoundBorder
			(BorderFactory.createTitledBorder(""),
			BorderFactory.createEmptyBorder(5,5,5,5)
			)
			);
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gbl);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(GBname,gbc);
		add(GBname);

		// The outer panel and GBname share one GridBagLayout; constraints are stored per
		// component, so the label's NONE fill and centre anchor leave GBname's BOTH fill as it
		// was.
		GBname.setLayout(gbl);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		gbl.setConstraints(Lname, gbc);
		GBname.add(Lname);
	}

}
