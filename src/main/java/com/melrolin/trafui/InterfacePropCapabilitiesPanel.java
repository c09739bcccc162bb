/*
 * Builds a Swing panel of checkboxes for an interface's QoS and classification capabilities,
 * grouped into two titled boxes stacked vertically. The constructor only creates the checkboxes
 * and layout objects, so addComponents must be called afterwards to place them. One GridBagLayout
 * and one constraints object are shared by both boxes and this panel.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class InterfacePropCapabilitiesPanel extends JPanel {
	/***
	 * This panel displays the capabilities of a specific interface 
	 */
	
	public InterfacePropCapabilitiesPanel() {
		dim = new Dimension(25, 25);
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();
		m_chkWtQueue = new JCheckBox("Weighted Fair Queuing");
		m_chkRSVP = new JCheckBox("RSVP / COPS");
		m_chkPriorQueue = new JCheckBox("Priority Queuing");
		m_chkRateLimit = new JCheckBox("Rate Limit");
		m_chkLayer2 = new JCheckBox("Layer 2");
		m_chkLayer3 = new JCheckBox("Static IP Filter");
		m_chkLayer4 = new JCheckBox("Static Filter");
	}
	
	/**
	 * The constraints object is changed step by step rather than reset, so each section sets only
	 * what differs from the one before. The anchor and insets set here carry into the later
	 * sections.
	 */
	void addComponents() {
		// QoS Capabilities
		m_GBQos.setBorder(BorderFactory.createCompoundBorder(
						  BorderFactory.createTitledBorder("QoS Capabilities"),
						  BorderFactory.createEmptyBorder(5,5,5,5)));		
		m_GBQos.setLayout(gridbag);
		c.fill = GridBagConstraints.HORIZONTAL;
	    c.anchor = GridBagConstraints.NORTHWEST;
	    c.insets = new Insets(5,5,0,5);
	    c.weightx = 1.0;
	    c.weighty = 0.0;
	    c.gridwidth = 1;
	    gridbag.setConstraints(m_chkWtQueue, c);
	    m_GBQos.add(m_chkWtQueue);
	    // Switching between width 1 and REMAINDER ends each row after two boxes, giving a 2x2
	    // grid: Weighted Fair Queuing beside RSVP, then Priority Queuing beside Rate Limit.
	    c.gridwidth = GridBagConstraints.REMAINDER;
	    gridbag.setConstraints(m_chkRSVP, c);
	    m_GBQos.add(m_chkRSVP);
	    c.gridwidth = 1;
	    gridbag.setConstraints(m_chkPriorQueue, c);
	    m_GBQos.add(m_chkPriorQueue);
	    c.gridwidth = GridBagConstraints.REMAINDER;
	    gridbag.setConstraints(m_chkRateLimit, c);
	    m_GBQos.add(m_chkRateLimit);
	    
		// Classification Capabilities
		m_GBClass.setBorder(BorderFactory.createCompoundBorder(
						    BorderFactory.createTitledBorder("Classification Capabilities"),
						    BorderFactory.createEmptyBorder(5,5,5,5)));		
		m_GBClass.setLayout(gridbag);
		// No fill and zero horizontal weight keep these three boxes at their preferred width,
		// packed from the left on one row by the inherited NORTHWEST anchor.
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
		c.insets = new Insets(5,5,0,5);
		c.gridwidth = 1;
		gridbag.setConstraints(m_chkLayer2, c);
		m_GBClass.add(m_chkLayer2);
		gridbag.setConstraints(m_chkLayer3, c);
		m_GBClass.add(m_chkLayer3);
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_chkLayer4, c);
		m_GBClass.add(m_chkLayer4);

	    // Assemble everything on this panel
		setLayout(gridbag);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBQos, c);
		add(m_GBQos);
		// Only the classification box gets vertical weight, so it takes all extra height, and the
		// anchor keeps its content at the top.
		c.weighty = 1.0;
		gridbag.setConstraints(m_GBClass, c);
		add(m_GBClass);
	}
	
	// UI Elements
	private Dimension dim;
	
	// Sub Panels
	private JPanel m_GBQos = new JPanel();
	private JPanel m_GBClass = new JPanel();
	
	// Layout
	private GridBagLayout gridbag;
	private GridBagConstraints c;

	private JCheckBox m_chkWtQueue;
	private JCheckBox m_chkRSVP;
	private JCheckBox m_chkPriorQueue;
	private JCheckBox m_chkRateLimit;
	private JCheckBox m_chkLayer2;
	private JCheckBox m_chkLayer3;
	private JCheckBox m_chkLayer4;
}
