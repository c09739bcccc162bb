/*
 * Builds a three-tab Swing panel for audit-log, pager and e-mail notification settings, and moves
 * those settings between its controls and the notify object that GetObject fetches fresh from
 * TrafUI.mDocument on every call. The Get methods read one value from that object and show it in a
 * control; the Set methods do the reverse. The Update*Link methods run a tab's Get methods to load
 * it, and the Update*Object methods check a tab's fields and then run its Set methods in a fixed
 * order. A tab-change listener calls validatePanel, which saves the tab being left and forces the
 * selection back to it when saving fails. The lastSelectedTabIndex field is the state that ties
 * tab changes to saves.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
  * Alarm Properties view with Audit Log, Pager and E-Mail tabs.
  *
  * Reads the notification settings from the document's notify object
  * and writes them back when the user leaves a tab.
  *
  */

public class Alarms extends JPanel
{

	/**
	 * Holds the three tabs in insertion order: index 0 is Audit Log, 1 is Pager and 2 is E-Mail;
	 * validatePanel depends on that numbering.
	 */
	JTabbedPane m_AlarmsPanel = new JTabbedPane();

	/**
	 * One help button per tab (helpButton1 to helpButton3); jbInit wires all of them to showHelp.
	 */
	TrafUIButton helpButton1 = new TrafUIButton("Help");

	/**
	 * Each tab panel, such as m_AuditLogPanel, holds one titled group panel, such as m_GBAuditLog,
	 * and that group panel holds the tab's controls.
	 */
	JPanel m_AuditLogPanel = new JPanel();
	JPanel m_GBAuditLog = new JPanel();

	/* filename */
	JLabel m_lblfileName = new JLabel();
	/**
	 * Shown read-only: Alarms_Init sets it non-editable and no method here makes it editable
	 * again, so the name can only come from the notify object.
	 */
	JTextField m_txtLogFile = new JTextField(10);
	JLabel m_lblLogFileSize = new JLabel();
	JTextField m_txtLogFileSize = new JTextField(10);
	/**
	 * Its item listener turns editing of the log-size field on or off; the other audit fields
	 * ignore it.
	 */
	JCheckBox m_AuditEnable = new JCheckBox("Enable Logging");

	JPanel m_PagerPanel = new JPanel();
	TrafUIButton helpButton2 = new TrafUIButton("Help");

	JPanel m_GBPager = new JPanel();
	JLabel m_lblPagerInterval = new JLabel();
	JTextField m_txtPagerInterval = new JTextField(5);
	JLabel m_lblComPort = new JLabel();
	JComboBox m_ChoicePort = new JComboBox();
	JCheckBox m_PagerEnable = new JCheckBox();

	JPanel m_EmailPanel = new JPanel();
	TrafUIButton helpButton3 = new TrafUIButton("Help");

	JPanel m_GBEmail = new JPanel();
	JLabel m_lblEmailInterval = new JLabel();
	JTextField m_txtEmailInterval = new JTextField(5);
	JLabel m_lblMailIPAddr = new JLabel();
	JTextField m_txtMailIPAddr = new JTextField(10);
	JCheckBox m_EmailEnable = new JCheckBox();

	/**
	 * Tab images loaded in jbInit and shown through the imC* labels at the top of each group
	 * panel.
	 */
	ImageIcon imPage;
	ImageIcon imEmail;
	ImageIcon imAudit;

	JLabel imCPage = new JLabel();
	JLabel imCEmail = new JLabel();
	JLabel imCAudit = new JLabel();

	/**
	 * Index of the tab whose values were last saved. It starts at 0, which matches the first tab
	 * being selected at startup, and validatePanel moves it only after a successful save.
	 */
	int lastSelectedTabIndex;
	/**
	 * Shared preferred size of 15 by 25 pixels for the text fields; a field grows wider only
	 * through fill and weightx in the grid-bag layout.
	 */
	Dimension dim = new Dimension(15, 25);

	/**
	  *	Constructor Sets up captions, adds controls
	  */
	public Alarms()
	{
		// A layout exception is printed rather than thrown, so the constructor still goes on to
		// Alarms_Init.
		try
		{
		jbInit();
		}
		catch (Exception e)
		{
		e.printStackTrace();
   		}

		// Runs after jbInit so that the controls it fills and disables already exist.
		Alarms_Init();
	}

	/**
	 * Builds every control and listener and lays out all three tabs. A single GridBagLayout and a
	 * single GridBagConstraints are reused for the outer panel and every inner panel.
	 * setConstraints stores a copy of the constraints for each component, so changing gbc after a
	 * call does not alter components already placed.
	 */
	void jbInit() throws Exception
	{
		// add the captions to tabbed Alarms_AlarmsPanel:
		m_AlarmsPanel.addTab("Audit Log", null, m_AuditLogPanel);
		m_AlarmsPanel.setSelectedIndex(0);
		m_AlarmsPanel.addTab("Pager", null, m_PagerPanel);
		m_AlarmsPanel.addTab("E-Mail", null, m_EmailPanel);
		// Every selection change, including the one validatePanel makes when it reverts a tab,
		// goes through tabbedPanel_actionPerformed.
		m_AlarmsPanel.addChangeListener(
		new ChangeListener()
			{ public void stateChanged(ChangeEvent e)
				{ tabbedPanel_actionPerformed(e); }
			}
		);

		//---------------------------------------------------------
		m_GBAuditLog.setBorder(BorderFactory.createCompoundBorder
			(BorderFactory.createTitledBorder("Audit Log"),
			BorderFactory.createEmptyBorder(5,5,5,5)));

		m_lblfileName.setText("Log File Name :");
		m_txtLogFile.setPreferredSize(dim);
		// The key adapter classes take this panel as their argument, which gives them access to
		// the controls and text-change handlers below.
		m_txtLogFile.addKeyListener(new TxtLogFile_keyAdapter(this));
		m_lblLogFileSize.setText("Allow Log file to grow up to :");
		m_txtLogFileSize.setPreferredSize(dim);
		m_txtLogFileSize.addKeyListener(new TxtLogFileSize_keyAdapter(this));
		// The enable check boxes use ItemListener, which Swing fires only when the selection state
		// actually changes.
		m_AuditEnable.addItemListener(
		new ItemListener()
			{ public void itemStateChanged(ItemEvent ie)
				{ m_AuditEnable_itemStateChanged(); } });

		//---------------------------------------------------------
		m_GBPager.setBorder(BorderFactory.createCompoundBorder
		(BorderFactory.createTitledBorder("Pager Notifications"),
		BorderFactory.createEmptyBorder(5,5,5,5)));

		m_lblPagerInterval.setText("Don't page more often than every :    ");
		m_txtPagerInterval.setPreferredSize(dim);
		m_txtPagerInterval.addKeyListener(new TxtPagerInterval_keyAdapter(this));
		m_lblComPort.setText("COM Port :");
		m_PagerEnable.setText("Enable paging");
		m_PagerEnable.addItemListener
		(
		new ItemListener()
		{
			public void itemStateChanged(ItemEvent ie)
			{ m_PagerEnable_itemStateChanged(); }
		});

		//---------------------------------------------------------
		m_GBEmail.setBorder(BorderFactory.createCompoundBorder
		(BorderFactory.createTitledBorder("E-mail Notifications"),
		BorderFactory.createEmptyBorder(5,5,5,5)));

		m_lblEmailInterval.setText("Don't send e-mail more often than every :");
		m_txtEmailInterval.setPreferredSize(dim);
		m_txtEmailInterval.addKeyListener(new TxtEmailInterval_keyAdapter(this));
		m_lblMailIPAddr.setText("Mail server IP address :");
		m_txtMailIPAddr.setPreferredSize(dim);
		m_txtMailIPAddr.addKeyListener(new TxtMailIPAddr_keyAdapter(this));
		m_EmailEnable.setText("Enable notifications");
		m_EmailEnable.addItemListener
		(
		new ItemListener()
		{
			public void itemStateChanged(ItemEvent ie)
			{ m_EmailEnable_itemStateChanged(); }
		});

		// Image paths are resolved by TrafUI.Tools.getImage; the icons are then attached to the
		// label components.
		imPage = new ImageIcon(TrafUI.Tools.getImage("images/page.gif"));
		imEmail = new ImageIcon(TrafUI.Tools.getImage("images/email.gif"));
		imAudit = new ImageIcon(TrafUI.Tools.getImage("images/log.gif"));
		imCAudit.setIcon(imAudit);
		imCPage.setIcon(imPage);
		imCEmail.setIcon(imEmail);

		// The tabbed pane fills this whole panel: fill BOTH, weights 1.0 and REMAINDER width.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx =  1.0;
		gbc.weighty =  1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_AlarmsPanel,gbc);
		add(m_AlarmsPanel);

		//---------------------------------------------------------
		m_GBAuditLog.setLayout(gbl);
		// Insets are reset before each group panel is laid out, so all three tabs use the same
		// spacing.
		TrafUI.Tools.SetInsets(gbc,5,10,5,0);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx =  0.0;
		gbc.weighty =  0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(imCAudit,gbc);
		m_GBAuditLog.add(imCAudit);

		// The icon and the check box each take a full row because gridwidth is REMAINDER.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_AuditEnable,gbc);
		m_GBAuditLog.add(m_AuditEnable);

		// Label and value rows use gridwidth 1 with weightx 0 for the label and weightx 1 for the
		// field, so extra width goes to the field.
		gbc.weightx =  0.0;
		gbc.gridwidth = 1;
		gbl.setConstraints(m_lblfileName,gbc);
		m_GBAuditLog.add(m_lblfileName);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx =  1.0;
		gbl.setConstraints(m_txtLogFile,gbc);
		m_GBAuditLog.add(m_txtLogFile);

		gbc.gridwidth = 1;
		gbc.weightx =  0.0;
		gbl.setConstraints(m_lblLogFileSize,gbc);
		m_GBAuditLog.add(m_lblLogFileSize);

		// The size field keeps gridwidth 1 so that the KByte label can share its row.
		gbc.weightx =  1.0;
		gbc.gridwidth = 1;
		gbl.setConstraints(m_txtLogFileSize,gbc);
		m_GBAuditLog.add(m_txtLogFileSize);

		// weighty 1.0 here and on the help button puts the spare vertical space in the lowest
		// rows, so the controls above stay packed at the top.
		gbc.weightx =  0.0;
		gbc.weighty =  1.0;
		JLabel lblKByte = new JLabel("KByte");
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(lblKByte,gbc);
		m_GBAuditLog.add(lblKByte);
		// fill NONE keeps the help button at its natural size instead of stretching it across its
		// cell.
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(helpButton1,gbc);
		m_GBAuditLog.add(helpButton1);

		// The group panel sits at the top-left of its tab at its preferred size, because fill is
		// NONE and anchor is NORTHWEST.
		m_AuditLogPanel.setLayout(gbl);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx =  1.0;
		gbc.weighty =  1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_GBAuditLog,gbc);
		m_AuditLogPanel.add(m_GBAuditLog);

	    //---------------------------------------------------------
		m_GBPager.setLayout(gbl);
		// Same row scheme as the audit tab: icon, check box, interval with a min. label, COM port,
		// then help.
		TrafUI.Tools.SetInsets(gbc,5,10,5,0);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx =  0.0;
		gbc.weighty =  0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(imCPage,gbc);
		m_GBPager.add(imCPage);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_PagerEnable,gbc);
		m_GBPager.add(m_PagerEnable);

		gbc.gridwidth = 1;
		gbc.weightx =  0.0;
		gbl.setConstraints(m_lblPagerInterval,gbc);
		m_GBPager.add(m_lblPagerInterval);

		gbc.gridwidth = 1;
		gbc.weightx =  1.0;
		gbl.setConstraints(m_txtPagerInterval,gbc);
		m_GBPager.add(m_txtPagerInterval);

		gbc.weightx =  0.0;
		JLabel lblMin = new JLabel("min.");
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(lblMin,gbc);
		m_GBPager.add(lblMin);

		gbc.weightx =  0.0;
		gbc.gridwidth = 1;
		gbl.setConstraints(m_lblComPort,gbc);
		m_GBPager.add(m_lblComPort);

		// weighty turns on at the COM-port row and stays on for the help button below it, so the
		// spare height goes there.
		gbc.weightx =  1.0;
		gbc.weighty =  1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_ChoicePort,gbc);
		m_GBPager.add(m_ChoicePort);

		// gridwidth is still REMAINDER from the combo box, so the help button gets its own row.
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(helpButton2,gbc);
		m_GBPager.add(helpButton2);

		// Places the pager group panel in its tab with the same top-left, preferred-size rule as
		// the audit tab.
		m_PagerPanel.setLayout(gbl);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx =  1.0;
		gbc.weighty =  1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_GBPager,gbc);
		m_PagerPanel.add(m_GBPager);

		//---------------------------------------------------------
		m_GBEmail.setLayout(gbl);
		// Same row scheme for e-mail: icon, check box, interval with a min. label, server address,
		// then help.
		TrafUI.Tools.SetInsets(gbc,5,10,5,0);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx =  0.0;
		gbc.weighty =  0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(imCEmail,gbc);
		m_GBEmail.add(imCEmail);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_EmailEnable,gbc);
		m_GBEmail.add(m_EmailEnable);

		gbc.gridwidth = 1;
		gbc.weightx =  0.0;
		gbl.setConstraints(m_lblEmailInterval,gbc);
		m_GBEmail.add(m_lblEmailInterval);

		gbc.gridwidth = 1;
		gbl.setConstraints(m_txtEmailInterval,gbc);
		m_GBEmail.add(m_txtEmailInterval);

		// Here weightx 1.0 goes to the min. label, not to the interval field, so the label's cell
		// takes the spare width on that row.
		gbc.weightx =  1.0;
		JLabel lblMin1 = new JLabel("min.");
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(lblMin1,gbc);
		m_GBEmail.add(lblMin1);

		gbc.weightx =  0.0;
		gbc.gridwidth = 1;
		gbl.setConstraints(m_lblMailIPAddr,gbc);
		m_GBEmail.add(m_lblMailIPAddr);

		gbc.weightx =  1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_txtMailIPAddr,gbc);
		m_GBEmail.add(m_txtMailIPAddr);

		// fill NONE with REMAINDER puts the help button on its own row at its natural size.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(helpButton3,gbc);
		m_GBEmail.add(helpButton3);

		m_EmailPanel.setLayout(gbl);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx =  1.0;
		gbc.weighty =  1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(m_GBEmail,gbc);
		m_EmailPanel.add(m_GBEmail);

		// All three help buttons open the same help topic.
		helpButton1.addActionListener
		(
		new ActionListener()
			{ public void actionPerformed(ActionEvent e)
				{ showHelp(); } }
		);
		helpButton2.addActionListener
		(
		new ActionListener()
			{ public void actionPerformed(ActionEvent e)
				{ showHelp(); } }
		);
		helpButton3.addActionListener
		(
		new ActionListener()
			{ public void actionPerformed(ActionEvent e)
				{ showHelp(); } }
		);
	}

    /**
	 *	Opens the alarm properties help topic, or the help set if the topic is missing.
     */
	public void showHelp()
	{
		// Does nothing unless TrafUI.shell exists and the help set file is found under the shell's
		// help path. The path is joined with a backslash.
		String str = null;
		if(TrafUI.shell != null)
		{
			str = TrafUI.shell.getHelpPath("help");
			if(new File(str + "\\" + "novellzon.hs").isFile() == true)
			{
				String helpFullName = "alarms.alarmproperties.common";
			    String fileName = "novellzon.hs";

				// When the help set exists but lacks the alarm-properties topic, the help set is
				// opened without a topic.
				if(TrafUI.shell.helpExists(fileName, helpFullName))
      				TrafUI.shell.launchHelp(fileName, helpFullName, TrafUI.frame);
 				else
	 				TrafUI.shell.launchHelp(fileName, TrafUI.frame);

			}
		}
	}


	/**
	  * Initialize default values, listitems, etc in controls.
	  *
	  * @return no return;
	  */
	public void Alarms_Init()
	{
		// This must return a notify object: unlike the accessors below, this method reads the log
		// file name without first checking for null.
		UOTrfNotify object = GetObject();

		// Starting values shown before any Get method runs: a log size of 10240 KB, 30-minute
		// intervals for both pager and e-mail, and an empty server address.
		m_txtLogFileSize.setText(Integer.toString(10240));
		m_txtLogFile.setText(object.GetLogFileName());
		// All fields start read-only and light gray; the enable check boxes and the Update*Link
		// methods make them editable later.
		m_txtLogFile.setEditable(false);
		m_txtLogFile.setBackground(Color.lightGray);

		m_txtLogFileSize.setEditable(false);
		m_txtLogFileSize.setBackground(Color.lightGray);

		m_txtPagerInterval.setEditable(false);
		m_txtPagerInterval.setBackground(Color.lightGray);
		m_txtPagerInterval.setText(Integer.toString(30));
		// The first item added to an empty combo model becomes the selection, so COM1 at index 0
		// is selected by default; SetComPort and GetComPort store and restore this index, 0 to 3.
		m_ChoicePort.addItem("COM1");
		m_ChoicePort.addItem("COM2");
		m_ChoicePort.addItem("COM3");
		m_ChoicePort.addItem("COM4");
		m_ChoicePort.setEnabled(false);

		m_txtEmailInterval.setBackground(Color.lightGray);
		m_txtEmailInterval.setEditable(false);
		m_txtEmailInterval.setText(Integer.toString(30));

		m_txtMailIPAddr.setEditable(false);
		m_txtMailIPAddr.setBackground(Color.lightGray);
		m_txtMailIPAddr.setText("");

	}

	/**
	 * Makes only the log-size field editable or not, and sets a white or light-gray background to
	 * match.
	 */
	void m_AuditEnable_itemStateChanged()
	{
		boolean bauditEnable;

		bauditEnable = m_AuditEnable.isSelected();
        m_txtLogFileSize.setEditable(bauditEnable);
		if(bauditEnable)
		{
			m_txtLogFileSize.setBackground(Color.white);
		}
		else
		{
			m_txtLogFileSize.setBackground(Color.lightGray);
		}
	}

	/**
	 * Pager check box: the interval field becomes editable and the COM-port combo becomes enabled
	 * together; the combo is enabled rather than made editable.
	 */
	void m_PagerEnable_itemStateChanged()
	{
		boolean bpagerEnable;

		bpagerEnable = m_PagerEnable.isSelected();
        m_txtPagerInterval.setEditable(bpagerEnable);
        m_ChoicePort.setEnabled(bpagerEnable);
		if (bpagerEnable)
		{
			m_txtPagerInterval.setBackground(Color.white);
		}
		else
		{
			m_txtPagerInterval.setBackground(Color.lightGray);
		}
	}

	/**
	 * E-mail check box: the interval and server-address fields both become editable or not, with
	 * matching backgrounds.
	 */
	void m_EmailEnable_itemStateChanged()
	{
		boolean bemailEnable;

		bemailEnable = m_EmailEnable.isSelected();
        m_txtEmailInterval.setEditable(bemailEnable);
        m_txtMailIPAddr.setEditable(bemailEnable);
		if(bemailEnable)
		{
	         m_txtEmailInterval.setBackground(Color.white);
		     m_txtMailIPAddr.setBackground(Color.white);
		}
		else
		{
			 m_txtEmailInterval.setBackground(Color.lightGray);
		     m_txtMailIPAddr.setBackground(Color.lightGray);
		}
	}

	/**
	  * Bandwidth notification information for Audit Log is supported by the
	  * model, but the GUI settings are currently disabled
	  */
	public boolean SetLogBWidth()
	{

		// Only checks that a notify object exists; no value is written, so it returns true
		// whenever the object is found.
		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	/**
	 * Returns the object's flag, or false when no object exists; no control shows this value.
	 */
	public boolean GetLogBWidth()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetLogBWidth();
	}

	/**
	  * Change in response notification information for Audit Log is supported by the
	  * model, but the GUI settings are currently disabled
	  */
	public boolean SetLogResponse()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetLogResponse()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetLogResponse();
	}

	/**
	  * Change in failure notification information for Audit Log is supported by the
	  * model, but the GUI settings are currently disabled
	  */
	public boolean SetLogFailure()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetLogFailure()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetLogFailure();
	}

	/**
	  * Sets whether audit logging is enabled.
	  */
	public boolean SetLogEnabled()
	{

		// Writes the check-box state directly; it returns false, with nothing written, only when
		// there is no notify object.
		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		object.SetLogEnabled(m_AuditEnable.isSelected());
		return true;
	}

	/**
	  * Gets whether audit logging is enabled and shows it in the check box.
	  */
	public boolean GetLogEnabled()
	{

		// Returns false without touching the check box when there is no notify object.
		UOTrfNotify object = GetObject();
		boolean bau_enb;

		if (object == null)
		{
			return false;
		}
		bau_enb = object.GetLogEnabled();
		// setSelected fires the item listener only if the state changes, so the field enabling may
		// not run here; the Update*Link methods therefore also set it explicitly.
		m_AuditEnable.setSelected(bau_enb);
		return bau_enb;
	}

	/**
	  * sets log size
	  * @return false if there is no notify object
	  */
	public boolean SetLogSize()
	{
		// An empty field gives 0. Text that is not a number makes Integer.parseInt throw
		// NumberFormatException to the caller.
		int buflen = 0;

		// Allow empty field
		if (m_txtLogFileSize.getText().length() != 0)
			buflen = Integer.parseInt(m_txtLogFileSize.getText());
		// Negative sizes are stored as 0; unlike the interval setters, this method does not
		// rewrite the field.
		if (buflen<0)
			buflen = 0;

		// The field is parsed before the object lookup, so bad text fails even when no object
		// exists.
		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		object.SetLogSize(buflen);
		return true;
	}

	/**
	  * gets log size
	  * @return the log size, or 0 if there is no notify object
	  */
	public int GetLogSize()
	{

		// Returns 0 and leaves the field unchanged when there is no notify object.
		UOTrfNotify object = GetObject();
		int SizeToSee = 0;

		if (object == null)
		{
			return SizeToSee;
		}
		SizeToSee = object.GetLogSize();
		// A negative stored size clears the field but is still returned. For example, -1 shows an
		// empty field and returns -1.
		if (SizeToSee>=0)
			m_txtLogFileSize.setText(String.valueOf(SizeToSee));
		else
			m_txtLogFileSize.setText("");
		return SizeToSee;
	}

	/**
	  * gets log file name;
	  * prints gotten filename into dialog box
	  * @retrn: pathnamefilename as seen by class attribute
	  */
	public String GetLogFileName()
	{
		// Returns an empty string, leaving the field unchanged, when there is no notify object.
		String SizeToSee = "";

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return SizeToSee;
		}
		SizeToSee = object.GetLogFileName();
		// An empty stored name keeps whatever the field already shows, such as the name set in
		// Alarms_Init.
		if (SizeToSee.length()==0)
			return "";
		m_txtLogFile.setText(SizeToSee);
		return SizeToSee;
	}

	/**
	  * Get/Set Bandwidth for Pager notification; no GUI setting is applied
	  *
	  */
	public boolean SetPagerBWidth()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetPagerBWidth()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetPagerBWidth();
	}

	/**
	  * Get/Set Response for Pager notification; no GUI setting is applied
	  *
	  */
	public boolean SetPagerResponse()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetPagerResponse()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetPagerResponse();
	}

	/**
	  * Get/Set Failure for Pager notification; no GUI setting is applied
	  *
	  */
	public boolean SetPagerFailure()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetPagerFailure()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetPagerFailure();
	}

	/**
	  * Get/Set Logging for Pager notification; no GUI setting is applied
	  *
	  */
	public boolean SetPagerLogging()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetPagerLogging()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetPagerLogging();
	}

	/**
	  * Get/Set PagerEnabled for paging
	  *
	  */
	public boolean SetPagerEnabled()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		object.SetPagerEnabled(m_PagerEnable.isSelected());
		return true;
	}
	public boolean GetPagerEnabled()
	{

		UOTrfNotify object = GetObject();
		boolean bpa_enb;

		if (object == null)
		{
			return false;
		}
		bpa_enb = object.GetPagerEnabled();
		m_PagerEnable.setSelected(bpa_enb);
		return bpa_enb;
	}

	/**
	  * Enter Pager Interval
	  *
	  */
	public boolean SetPagerInterval()
	{
		// Empty text means 0; non-numeric text makes Integer.parseInt throw.
		int bufint = 0;

		// Allow empty field
		if (m_txtPagerInterval.getText().length() != 0)
			bufint = Integer.parseInt(m_txtPagerInterval.getText());
		// A negative interval is stored as 0 and shown as 0, so the field matches what is saved.
		// For example, -5 becomes 0.
		if (bufint<0)
		{
			bufint = 0;
			m_txtPagerInterval.setText("0");
		}

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		object.SetPagerInterval(bufint);
		return true;
	}
	/**
	 * A negative stored interval clears the field but is still returned; when there is no notify
	 * object it returns 0.
	 */
	public int GetPagerInterval()
	{

		UOTrfNotify object = GetObject();
		int SizeToSee = 0;

		if (object == null)
		{
			return SizeToSee;
		}
		SizeToSee = object.GetPagerInterval();
		if (SizeToSee>=0)
			m_txtPagerInterval.setText(String.valueOf(SizeToSee));
		else
			m_txtPagerInterval.setText("");
		return SizeToSee;
	}

	/**
	  * Enter COM Port
	  *
	  */
	public boolean SetComPort()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		// Stores the combo index, not the port name: COM1 is 0 and COM4 is 3.
		object.SetComPort(m_ChoicePort.getSelectedIndex());
		return true;
	}
	public int GetComPort()
	{

		UOTrfNotify object = GetObject();
		int bufint;

		if (object == null)
		{
			return 0;
		}
		bufint = object.GetComPort();
        // JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or past
        // the last item, so a stored value must be -1 to 3.
        m_ChoicePort.setSelectedIndex(bufint);
		return bufint;
	}

	/**
	 * Looks up the notify object again on every call instead of caching it; every accessor treats
	 * a null result as no object.
	 */
	UOTrfNotify GetObject()
	{
      return (UOTrfNotify)TrafUI.mDocument.GetFirstObj(33, 64);
	}

	/**
	  * Get/Set the Bandwidth for e-mail notification; no GUI setting is applied
	  *
	  */

	public boolean SetEmailBWidth()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetEmailBWidth()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetEmailBWidth();
	}

	/**
	  * Get/Set the Response for e-mail notification; no GUI setting is applied
	  *
	  */
	public boolean SetEmailResponse()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetEmailResponse()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetEmailResponse();
	}

	/**
	  * Get/Set the Failure for e-mail notification; no GUI setting is applied
	  *
	  */
	public boolean SetEmailFailure()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetEmailFailure()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetEmailFailure();
	}

	/**
	  * Get/Set the Logging for e-mail notification; no GUI setting is applied
	  *
	  */
	public boolean SetEmailLogging()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return true;
	}
	public boolean GetEmailLogging()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		return object.GetEmailLogging();
	}

	/**
	  * Get/Set the bEmailEnabled for e-mail notification
	  *
	  */
	public boolean SetEmailEnabled()
	{

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		// Stores exactly the check-box state: true when it is checked, false otherwise.
		if (m_EmailEnable.isSelected())
		{
			object.SetEmailEnabled(true);
		}
		else
		{
			object.SetEmailEnabled(false);
		}
		return true;
	}
	public boolean GetEmailEnabled()
	{

		UOTrfNotify object = GetObject();
		boolean bem_enb;

		if (object == null)
		{
			return false;
		}
		bem_enb = object.GetEmailEnabled();
		m_EmailEnable.setSelected(bem_enb);
		return bem_enb;
	}

	/**
	  * Set/Get the Interval for e-mail notification
	  *
	  */

	public boolean SetEmailInterval()
	{
		// Same parsing rules as the pager interval: empty means 0, negative is stored and shown as
		// 0, and non-numeric text throws.
		int bufint = 0;

		// Allow empty field
		if (m_txtEmailInterval.getText().length() != 0)
			bufint = Integer.parseInt(m_txtEmailInterval.getText());
		if (bufint<0)
		{
			bufint = 0;
			m_txtEmailInterval.setText(String.valueOf(bufint));
		}

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		object.SetEmailInterval(bufint);
		return true;
	}
	/**
	 * Unlike the other getters, this returns the interval as a string, for example "30". It
	 * returns null, not an empty string, when there is no notify object.
	 */
	public String GetEmailInterval()
	{

		UOTrfNotify object = GetObject();
		int SizeToSee = 0;

		if (object == null)
		{
			// Leaves the interval field unchanged in this case.
			return null;
		}
		SizeToSee = object.GetEmailInterval();
		if (SizeToSee>=0)
			m_txtEmailInterval.setText(String.valueOf(SizeToSee));
		else
			m_txtEmailInterval.setText("");

		// A negative stored value is returned as its text, such as "-1", even though the field was
		// cleared.
		return String.valueOf(SizeToSee);
	}

	/**
	  * Set/Get the IPaddress of the Mail server
	  *
	  */
	public boolean SetServerAddr()
	{
		String bufIP;

		// The address text is stored as typed; format checks happen only in UpdateEmailObject, and
		// only when e-mail is enabled.
		bufIP = m_txtMailIPAddr.getText();

		UOTrfNotify object = GetObject();
		if (object == null)
		{
			return false;
		}
		object.SetServerAddr(bufIP);
		return true;
	}

    /**
     * Returns an empty string when there is no object or the stored address is empty; in both
     * cases the field keeps its current text.
     */
    public String GetServerAddr()
    {

		UOTrfNotify object = GetObject();
		String SizeToSee = null;

		if (object == null)
		{
			return "";
		}
		SizeToSee = object.GetServerAddr();
		if (SizeToSee.length() == 0)
			return "";
		m_txtMailIPAddr.setText(SizeToSee);
		return SizeToSee;

   	}

	/**
	 * Loads the audit tab: it reads the enabled flag first, sets field editing from it, then reads
	 * the remaining values into their controls.
	 */
	void UpdateAuditLink()
	{
	    //get value
		boolean value = GetLogEnabled();

		//enable control
		m_txtLogFileSize.setEditable(value);
		// Sets the editing state directly because GetLogEnabled's setSelected fires no event when
		// the check box already had that value.
		if (value)
		{
			m_txtLogFileSize.setBackground(Color.white);
		}
		else
		{
			m_txtLogFileSize.setBackground(Color.lightGray);
		}

		//set current values
		GetLogBWidth();
		// These three calls only read the model; no control displays their results.
		GetLogResponse();
		GetLogFailure();
		GetLogFileName();
        GetLogSize();

		return;
	}



	/**
	 * Saves the audit tab. The size is checked first, and an error stops the save before anything
	 * is written; after that the Set calls run in order and the first failure is returned.
	 */
	boolean UpdateAuditObject()
	{
		boolean bRetVal = true;
		int len = 0;

		// Allow empty field
		if (m_txtLogFileSize.getText().length() != 0)
			len = Integer.parseInt(m_txtLogFileSize.getText());
		// An empty field counts as 0; a negative entry becomes 0 and the field is rewritten to 0
		// before SetLogSize parses it again.
		if (len<0)
		{
			len = 0;
			m_txtLogFileSize.setText("0");
		}
		// The upper bound is inclusive: 10240 passes, while 10241 shows the error, moves focus to
		// the field and returns false.
		if (len > 10240) // 10 MB
		{
			JOptionPane.showMessageDialog
				( null,
				  "Size of the log file should not be greater than 10240 KB.",
				  "Audit Log",
				  JOptionPane.ERROR_MESSAGE );
			m_txtLogFileSize.requestFocus();
			return false;
		}

		//update object
		if (!(bRetVal = SetLogEnabled()))
			return bRetVal;
		// These three setters only confirm that the notify object exists.
		if (!(bRetVal = SetLogBWidth()))
			return bRetVal;
		if (!(bRetVal = SetLogResponse()))
			return bRetVal;
		if (!(bRetVal = SetLogFailure()))
			return bRetVal;
		if (!(bRetVal = SetLogSize()))
			return bRetVal;

		return bRetVal;
	}


	/**
	 * Loads the e-mail tab: it reads the enabled flag, sets editing for the interval and address
	 * fields, then fills the address and the interval.
	 */
	void UpdateEmailLink()
	{
		//get value
		boolean value = GetEmailEnabled();

		//enable control
		m_txtEmailInterval.setEditable(value);
		m_txtMailIPAddr.setEditable(value);
		if (value)
		{
			m_txtEmailInterval.setBackground(Color.white);
		    m_txtMailIPAddr.setBackground(Color.white);
		}
		else
		{
			m_txtEmailInterval.setBackground(Color.lightGray);
		    m_txtMailIPAddr.setBackground(Color.lightGray);
		}

		//set current values
		GetEmailBWidth();
		GetEmailResponse();
		GetEmailFailure();
		GetEmailLogging();
		GetServerAddr();
		GetEmailInterval();

		return;
	}


	/**
	 * Saves the e-mail tab. The address checks apply only when e-mail is enabled; when it is
	 * disabled, any address text, even empty, is stored unchecked.
	 */
	boolean UpdateEmailObject()
	{
		boolean bRetVal = true;
		String bufStr;

		//update object

		if (m_EmailEnable.isSelected())
		{
		// mail server IP address required
		bufStr = m_txtMailIPAddr.getText();
		// An empty address blocks the save. The error dialog appears, focus moves to the field,
		// and nothing is written to the object.
		if ( bufStr.length() == 0 )
		{
			JOptionPane.showMessageDialog
				( null,
				  "Mail server IP Address is not specified.",
				  "E-Mail",
				  JOptionPane.ERROR_MESSAGE );
			m_txtMailIPAddr.requestFocus();
			return false;
		}
		else
		if (  (bufStr.length() > 0)  &&
			  (!(TrafUI.Tools.VerifyEditStringIPAddressNoWild (bufStr)))
		   )
		{
			// A non-empty address must pass TrafUI.Tools.VerifyEditStringIPAddressNoWild, or the
			// save is blocked the same way.
			JOptionPane.showMessageDialog
				( null,
				  "IP Address Specification is not valid.",
				  "E-Mail",
				  JOptionPane.ERROR_MESSAGE );
			m_txtMailIPAddr.requestFocus();
			return false;
		}
		}

		// Writing order: enabled flag, server address, interval, then the four flag setters that
		// only confirm the object exists. The first false stops the rest.
		if (!(bRetVal = SetEmailEnabled()))
			return bRetVal;
		if (!(bRetVal = SetServerAddr()))
			return bRetVal;
		if (!(bRetVal = SetEmailInterval()))
			return bRetVal;
		if (!(bRetVal = SetEmailBWidth()))
			return bRetVal;
		if (!(bRetVal = SetEmailResponse()))
			return bRetVal;
		if (!(bRetVal = SetEmailFailure()))
			return bRetVal;
		if (!(bRetVal = SetEmailLogging()))
			return bRetVal;

		return bRetVal;
	}


	/**
	 * Loads the pager tab: it reads the enabled flag, sets the interval field and port combo from
	 * it, then fills the port and the interval.
	 */
	void UpdatePagerLink()
	{
		//get value
		boolean value = GetPagerEnabled();

		//enable control
		m_txtPagerInterval.setEditable(value);
		m_ChoicePort.setEnabled(value);
		if (value)
		{
			m_txtPagerInterval.setBackground(Color.white);
		}
		else
		{
			m_txtPagerInterval.setBackground(Color.lightGray);
		}

		//set current values
		GetPagerBWidth();
		GetPagerResponse();
		GetPagerFailure();
		GetPagerLogging();
		GetComPort();
		GetPagerInterval();

		return;
	}



	/**
	 * Saves the pager tab with no checks beyond those inside the setters. A negative interval is
	 * reset to 0, and non-numeric interval text throws out of SetPagerInterval.
	 */
	boolean UpdatePagerObject()
	{
		boolean bRetVal = true;

		//update object
		if (!(bRetVal = SetPagerEnabled()))
			return bRetVal;
		if (!(bRetVal = SetComPort()))
			return bRetVal;
		if (!(bRetVal = SetPagerInterval()))
			return bRetVal;
		if (!(bRetVal = SetPagerBWidth()))
			return bRetVal;
		if (!(bRetVal = SetPagerResponse()))
			return bRetVal;
		if (!(bRetVal = SetPagerFailure()))
			return bRetVal;
		if (!(bRetVal = SetPagerLogging()))
			return bRetVal;

		return bRetVal;
	}


	/**
	 * Each text-change handler hands its field to TrafUI.Tools.EnforceNums; the second argument
	 * differs only for the server-address field, which passes 2.
	 */
	void m_txtLogFileSize_textValueChanged()
	{
		TrafUI.Tools.EnforceNums(m_txtLogFileSize,1,true);
	}

	void m_txtPagerInterval_textValueChanged()
	{
		TrafUI.Tools.EnforceNums(m_txtPagerInterval,1,true);
	}

	void m_txtEmailInterval_textValueChanged()
	{
		TrafUI.Tools.EnforceNums(m_txtEmailInterval,1,true);
	}

	/**
	 * After EnforceNums runs, text longer than 15 characters triggers a beep and is cut to its
	 * first 15 characters. For example, 16 typed characters keep the first 15.
	 */
	void m_txtMailIPAddr_textValueChanged()
	{
		TrafUI.Tools.EnforceNums(m_txtMailIPAddr, 2, true);
		int len;
		String str = m_txtMailIPAddr.getText();

		len = str.length();
		if (len>15) {
			TrafUI.Tools.Beep();
			str = str.substring(0,15);
			m_txtMailIPAddr.setText(str);
		}
	}

	/**
	 * The log-file field is passed to TrafUI.Tools.EnforceNoSpaces instead of EnforceNums.
	 */
	void m_txtLogFile_textValueChanged()
	{
		TrafUI.Tools.EnforceNoSpaces(m_txtLogFile,true);
	}

	/**
	 * Saves the tab that is being left. With bForceValidate set it saves the current tab even when
	 * the selection has not changed. It returns whether the save succeeded.
	 */
	boolean validatePanel(boolean bForceValidate)
	{
		int index = m_AlarmsPanel.getSelectedIndex();
		// Returns at once when the selection has not moved. This also ends the extra change event
		// raised when a failed save reverts the selection below.
		if ( (index == lastSelectedTabIndex) && (!bForceValidate) )
			return true;

		boolean valid = false;
		// The Update*Object method chosen depends on the tab being left, not on the newly selected
		// tab. For example, moving from Audit Log (0) to E-Mail (2) runs UpdateAuditObject.
		if (lastSelectedTabIndex == 0)
			valid = UpdateAuditObject();
		else if (lastSelectedTabIndex == 1)
			valid = UpdatePagerObject();
		else if (lastSelectedTabIndex == 2)
			valid = UpdateEmailObject();
		// On failure the tab being left is selected again, so the user stays on the tab with the
		// bad value. On success the new index is recorded.
		if (!valid)
			m_AlarmsPanel.setSelectedIndex(lastSelectedTabIndex);
		else
			lastSelectedTabIndex = index;
		return valid;
	}

	/**
	 * Called for every tab selection change; it validates without forcing, so only real moves
	 * between tabs save anything.
	 */
	void tabbedPanel_actionPerformed(ChangeEvent e)
	{
 		validatePanel(false);
	}

} /* class Alarms */
