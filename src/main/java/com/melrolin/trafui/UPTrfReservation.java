/*
 * Swing panel for editing the reservation settings of a UOTrfReserveProvision object, laid out as
 * ten rows in three groups (Guaranteed Load, Controlled Load, Max. Sessions), each row a checkbox,
 * a text field and a unit label. setValues copies the object's enable flags into the checkboxes
 * and its values into per-row cached fields and text, then clears the modified flag. saveObject
 * writes the checkboxes and values back, but only when m_addModify is 1 or the user has changed
 * something. Checkbox toggles mark the panel modified and either restore the cached value into the
 * field or move the field's text into the cache and lock the field. The constructor only wires
 * listeners, so addComponents must be called separately before the panel shows any widgets.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Each row keeps a cached value (m_ClassDesiredBWidth and the rest) alongside its widgets. While a
 * row is unchecked, the cache carries its value, because unchecking empties the text field and the
 * Set* methods then send the cache instead of reading the field.
 */
public class UPTrfReservation extends JPanel
{
	public UPTrfReservation()
	{
		// Setting both digit limits to 2 prints every float with exactly two decimals: 5 becomes
		// "5.00" and 3.14159 becomes "3.14".
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// Formatted values are parsed back with Float.valueOf, which rejects grouping separators
		nf.setGroupingUsed(false);
		
		// The caches start at zero, so checking a row before setValues has run shows "0.00" for a
		// float row or "0" for an integer row.
		m_ClassDesiredBWidth = 0;
		m_SessionDesiredBWidth = 0;
		m_SessionGuaranteedDelay = 0;
		m_ClassTokenBucketRate = 0;
		m_SessionTokenBucketRate = 0;
		m_SessionTokenBucketSize = 0;
		m_SessionPeakDataRate = 0;
		m_SessionMaxPktSize = 0;
		m_SessionMinPolicedUnit = 0;
		m_MaxSessions = 0;
		
		// register listener
		lSymItem = new SymItem();
		// One SymItem and one SymKey serve all ten rows and dispatch on the event source. A new
		// row needs both its registration here and a branch in each dispatcher, or its events are
		// silently ignored.
		aSymKey = new SymKey(this);
		
		// Guaranteed Load
		m_chkClassDesiredBWidth.addItemListener(lSymItem);
		m_txtClassDesiredBWidth.addKeyListener(aSymKey);
		m_chkSessionDesiredBWidth.addItemListener(lSymItem);
		m_txtSessionDesiredBWidth.addKeyListener(aSymKey);
		m_chkSessionGuaranteedDelay.addItemListener(lSymItem);
		m_txtSessionGuaranteedDelay.addKeyListener(aSymKey);
		
		// Controlled Load
		m_chkClassTokenBucketRate.addItemListener(lSymItem);
		m_txtClassTokenBucketRate.addKeyListener(aSymKey);
		m_chkSessionTokenBucketRate.addItemListener(lSymItem);
		m_txtSessionTokenBucketRate.addKeyListener(aSymKey);
		m_chkSessionTokenBucketSize.addItemListener(lSymItem);
		m_txtSessionTokenBucketSize.addKeyListener(aSymKey);
		m_chkSessionPeakDataRate.addItemListener(lSymItem);
		m_txtSessionPeakDataRate.addKeyListener(aSymKey);
		m_chkSessionMaxPacketSize.addItemListener(lSymItem);
		m_txtSessionMaxPacketSize.addKeyListener(aSymKey);
		m_chkSessionMinPolicedUnit.addItemListener(lSymItem);
		m_txtSessionMinPolicedUnit.addKeyListener(aSymKey);
		
		// Max. Sessions
		m_chkMaxSessions.addItemListener(lSymItem);
		m_txtMaxSessions.addKeyListener(aSymKey);
	}
	
	/**
	 * Preferred size given to every text field in addComponents. It replaces the preferred size
	 * that the 10-column JTextField constructor would otherwise report.
	 */
	private Dimension dim = new Dimension(10, 25);
	/**
	 * The same GridBagLayout instance is set on this panel and on all three group panels. It
	 * stores constraints per component, and every component belongs to exactly one container, so
	 * sharing one instance works.
	 */
	private GridBagLayout	gridBag = new GridBagLayout();
	/**
	 * Reusable template for every component. GridBagLayout.setConstraints stores a copy, so
	 * changing a field afterwards only affects components registered later.
	 */
	private GridBagConstraints constraints = new GridBagConstraints();
	private JPanel m_GBGuaranteedLoadPanel = new JPanel();
	private JPanel m_GBControlledLoadPanel = new JPanel();
	private JPanel m_GBMaxSessionsPanel = new JPanel();
	/**
	 * Guaranteed Load checkboxes. Each one enables or disables the text field on the same row.
	 */
	private JCheckBox m_chkClassDesiredBWidth = new JCheckBox("Desired Bandwidth (Class):");
	private JCheckBox m_chkSessionDesiredBWidth = new JCheckBox("Desired Bandwidth (Session):");
	private JCheckBox m_chkSessionGuaranteedDelay = new JCheckBox("Guaranteed Delay (Session):");
	private JTextField m_txtClassDesiredBWidth = new JTextField(10);
	private JTextField m_txtSessionDesiredBWidth = new JTextField(10);
	private JTextField m_txtSessionGuaranteedDelay = new JTextField(10);
	private JLabel m_lblClassDesiredBWidth = new JLabel("Kbps");
	private JLabel m_lblSessionDesiredBWidth = new JLabel("Kbps");
	private JLabel m_lblSessionGuaranteedDelay = new JLabel("msec.");
	
	/**
	 * Controlled Load checkboxes, six rows. Token bucket size, peak rate and the float-valued rows
	 * use Float.valueOf; max packet size and min policed unit use Integer.parseInt.
	 */
	private JCheckBox m_chkClassTokenBucketRate = new JCheckBox("Token Bucket Rate (Class):");
	private JCheckBox m_chkSessionTokenBucketRate = new JCheckBox("Token Bucket Rate (Session):");
	private JCheckBox m_chkSessionTokenBucketSize = new JCheckBox("Token Bucket Size (Session):");
	private JCheckBox m_chkSessionPeakDataRate = new JCheckBox("Peak Data Rate (Session):");
	private JCheckBox m_chkSessionMaxPacketSize = new JCheckBox("Max. Packet Size (Session):");
	private JCheckBox m_chkSessionMinPolicedUnit = new JCheckBox("Min. Policed Unit (Session):");
	private JTextField m_txtClassTokenBucketRate = new JTextField(10);
	private JTextField m_txtSessionTokenBucketRate = new JTextField(10);
	private JTextField m_txtSessionTokenBucketSize = new JTextField(10);
	private JTextField m_txtSessionPeakDataRate = new JTextField(10);
	private JTextField m_txtSessionMaxPacketSize = new JTextField(10);
	private JTextField m_txtSessionMinPolicedUnit = new JTextField(10);
	private JLabel m_lblClassTokenBucketRate = new JLabel("Kbps");
	private JLabel m_lblSessionTokenBucketRate = new JLabel("Kbps");
	private JLabel m_lblSessionTokenBucketSize = new JLabel("Kb");
	private JLabel m_lblSessionPeakDataRate = new JLabel("Kbps");
	private JLabel m_lblSessionMaxPacketSize = new JLabel("Kb");
	private JLabel m_lblSessionMinPolicedUnit = new JLabel("Kb");
	/**
	 * Max. Sessions row. Its value is an int, read back with Integer.parseInt.
	 */
	private JCheckBox m_chkMaxSessions = new JCheckBox("Max. Sessions");
	private JTextField m_txtMaxSessions = new JTextField(10);
	/**
	 * Empty label whose only role is to end the Max. Sessions row with gridwidth REMAINDER.
	 */
	private JLabel m_lblMaxSessions = new JLabel("");
	/**
	 * Locale.US fixes the decimal separator to a period, which Float.valueOf needs when the
	 * formatted text is parsed back on save or uncheck.
	 */
	private NumberFormat nf = NumberFormat.getInstance(Locale.US);
	 
	// registration of listeners
	private SymItem lSymItem;
	private SymKey aSymKey;
	/**
	 * An inner, non-static class, so it reaches the checkboxes and handlers directly; SymKey,
	 * being static, needs an explicit owner instead.
	 */
	class SymItem implements ItemListener
	{
		/**
		 * Also runs for programmatic setSelected calls, because JCheckBox fires an ItemEvent on
		 * any state change. That is why setValues clears the modified flag after loading.
		 */
		public void itemStateChanged(ItemEvent event)
		{
			// Set before dispatch, so any registered checkbox toggle counts as a modification,
			// whether or not a branch below matches it.
			setModify(true);
			
			Object object = event.getSource();
			// Guaranteed Load
			if (object == m_chkClassDesiredBWidth)
				m_chkClassDesiredBWidth_itemStateChanged(event);
			else if (object == m_chkSessionDesiredBWidth)
				m_chkSessionDesiredBWidth_itemStateChanged(event);
			else if (object == m_chkSessionGuaranteedDelay)
				m_chkSessionGuaranteedDelay_itemStateChanged(event);
			// Controlled Load
			else if (object == m_chkClassTokenBucketRate)
				m_chkClassTokenBucketRate_itemStateChanged(event);
			else if (object == m_chkSessionTokenBucketRate)
				m_chkSessionTokenBucketRate_itemStateChanged(event);
			else if (object == m_chkSessionTokenBucketSize)
				m_chkSessionTokenBucketSize_itemStateChanged(event);
			else if (object == m_chkSessionPeakDataRate)
				m_chkSessionPeakDataRate_itemStateChanged(event);
			else if (object == m_chkSessionMaxPacketSize)
				m_chkSessionMaxPacketSize_itemStateChanged(event);
			else if (object == m_chkSessionMinPolicedUnit)
				m_chkSessionMinPolicedUnit_itemStateChanged(event);
			// Max. Sessions
			else if (object == m_chkMaxSessions)
				m_chkMaxSessions_itemStateChanged(event);
		}
	}
	
	/**
	 * Static nested adapter that reaches the panel through owner. KeyAdapter supplies empty
	 * keyPressed and keyTyped methods, so only key release does anything.
	 */
	static class SymKey extends KeyAdapter
	{
		private UPTrfReservation owner;
		
		/**
		 * Dispatches by reference equality on the source. A text field with no branch here falls
		 * through without effect, even if the listener is registered on it.
		 */
		public void keyReleased(KeyEvent event)
		{
			Object object = event.getSource();
			// Guaranteed Load
			if (object == owner.m_txtClassDesiredBWidth)
				owner.m_txtClassDesiredBWidth_keyReleased(event);
			else if (object == owner.m_txtSessionDesiredBWidth)
				owner.m_txtSessionDesiredBWidth_keyReleased(event);
			else if (object == owner.m_txtSessionGuaranteedDelay)
				owner.m_txtSessionGuaranteedDelay_keyReleased(event);
			// Controlled Load
			else if (object == owner.m_txtClassTokenBucketRate)
				owner.m_txtClassTokenBucketRate_keyReleased(event);
			else if (object == owner.m_txtSessionTokenBucketRate)
				owner.m_txtSessionTokenBucketRate_keyReleased(event);
			else if (object == owner.m_txtSessionTokenBucketSize)
				owner.m_txtSessionTokenBucketSize_keyReleased(event);
			else if (object == owner.m_txtSessionPeakDataRate)
				owner.m_txtSessionPeakDataRate_keyReleased(event);
			else if (object == owner.m_txtSessionMaxPacketSize)
				owner.m_txtSessionMaxPacketSize_keyReleased(event);
			else if (object == owner.m_txtSessionMinPolicedUnit)
				owner.m_txtSessionMinPolicedUnit_keyReleased(event);
			// Max. Sessions
			else if (object == owner.m_txtMaxSessions)
				owner.m_txtMaxSessions_keyReleased(event);
		}
		
		/**
		 * owner must be the panel whose text fields this adapter is registered on, or no branch in
		 * keyReleased will ever match.
		 */
		SymKey(UPTrfReservation adaptee)
		{
			owner = adaptee;
		}
	}
	
	/**
	 * Builds the whole layout. The constructor does not call it, so the panel stays empty until
	 * its owner does.
	 */
	void addComponents()
	{
		setLayout(gridBag);

		// Text fields of the Guaranteed Load panel
		m_txtClassDesiredBWidth.setPreferredSize(dim);
		// All text fields share the one dim object for their preferred size.
		m_txtSessionDesiredBWidth.setPreferredSize(dim);
		m_txtSessionGuaranteedDelay.setPreferredSize(dim);

		// Guaranteed Load panel
		m_GBGuaranteedLoadPanel.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Guaranteed Load"),
				BorderFactory.createEmptyBorder(5,5,5,5)));
		// The group panel uses the same layout object as this panel. Its rows are registered
		// through the shared constraints template below.
		m_GBGuaranteedLoadPanel.setLayout(gridBag);

		// fill BOTH stretches each component across its cell. Zero weights keep the cells at their
		// preferred sizes, so GridBagLayout puts any extra space around the grid rather than
		// inside it.
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		
		// Each row places the checkbox and text field at gridwidth 1, then the unit label at
		// REMAINDER. REMAINDER closes the row, so the next checkbox starts a new line.
		constraints.gridwidth = 1; 
		gridBag.setConstraints(m_chkClassDesiredBWidth, constraints);
		m_GBGuaranteedLoadPanel.add(m_chkClassDesiredBWidth);
		gridBag.setConstraints(m_txtClassDesiredBWidth, constraints);
		m_GBGuaranteedLoadPanel.add(m_txtClassDesiredBWidth);
		// Called after the text field's constraints are copied, so only the label takes this
		// inset.
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblClassDesiredBWidth, constraints);
		m_GBGuaranteedLoadPanel.add(m_lblClassDesiredBWidth);
		
		// Resets the inset left over from the previous label before this row's checkbox and text
		// field are registered.
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = 1; 
		gridBag.setConstraints(m_chkSessionDesiredBWidth, constraints);
		m_GBGuaranteedLoadPanel.add(m_chkSessionDesiredBWidth);
		gridBag.setConstraints(m_txtSessionDesiredBWidth, constraints);
		m_GBGuaranteedLoadPanel.add(m_txtSessionDesiredBWidth);
		// gridwidth and insets are both set before setConstraints copies the template, so their
		// order here does not matter.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		gridBag.setConstraints(m_lblSessionDesiredBWidth, constraints);
		m_GBGuaranteedLoadPanel.add(m_lblSessionDesiredBWidth);
		
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = 1; 
		gridBag.setConstraints(m_chkSessionGuaranteedDelay, constraints);
		m_GBGuaranteedLoadPanel.add(m_chkSessionGuaranteedDelay);
		gridBag.setConstraints(m_txtSessionGuaranteedDelay, constraints);
		m_GBGuaranteedLoadPanel.add(m_txtSessionGuaranteedDelay);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblSessionGuaranteedDelay, constraints);
		m_GBGuaranteedLoadPanel.add(m_lblSessionGuaranteedDelay);

		// The group panel itself takes a full row of the outer panel with zero insets, so the
		// groups stack one under another.
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER; 
		gridBag.setConstraints(m_GBGuaranteedLoadPanel, constraints);
		add(m_GBGuaranteedLoadPanel);

		
		// Text fields of the Controlled Load panel
		m_txtClassTokenBucketRate.setPreferredSize(dim);
		// Same preferred size as the Guaranteed Load fields, so both groups size their fields
		// alike.
		m_txtSessionTokenBucketRate.setPreferredSize(dim);
		m_txtSessionTokenBucketSize.setPreferredSize(dim);
		m_txtSessionPeakDataRate.setPreferredSize(dim);
		m_txtSessionMaxPacketSize.setPreferredSize(dim);
		m_txtSessionMinPolicedUnit.setPreferredSize(dim);

		// Controlled Load panel
		m_GBControlledLoadPanel.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Controlled Load"),
				BorderFactory.createEmptyBorder(5,5,5,5)));
		// Reuses the shared layout object for the second group panel.
		m_GBControlledLoadPanel.setLayout(gridBag);

		// Only gridwidth needs resetting here. The insets still hold the zero value set for the
		// Guaranteed Load panel, so the first Controlled Load row has no inset.
		constraints.gridwidth = 1; 
		gridBag.setConstraints(m_chkClassTokenBucketRate, constraints);
		m_GBControlledLoadPanel.add(m_chkClassTokenBucketRate);
		gridBag.setConstraints(m_txtClassTokenBucketRate, constraints);
		m_GBControlledLoadPanel.add(m_txtClassTokenBucketRate);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblClassTokenBucketRate, constraints);
		m_GBControlledLoadPanel.add(m_lblClassTokenBucketRate);
		
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = 1; 
		gridBag.setConstraints(m_chkSessionTokenBucketRate, constraints);
		m_GBControlledLoadPanel.add(m_chkSessionTokenBucketRate);
		gridBag.setConstraints(m_txtSessionTokenBucketRate, constraints);
		m_GBControlledLoadPanel.add(m_txtSessionTokenBucketRate);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblSessionTokenBucketRate, constraints);
		m_GBControlledLoadPanel.add(m_lblSessionTokenBucketRate);
		
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_chkSessionTokenBucketSize, constraints);
		m_GBControlledLoadPanel.add(m_chkSessionTokenBucketSize);
		gridBag.setConstraints(m_txtSessionTokenBucketSize, constraints);
		m_GBControlledLoadPanel.add(m_txtSessionTokenBucketSize);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblSessionTokenBucketSize, constraints);
		m_GBControlledLoadPanel.add(m_lblSessionTokenBucketSize);

		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_chkSessionPeakDataRate, constraints);
		m_GBControlledLoadPanel.add(m_chkSessionPeakDataRate);
		gridBag.setConstraints(m_txtSessionPeakDataRate, constraints);
		m_GBControlledLoadPanel.add(m_txtSessionPeakDataRate);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblSessionPeakDataRate, constraints);
		m_GBControlledLoadPanel.add(m_lblSessionPeakDataRate);
		
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_chkSessionMaxPacketSize, constraints);
		m_GBControlledLoadPanel.add(m_chkSessionMaxPacketSize);
		gridBag.setConstraints(m_txtSessionMaxPacketSize, constraints);
		m_GBControlledLoadPanel.add(m_txtSessionMaxPacketSize);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblSessionMaxPacketSize, constraints);
		m_GBControlledLoadPanel.add(m_lblSessionMaxPacketSize);
		
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = 1;
		gridBag.setConstraints(m_chkSessionMinPolicedUnit, constraints);
		m_GBControlledLoadPanel.add(m_chkSessionMinPolicedUnit);
		gridBag.setConstraints(m_txtSessionMinPolicedUnit, constraints);
		m_GBControlledLoadPanel.add(m_txtSessionMinPolicedUnit);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblSessionMinPolicedUnit, constraints);
		m_GBControlledLoadPanel.add(m_lblSessionMinPolicedUnit);

		// Same full-row placement as the Guaranteed Load panel, stacking the Controlled Load group
		// beneath it.
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER; 
		gridBag.setConstraints(m_GBControlledLoadPanel, constraints);
		add(m_GBControlledLoadPanel);

		
		// Max. Sessions panel
		m_txtMaxSessions.setPreferredSize(dim);

		// This group gets no titled border, unlike the other two.
		m_GBMaxSessionsPanel.setLayout(gridBag);
		
		// The Max. Sessions row sets its own inset for each of its three components, instead of
		// the label-only inset used in the bordered groups.
		TrafUI.Tools.SetInsets(constraints, 10, 8, 0, 0);
		constraints.gridwidth = 1; 
		gridBag.setConstraints(m_chkMaxSessions, constraints);
		m_GBMaxSessionsPanel.add(m_chkMaxSessions);

		TrafUI.Tools.SetInsets(constraints, 10, 85, 0, 0);
		gridBag.setConstraints(m_txtMaxSessions, constraints);
		m_GBMaxSessionsPanel.add(m_txtMaxSessions);
		
		TrafUI.Tools.SetInsets(constraints, 10, 50, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(m_lblMaxSessions, constraints);
		m_GBMaxSessionsPanel.add(m_lblMaxSessions);

		// Replaces the template's Insets object directly instead of calling SetInsets; the effect
		// on the copied constraints is the same.
		constraints.insets = new Insets(0,0,0,0);
		constraints.gridwidth = GridBagConstraints.REMAINDER; 
		gridBag.setConstraints(m_GBMaxSessionsPanel, constraints);
		add(m_GBMaxSessionsPanel);
	}
	
	/**
	 * Per-row caches. The Get* methods load them from the object; the Set* methods and the item
	 * handlers read them. Float rows parse with Float.valueOf and int rows with Integer.parseInt.
	 */
	private float m_ClassDesiredBWidth;
	private float m_SessionDesiredBWidth;
	private int m_SessionGuaranteedDelay;
	private float m_ClassTokenBucketRate;
	private float m_SessionTokenBucketRate;
	private float m_SessionTokenBucketSize;
	private float m_SessionPeakDataRate;
	private int m_SessionMaxPktSize;
	private int m_SessionMinPolicedUnit;
	private int m_MaxSessions;
	/**
	 * Object being edited. While it is null, both setValues and saveObject return before touching
	 * any widget or value.
	 */
	UOTrfReserveProvision m_resProvObj;
	/**
	 * Raised by any checkbox toggle and by key releases that EnforceNums accepts; cleared at the
	 * end of setValues and saveObject.
	 */
	boolean bModify;
	
	/**
	 * For each row, the enable flag is loaded before the value, because the value getter decides
	 * whether to fill or blank the field from the checkbox state it finds at that moment.
	 */
	public void setValues(UOTrfReserveProvision reservProvObj)
	{
		m_resProvObj = reservProvObj;
		
		// m_resProvObj is assigned before this check, so a null argument also makes later
		// saveObject calls return early, while the widgets keep whatever they showed before.
		if(m_resProvObj == null)
		{
			return;
		}
		
		GetEnableClassDesiredBWidth();
		GetClassDesiredBWidth();
		GetEnableSessionDesiredBWidth();
		GetSessionDesiredBWidth();
		GetEnableSessionGuaranteedDelay();
		GetSessionGuaranteedDelay();
		
		GetEnableClassTokenBucketRate();
		GetClassTokenBucketRate();
		GetEnableSessionTokenBucketRate();
		GetSessionTokenBucketRate();
		GetEnableSessionTokenBucketSize();
		GetSessionTokenBucketSize();
		GetEnableSessionPeakDataRate();
		GetSessionPeakDataRate();
		GetEnableSessionMaxPktSize();
		GetSessionMaxPktSize();
		GetEnableSessionMinPolicedUnit();
		GetSessionMinPolicedUnit();
		
		GetEnableMaxSessions();
		GetMaxSessions();
		
		// Clears the flag that the item handlers raised while the checkboxes were being loaded, so
		// a plain load does not count as a user edit.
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
	 * Writes every row back when m_addModify is 1 or the panel is marked modified; otherwise it
	 * writes nothing at all.
	 */
	public void saveObject()
	{
		if(m_resProvObj == null)
		{
			return;
		}
		
		// if the object is newly-created, we need to set the flag first in order to save the object to the manager
		// if the object is already exist, we only set the flag when the object has been modified by the user
		if(m_resProvObj.m_addModify == 1)
		{
		}
		else if(isModify())
		{
			m_resProvObj.setAddModifyFlag(2);
		}
		else
		{
			return;
		}
		
		// Each row sends its enable flag and then its value. An unchecked row still sends its
		// cached value, which holds what the text contained when the box was unchecked, or what
		// setValues loaded.
		SetEnabledClassDesiredBWidth();
		SetClassDesiredBWidth();
		SetEnableSessionDesiredBWidth();
		SetSessionDesiredBWidth();
		SetEnableSessionGuaranteedDelay();
		SetSessionGuaranteedDelay();
		
		SetEnableClassTokenBucketRate();
		SetClassTokenBucketRate();
		SetEnableSessionTokenBucketRate();
		SetSessionTokenBucketRate();
		SetEnableSessionTokenBucketSize();
		SetSessionTokenBucketSize();
		SetEnableSessionPeakDataRate();
		SetSessionPeakDataRate();
		SetEnableSessionMaxPktSize();
		SetSessionMaxPktSize();
		SetEnableSessionMinPolicedUnit(); 
		SetSessionMinPolicedUnit();
		
		SetEnableMaxSessions();
		SetMaxSessions();
		
		// Cleared after writing, so a second call with no further edits writes nothing unless the
		// object still reports m_addModify as 1.
		setModify(false);
	}
	
	/**
	 * Returns true unconditionally, like every Set* helper; saveObject ignores the result.
	 */
	private boolean SetEnabledClassDesiredBWidth()
	{
		m_resProvObj.SetEnableClassDesiredBWidth(m_chkClassDesiredBWidth.isSelected());
		
		return true;
	}

	/**
	 * If the state changes, setSelected fires this row's item handler, which also sets bModify.
	 */
	private boolean GetEnableClassDesiredBWidth()
	{
		boolean bDesiredBWidth = m_resProvObj.GetEnableClassDesiredBWidth();
		m_chkClassDesiredBWidth.setSelected(bDesiredBWidth);
		
		return bDesiredBWidth;
	}
	
	/**
	 * When the row is checked, the text is parsed: "12.50" stores 12.5, empty stores 0, and text
	 * Float.valueOf rejects throws NumberFormatException out of saveObject. When unchecked, the
	 * field is empty and the cached value is sent unchanged.
	 */
	private boolean SetClassDesiredBWidth()
	{
		// Read the text field only if the Desired Bandwidth checkbox is selected
		if(m_chkClassDesiredBWidth.isSelected())
		{
			String sBWidth = m_txtClassDesiredBWidth.getText();
			if(sBWidth.length() > 0)
				m_ClassDesiredBWidth = Float.valueOf(sBWidth);
			else
				m_ClassDesiredBWidth = 0;
		}
		
		m_resProvObj.SetClassDesiredBWidth(m_ClassDesiredBWidth);
		
		return true;
	}

	/**
	 * Stores the object's value in the cache even when the row is unchecked, so checking it later
	 * shows that value. When checked, 250 shows as "250.00", while -1 blanks the field.
	 */
	private float GetClassDesiredBWidth()
	{
		m_ClassDesiredBWidth = m_resProvObj.GetClassDesiredBWidth();
		
		if(m_chkClassDesiredBWidth.isSelected() && !(m_ClassDesiredBWidth < 0))
		{
			String sBWidth = nf.format(m_ClassDesiredBWidth);
			m_txtClassDesiredBWidth.setText(sBWidth);
		}
		else
			m_txtClassDesiredBWidth.setText("");
		
		return m_ClassDesiredBWidth;
	}
	
	/**
	 * Same flag copy as the class desired-bandwidth row, for the session row.
	 */
	private boolean SetEnableSessionDesiredBWidth()
	{
		m_resProvObj.SetEnableSessionDesiredBWidth(m_chkSessionDesiredBWidth.isSelected());
		
		return true;
	}

	private boolean GetEnableSessionDesiredBWidth()
	{
		boolean bDesiredBWidth = m_resProvObj.GetEnableSessionDesiredBWidth();
		m_chkSessionDesiredBWidth.setSelected(bDesiredBWidth);
		
		return bDesiredBWidth;
	}
	
	/**
	 * Same parsing rules as SetClassDesiredBWidth: empty text stores 0, and unparsable text throws
	 * out of saveObject.
	 */
	private boolean SetSessionDesiredBWidth()
	{
		// Read the text field only if the Desired Bandwidth checkbox is selected
		if(m_chkSessionDesiredBWidth.isSelected())
		{
			String sBWidth = m_txtSessionDesiredBWidth.getText();
			if(sBWidth.length() > 0)
				m_SessionDesiredBWidth = Float.valueOf(sBWidth);
			else
				m_SessionDesiredBWidth = 0;
		}
		
		m_resProvObj.SetSessionDesiredBWidth(m_SessionDesiredBWidth);
		
		return true;
	}

	/**
	 * Negative values blank the field even when the row is checked; 64 shows as "64.00".
	 */
	private float GetSessionDesiredBWidth()
	{
		m_SessionDesiredBWidth = m_resProvObj.GetSessionDesiredBWidth();
		
		if(m_chkSessionDesiredBWidth.isSelected() && !(m_SessionDesiredBWidth < 0))
		{
			String sBWidth = nf.format(m_SessionDesiredBWidth);
			m_txtSessionDesiredBWidth.setText(sBWidth);
		}
		else
			m_txtSessionDesiredBWidth.setText("");
		
		return m_SessionDesiredBWidth;
	}
	
	private boolean SetEnableSessionGuaranteedDelay()
	{
		m_resProvObj.SetEnableSessionGuaranteedDelay(m_chkSessionGuaranteedDelay.isSelected());
		
		return true;
	}

	private boolean GetEnableSessionGuaranteedDelay()
	{
		boolean bDelay = m_resProvObj.GetEnableSessionGuaranteedDelay();
		m_chkSessionGuaranteedDelay.setSelected(bDelay);
		
		return bDelay;
	}
	
	/**
	 * An integer row: Integer.parseInt throws NumberFormatException on text such as "1.5". Unlike
	 * the float rows, an empty field leaves the cache as it was instead of storing 0.
	 */
	private boolean SetSessionGuaranteedDelay()
	{
		// Read the text field only if the Guaranteed Delay checkbox is selected
		if(m_chkSessionGuaranteedDelay.isSelected())
		{
			String sDelay = m_txtSessionGuaranteedDelay.getText();
			if(sDelay.length() > 0)
				m_SessionGuaranteedDelay = Integer.parseInt(sDelay);
		}
		
		m_resProvObj.SetSessionGuaranteedDelay(m_SessionGuaranteedDelay);
		
		return true;
	}

	/**
	 * Formats with String.valueOf instead of nf, so 40 shows as "40" with no decimals; a negative
	 * value blanks the field.
	 */
	private int GetSessionGuaranteedDelay()
	{
		m_SessionGuaranteedDelay = m_resProvObj.GetSessionGuaranteedDelay();
		
		if(m_chkSessionGuaranteedDelay.isSelected() && m_SessionGuaranteedDelay >= 0)
		{
			String sDelay = String.valueOf(m_SessionGuaranteedDelay);
			m_txtSessionGuaranteedDelay.setText(sDelay);
		}
		else
			m_txtSessionGuaranteedDelay.setText("");
		
		return m_SessionGuaranteedDelay;
	}
	
	/**
	 * Copies the class token-bucket-rate checkbox into the object's matching enable flag.
	 */
	private boolean SetEnableClassTokenBucketRate()
	{
		m_resProvObj.SetEnableClassTokenBucketRate(m_chkClassTokenBucketRate.isSelected());
		
		return true;
	}

	private boolean GetEnableClassTokenBucketRate()
	{
		boolean bDesiredBWidth = m_resProvObj.GetEnableClassTokenBucketRate();
		m_chkClassTokenBucketRate.setSelected(bDesiredBWidth);
		
		return bDesiredBWidth;
	}
	
	/**
	 * Follows the float-row rules: empty stores 0, and an unchecked row sends the cached value.
	 */
	private boolean SetClassTokenBucketRate()
	{
		// Read the text field only if the Class Token Bucket Rate checkbox is selected
		if(m_chkClassTokenBucketRate.isSelected())
		{
			String sRate = m_txtClassTokenBucketRate.getText();
			if(sRate.length() > 0)
				m_ClassTokenBucketRate = Float.valueOf(sRate);
			else
				m_ClassTokenBucketRate = 0;
		}
		
		m_resProvObj.SetClassTokenBucketRate(m_ClassTokenBucketRate);
		
		return true;
	}

	/**
	 * Loads the cache whether or not the row is checked; only a checked row with a non-negative
	 * value gets formatted text.
	 */
	private float GetClassTokenBucketRate()
	{
		m_ClassTokenBucketRate = m_resProvObj.GetClassTokenBucketRate();
		
		if(m_chkClassTokenBucketRate.isSelected() && !(m_ClassTokenBucketRate < 0))
		{
			String sRate = nf.format(m_ClassTokenBucketRate);
			m_txtClassTokenBucketRate.setText(sRate);
		}
		else
			m_txtClassTokenBucketRate.setText("");
		
		return m_ClassTokenBucketRate;
	}
	
	private boolean SetEnableSessionTokenBucketRate()
	{
		m_resProvObj.SetEnableSessionTokenBucketRate(m_chkSessionTokenBucketRate.isSelected());
		
		return true;
	}

	private boolean GetEnableSessionTokenBucketRate()
	{
		boolean bEnabled = m_resProvObj.GetEnableSessionTokenBucketRate();
		m_chkSessionTokenBucketRate.setSelected(bEnabled);
		
		return bEnabled;
	}
	
	/**
	 * Session token bucket rate; same float parsing as the class rate.
	 */
	private boolean SetSessionTokenBucketRate()
	{
		// Read the text field only if the Session Token Bucket Rate checkbox is selected
		if(m_chkSessionTokenBucketRate.isSelected())
		{
			String sRate = m_txtSessionTokenBucketRate.getText();
			if(sRate.length() > 0)
				m_SessionTokenBucketRate = Float.valueOf(sRate);
			else
				m_SessionTokenBucketRate = 0;
		}
		
		m_resProvObj.SetSessionTokenBucketRate(m_SessionTokenBucketRate);
		
		return true;
	}

	/**
	 * Same display rule as the other float rows, with two decimals through nf.
	 */
	private float GetSessionTokenBucketRate()
	{
		m_SessionTokenBucketRate = m_resProvObj.GetSessionTokenBucketRate();
		
		if(m_chkSessionTokenBucketRate.isSelected() && !(m_SessionTokenBucketRate < 0))
		{
			String sRate = nf.format(m_SessionTokenBucketRate);
			m_txtSessionTokenBucketRate.setText(sRate);
		}
		else
			m_txtSessionTokenBucketRate.setText("");
		
		return m_SessionTokenBucketRate;
	}
	
	private boolean SetEnableSessionTokenBucketSize()
	{
		m_resProvObj.SetEnableSessionTokenBucketSize(m_chkSessionTokenBucketSize.isSelected());
		
		return true;
	}

	private boolean GetEnableSessionTokenBucketSize()
	{
		boolean bEnabled = m_resProvObj.GetEnableSessionTokenBucketSize();
		m_chkSessionTokenBucketSize.setSelected(bEnabled);
		
		return bEnabled;
	}
	
	/**
	 * Token bucket size is held as a float, so "1.5" is accepted here.
	 */
	private boolean SetSessionTokenBucketSize()
	{
		// Read the text field only if the Session Token Bucket Size checkbox is selected
		if(m_chkSessionTokenBucketSize.isSelected())
		{
			String sSize = m_txtSessionTokenBucketSize.getText();
			if(sSize.length() > 0)
				m_SessionTokenBucketSize = Float.valueOf(sSize);
			else
				m_SessionTokenBucketSize = 0;
		}
		
		m_resProvObj.SetSessionTokenBucketSize(m_SessionTokenBucketSize);
		
		return true;
	}

	/**
	 * A value of 0 displays as "0.00"; only negative values are blanked.
	 */
	private float GetSessionTokenBucketSize()
	{
		m_SessionTokenBucketSize = m_resProvObj.GetSessionTokenBucketSize();
		
		if(m_chkSessionTokenBucketSize.isSelected() && !(m_SessionTokenBucketSize < 0))
		{
			String sSize = nf.format(m_SessionTokenBucketSize);
			m_txtSessionTokenBucketSize.setText(sSize);
		}
		else
			m_txtSessionTokenBucketSize.setText("");
		
		return m_SessionTokenBucketSize;
	}
	
	private boolean SetEnableSessionPeakDataRate()
	{
		m_resProvObj.SetEnableSessionPeakDataRate(m_chkSessionPeakDataRate.isSelected());
		
		return true;
	}

	private boolean GetEnableSessionPeakDataRate()
	{
		boolean bEnable = m_resProvObj.GetEnableSessionPeakDataRate();
		m_chkSessionPeakDataRate.setSelected(bEnable);
		
		return bEnable;
	}
	
	/**
	 * Float row: empty text stores 0 before the value is sent.
	 */
	private boolean SetSessionPeakDataRate()
	{
		// Read the text field only if the Session Peak Data Rate checkbox is selected
		if(m_chkSessionPeakDataRate.isSelected())
		{
			String sRate = m_txtSessionPeakDataRate.getText();
			if(sRate.length() > 0)
				m_SessionPeakDataRate = Float.valueOf(sRate);
			else
				m_SessionPeakDataRate = 0;
		}
		
		m_resProvObj.SetSessionPeakDataRate(m_SessionPeakDataRate);
		
		return true;
	}

	/**
	 * Loads the peak data rate into the cache, then shows or blanks it by checkbox state and sign.
	 */
	private float GetSessionPeakDataRate()
	{
		m_SessionPeakDataRate = m_resProvObj.GetSessionPeakDataRate();
		
		if(m_chkSessionPeakDataRate.isSelected() && !(m_SessionPeakDataRate < 0))
		{
			String sRate = nf.format(m_SessionPeakDataRate);
			m_txtSessionPeakDataRate.setText(sRate);
		}
		else
			m_txtSessionPeakDataRate.setText("");
		
		return m_SessionPeakDataRate;
	}
	
	private boolean SetEnableSessionMaxPktSize()
	{
		m_resProvObj.SetEnableSessionMaxPktSize(m_chkSessionMaxPacketSize.isSelected());
		
		return true;
	}

	private boolean GetEnableSessionMaxPktSize()
	{
		boolean bEnable = m_resProvObj.GetEnableSessionMaxPktSize();
		m_chkSessionMaxPacketSize.setSelected(bEnable);
		
		return bEnable;
	}
	
	/**
	 * Integer row with the same empty-field behaviour as SetSessionGuaranteedDelay: the cache is
	 * kept, not zeroed.
	 */
	private boolean SetSessionMaxPktSize()
	{
		// Read the text field only if the Session Max. Packet Size checkbox is selected
		if(m_chkSessionMaxPacketSize.isSelected())
		{
			String sSize = m_txtSessionMaxPacketSize.getText();
			if(sSize.length() > 0)
				m_SessionMaxPktSize = Integer.parseInt(sSize);
		}
		
		m_resProvObj.SetSessionMaxPktSize(m_SessionMaxPktSize);
		
		return true;
	}

	/**
	 * Shows the plain integer, e.g. 1500 as "1500", only for a checked row with a value of 0 or
	 * more.
	 */
	private int GetSessionMaxPktSize()
	{
		m_SessionMaxPktSize = m_resProvObj.GetSessionMaxPktSize();
		
		if(m_chkSessionMaxPacketSize.isSelected() && m_SessionMaxPktSize >= 0)
		{
			m_txtSessionMaxPacketSize.setText(String.valueOf(m_SessionMaxPktSize));
		}
		else
			m_txtSessionMaxPacketSize.setText("");
		
		return m_SessionMaxPktSize;
	}
	
	private boolean SetEnableSessionMinPolicedUnit()
	{
		m_resProvObj.SetEnableSessionMinPolicedUnit(m_chkSessionMinPolicedUnit.isSelected());
		
		return true;
	}

	private boolean GetEnableSessionMinPolicedUnit()
	{
		boolean bEnable = m_resProvObj.GetEnableSessionMinPolicedUnit();
		m_chkSessionMinPolicedUnit.setSelected(bEnable);
		
		return bEnable;
	}
	
	/**
	 * Integer row: unparsable text throws out of saveObject, and empty text keeps the cache.
	 */
	private boolean SetSessionMinPolicedUnit()
	{
		// Read the text field only if the Session Min. Policed Unit checkbox is selected
		if(m_chkSessionMinPolicedUnit.isSelected())
		{
			String sUnit = m_txtSessionMinPolicedUnit.getText();
			if(sUnit.length() > 0)
				m_SessionMinPolicedUnit = Integer.parseInt(sUnit);
		}
		
		m_resProvObj.SetSessionMinPolicedUnit(m_SessionMinPolicedUnit);
		
		return true;
	}

	/**
	 * Same integer display rule as the max packet size row.
	 */
	private int GetSessionMinPolicedUnit()
	{
		m_SessionMinPolicedUnit = m_resProvObj.GetSessionMinPolicedUnit();
		
		if(m_chkSessionMinPolicedUnit.isSelected() && m_SessionMinPolicedUnit >= 0)
		{
			m_txtSessionMinPolicedUnit.setText(String.valueOf(m_SessionMinPolicedUnit));
		}
		else
			m_txtSessionMinPolicedUnit.setText("");
		
		return m_SessionMinPolicedUnit;
	}
	
	private boolean SetEnableMaxSessions()
	{
		m_resProvObj.SetEnableMaxSessions(m_chkMaxSessions.isSelected());
		
		return true;
	}

	/**
	 * Loads the Max. Sessions enable flag into the checkbox; a state change fires that row's
	 * handler.
	 */
	private boolean GetEnableMaxSessions()
	{
		boolean bDelay = m_resProvObj.GetEnableMaxSessions();
		m_chkMaxSessions.setSelected(bDelay);
		
		return bDelay;
	}
	
	/**
	 * Integer row: "8" stores 8, and an empty field keeps the previous cache value.
	 */
	private boolean SetMaxSessions()
	{
		// Read the text field only if the Max. Sessions checkbox is selected
		if(m_chkMaxSessions.isSelected())
		{
			String sDelay = m_txtMaxSessions.getText();
			if(sDelay.length() > 0)
				m_MaxSessions = Integer.parseInt(sDelay);
		}
		
		m_resProvObj.SetMaxSessions(m_MaxSessions);
		
		return true;
	}

	/**
	 * A value of -1 leaves the field blank even when the row is checked.
	 */
	private int GetMaxSessions()
	{
		m_MaxSessions = m_resProvObj.GetMaxSessions();
		
		if(m_chkMaxSessions.isSelected() && m_MaxSessions >= 0)
		{
			m_txtMaxSessions.setText(String.valueOf(m_MaxSessions));
		}
		else
			m_txtMaxSessions.setText("");
		
		return m_MaxSessions;
	}
	
	/**
	 * Checking unlocks the field and shows the cache, e.g. 12.5 as "12.50". Unchecking first
	 * parses the current text into the cache (empty gives 0), then blanks and locks the field and
	 * turns it grey.
	 */
	void m_chkClassDesiredBWidth_itemStateChanged(ItemEvent event)
	{
		if(m_chkClassDesiredBWidth.isSelected())
		{
			m_txtClassDesiredBWidth.setEditable(true);
			String sWidth = nf.format(m_ClassDesiredBWidth);
			m_txtClassDesiredBWidth.setText(sWidth);
			m_txtClassDesiredBWidth.setBackground(Color.white);
		}
		else
		{
			// The text must be read before the setText("") below clears it; otherwise the typed
			// value would be lost instead of kept in the cache.
			String sBW = m_txtClassDesiredBWidth.getText();
			if(sBW.length() > 0)
			{
				m_ClassDesiredBWidth = Float.valueOf(sBW);
			}
			else
				m_ClassDesiredBWidth = 0;
			
			m_txtClassDesiredBWidth.setText("");
			m_txtClassDesiredBWidth.setEditable(false);
			m_txtClassDesiredBWidth.setBackground(Color.lightGray);
		}
	}	//End of m_chkClassDesiredBWidth_itemStateChanged()

	/**
	 * Marks the panel modified only when TrafUI.Tools.EnforceNums returns true for this field.
	 */
	void m_txtClassDesiredBWidth_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtClassDesiredBWidth, 2, true))
		{
			setModify(true);
		}
	}	//End of m_txtClassDesiredBWidth_keyReleased()
	
	/**
	 * Session desired-bandwidth handler. Unparsable text makes Float.valueOf throw here, during
	 * the uncheck.
	 */
	void m_chkSessionDesiredBWidth_itemStateChanged(ItemEvent event)
	{
		String sBWidth = null;
		
		if(m_chkSessionDesiredBWidth.isSelected())
		{
			m_txtSessionDesiredBWidth.setEditable(true);
			String sWidth = nf.format(m_SessionDesiredBWidth);
			m_txtSessionDesiredBWidth.setText(sWidth);
			m_txtSessionDesiredBWidth.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtSessionDesiredBWidth.getText();
			if(sBW.length() > 0)
			{
				m_SessionDesiredBWidth = Float.valueOf(sBW);
			}
			else
				m_SessionDesiredBWidth = 0;
			
			m_txtSessionDesiredBWidth.setText("");
			m_txtSessionDesiredBWidth.setEditable(false);
			m_txtSessionDesiredBWidth.setBackground(Color.lightGray);
		}
	}	//End of m_chkSessionDesiredBWidth_itemStateChanged()

	void m_txtSessionDesiredBWidth_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtSessionDesiredBWidth, 2, true))
		{
			setModify(true);
		}
	}	//End of m_txtSessionDesiredBWidth_keyReleased()
	
	/**
	 * Integer handler: the cache is shown with String.valueOf and parsed back with
	 * Integer.parseInt. Unlike SetSessionGuaranteedDelay, empty text here resets the cache to 0.
	 */
	void m_chkSessionGuaranteedDelay_itemStateChanged(ItemEvent event)
	{
		String sDelay = null;
		
		if(m_chkSessionGuaranteedDelay.isSelected())
		{
			m_txtSessionGuaranteedDelay.setEditable(true);
			String sWidth = String.valueOf(m_SessionGuaranteedDelay);
			m_txtSessionGuaranteedDelay.setText(sWidth);
			m_txtSessionGuaranteedDelay.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtSessionGuaranteedDelay.getText();
			if(sBW.length() > 0)
			{
				// Throws NumberFormatException if the field holds text Integer.parseInt rejects,
				// leaving the field unlocked.
				m_SessionGuaranteedDelay = Integer.parseInt(sBW);
			}
			else
				m_SessionGuaranteedDelay = 0;
			
			m_txtSessionGuaranteedDelay.setText("");
			m_txtSessionGuaranteedDelay.setEditable(false);
			m_txtSessionGuaranteedDelay.setBackground(Color.lightGray);
		}
	}	//End of m_chkSessionGuaranteedDelay_itemStateChanged()

	void m_txtSessionGuaranteedDelay_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtSessionGuaranteedDelay, 2, true))
		{
			setModify(true);
		}
	}	//End of m_txtSessionGuaranteedDelay_keyReleased()
	
	/**
	 * Same check and uncheck steps as the class desired-bandwidth handler, applied to the class
	 * token bucket rate.
	 */
	void m_chkClassTokenBucketRate_itemStateChanged(ItemEvent event)
	{
		String sBWidth = null;
		
		if(m_chkClassTokenBucketRate.isSelected())
		{
			m_txtClassTokenBucketRate.setEditable(true);
			String sWidth = nf.format(m_ClassTokenBucketRate);
			m_txtClassTokenBucketRate.setText(sWidth);
			m_txtClassTokenBucketRate.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtClassTokenBucketRate.getText();
			if(sBW.length() > 0)
			{
				m_ClassTokenBucketRate = Float.valueOf(sBW);
			}
			else
				m_ClassTokenBucketRate = 0;
			
			m_txtClassTokenBucketRate.setText("");
			m_txtClassTokenBucketRate.setEditable(false);
			m_txtClassTokenBucketRate.setBackground(Color.lightGray);
		}
	}	//End of m_chkClassTokenBucketRate_itemStateChanged()

	void m_txtClassTokenBucketRate_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtClassTokenBucketRate, 2, true))
		{
			setModify(true);
		}
	}	//End of m_txtClassTokenBucketRate_keyReleased()

	/**
	 * Float handler for the session token bucket rate; unchecking keeps the typed value in the
	 * cache for saveObject.
	 */
	void m_chkSessionTokenBucketRate_itemStateChanged(ItemEvent event)
	{
		String sBWidth = null;
		
		if(m_chkSessionTokenBucketRate.isSelected())
		{
			m_txtSessionTokenBucketRate.setEditable(true);
			String sWidth = nf.format(m_SessionTokenBucketRate);
			m_txtSessionTokenBucketRate.setText(sWidth);
			m_txtSessionTokenBucketRate.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtSessionTokenBucketRate.getText();
			if(sBW.length() > 0)
			{
				m_SessionTokenBucketRate = Float.valueOf(sBW);
			}
			else
				m_SessionTokenBucketRate = 0;
			
			m_txtSessionTokenBucketRate.setText("");
			m_txtSessionTokenBucketRate.setEditable(false);
			m_txtSessionTokenBucketRate.setBackground(Color.lightGray);
		}
	}	//End of m_chkSessionTokenBucketRate_itemStateChanged()

	void m_txtSessionTokenBucketRate_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtSessionTokenBucketRate, 2, true))
		{
			setModify(true);
		}
	}	//End of m_txtSessionTokenBucketRate_keyReleased()
	
	/**
	 * Token bucket size handler. On check, a cache of 2 shows as "2.00".
	 */
	void m_chkSessionTokenBucketSize_itemStateChanged(ItemEvent event)
	{
		String sBWidth = null;
		
		if(m_chkSessionTokenBucketSize.isSelected())
		{
			m_txtSessionTokenBucketSize.setEditable(true);
			String sWidth = nf.format(m_SessionTokenBucketSize);
			m_txtSessionTokenBucketSize.setText(sWidth);
			m_txtSessionTokenBucketSize.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtSessionTokenBucketSize.getText();
			if(sBW.length() > 0)
			{
				m_SessionTokenBucketSize = Float.valueOf(sBW);
			}
			else
				m_SessionTokenBucketSize = 0;
			
			m_txtSessionTokenBucketSize.setText("");
			m_txtSessionTokenBucketSize.setEditable(false);
			m_txtSessionTokenBucketSize.setBackground(Color.lightGray);
		}
	}	//End of m_chkSessionTokenBucketSize_itemStateChanged()

	void m_txtSessionTokenBucketSize_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtSessionTokenBucketSize, 2, true))
		{
			setModify(true);
		}
	}	//End of m_txtSessionTokenBucketSize_keyReleased()
	
	/**
	 * Peak data rate handler; unchecking with empty text stores 0.
	 */
	void m_chkSessionPeakDataRate_itemStateChanged(ItemEvent event)
	{
		String sDelay = null;
		
		if(m_chkSessionPeakDataRate.isSelected())
		{
			m_txtSessionPeakDataRate.setEditable(true);
			String sRate = nf.format(m_SessionPeakDataRate);
			m_txtSessionPeakDataRate.setText(sRate);
			m_txtSessionPeakDataRate.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtSessionPeakDataRate.getText();
			if(sBW.length() > 0)
			{
				m_SessionPeakDataRate = Float.valueOf(sBW);
			}
			else
				m_SessionPeakDataRate = 0;
			
			m_txtSessionPeakDataRate.setText("");
			m_txtSessionPeakDataRate.setEditable(false);
			m_txtSessionPeakDataRate.setBackground(Color.lightGray);
		}
	}	//End of m_chkSessionPeakDataRate_itemStateChanged()

	void m_txtSessionPeakDataRate_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtSessionPeakDataRate, 2, true))
		{
			setModify(true);
		}
	}	//End of m_txtSessionPeakDataRate_keyReleased()

	/**
	 * Integer handler. Checking shows the cache as plain digits, so 1500 appears as "1500".
	 */
	void m_chkSessionMaxPacketSize_itemStateChanged(ItemEvent event)
	{
		String sDelay = null;
		
		if(m_chkSessionMaxPacketSize.isSelected())
		{
			m_txtSessionMaxPacketSize.setEditable(true);
			sDelay = String.valueOf(m_SessionMaxPktSize);
			m_txtSessionMaxPacketSize.setText(sDelay);
			m_txtSessionMaxPacketSize.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtSessionMaxPacketSize.getText();
			if(sBW.length() > 0)
			{
				m_SessionMaxPktSize = Integer.parseInt(sBW);
			}
			else
				m_SessionMaxPktSize = 0;
			
			m_txtSessionMaxPacketSize.setText("");
			m_txtSessionMaxPacketSize.setEditable(false);
			m_txtSessionMaxPacketSize.setBackground(Color.lightGray);
		}
	}	//End of m_chkSessionMaxPacketSize_itemStateChanged()

	void m_txtSessionMaxPacketSize_keyReleased(KeyEvent event)
	{
		// Passes 1 where the float rows pass 2; the two integer rows below pass 1 as well.
		if(TrafUI.Tools.EnforceNums(m_txtSessionMaxPacketSize, 1, true))
		{
			setModify(true);
		}
	}	//End of m_txtSessionMaxPacketSize_keyReleased()
	
	/**
	 * Integer handler for min policed unit; empty text on uncheck gives 0.
	 */
	void m_chkSessionMinPolicedUnit_itemStateChanged(ItemEvent event)
	{
		String sDelay = null;
		
		if(m_chkSessionMinPolicedUnit.isSelected())
		{
			m_txtSessionMinPolicedUnit.setEditable(true);
			sDelay = String.valueOf(m_SessionMinPolicedUnit);
			m_txtSessionMinPolicedUnit.setText(sDelay);
			m_txtSessionMinPolicedUnit.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtSessionMinPolicedUnit.getText();
			if(sBW.length() > 0)
			{
				m_SessionMinPolicedUnit = Integer.parseInt(sBW);
			}
			else
				m_SessionMinPolicedUnit = 0;
			
			m_txtSessionMinPolicedUnit.setText("");
			m_txtSessionMinPolicedUnit.setEditable(false);
			m_txtSessionMinPolicedUnit.setBackground(Color.lightGray);
		}
	}	//End of m_chkSessionMinPolicedUnit_itemStateChanged()

	void m_txtSessionMinPolicedUnit_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtSessionMinPolicedUnit, 1, true))
		{
			setModify(true);
		}
	}	//End of m_txtSessionMinPolicedUnit_keyReleased()
	
	/**
	 * Integer handler for the Max. Sessions row. It follows the same check and uncheck steps as
	 * the other rows.
	 */
	void m_chkMaxSessions_itemStateChanged(ItemEvent event)
	{
		String sDelay = null;
		
		if(m_chkMaxSessions.isSelected())
		{
			m_txtMaxSessions.setEditable(true);
			sDelay = String.valueOf(m_MaxSessions);
			m_txtMaxSessions.setText(sDelay);
			m_txtMaxSessions.setBackground(Color.white);
		}
		else
		{
			String sBW = m_txtMaxSessions.getText();
			if(sBW.length() > 0)
			{
				m_MaxSessions = Integer.parseInt(sBW);
			}
			else
				m_MaxSessions = 0;
			
			m_txtMaxSessions.setText("");
			m_txtMaxSessions.setEditable(false);
			m_txtMaxSessions.setBackground(Color.lightGray);
		}
	}	//End of m_chkMaxSessions_itemStateChanged()

	/**
	 * Same modified-flag rule as the other key handlers.
	 */
	void m_txtMaxSessions_keyReleased(KeyEvent event)
	{
		if(TrafUI.Tools.EnforceNums(m_txtMaxSessions, 1, true))
		{
			setModify(true);
		}
	}	//End of m_txtMaxSessions_keyReleased()
	
	/**
	 * Fetches the first object from the shared TrafUI document and casts it. A result of any other
	 * type would throw ClassCastException, while null passes the cast.
	 */
	private UOTrfReserveProvision GetObject()
	{
		return (UOTrfReserveProvision)TrafUI.mDocument.GetFirstObj(43, 88);
	}
}	// end of class UPTrfReservation
