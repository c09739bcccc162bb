/*
 * A Swing panel that edits a committed-bandwidth action object: a raise or reduce choice, an
 * amount in Kbps, an interval in minutes and an enable flag. setObject binds the object, setValues
 * copies its fields into the controls, and saveObject renames the object, validates the input and
 * writes the controls back. The item and key listeners set the shared m_Modify flag. For objects
 * whose m_addModify is not 1, saveObject uses that flag to decide whether anything must be
 * written. Toggling the checkbox switches the editability of every other control.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UPTrfCommittedBWidthAction extends JPanel
{
	/**
	 * Routes item events from the checkbox and both radios to their handlers, matching the event
	 * source by identity.
	 */
	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object lObject = event.getSource();
			if (lObject == m_chkEnable)
				m_chkEnable_itemStateChanged(event);
			else if (lObject == m_RaiseRadio)
				m_RaiseRadio_itemStateChanged(event);
			else if (lObject == m_ReduceRadio)
				m_ReduceRadio_itemStateChanged(event);
		}
	}


	/**
	 * Only stores the reference; call setValues afterwards to show its fields. The cast throws
	 * ClassCastException for any other UObject type.
	 */
	public void setObject(UObject object) {
		pCommittedBWidthObj  = (UOTrfCommittedBWidthAction)object;
	}
	
	public UPTrfCommittedBWidthAction() {
		m_CommittedBWidthPanel = new JPanel();
		CBGCommittedBW = new ButtonGroup();
		m_RaiseRadio = new JRadioButton("Raise by:");
		m_ReduceRadio = new JRadioButton("Reduce by:");
		// Grouping the radios makes them mutually exclusive, so at most one direction can be
		// selected at a time.
		CBGCommittedBW.add(m_RaiseRadio);
		CBGCommittedBW.add(m_ReduceRadio);
		
		m_txtCommittedBWidthLimit = new JTextField(10);
		m_lblKbps = new JLabel("Kbps");
		m_txtInterval = new JTextField(10);
		m_lblInterval = new JLabel("Action is in effect for:");
		m_lblMin = new JLabel("min.");
		m_chkEnable = new JCheckBox("Enable Action");
		
		pCommittedBWidthObj= null;
		m_Modify = false;
		
		// Listeners are attached only after every control exists, because SymKey reads the owner's
		// text fields whenever a key is released.
		lSymItem = new SymItem();
		aSymKey = new SymKey(this);
		
		m_chkEnable.addItemListener(lSymItem);
		m_RaiseRadio.addItemListener(lSymItem);
		m_ReduceRadio.addItemListener(lSymItem);
		m_txtInterval.addKeyListener(aSymKey);
		m_txtCommittedBWidthLimit.addKeyListener(aSymKey);
		addComponents();		
	}
	
	/**
	 * Being static, it holds an explicit owner reference and reaches the panel's fields through
	 * it.
	 */
	static class SymKey extends KeyAdapter	{
		private UPTrfCommittedBWidthAction owner;
		
		public void keyReleased(KeyEvent event) {
			Object lObject = event.getSource();
			if (lObject == owner.m_txtInterval)
				owner.m_txtInterval_keyReleased(event);
			else if (lObject == owner.m_txtCommittedBWidthLimit)
				owner.m_txtCommittedBWidthLimit_keyReleased(event);
		}
		
		SymKey(UPTrfCommittedBWidthAction adaptee) {
			owner=adaptee;
		}
	}
	
	private JPanel m_CommittedBWidthPanel;
	private JRadioButton m_RaiseRadio;
	private JRadioButton m_ReduceRadio;
	private JLabel m_lblKbps;
	private JLabel m_lblInterval;
	private JLabel m_lblMin;
	private JTextField m_txtInterval;
	private JTextField m_txtCommittedBWidthLimit;
	private JCheckBox m_chkEnable;
	private ButtonGroup CBGCommittedBW;
	
	private UOTrfCommittedBWidthAction pCommittedBWidthObj;
	/**
	 * The inner and outer panels share this layout and constraints object. setConstraints stores a
	 * copy, so mutating the object between adds does not change components already added.
	 */
	private GridBagLayout gridBag = new GridBagLayout();
	private GridBagConstraints constraints = new GridBagConstraints();
	private boolean m_Modify;
	/**
	 * Preferred size for both text fields; the small width is widened by fill BOTH.
	 */
	private Dimension dim = new Dimension(10, 25);	
	private SymItem lSymItem;
	private SymKey aSymKey;

	private void addComponents() {
		m_txtCommittedBWidthLimit.setPreferredSize(dim);
		m_txtInterval.setPreferredSize(dim);
				
		m_CommittedBWidthPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
							createTitledBorder("Committed BandWidth"), BorderFactory.createEmptyBorder (5,5,5,5)));

		m_CommittedBWidthPanel.setLayout(gridBag);
		
		TrafUI.Tools.SetInsets(constraints, 30, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		// A gridwidth of 0 is GridBagConstraints.REMAINDER and ends the row, while 1 keeps the
		// next component on the same row. This gives the rows: Raise; Reduce, amount, Kbps;
		// interval label, interval field, min.; checkbox.
		constraints.gridwidth = 0;
		
		gridBag.setConstraints(m_RaiseRadio, constraints);
		m_CommittedBWidthPanel.add(m_RaiseRadio);
		
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_ReduceRadio, constraints);
		m_CommittedBWidthPanel.add(m_ReduceRadio);
		constraints.gridwidth = 1;
		
		gridBag.setConstraints(m_txtCommittedBWidthLimit, constraints);
		m_CommittedBWidthPanel.add(m_txtCommittedBWidthLimit);
		
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = 0;
		
		gridBag.setConstraints(m_lblKbps, constraints);
		m_CommittedBWidthPanel.add(m_lblKbps);
		
		TrafUI.Tools.SetInsets(constraints, 45, 0, 0, 0);

		constraints.gridwidth = 1;

		gridBag.setConstraints(m_lblInterval, constraints);
		m_CommittedBWidthPanel.add(m_lblInterval);
		
		TrafUI.Tools.SetInsets(constraints, 45, 10, 0, 0);
		gridBag.setConstraints(m_txtInterval, constraints);
		m_CommittedBWidthPanel.add(m_txtInterval);
		
		constraints.gridwidth = 0;
		
		gridBag.setConstraints(m_lblMin, constraints);
		m_CommittedBWidthPanel.add(m_lblMin);
		
		TrafUI.Tools.SetInsets(constraints, 20, 0, 0, 0);
		// Giving the last row all the vertical weight keeps the earlier rows packed at the top
		// under the NORTHWEST anchor.
		constraints.weighty = 1.0;
		gridBag.setConstraints(m_chkEnable, constraints);
		m_CommittedBWidthPanel.add(m_chkEnable);
		
		// The outer panel holds only the titled inner panel, stretched to fill it.
		setLayout(gridBag);
				
		TrafUI.Tools.SetInsets(constraints, 33, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx	= 1.0;
		constraints.weighty	= 1.0;
		constraints.gridwidth = 0;
		
		gridBag.setConstraints(m_CommittedBWidthPanel, constraints);
		add(m_CommittedBWidthPanel);
	}
	
	/**
	 * Each set helper pushes one control's state into the object and returns true; saveObject
	 * still checks every result.
	 */
	private boolean setRaiseCommittedBWidth(){
		boolean blnRaise;
		blnRaise = m_RaiseRadio.isSelected();
		pCommittedBWidthObj.setRaiseCommittedBWidth(blnRaise);
		return true;
	}

	private boolean getRaiseCommittedBWidth(){
		boolean blnRaise;
		blnRaise = pCommittedBWidthObj.getRaiseCommittedBWidth();
		// A selected button in a ButtonGroup cannot be deselected through setSelected(false), so
		// the group is cleared first. This lets both directions come back unselected, and
		// getReduceCommittedBWidth must run after this method.
		CBGCommittedBW.clearSelection();
		m_RaiseRadio.setSelected(blnRaise);
		return blnRaise;
	}

	private boolean setReduceCommittedBWidth(){
		boolean blnReduce;
		blnReduce = m_ReduceRadio.isSelected();
		pCommittedBWidthObj.setReduceCommittedBWidth(blnReduce);
		return true;
	}

	private boolean getReduceCommittedBWidth(){
		boolean blnReduce;
		blnReduce = pCommittedBWidthObj.getReduceCommittedBWidth();
		m_ReduceRadio.setSelected(blnReduce);
		return blnReduce;
	}

	private boolean setEnableCommittedBWidthAction(){
		boolean blnEnable;
		blnEnable = m_chkEnable.isSelected();
		pCommittedBWidthObj.setEnableCommittedBWidthAction(blnEnable);
		return true;
	}

	private boolean getEnableCommittedBWidthAction(){
		boolean blnEnable;
		blnEnable = pCommittedBWidthObj.getEnableCommittedBWidthAction();
		m_chkEnable.setSelected(blnEnable);
		return blnEnable;
	}

	/**
	 * An empty field stores 0.
	 */
	private boolean setCommittedBWidthLimit(){
		int nAmount = 0;
		String str = m_txtCommittedBWidthLimit.getText();
		if (str.length() > 0)
			nAmount = Integer.parseInt(str);
		pCommittedBWidthObj.setCommittedBWidthLimit(nAmount);
		return true;
	}

	private int getCommittedBWidthLimit(){
		int nAmount;
		String str;
		nAmount = pCommittedBWidthObj.getCommittedBWidthLimit();
		// A negative stored value, such as -1, is shown as a blank field; saving that blank field
		// then stores 0.
		if(nAmount >= 0) {
			str = String.valueOf(nAmount);
			m_txtCommittedBWidthLimit.setText(str);
		} 
		else {
			str = "";
			m_txtCommittedBWidthLimit.setText(str);
		}
		return nAmount;
	}
	
	private boolean setCommittedBWidthInterval(){
		int nAmount = 0;
		String str = m_txtInterval.getText();
		if (str.length() > 0)
			nAmount = Integer.parseInt(str);
		pCommittedBWidthObj.setCommittedBWidthInterval(nAmount);
		return true;
	}

	private int getCommittedBWidthInterval(){
		int nAmount;
		String str;
		nAmount = pCommittedBWidthObj.getCommittedBWidthInterval();
		if(nAmount >= 0){
			str = String.valueOf(nAmount);
			m_txtInterval.setText(str);
		}
		else {
			str = "";
			m_txtInterval.setText(str);
		}
		return nAmount;
	}

	/**
	 * setSelected on the checkbox and radios fires the item listeners, which set m_Modify, so the
	 * flag is cleared only after every control has been loaded.
	 */
	public void setValues(){
		if(pCommittedBWidthObj == null)
			return;
		getRaiseCommittedBWidth();
		getReduceCommittedBWidth();
		getCommittedBWidthLimit();
		getCommittedBWidthInterval();
		getEnableCommittedBWidthAction();
		setModify(false);
		return;
	}

	private void setModify(boolean blnModify){
		m_Modify = blnModify;
	}

	private boolean isModify(){
		return m_Modify;
	}
	
	/**
	 * Builds the name from the direction and the amount. For example, Reduce with 256 gives
	 * "Committed BW:- 256", while an amount of 0 gives "Committed BW: 0" whatever radio is
	 * selected. It then asks the document to make the name unique and fails if IsNameUnique still
	 * returns 0, showing the name as the dialog title.
	 */
	private boolean SetActionName(){
		String str;
		String strLimit;
		int nLimit = 0;
		strLimit = m_txtCommittedBWidthLimit.getText();
		if(strLimit.length() > 0)
			nLimit = Integer.parseInt(strLimit);

		if(m_ReduceRadio.isSelected() && (nLimit > 0))
			str = "Committed BW:- ";
		else if(m_RaiseRadio.isSelected() && (nLimit > 0))
			str = "Committed BW:+ ";
		else
			str = "Committed BW: ";
		str = str + nLimit;
		
		//Set object's name.
		pCommittedBWidthObj.SetName(str);
		
		TrafUI.mDocument.MakeUniqueName(pCommittedBWidthObj, (int)pCommittedBWidthObj.GetCategory(),-2);
		if(TrafUI.mDocument.IsNameUnique(pCommittedBWidthObj, pCommittedBWidthObj.GetName()) == 0){
			JOptionPane.showMessageDialog(this, "Name already exists.", str, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		return true;
	}

	/**
	 * The object is renamed before the modified check, so even an unchanged, already existing
	 * object gets its name rebuilt and checked.
	 */
	public boolean saveObject(){
		if(pCommittedBWidthObj  == null)
			return false;
		if(!SetActionName())
			return false;
		UObject TopOwner = pCommittedBWidthObj.GetTopOwner();
		if(TopOwner == null)
			return false;
		// A top owner flag of 0 becomes 2.
		if(TopOwner.getAddModifyFlag() == 0)
			TopOwner.setAddModifyFlag(2);
		// When m_addModify is 1, the fields are always written. Otherwise an unmodified panel
		// returns true without writing, and a modified one marks the object with 2.
		if(pCommittedBWidthObj.m_addModify == 1)
			;
		else {
			if(!isModify())
				return true;
			pCommittedBWidthObj.setAddModifyFlag(2);
		}
		
		// An enabled action needs a direction; with neither radio selected, the save stops before
		// any field is written.
		if (m_chkEnable.isSelected())
			if((m_RaiseRadio.isSelected() == false) && (m_ReduceRadio.isSelected() == false))
			{
				JOptionPane.showMessageDialog(null, "Select Raise or Reduce Option.", "Committed Bandwidth", JOptionPane.ERROR_MESSAGE);			
						
				return false;
			}

		if(setRaiseCommittedBWidth()== false)
			return false;

		if(setReduceCommittedBWidth() == false)
			return false;

		if(setCommittedBWidthLimit() == false)
			return false;

		if(setCommittedBWidthInterval() == false)
			return false;
		
		if(setEnableCommittedBWidthAction() == false)
			return false;
		
		// Clearing the flag after a full write means a second save with no edits skips writing for
		// objects not flagged 1.
		setModify(false);
		return true;
	}

	/**
	 * Fires on every change of the checkbox's state, including changes made by setValues. Disabled
	 * fields stay visible but turn non-editable and light gray, and their values are still saved.
	 */
	void m_chkEnable_itemStateChanged(ItemEvent event) {
		setModify(true);
		if (m_chkEnable.isSelected()){
			m_RaiseRadio.setEnabled(true);
			m_ReduceRadio.setEnabled(true);
			m_txtCommittedBWidthLimit.setEditable(true);
			m_txtCommittedBWidthLimit.setBackground(Color.white);
			m_txtInterval.setEditable(true);
			m_txtInterval.setBackground(Color.white);
			m_lblInterval.setEnabled(true);
			m_lblMin.setEnabled(true);
			m_lblKbps.setEnabled(true);
		}else{
			m_RaiseRadio.setEnabled(false);
			m_ReduceRadio.setEnabled(false);
			m_txtCommittedBWidthLimit.setEditable(false);
			m_txtCommittedBWidthLimit.setBackground(Color.lightGray);
			m_txtInterval.setEditable(false);
			m_txtInterval.setBackground(Color.lightGray);
			m_lblInterval.setEnabled(false);
			m_lblMin.setEnabled(false);
			m_lblKbps.setEnabled(false);
		}
		return;
	}
	
	void m_RaiseRadio_itemStateChanged(ItemEvent event) {
		setModify(true);
		return;
	}
	
	void m_ReduceRadio_itemStateChanged(ItemEvent event) {
		setModify(true);
		 return;
	}
	
	/**
	 * Marks the panel modified only when EnforceNums returns true for the field's current text.
	 */
	void m_txtInterval_keyReleased(KeyEvent event) {
		if(TrafUI.Tools.EnforceNums(m_txtInterval,1,true) == true)
			setModify(true);
		 return;
	}
	
	void m_txtCommittedBWidthLimit_keyReleased(KeyEvent event) {
		if(TrafUI.Tools.EnforceNums(m_txtCommittedBWidthLimit,1,true) == true)
			setModify(true);
		return;
	}

}
