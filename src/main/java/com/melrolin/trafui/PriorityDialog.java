/*
 * Swing dialog that edits a priority object's queue level (low, medium or high), its IP precedence
 * marking and the TOS-byte classification held on the traffic object that owns it. Callers must
 * call setPriorityObject before setValues, because setValues reads the object without a null
 * check. setValues loads the controls and then clears the modified flag. Any control change sets
 * that flag through the listeners. Apply and OK run applyData, which returns at once if nothing
 * changed; otherwise it passes through updateParent and saveObject, which write the controls back
 * and clear the flag.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Dialog to edit the priority properties of a traffic object
 */
public class PriorityDialog extends JDialog
{
	/**
	 * The button labelled OK is Bclose: it applies and then disposes, while Apply applies and
	 * leaves the dialog open.
	 */
	TrafUIButton Bapply = new TrafUIButton("Apply");
	TrafUIButton Bcancel = new TrafUIButton("Cancel");
	TrafUIButton Bclose = new TrafUIButton("OK");
	TrafUIButton Bhelp = new TrafUIButton("Help");
	JTabbedPane tabbedPane = new JTabbedPane();
	JPanel Pgeneral = new JPanel();

	JPanel GBpriority = new JPanel();
	JPanel GBmarking = new JPanel();
	JPanel GBhandling = new JPanel();
	/**
	 * Holds the strings "0" to "7"; because they are added in order, the selected index equals the
	 * IP value being shown.
	 */
	JComboBox CHOipprecedence = new JComboBox();
	/**
	 * Only one of the three radios can be selected at a time; clearSelection in setValues leaves
	 * none selected, which saveObject treats as "keep the old priority".
	 */
	ButtonGroup CBGlomedhi;
	JRadioButton CBlow;
	JRadioButton CBmedium;
	JRadioButton CBhigh;
	JCheckBox CBsetIP = new JCheckBox("Mark IP Precedence");
	JCheckBox CBsetTOSBYTE = new JCheckBox("Classification TOS Byte");
	/**
	 * Takes the TOS byte as hex text; the key listener in jbInit trims it to two characters.
	 */
	JTextField tosByteText = new JTextField(2);
	JLabel hexLabel = new JLabel("0x");
	/**
	 * The entry at index i is the text of i, so setSelectedIndex(GetIPValue()) on load and
	 * Integer.parseInt of the selected item on save give back the same number.
	 */
	String sChoice[] = { "0", "1", "2", "3", "4", "5", "6", "7" };

	/**
	 * Current priority icon; updateParent saves only while it is non-null, and jbInit sets it
	 * during construction.
	 */
	ImageIcon im;
	JLabel imageLabel = new JLabel();

	UOTrfPriority m_priorityObj;
	/**
	 * Set true by every control listener and cleared by setValues and saveObject; applyData does
	 * nothing while it is false.
	 */
	boolean bModify;

	/**
	 * If jbInit throws, the stack trace is printed and the dialog is still packed, possibly with
	 * missing controls.
	 */
	public PriorityDialog(Frame parent, String title, boolean modal)
	{
		super(parent, title, modal);
		setResizable(false);
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		pack();
	}

	public PriorityDialog(Frame parent, String title)
	{
		this(parent, title, false);
	}

	public PriorityDialog(Frame parent)
	{
		this(parent, "", false);
	}

	/**
	 * One GridBagLayout instance serves the content pane and all four panels; reusing the single
	 * gbc works because setConstraints stores a copy of the constraints for each component.
	 */
	private void jbInit() throws Exception
	{
		CBGlomedhi = new ButtonGroup();
		CBlow = new JRadioButton("Low", false);
		CBmedium = new JRadioButton("Medium", false);
		CBhigh = new JRadioButton("High", false);
		CBGlomedhi.add(CBlow);
		CBGlomedhi.add(CBmedium);
		CBGlomedhi.add(CBhigh);

		Bapply.addActionListener(new PriorityDialog_Bapply_actionAdapter(this));
		Bcancel.addActionListener(new
								  PriorityDialog_Bcancel_actionAdapter(this));
		Bclose.addActionListener(new PriorityDialog_Bclose_actionAdapter(this));
		// Opens help only when the shell exists and the help file is found under its help path; if
		// the map id is missing, the help file opens at its default page.
		Bhelp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (TrafUI.shell != null)
				{
					String sPath = TrafUI.shell.getHelpPath("help");
					File fHelp = new File(sPath + "\\novellzon.hs");

					if (fHelp.isFile())	// check if help exists
					{
						if (TrafUI.shell.helpExists("novellzon.hs",
								"prioritydialog.priorityproperties.general"))	// check if map id exists
							TrafUI.shell.launchHelp("novellzon.hs",
									"prioritydialog.priorityproperties.general",
									TrafUI.frame);
						else
							TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
					}
				}
			}
		});

		tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));

		tabbedPane.addTab("General", null, Pgeneral);
		tabbedPane.setSelectedIndex(0);

		GBpriority.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Priority Queuing"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		GBmarking.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Packet Marking"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		GBhandling.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Packet Handling"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		// add the strings to the combo box
		addChoice(sChoice);

		CBsetIP.setSelected(false);
		CBsetTOSBYTE.setSelected(false);
		CHOipprecedence.setEnabled(false);

		// add the listeners for all the controls
		CBhigh.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setModify(true);
				CBhigh_itemStateChanged(e);
			}
		});
		CBmedium.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setModify(true);
				CBmedium_itemStateChanged(e);
			}
		});
		CBlow.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setModify(true);
				CBlow_itemStateChanged(e);
			}
		});
		CBsetIP.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setModify(true);
				CBsetIP_itemStateChanged(e);
			}
		});
		CBsetTOSBYTE.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setModify(true);
				CBsetTOSBYTE_itemStateChanged(e);
			}
		});
		// keep the TOS byte to at most two hex digits
		tosByteText.addKeyListener(new KeyListener()
		{
			public void keyTyped(KeyEvent e)
			{
			}

			public void keyPressed(KeyEvent e)
			{
			}

			// Text longer than two characters is cut to its first two and the method returns
			// without the hex check; for example "1f3" becomes "1f". Otherwise the EnforceHex
			// result decides whether the change counts as a modification.
			public void keyReleased(KeyEvent e)
			{
				String s = tosByteText.getText();
				if (s.length() > 2)
				{
					String s2 = s.substring(0, 2);
					tosByteText.setText(s2);
					return;
				}
				if (TrafUI.Tools.EnforceHex(tosByteText, true))
					setModify(true);
			}

		}
		);
		CHOipprecedence.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setModify(true);
			}
		});

		// handle window close event
		addWindowListener(new PriorityDialog_this_windowAdapter(this));
		Container pButton = new JPanel();

		pButton.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
		pButton.add(Bclose);
		pButton.add(Bcancel);
		pButton.add(Bapply);
		pButton.add(Bhelp);
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout(gridbag);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		gridbag.setConstraints(tabbedPane, gbc);
		getContentPane().add(tabbedPane);

		TrafUI.Tools.SetInsets(gbc, 10, 0, 10, 0);
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(pButton, gbc);
		getContentPane().add(pButton);

		// Starts with the no-priority image until changeImage swaps in the object's own icon.
		im = new ImageIcon(TrafUI.Tools.getImage("images/PriorNone.gif"));
		imageLabel.setIcon(im);

		GBpriority.setLayout(gridbag);

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		TrafUI.Tools.SetInsets(gbc, 0, 0, 0, 0);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		gridbag.setConstraints(imageLabel, gbc);
		GBpriority.add(imageLabel);
		gbc.weighty = 0.0;
		gbc.gridwidth = 1;
		gridbag.setConstraints(CBlow, gbc);
		GBpriority.add(CBlow);

		gridbag.setConstraints(CBmedium, gbc);
		GBpriority.add(CBmedium);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(CBhigh, gbc);
		GBpriority.add(CBhigh);

		GBhandling.setLayout(gridbag);

		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = 1;

		gridbag.setConstraints(CBsetTOSBYTE, gbc);
		GBhandling.add(CBsetTOSBYTE);

		gbc.weightx = 0.0;

		gridbag.setConstraints(hexLabel, gbc);
		GBhandling.add(hexLabel);
		TrafUI.Tools.SetInsets(gbc, 0, 4, 0, 50);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;

		gridbag.setConstraints(tosByteText, gbc);
		GBhandling.add(tosByteText);

		GBmarking.setLayout(gridbag);

		gbc.fill = GridBagConstraints.NONE;
		TrafUI.Tools.SetInsets(gbc, 0, 0, 0, 0);
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = 1;

		gridbag.setConstraints(CBsetIP, gbc);
		GBmarking.add(CBsetIP);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(CHOipprecedence, gbc);
		GBmarking.add(CHOipprecedence);

		Pgeneral.setLayout(gridbag);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		gridbag.setConstraints(GBpriority, gbc);
		Pgeneral.add(GBpriority);

		gridbag.setConstraints(GBhandling, gbc);
		Pgeneral.add(GBhandling);

		gridbag.setConstraints(GBmarking, gbc);
		Pgeneral.add(GBmarking);
	}

	/**
	 * changeImage ignores calls until this is set, and setValues needs it set.
	 */
	public void setPriorityObject(UOTrfPriority m_priorityObj)
	{
		this.m_priorityObj = m_priorityObj;
	}

	/**
	 * Resets every control and then loads the values from the object. Priority 3 selects Low, 2
	 * selects Medium and 1 selects High; any other value leaves no radio selected and the
	 * no-priority image shown.
	 */
	public void setValues()
	{
		im = new ImageIcon(TrafUI.Tools.getImage("images/PriorNone.gif"));
		imageLabel.setIcon(im);
		CBlow.setSelected(false);
		CBmedium.setSelected(false);
		CBhigh.setSelected(false);
		CBGlomedhi.clearSelection();
		CBsetIP.setSelected(false);
		CBsetTOSBYTE.setSelected(false);
		tosByteText.setEditable(false);
		tosByteText.setBackground(Color.lightGray);
		// The IP value must be within 0 to 7, because setSelectedIndex rejects an index beyond the
		// combo's eight items.
		CHOipprecedence.setSelectedIndex(m_priorityObj.GetIPValue());
		CHOipprecedence.setEnabled(false);

		if ( m_priorityObj.GetPriority() == 3)
		{
			CBlow.setSelected(true);
			changeImage(3);
		}
		else if ( m_priorityObj.GetPriority() == 2)
		{
			CBmedium.setSelected(true);
			changeImage(2);
		}
		else if ( m_priorityObj.GetPriority() == 1)
		{
			CBhigh.setSelected(true);
			changeImage(1);
		}

		// applied only if the IP value was set by user.
		if ( m_priorityObj.GetEnableIPValue() == 1)
		{
			CBsetIP.setSelected(true);
			CHOipprecedence.setSelectedIndex(m_priorityObj.GetIPValue());
			CHOipprecedence.setEnabled(true);
		}
		else
		{
			CBsetIP.setSelected(false);
			CHOipprecedence.setSelectedIndex(m_priorityObj.GetIPValue());
			CHOipprecedence.setEnabled(false);
		}

		// The TOS byte and its classify flag live on the top owner, cast here to UOTraf, not on
		// the priority object.
		UOTraf obj = (UOTraf)m_priorityObj.GetTopOwner();
		int tosValue = obj.getTOSByte();
		// Shown without a prefix or padding; for example, 46 appears as "2e" next to the "0x"
		// label.
		tosByteText.setText(Integer.toHexString(tosValue));
		// The checkbox was already cleared above, so only the positive case needs setting.
		if (obj.getClassifyOnTOS() > 0)
			CBsetTOSBYTE.setSelected(true);
		TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// Comes last because the setSelected calls above fire listeners that mark the dialog as
		// modified.
		setModify(false);
	}

	void setModify(boolean bModify)
	{
		this.bModify = bModify;
	}

	boolean isModify()
	{
		return bModify;
	}

	/**
	 * Shortens the long honor-IP label to "IP Precedence" before using it as the object's name.
	 * The rule columns are refreshed before the name is set and the values are saved.
	 */
	public void updateParent(String alertMsg)
	{
		if (alertMsg.equalsIgnoreCase("Honor IP Precedence values as priorities"))
			alertMsg = "IP Precedence";

		TrafUI.m_policy.updateAllRuleColumns();
		if (im != null)
		{
			m_priorityObj.SetName(alertMsg);
			saveObject();
		}
	}

	/**
	 * When modified, marks the top owner with flag 2 only if its flag is still 0, so any other
	 * non-zero flag it already has is kept.
	 */
	void saveObject()
	{
		if (isModify())
		{
			UObject pTopOwner = (UObject)m_priorityObj.GetTopOwner();
			if (pTopOwner != null)
			{
				if (pTopOwner.getAddModifyFlag() == 0)
				{
					pTopOwner.setAddModifyFlag(2);
					UOTraf topTraffic = (UOTraf)pTopOwner;
					topTraffic.setParamModified(true);
				}
			}
		}
		// With no radio selected, the stored priority is left unchanged.
		if (CBlow.isSelected())
		{
			m_priorityObj.SetPriority(3);
		}
		else if (CBmedium.isSelected())
			m_priorityObj.SetPriority(2);
		else if (CBhigh.isSelected())
			m_priorityObj.SetPriority(1);
		String ipDscpValue = (String)CHOipprecedence.getSelectedItem();
		// When marking is off, the IP value is stored as 0 rather than the combo's selection.
		if (CBsetIP.isSelected()) // user has enabled to set the IP value in a TOS Byte.
		{
			m_priorityObj.SetEnableIPValue(1);
			m_priorityObj.SetIPValue(Integer.parseInt(ipDscpValue));
		}
		else
		{
			m_priorityObj.SetEnableIPValue(0);
			m_priorityObj.SetIPValue(0);
		}
		UOTraf obj = (UOTraf)m_priorityObj.GetTopOwner();
		int tosValue = 0;
		// An empty field gives 0; otherwise the text is read as base 16, so "2e" gives 46.
		if (tosByteText.getText().length() != 0)
		{
			// the TOS byte is entered as a hex value
			tosValue = Integer.parseInt(tosByteText.getText(), 16);
		}

		// When classification is off, the TOS byte is stored as 0 whatever the field holds.
		if (CBsetTOSBYTE.isSelected()) // Classify on the TOS Byte?
		{
			obj.setClassifyOnTOS(1);
			obj.setTOSByte(tosValue);
		}
		else
		{
			obj.setClassifyOnTOS(0);
			obj.setTOSByte(0);
		}

		setModify(false);
	}

	void addChoice(String[] choice)
	{
		for (int i = 0; i < choice.length; i++)
			CHOipprecedence.addItem(choice[i]);
	}

	/**
	 * Stores the position in Policy.dlgLocation for the next dialog, then closes without applying;
	 * anything saved earlier with Apply stays saved.
	 */
	void Bcancel_actionPerformed(ActionEvent e)
	{
		// Set the value in the location object so that the same location can be set next time.
		Policy.dlgLocation = this.getLocation();
		dispose();
	}

	void Bapply_actionPerformed(ActionEvent e)
	{
		applyData();
		// Set the value in the location object so that the same location can be set next time.
		Policy.dlgLocation = this.getLocation();
	}

	void Bclose_actionPerformed(ActionEvent e)
	{
		applyData();
		// Set the value in the location object so that the same location can be set next time.
		Policy.dlgLocation = this.getLocation();
		dispose();
	}

	/**
	 * Always returns true. The name passed on is the selected radio's label, which
	 * getSelectedObjects returns as its only element ("Low", "Medium" or "High"); with no radio
	 * selected the name is "None".
	 */
	boolean applyData()
	{
		if (isModify() == false)
			return true;
		String alertMsg = "None";
		if (CBlow.isSelected())
		{
			Object arObj[] = CBlow.getSelectedObjects();
			alertMsg = (String)arObj[0];
		}
		else if (CBmedium.isSelected())
		{
			Object arObj[] = CBmedium.getSelectedObjects();
			alertMsg = (String)arObj[0];
		}
		else if (CBhigh.isSelected())
		{
			Object arObj[] = CBhigh.getSelectedObjects();
			alertMsg = (String)arObj[0];
		}
		updateParent(alertMsg);
		return true;
	}

	/**
	 * Closing the window disposes the dialog without applying changes or storing its position.
	 */
	void this_windowClosing(WindowEvent e)
	{
		dispose();
	}

	void CBsetIP_itemStateChanged(ItemEvent e)  // Enables the IP precedence choice
	{
		if (CBsetIP.isSelected())
			CHOipprecedence.setEnabled(true);
		else
			CHOipprecedence.setEnabled(false);
	}

	/**
	 * A locked field is also greyed, matching the state setValues gives it.
	 */
	void CBsetTOSBYTE_itemStateChanged(ItemEvent e)  // Enables the TOS byte field
	{
		if (CBsetTOSBYTE.isSelected())
		{
			tosByteText.setEditable(true);
			tosByteText.setBackground(Color.white);
		}
		else
		{
			tosByteText.setEditable(false);
			tosByteText.setBackground(Color.lightGray);
		}
	}

	/**
	 * Each priority handler re-enables the IP marking checkbox, but changes the icon only on
	 * selection, so the deselection event leaves the image alone.
	 */
	void CBlow_itemStateChanged(ItemEvent e) // Low priority selection
	{
		CBsetIP.setEnabled(true);

		if (CBlow.isSelected())
			changeImage(3);
	}

	void CBmedium_itemStateChanged(ItemEvent e) // Medium priority selection
	{
		CBsetIP.setEnabled(true);

		if (CBmedium.isSelected())
			changeImage(2);
	}

	void CBhigh_itemStateChanged(ItemEvent e)  // High priority selection
	{
		CBsetIP.setEnabled(true);

		if (CBhigh.isSelected())
			changeImage(1);
	}

	/**
	 * Maps 0 to the honor-IP icon, 1 to High, 2 to Medium and 3 to Low; any other value re-applies
	 * the current icon. validate lets the panel adjust to the new image size.
	 */
	void changeImage(int priority)
	{
		if (m_priorityObj == null) // no priority object set yet
			return;

		switch (priority)
		{
			case 0:
				im = new ImageIcon(m_priorityObj.GetIconHonorIP());
				break;
			case 1:
				im = new ImageIcon(m_priorityObj.GetIconHigh());
				break;
			case 2:
				im = new ImageIcon(m_priorityObj.GetIconMedium());
				break;
			case 3:
				im = new ImageIcon(m_priorityObj.GetIconLow());
				break;
		}
		imageLabel.setIcon(im);
		GBpriority.validate();
	}
}
