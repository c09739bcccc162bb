/*
 * Lets the user view and edit the admission-control settings held in a UOTrfAdmission object: an
 * enable flag, optional minimum-per-session and maximum-session limits, a link-load threshold, and
 * hard or soft enforcement. setAdmObject must be called before setValues, Reset, Apply or OK,
 * because those read or write m_admObj directly. setValues copies the object's values into the
 * widgets. While the user edits, the checkbox listeners keep CBenable, the text fields'
 * editability and the status icon consistent. Apply and OK call applyData, which builds a
 * condition string and an enforcement string and passes them to updateParent to write the fields
 * back and refresh the policy's rule columns.
 */
package com.melrolin.trafui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class AdmControlDialog extends JDialog
{
	
	//
	// Control Buttons
	//

	TrafUIButton Bapply=new TrafUIButton("Apply");
	TrafUIButton Breset=new TrafUIButton("Reset");
	/**
	 * Labelled OK: it applies the settings as Apply does, then disposes the dialog.
	 */
	TrafUIButton Bclose=new TrafUIButton("OK");

	//
	// TabbedPane
	//

	JTabbedPane tabbedPane = new JTabbedPane();
	JPanel Pgeneralpanel = new JPanel();

	//
	// Widgets in Pgeneralpanel
	//

	JCheckBox CBenable = new JCheckBox("Enable");

	/**
	 * Holds the two limit checkboxes with their fields and the link-load threshold row, one label
	 * and field per row.
	 */
	JPanel GBconditions = new JPanel();
		JCheckBox CBmin   = new JCheckBox("Minimum per Session (Kbps):"); 
		JCheckBox CBmax   = new JCheckBox("Maximum number of sessions:");
		JLabel    Llinkload   = new JLabel();
			JTextField TFmin  = new JTextField(10);
			JTextField TFmax  = new JTextField(10);
			JTextField TFlinkload = new JTextField(10);

	JPanel GBenforcement = new JPanel();
	
	/**
	 * Icon shown while control is not enabled; imAlw is shown when enabled with hard enforcement,
	 * imThr when enabled otherwise.
	 */
	ImageIcon im = null;
	ImageIcon imAlw = null;
	ImageIcon imThr = null;
	/**
	 * The icon most recently placed on imageLabel, first by jbInit and then by updateImage.
	 */
	ImageIcon LatestImage = null;
	JLabel       imageLabel = new JLabel();

		/**
		 * Groups the two radio buttons so that selecting one deselects the other.
		 */
		ButtonGroup CBGhardsoft;
		JRadioButton CBhard; 
		JRadioButton CBsoft;

	/**
	 * Object whose settings are shown and edited, supplied through setAdmObject.
	 */
	UOTrfAdmission m_admObj;

	public AdmControlDialog(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		setResizable(false);
		try
		{
			// Exceptions here are only printed, so construction still continues to pack whatever
			// was built.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		pack();
	}

	public AdmControlDialog(Frame frame, String title)
	{
		this(frame, title, false);
	}

	public AdmControlDialog(Frame frame)
	{
		this(frame, "", false);
	}
  
	private void jbInit() throws Exception
	{
		CBGhardsoft = new ButtonGroup ();
		// The label text matters: applyData reads it back as the condition string, and
		// updateParent maps a label starting with Hard to enforcement 1 and one starting with Soft
		// to 0, so renaming these buttons changes what is saved.
		CBhard = new JRadioButton ("Hard (dont't admit if \"Conditions\" are satisfied)", true);
		CBsoft = new JRadioButton ("Soft (admit but drop guarantees and previleges)", false);
		CBGhardsoft.add(CBhard);
		CBGhardsoft.add(CBsoft);

		GBconditions.setBorder
			(BorderFactory.createCompoundBorder
				(BorderFactory.createTitledBorder("Conditions"),
				 BorderFactory.createEmptyBorder(5,5,5,5)
				)
			);

		CBmin.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBmin_itemStateChanged(e);
			}
		});
		CBmax.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBmax_itemStateChanged(e);
			}
		});
		Llinkload.setText("Apply when link load exceeds(%):");


		GBenforcement.setBorder
			(BorderFactory.createCompoundBorder
				(BorderFactory.createTitledBorder("Enforcement Type"),
				 BorderFactory.createEmptyBorder(5,5,5,5)
				)
			);

		Bapply.addActionListener(new AdmControlDialog_Bapply_actionAdapter(this));
		Breset.addActionListener(new AdmControlDialog_Breset_actionAdapter(this));
		Bclose.addActionListener(new AdmControlDialog_Bclose_actionAdapter(this));

		this.addWindowListener(new AdmControlDialog_this_windowAdapter(this));

		TFmax.setText("0");
		TFmin.setText("0");

		//
		// Bring all TrafUI components together
		//

		tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
		tabbedPane.addTab("General", null, Pgeneralpanel);

		tabbedPane.setSelectedIndex(0);
 
		JPanel BSubPanel = new JPanel();
		BSubPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 0));
		BSubPanel.add(Bapply);
		BSubPanel.add(Breset);
		BSubPanel.add(Bclose);

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		getContentPane().setLayout(gbl);

		// The same gbc is mutated and reused for every container below, so each setting carries
		// over until it is overwritten; reordering these blocks changes the layout of later
		// components.
		gbc.fill = GridBagConstraints.BOTH;

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		// REMAINDER ends the row, so the tab pane and the button bar each take a full row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(tabbedPane,gbc);
		getContentPane().add(tabbedPane);
		
		gbc.insets = new Insets (10, 0, 10, 0);
		// The button bar keeps the weighty of 1.0 set for the tab pane, so it shares extra height
		// with it, and it gets 10 pixels above and below.
		gbc.weightx = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(BSubPanel,gbc);
		getContentPane().add(BSubPanel);
  
		//
		// GridBagLayout for Pgeneralpanel
		// 


		Pgeneralpanel.setLayout(gbl);
  
		// One GridBagLayout instance serves the content pane and all three panels; it stores
		// constraints per component, so each setConstraints call must come before the matching
		// add.
		gbc.fill = GridBagConstraints.BOTH;

		gbc.insets = new Insets (0, 10, 0, 0);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(imageLabel, gbc);
		Pgeneralpanel.add(imageLabel);

		gbc.insets = new Insets (5, 22, 0, 0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(CBenable, gbc);
		Pgeneralpanel.add(CBenable);

		gbc.insets = new Insets (0, 10, 0, 0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(GBconditions, gbc);
		Pgeneralpanel.add(GBconditions);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(GBenforcement, gbc);
		Pgeneralpanel.add(GBenforcement);
  
		//
		// GridBagLayout for GBconditions
		//
		
		GBconditions.setLayout(gbl);

		// Components here keep their preferred size and sit at the left edge instead of stretching
		// like the panels above.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
  		gbc.insets = new Insets(2, 2, 2, 0);

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		// Alternating a gridwidth of 1 with REMAINDER gives rows made of a checkbox or label
		// followed by its text field.
		gbc.gridwidth = 1;
		gbl.setConstraints(CBmin,gbc);
		GBconditions.add(CBmin);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(TFmin,gbc);
		GBconditions.add(TFmin);
		gbc.gridwidth = 1;
		gbl.setConstraints(CBmax,gbc);
		GBconditions.add(CBmax);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(TFmax,gbc);
		GBconditions.add(TFmax);
		gbc.gridwidth = 1;
		gbl.setConstraints(Llinkload, gbc);
		GBconditions.add(Llinkload);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(TFlinkload, gbc);
		GBconditions.add(TFlinkload);

		//
		// GridBagLayout for GBenforcement
		//

		GBenforcement.setLayout(gbl);

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
  		gbc.insets = new Insets(2, 2, 2, 0);

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(CBhard,gbc);
		GBenforcement.add(CBhard);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(CBsoft,gbc);
		GBenforcement.add(CBsoft);

		//
		// Do the rest
		//

		im  = new ImageIcon(TrafUI.Tools.getImage("images/nevEnf.gif"));
		// Until updateImage runs, the not-enabled icon is the current one.
		LatestImage = im;
		imAlw = new ImageIcon(TrafUI.Tools.getImage("images/icon_alw.gif"));
		imThr = new ImageIcon(TrafUI.Tools.getImage("images/icon_thr.gif"));

		CBsoft.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBsoft_itemStateChanged(e);
			}
		});
		CBhard.addItemListener(new java.awt.event.ItemListener() {
		  public void itemStateChanged(ItemEvent e) {
			  CBhard_itemStateChanged(e);
		  }
		});
		CBenable.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBenable_itemStateChanged(e);
			}
		});

		imageLabel.setIcon(im);

		// CBenable stays disabled until a limit checkbox is ticked or setValues finds the object
		// enabled.
		CBenable.setEnabled(false);

		// The limit fields are read-only until their checkbox is ticked.
		TFmin.setEditable(false);
		TFmin.addKeyListener(new TFmin_keyAdapter(this));
		
		TFmax.setEditable(false);
		TFmax.addKeyListener(new TFmax_keyAdapter(this));
  		
		TFlinkload.addKeyListener(new TFlinkload_keyAdapter(this));

		// Matches the icon to the initial unticked state, which selects im.
		updateImage();
   	}
	
	public void setAdmObject(UOTrfAdmission m_admObj) {
		this.m_admObj = m_admObj;
	}
	
	/**
	 * Copies m_admObj into the widgets. Selecting CBmin or CBmax here fires their item listeners,
	 * which tick and enable CBenable and make the matching field editable.
	 */
	public void setValues() {
		// reset all the fields//  
		CBhard.setSelected(false);
		CBsoft.setSelected(false);
		CBenable.setSelected(false);
		CBenable.setEnabled(false);
		CBmax.setSelected(false);
		CBmin.setSelected(false);
		TFlinkload.setEditable(false);
		
		// retrieve the values from the administration object and set the appropriate fields //
		
		if (m_admObj.GetEnforcement() == 1)
			CBhard.setSelected(true);
		else if (m_admObj.GetEnforcement() == 0)
			CBsoft.setSelected(true);	
	
		if (m_admObj.GetEnabled() == 1) {
			CBenable.setSelected(true);
			CBenable.setEnabled(true);
			TFlinkload.setEditable(true);
		}
		
		// The threshold is shown in decimal whatever the other settings are.
		TFlinkload.setText(Integer.toString(m_admObj.GetThresholdValue(), 10));
		// -1 marks an unset maximum: the field is blanked and CBmax stays unticked. A value of 20
		// shows 20 and ticks CBmax.
		if (m_admObj.GetMaxSession() == -1)
			TFmax.setText("");
		else {
			TFmax.setText(Integer.toString(m_admObj.GetMaxSession(), 10));
			CBmax.setSelected(true);
			CBmax.setEnabled(true);
			TFlinkload.setEditable(true);
		}
		
		if (m_admObj.GetMinSession() == -1)
			TFmin.setText("");
		else {
			TFmin.setText(Integer.toString(m_admObj.GetMinSession(), 10));
			CBmin.setSelected(true);
			CBmin.setEnabled(true);
			TFlinkload.setEditable(true);
		}
		
		// Needed because ticking a limit above also ticks CBenable through its listener; an object
		// with enabled 0 and maximum 20 would otherwise show as enabled.
		if (m_admObj.GetEnabled() != 1)
			CBenable.setSelected(false);
		
		return;	
	}
	
	/**
	 * strCondition is either the selected radio label or Not enforced. A hard label with
	 * strEnforcement 80% gives the name Hard: 80%, while Not enforced is stored as the name
	 * unchanged.
	 */
	public void updateParent(String strCondition, String strEnforcement) 
	{
		String name = strCondition;
		if(strCondition.startsWith("Hard"))
			name="Hard: " + strEnforcement;
		else if(strCondition.startsWith("Soft"))
 			name="Soft: " + strEnforcement;
		
		if(LatestImage!=null)
		{
			m_admObj.SetName(name);
		
		}

		// The threshold is written only when a limit is ticked and its field is non-empty;
		// otherwise the object keeps its previous threshold.
		if(CBmin.isSelected()||CBmax.isSelected())
		{
			if(TFlinkload.getText().length()>0)
				m_admObj.SetThresholdValue(Integer.parseInt(TFlinkload.getText()));
		}
		
		// An unticked limit is stored as -1, the value setValues treats as unset, and a ticked but
		// empty field is stored as 0.
		if(!CBmin.isSelected())
			m_admObj.SetMinSession(-1);
		else if(TFmin.getText().length()>0)
			m_admObj.SetMinSession(Integer.parseInt(TFmin.getText()));
		else
			m_admObj.SetMinSession(0);
	
		if(!CBmax.isSelected())
			m_admObj.SetMaxSession(-1);
		else if(TFmax.getText().length()>0)
			m_admObj.SetMaxSession(Integer.parseInt(TFmax.getText()));
		else
			m_admObj.SetMaxSession(0);
	
		// For Not enforced neither branch runs, so the previous enforcement value is kept.
		if(strCondition.startsWith("Hard"))
			m_admObj.SetEnforcement(1);
		else if(strCondition.startsWith("Soft"))
			m_admObj.SetEnforcement(0);
	
		if(CBenable.isSelected())
			m_admObj.SetEnabled(1);
		else
			m_admObj.SetEnabled(0);
		
		// Asks the shared policy to update all rule columns once the object has changed.
		TrafUI.m_policy.updateAllRuleColumns();
	}

	void Bapply_actionPerformed(ActionEvent e)
	{
		applyData();
		// Records where the dialog sits in the shared Policy.dlgLocation.
		Policy.dlgLocation = getLocation();
	}

	void Breset_actionPerformed(ActionEvent e)
	{
		// Discards edits not yet applied by reloading the widgets from m_admObj.
		setValues();
	}

	void Bclose_actionPerformed(ActionEvent e)
	{
		applyData();
		Policy.dlgLocation = this.getLocation();
		dispose();
	}

	/**
	 * With neither limit ticked, the condition is Not enforced and the enforcement string is
	 * empty. Otherwise the condition is the selected radio's label, which getSelectedObjects
	 * returns for a selected button, and an empty threshold becomes 0%. Always returns true.
	 */
	boolean applyData()
	{
		String strCondition = "Not enforced";
		String strEnforcement = new String("");
		if(CBmin.isSelected() || CBmax.isSelected())
		{
			if(CBhard.isSelected())
			{
				strCondition = (String)((Object[])CBhard.getSelectedObjects())[0];
			}
			else if(CBsoft.isSelected())
			{
				strCondition = (String)((Object[])CBsoft.getSelectedObjects())[0];
			}
			String strLinkLoad = TFlinkload.getText();
			if(strLinkLoad.equals(""))
			{
				strEnforcement = "0%";
			}
			else
			{
				strEnforcement = strLinkLoad+"%";
			}
		}
		updateParent(strCondition, strEnforcement);
		return true;
	}

	/**
	 * Closing the window from its frame disposes it without applying any edits.
	 */
	void this_windowClosing(WindowEvent e)
	{
		this.dispose();
	}

	/**
	 * Ticking the minimum turns CBenable on, and CBenable's own listener also refreshes the icon;
	 * it also unlocks the threshold and minimum fields. Unticking locks the minimum field, and
	 * switches off CBenable and the threshold only when the maximum is also unticked.
	 */
	void CBmin_itemStateChanged(ItemEvent e)
	{
		if(CBmin.isSelected())
		{
			CBenable.setEnabled(true);
			CBenable.setSelected(true);
			updateImage();
			TFlinkload.setEditable(true);
			TFmin.setEditable(true);
		}
		else
		{
			TFmin.setEditable(false);
			if(!CBmax.isSelected()) 
			{
				CBenable.setSelected(false);
				CBenable.setEnabled(false);
				TFlinkload.setEditable(false);
				updateImage();
			}
		}
	}

	/**
	 * Mirrors CBmin_itemStateChanged for the maximum-session limit.
	 */
	void CBmax_itemStateChanged(ItemEvent e)
	{
		if(CBmax.isSelected())
		{
			CBenable.setEnabled(true);
			CBenable.setSelected(true);
			TFlinkload.setEditable(true);
			TFmax.setEditable(true);
			updateImage();			
		}
		else
		{
			TFmax.setEditable(false);
			if(!CBmin.isSelected())
			{
				CBenable.setSelected(false);
				CBenable.setEnabled(false);
				TFlinkload.setEditable(false);
				updateImage();
			}
		}
	}
	
	// handlers for text changed //
	
	void TFmin_textValueChanged()
	{
		// Runs on each key release in the field and passes the field to TrafUI.Tools.EnforceNums.
		TrafUI.Tools.EnforceNums(TFmin, 1, true);
	}

	void TFmax_textValueChanged()
	{
		TrafUI.Tools.EnforceNums(TFmax, 1, true);
	}

	void TFlinkload_textValueChanged()
	{
		TrafUI.Tools.EnforceNums(TFlinkload, 1, true);
	}

	void updateImage()
	{
		// Not enabled gives im. Enabled with hard gives imAlw, and enabled with soft or with no
		// button selected gives imThr.
		ImageIcon instead = imAlw;
		if(CBenable.isSelected())
		{
		 	if(CBhard.isSelected())
			{
		    	instead=imAlw;
			}
			else
			{
        		instead=imThr;
			}
  		}
		else
		{
		    instead=im;
		}
		try
		{
		 	LatestImage = instead;
			imageLabel.setIcon(instead);
		}
 		catch(Exception ex)
		{
			return;
		}
		// Revalidates so the layout follows the new icon's size.
		Pgeneralpanel.validate();
	}

	/**
	 * These three listeners only refresh the icon, since the enabled state and the enforcement
	 * type both decide it.
	 */
	void CBenable_itemStateChanged(ItemEvent e)
	{
		updateImage();
	}

	void CBhard_itemStateChanged(ItemEvent e)
	{
		updateImage();
	}

	void CBsoft_itemStateChanged(ItemEvent e)
	{
		updateImage();
	}

}
