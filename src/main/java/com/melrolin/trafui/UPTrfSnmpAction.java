/*
 * Provides a Swing panel for editing an SNMP action object: a message area, an "in effect for"
 * minutes field and an enable checkbox, laid out in nested GridBag panels under a titled border.
 * setObject binds the object, setValues copies its fields into the controls, and saveObject checks
 * the name and input, marks the top owner and the object as modified, then writes the controls
 * back. The item and key listeners set the shared m_Modify flag and enable the owner's reset
 * button. An existing object whose controls were not changed is therefore not written on save.
 * Call setObject before setValues or saveObject, since both return early while no object is bound.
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

public class UPTrfSnmpAction extends JPanel
{

	
	/**
	 * Object being edited; null until setObject is called, and setValues and saveObject both test
	 * for that.
	 */
	private UOTrfSnmpAction pSnmpObj;

	private boolean 									m_Modify;		// Flag is TRUE, when any of the controls in Dialog are changed.

	/**
	 * One layout instance serves the top, bottom and SNMP panels and this panel itself. The single
	 * constraints object is reused, so each setting carries over to later components until it is
	 * changed again.
	 */
	private GridBagLayout      							gridBag;
	private GridBagConstraints 							constraints;

    private JPanel   										m_SnmpPanel;
    private JPanel   										m_TopPanel;
    private JPanel   										m_BottomPanel;
    private Dimension 										dim;

	private ImageIcon	 								imgSNMP;

    private JTextArea 										m_txtMessageArea;
    private JTextField										m_txtInterval;
    private JLabel        								m_lblMessage;
    private JLabel        								m_lblInterval;
    private JLabel        								m_lblMin;
    private JLabel											imCSNMP;
    private JCheckBox										m_chkEnable;
    private JScrollPane 									scrollpane;

 	private SymItem 										lSymItem;
	private SymKey  										aSymKey;

	/**
	 * Owner whose resetButton is enabled on every counted edit and disabled after a load or a
	 * successful save.
	 */
	UPTrfSuperAction										pAction;

/**
 * Inner (non-static) so it can reach setModify and pAction directly; any checkbox change counts as
 * a modification before it is dispatched.
 */
class SymItem implements ItemListener 
{
public void itemStateChanged(ItemEvent event)
{
		setModify(true);
		pAction.resetButton.setEnabled(true); 
	
	Object object = event.getSource();
	
	if (object == m_chkEnable)
	    m_chkEnable_itemStateChanged(event);
}
}

/**
 * Static listener that holds an explicit reference to the panel and routes key releases to the
 * handler for the component that fired them.
 */
static class SymKey extends KeyAdapter
{
private UPTrfSnmpAction outer;

public void keyReleased(KeyEvent event)
{
	Object object = event.getSource();
	if (object == outer.m_txtInterval)
		outer.m_txtInterval_keyReleased(event);
	else if (object == outer.m_txtMessageArea)
		outer.m_txtMessageArea_keyReleased(event);
}

SymKey(UPTrfSnmpAction a) 
{
	outer = a;
}
}

public UPTrfSnmpAction(UPTrfSuperAction a)
{
	pAction = a;
	gridBag 		= new GridBagLayout();
	constraints 	= new GridBagConstraints();
	// Used below as both the minimum and preferred size of the interval field.
	dim	  			= new Dimension(10,25);

	m_SnmpPanel     	= new JPanel();
	m_TopPanel			= new JPanel();
	m_BottomPanel		= new JPanel();

	imgSNMP = new ImageIcon(TrafUI.Tools.getImage("images/notify.gif"));
	imCSNMP = new JLabel();
	imCSNMP.setIcon(imgSNMP);

	// Two rows by twenty columns, wrapping at word boundaries, shown inside a scroll pane whose
	// vertical bar is always visible.
	m_txtMessageArea = new JTextArea("", 2, 20);
	m_txtInterval = new JTextField(10);
	m_lblMessage= new JLabel("Message:");
	m_lblInterval= new JLabel("Action is in effect for:");
	m_lblMin= new JLabel("min.");
	m_chkEnable = new JCheckBox("Enable Action");
	m_txtMessageArea.setWrapStyleWord(true);
	m_txtMessageArea.setLineWrap(true);
	m_txtMessageArea.setBorder(BorderFactory.createLoweredBevelBorder());
	m_txtMessageArea.setFont(new Font("Dialog", Font.PLAIN, 13));
	scrollpane = new JScrollPane(m_txtMessageArea);
  	scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
  	scrollpane.setMinimumSize(new Dimension(100, 50));

	pSnmpObj = null;
	m_Modify = false;

	lSymItem = new SymItem();
	aSymKey = new SymKey(this);

	m_chkEnable.addItemListener(lSymItem);
	m_txtInterval.addKeyListener(aSymKey);
	m_txtMessageArea.addKeyListener(aSymKey);
	// Must run after every control above exists, because it places them all.
	addComponents();
}

/**
 * Only stores the reference; the controls are not refreshed until setValues is called. Any UObject
 * that is not a UOTrfSnmpAction fails the cast here.
 */
public void setObject(UObject pObj) 		{ pSnmpObj = (UOTrfSnmpAction)pObj;	}

private void addComponents()
{
	m_txtInterval.setMinimumSize(dim);
	m_txtInterval.setPreferredSize(dim); 
	
	m_TopPanel.setLayout(gridBag);
	constraints.fill	= GridBagConstraints.BOTH;
	constraints.anchor = GridBagConstraints.NORTHWEST;
	constraints.weightx	= 0.0;
	constraints.weighty	= 0.0;
 	constraints.gridwidth	= GridBagConstraints.REMAINDER;
	gridBag.setConstraints(imCSNMP, constraints);
	m_TopPanel.add(imCSNMP);
	// setConstraints has already taken a copy for the icon, so this top inset of 10 applies to the
	// message label that follows.
	TrafUI.Tools.SetInsets(constraints, 10,0,0,0);

	constraints.gridwidth	= 1;
	gridBag.setConstraints(m_lblMessage, constraints);
	m_TopPanel.add(m_lblMessage);
	TrafUI.Tools.SetInsets(constraints, 0,5,0,0);

	// Weight 1.0 with REMAINDER lets the scroll pane take the rest of the row's width.
	constraints.weightx	= 1.0;
	constraints.gridwidth	= GridBagConstraints.REMAINDER;
	gridBag.setConstraints(scrollpane, constraints);  
	m_TopPanel.add(scrollpane);

	m_BottomPanel.setLayout(gridBag);
	TrafUI.Tools.SetInsets(constraints, 5,0,0,0);

	constraints.fill	= GridBagConstraints.BOTH;
	constraints.anchor = GridBagConstraints.NORTHWEST;
	constraints.weightx	= 0.0;
	constraints.weighty	= 0.0;

	constraints.gridwidth	= 1;
	gridBag.setConstraints(m_lblInterval, constraints);
	m_BottomPanel.add(m_lblInterval);

	TrafUI.Tools.SetInsets(constraints, 5,10,0,0);
	constraints.weightx	= 1.0;
	gridBag.setConstraints(m_txtInterval, constraints);
	m_BottomPanel.add(m_txtInterval);

	constraints.weightx	= 0.0;

	constraints.gridwidth	= GridBagConstraints.REMAINDER;
	gridBag.setConstraints(m_lblMin, constraints);
	m_BottomPanel.add(m_lblMin);

	// gridwidth is still REMAINDER, so the checkbox sits on its own row, 15 above, at natural size
	// because fill is NONE.
	TrafUI.Tools.SetInsets(constraints, 15,0,0,0);
	constraints.fill	= GridBagConstraints.NONE;
	constraints.weightx	= 1.0;
	gridBag.setConstraints(m_chkEnable, constraints);
	m_BottomPanel.add(m_chkEnable); 

	m_SnmpPanel.setLayout(gridBag);
	constraints.fill	= GridBagConstraints.BOTH;
	constraints.anchor = GridBagConstraints.NORTHWEST;
	constraints.weightx	= 1.0;
	constraints.weighty	= 0.0;
	constraints.gridwidth	= GridBagConstraints.REMAINDER;
	gridBag.setConstraints(m_TopPanel, constraints);
	m_SnmpPanel.add(m_TopPanel);

	constraints.gridwidth	= GridBagConstraints.REMAINDER;
	gridBag.setConstraints(m_BottomPanel, constraints);
	m_SnmpPanel.add(m_BottomPanel);

	m_SnmpPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Send SNMP Message"), BorderFactory.createEmptyBorder(5,5,5,5)));

	setLayout(gridBag);
	// Outer placement: a 33 top inset, and weighty 1.0 so the titled panel absorbs extra height.
	TrafUI.Tools.SetInsets(constraints, 33,0,0,0);
	constraints.fill		= GridBagConstraints.BOTH;
	constraints.gridwidth	= GridBagConstraints.REMAINDER;
	constraints.weightx		= 1.0;
	constraints.weighty		= 1.0;
	gridBag.setConstraints(m_SnmpPanel, constraints);
	add(m_SnmpPanel);
}

private boolean SetEnableSnmpAction()
{
	pSnmpObj.setEnableSnmpAction(m_chkEnable.isSelected());		
	return true;
}

 private boolean GetEnableSnmpAction() 
 {
 	boolean bVal = pSnmpObj.getEnableSnmpAction();
	m_chkEnable.setSelected(bVal);
	return bVal; 
}

private boolean SetSnmpMessage() 
{
	String sVal = m_txtMessageArea.getText();
	// An empty area leaves the stored message unchanged rather than clearing it.
	if (sVal.length() > 0)
		pSnmpObj.setSnmpMessage(new StringBuffer(sVal));
  	return true;
}

private String GetSnmpMessage()
{
	String sVal;
  	sVal = pSnmpObj.getSnmpMessage().toString();
  	if (sVal == null)
  		return null;
  	m_txtMessageArea.setText(sVal);
  	return sVal;
}

private boolean SetSnmpInterval()
{
	String valStr = m_txtInterval.getText();
	// An empty field is stored as 0.
	int interval = 0;
	if (valStr.length() > 0)
	{
		try
		{
			interval = Integer.parseInt(valStr);
		}
		catch (NumberFormatException e)
		{
			// Text such as "abc", or a number outside int range, fails here. The message has
			// already been written by this point, but the enable flag has not.
			JOptionPane.showMessageDialog(null, "Specify a valid number of minutes.", "SNMP Action", JOptionPane.ERROR_MESSAGE);
			m_txtInterval.requestFocus();
			return false;
		}
	}
	pSnmpObj.setSnmpInterval(interval);
	return true;
}

private int GetSnmpInterval()
{
	int interval = pSnmpObj.getSnmpInterval();
	// A negative stored value, for example -1, is shown as an empty field.
	if (interval >= 0) 
		m_txtInterval.setText(String.valueOf(interval));
	else 
		m_txtInterval.setText(""); 
	return interval;
}

public void setValues()
{
	if (pSnmpObj == null)
		return;

	GetSnmpMessage();			//Messsage to be sent to the SNMP server
	GetSnmpInterval();
	GetEnableSnmpAction(); 	// True: Action Enabled

	// setSelected above fires the item listener when the state changes, which would set the flag
	// and enable reset; both are cleared here so a fresh load reads as unmodified.
	setModify(false);
	pAction.resetButton.setEnabled(false); 
}

private boolean SetActionName()
{
 	UObject pSrcObj;

 	pSrcObj = pSnmpObj;

  	// A result of 0 is treated as a duplicate name; any other value passes.
  	if (TrafUI.mDocument.IsNameUnique(pSrcObj, pSnmpObj.GetName())== 0)
  	{
  		JOptionPane.showMessageDialog(this, "Name already exists.", pSnmpObj.GetName(), JOptionPane.ERROR_MESSAGE);
 		return false;	
  	}
  	else
 	  	return true;
}

public boolean saveObject()
{
	UObject pOwnerObj = null;
  	
	if (pSnmpObj == null)
		return false;

	// Action name must be unique
	if (!SetActionName())
 		return false;

	// Mark the top owner object as modified
	pOwnerObj = pSnmpObj.GetTopOwner();
	if (pOwnerObj == null)
 		return false;

	// An owner flag of 0 is raised to 2 and its parameters are marked modified; other flag values
	// are left as they are.
	if (pOwnerObj.getAddModifyFlag() == 0)
	{
		pOwnerObj.setAddModifyFlag(2);
		((UOTraf)pOwnerObj).setParamModified(true);
	}

	// A flag of 1 is treated as a new object, which is always written. Any other value only gets
	// written and flagged 2 when the panel saw a change.
	if (pSnmpObj.m_addModify != 1)
	{
		// pSnmp is not a new object. So need not proceed, if user
		// did not modify anything
		if (isModify() != true)
			return true;
		pSnmpObj.setAddModifyFlag(2);
	}

	// An enabled action needs a message; with the box cleared, an empty message is allowed.
	if (m_chkEnable.isSelected() && m_txtMessageArea.getText().length() <= 0)
	{
		JOptionPane.showMessageDialog(null, "Specify the Message to be sent to SNMP.", "SNMP Action", JOptionPane.ERROR_MESSAGE);
		m_txtMessageArea.requestFocus();
 		return false;
 	}

	// Set Message to be sent to SNMP server
 	if (!SetSnmpMessage())
 		return false;

	// Set Action is in effect for (min) 
 	if (!SetSnmpInterval())
 		return false;

	// Set "Enable Snmp Action"
 	if (!SetEnableSnmpAction())
 		return false;

	// A successful save returns the panel to its unmodified state, matching setValues.
	setModify(false);	
	pAction.resetButton.setEnabled(false);

	return true;
}

void setModify(boolean state)
{
	m_Modify = state;
} 

private boolean isModify()
{
	return m_Modify;
}

void m_chkEnable_itemStateChanged(ItemEvent event)
{
  	// The checkbox governs editability: when it is cleared, the two entry fields turn read-only
  	// with a light gray background and their labels are dimmed.
  	if (m_chkEnable.isSelected())
	{
		//enable message and interval entries
		m_txtMessageArea.setEditable(true);
    		m_txtMessageArea.setBackground(Color.white);

		m_txtInterval.setEditable(true);
    		m_txtInterval.setBackground(Color.white);
		m_lblMessage.setEnabled(true);
		m_lblInterval.setEnabled(true);
		m_lblMin.setEnabled(true);
	}
	else
  	{
		m_txtMessageArea.setEditable(false);
    		m_txtMessageArea.setBackground(Color.lightGray);
		m_txtInterval.setEditable(false);
    		m_txtInterval.setBackground(Color.lightGray);
		m_lblMessage.setEnabled(false);
		m_lblInterval.setEnabled(false);
		m_lblMin.setEnabled(false);
  	}
}


void m_txtInterval_keyReleased(KeyEvent event)
{
	// The edit only counts as a modification when EnforceNums returns true.
	if (TrafUI.Tools.EnforceNums(m_txtInterval, 1, true) == true)
	{
		setModify(true); 
		pAction.resetButton.setEnabled(true); 
	}
}

void m_txtMessageArea_keyReleased(KeyEvent event)
{
	String text = m_txtMessageArea.getText();

	int len = text.length();
	// Past 1024 characters the last character is dropped with a beep, so 1030 becomes 1029, not
	// 1024. That branch does not set the modified flag.
	if (len > 1024)
	{
		Toolkit.getDefaultToolkit().beep();
		String truncatedString = text.substring(0,len-1);
                m_txtMessageArea.setText(truncatedString);
	}
	else
	{
		setModify(true); 
		pAction.resetButton.setEnabled(true); 
	}
}
}
