/*
 * A Swing panel for editing one log action: it shows whether the notification settings name a log
 * file, and lets the user edit a message, a duration in minutes and an enable checkbox. setObject
 * binds the action object, setValues copies its fields into the widgets, and saveObject checks the
 * input and copies the widgets back. Call setObject before the other two, since both return early
 * while no object is bound. Edits made through the checkbox and key listeners set a modified flag
 * and enable the parent's reset button; a load or a successful save clears both.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UPTrfLogAction extends JPanel 
{
	
	/**
	 * Stays null until setObject runs, and setValues and saveObject do nothing useful until then.
	 */
	private UOTrfLogAction pLogObj;
	/**
	 * Set by the listeners and cleared by setValues and by a successful saveObject; saveObject
	 * skips writing back an unedited object unless that object's own flag is 1.
	 */
	private boolean		   m_Modify;

	/**
	 * One layout and one constraints object serve all four containers; the constraints are changed
	 * between components, so any field not reset carries over to the next component.
	 */
	private GridBagLayout  	  gridBag;
	private GridBagConstraints constraints;

	private JPanel  m_LogPanel;
	private JPanel  m_TopPanel;
	private JPanel  m_BottomPanel;
	private Dimension dim;

	/**
	 * The red icon is shown when no log file name is set, the green one when a name is present.
	 */
	private ImageIcon imgLogRed;
	private ImageIcon imgLogGreen;

	private JTextArea   m_StatusArea;
	private JTextArea   m_txtLogMsg;
	private JTextField  m_txtInterval;

	private JLabel 		m_lblLogMsg;
	private JLabel 		m_lblInterval;
	private JLabel		m_lblMin;

	private JLabel 		imCLog;
    private JCheckBox	m_chkEnable;

	private JScrollPane scrollpane;
	private JScrollPane Logscrollpane;

	private SymItem lSymItem;
	private SymKey aSymKey;

	UPTrfSuperAction pAction;


	/**
	 * Any change of the checkbox marks the panel modified, even one caused by setSelected during a
	 * load.
	 */
	class SymItem implements ItemListener 
	{
		public void itemStateChanged(ItemEvent event) 
		{
			setModify(true);
			pAction.resetButton.setEnabled(true);
			if (event.getSource() == m_chkEnable)
				m_chkEnable_itemStateChanged(event);
		}
	}

	/**
	 * Routes key releases from the two text inputs to the matching handler on the panel passed to
	 * the constructor.
	 */
	static class SymKey extends KeyAdapter 
	{
		private UPTrfLogAction logAction;

		public void keyReleased(KeyEvent event) 
		{
			Object object = event.getSource();
			if (object == logAction.m_txtInterval)
				logAction.m_txtInterval_keyReleased(event);
			else if (object == logAction.m_txtLogMsg)
				logAction.m_txtLogMsg_keyReleased(event);
		}

		SymKey(UPTrfLogAction adaptee) 
		{
			logAction = adaptee;
			this.logAction = adaptee;
		}
	}



	public UPTrfLogAction(UPTrfSuperAction parent) 
	{
		pAction = parent;
		gridBag = new GridBagLayout();
		constraints = new GridBagConstraints();
		dim = new Dimension(10, 25);

		m_LogPanel = new JPanel();
		m_TopPanel = new JPanel();
		m_BottomPanel = new JPanel();

		// Starts with the red icon until setValues finds a log file name.
		imgLogRed = new ImageIcon(TrafUI.Tools.getImage("images/log.gif"));
		imgLogGreen = new ImageIcon(TrafUI.Tools.getImage("images/log_green.gif"));
		imCLog = new JLabel();
		imCLog.setIcon(imgLogRed);

		m_StatusArea = new JTextArea("", 2, 20);
		m_txtLogMsg = new JTextArea("", 4, 20);
		m_txtInterval = new JTextField(10);

		m_lblLogMsg = new JLabel("Message:");
		m_lblInterval = new JLabel("Action is in effect for:");
		m_lblMin = new JLabel("min.");
        m_chkEnable = new JCheckBox("Enable Action");

		m_StatusArea.setEditable(false);
		m_StatusArea.setWrapStyleWord(true);
		m_StatusArea.setLineWrap(true);
		m_StatusArea.setBorder(BorderFactory.createLoweredBevelBorder());
		m_StatusArea.setFont(new Font("Dialog", 0, 13));
		scrollpane = new JScrollPane(m_StatusArea);
		// 22 is Swing's constant for always showing the vertical scroll bar, so the area's width
		// does not shift when text starts to overflow.
		scrollpane.setVerticalScrollBarPolicy(22);
		scrollpane.setMinimumSize(new Dimension(100, 30));

		m_txtLogMsg.setWrapStyleWord(true);
		m_txtLogMsg.setLineWrap(true);
		m_txtLogMsg.setBorder(BorderFactory.createLoweredBevelBorder());
		m_txtLogMsg.setFont(new Font("Dialog", 0, 13));
		Logscrollpane = new JScrollPane(m_txtLogMsg);
		Logscrollpane.setVerticalScrollBarPolicy(22);
		Logscrollpane.setMinimumSize(new Dimension(100, 60));

		// The listeners are attached only after every widget exists, and layout runs last, once
		// all the fields are set.
		pLogObj = null;
		m_Modify = false;
		lSymItem = new SymItem();
		aSymKey = new SymKey(this);


        m_chkEnable.addItemListener(lSymItem);
		m_txtInterval.addKeyListener(aSymKey);
		m_txtLogMsg.addKeyListener(aSymKey);

		addComponents();
    }

	public void setObject(UObject uobj)
	{
		// A UObject that is not a UOTrfLogAction throws ClassCastException here.
		pLogObj = (UOTrfLogAction)uobj;
	}
    
	private void addComponents() 
	{
		m_txtInterval.setMinimumSize(dim);
		m_txtInterval.setPreferredSize(dim);
		m_TopPanel.setLayout(gridBag);
		// fill 1 is BOTH, anchor 18 is NORTHWEST, and gridwidth 0 (REMAINDER) ends the grid row
		// after that component.
		constraints.fill = 1;
		constraints.anchor = 18;
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 1;
		gridBag.setConstraints(imCLog, constraints);
		m_TopPanel.add(imCLog);
		TrafUI.Tools.SetInsets(constraints, 0, 5, 0, 0);
		constraints.weightx = 1.0;
		constraints.gridwidth = 0;
		gridBag.setConstraints(scrollpane, constraints);
		m_TopPanel.add(scrollpane);
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.weightx = 0.0;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_lblLogMsg, constraints);
		m_TopPanel.add(m_lblLogMsg);
		TrafUI.Tools.SetInsets(constraints, 10, 5, 0, 0);
		constraints.weightx = 1.0;
		constraints.gridwidth = 0;
		gridBag.setConstraints(Logscrollpane, constraints);
		m_TopPanel.add(Logscrollpane);
		m_BottomPanel.setLayout(gridBag);
		TrafUI.Tools.SetInsets(constraints, 5, 0, 0, 0);
		constraints.fill = 1;
		constraints.anchor = 18;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_lblInterval, constraints);
		m_BottomPanel.add(m_lblInterval);
		TrafUI.Tools.SetInsets(constraints, 5, 10, 0, 0);
        constraints.weightx = 1.0;
        gridBag.setConstraints(m_txtInterval, constraints);
        m_BottomPanel.add(m_txtInterval);
        constraints.weightx = 0.0;
		constraints.gridwidth = 0;
		gridBag.setConstraints(m_lblMin, constraints);
		m_BottomPanel.add(m_lblMin);
		TrafUI.Tools.SetInsets(constraints, 15, 0, 0, 0);
		// fill 0 is NONE, so the checkbox keeps its natural size instead of stretching across the
		// row.
		constraints.fill = 0;
		constraints.gridwidth = 0;
		gridBag.setConstraints(m_chkEnable, constraints);
		m_BottomPanel.add(m_chkEnable);
		m_LogPanel.setLayout(gridBag);
		constraints.fill = 1;
		constraints.anchor = 18;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 0;
		gridBag.setConstraints(m_TopPanel, constraints);
		m_LogPanel.add(m_TopPanel);
		constraints.gridwidth = 0;
		gridBag.setConstraints(m_BottomPanel, constraints);
		m_LogPanel.add(m_BottomPanel);
		m_LogPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Log Message"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        setLayout(gridBag);
		TrafUI.Tools.SetInsets(constraints, 33, 0, 0, 0);
		constraints.fill = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 0;
		gridBag.setConstraints(m_LogPanel, constraints);
		add(m_LogPanel);
	}

	public boolean SetEnableLogAction()
	{
		// Always returns true, so the check for false in saveObject never stops the save.
		pLogObj.setEnableLogAction(m_chkEnable.isSelected());
		return(true);
	}
	private boolean GetEnableLogAction()
	{
		boolean status = pLogObj.getEnableLogAction();
		m_chkEnable.setSelected(status);
		return(status);
	}

	private boolean SetLogMessage()
	{
		String text = null;
		text = m_txtLogMsg.getText();
		// An empty message is not written, so the object keeps its previous message.
		if (text.length() > 0)
			pLogObj.setLogMessage(new StringBuffer(text));
		return(true);
	}
	private String GetLogMessage()
	{
		String text = null;
		text = pLogObj.getLogMessage().toString();
		if (text == null)	
			return(null);
		m_txtLogMsg.setText(text);
		return(text);
	}

	/**
	 * An empty field is stored as 0; any text parseInt cannot read throws NumberFormatException.
	 */
	private boolean SetLogInterval()
	{
		String text = null;
		int val;
		text = m_txtInterval.getText();
		if (text.length() > 0)	
			val = (Integer.parseInt(text));
		else 
			val = 0;
		pLogObj.setLogInterval(val);
		return(true);
	}
	private int GetLogInterval()
	{
		int val;
		val = pLogObj.getLogInterval();
		// A negative stored interval shows as an empty field; saving that empty field stores 0, so
		// -1 comes back as 0.
		if (val < 0)
			m_txtInterval.setText("");
		else 
			m_txtInterval.setText(String.valueOf(val));
		return(val);
	}

	public void setValues()
	{
		String logFileName = null;
		if (pLogObj == null)
			return;
		// notification settings hold the log file name
		UObjType objType = TrafUI.mDocument.FindType(64);
		if (objType == null)
			return;
		UOTrfNotify notifyObj = (UOTrfNotify)objType.GetFirstObj();
		if (notifyObj == null)
			return;
		logFileName = notifyObj.GetLogFileName();
		// An empty name gives the red icon and a warning; any other name is shown with the green
		// icon.
		if (logFileName.length() <= 0)
		{
			m_StatusArea.setText("Log File Name is not specified.");
			if (imCLog != null)
				imCLog.setIcon(imgLogRed);
		}
		else
		{
			m_StatusArea.setText("Log File Name is " + logFileName);
			if (imCLog != null)
				imCLog.setIcon(imgLogGreen);
		}
		// The loads run before the flag and reset button are cleared, because setSelected fires an
		// item event when the checkbox state changes, and that would mark the panel modified.
		GetLogMessage();
		GetLogInterval();
		GetEnableLogAction();
		setModify(false);
		pAction.resetButton.setEnabled(false);
	}

	private boolean SetActionName()
	{
		// A result of 0 is treated as a duplicate name; the dialog title is the name itself.
		if (TrafUI.mDocument.IsNameUnique(pLogObj, pLogObj.GetName()) == 0)
		{
			JOptionPane.showMessageDialog(this,(Object)("Name already exists."),pLogObj.GetName(),JOptionPane.ERROR_MESSAGE);
			return(false);
		}
		return(true);
	}	

	public boolean saveObject()
	{
		if (pLogObj == null)						return(false);
		if (SetActionName() == false)				return(false);
		UObject owner = pLogObj.GetTopOwner();
		if (owner == null)                          return(false);
		// An owner whose flag is 0 is marked with 2 and flagged as having modified parameters,
		// even if nothing is written later.
		if (owner.getAddModifyFlag() == 0)
		{
			owner.setAddModifyFlag(2);
			((UOTraf)owner).setParamModified(true);
		}
		// For an object whose flag is not 1, an unedited panel returns success without writing; an
		// edited one is flagged 2 first.
		if (pLogObj.m_addModify != 1)
		{
			if (isModify() == false)				return(true);
			pLogObj.setAddModifyFlag(2);
		}
		// With the action enabled, an empty message is rejected and the focus goes to the message
		// field; with it disabled, an empty message passes.
		if (m_chkEnable.isSelected() && (m_txtLogMsg.getText().length() <= 0))
		{
			JOptionPane.showMessageDialog(null, "Specify the Message to be Logged.", "Log Action", JOptionPane.ERROR_MESSAGE);
			m_txtLogMsg.requestFocus();
			return(false);
		}
		if (SetLogMessage() == false)				return(false);
		if (SetLogInterval() == false)				return(false);
		if (SetEnableLogAction() == false)			return(false);
		// Cleared only after all three fields are written, so a failed check leaves the edit
		// pending.
		setModify(false);
		pAction.resetButton.setEnabled(false);
		return(true);
	}

	void setModify(boolean flag)
	{
		m_Modify = flag;
	}
	private boolean isModify()
	{
		return(m_Modify);
	}

	/**
	 * Runs only on item events, so the widgets' editable state follows the checkbox only after it
	 * changes, not on the first load of an unchanged value.
	 */
	void m_chkEnable_itemStateChanged(ItemEvent event)
	{
		if (m_chkEnable.isSelected() == true)
		{
	        m_txtLogMsg.setEditable(true);
	        m_txtLogMsg.setBackground(Color.white);
	        m_txtInterval.setEditable(true);
	        m_txtInterval.setBackground(Color.white);
			m_lblLogMsg.setEnabled(true);
			m_lblInterval.setEnabled(true);
			m_lblMin.setEnabled(true);
		}
		else
		{
	        m_txtLogMsg.setEditable(false);
	        m_txtLogMsg.setBackground(Color.lightGray);
	        m_txtInterval.setEditable(false);
	        m_txtInterval.setBackground(Color.lightGray);
			m_lblLogMsg.setEnabled(false);
			m_lblInterval.setEnabled(false);
			m_lblMin.setEnabled(false);
		}
	}

    void m_txtInterval_keyReleased(KeyEvent event) 
	{
		// Only when EnforceNums returns true are the modified flag and the reset button set.
		if (TrafUI.Tools.EnforceNums(m_txtInterval, 1, true))
		{
			pAction.resetButton.setEnabled(true);
	        setModify(true);
		}
    }

    void m_txtLogMsg_keyReleased(KeyEvent event) 
    {
    	// Any text past the limit is cut on each release, so the message is trimmed to 1024
    	// characters at once.
    	String text = m_txtLogMsg.getText();
        int len = text.length();
        // limit the message to 1024 characters
        if (len > 1024)
	    {
        	// In this branch the text is cut but the modified flag is not set; for example,
        	// pasting 1030 characters beeps, keeps the first 1024, and does not mark the panel
        	// modified on that release.
        	Toolkit.getDefaultToolkit().beep();
        	text = text.substring(0, 1024);
        	m_txtLogMsg.setText(text);
	    }
        else
	    {
	        setModify(true);
	        pAction.resetButton.setEnabled(true);
	    }
    }
}
