/*
 * A dialog for editing the name and address of one policy server object, with a single General tab
 * and OK, Cancel, Apply and Help buttons. The caller must pass the object to setPolicyObject
 * before calling setValues, because setValues and saveObject both read m_policyObj; setValues then
 * fills the fields and clears the modify flag. saveObject checks the name and address and writes
 * them back only if every check passes. OK closes the dialog only after a successful save, while
 * Apply refreshes the tree whatever the save returned.
 */
package com.melrolin.trafui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class PolicyServerDlg  extends JDialog {

	//Controls
	TrafUIButton    Bapply = new TrafUIButton("Apply");
	TrafUIButton    Bcancel = new TrafUIButton("Cancel");
	TrafUIButton    Bclose = new TrafUIButton("OK");
	TrafUIButton    Bhelp = new TrafUIButton("Help");

	JTabbedPane tabbedPane = new JTabbedPane();
	JPanel      Pgeneral = new JPanel();


    //	General Tab
    JLabel      m_nameLabel = new JLabel ("Name:");
	JLabel      m_adrLabel = new JLabel ("Address:");

   	JTextField  m_nameTxt = new JTextField ();
   	JTextField  m_adrTxt = new JTextField ();

	/**
	 * The policy server being edited; it must be set before setValues or saveObject run, since
	 * both dereference it.
	 */
	UOTrfPolicyServer m_policyObj;
	/**
	 * Set by key releases in the name field and by accepted address edits, cleared by setValues
	 * and by a successful save; saveObject reads it to decide whether to set the object's
	 * add/modify flag.
	 */
	boolean        bModify;

    /**
     * Any exception from jbInit is printed rather than thrown, so the dialog is still built; pack
     * then sizes it from the components jbInit added.
     */
    public PolicyServerDlg( Frame owner, String title, boolean modal ) {
        super( owner, title, modal );

        setResizable (false);
    	try {
    		jbInit();
    	}   catch (Exception ex) {
    		ex.printStackTrace();
    	}
        pack();
    }


	private void jbInit() throws Exception {
		// The HORIZONTAL fill given to both fields below stretches them across their row, so this
		// width only affects how pack sizes the dialog.
		Dimension txtFieldSize = new Dimension (25, 25);

		m_nameTxt.setPreferredSize (txtFieldSize);
		m_adrTxt.setPreferredSize (txtFieldSize);

		Bapply.addActionListener(new PolicyServerDlg_Bapply_actionAdapter(this));
		Bcancel.addActionListener(new PolicyServerDlg_Bcancel_actionAdapter(this));
		Bclose.addActionListener(new PolicyServerDlg_Bclose_actionAdapter(this));
		Bhelp.addActionListener(new ActionListener (){
			public void actionPerformed(ActionEvent e) {
				// Help opens only when a shell exists and the help set file is found under its
				// help path; it shows the named topic if present, otherwise the help set's default
				// page.
				if (TrafUI.shell != null) {
					String helpPath = TrafUI.shell.getHelpPath("help");
					if ((new File(helpPath + "\\novellzon.hs")).isFile()) {
						if (TrafUI.shell.helpExists("novellzon.hs", "policyserverdialog.policyserverproperties.general")) {
						    TrafUI.shell.launchHelp ("novellzon.hs", "policyserverdialog.policyserverproperties.general", TrafUI.frame);
						}
	            		else {
			    	    TrafUI.shell.launchHelp ("novellzon.hs", TrafUI.frame);
			    	    }
					}
				}
			}
		} ) ;


		tabbedPane.setFont (new java.awt.Font ("Arial", Font.PLAIN, 12 ));
		tabbedPane.addTab("General", null, Pgeneral);
		tabbedPane.setSelectedIndex (0);


		addWindowListener(new PolicyServerDlg_this_windowAdapter(this));
		//Panel with buttons on the bottom of the screen
		Container buttonPanel = new JPanel();
        buttonPanel.setLayout (new FlowLayout(FlowLayout.CENTER, 10, 0));
		buttonPanel.add(Bclose);
		buttonPanel.add(Bcancel);
        buttonPanel.add(Bapply);
     	buttonPanel.add(Bhelp);

		// One layout and one constraints object serve the content pane, the General panel and
		// Pgeneral; setConstraints keeps a copy of gbc, so each field is reset before the
		// component that needs it is registered.
		GridBagLayout      gbCont = new GridBagLayout ();
		GridBagConstraints gbc = new GridBagConstraints ();
		getContentPane().setLayout (gbCont);

		gbc.fill = GridBagConstraints.BOTH;
		TrafUI.Tools.SetInsets (gbc, 10, 5, 10, 5);

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbCont.setConstraints (tabbedPane,gbc);
		getContentPane().add (tabbedPane);

		// weighty is still 1.0 from the tab pane's settings, so the button row also takes a share
		// of any extra height.
		gbc.weightx = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbCont.setConstraints (buttonPanel,gbc);
		getContentPane().add (buttonPanel);

		// Each row is a label of width 1 with no fill, then a field that ends the row and
		// stretches horizontally.
		Container General = new JPanel();
		General.setLayout (gbCont);		

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		TrafUI.Tools.SetInsets (gbc, 10, 10, 0, 5);

		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = 1;
		gbCont.setConstraints (m_nameLabel,gbc);
		General.add (m_nameLabel);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbCont.setConstraints (m_nameTxt,gbc);
		General.add (m_nameTxt);

		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.gridwidth = 1;
		gbCont.setConstraints (m_adrLabel,gbc);
		General.add (m_adrLabel);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbCont.setConstraints (m_adrTxt,gbc);
		General.add (m_adrTxt);


		// Pgeneral holds the General panel and fills the tab, with 10/5 insets around it.
		Pgeneral.setLayout (gbCont);
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		TrafUI.Tools.SetInsets(gbc, 10, 5, 10, 5);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbCont.setConstraints (General,gbc);
		Pgeneral.add (General);




		// Every key release marks the dialog modified, including keys such as arrows that do not
		// change the text.
		m_nameTxt.addKeyListener(new KeyListener ()  {
			public void keyTyped(KeyEvent e) { }
			public void keyPressed(KeyEvent e)   {
			}
			public void keyReleased(KeyEvent e)
			{
				setModify (true);
			}
		});
		
		m_adrTxt.addKeyListener(new AdrText_keyAdapter (this));

	}


	public void setPolicyObject(UOTrfPolicyServer m_obj) {
		m_policyObj = m_obj;
	}


	public void setValues() {
		m_nameTxt.setText(m_policyObj.GetName());
		m_adrTxt.setText(m_policyObj.GetAddress());
		
		// Clearing the flag after loading means filling in the fields does not count as a user
		// edit.
		setModify (false);
	}

	void setModify (boolean b) {
		bModify = b;
	}

	boolean isModify() {
		return bModify;
	}

	/**
	 * Returns true only after all checks pass and the values are written; on failure it shows an
	 * error and leaves the object unchanged. For example, name "ps1" with an empty address passes
	 * the name checks and then fails with "IP Address should be specified."
	 */
	boolean saveObject () {
		String      Name;

		//Check Name
		Name = m_nameTxt.getText();
		if (Name.length() == 0) {
			JOptionPane.showMessageDialog(this, "Invalid Name. Name should be at least one character long.", "Invalid Object", JOptionPane.ERROR_MESSAGE);
			m_nameTxt.requestFocus();
			return false;
		}
		else
		{
			Object oObj;
			TrafUI.mDocument.FindType(50);
			// The edited object and the typed name go to the document lookup; a non-null result
			// means the name is taken.
			oObj=TrafUI.mDocument.FindDuplicateName(m_policyObj, Name, 50, -2);
			if (oObj != null) {
				JOptionPane.showMessageDialog(this,
											  "A network entity with this name already exists.",
											  "Policy Server", JOptionPane.ERROR_MESSAGE);
				m_nameTxt.requestFocus();
				return false;
			}
		}

		String Address  = m_adrTxt.getText();
		// An empty address goes to the final else branch; a non-empty one must pass the
		// no-wildcard IP check and then the duplicate address lookup.
		if (Address.length() > 0) {
			if (!TrafUI.Tools.VerifyEditStringIPAddressNoWild (Address)) {
				JOptionPane.showMessageDialog(this, "Invalid IP Address", "Policy Server", JOptionPane.ERROR_MESSAGE);
				m_adrTxt.requestFocus();
				return false;
			}
			else
			{
				Object oObj=TrafUI.mDocument.FindDuplicateData(m_policyObj, Address, 50, 98);
				if (oObj != null) {
					JOptionPane.showMessageDialog(this, "A Policy Server  with this IP Address already exists.", "Policy Server", JOptionPane.ERROR_MESSAGE);
					return false;
				}
				else
				{
					// An object whose m_addModify is 1 keeps that value, while other modified
					// objects get 2; name and address are written back either way.
					if (isModify()) {
						if (m_policyObj.m_addModify != 1)
							m_policyObj.setAddModifyFlag(2);
					}
					m_policyObj.SetName(m_nameTxt.getText());
					m_policyObj.SetAddress(m_adrTxt.getText());
					setModify(false) ;
					return true;
				}
		    }
	    }
	   else
	   {
		   JOptionPane.showMessageDialog(this, "IP Address should be specified.", "Policy Server", JOptionPane.ERROR_MESSAGE);
		   m_adrTxt.requestFocus();
		   return false;
	   }
   	}

	void Bcancel_actionPerformed(ActionEvent e) {
		// The location is stored so that it can be reused; the edits are discarded.
		Policy.dlgLocation = getLocation();
		dispose();
	}

	void Bapply_actionPerformed(ActionEvent e) {
		// The result is not checked, so the tree reloads and the dialog stays open even when
		// validation fails.
		saveObject();
		Policy.dlgLocation = getLocation();
	    TrafUI.ePanel.reloadTreeAndSelect();
	}

	void Bclose_actionPerformed(ActionEvent e) {
		// A failed save keeps the dialog open with focus on the field the check pointed to.
		if(!saveObject()) return;
		Policy.dlgLocation = getLocation();
		dispose();
	    TrafUI.ePanel.reloadTreeAndSelect();
	}

	void this_windowClosing(WindowEvent e) {
		// Closing from the window frame neither saves nor stores the dialog location.
		dispose();
	}

	void m_txtAddress_textValueChanged() {
    	// Only sets the flag when EnforceNums returns true for the address field.
    	if (TrafUI.Tools.EnforceNums(m_adrTxt, 2, true)) {
    		setModify(true);
    	}
   }
   
}
