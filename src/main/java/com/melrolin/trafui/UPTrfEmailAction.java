/*
 * A Swing panel that edits an email action object: it shows whether an SMTP server is set, and
 * edits the recipient, the message, a time in minutes and an enable checkbox. setObject must be
 * called first; setValues then copies the object's fields into the widgets, and saveObject checks
 * the input and copies it back. The item and key listeners set a shared modify flag and enable the
 * owner's reset button. saveObject reads that flag to skip writing unchanged data unless the
 * object's m_addModify is 1. One GridBagLayout and one constraints object lay out all three nested
 * panels and this panel.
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

public class UPTrfEmailAction extends JPanel {

	/**
	 * Null until setObject is called; setValues and saveObject return at once while it is null.
	 */
	private UOTrfEmailAction pEmailObj;
	/**
	 * Set by any edit and cleared after a load or save; saveObject uses it to skip writing
	 * unchanged data.
	 */
	private boolean m_Modify;

	private GridBagLayout gridBag;
	/**
	 * Reused for every component. GridBagLayout.setConstraints stores a copy, so each component
	 * keeps the values in force when it is added. Any value not reset carries over to the next
	 * component.
	 */
	private GridBagConstraints constraints;

	// Basic Panels
	private JPanel m_EmailPanel;
	private JPanel m_TopPanel;
	private JPanel m_BottomPanel;

	private Dimension dim;

	private  ImageIcon imgEmailRed;
	private  ImageIcon imgEmailGreen;

	// Status fields
	private JTextArea m_StatusArea;

	// Email fields
	private JTextField m_txtEmailAddr;
	private JTextArea  m_txtEmailMsg;
	private JTextField m_txtInterval;
	private JLabel     m_lblEmailAddr;
	private JLabel     m_lblEmailMsg;
	private JLabel     m_lblInterval;
	private JLabel     m_lblMin;
	private JLabel     imCEmail;
	private JCheckBox  m_chkEnable;
	private JScrollPane scrollpane;
	private JScrollPane Emailscrollpane;

	private SymItem lSymItem;
	private SymKey aSymKey;
	/**
	 * The owning action panel; only its resetButton is used here, enabled after edits and disabled
	 * after a load or save.
	 */
	UPTrfSuperAction pAction;


	public UPTrfEmailAction(UPTrfSuperAction pAction) {

		this.pAction = pAction;

		gridBag = new GridBagLayout();
		constraints = new GridBagConstraints();

		// A 10 by 25 size, used as the minimum size of the address field and the minimum and
		// preferred size of the interval field.
		dim = new Dimension(10, 25);
		m_EmailPanel = new JPanel();
		m_TopPanel = new JPanel();
		m_BottomPanel = new JPanel();
       	imgEmailRed=
                 new ImageIcon(TrafUI.Tools.getImage("images/email.gif"));
        imgEmailGreen=
                   new ImageIcon(TrafUI.Tools.getImage("images/email_green.gif"));

		imCEmail = new JLabel();
		imCEmail.setIcon(imgEmailRed);

		m_StatusArea = new JTextArea("", 1, 25);

		m_txtEmailAddr = new JTextField(10);
		m_txtEmailMsg  = new JTextArea("", 4, 15);
		m_txtInterval = new JTextField(10);

		m_lblEmailAddr  = new JLabel("Send to:");
		m_lblEmailMsg   = new JLabel("Message:");
		m_lblInterval   = new JLabel("Action is in effect for:");
		m_lblMin        = new JLabel("min.");
		m_chkEnable     = new JCheckBox("Enable Action");

		m_StatusArea.setEditable(false);
		m_StatusArea.setWrapStyleWord(true);
		m_StatusArea.setLineWrap(true);
		m_StatusArea.setBorder(BorderFactory.createLoweredBevelBorder());
		m_StatusArea.setFont(new Font("Dialog", Font.PLAIN, 13));

		scrollpane = new JScrollPane(m_StatusArea);
		scrollpane.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollpane.setMinimumSize(new Dimension(100, 40));

		m_txtEmailMsg.setWrapStyleWord(true);
		m_txtEmailMsg.setLineWrap(true);
		m_txtEmailMsg.setBorder(BorderFactory.createLoweredBevelBorder());
		m_txtEmailMsg.setFont(new Font("Dialog", Font.PLAIN, 13));

		Emailscrollpane = new JScrollPane(m_txtEmailMsg);
		Emailscrollpane.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		Emailscrollpane.setMinimumSize(new Dimension(100, 50));


		pEmailObj = null;
		m_Modify = false;

		lSymItem = new SymItem();
		aSymKey = new SymKey(this);
		// The checkbox listener marks the form modified and also toggles whether the fields can be
		// edited.
		this.m_chkEnable.addItemListener(lSymItem);

		// All three text fields share one key listener, which sends each release to the handler
		// for its source field.
		this.m_txtInterval.addKeyListener(aSymKey);
		this.m_txtEmailMsg.addKeyListener(aSymKey);
		this.m_txtEmailAddr.addKeyListener(aSymKey);

		addComponents();
   }

   public void setObject(UObject pObj) {
		pEmailObj = (UOTrfEmailAction) pObj;
   }

   private void addComponents() {

		m_txtEmailAddr.setMinimumSize(dim);
		m_txtInterval.setMinimumSize(dim);
		m_txtInterval.setPreferredSize(dim);

		m_TopPanel.setLayout(gridBag);

		// top row, first part: status icon
		constraints.fill        = GridBagConstraints.BOTH;
		constraints.anchor      = GridBagConstraints.NORTHWEST;
		constraints.weightx     = 0.0;
		constraints.weighty     = 0.0;
		constraints.gridwidth   = 1;

		gridBag.setConstraints(imCEmail, constraints);
		m_TopPanel.add(imCEmail);
		// top row, second part: status field
		TrafUI.Tools.SetInsets(constraints, 0, 5, 0, 0);
		constraints.weightx     = 1.0;
		// REMAINDER ends the row, so the next component starts a new row.
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(scrollpane, constraints);
		m_TopPanel.add(scrollpane);
		// second row, first part: label
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0); // top left bottom right
		constraints.weightx     = 0.0;
		constraints.gridwidth   = 1;

		gridBag.setConstraints(m_lblEmailAddr, constraints);
		m_TopPanel.add(m_lblEmailAddr);
		// second row, second part: field
		TrafUI.Tools.SetInsets(constraints, 10, 5, 0, 0);
		constraints.weightx     = 1.0;
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(m_txtEmailAddr, constraints);
		m_TopPanel.add(m_txtEmailAddr);

		// third row, first part: label
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0); // top left bottom right
		constraints.weightx     = 0.0;
		constraints.gridwidth   = 1;

		gridBag.setConstraints(m_lblEmailMsg, constraints);
		m_TopPanel.add(m_lblEmailMsg);
		// third row, second part: field
		TrafUI.Tools.SetInsets(constraints, 10, 5, 0, 0);
		constraints.weightx     = 1.0;
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(Emailscrollpane, constraints);
		m_TopPanel.add(Emailscrollpane);

		// bottom panel
		m_BottomPanel.setLayout(gridBag);
		// first row, first part; label
		TrafUI.Tools.SetInsets(constraints, 5, 0, 0, 0); // top left bottom right
		// Fill and anchor are set again here because the bottom panel shares the constraints
		// object with the top panel.
		constraints.fill        = GridBagConstraints.BOTH;
		constraints.anchor      = GridBagConstraints.NORTHWEST;
		constraints.weightx     = 0.0;
		constraints.weighty     = 0.0;
		constraints.gridwidth   = 1;
		gridBag.setConstraints(m_lblInterval, constraints);
		m_BottomPanel.add(m_lblInterval);

		// first row, second part; field
		TrafUI.Tools.SetInsets(constraints, 5, 10, 0, 0); // top left bottom right
		constraints.weightx     = 1.0;

		gridBag.setConstraints(m_txtInterval, constraints);
		m_BottomPanel.add(m_txtInterval);
		// first row, third part; msg
		constraints.weightx     = 0;
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(m_lblMin, constraints);
		m_BottomPanel.add(m_lblMin);
		// second row, first part
		TrafUI.Tools.SetInsets(constraints, 5, 0, 0, 0); // top left bottom right
		// NONE keeps the checkbox at its natural size instead of stretching across the row.
		constraints.fill        = GridBagConstraints.NONE;
		constraints.weightx     = 1.0;
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(m_chkEnable, constraints);
		m_BottomPanel.add(m_chkEnable);

		// Email Action panel
		m_EmailPanel.setLayout(gridBag);
		// row 1, first part: top Panel
		constraints.fill        = GridBagConstraints.BOTH;
		constraints.anchor      = GridBagConstraints.NORTHWEST;
		constraints.weightx     = 1.0;
		constraints.weighty     = 0.0;
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(m_TopPanel, constraints);
		m_EmailPanel.add(m_TopPanel);
		// row 2 : bottom panel
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(m_BottomPanel, constraints);
		m_EmailPanel.add(m_BottomPanel);
		m_EmailPanel.setBorder( BorderFactory.createCompoundBorder
			(
				BorderFactory.createTitledBorder("Send Email"),
				BorderFactory.createEmptyBorder(5,5,5,5)
			)
		);

		// weighty 1.0 on the outer panel lets the email panel take any extra height; the 33-pixel
		// top inset is set just below.
		this.setLayout(gridBag);
		// row 1
		TrafUI.Tools.SetInsets(constraints, 33, 0, 0, 0);
		constraints.fill        = GridBagConstraints.BOTH;
		constraints.gridwidth   = GridBagConstraints.REMAINDER;
		constraints.weightx     = 1.0;
		constraints.weighty     = 1.0;
		constraints.gridwidth   = GridBagConstraints.REMAINDER;

		gridBag.setConstraints(m_EmailPanel, constraints);
		this.add(m_EmailPanel);
  }


  /**
   * Always returns true, so this step never stops saveObject.
   */
  private boolean SetEnableEmailAction() {
		pEmailObj.setEnableEmailAction(m_chkEnable.isSelected());
		return true;
  }
  /**
   * setSelected fires the checkbox item listener only when the state changes. That listener
   * updates whether the fields can be edited and marks the form modified.
   */
  private boolean GetEnableEmailAction() {
		boolean Enable = pEmailObj.getEnableEmailAction();
		m_chkEnable.setSelected(Enable);
		return Enable;
  }
  /**
   * Empty text leaves the object's stored address as it was, so a blank field never clears it.
   */
  private boolean SetEmailAddress() {
		String emailadd = this.m_txtEmailAddr.getText();

		if (emailadd.length() > 0) {
			pEmailObj.setEmailAddress(new StringBuffer(emailadd));
		}
		return true;
  }

  private String GetEmailAddress() {
		String emailadd = pEmailObj.getEmailAddress().toString();
		if (emailadd == null) {
			return null;
		}
		this.m_txtEmailAddr.setText(emailadd);
		return emailadd;
  }
  /**
   * Like SetEmailAddress, empty text leaves the stored message as it was.
   */
  private boolean SetEmailMessage() {
		String emailmsg = this.m_txtEmailMsg.getText();

		if (emailmsg.length() > 0) {
			pEmailObj.setEmailMessage(new StringBuffer(emailmsg));
		}
		return true;
  }

  private String GetEmailMessage() {
		String emailmsg = pEmailObj.getEmailMessage().toString();
		if (emailmsg == null) {
			return null;
		}
		this.m_txtEmailMsg.setText(emailmsg);
		return emailmsg;
  }

  /**
   * Empty text stores 0; otherwise the text is parsed as a decimal int.
   */
  private boolean SetEmailInterval() {
		String sinterval = this.m_txtInterval.getText();
		int     interval=0;

		if (sinterval.length() > 0) {
			interval = java.lang.Integer.parseInt(sinterval);
		}
		pEmailObj.setEmailInterval(interval);
		return true;
  }
  /**
   * A negative interval shows an empty field; 0 or more shows the number, for example 15 shows
   * "15".
   */
  private int GetEmailInterval() {
		int interval = pEmailObj.getEmailInterval();

		if (interval >= 0) {
			this.m_txtInterval.setText(String.valueOf(interval));
		}
		else {
			this.m_txtInterval.setText("");
		}
		return interval;
  }


  /**
   * Each early return below leaves every widget with whatever it showed before, including the
   * status area.
   */
  public void setValues() {
		UOTrfNotify alarmObj = null;
		UObjType pObjType = null;
		String   svrAddr = null;

		if (pEmailObj == null) return;

		// The first object of this type supplies the server address shown in the status area.
		pObjType = TrafUI.mDocument.FindType(64);
		if (pObjType == null) return ;

		alarmObj  = (UOTrfNotify)pObjType.GetFirstObj();
		if (alarmObj == null) return ;

		svrAddr  = alarmObj.GetServerAddr();

		if (svrAddr == null) return;

		// An empty address turns the icon red and shows a prompt; any other address turns it green
		// and shows the address.
		if (svrAddr.length() <= 0) {
			m_StatusArea.setText(
			"SMTP server is not specified. Select \"Alarms\" tab. In the \"Email\" dialog box, specify the SMTP server.");
			if (imCEmail != null) {
				imCEmail.setIcon(imgEmailRed);
			}
		}
		else {
			m_StatusArea.setText(
				new StringBuffer("SMTP Server IP Address is ").append(svrAddr).toString());
			if (imCEmail != null) {
				imCEmail.setIcon(imgEmailGreen);
			}
		}
		// Moves the caret to the start so the beginning of the status text is in view.
		m_StatusArea.setCaretPosition(0);

		GetEmailAddress();
		GetEmailMessage();
		GetEmailInterval();
		// Loading the checkbox can fire the item listener, which marks the form modified and
		// enables reset. The two lines below must run after it to clear both.
		GetEnableEmailAction();

		setModify(false);
		pAction.resetButton.setEnabled(false);

  }

  //------------------------------------------------------------------------
  // Verify before allowing save
  //------------------------------------------------------------------------
  private boolean SetActionName() {
		// A result of 0 means another object already uses this name; the error dialog is titled
		// with that name.
		if (TrafUI.mDocument.IsNameUnique(pEmailObj, pEmailObj.GetName()) == 0) {
			JOptionPane.showMessageDialog(
				this, "Name already exists.", pEmailObj.GetName(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
  }

  /**
   * Returns false when there is no object, the name is taken, there is no top owner or a required
   * field is empty; true otherwise. In each false case the object's fields are left as they were.
   */
  public  boolean saveObject() {

		if (pEmailObj == null) {
			return false;
		}

		// Check the name
		if (SetActionName() == false) return false;

		UObject pTopOwner = pEmailObj.GetTopOwner();
		if (pTopOwner == null) return false;

		// This runs before the check for unchanged data. So any save that gets past the name check
		// marks a top owner whose flag is 0 as modified (2).
		if (pTopOwner.getAddModifyFlag() == 0) {
			pTopOwner.setAddModifyFlag(2); // modified
                ((UOTraf)pTopOwner).setParamModified(true);
		}

		// If the object is being added, save regardless of widget modifications
		if(pEmailObj.m_addModify != 1) {
			// first check if data items modified
			if (isModify() == false) {
				return true;
			}
			pEmailObj.setAddModifyFlag(2);// modified
		}

		// An address and a message are required only while the action is enabled; a disabled
		// action can be saved with both empty.
		if ((m_chkEnable.isSelected() == true) &&
			(m_txtEmailAddr.getText().length() <= 0)){

			JOptionPane.showMessageDialog(null,
				"Specify Receiver's E-mail address.", "Email Action",
				JOptionPane.ERROR_MESSAGE);
			m_txtEmailAddr.requestFocus();
			return false;
		}
		if((m_txtEmailMsg.getText().length() <= 0)&&
			(m_chkEnable.isSelected()==true)){
			JOptionPane.showMessageDialog(null,
				"Specify E-mail Message.", "Email Action", JOptionPane.ERROR_MESSAGE);
			m_txtEmailMsg.requestFocus();
			return false;
		}

		// Each setter writes one field to the object; an empty address or message leaves the
		// stored value as it was.
		if (SetEmailAddress() == false) {
			return false;
		}
		if (SetEmailMessage() == false) {
			return false;
		}
		if (SetEmailInterval() == false) {
			return false;
		}
		if (SetEnableEmailAction() == false) {
			return false;
		}
		// Clearing the flag and disabling reset means a second save with no edits writes nothing.
		setModify(false);
		pAction.resetButton.setEnabled(false);
		return true;
	}

    void setModify(boolean modify) {
        m_Modify = modify;
    }

    private boolean isModify() {
        return m_Modify;
    }

   /**
    * Any change of state counts as an edit; the source check leaves room for other item sources
    * sharing this listener.
    */
   class SymItem implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
			setModify(true);
            pAction.resetButton.setEnabled(true);
            if (e.getSource() == m_chkEnable)  {
				m_chkEnable_itemStateChanged(e);
			}
        }
    }

    /**
     * Unchecking makes the three fields read-only and grays their background and labels, but keeps
     * their text. saveObject still writes that text.
     */
    void m_chkEnable_itemStateChanged(ItemEvent e) {
		if (m_chkEnable.isSelected()) {  // enable all components
			this.m_txtEmailAddr.setEditable(true);
			this.m_txtEmailAddr.setBackground(Color.white);

			this.m_txtEmailMsg.setEditable(true);
			this.m_txtEmailMsg.setBackground(Color.white);

			this.m_txtInterval.setEditable(true);
			this.m_txtInterval.setBackground(Color.white);

			this.m_lblEmailAddr.setEnabled(true);
			this.m_lblEmailMsg.setEnabled(true);
			this.m_lblInterval.setEnabled(true);
			this.m_lblMin.setEnabled(true);
		}
		else {
			this.m_txtEmailAddr.setEditable(false);
			this.m_txtEmailAddr.setBackground(Color.lightGray);

			this.m_txtEmailMsg.setEditable(false);
			this.m_txtEmailMsg.setBackground(Color.lightGray);

			this.m_txtInterval.setEditable(false);
			this.m_txtInterval.setBackground(Color.lightGray);

			this.m_lblEmailAddr.setEnabled(false);
			this.m_lblEmailMsg.setEnabled(false);
			this.m_lblInterval.setEnabled(false);
			this.m_lblMin.setEnabled(false);

		}
    }
   /**
    * Static nested class, so it reaches the panel's fields and handlers only through the owner
    * reference passed in.
    */
   static class SymKey extends KeyAdapter {
		private UPTrfEmailAction owner;

		SymKey(UPTrfEmailAction owner) {
			this.owner = owner;
        }
       	public void keyReleased(KeyEvent e) {
			Object object = e.getSource();
			if (object == owner.m_txtInterval)
				owner.m_txtInterval_keyReleased(e);
			if (object == owner.m_txtEmailAddr)
				owner.m_txtEmailAddr_keyReleased(e);
			if (object == owner.m_txtEmailMsg)
				owner.m_txtEmailMsg_keyReleased(e);
		}
	}

	/**
	 * The form is marked modified only when TrafUI.Tools.EnforceNums returns true for this field.
	 */
	void m_txtInterval_keyReleased(KeyEvent e) {

		if ( TrafUI.Tools.EnforceNums(this.m_txtInterval, 1, true) ) {
			setModify(true);
			pAction.resetButton.setEnabled(true);
		}
	}

	void m_txtEmailAddr_keyReleased(KeyEvent e) {
		setModify(true);
		pAction.resetButton.setEnabled(true);
	}

	/**
	 * Checked on key release, so text typed or pasted past 1024 characters is there until the key
	 * comes up. For 1030 characters, the field beeps and keeps the first 1024. That path does not
	 * mark the form modified.
	 */
	void m_txtEmailMsg_keyReleased(KeyEvent e) {
		// limit the message length
		 String  strEmailMsg= m_txtEmailMsg.getText();
		 int  strLen= strEmailMsg.length();
		 int j = 1024;

		if (strLen>j){
			Toolkit.getDefaultToolkit().beep();
			strEmailMsg= strEmailMsg.substring(0,j);
			m_txtEmailMsg.setText(strEmailMsg);
		}else{
			 setModify(true);
			 pAction.resetButton.setEnabled(true);
		}
	}
}
