/*
 * Builds a Swing tab that holds a device's login and enable passwords in masked fields beneath a
 * read-only hint, and copies them to and from a UOTrfDevice. As with the device tab, the owner
 * constructs it, calls addComponents, and then calls setDeviceObject before setValues or
 * saveObject. Key releases in either field set bModify, which setValues clears after loading and
 * saveObject uses to decide whether to change the device's add/modify flag.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;

public class DevicePropPasswordPanel extends JPanel
{
	private Dimension	dim;
	private GridBagLayout 	gridbag;
	private GridBagConstraints c;

	private JPasswordField m_txtLogin = new JPasswordField();
	private JPasswordField m_txtEnable = new JPasswordField();
	private JLabel		m_lblLogin;
	private JLabel		m_lblEnable;

	/**
	 * A grey, non-editable hint shown above the fields; its text is never read back or saved.
	 */
	JTextArea m_taPassword = new JTextArea("  Please specify passwords to access this device.\n" +
				"  'Login' password is needed to log into devices.\n" +
				"  'Enable' password is required to configure devices.", 4, 15);

	UOTrfDevice	m_deviceObj;
	DeviceDlg	parent;

	boolean 	bModify;


	public DevicePropPasswordPanel()
	{
		dim = new Dimension(25,25);
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();

		m_taPassword.setWrapStyleWord(true);
		m_taPassword.setEditable(false);
		m_taPassword.setBackground(Color.lightGray);
		m_taPassword.setLineWrap(true);
		m_taPassword.setBorder(
				BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
						BorderFactory.createLoweredBevelBorder()));
		m_taPassword.setFont(new Font("Dialog", 0, 13));

		m_txtLogin.setPreferredSize(dim);
		m_txtEnable.setPreferredSize(dim);

		m_txtLogin.addKeyListener(new  KeyListener()
		{
			public void keyTyped(KeyEvent event) {}
			public void keyPressed(KeyEvent event) {}
			public void keyReleased(KeyEvent event)
			{
				setModify(true);
			}
		});
		m_txtEnable.addKeyListener(new  KeyListener()
		{
			public void keyTyped(KeyEvent event) {}
			public void keyPressed(KeyEvent event) {}
			public void keyReleased(KeyEvent event)
			{
				setModify(true);
			}
		});

		m_lblLogin = new JLabel("Login:");
		m_lblEnable = new JLabel("Enable:"); 


	}

	/**
	 * The hint takes the top row with weighty 0, and the field panel below receives the extra
	 * height. Inside that panel, the Login row has weighty 0 while the Enable row has weighty 1.0
	 * and BOTH fill, so the enable field stretches to use the leftover height.
	 */
	void addComponents()
	{
		Container mainPanel = new JPanel();

		mainPanel.setLayout(gridbag);
		c.anchor = GridBagConstraints.NORTHWEST;
		TrafUI.Tools.SetInsets(c, 10, 10, 0, 5);
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
  		c.weighty = 0.0;
		c.gridwidth = 1;
		gridbag.setConstraints(m_lblLogin, c);
		mainPanel.add(m_lblLogin);
		c.fill = GridBagConstraints.HORIZONTAL;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_txtLogin, c);
		mainPanel.add(m_txtLogin);

		c.fill = GridBagConstraints.VERTICAL;
		c.weightx = 0.0;
  		c.weighty = 1.0;
		c.gridwidth = 1;
		gridbag.setConstraints(m_lblEnable, c);
		mainPanel.add(m_lblEnable);
		c.fill = GridBagConstraints.BOTH;
  		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_txtEnable, c);
		mainPanel.add(m_txtEnable);


		setLayout(gridbag);

  		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
  		c.weighty = 0.0;
  		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_taPassword, c);
  		add(m_taPassword);
		// fill is still HORIZONTAL from the hint row and anchor still NORTHWEST, so the field
		// panel is given the extra height but is not stretched into it and stays at the top.
		c.weightx = 1.0;
  		c.weighty = 1.0;
  		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(mainPanel, c);
		add(mainPanel);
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
*	Fills the password fields of this panel with the current device values.
*******************************************************************************/
	public void setValues()
	{
		// The stored values are copied into the masked fields.
		String loginName = m_deviceObj.GetLoginName();
		m_txtLogin.setText(loginName);

		String enableName = m_deviceObj.GetEnableName();
		m_txtEnable.setText(enableName);

		setModify(false);
		// The carets are hidden after the text is set, so neither field shows a blinking cursor
		// right after loading.
		m_txtLogin.getCaret().setVisible(false);
		m_txtEnable.getCaret().setVisible(false);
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
*	Stores the passwords into the device object.
*******************************************************************************/
	boolean saveObject()
	{
		// No validation is done, so this always returns true; the add/modify flag follows the same
		// rule as the device tab.
		if (isModify() && m_deviceObj.m_addModify != 1)
			m_deviceObj.setAddModifyFlag(2);

		// getPassword returns a char array that is turned into a String for the device, so an
		// empty field stores an empty string.
		m_deviceObj.SetLoginName(new String(m_txtLogin.getPassword()));
		m_deviceObj.SetEnableName(new String(m_txtEnable.getPassword()));

		return true;
	}

}
