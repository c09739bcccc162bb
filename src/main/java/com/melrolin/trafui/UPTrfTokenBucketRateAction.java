/*
 * Swing panel that edits a token bucket rate action object. setObject binds the object. setValues
 * copies its raise/reduce flags, rate limit, interval and enable flag into the widgets. saveObject
 * names the action, validates the widgets and writes them back. Item and key listeners on the
 * widgets set a shared modify flag, which saveObject uses to skip writing an existing object whose
 * values were not changed. setObject must be called before setValues or saveObject, which
 * otherwise return without effect (saveObject returning false).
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

public class UPTrfTokenBucketRateAction  extends JPanel {
	
	private GridBagLayout 		gridBag 	= new GridBagLayout();
	/**
	 * Shared, mutable constraints: each component inherits whatever the previous assignments left,
	 * so the order of assignments in addComponents matters. GridBagLayout.setConstraints stores a
	 * copy, so later changes do not affect components already added.
	 */
	private GridBagConstraints 	constraints	= new GridBagConstraints();

	private JPanel m_TokenBucketRatePanel;
	
	private Dimension dim = new Dimension(10, 25);

	private UOTrfTokenBucketRateAction pTokenBucketRateObj;
	
	private 	ButtonGroup    	CBGTokenRate;
	private 	JRadioButton   	m_RaiseRadio   = 	new JRadioButton("Raise by:");
	private 	JRadioButton  	m_ReduceRadio  = 	new JRadioButton("Reduce by:");	
	private     JTextField		m_txtTokenBucketRateLimit = new JTextField(10);
	private 	JTextField		m_txtInterval = new JTextField(10);
	private		JLabel			m_lblInterval = new JLabel("Action is in effect for:");
	private		JLabel			m_lblMin = new JLabel("min.");
	private		JLabel			m_lblKbps = new JLabel("Kbps");
	private		JCheckBox		m_chkEnable = new JCheckBox("Enable Action");
	
	/**
	 * True once the user changes a widget after the last load or save; setValues and saveObject
	 * reset it to false.
	 */
	private boolean m_Modify = false;
		
	public UPTrfTokenBucketRateAction()
		{
		m_TokenBucketRatePanel	= new JPanel();	
		CBGTokenRate 		= new ButtonGroup();
		CBGTokenRate.add(m_RaiseRadio);
		CBGTokenRate.add(m_ReduceRadio);
		
		// lSymItem and aSymKey are field initializers declared further down, but Java runs all
		// field initializers before the constructor body, so they are non-null here.
		m_chkEnable.addItemListener(lSymItem);
		m_RaiseRadio.addItemListener(lSymItem);
		m_ReduceRadio.addItemListener(lSymItem);
		m_txtInterval.addKeyListener(aSymKey);
		m_txtTokenBucketRateLimit.addKeyListener(aSymKey);
		addComponents();
		}
	
	public void setObject(UObject obj)
		{
		pTokenBucketRateObj = (UOTrfTokenBucketRateAction)obj;
		}

	private void addComponents()
		{
//		Organizing All Panels - START
		
		m_txtTokenBucketRateLimit.setPreferredSize(dim);
		m_txtInterval.setPreferredSize(dim);

		m_TokenBucketRatePanel.setBorder(BorderFactory.createCompoundBorder( BorderFactory.createTitledBorder("Token Bucket Rate"),BorderFactory.createEmptyBorder(5,5,5,5)));
		m_TokenBucketRatePanel.setLayout(gridBag);
		{
		TrafUI.Tools.SetInsets(constraints,30,0,0,0);
		constraints.fill 	  = GridBagConstraints.BOTH;
		constraints.anchor  = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints( m_RaiseRadio, constraints);
		m_TokenBucketRatePanel.add( m_RaiseRadio);
		
		TrafUI.Tools.SetInsets(constraints,0,0,0,0);
		constraints.gridwidth = 1;
		gridBag.setConstraints( m_ReduceRadio, constraints);
		m_TokenBucketRatePanel.add( m_ReduceRadio);

		constraints.gridwidth = 1;
		gridBag.setConstraints( m_txtTokenBucketRateLimit, constraints);
		m_TokenBucketRatePanel.add( m_txtTokenBucketRateLimit);

		TrafUI.Tools.SetInsets(constraints,0,10,0,0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;		
		gridBag.setConstraints( m_lblKbps , constraints);
		m_TokenBucketRatePanel.add( m_lblKbps );
		
		TrafUI.Tools.SetInsets(constraints,45,0,0,0);
		constraints.gridwidth = 1;		
		gridBag.setConstraints( m_lblInterval, constraints);
		m_TokenBucketRatePanel.add( m_lblInterval);
		
		TrafUI.Tools.SetInsets(constraints,45,10,0,0);
		gridBag.setConstraints( m_txtInterval, constraints);
		m_TokenBucketRatePanel.add( m_txtInterval);
		
		constraints.gridwidth = GridBagConstraints.REMAINDER;		
		gridBag.setConstraints( m_lblMin  , constraints);
		m_TokenBucketRatePanel.add( m_lblMin  );
		
		TrafUI.Tools.SetInsets(constraints,20,0,0,0);
		// weighty 1 on the last row lets it take the spare vertical space, so the rows above stay
		// packed at the top.
		constraints.weighty = 1;
		gridBag.setConstraints( m_chkEnable, constraints);
		m_TokenBucketRatePanel.add( m_chkEnable);
		}

		setLayout(gridBag);	
		{
		TrafUI.Tools.SetInsets(constraints,33,0,0,0);
		constraints.fill = 	GridBagConstraints.BOTH;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints( m_TokenBucketRatePanel, constraints);
		add(m_TokenBucketRatePanel);			
		}
//		Organizing All Panels - END
		}

	private boolean SetRaiseTokenBucketRate()
		{
		pTokenBucketRateObj.setRaiseTokenBucketRate(m_RaiseRadio.isSelected());
		return true;
		}

	private boolean GetRaiseTokenBucketRate()
		{
		boolean value = pTokenBucketRateObj.getRaiseTokenBucketRate();
		// Radio buttons in a ButtonGroup ignore setSelected(false), so the group is cleared first;
		// if both stored flags are false, nothing stays selected. GetReduceTokenBucketRate runs
		// after this, and selecting Reduce then deselects Raise through the group.
		CBGTokenRate.clearSelection();
		m_RaiseRadio.setSelected(value); 
		return value;
		}
		
	private boolean SetReduceTokenBucketRate()
		{
		pTokenBucketRateObj.setReduceTokenBucketRate(m_ReduceRadio.isSelected());
		return true;
		}
		
	private boolean GetReduceTokenBucketRate()
		{
		boolean value = pTokenBucketRateObj.getReduceTokenBucketRate();
		m_ReduceRadio.setSelected(value);
		return value;
		}

	private boolean SetEnableTokenBucketRateAction()
		{
		pTokenBucketRateObj.setEnableTokenBucketRateAction(m_chkEnable.isSelected());
		return true;
		}
	
	private boolean GetEnableTokenBucketRateAction()
		{
		boolean value = pTokenBucketRateObj.getEnableTokenBucketRateAction();
		m_chkEnable.setSelected(value);
		return value;
		}

	private boolean SetTokenBucketRateLimit()
		{
		Integer vInt = 0;
		int value = 0;
		// Empty text is stored as 0, and "128" stores 128. Text that is not an integer makes
		// Integer.valueOf throw NumberFormatException, which propagates out of saveObject.
		String str = m_txtTokenBucketRateLimit.getText();
		if (str.length() > 0) {
			vInt = vInt.valueOf(m_txtTokenBucketRateLimit.getText());
			value = vInt.intValue();
		}

		pTokenBucketRateObj.setTokenBucketRateLimit(value);
		return true;
		}
		
	private int GetTokenBucketRateLimit()
		{
		int value = pTokenBucketRateObj.getTokenBucketRateLimit();
		// A negative stored limit, such as -1, is shown as an empty field, which a later save
		// turns into 0.
		if (value >= 0)
			m_txtTokenBucketRateLimit.setText(String.valueOf(value));
		else
			m_txtTokenBucketRateLimit.setText("");
		return value;
		}

	private boolean SetTokenBucketRateInterval()
		{
		Integer vInt = 0;
		int value = 0;
		// Parsed like the rate limit: empty gives 0, "30" gives 30, and non-numeric text throws
		// NumberFormatException.
		String str = m_txtInterval.getText();
		if (str.length() > 0) {
			vInt = vInt.valueOf(m_txtInterval.getText());
			value = vInt.intValue();
		}

		pTokenBucketRateObj.setTokenBucketRateInterval(value);
		return true;
		}
		
	private int GetTokenBucketRateInterval()
		{
		int value = pTokenBucketRateObj.getTokenBucketRateInterval();
		if (value >= 0)
			m_txtInterval.setText(String.valueOf(value));
		else
			m_txtInterval.setText("");
		return value;
		}

	public void setValues()
		{
		if( pTokenBucketRateObj == null ) return;  //Nothing to load without an object

		// Setting the radios and checkbox fires their item listeners. These set the modify flag,
		// and a checkbox state change also updates which widgets are editable. setModify(false) at
		// the end discards the flag, so a plain load counts as unchanged.
		GetRaiseTokenBucketRate();
		GetReduceTokenBucketRate();
		GetTokenBucketRateLimit();
		GetTokenBucketRateInterval();
		GetEnableTokenBucketRateAction();
		setModify(false);
		}

	private boolean SetActionName()
	{
		int bucket_rate =0;
		String bucket_rate_str = m_txtTokenBucketRateLimit.getText();
		if (bucket_rate_str.length() > 0) {
			bucket_rate = Integer.parseInt(bucket_rate_str);
		}
		String action_name;
		
		// The name is built from the current field text: Reduce with 256 gives "Bucket Rate:-
		// 256", Raise with 256 gives "Bucket Rate:+ 256", and a rate of 0 or no selection gives
		// "Bucket Rate:0".
		if( m_ReduceRadio.isSelected() && bucket_rate > 0)
		{
			action_name = "Bucket Rate:- ";
		}
		else if( m_RaiseRadio.isSelected() && bucket_rate > 0)
		{
			action_name = "Bucket Rate:+ ";
		}
		else
		{
			action_name = "Bucket Rate:";
		}
	
		bucket_rate_str = String.valueOf(bucket_rate);

		action_name  = action_name + bucket_rate_str;

		pTokenBucketRateObj.SetName(action_name);
		// The name is assigned to the object before the uniqueness check, so it stays on the
		// object even when this method returns false.
		TrafUI.mDocument.MakeUniqueName(pTokenBucketRateObj, (int) pTokenBucketRateObj.GetCategory(), -2);

		// A nonzero result is treated as unique; zero shows an error dialog titled with the built
		// name.
		if (TrafUI.mDocument.IsNameUnique(pTokenBucketRateObj, pTokenBucketRateObj.GetName()) != 0) 
		{ 
			return true;
		} 
		else 
		{ 
			JOptionPane.showMessageDialog(this, "Name already exists.",action_name, JOptionPane.ERROR_MESSAGE);
			return false; 
		} 
	}
		
	public boolean saveObject() 
		{
	    	if( pTokenBucketRateObj == null )
	    		return false;
	    		
		// The name is rebuilt on every save, before the modify check, so an unchanged object still
		// gets its name reassigned.
		if ( SetActionName() == false)
			return false;

		UObject TopOwnerObj = pTokenBucketRateObj.GetTopOwner();
		if (TopOwnerObj == null)
			return false; //No Owner

		// A top owner with flag 0 is set to 2 on every successful naming, even when the early
		// return below then skips writing values.
		if (TopOwnerObj.getAddModifyFlag() == 0)
			TopOwnerObj.setAddModifyFlag(2);  //For setting modify flag when action is created.
		
		// m_addModify 1 marks a new object, whose values are always written. An existing object is
		// written only when the modify flag is set, and is then flagged with 2.
		if (pTokenBucketRateObj.m_addModify == 1) {  //For new Token Bucket Rate, we don't need to check the values
			//do nothing
	    	}
		else if(isModify() == false)  // Token Bucket Rate is modified.. without any change in values..  
		{
    			return true;
		}
    		else
    		{
	    		pTokenBucketRateObj.setAddModifyFlag(2);	//When modifying Token Bucket Rate, we need to set the Modify Flag 
    		}

		// Only an enabled action needs a direction; a disabled one may be saved with neither radio
		// selected.
		if(m_chkEnable.isSelected() == true ) // If enabled then raise or reduce option must be selected.
		{
			if( (m_RaiseRadio.isSelected() == false) && (m_ReduceRadio.isSelected() == false) ) 
			{
					JOptionPane.showMessageDialog(null,"Select Raise or Reduce Option.","Token Bucket Rate",JOptionPane.ERROR_MESSAGE);
					return false;	
			}
		}

		// Each setter shown returns true, so these checks never stop the save. The direction flags
		// are written first, then the numbers, then the enable flag.
		if( SetRaiseTokenBucketRate() == false) return false;
		if( SetReduceTokenBucketRate() == false) return false;

		if( SetTokenBucketRateLimit()    == false) return false;
		if( SetTokenBucketRateInterval() == false) return false;
		if( SetEnableTokenBucketRateAction()== false) return false;

		setModify(false);
		return true;
		}
	
	private void setModify(boolean modify)
		{
		m_Modify = modify;
		}
	
	private boolean isModify()
		{
		return m_Modify;
		}

	/**
	 * Any toggle of the checkbox counts as a change. Unchecking greys out and locks the other
	 * widgets without clearing their values, so their contents are still written on save.
	 */
	void m_chkEnable_itemStateChanged(ItemEvent event)
		{
		setModify(true);
		
		if(m_chkEnable.isSelected())
			{
			m_RaiseRadio.setEnabled(true);
			m_ReduceRadio.setEnabled(true);
			m_txtTokenBucketRateLimit.setEditable(true);
			m_txtTokenBucketRateLimit.setBackground(Color.white);
			m_txtInterval.setEditable(true);
			m_txtInterval.setBackground(Color.white);
			m_lblInterval.setEnabled(true);
			m_lblMin.setEnabled(true);
			m_lblKbps.setEnabled(true);
			}
		else
			{
			m_RaiseRadio.setEnabled(false);
			m_ReduceRadio.setEnabled(false);
			m_txtTokenBucketRateLimit.setEditable(false);
			m_txtTokenBucketRateLimit.setBackground(Color.lightGray);
			m_txtInterval.setEditable(false);
			m_txtInterval.setBackground(Color.lightGray);
			m_lblInterval.setEnabled(false);
			m_lblMin.setEnabled(false);
			m_lblKbps.setEnabled(false);
			}
		}

	class SymItem implements ItemListener
		{
		public void itemStateChanged(ItemEvent event)
			{
			Object object = event.getSource();
			// One listener instance serves all three toggles, so it dispatches by event source.
			if (object == m_chkEnable)
				m_chkEnable_itemStateChanged(event);
			else if (object == m_RaiseRadio)
				m_RaiseRadio_itemStateChanged(event);
			else if (object == m_ReduceRadio)
				m_ReduceRadio_itemStateChanged(event);
			}
		}
	
	private SymItem lSymItem = new SymItem();

	void m_RaiseRadio_itemStateChanged(ItemEvent event)
		{
		setModify(true);
		}

	void m_ReduceRadio_itemStateChanged(ItemEvent event)
		{
		setModify(true);
		}		
	
	/**
	 * Being static, it reaches the panel through adaptee; as a nested class it may still read the
	 * panel's private text fields.
	 */
	static class SymKey extends KeyAdapter
		{
		private UPTrfTokenBucketRateAction adaptee;
		SymKey(UPTrfTokenBucketRateAction adaptee)
			{
			this.adaptee = adaptee;
			}
		public void keyReleased(KeyEvent event)
			{
			Object object = event.getSource();
			if (object == adaptee.m_txtInterval)
				adaptee.m_txtInterval_keyReleased(event);
			else if (object == adaptee.m_txtTokenBucketRateLimit)
				adaptee.m_txtTokenBucketRateLimit_keyReleased(event);
			}
		}
	
	private SymKey aSymKey = new SymKey(this);
	
	void m_txtInterval_keyReleased(KeyEvent event)
		{
		// The modify flag is set only when EnforceNums returns true for this field's current text.
		if( TrafUI.Tools.EnforceNums(m_txtInterval,1,true) )
			setModify(true);
		}

	void m_txtTokenBucketRateLimit_keyReleased(KeyEvent event)
		{
		// Same rule for the rate field: typing counts as a change only when EnforceNums returns
		// true.
		if( TrafUI.Tools.EnforceNums(m_txtTokenBucketRateLimit,1,true) )
			setModify(true);
		}
		
}
