/*
 * Shows and edits two capability bit masks of a UOTrfDevice, UOTrfInterface or UOTrfSmartGroup,
 * one for QoS and one for classification, through six check boxes in two titled groups. Once
 * addComponents has built the layout and listeners and setDeviceObject has stored the object,
 * setValues copies the masks into the boxes and saveObject writes the boxes back. Every box change
 * marks the panel modified and, for a smart group, asks it to notify its devices, except while
 * setValues runs.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class DevicePropCapabilitiesPanel extends JPanel {

/*    ------    SUBCOMPONENTS    ------    */

private Dimension dim;
/**
 * One GridBagLayout serves both group panels and this panel; this works because setConstraints
 * stores the constraints for each component separately.
 */
private GridBagLayout gridbag;
private GridBagConstraints c;
private JPanel m_GBQos;
private JPanel m_GBClass;

private JCheckBox m_chkWtQueue;
private JCheckBox m_chkPriorQueue;
private JCheckBox m_chkRateLimit;

private JCheckBox m_chkLayer2;
private JCheckBox m_chkLayer3;
private JCheckBox m_chkLayer4;

/**
 * Object being edited; any type other than the three handled ones leaves both masks at zero in
 * setValues and gets no mask written in saveObject.
 */
UObject m_deviceObj = null;
boolean		bModify;
/* This flag is used to stop notifying device object
   while setting it's value */
boolean		bSetValue = false;

public DevicePropCapabilitiesPanel()
{
	super();

	m_GBQos = new JPanel();
	m_GBClass = new JPanel();

	dim = new Dimension(25,25);
	gridbag = new GridBagLayout();
	c = new GridBagConstraints();

	m_chkWtQueue	= new JCheckBox( "Weighted Fair Queuing" );
	m_chkPriorQueue	= new JCheckBox( "Priority Queuing" );
	m_chkRateLimit	= new JCheckBox( "Rate Limit" );

	m_chkLayer2		= new JCheckBox( "Layer 2" );
	m_chkLayer3		= new JCheckBox( "Static IP Filter" );
	m_chkLayer4		= new JCheckBox( "Static Filter" );
}


void addComponents()
{
	/* add controls to groupbox */

	m_GBQos.setBorder( 	BorderFactory.createCompoundBorder(
                    	BorderFactory.createTitledBorder("QoS Capabilities"),
             		  	BorderFactory.createEmptyBorder(5,5,5,5)
					));
	m_GBQos.setLayout(gridbag);
	c.fill = GridBagConstraints.HORIZONTAL;
	c.anchor = GridBagConstraints.NORTHWEST;
	TrafUI.Tools.SetInsets(c, 5, 5, 0, 5);
	c.weightx = 1.0;
	c.weighty = 0;
	// Weighted fair queuing shares the first row with priority queuing, whose REMAINDER ends that
	// row; rate limit then fills a second row alone.
	c.gridwidth = 1; gridbag.setConstraints( m_chkWtQueue, c );
					 m_GBQos.add( m_chkWtQueue );
	c.gridwidth = GridBagConstraints.REMAINDER; gridbag.setConstraints( m_chkPriorQueue, c );
					 m_GBQos.add( m_chkPriorQueue );
	c.gridwidth = GridBagConstraints.REMAINDER; gridbag.setConstraints( m_chkRateLimit, c );
					 m_GBQos.add( m_chkRateLimit );

	m_GBClass.setBorder( BorderFactory.createCompoundBorder(
						 BorderFactory.createTitledBorder("Classification Capabilities"),
						 BorderFactory.createEmptyBorder(5,5,5,5)
					)	);
	m_GBClass.setLayout(gridbag);
	c.anchor = GridBagConstraints.NORTHWEST;
	TrafUI.Tools.SetInsets(c, 5, 5, 0, 5);
	// Fill and weightx are still HORIZONTAL and 1.0 from the QoS group; Layer 2 and Layer 3 take
	// width 1 and Layer 4 ends the row, so all three sit on one line.
	c.gridwidth = 1; gridbag.setConstraints( m_chkLayer2, c );
					 m_GBClass.add( m_chkLayer2 );
					 gridbag.setConstraints( m_chkLayer3, c );
					 m_GBClass.add( m_chkLayer3 );
	c.gridwidth = GridBagConstraints.REMAINDER; gridbag.setConstraints( m_chkLayer4, c );
					 m_GBClass.add( m_chkLayer4 );


	/* add groupboxes to panel */

	this.setLayout( gridbag );

	c.fill = GridBagConstraints.HORIZONTAL;
	c.weightx = 1.0;
	c.weighty = 0;
	c.gridwidth = GridBagConstraints.REMAINDER;
	gridbag.setConstraints( m_GBQos, c );
	this.add( m_GBQos );
	// Only the classification group gets vertical weight, so it absorbs extra height and the QoS
	// group stays at the top.
	c.weighty = 1.0;
	gridbag.setConstraints( m_GBClass, c );
	this.add( m_GBClass );

/*	DEFINE HANDLERS */

	m_chkWtQueue.addItemListener( new java.awt.event.ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			setModify(true);
			setNotifyFlag();
		}});
	m_chkPriorQueue.addItemListener( new java.awt.event.ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			setModify(true);
			setNotifyFlag();
		}});
	m_chkRateLimit.addItemListener( new java.awt.event.ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			setModify(true);
			setNotifyFlag();
		}});
	m_chkLayer2.addItemListener( new java.awt.event.ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			setModify(true);
			setNotifyFlag();
		}});
	m_chkLayer3.addItemListener( new java.awt.event.ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			setModify(true);
			setNotifyFlag();
		}});
	m_chkLayer4.addItemListener( new java.awt.event.ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			setModify(true);
			setNotifyFlag();
		}});
}


public void setDeviceObject( UObject obj )
{
	m_deviceObj = obj;
}


public void setValues()
{
	int caps_mask = 0;
	bSetValue = true;

	if( m_deviceObj instanceof UOTrfDevice )
		caps_mask = ((UOTrfDevice)m_deviceObj).GetQosCaps();
	else if( m_deviceObj instanceof UOTrfInterface )
		caps_mask = ((UOTrfInterface)m_deviceObj).GetQosCaps();
	else if( m_deviceObj instanceof UOTrfSmartGroup )
		caps_mask = ((UOTrfSmartGroup)m_deviceObj).GetQosCaps();

	// Boxes are cleared first because the tests below only ever check boxes, so leftovers from a
	// previous object would otherwise stay checked.
	m_chkWtQueue.setSelected( false );
	m_chkPriorQueue.setSelected( false );
	m_chkRateLimit.setSelected( false );

	// Bit 4 drives weighted queuing, 0x10 priority queuing and 8 rate limit; a mask of 0x14 checks
	// the first two and leaves rate limit clear.
	if( (caps_mask & 4) > 0 ) m_chkWtQueue.setSelected( true );
	if( (caps_mask & 0x10)  > 0 ) m_chkPriorQueue.setSelected( true );
	if( (caps_mask & 8)	  > 0 ) m_chkRateLimit.setSelected( true );

	if( m_deviceObj instanceof UOTrfDevice )
		caps_mask = ((UOTrfDevice)m_deviceObj).GetClassCaps();
	else if( m_deviceObj instanceof UOTrfInterface )
		caps_mask = ((UOTrfInterface)m_deviceObj).GetClassCaps();
	else if( m_deviceObj instanceof UOTrfSmartGroup )
		caps_mask = ((UOTrfSmartGroup)m_deviceObj).GetClassCaps();

	m_chkLayer2.setSelected( false );
	m_chkLayer3.setSelected( false );
	m_chkLayer4.setSelected( false );

	// The classification mask uses bits 1, 2 and 4 for the three boxes in order; a mask of 5
	// checks Layer 2 and Layer 4.
	if( (caps_mask & 1) > 0 ) m_chkLayer2.setSelected( true );
	if( (caps_mask & 2) > 0 ) m_chkLayer3.setSelected( true );
	if( (caps_mask & 4) > 0 ) m_chkLayer4.setSelected( true );

	// The listeners set the modify flag during the setSelected calls above, so it is cleared here
	// to make freshly loaded values count as unmodified.
	setModify( false );
	bSetValue = false;
}


void setModify( boolean state )
{
	bModify = state;
}

boolean isModify()
{
	return bModify;
}

boolean saveObject()
{
	int caps_mask = 0;

	if( isModify() && m_deviceObj.m_addModify != 1 )
		/* Don't set the modify flag if the object was just added */
		m_deviceObj.setAddModifyFlag( 2 );

	// The mask is rebuilt from zero, so only these three bits are written; with weighted queuing
	// and rate limit checked the QoS mask is 4 | 8 = 12.
	if( m_chkWtQueue.isSelected() ) caps_mask |= 4;
	if( m_chkPriorQueue.isSelected() ) caps_mask |= 0x10;
	if( m_chkRateLimit.isSelected() ) caps_mask |= 8;

	if( m_deviceObj instanceof UOTrfDevice )
		((UOTrfDevice)m_deviceObj).SetQosCaps( caps_mask );
	else if( m_deviceObj instanceof UOTrfInterface )
		((UOTrfInterface)m_deviceObj).SetQosCaps( caps_mask );
	else if( m_deviceObj instanceof UOTrfSmartGroup )
		((UOTrfSmartGroup)m_deviceObj).SetQosCaps( caps_mask );



	// Reset so QoS bits do not leak into the classification mask; with only Layer 3 checked that
	// mask becomes 2.
	caps_mask = 0;
	if( m_chkLayer2.isSelected() ) caps_mask |= 1;
	if( m_chkLayer3.isSelected() ) caps_mask |= 2;
	if( m_chkLayer4.isSelected() ) caps_mask |= 4;

	if( m_deviceObj instanceof UOTrfDevice )
		((UOTrfDevice)m_deviceObj).SetClassCaps( caps_mask );
	else if( m_deviceObj instanceof UOTrfInterface )
		((UOTrfInterface)m_deviceObj).SetClassCaps( caps_mask );
	else if( m_deviceObj instanceof UOTrfSmartGroup )
		((UOTrfSmartGroup)m_deviceObj).SetClassCaps( caps_mask );

	setModify( false );
	return true;
}

/* Marks a smart group so its devices get notified, unless values are being set */
void setNotifyFlag()
{
	// setValues raises bSetValue around its setSelected calls, which fire item events, so only
	// user edits reach the smart group; device and interface objects are never flagged here.
	if( bSetValue ) return;
	if( m_deviceObj instanceof UOTrfSmartGroup )
			 ((UOTrfSmartGroup)m_deviceObj).setNotifyDevices( true );
}

}
