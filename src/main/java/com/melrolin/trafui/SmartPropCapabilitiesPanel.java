/*
 * Panel of checkboxes in two titled groups, QoS capabilities and classification capabilities,
 * stacked top to bottom. addComponents builds the whole layout, so it must run before the panel is
 * shown.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SmartPropCapabilitiesPanel extends JPanel {
  private Dimension dim = new Dimension( 25, 25 );

  private GridBagLayout gridbag = new GridBagLayout();
  /**
   * One constraints object is changed and reused for every component; GridBagLayout.setConstraints
   * stores a copy, so later changes do not affect components already placed.
   */
  private GridBagConstraints c = new GridBagConstraints();
  private JPanel m_GBQos = new JPanel();
  private JPanel m_GBClass = new JPanel();

  private JCheckBox m_chkWtQueue          = new JCheckBox( "Weighted Fair Queuing" );
  private JCheckBox m_chkRSVP             = new JCheckBox( "RSVP / COPS" );
  private JCheckBox m_chkPriorQueue       = new JCheckBox( "Priority Queuing" );
  private JCheckBox m_chkRateLimit        = new JCheckBox( "Rate Limit" );

  private JCheckBox m_chkLayer2           = new JCheckBox( "Layer 2" );
  private JCheckBox m_chkLayer3           = new JCheckBox( "Static IP Filter" );
  private JCheckBox m_chkLayer4           = new JCheckBox( "Static Filter" );

  public SmartPropCapabilitiesPanel()
  {
  }

  void addComponents()
  {
    m_GBQos.setBorder(
      BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder( "QoS Capabilities"),
      BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    m_GBQos.setLayout( gridbag );
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets( 5, 5, 0, 5 );

    // The gridwidth pattern of 1 and then REMAINDER puts two boxes on each row: Weighted Fair
    // Queuing beside RSVP / COPS, then Priority Queuing beside Rate Limit.
    c.weightx = 1.0;c.weighty = 0.0;
    c.gridwidth = 1;
    gridbag.setConstraints( m_chkWtQueue, c );
    m_GBQos.add( m_chkWtQueue );
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints( m_chkRSVP, c );
    m_GBQos.add( m_chkRSVP );
    c.gridwidth = 1;
    gridbag.setConstraints( m_chkPriorQueue, c );
    m_GBQos.add(m_chkPriorQueue);
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints( m_chkRateLimit, c );
    m_GBQos.add( m_chkRateLimit );

    m_GBClass.setBorder(
      BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder( "Classification Capabilities"),
      BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    m_GBClass.setLayout( gridbag );
    // Fill and weightx are reset because c still holds the QoS settings; with gridwidth 1 twice
    // and then REMAINDER, all three classification boxes share one row at their natural size.
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0.0;
    c.insets = new Insets( 5, 5, 0, 5 );
    c.gridwidth = 1;
    gridbag.setConstraints( m_chkLayer2, c );
    m_GBClass.add( m_chkLayer2 );
    gridbag.setConstraints( m_chkLayer3, c );
    m_GBClass.add( m_chkLayer3 );
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints( m_chkLayer4, c );
    m_GBClass.add( m_chkLayer4 );

    // Each group ends its own row, so the two groups stack vertically and stretch horizontally.
    setLayout( gridbag );
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.gridwidth = c.REMAINDER;
    gridbag.setConstraints( m_GBQos, c );
    add( m_GBQos );

    // Only the classification group gets vertical weight, so extra height goes to it and the QoS
    // group stays at the top.
    c.weighty = 1.0;
    gridbag.setConstraints( m_GBClass, c );
    add( m_GBClass );
  }

}
