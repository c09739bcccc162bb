/*
 * Edits an execute-command action in a Swing form with a command line, an interval in minutes and
 * an enable checkbox, laid out in a titled GridBag panel. setObject attaches the action object,
 * setValues copies its properties into the fields, and saveObject validates the fields and writes
 * them back, so setObject must come before the other two. User edits set the shared m_Modify flag
 * and enable the reset button of the owning super-action panel, and loading or saving clears both.
 * SymItem routes item events and SymKey routes key releases to a handler for each component.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UPTrfExecuteAction extends JPanel
{

	/**
	 * Action being edited; null until setObject, and while it is null setValues returns at once
	 * and saveObject returns false.
	 */
	private UOTrfExecuteAction pExActionObj;
	/**
	 * Dirty flag set by user edits; when it is false, saveObject skips writing an action whose
	 * flag is not 1.
	 */
	private boolean m_Modify;

	private GridBagLayout gridBag;
	/**
	 * One constraints object is reused for every component; GridBagLayout.setConstraints stores a
	 * copy, so each setting carries over to later components until it is changed.
	 */
	private GridBagConstraints constraints;
	private JPanel m_ExCommandPanel;
	private Dimension dim;
	private JCheckBox m_chkEnable;
	private JTextField m_txtCommand;
	private JTextField m_txtInterval;
	private JLabel m_lblCommandLine;
	private JLabel m_lblInterval;
	private JLabel m_lblMin;

	/**
	 * Any item event enables reset and marks the form modified before dispatch, including one
	 * fired when setValues calls setSelected with a changed state.
	 */
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
    	{
    		//'set reset button
            pAction.resetButton.setEnabled(true);
            setModify(true);

			Object object = event.getSource();
			if (object == m_chkEnable)
				m_chkEnable_itemStateChanged(event);
		}
	}

    /**
     * Static, so it reaches the panel through the reference passed to its constructor; one
     * instance serves both text fields and matches the event source by identity.
     */
    static class SymKey extends java.awt.event.KeyAdapter
    {
		private UPTrfExecuteAction outer;

		public void keyReleased(java.awt.event.KeyEvent event)
		{
			Object object = event.getSource();
			if (object == outer.m_txtInterval)
				outer.m_txtInterval_keyReleased(event);
			if (object == outer.m_txtCommand)
				outer.m_txtCommand_keyReleased(event);
		}

		SymKey(UPTrfExecuteAction adaptee) { outer = adaptee; }
	}

	private SymItem lSymItem;
	private SymKey aSymKey;

	/**
	 * Owning super-action panel; only its resetButton is used here, and it must be non-null before
	 * any listener or setValues runs.
	 */
	UPTrfSuperAction pAction; //super action obj

	public UPTrfExecuteAction(UPTrfSuperAction trfAction) {

			pAction = trfAction; //trfSuperAction obj

         	//initialize
         	gridBag = new GridBagLayout();
         	constraints = new GridBagConstraints();
         	dim = new Dimension(10, 25);

         	m_ExCommandPanel = new JPanel();
         	m_chkEnable = new JCheckBox("Enable Action");
         	m_txtCommand = new JTextField(20);
         	m_txtInterval = new JTextField(10);
         	m_lblCommandLine = new JLabel("Command Line:");
         	m_lblInterval = new JLabel("Action is in effect for:");
         	m_lblMin = new JLabel("min.");

			pExActionObj = null;
         	m_Modify = false;

         	// Listeners are created after every component exists because they compare event
         	// sources against these fields.
         	lSymItem = new SymItem();
         	aSymKey = new SymKey(this);

         	//add event listeners
         	m_chkEnable.addItemListener(lSymItem);
         	m_txtInterval.addKeyListener(aSymKey);
         	m_txtCommand.addKeyListener(aSymKey);

         	addComponents();
	}

	public void setObject(UObject obj) 		{
		pExActionObj = (UOTrfExecuteAction)obj;
	}

	/**
	 * Builds four rows in the inner panel: command label, command field, then interval label,
	 * interval field and "min.", then the checkbox. The same GridBagLayout instance then lays out
	 * this panel; GridBagLayout keys constraints by component, so one instance can serve both
	 * containers.
	 */
	private void addComponents() {

		//set textfield size
		m_txtCommand.setPreferredSize(dim);
		m_txtInterval.setPreferredSize(dim);

        //first panel
		m_ExCommandPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Execute Command"),
			BorderFactory.createEmptyBorder(5,5,5,5)));
        m_ExCommandPanel.setLayout(gridBag);

        // adds space below panel title
        TrafUI.Tools.SetInsets(constraints,30,0,0,0);
        constraints.fill=GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx=1.0;
        constraints.weighty=0.0;
        constraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBag.setConstraints(m_lblCommandLine,constraints);
        m_ExCommandPanel.add(m_lblCommandLine);

        TrafUI.Tools.SetInsets(constraints,10,0,0,0);
        constraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBag.setConstraints(m_txtCommand,constraints);
        m_ExCommandPanel.add(m_txtCommand);

        TrafUI.Tools.SetInsets(constraints,35,0,0,0);
        constraints.weightx=0.0;
        // With gridwidth 1 the interval label, field and "min." share one row, and REMAINDER on
        // m_lblMin closes it.
        constraints.gridwidth=1;
		gridBag.setConstraints(m_lblInterval,constraints);
        m_ExCommandPanel.add(m_lblInterval);

        TrafUI.Tools.SetInsets(constraints,35,10,0,0);
        // Only the interval field has weightx 1 in this row, so it takes the extra width while the
        // labels keep their size.
        constraints.weightx=1.0;
		gridBag.setConstraints(m_txtInterval,constraints);
        m_ExCommandPanel.add(m_txtInterval);

        constraints.weightx=0.0;
        constraints.gridwidth=GridBagConstraints.REMAINDER;
        gridBag.setConstraints(m_lblMin,constraints);
        m_ExCommandPanel.add(m_lblMin);

        TrafUI.Tools.SetInsets(constraints,10,0,0,0);
        // fill NONE keeps the checkbox at its own size, and weighty 1 gives it the leftover height
        // so the rows above stay packed at the top.
        constraints.fill=GridBagConstraints.NONE;
        constraints.weighty=1.0;
        gridBag.setConstraints(m_chkEnable,constraints);
        m_ExCommandPanel.add(m_chkEnable);


        setLayout(gridBag);
        //Add panels to main panel
		TrafUI.Tools.SetInsets(constraints,33,0,0,0);
        constraints.fill=GridBagConstraints.BOTH;
        constraints.gridwidth=GridBagConstraints.REMAINDER;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        gridBag.setConstraints(m_ExCommandPanel,constraints);
        add(m_ExCommandPanel);
	}

	private boolean SetEnableExecuteAction() {

		pExActionObj.setEnableExecuteAction(m_chkEnable.isSelected());
		return true;
	}

	private boolean GetEnableExecuteAction() {

		boolean bValue = pExActionObj.getEnableExecuteAction();
		m_chkEnable.setSelected(bValue);
		return bValue;
	}

	/**
	 * An empty command is refused only when the action is enabled: an error dialog is shown, focus
	 * moves to the field, and false stops saveObject before the interval and enable flag are
	 * written. With the checkbox clear, an empty field is stored as an empty StringBuffer.
	 */
	private boolean SetCommandLine() {

		Object str = null;
		String strText = m_txtCommand.getText();

		if (strText.length() <= 0 && m_chkEnable.isSelected()) {
 		 	JOptionPane.showMessageDialog(null, "Specify Command.",
 		   			"Execute Command", JOptionPane.ERROR_MESSAGE);
 		 	m_txtCommand.requestFocus();
 		 	return false;
		}

		pExActionObj.setCommandLine(new StringBuffer(strText));
		return true;
	}

	private String GetCommandLine() {

		Object str = null;
		String strValue = pExActionObj.getCommandLine().toString();
		if (strValue == null)
		 	return strValue;

		m_txtCommand.setText(strValue);
		return strValue;
	}
	
		/**
		 * Blank text is stored as 0. Other text goes through Integer.parseInt, which throws
		 * NumberFormatException for text that is not a decimal int, after the command has already
		 * been written.
		 */
		private boolean SetInterval() {

		Object str = null;
		String strText = m_txtInterval.getText();
		int nValue = 0;

		if (strText.length() > 0) {
			str = strText;
			nValue = Integer.parseInt((String) str);
		}

		pExActionObj.setInterval(nValue);
		return true;
	}

	/**
	 * A negative stored interval shows as a blank field, so -1 loads as "" and, if saved
	 * unchanged, goes back as 0; zero shows as "0".
	 */
	private int GetInterval() {

		int nValue = pExActionObj.getInterval();
		if (nValue >= 0) {
			String strBuf = String.valueOf(nValue);
			m_txtInterval.setText(strBuf);
		}
		else m_txtInterval.setText("");

		return nValue;
	}

	public void setValues() {

    	if (pExActionObj == null)
			return;

         GetCommandLine();
         GetInterval();
         // Field editability follows the checkbox only through its item event, and setSelected
         // fires that event only when the state changes.
         GetEnableExecuteAction();

         // Cleared after the loads because setSelected above can fire SymItem, which would
         // otherwise leave the form marked modified and reset enabled.
         setModify(false);
         pAction.resetButton.setEnabled(false);
	}

	/**
	 * Leaves the name unchanged and only checks it with the document's IsNameUnique; a result of 0
	 * shows an error and blocks the save.
	 */
	private boolean SetActionName() {

        if (TrafUI.mDocument.IsNameUnique(pExActionObj, pExActionObj.GetName()) == 0) {
			JOptionPane.showMessageDialog(this, "Name already exists.",
							 				pExActionObj.GetName(), JOptionPane.ERROR_MESSAGE);

        	return false;
		}
		
		return true;
	}

	/**
	 * Returns false when there is no object, the name check fails or no top owner is found.
	 * Otherwise it flags an unflagged top owner with 2. If the action's flag is not 1 and nothing
	 * was modified, it returns true without writing; if it was modified, it flags the action with
	 * 2 and writes the command, interval and enable state in that order. The flags stay set if a
	 * later check fails.
	 */
	public boolean saveObject() {

		if (pExActionObj == null)
			return false;

        if (SetActionName() == false) 
			return false;

        //Traverse the tree to find the container object
        UObject objTop = pExActionObj.GetTopOwner();
        if (objTop == null)
        	return false;

		//check container class add/modify flag
    	if (objTop.getAddModifyFlag() == 0) {
        	//'set modified flag
        	objTop.setAddModifyFlag(2);
    	}

		//'check the add state of the action
        if (pExActionObj.m_addModify != 1) {
			if (isModify() == false)
        	return true;
        	pExActionObj.setAddModifyFlag(2);
		}

		if (SetCommandLine() == false)
			return false;

		if (SetInterval() == false)
			return false;

		if (SetEnableExecuteAction() == false)
			return false;

		// Cleared only after every write succeeds, so a refused save leaves the form dirty and
		// reset enabled.
		setModify(false);
        pAction.resetButton.setEnabled(false);
        
		return true;
	}

	void setModify(boolean bValue){
		m_Modify = bValue;
	}
	private boolean isModify(){
		return m_Modify;
	}

	/**
	 * Locks and greys the command and interval fields while the checkbox is clear; their text is
	 * kept and is still saved.
	 */
	void m_chkEnable_itemStateChanged(java.awt.event.ItemEvent event) {

		if (m_chkEnable.isSelected()) {
			m_txtCommand.setEditable(true);
			m_txtCommand.setBackground(Color.white);
			m_txtInterval.setEditable(true);
			m_txtInterval.setBackground(Color.white);
			m_lblInterval.setEnabled(true);
			m_lblMin.setEnabled(true);
		}
		else {
			m_txtCommand.setEditable(false);
			m_txtCommand.setBackground(Color.lightGray);
			m_txtInterval.setEditable(false);
			m_txtInterval.setBackground(Color.lightGray);
			m_lblInterval.setEnabled(false);
			m_lblMin.setEnabled(false);
		}

	}

	/**
	 * Marks the form modified only when TrafUI.Tools.EnforceNums returns true for the interval
	 * field.
	 */
	void m_txtInterval_keyReleased(java.awt.event.KeyEvent event) {

		if (TrafUI.Tools.EnforceNums(m_txtInterval, 1, true)) {
			setModify(true);
			pAction.resetButton.setEnabled(true);
		}
	}

	/**
	 * Any key release counts as an edit, including keys that leave the text unchanged such as
	 * arrows.
	 */
	void m_txtCommand_keyReleased(java.awt.event.KeyEvent event) {

		setModify(true);
		pAction.resetButton.setEnabled(true);
	}

} //EOF UPTrfExecuteAction
