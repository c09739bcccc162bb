/*
 * A Swing panel that edits one standard event object: its name, a value factor and a class picked
 * from combo boxes, optional greater-than and less-than thresholds, a trigger count and a polling
 * interval. During construction InitDialog fills both combo boxes from the document's standard
 * event type, with ID vectors kept alongside them. setObject attaches the object, setValues copies
 * its fields into the controls, and saveObject checks the controls and writes them back. Item and
 * key listeners send each event to a per-control handler that sets the modify flag and enables
 * Reset. setObject must be called before setValues or saveObject, which return false while no
 * object is attached.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.EVENT_CLASS;
import com.melrolin.dbapi.FACTOR;
import com.melrolin.dbapi.POLICY_EVENT;
import com.melrolin.dbapi.SIMPLE_EVENT;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UPTrfStandardEvent extends JPanel {

	/**
	 * The object being edited. It stays null until setObject is called, and every Get/Set helper
	 * uses it directly, so they rely on setValues and saveObject checking it first.
	 */
	private UOTrfStandardEvent pStdEventObj; // Standard Event Object
	/**
	 * One layout and one constraints object are shared by all four panels and by this panel.
	 * Constraint values carry over from one add to the next, so each component inherits any
	 * setting that is not reset before its setConstraints call.
	 */
	private GridBagLayout gridBag;
	private GridBagConstraints constraints;
	private JPanel m_GBNamePanel;
	private JPanel m_GBTriggerPanel;
	private JPanel m_GBPollingPanel;
	private JPanel m_GBMainPanel;
	/**
	 * A fixed 10x25 size, applied in addComponents as the minimum, preferred or maximum size of
	 * several fields.
	 */
	private Dimension dim = new Dimension(10, 25);
	private JTextField m_txtEventName;
	private JTextField m_txtGreater;
	private JTextField m_txtLess;
	private JTextField m_txtTrigger;
	private JTextField m_txtPolling;
	private JTextArea m_txtMsg;
	private JLabel m_lblEventName;
	private JLabel m_lblType;
	private JLabel m_lblClass;
	private JLabel m_lblTrigger;
	private JLabel m_lblPolling;

	private JCheckBox m_chkGreater;
	private JCheckBox m_chkLess;
	JComboBox m_CBType;
	JComboBox m_CBClass;
	private SymItem lSymItem;
	private SymKey aSymKey;
	/**
	 * These vectors run parallel to the combo boxes: m_factorID.elementAt(n) holds the ID of
	 * m_CBType item n, and m_classID does the same for m_CBClass. They are filled in the same loop
	 * step as addItem, so the indexes stay aligned.
	 */
	Vector m_factorName;
	Vector m_factorID;
	Vector m_className;
	Vector m_classID;
	
	/**
	 * Any item change on the two check boxes or the two combo boxes first marks the panel modified
	 * and enables Reset. It then passes the event to the handler for its source. This includes
	 * changes made from code, such as setSelectedIndex.
	 */
	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent itemevent) {
			resetButton.setEnabled(true);
			setModify(true);
			Object obj = itemevent.getSource();
			if (obj == m_chkGreater)
				m_chkGreater_itemStateChanged(itemevent);
			else if (obj == m_chkLess)
				m_chkLess_itemStateChanged(itemevent);
			else if (obj == m_CBType)
				m_CBType_itemStateChanged(itemevent);
			else if (obj == m_CBClass)
				m_CBClass_itemStateChanged(itemevent);
		}
	}

	/**
	 * Holds its owner explicitly, because a static nested class has no enclosing instance.
	 * keyReleased forwards to the handler of whichever of the five text fields raised the event.
	 */
	static class SymKey extends KeyAdapter {
		public void keyReleased(KeyEvent keyevent) {
			Object obj = keyevent.getSource();
			if (obj == owner.m_txtGreater)
				owner.m_txtGreater_keyReleased(keyevent);
			else if (obj == owner.m_txtLess)
				owner.m_txtLess_keyReleased(keyevent);
			else if (obj == owner.m_txtTrigger)
				owner.m_txtTrigger_keyReleased(keyevent);
			else if (obj == owner.m_txtPolling)
				owner.m_txtPolling_keyReleased(keyevent);
			else if (obj == owner.m_txtEventName)
				owner.m_txtEventName_keyReleased(keyevent);
		}

		SymKey(UPTrfStandardEvent uptrfstandardevent1) {
			owner = uptrfstandardevent1;
		}

		private UPTrfStandardEvent owner;
	}

	/**
	 * Enabled by any edit, and disabled again after setValues or a successful saveObject. Clicking
	 * it reloads the controls from the object.
	 */
	TrafUIButton resetButton = new TrafUIButton("Reset");
	/**
	 * Becomes true once a control changes after the last setValues. For an object that is not new,
	 * saveObject uses it to decide whether anything must be written.
	 */
	private boolean m_Modify;

	public UPTrfStandardEvent() // Default Constructor
	{
		gridBag = new GridBagLayout();
		constraints = new GridBagConstraints();
		m_GBNamePanel = new JPanel();
		m_GBTriggerPanel = new JPanel();
		m_GBPollingPanel = new JPanel();
		m_GBMainPanel = new JPanel();
		m_txtEventName = new JTextField(10);
		m_txtGreater = new JTextField(10);
		m_txtLess = new JTextField(10);
		m_txtTrigger = new JTextField(10);
		m_txtPolling = new JTextField(10);
		m_txtMsg = new JTextArea("  Event Trigger Count shows how many times\n  in a row this condition should occur before\n  Policy Server engine turns this event on.", 4, 25);
		m_txtMsg.setBackground(Color.lightGray);
		m_txtMsg.setEditable(false);
		m_txtMsg.setFont(new Font("Dialog", Font.PLAIN, 13));

		m_lblEventName = new JLabel("Name:");
		m_lblType = new JLabel("Value:");
		m_lblClass = new JLabel("Class:");
		m_lblTrigger = new JLabel("Event Trigger Count:");
		m_lblPolling = new JLabel("Event Polling Interval (sec):");
		m_chkGreater = new JCheckBox("Value Is Greater Than:");
		m_chkLess = new JCheckBox("Value Is Less Than:");
		m_CBType = new JComboBox();
		m_CBClass = new JComboBox();
		m_factorName = new Vector();
		m_factorID = new Vector();
		m_className = new Vector();
		m_classID = new Vector();
		pStdEventObj = null;
		m_Modify = false;
		
		// Listeners are attached before addComponents runs, and addComponents calls InitDialog.
		// They are therefore already active while InitDialog fills the combo boxes.
		lSymItem = new SymItem();
		aSymKey = new SymKey(this);
		m_chkGreater.addItemListener(lSymItem);
		m_chkLess.addItemListener(lSymItem);
		m_CBType.addItemListener(lSymItem);
		m_CBClass.addItemListener(lSymItem);
		m_txtGreater.addKeyListener(aSymKey);
		m_txtLess.addKeyListener(aSymKey);
		m_txtTrigger.addKeyListener(aSymKey);
		m_txtPolling.addKeyListener(aSymKey);
		m_txtEventName.addKeyListener(aSymKey);		
		addComponents();
	}

	private void addComponents() {
		m_txtEventName.setMinimumSize(dim);
		m_txtEventName.setPreferredSize(dim);
		m_txtGreater.setMaximumSize(dim);
		m_txtLess.setMinimumSize(dim);
		m_txtTrigger.setMinimumSize(dim);
		m_txtTrigger.setPreferredSize(dim);
		m_txtPolling.setPreferredSize(dim);
		m_CBType.setMaximumSize(dim);
		m_CBClass.setMaximumSize(dim);
		m_txtMsg.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createRaisedBevelBorder(), BorderFactory
						.createLoweredBevelBorder()));

		//phase one panel
		m_GBNamePanel.setLayout(gridBag);		
		// In the name panel every row is a label of width 1 with no weight, followed by a control
		// with weight 1 that ends the row through REMAINDER.
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;

		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;
		constraints.gridwidth = 1;

		//EventName Label
		gridBag.setConstraints(m_lblEventName, constraints);
		m_GBNamePanel.add(m_lblEventName);
		
		//EventName Textbox
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.weightx = 1.0D;
		// REMAINDER ends the current grid row, so each label and field pair takes one row.
		constraints.gridwidth = GridBagConstraints.REMAINDER;		
		gridBag.setConstraints(m_txtEventName, constraints);
		m_GBNamePanel.add(m_txtEventName);

		//Type Label
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.weightx = 0.0D;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_lblType, constraints);
		m_GBNamePanel.add(m_lblType);

		//Type Combobox
		TrafUI.Tools.SetInsets(constraints, 10, 10, 0, 0);
		constraints.weightx = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_CBType, constraints);
		m_GBNamePanel.add(m_CBType);

		//Class Label
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.weightx = 0.0D;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_lblClass, constraints);
		m_GBNamePanel.add(m_lblClass);

		//Class Combobox	
		TrafUI.Tools.SetInsets(constraints, 10, 10, 0, 0);
		constraints.weightx = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_CBClass, constraints);
		m_GBNamePanel.add(m_CBClass);

		//phase two panel
		m_GBTriggerPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Event Is Triggered When:"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));		
		m_GBTriggerPanel.setLayout(gridBag);

		//Greater than Checkbox		
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		// The check boxes keep their natural size (fill NONE), while the text field next to each
		// one stretches (fill BOTH, weightx 1).
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_chkGreater, constraints);
		m_GBTriggerPanel.add(m_chkGreater);
		
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_txtGreater, constraints);
		m_GBTriggerPanel.add(m_txtGreater);

		//Less than Checkbox		
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0.0D;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_chkLess, constraints);
		m_GBTriggerPanel.add(m_chkLess);
		
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_txtLess, constraints);
		m_GBTriggerPanel.add(m_txtLess);
		
		// The message area keeps the fill and weight left over from m_txtLess and takes its own
		// full row under the Less field.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_txtMsg, constraints);
		m_GBTriggerPanel.add(m_txtMsg);

		//Event Trigger Count Label		
		constraints.weightx = 0.0D;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_lblTrigger, constraints);
		m_GBTriggerPanel.add(m_lblTrigger);

		//Event Trigger Count Textbox.
		constraints.weightx = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_txtTrigger, constraints);
		m_GBTriggerPanel.add(m_txtTrigger);

		//Phase Three Panel
		m_GBPollingPanel.setLayout(gridBag);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		
		//Event Polling Interval Label		
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_lblPolling, constraints);
		m_GBPollingPanel.add(m_lblPolling);
		
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);

		//Event Polling Interval Textbox
		constraints.weightx = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_txtPolling, constraints);
		m_GBPollingPanel.add(m_txtPolling);

		m_GBMainPanel.setLayout(gridBag);
		m_GBMainPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
						.createTitledBorder("Standard Event"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		
		constraints.weightx = 1.0D;
		// The name panel and the polling panel get weighty 1 and the trigger panel gets 0. Extra
		// vertical space is therefore shared by the first and third panels only.
		constraints.weighty = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_GBNamePanel, constraints);
		m_GBMainPanel.add(m_GBNamePanel);
		
		TrafUI.Tools.SetInsets(constraints, 5, 0, 0, 0);
		constraints.weighty = 0.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_GBTriggerPanel, constraints);
		m_GBMainPanel.add(m_GBTriggerPanel);
		
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.weighty = 1.0D;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_GBPollingPanel, constraints);
		m_GBMainPanel.add(m_GBPollingPanel);
		
		// gridwidth is still REMAINDER from the polling panel. With no weights and fill VERTICAL,
		// the Reset button sits alone on the last row at its preferred width, anchored to the
		// left.
		constraints.fill = GridBagConstraints.VERTICAL;
		constraints.weightx = 0.0D;
		constraints.weighty = 0.0D;

		gridBag.setConstraints(resetButton, constraints);
		m_GBMainPanel.add(resetButton);

		setLayout(gridBag);
		// The main panel is the only child of this panel. It is inset 28 pixels from the top and 5
		// from the left.
		TrafUI.Tools.SetInsets(constraints, 28, 5, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1.0D;
		constraints.weighty = 1.0D;
		gridBag.setConstraints(m_GBMainPanel, constraints);
		add(m_GBMainPanel);

		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionevent) {
				// setValues reloads every control from the object, disables Reset and clears the
				// modify flag. The focus then returns to the name field.
				setValues();
				m_txtEventName.requestFocus();
			}
		});
		// Runs last, after all components and listeners exist, because filling the combo boxes
		// fires item events.
		InitDialog();
	}

	public void setObject(UObject pObject) {
		// Casts to UOTrfStandardEvent, so any other UObject subtype throws ClassCastException. It
		// does not refresh the controls; call setValues afterwards.
		pStdEventObj = (UOTrfStandardEvent) pObject;
	}

	private boolean SetName() {
		Object obj = null;
		String s = m_txtEventName.getText();
		// The document's uniqueness check returns 0 when the name is taken. In that case an error
		// box titled with the name is shown and the object's name stays unchanged.
		if (TrafUI.mDocument.IsNameUnique(pStdEventObj, 108, s) == 0) {
			JOptionPane.showMessageDialog(this, "Name already exists.", s, JOptionPane.ERROR_MESSAGE);
			return false;
		} else {
			pStdEventObj.SetName(s);
			return true;
		}
	}

	private String GetName() {
		Object obj = null;
		// When the object has no name, the text field keeps whatever text it already had.
		String s = pStdEventObj.GetName();
		if (s == null) {
			return null;
		} else {
			m_txtEventName.setText(s);
			return s;
		}
	}

	private boolean SetEventType() {
		// The index is -1 when nothing is selected, for example when no factors were loaded, and
		// the method then returns false.
		int j = m_CBType.getSelectedIndex();
		if (j < 0)
			return false;
		int i = ((Integer) m_factorID.elementAt(j)).intValue();
		pStdEventObj.SetEventType(i);
		return true;
	}

	private int GetEventType() {
		int i = pStdEventObj.GetEventType();
		// Index 0 is selected first so that an ID that is not in the list falls back to the first
		// entry. For example, with IDs [5, 9], a stored type 9 selects index 1 and a stored type 7
		// selects index 0.
		m_CBType.setSelectedIndex(0);
		int k = m_CBType.getItemCount();
		for (int j = 0; j < k; j++)
			if (((Integer) m_factorID.elementAt(j)).intValue() == i) {
				m_CBType.setSelectedIndex(j);
				break;
			}
		return i;
	}

	private boolean SetEventClass() {
		int j = m_CBClass.getSelectedIndex();
		if (j < 0)
			return false;
		int i = ((Integer) m_classID.elementAt(j)).intValue();
		pStdEventObj.SetEventClass(i);
		return true;
	}

	private int GetEventClass() {
		// There is no fallback here: an unmatched class ID leaves the current selection as it is,
		// which may have been set by the type handler.
		int i = pStdEventObj.GetEventClass();
		int j = m_CBClass.getItemCount();
		for (int k = 0; k < j; k++)
			if (((Integer) m_classID.elementAt(k)).intValue() == i) {
				m_CBClass.setSelectedIndex(k);
				break;
			}
		return i;
	}

	private boolean SetGreaterEnabled() {
		Object obj = null;
		boolean flag = m_chkGreater.isSelected();
		// The flag is written to the object before the text is checked, so a failed check still
		// leaves the new flag stored.
		pStdEventObj.SetGreaterEnabled(flag);
		if (flag && m_txtGreater.getText().length() <= 0){
			JOptionPane.showMessageDialog(null,
					"Please specify valid \"Greater than\" value.",
					"Standard Event", JOptionPane.ERROR_MESSAGE);			
			m_txtGreater.requestFocus();
			return false;
		}
		return true;
	}

	private boolean GetGreaterEnabled() {
		boolean flag = pStdEventObj.GetGreaterEnabled();
		// setSelected also fires SymItem, whose check box handler applies the same editable state
		// and colour.
		m_chkGreater.setSelected(flag);
		m_txtGreater.setEditable(flag);
		if (flag)
			m_txtGreater.setBackground(Color.white);
		else
			m_txtGreater.setBackground(Color.lightGray);
		return flag;
	}

	private boolean SetLessEnabled() {
		Object obj = null;
		boolean flag = m_chkLess.isSelected();
		pStdEventObj.SetLessEnabled(flag);
		if (flag && m_txtLess.getText().length() <= 0){
			JOptionPane.showMessageDialog(null,
					"Please specify valid \"Less than\" value.",
					"Standard Event", JOptionPane.ERROR_MESSAGE);			
			m_txtLess.requestFocus();			
			return false;
		}
		return true;
	}

	private boolean GetLessEnabled() {
		boolean flag = pStdEventObj.GetLessEnabled();
		m_chkLess.setSelected(flag);
		m_txtLess.setEditable(flag);
		if (flag)
			m_txtLess.setBackground(Color.white);
		else
			m_txtLess.setBackground(Color.lightGray);
		return flag;
	}

	private boolean SetGreaterValue() {
		Object obj = null;
		String s = m_txtGreater.getText();
		int i;
		// Empty text stores 0. Any non-integer or out-of-range text, for example "3000000000", is
		// refused with a message.
		try {
			if (s.length() > 0)
				i = Integer.parseInt(s);
			else
				i = 0;
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null,
					"Please specify valid \"Greater than\" value.",
					"Standard Event", JOptionPane.ERROR_MESSAGE);
			m_txtGreater.requestFocus();
			return false;
		}
		// The value is stored even when the Greater box is unticked. Its enabled flag is held
		// separately.
		pStdEventObj.SetGreaterValue(i);
		return true;
	}

	private int GetGreaterValue() {
		int i = pStdEventObj.GetGreaterValue();
		// A negative stored value appears as a blank field. 0 appears as "0".
		if (i >= 0)
			m_txtGreater.setText(String.valueOf(i));
		else
			m_txtGreater.setText("");
		return i;
	}

	private boolean SetLessValue() {
		Object obj = null;
		String s = m_txtLess.getText();
		int i;
		// Empty text stores 0, the same as SetGreaterValue.
		if (s.length() > 0)
			i = Integer.parseInt(s);
		else
			i = 0;
		pStdEventObj.SetLessValue(i);
		return true;
	}

	private int GetLessValue() {
		int i = pStdEventObj.GetLessValue();
		// As with the Greater value, a negative value is shown blank.
		if (i >= 0)
			m_txtLess.setText(String.valueOf(i));
		else
			m_txtLess.setText("");
		return i;
	}

	private boolean SetTriggerCount() {
		Object obj = null;
		String s = m_txtTrigger.getText();
		int i;
		// Empty text is refused with a message and the focus goes back to the field. Otherwise the
		// text is parsed and stored.
		if (s.length() > 0) 
			i = Integer.parseInt(s);
		else{
			JOptionPane.showMessageDialog(null,
				"Trigger count should be greater than 0.",
				"Standard Event", JOptionPane.ERROR_MESSAGE);	
			m_txtTrigger.requestFocus();
			return false;				
		}
		pStdEventObj.SetTriggerCount(i);
		return true;
	}

	private void GetTriggerCount() {
		int i = pStdEventObj.GetTriggerCount();
		// A count of 0 or less is shown blank. A stored 0 therefore makes the next save fail
		// unless a value is typed, because SetTriggerCount refuses empty text.
		if (i > 0)
			m_txtTrigger.setText(String.valueOf(i));
		else
			m_txtTrigger.setText("");
	}

	private boolean SetPollingInterval() {
		String s = m_txtPolling.getText();
		// Empty text is refused, the same as for the trigger count. Non-empty text is parsed and
		// stored as the interval.
		if (s.length() > 0) {
			pStdEventObj.SetPollingInterval(Integer.parseInt(s));
			return true;
		}else{
			JOptionPane.showMessageDialog(null,
					"Polling interval should be greater than 0.",
					"Standard Event", JOptionPane.ERROR_MESSAGE);	
			m_txtPolling.requestFocus();			
			return false;
		}
		
	}

	private void GetPollingInterval() {
		int i = pStdEventObj.GetPollingInterval();
		// An interval of 0 or less is shown blank. For example, a stored 30 shows "30" and a
		// stored 0 shows "".
		if (i > 0)
			m_txtPolling.setText(String.valueOf(i));
		else
			m_txtPolling.setText("");
	}

	/**
	 * Checks run in this order: object and type present, name not empty, no duplicate name in the
	 * type, then each setter. The first failure stops the save, and any fields written before it
	 * stay written to the object. Reset is disabled only when every step passes.
	 */
	public boolean saveObject() {
		Object obj = null;
		if (pStdEventObj == null)
			return false;
		// An m_addModify of 1 skips the modify check and always goes on to validation with its
		// flag unchanged. Any other object is saved only when edited, and is then marked with 2.
		// An unedited object returns true without writing anything.
		if (pStdEventObj.m_addModify == 1) {
			;
		} else if (isModify())
			pStdEventObj.setAddModifyFlag(2);
		else
			return true;
		String s = m_txtEventName.getText();
		if (s.length() <= 0) {
			JOptionPane.showMessageDialog(null, "Invalid Name. Name should be at least one character long.", "Standard Event", JOptionPane.ERROR_MESSAGE);
			m_txtEventName.requestFocus();
			return false;
		}
		UObjType ptype = pStdEventObj.m_pType;
		if (ptype == null)
			return false;
		// A non-null result means another object of the same type already uses this name.
		if (ptype.FindDuplicateName(pStdEventObj, s) != null) {
			JOptionPane.showMessageDialog(null, "Event with this name already exists.\nPlease use another one.", "Standard Event", JOptionPane.ERROR_MESSAGE);			
			return false;
		}
		if (!SetName())
			return false;
		if (!SetEventType())
			return false;
		if (!SetEventClass())
			return false;
		if (!SetGreaterEnabled())
			return false;
		if (!SetGreaterValue())
			return false;
		if (!SetLessEnabled())
			return false;
		if (!SetLessValue())
			return false;
		if (!SetTriggerCount())
			return false;
		if (!SetPollingInterval())
			return false;
		resetButton.setEnabled(false);
		return true;
	}

	public boolean setValues() // From Object --> dialog box
	{
		if (pStdEventObj == null)
			return false;
		GetName();
		// GetEventType runs before the trigger count and polling interval are loaded. Selecting a
		// type fires the type handler, which writes the factor's defaults into those fields, and
		// the later calls then overwrite them with the object's stored values.
		GetEventType();
		GetEventClass();
		GetGreaterEnabled();
		GetGreaterValue();
		GetLessEnabled();
		GetLessValue();
		GetTriggerCount();
		GetPollingInterval();
		// These two calls come after all the Get calls because their setSelected and
		// setSelectedIndex calls fire SymItem. SymItem enables Reset and sets the modify flag, and
		// these lines undo that.
		resetButton.setEnabled(false);
		setModify(false);
		return true;
	}

	private void setModify(boolean flag) {
		m_Modify = flag;
	}

	private boolean isModify() {
		return m_Modify;
	}

	private boolean InitDialog() {
		// Each list is loaded separately. When the type or its factor vector is null the method
		// returns false before any classes are loaded.
		Vector vector = new Vector();
		Vector vector1 = new Vector();
		UTTrfStandardEvent putrfstandardevent = (UTTrfStandardEvent) TrafUI.mDocument.FindType(71);
		if (putrfstandardevent == null)
			return false;
		Vector factors = putrfstandardevent.GetFactors();		
		if (factors == null)
			return false;
		int i = factors.size();
		for (int j = 0; j < i; j++) {
			FACTOR factor = (FACTOR) factors.elementAt(j);
			// Null factors are skipped in all three places at once, so the combo box and both
			// vectors stay index-aligned.
			if (factor != null) {
				m_CBType.addItem(factor.getFactorName());
				m_factorName.addElement(factor.getFactorName());
				m_factorID.addElement(new Integer(factor.getFactorId()));
			}
		}

		// The first entry is selected explicitly once loading ends.
		if (m_CBType.getItemCount() > 0)
			m_CBType.setSelectedIndex(0);
		Vector events = putrfstandardevent.GetClasses();		
		if (events == null)
			return false;
		int k = events.size();
		for (int l = 0; l < k; l++) {
			EVENT_CLASS class_ = (EVENT_CLASS) events.elementAt(l);
			m_CBClass.addItem(class_.getClassName());
			m_className.addElement(class_.getClassName());
			m_classID.addElement(new Integer(class_.getClassID()));
		}
		if (m_CBClass.getItemCount() > 0)
			m_CBClass.setSelectedIndex(0);
		return true;
	}

	private UObject FindDuplicate() {		
		// Builds a POLICY_EVENT with event type 1, plus a SIMPLE_EVENT that describes the current
		// controls. It then asks the object's type for an engine-equal object, or returns null
		// when the type is missing. Both combo boxes must have a selection, because their indexes
		// are used directly.
		POLICY_EVENT polevent = new POLICY_EVENT();
		SIMPLE_EVENT simpevent = null;
		Object obj = null;
		String s = null;
		polevent.setEventType(1);
		simpevent = new SIMPLE_EVENT();
		int j = 0, k = 0, l = 0, i1;		
		j = m_CBType.getSelectedIndex();
		i1 = ((Integer) m_factorID.elementAt(j)).intValue();
		simpevent.setFactorId(i1);
		k = m_CBClass.getSelectedIndex();
		i1 = ((Integer) m_classID.elementAt(k)).intValue();
		simpevent.setClassId(i1);
		l = 0;
		if (m_chkGreater.isSelected()) {
			String s1 = m_txtGreater.getText();
			if (s1.length() <= 0)
				i1 = 0;
			else
				i1 = Integer.parseInt(s1);
			simpevent.setLowerBound(i1);
			// The greater-than threshold sets bit 0x01 and the less-than threshold sets bit 0x10.
			// With both boxes ticked the mask is 0x11. setBoundMask is called only when at least
			// one box is ticked.
			l |= 1;
			simpevent.setBoundMask(l);
		} else {
			simpevent.setLowerBound(0);
		}
		if (m_chkLess.isSelected()) {
			String s2 = m_txtLess.getText();
			if (s2.length() <= 0)
				i1 = 0;
			else
				i1 = Integer.parseInt(s2);
			simpevent.setUpperBound(i1);
			l |= 0x10;
			simpevent.setBoundMask(l);
		} else {
			// An unticked Less box stores an upper bound of -1, while an unticked Greater box
			// stores a lower bound of 0.
			simpevent.setUpperBound(-1);
		}
		simpevent.setUIType(pStdEventObj.GetType());		
		UObjType pObjType = pStdEventObj.m_pType;
		if (pObjType != null) {
			UObject pDuplicate = pObjType.FindEngineEqual(polevent);
			return pDuplicate;
		} else {
			return null;
		}
	}

	void m_chkGreater_itemStateChanged(ItemEvent itemevent) {
		// The text field is editable with a white background only while its box is ticked;
		// otherwise it is read-only and grey.
		if (m_chkGreater.isSelected()) {
			m_txtGreater.setEditable(true);
			m_txtGreater.setBackground(Color.white);
		} else {
			m_txtGreater.setEditable(false);
			m_txtGreater.setBackground(Color.lightGray);
		}
	}

	void m_chkLess_itemStateChanged(ItemEvent itemevent) 
	{
		if (m_chkLess.isSelected()) {
			m_txtLess.setEditable(true);
			m_txtLess.setBackground(Color.white);
		} else {
			m_txtLess.setEditable(false);
			m_txtLess.setBackground(Color.lightGray);
		}
	}

	void m_CBType_itemStateChanged(ItemEvent itemevent) 
	{
		Object obj = null;
		Vector vector = new Vector();
		Object obj1 = null;
		// For one selection change this can run more than once. Each run reads the current
		// selection and writes the same values.
		int i = m_CBType.getSelectedIndex();
		if (i < 0)
			return;
		// The first addItem in InitDialog selects that item before its ID is appended, and this
		// guard stops the lookup on the still-empty vector.
		if (m_factorID.isEmpty())
			return;
		int j = ((Integer) m_factorID.elementAt(i)).intValue();
		UTTrfStandardEvent putrfstandardevent = (UTTrfStandardEvent) TrafUI.mDocument.FindType(71);
		if (putrfstandardevent == null)
			return;
		Vector factors = putrfstandardevent.GetFactors();
		
		if (factors == null)
			return;
		int k = factors.size();
		for (int l = 0; l < k; l++) {
			FACTOR factor = (FACTOR) factors.elementAt(l);			
			if (factor != null && factor.getFactorId() == j) {
				// The matching factor's default trigger count and polling interval replace
				// whatever is in those fields.
				m_txtTrigger.setText(String.valueOf(factor.getDefTriggerCount()));
				m_txtPolling.setText(String.valueOf(factor.getDefPollingInterval()));
				// A negative class ID means the factor names no class. The class combo box is
				// enabled and its selection is left alone.
				if (factor.getClassId() < 0) {
					m_CBClass.setEnabled(true);
					return;
				}
				i = FindListItemByData(factor.getClassId());
				// When the factor's class is not in the list, the class selection stays unchanged.
				if (i < 0)
					return;
				m_CBClass.setSelectedIndex(i);
			}
		}

	}

	// Returns the class combo box index holding the given class ID, or -1.
	private int FindListItemByData(int i) 
	{
		int k = -1;
		int l = -1;
		int j = m_CBClass.getItemCount();
		// An empty class combo box returns -1. Otherwise the loop stops at the first match, so
		// when IDs repeat the lowest index wins.
		if (j == 0)
			return -1;
		for (int i1 = 0; i1 < j; i1++) {
			k = ((Integer) m_classID.elementAt(i1)).intValue();
			if (k == i) {
				l = i1;
				break;
			}
		}

		return l;
	}

	/**
	 * Class changes need no handling of their own. SymItem has already marked the panel modified
	 * before calling this.
	 */
	void m_CBClass_itemStateChanged(ItemEvent itemevent) {
	}

	void m_txtGreater_keyReleased(KeyEvent keyevent) {
		// The panel counts as modified only when TrafUI.Tools.EnforceNums returns true for the
		// field. The other three numeric fields follow the same rule.
		if (TrafUI.Tools.EnforceNums(m_txtGreater, 1, true)) {
			setModify(true);
			resetButton.setEnabled(true);
		}
	}

	void m_txtLess_keyReleased(KeyEvent keyevent) 
	{
		if (TrafUI.Tools.EnforceNums(m_txtLess, 1, true)) {
			setModify(true);
			resetButton.setEnabled(true);
		}
	}

	void m_txtTrigger_keyReleased(KeyEvent keyevent) {
		if (TrafUI.Tools.EnforceNums(m_txtTrigger, 1, true)) {
			setModify(true);
			resetButton.setEnabled(true);
		}
	}
	
	void m_txtPolling_keyReleased(KeyEvent keyevent) 
	{
		if (TrafUI.Tools.EnforceNums(m_txtPolling, 1, true)) {
			setModify(true);
			resetButton.setEnabled(true);
		}
	}

	void m_txtEventName_keyReleased(KeyEvent keyevent) {
		// Any key release in the name field marks the panel modified, even one that leaves the
		// text unchanged.
		setModify(true);
		resetButton.setEnabled(true);
	}
}
