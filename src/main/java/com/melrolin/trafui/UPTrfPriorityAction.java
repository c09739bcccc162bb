/*
 * A Swing panel for editing a priority action: High, Medium and Low radio buttons, an interval
 * field in minutes and an enable checkbox. setObject binds the model object, setValues copies its
 * values into the widgets, and saveObject names the object and writes the widget values back to
 * it. Item and key listeners set a shared modified flag and enable the owning action's reset
 * button, which saveObject and setValues then clear. setValues does nothing and saveObject returns
 * false until setObject has supplied an object.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UPTrfPriorityAction extends JPanel
{

   private UOTrfPriorityAction pPriorityObj;
   /**
    * True once the user changes a widget; saveObject skips writing the fields of an already
    * existing object while this is false.
    */
   private boolean   m_Modify;

   private GridBagLayout         gridBag;
   private GridBagConstraints    constraints;
   private JPanel                m_PriorityPanel;
   private Dimension             dim;
   private ButtonGroup           CBGPriority;
   private JRadioButton          m_LowRadio;
   private JRadioButton          m_MediumRadio;
   private JRadioButton          m_HighRadio;
   private JLabel                m_lblInterval;
   private JLabel                m_lblMin;
   private JTextField            m_txtInterval;
   private JCheckBox             m_chkEnable;

	private SymItem lSymItem;
	private SymKey aSymKey;

	/**
	 * The owning action panel; only its resetButton is used here.
	 */
	UPTrfSuperAction	pAction;

	/**
	 * Sends each item event to the handler of the component that fired it; events from other
	 * sources are ignored.
	 */
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
		  Object object = event.getSource();
			if (object == m_chkEnable)
				m_chkEnable_itemStateChanged(event);
			else if (object == m_LowRadio)
				m_LowRadio_itemStateChanged(event);
			else if (object == m_MediumRadio)
				m_MediumRadio_itemStateChanged(event);
			else if (object == m_HighRadio)
				m_HighRadio_itemStateChanged(event);
		}
	}
	
	static class SymKey extends java.awt.event.KeyAdapter
	{
		private com.melrolin.trafui.UPTrfPriorityAction	owner;

		public void keyReleased(java.awt.event.KeyEvent event)
		{
			Object object = event.getSource();
			if (object == owner.m_txtInterval)
				owner.m_txtInterval_keyReleased(event);
		}

		SymKey(com.melrolin.trafui.UPTrfPriorityAction owner)
		{
			this.owner = owner;
			this.owner = owner;
		}
	}

	public UPTrfPriorityAction(UPTrfSuperAction pAction)
	{
      this.pAction = pAction;
      
		// A single GridBagLayout serves both the inner titled panel and this panel; the layout
		// stores constraints per component, so sharing it is possible.
		gridBag = new GridBagLayout();
		constraints = new GridBagConstraints();
    dim = new Dimension(10,25);
		m_PriorityPanel = new JPanel();
		m_chkEnable = new JCheckBox("Enable Action");
		m_txtInterval = new JTextField( 10 );
		m_lblInterval = new JLabel("Action is in effect for:");
		m_lblMin = new JLabel("min.");
    CBGPriority = new ButtonGroup();
    m_LowRadio = new JRadioButton("Low");
    m_MediumRadio = new JRadioButton("Medium");
    m_HighRadio = new JRadioButton("High");

  	CBGPriority.add(m_LowRadio);
    CBGPriority.add(m_MediumRadio);
    CBGPriority.add(m_HighRadio);
		
	 	pPriorityObj = null;
		m_Modify = false;

		lSymItem = new SymItem();
		aSymKey = new SymKey(this);
		m_chkEnable.addItemListener(lSymItem);
    m_LowRadio.addItemListener(lSymItem);
    m_MediumRadio.addItemListener(lSymItem);
    m_HighRadio.addItemListener(lSymItem);
		m_txtInterval.addKeyListener(aSymKey);

		addComponents();
		
	}
	public void setObject( UObject pObject )
	{
		pPriorityObj = (UOTrfPriorityAction)pObject;
	}

   /**
    * One constraints object is reused for every component, so each setting carries over to later
    * components until it is changed. This makes the call order part of the layout: REMAINDER on
    * High ends the radio row, REMAINDER on "min." ends the interval row, and the checkbox gets its
    * own row.
    */
   private void addComponents()
   {
		m_txtInterval.setMinimumSize(dim);
		m_txtInterval.setPreferredSize(dim);
		m_PriorityPanel.setBorder(BorderFactory.
			createCompoundBorder(
				BorderFactory.createTitledBorder("Set Priority"),
					BorderFactory.createEmptyBorder(5,5,5,5)));
		m_PriorityPanel.setLayout(gridBag);
		constraints.fill = constraints.BOTH;
		constraints.anchor = constraints.NORTHWEST;
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 1;
    gridBag.setConstraints( m_LowRadio, constraints );
    m_PriorityPanel.add(m_LowRadio);
    gridBag.setConstraints( m_MediumRadio, constraints );
    m_PriorityPanel.add(m_MediumRadio);
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBag.setConstraints( m_HighRadio, constraints );
		m_PriorityPanel.add(m_HighRadio);
		
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_lblInterval, constraints);
		m_PriorityPanel.add(m_lblInterval);
	
		TrafUI.Tools.SetInsets(constraints, 10, 10, 0,0);
		// Only the text field gets horizontal weight, so it alone widens when the panel grows.
		constraints.weightx = 1.0;
		gridBag.setConstraints(m_txtInterval, constraints);
		m_PriorityPanel.add(m_txtInterval);

		constraints.weightx = 0.0;
		constraints.gridwidth 
			= GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblMin, constraints);
		m_PriorityPanel.add(m_lblMin);

		TrafUI.Tools.SetInsets(constraints, 20, 0, 0, 0);
		constraints.fill = constraints.NONE;
		constraints.weighty = 1.0;
		gridBag.setConstraints(m_chkEnable, constraints);
		m_PriorityPanel.add(m_chkEnable);

		this.setLayout(gridBag);

		TrafUI.Tools.SetInsets(constraints, 33, 0, 0, 0);
		constraints.fill = constraints.BOTH;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		gridBag.setConstraints(m_PriorityPanel, constraints);
		this.add(m_PriorityPanel);

   }
   
	/**
	 * Maps the selection to codes High=1, Medium=2, Low=3; with no button selected, -1 is stored.
	 */
	private boolean SetPriority()
	{
		int pri = -1;
    
		if ( m_HighRadio.isSelected() )
    {
    	pri = 1;
    }	
		if ( m_MediumRadio.isSelected() )
    {
    	pri = 2;
    }
		if ( m_LowRadio.isSelected() )
    {
    	pri = 3;
    }

		pPriorityObj.setPriority(pri);
		return true;

}
	/**
	 * Selects the button matching the stored code; any code other than 1, 2 or 3 leaves no button
	 * selected.
	 */
	private int GetPriority()
	{
		int pri = pPriorityObj.getPriority();
    m_HighRadio.setSelected(false);
    m_MediumRadio.setSelected(false);
    m_LowRadio.setSelected(false);
    // A button in a ButtonGroup stays selected when setSelected(false) is called on it, so
    // clearSelection is what actually empties the group before the switch.
    CBGPriority.clearSelection();
	  switch (pri)
		{
			case 1:	
        m_HighRadio.setSelected(true);
				break;
			case 2:	
        m_MediumRadio.setSelected(true);
				break;
			case 3:	
        m_LowRadio.setSelected(true);
				break;	
			default:
				break;
		}
		return pri;
	}

	/**
	 * Empty text is stored as 0; for example "15" stores 15 and "" stores 0.
	 */
	private boolean SetInterval()
	{
		Integer pInt = null;
		int num = 0;
		
		String str = m_txtInterval.getText();
		if ( str.length() > 0 )
			num = Integer.parseInt(str);

		pPriorityObj.setInterval( num );

		return true;
	}

	private int GetInterval()
	{
		int i = pPriorityObj.getInterval();
		// A negative stored interval is shown as an empty field rather than as a number.
		if ( i >= 0 )
			m_txtInterval.setText(String.valueOf( i ));
		else
			m_txtInterval.setText( "" );

		return i;
	}

	public boolean SetEnablePriorityAction()
	{
		pPriorityObj.setEnablePriorityAction(m_chkEnable.isSelected());
		return true;
	}

	private boolean GetEnablePriorityAction()
	{
		boolean bSelected;

		bSelected = pPriorityObj.getEnablePriorityAction();
		m_chkEnable.setSelected( bSelected );
		return bSelected;
	}

	/**
	 * Loading values calls setSelected on the widgets, which can fire the item listeners and set
	 * the modified flag.
	 */
	public void setValues()
	{
		if ( pPriorityObj == null )
			return;

		GetPriority();
		GetInterval();
		GetEnablePriorityAction();

		// Clearing the flag after loading keeps the programmatic selections above from counting as
		// user edits.
		setModify(false);
		pAction.resetButton.setEnabled( false );

		return;
	}
	
	/**
	 * Builds the name from the selected priority, for example "Priority: Medium"; with no
	 * selection, the name stays "Priority: ". Periods become spaces, and a name longer than 60
	 * characters is cut to its first 59.
	 */
	private boolean SetActionName()
	{
  	String pri = "";
    String str = "Priority: ";
		if ( m_HighRadio.isSelected() )
    {
    	pri = "High";
    }	
		else if ( m_MediumRadio.isSelected() )
    {
    	pri = "Medium";
    }	
		else if ( m_LowRadio.isSelected() )
    {
    	pri = "Low";
    }	
		if ( pri.length() > 0 && pri != null )
		  str = str + pri;

		str = str.replace('.',' ');

		if ( str.length() > 60 )
		  str = str.substring(0, 59);
		pPriorityObj.SetName( str );

		TrafUI.mDocument.MakeUniqueName( pPriorityObj, (int)pPriorityObj.GetCategory(), -2 );
		// The uniqueness check runs after MakeUniqueName; a result of 0 shows an error titled with
		// the built name and stops the save.
		if ( TrafUI.mDocument.IsNameUnique( pPriorityObj, pPriorityObj.GetName() ) == 0 )
			{
				JOptionPane.showMessageDialog(this, "Name already exists.", str, JOptionPane.ERROR_MESSAGE);
         return false;
			}
		return true;
	}

	/**
	 * The name is set before the modified check, so even an unmodified object is renamed. The
	 * owning rule's flag is raised to 2 if it was 0. An existing object that the user has not
	 * modified returns true without its fields being written.
	 */
	public boolean saveObject()
	{
		if ( pPriorityObj == null )
			return false;
			
		if ( SetActionName() == false )
			return false;

		UObject pRuleObj = pPriorityObj.GetTopOwner();
		if ( pRuleObj == null )
			return false;

		/* force add modify flag */
		if ( pRuleObj.getAddModifyFlag() == 0 )
			pRuleObj.setAddModifyFlag( 2 );

		/* a newly added priority is always saved */
		if ( pPriorityObj.m_addModify != 1 )
		{
			if ( this.isModify(  ) == false )
				return true;
			pPriorityObj.setAddModifyFlag( 2 );
		}

		// Each setter currently returns true, so the save always reaches the final reset.
		if ( SetPriority() == false )
			return false;

		if ( SetInterval() == false )
			return false;

		if ( SetEnablePriorityAction() == false )
			return false;
	
		setModify( false );
		pAction.resetButton.setEnabled( false );
		
		return true;
	}
	
	void setModify( boolean mod )
	{
		m_Modify = mod;
	}
	private boolean isModify()
	{
		return m_Modify;
	}

	/**
	 * Unchecking the box disables the radio buttons and labels and turns the interval field
	 * read-only with a grey background; checking it restores them.
	 */
	void m_chkEnable_itemStateChanged(ItemEvent event)
	{	
		pAction.resetButton.setEnabled( true );
		setModify( true );
		if ( m_chkEnable.isSelected() )
		{
 				m_LowRadio.setEnabled(true);
 				m_MediumRadio.setEnabled(true);
 				m_HighRadio.setEnabled(true);
 				m_txtInterval.setEditable(true);
        m_txtInterval.setBackground(Color.white);
 				m_lblInterval.setEnabled(true);
 				m_lblMin.setEnabled(true);
 		}
 		else
 		{
 				m_LowRadio.setEnabled(false);
 				m_MediumRadio.setEnabled(false);
 				m_HighRadio.setEnabled(false);
 				m_txtInterval.setEditable(false);
        m_txtInterval.setBackground(Color.lightGray);
 				m_lblInterval.setEnabled(false);
 				m_lblMin.setEnabled(false);
 		}
	}

	void m_LowRadio_itemStateChanged(ItemEvent event)
	{	
		pAction.resetButton.setEnabled( true );
		setModify( true );
	}
	void m_MediumRadio_itemStateChanged(ItemEvent event)
	{	
		pAction.resetButton.setEnabled( true );
		setModify( true );
	}
	void m_HighRadio_itemStateChanged(ItemEvent event)
	{	
		pAction.resetButton.setEnabled( true );
		setModify( true );
	}

	/**
	 * The edit counts as a modification only when TrafUI.Tools.EnforceNums returns true for the
	 * field.
	 */
	void m_txtInterval_keyReleased(java.awt.event.KeyEvent event)
	{
		if ( TrafUI.Tools.EnforceNums( m_txtInterval, 1, true ) )
		{
			setModify(true);
			pAction.resetButton.setEnabled(true);
		}
	}

}
