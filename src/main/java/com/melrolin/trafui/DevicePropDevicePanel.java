/*
 * Builds a Swing tab for editing a device's name, model number, software version, vendor and
 * primary IP address, and moves those values between the widgets and a UOTrfDevice. The owner
 * calls the constructor, then addComponents to lay out the widgets, then setDeviceObject before
 * setValues or saveObject, since both read m_deviceObj. The listeners set the shared bModify flag,
 * while setValues clears it after loading and saveObject clears it after storing, so it reports
 * edits made since the last load or save. Two radio buttons choose between a fixed vendor list in
 * the combo box and a free-text vendor name, and their handler enables only the matching control.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DevicePropDevicePanel extends JPanel
{
	/**
	 * Preferred size for the one-line fields and the combo box; the narrow width is only a
	 * starting point, because each of these widgets is laid out with horizontal fill and weightx
	 * 1.0, which sets its real width.
	 */
	private Dimension	dim;
	private GridBagLayout 	gridbag;
	/**
	 * One constraints object is changed row by row and handed to setConstraints for each widget,
	 * so any field not reset keeps its last value. For example, fill stays HORIZONTAL for the
	 * Model Number and Software Version labels after the first row sets it.
	 */
	private GridBagConstraints c;

	private JPanel		m_GBVendor = new JPanel();
	private JTextField	m_txtDeviceName = new JTextField();
	private JTextField	m_txtModelNum = new JTextField();
	private JTextField	m_txtAddress = new JTextField();
	private JTextField	m_txtVName2 = new JTextField();
	private JLabel		m_lblDeviceName;
	private JLabel		m_lblModelNum;
	private JLabel		m_lblVersion;
	private JLabel		m_lblAddress;
	/**
	 * The item order is significant: setValues and saveObject both translate between vendor ids
	 * and these indexes, so adding or reordering items means changing both chains.
	 */
	JComboBox	m_CBVName1 = new JComboBox();
	JTextArea	m_taVersion = new JTextArea("", 4, 15);
	ButtonGroup	CBGvendor;
	JRadioButton	CBvendor1;
	JRadioButton	CBvendor2;

	UOTrfDevice	m_deviceObj;
	DeviceDlg	parent;

	/**
	 * Set by every edit listener and by the radio and combo item listeners; read by isModify and
	 * by saveObject to decide whether to change the device's add/modify flag.
	 */
	boolean 	bModify;


	public DevicePropDevicePanel()
	{
		dim = new Dimension(22,25);
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();

		CBGvendor = new ButtonGroup();
		CBvendor1 = new JRadioButton("Vendor Name:", false);
		CBvendor2 = new JRadioButton("Other Vendor:", false);
		CBGvendor.add(CBvendor1);
		CBGvendor.add(CBvendor2);
		// Item events fire on both selection and deselection, so one click on a radio button can
		// call the handler twice; the handler reads the current selection, so both calls leave the
		// same state.
		CBvendor1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent event)
			{
				setModify(true);
				CBvendor_itemStateChanged(event);
			}
		});

		CBvendor2.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent event)
			{ 
				setModify(true);
				CBvendor_itemStateChanged(event);
			}
		});

		m_taVersion.setWrapStyleWord(true);
		m_taVersion.setLineWrap(true);
		m_taVersion.setBorder(BorderFactory.createLoweredBevelBorder());
		m_taVersion.setFont(new Font("Dialog", 0, 13));

		m_txtDeviceName.setPreferredSize(dim);
		m_txtModelNum.setPreferredSize(dim);
		m_txtAddress.setPreferredSize(dim);
		m_txtVName2.setPreferredSize(dim);

		m_lblDeviceName = new JLabel("Device Name:");
		m_lblModelNum = new JLabel("Model Number:"); 
		m_lblVersion = new JLabel("Software Version:");
		m_lblAddress = new JLabel("Primary IP Address:");
		
		m_CBVName1.setPreferredSize(dim);
		m_CBVName1.addItem("3COM");
		m_CBVName1.addItem("Cabletron");
		m_CBVName1.addItem("Cisco");
		m_CBVName1.addItem("Extreme");
		m_CBVName1.addItem("Lucent");
		m_CBVName1.addItem("Nortel");
		// Also fires when setValues calls setSelectedIndex, which is why setValues clears the flag
		// only after all its selections.
		m_CBVName1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent event)
			{
				setModify(true);
			}
		});

		// Uses keyReleased, so any released key in the version area, including arrow or shift
		// keys, marks the panel as modified.
		m_taVersion.addKeyListener(new  KeyListener()
		{
			public void keyTyped(KeyEvent event) {}
			public void keyPressed(KeyEvent event) {}
			public void keyReleased(KeyEvent event)
			{
				setModify(true);
			}
		});

		m_txtDeviceName.addKeyListener(new  KeyListener()
		{
			public void keyTyped(KeyEvent event) {}
			public void keyPressed(KeyEvent event) {}
			public void keyReleased(KeyEvent event)
			{
				setModify(true);
			}
		});

		m_txtModelNum.addKeyListener(new  KeyListener()
		{
			public void keyTyped(KeyEvent event) {}
			public void keyPressed(KeyEvent event) {}
			public void keyReleased(KeyEvent event)
			{
				setModify(true);
			}
		});

		m_txtVName2.addKeyListener(new  KeyListener()
		{
			public void keyTyped(KeyEvent event) {}
			public void keyPressed(KeyEvent event) {}
			public void keyReleased(KeyEvent event)
			{
				setModify(true);
			}
		});

		// The address field gets a separate adapter class, which receives this panel.
		m_txtAddress.addKeyListener(new TxtAddress_keyAdapter(this));
	}

	/**
	 * Stacks three sections vertically (general fields, the titled vendor box, the address row),
	 * each a two-column grid of label and widget. It must run before the panel is shown, because
	 * the constructor only creates the widgets.
	 */
	void addComponents()
	{
		Container mainPanel;
		Container addressPanel;

		// Both scroll bars are always shown, even though the text area wraps lines.
		JScrollPane pane = new JScrollPane(m_taVersion);
		pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		mainPanel = new JPanel();
		mainPanel.setLayout(gridbag);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTHWEST;
		// Insets are set through TrafUI.Tools; each section sets its own spacing before its first
		// row.
		TrafUI.Tools.SetInsets(c, 10, 10, 0, 2);
		c.weightx = 0.0;
  		c.weighty = 1.0;
		c.gridwidth = 1;
		gridbag.setConstraints(m_lblDeviceName, c);
		mainPanel.add(m_lblDeviceName);
		c.fill = GridBagConstraints.HORIZONTAL;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_txtDeviceName, c);
		mainPanel.add(m_txtDeviceName);

		c.weightx = 0.0;
  		c.weighty = 1.0;
		c.gridwidth = 1;
		gridbag.setConstraints(m_lblModelNum, c);
		mainPanel.add(m_lblModelNum);
		c.fill = GridBagConstraints.HORIZONTAL;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_txtModelNum, c);
		mainPanel.add(m_txtModelNum);

		c.weightx = 0.0;
  		c.weighty = 1.0;
		c.gridwidth = 1;
		gridbag.setConstraints(m_lblVersion, c);
		mainPanel.add(m_lblVersion);
		c.fill = GridBagConstraints.HORIZONTAL;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(pane, c);
		mainPanel.add(pane);

		m_GBVendor.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Vendor"),
						BorderFactory.createEmptyBorder(5,5,5,5)));
		// The same GridBagLayout instance serves all four containers, with constraints recorded
		// per component.
		m_GBVendor.setLayout(gridbag);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTHWEST;
		TrafUI.Tools.SetInsets(c, 5, 5, 0, 5);
		c.weightx = 0.0;
  		c.weighty = 1.0;
		c.gridwidth = 1;
		gridbag.setConstraints(CBvendor1, c);
		m_GBVendor.add(CBvendor1);
		c.fill = GridBagConstraints.HORIZONTAL;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_CBVName1, c);
		m_GBVendor.add(m_CBVName1);

		c.fill = GridBagConstraints.NONE;
  		c.weightx = 0.0;
		c.gridwidth = 1;
		gridbag.setConstraints(CBvendor2, c);
		m_GBVendor.add(CBvendor2);
		c.fill = GridBagConstraints.HORIZONTAL;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_txtVName2, c);
		m_GBVendor.add(m_txtVName2);

		addressPanel = new JPanel();
		addressPanel.setLayout(gridbag);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTHWEST;
		TrafUI.Tools.SetInsets(c, 10, 10, 0, 5);
		c.weightx = 0.0;
  		c.weighty = 1.0;
		c.gridwidth = 1;
		gridbag.setConstraints(m_lblAddress, c);
		addressPanel.add(m_lblAddress);
		c.fill = GridBagConstraints.HORIZONTAL;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_txtAddress, c);
		addressPanel.add(m_txtAddress);


		// Outer grid: each section takes a full row with BOTH fill and weight 1.0, so extra space
		// is shared among the three sections.
		TrafUI.Tools.SetInsets(c, 0, 10, 2, 5);
		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
  		c.weighty = 1.0;
  		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(mainPanel, c);
		add(mainPanel);
		gridbag.setConstraints(m_GBVendor, c);
		add(m_GBVendor);
		TrafUI.Tools.SetInsets(c, 0, 8, 2, 5);
		gridbag.setConstraints(addressPanel, c);
		add(addressPanel);

		// Selecting the first radio button fires its listener, which enables the combo, greys and
		// disables the other-vendor field, and sets bModify until setValues clears it.
		CBvendor1.setSelected(true);
	}

/*******************************************************************************
*						set Device object
*******************************************************************************/

	public void setDeviceObject(DeviceDlg parent, UOTrfDevice obj)
	{
		this.parent = parent;
		m_deviceObj = obj;
	}

/*******************************************************************************
*	Fills the fields of this panel with the current device values.
*******************************************************************************/
	public void setValues()
	{
		// Model number, version and address are copied as given, while the name is set only when
		// it is not null, so a null name leaves whatever text the field already held.
		String modelNum = m_deviceObj.GetModelNum();
		m_txtModelNum.setText(modelNum);

		String softwareVer = m_deviceObj.GetSoftwareVer();
		m_taVersion.setText(softwareVer);

		String name = m_deviceObj.GetName();
		if (name != null)
			m_txtDeviceName.setText(name);
		
		int vendorId = m_deviceObj.GetVendorId();
		// For example, vendorId 16 selects index 4, and an id outside the listed values selects
		// index 0. If that device is then saved with the first radio button selected, saveObject
		// writes back 4.
		if (vendorId == 64)	// other vendor
		{
			String otherVendor = m_deviceObj.GetOtherVendorId();
			if (otherVendor != null)
			{
				m_CBVName1.setBackground(Color.lightGray);
				m_CBVName1.setEnabled(false);

				CBvendor2.setSelected(true);
				m_txtVName2.setEnabled(true);
				m_txtVName2.setText(otherVendor);
			}
		}
		else
		{
			if (vendorId == 4)	// 3COM
				m_CBVName1.setSelectedIndex(0);
			else if (vendorId == 2)	// Cabletron
				m_CBVName1.setSelectedIndex(1);
			else if (vendorId == 1)	// Cisco
				m_CBVName1.setSelectedIndex(2);
			else if (vendorId == 8)	// Extreme
				m_CBVName1.setSelectedIndex(3);
			else if (vendorId == 16)	// Lucent
				m_CBVName1.setSelectedIndex(4);
			else if (vendorId == 32)	// Nortel
				m_CBVName1.setSelectedIndex(5);
			else
				m_CBVName1.setSelectedIndex(0);

			m_CBVName1.setEnabled(true);
			CBvendor1.setSelected(true);

			m_txtVName2.setBackground(Color.lightGray);
			m_txtVName2.setEnabled(false);
		}

		m_txtAddress.setText(m_deviceObj.GetAddress());
	
		// Must come last: setSelected and setSelectedIndex above fire item listeners that set the
		// flag to true.
		setModify(false);
	}

/*******************************************************************************
*						Set Modify flag
*******************************************************************************/
	void setModify(boolean b)
	{
		bModify = b;
	}

/*******************************************************************************
*						{ Is Modify }
*******************************************************************************/

	boolean isModify()
	{
		return bModify;
	}

/*******************************************************************************
*	Validates the fields and stores them into the device object.
*******************************************************************************/
	boolean saveObject()
	{
		// Checks run in order: name not empty, no duplicate name, name unique, address not empty,
		// address valid. The first failure shows an error and returns false before anything is
		// written to the device, and most failures also move focus to the failing field.
		String name = m_txtDeviceName.getText();
		if (name.length() == 0)
		{
			JOptionPane.showMessageDialog(null,
					"Invalid Name. Name should be at least one character long.",
					"Invalid Object", JOptionPane.ERROR_MESSAGE);
			m_txtDeviceName.requestFocus();
			return false;
		}

		// A non-null result means another device already has this name; the two numeric arguments
		// are passed to FindDuplicateName as they stand.
		if (TrafUI.mDocument.FindDuplicateName(m_deviceObj, name, 44, 91) != null)
		{
			JOptionPane.showMessageDialog(null,
					"Device with this name already exists. Please use another name",
					"Device", JOptionPane.ERROR_MESSAGE);
			m_txtDeviceName.requestFocus();
			return false;
		}


		// A second uniqueness test, where 0 means not unique. This dialog is parented to the panel
		// and leaves focus where it is.
		if (TrafUI.mDocument.IsNameUnique( m_deviceObj, name) == 0)
		{
			JOptionPane.showMessageDialog(this, "Name already exists.", name, JOptionPane.ERROR_MESSAGE);
			return false;
		}
	
		String address = m_txtAddress.getText();
		if (address.length() <= 0)
		{
			JOptionPane.showMessageDialog(null, 
					"IP Address should be specified.", "Device", JOptionPane.ERROR_MESSAGE);
			m_txtAddress.requestFocus();
			return false;
		}
		if (!TrafUI.Tools.VerifyEditStringIPAddressNoWild(address))
		{
			JOptionPane.showMessageDialog(null, 
					"Invalid IP Address", "Device", JOptionPane.ERROR_MESSAGE);
			m_txtAddress.requestFocus();
			return false;
		}

		// The add/modify flag becomes 2 only when something was edited and it is not already 1, so
		// an existing value of 1 is kept.
		if (isModify() && m_deviceObj.m_addModify != 1)
			m_deviceObj.setAddModifyFlag(2);

		m_deviceObj.SetName(m_txtDeviceName.getText());
		m_deviceObj.SetModelNum(m_txtModelNum.getText());
		m_deviceObj.SetSoftwareVer(m_taVersion.getText());

		// The other-vendor text is stored without validation and may be empty. In the combo
		// branch, for example, index 3 stores vendor id 8.
		if (CBvendor2.isSelected())
		{
			m_deviceObj.SetVendorId(64);
			m_deviceObj.SetOtherVendorId(m_txtVName2.getText());
		}
		else
		{
			int sel = m_CBVName1.getSelectedIndex();

			if (sel == 0)	// 3COM
				m_deviceObj.SetVendorId(4);
			else if (sel == 1)	// Cabletron
				m_deviceObj.SetVendorId(2);
			else if (sel == 2)	// Cisco
				m_deviceObj.SetVendorId(1);
			else if (sel == 3)	// Extreme
				m_deviceObj.SetVendorId(8);
			else if (sel == 4)	// Lucent
				m_deviceObj.SetVendorId(16);
			else if (sel == 5)	// Nortel
				m_deviceObj.SetVendorId(32);
		}
		m_deviceObj.SetAddress(m_txtAddress.getText());
	
		setModify(false);
		return true;
	}


/*******************************************************************************
*						Vendor ID: Item State Changed
*******************************************************************************/
	void CBvendor_itemStateChanged(ItemEvent event)
	{
		// Reads the radio buttons rather than the event, so either button's select or deselect
		// event yields the same enabled state.
		if (CBvendor1.isSelected())
		{
			m_CBVName1.setEnabled(true);
			m_CBVName1.setBackground(Color.white);
			m_txtVName2.setBackground(Color.lightGray);
			m_txtVName2.setEnabled(false);
		}
		else	// vendor2 selected
		{
			m_CBVName1.setEnabled(false);
			m_CBVName1.setBackground(Color.lightGray);
			m_txtVName2.setBackground(Color.white);
			m_txtVName2.setEnabled(true);
		}
	}

/*******************************************************************************
*						m_txtAddress: Text Value Changed
*******************************************************************************/
	void m_txtAddress_textValueChanged()
	{
		// The flag is set only when EnforceNums returns true for the address field.
		if (TrafUI.Tools.EnforceNums(m_txtAddress, 2, true))
			setModify(true);

	}


}
