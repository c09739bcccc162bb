/*
 * Edits a limited-bandwidth action in a Swing form with Raise and Reduce radio buttons in one
 * group, a limit in Kbps, an interval in minutes and an enable checkbox. setObject attaches the
 * action object, setValues loads its properties into the controls, and saveObject builds a display
 * name from the limit, checks it, and writes the controls back. User edits set m_Modify, which
 * decides whether an existing action is written at all; this panel has no owner panel or reset
 * button. SymItem routes checkbox and radio events, and SymKey routes key releases to a handler
 * for each component.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UPTrfLimitedBWidthAction extends JPanel
{

	/**
	 * Action being edited; null until setObject, and while it is null setValues does nothing and
	 * saveObject returns false.
	 */
	private UOTrfLimitedBWidthAction pLimitedBWidthObj;
	private boolean m_Modify;

	/**
	 * The if/else chain sends each event to one handler, chosen by source identity.
	 */
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
    	{
			Object object = event.getSource();
			if (object == m_chkEnable)
				m_chkEnable_itemStateChanged(event);
			else if (object == m_RaiseRadio)
				m_RaiseRadio_itemStateChanged(event);
			else if (object == m_ReduceRadio)
				m_ReduceRadio_itemStateChanged(event);
		}
	}

    /**
     * Static, so it reaches the panel through the reference given to its constructor; one instance
     * serves both numeric fields.
     */
    static class SymKey extends java.awt.event.KeyAdapter
    {
		private UPTrfLimitedBWidthAction outer;

		public void keyReleased(java.awt.event.KeyEvent event)
		{
			Object object = event.getSource();
			if (object == outer.m_txtInterval)
				outer.m_txtInterval_keyReleased(event);
			else if (object == outer.m_txtLimitedBWidthLimit)
				outer.m_txtLimitedBWidthLimit_keyReleased(event);
		}

		SymKey(UPTrfLimitedBWidthAction adaptee) { outer = adaptee; }
	}

	private SymItem lSymItem;
	private SymKey aSymKey;

	public UPTrfLimitedBWidthAction() {

			//initialize
         	m_LimitedBWidthPanel = new JPanel();
         	// The group allows at most one of Raise and Reduce to be selected, but both can still
         	// be clear; saveObject rejects that when the action is enabled.
         	CBGLimitedBW = new ButtonGroup();
         	m_RaiseRadio = new JRadioButton("Raise by:");
         	m_ReduceRadio = new JRadioButton("Reduce by:");
         	CBGLimitedBW.add(m_RaiseRadio);
         	CBGLimitedBW.add(m_ReduceRadio);
         	m_txtLimitedBWidthLimit = new JTextField(10);
         	m_lblKbps = new JLabel("Kbps");
         	m_txtInterval = new JTextField(10);
        	m_lblInterval = new JLabel("Action is in effect for:");
         	m_lblMin = new JLabel("min.");
         	m_chkEnable = new JCheckBox("Enable Action");

         	pLimitedBWidthObj = null;
         	m_Modify = false;

			// Listeners are created after every component exists because they compare event
			// sources against these fields.
			lSymItem = new SymItem();
         	aSymKey = new SymKey(this);

         	//set event listeners
         	m_chkEnable.addItemListener(lSymItem);
         	m_RaiseRadio.addItemListener(lSymItem);
         	m_ReduceRadio.addItemListener(lSymItem);
         	m_txtInterval.addKeyListener(aSymKey);
         	m_txtLimitedBWidthLimit.addKeyListener(aSymKey);

			addComponents();
	}

	//jdocreate-begin
	private GridBagLayout gridBag = new GridBagLayout();

	/**
	 * Reused for every component; setConstraints stores a copy, so values set for one component
	 * carry over to the next until they are changed.
	 */
	private GridBagConstraints constraints = new GridBagConstraints();

	private JPanel m_LimitedBWidthPanel;

	private Dimension dim = new Dimension(10, 25);

	private ButtonGroup CBGLimitedBW;

	private JRadioButton m_RaiseRadio;

	private JRadioButton m_ReduceRadio;

	private JTextField m_txtLimitedBWidthLimit;

	private JTextField m_txtInterval;

	private JLabel m_lblInterval;

	private JLabel m_lblMin;

	private JLabel m_lblKbps;

	private JCheckBox m_chkEnable;

	//jdocreate-end

	public void setObject(UObject obj) 		{

		pLimitedBWidthObj = (UOTrfLimitedBWidthAction)obj;
	}

	/**
	 * Rows in the inner panel: Raise alone, then Reduce with the limit field and "Kbps", then
	 * interval label, interval field and "min.", then the checkbox. The same GridBagLayout
	 * instance also lays out this panel, which holds only the inner panel.
	 */
	private void addComponents() {

		//set textfield size
		m_txtLimitedBWidthLimit.setPreferredSize(dim);
		m_txtInterval.setPreferredSize(dim);

        //first panel
		m_LimitedBWidthPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Limited BandWidth"),
			BorderFactory.createEmptyBorder(5,5,5,5)));
        m_LimitedBWidthPanel.setLayout(gridBag);

        // adds space below panel title
        TrafUI.Tools.SetInsets(constraints,30,0,0,0);
        constraints.fill=GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx=1.0;
        constraints.weighty=0.0;
        constraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBag.setConstraints(m_RaiseRadio,constraints);
        m_LimitedBWidthPanel.add(m_RaiseRadio);

        // Reduce, the limit field and Kbps share one row because gridwidth 1 keeps it open until
        // m_lblKbps sets REMAINDER; the one limit value is saved whichever option is selected.
        TrafUI.Tools.SetInsets(constraints,0,0,0,0);
        constraints.gridwidth=1;
        gridBag.setConstraints(m_ReduceRadio,constraints);
        m_LimitedBWidthPanel.add(m_ReduceRadio);

        constraints.gridwidth=1;
        gridBag.setConstraints(m_txtLimitedBWidthLimit,constraints);
        m_LimitedBWidthPanel.add(m_txtLimitedBWidthLimit);

        TrafUI.Tools.SetInsets(constraints,0,10,0,0);
        constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblKbps,constraints);
        m_LimitedBWidthPanel.add(m_lblKbps);

        TrafUI.Tools.SetInsets(constraints,45,0,0,0);
        constraints.gridwidth=1;
        gridBag.setConstraints(m_lblInterval,constraints);
        m_LimitedBWidthPanel.add(m_lblInterval);

        TrafUI.Tools.SetInsets(constraints,45,10,0,0);
        // weightx has stayed 1 since the first row, so every label and field in these rows shares
        // the extra width.
        constraints.weightx=1.0;
        gridBag.setConstraints(m_txtInterval,constraints);
        m_LimitedBWidthPanel.add(m_txtInterval);

        constraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBag.setConstraints(m_lblMin,constraints);
        m_LimitedBWidthPanel.add(m_lblMin);

        TrafUI.Tools.SetInsets(constraints,20,0,0,0);
        // weighty 1 on the last row takes the leftover height so the rows above stay at the top;
        // fill is still BOTH from the first row.
        constraints.weighty=1.0;
        gridBag.setConstraints(m_chkEnable,constraints);
        m_LimitedBWidthPanel.add(m_chkEnable);

        setLayout(gridBag);
        //Add panels to main panel
		TrafUI.Tools.SetInsets(constraints,33,0,0,0);
        constraints.fill=GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBag.setConstraints(m_LimitedBWidthPanel,constraints);
        add(m_LimitedBWidthPanel);
	}

	/**
	 * These boolean setters always return true, so saveObject can chain them like checks that can
	 * fail.
	 */
	private boolean SetRaiseLimitedBWidth() {

		pLimitedBWidthObj.setRaiseLimitedBWidth(m_RaiseRadio.isSelected());
		return true;
	}

	private boolean GetRaiseLimitedBWidth() {

		boolean bValue = pLimitedBWidthObj.getRaiseLimitedBWidth();
		m_RaiseRadio.setSelected(bValue);
		return bValue;
	}

	private boolean SetReduceLimitedBWidth() {

		pLimitedBWidthObj.setReduceLimitedBWidth(m_ReduceRadio.isSelected());
		return true;
	}

	private boolean GetReduceLimitedBWidth() {

		boolean bValue = pLimitedBWidthObj.getReduceLimitedBWidth();
		m_ReduceRadio.setSelected(bValue);
		return bValue;
	}

	private boolean SetEnableLimitedBWidthAction() {

		pLimitedBWidthObj.setEnableLimitedBWidthAction(m_chkEnable.isSelected());
		return true;
	}

	private boolean GetEnableLimitedBWidthAction() {

		boolean bValue = pLimitedBWidthObj.getEnableLimitedBWidthAction();
		m_chkEnable.setSelected(bValue);
		return bValue;
	}

	/**
	 * Blank text stores 0, and other text goes through Integer.parseInt. SetActionName parses the
	 * same text first, so text that is not a decimal int throws NumberFormatException there before
	 * anything is written.
	 */
	private boolean SetLimitedBWidthLimit() {

		Object str = null;
		String strText = m_txtLimitedBWidthLimit.getText();
		int nValue = 0;

		if (strText.length() > 0) {
			str = strText;
			nValue = Integer.parseInt((String) str);
		}

		pLimitedBWidthObj.setLimitedBWidthLimit(nValue);
		return true;
	}

	/**
	 * A negative stored limit shows as a blank field; for example, -1 loads as "" and saves back
	 * as 0.
	 */
	private int GetLimitedBWidthLimit() {

		int nValue = pLimitedBWidthObj.getLimitedBWidthLimit();
		if (nValue >= 0) {
			String strBuf = String.valueOf(nValue);
			m_txtLimitedBWidthLimit.setText(strBuf);
		}
		else m_txtLimitedBWidthLimit.setText("");

		return nValue;
	}

	/**
	 * Same blank-to-0 rule as the limit, applied to the interval field.
	 */
	private boolean SetLimitedBWidthInterval() {

		Object str = null;
		String strText = m_txtInterval.getText();
		int nValue = 0;

		if (strText.length() > 0) {
			str = strText;
			nValue = Integer.parseInt((String) str);
		}

		pLimitedBWidthObj.setLimitedBWidthInterval(nValue);
		return true;
	}

	/**
	 * A negative interval shows blank and a zero interval shows "0".
	 */
	private int GetLimitedBWidthInterval() {

		int nValue = pLimitedBWidthObj.getLimitedBWidthInterval();
		if (nValue >= 0) {
			String strBuf = String.valueOf(nValue);
			m_txtInterval.setText(strBuf);
		}
		else m_txtInterval.setText("");

		return nValue;
	}

	public void setValues() {

    	if (pLimitedBWidthObj == null)
			return;

         //get property values and set to fields
         GetRaiseLimitedBWidth();
         GetReduceLimitedBWidth();
         GetLimitedBWidthLimit();
         GetLimitedBWidthInterval();
         // Field editability follows the checkbox only through its item event, and setSelected
         // fires that event only when the state changes.
         GetEnableLimitedBWidthAction();

         // Cleared after every load because the setSelected calls above can fire item handlers
         // that set m_Modify.
         setModify(false);
	}

	/**
	 * Builds the display name from the limit text and the radio choice. For example, Reduce with
	 * 50 gives "Limited BW:- 50", Raise with 50 gives "Limited BW:+ 50", and a blank or 0 limit
	 * gives "Limited BW: 0" whichever option is set. The name is stored on the object before the
	 * uniqueness steps, so it stays changed even when false is returned.
	 */
	private boolean SetActionName() {

		int nLimit = 0;
		String strText = m_txtLimitedBWidthLimit.getText();

		if (strText.length() > 0) {
			nLimit = Integer.parseInt(strText);
		}

        String strDispText = "Limited BW: ";

		if (m_ReduceRadio.isSelected() && nLimit > 0)
    		strDispText = "Limited BW:- ";
    	else if (m_RaiseRadio.isSelected() && nLimit > 0)
    		strDispText = "Limited BW:+ ";

        strDispText = strDispText + nLimit;
        pLimitedBWidthObj.SetName(strDispText);

        //make the action name unique
        TrafUI.mDocument.MakeUniqueName(pLimitedBWidthObj, (int)pLimitedBWidthObj.GetCategory(),
										-2);

        // After MakeUniqueName runs with the object's category and -2, a result of 0 here shows an
        // error titled with the built text and stops the save.
        if (TrafUI.mDocument.IsNameUnique(pLimitedBWidthObj, pLimitedBWidthObj.GetName()) == 0) {
			JOptionPane.showMessageDialog(this, "Name already exists.",
							 				strDispText, JOptionPane.ERROR_MESSAGE);
        	return false;
		}

		return true;
	}

	/**
	 * Returns false when there is no object, the name check fails or no top owner exists.
	 * SetActionName runs before the modify check, so the name is rebuilt even when no other field
	 * is written.
	 */
	public boolean saveObject() {

		if (pLimitedBWidthObj == null)
			return false;

        if (SetActionName() == false) 
			return false;

        //Traverse the tree to find the container object
        UObject objTop = pLimitedBWidthObj.GetTopOwner();
        if (objTop == null)
        	return false;

		//check container class add/modify flag
    	if (objTop.getAddModifyFlag() == 0) {
        	//'set modified flag
        	objTop.setAddModifyFlag(2);
    	}

		//'check the add state of the action
        if (pLimitedBWidthObj.m_addModify != 1) {
			if (isModify() == false)
        	return true;
        	pLimitedBWidthObj.setAddModifyFlag(2);
		}

		// An enabled action needs one direction; a disabled one may be saved with neither radio
		// selected. This check comes after the owner and action are flagged 2, so a refused save
		// leaves those flags set.
		if (m_chkEnable.isSelected() &&
			m_RaiseRadio.isSelected() == false &&
			m_ReduceRadio.isSelected() == false) {
			JOptionPane.showMessageDialog(null, "Select Raise or Reduce Option.",
		   			"Limited Bandwidth", JOptionPane.ERROR_MESSAGE);

			return false;
		}

		// Written in order: raise, reduce, limit, interval, then enable. None of these setters
		// returns false.
		if (SetRaiseLimitedBWidth() == false)
			return false;

		if (SetReduceLimitedBWidth() == false)
			return false;

		if (SetLimitedBWidthLimit() == false)
			return false;

		if (SetLimitedBWidthInterval() == false)
			return false;

		if (SetEnableLimitedBWidthAction() == false)
			return false;

        // Reached only after all writes, so a refused save keeps the form marked modified.
        setModify(false);
		return true;
	}

	private void setModify(boolean bValue){
		m_Modify = bValue;
	}
	private boolean isModify(){
		return m_Modify;
	}
	//jdocreate-listeners-begin
	void m_chkEnable_itemStateChanged(java.awt.event.ItemEvent event) {

	    // Marked modified on every checkbox event, including one fired by setValues, which resets
	    // the flag afterwards.
	    setModify(true);

		// Unlike the command panel, this also enables or disables the radio buttons; the text
		// fields are locked but keep their text, which is still saved.
		if (m_chkEnable.isSelected()) {

			m_RaiseRadio.setEnabled(true);
			m_ReduceRadio.setEnabled(true);

			m_txtLimitedBWidthLimit.setEditable(true);
			m_txtLimitedBWidthLimit.setBackground(Color.white);
			m_txtInterval.setEditable(true);
			m_txtInterval.setBackground(Color.white);
			m_lblInterval.setEnabled(true);
			m_lblMin.setEnabled(true);
			m_lblKbps.setEnabled(true);
		}
		else {
			m_RaiseRadio.setEnabled(false);
			m_ReduceRadio.setEnabled(false);

			m_txtLimitedBWidthLimit.setEditable(false);
			m_txtLimitedBWidthLimit.setBackground(Color.lightGray);
			m_txtInterval.setEditable(false);
			m_txtInterval.setBackground(Color.lightGray);
			m_lblInterval.setEnabled(false);
			m_lblMin.setEnabled(false);
			m_lblKbps.setEnabled(false);
		}
	}

	/**
	 * One click can fire SELECTED on the new radio and DESELECTED on the old one, so both radio
	 * handlers may run; each only marks the form modified.
	 */
	void m_RaiseRadio_itemStateChanged(java.awt.event.ItemEvent event) {

		setModify(true);
	}

	void m_ReduceRadio_itemStateChanged(java.awt.event.ItemEvent event) {

		setModify(true);
	}

	void m_txtInterval_keyReleased(java.awt.event.KeyEvent event) {

		// Marks the form modified only when TrafUI.Tools.EnforceNums returns true for the interval
		// field.
		if (TrafUI.Tools.EnforceNums(m_txtInterval, 1, true))
			setModify(true);
	}

	void m_txtLimitedBWidthLimit_keyReleased(java.awt.event.KeyEvent event) {

		// Marks the form modified only when TrafUI.Tools.EnforceNums returns true for the limit
		// field.
		if (TrafUI.Tools.EnforceNums(m_txtLimitedBWidthLimit, 1, true))
			setModify(true);
	}
	//jdocreate-listeners-end
} //EOF UPTrfLimitedBWidthAction
