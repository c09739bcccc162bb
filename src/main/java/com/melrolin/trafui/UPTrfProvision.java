/*
 * Swing panel that edits one reservation-provisioning object in one of two exclusive modes:
 * absolute (a class limiting rate in percent plus a drop-packets flag) or weighted (a weight and a
 * fair-queue session count). Call addComponents once to build the layout. setValues then copies
 * the object's state into the controls and clears the modified flag. Checkbox, radio and
 * accepted-key events set that flag again. saveObject validates the active mode's fields and
 * writes every setting back through the Set* helpers.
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
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

	public class UPTrfProvision extends JPanel
	{
	
		/**
		 * Preferred size given to each of the three text fields in addComponents.
		 */
		Dimension dim;
		/**
		 * A single GridBagLayout serves as the layout of this panel and of all three sub-panels,
		 * so every child of every one of them is registered in this one instance.
		 */
		GridBagLayout gridBag;
		/**
		 * One mutable constraints object is reused for every component.
		 * GridBagLayout.setConstraints stores a copy, so each component keeps the settings in
		 * force when it was registered, and later changes do not affect it.
		 */
		GridBagConstraints constraints;
		
		JPanel m_GBAbsolutePanel;
		JPanel m_GBWeightedPanel;
		JPanel m_GBAbsWeightPanel;
		
		JCheckBox m_chkAllowToDropPackets;
		JCheckBox m_chkClassLimitingRate;
		JTextField m_txtClassLimitingRate;
		JLabel m_lblClassLimitingRate;
		
		JCheckBox m_chkWeight;
		JTextField m_txtWeight;
		JLabel m_lblWeight;
		
		JCheckBox m_chkSessionsFairQueue;
		JTextField m_txtSessionsFairQueue;
		JLabel m_lblSessionsFairQueue;
		
		ButtonGroup CBGAbsWeighted;
		JRadioButton m_AbsoluteRadio;
		JRadioButton m_WeightedRadio;	
		
		private NumberFormat nf;

		/**
		 * Cached copies of the editable values. The checkbox handlers save the typed text here
		 * when a box is unchecked and restore it into the field when the box is checked again.
		 */
		private int m_ClassLimitRate;
		private int m_SessionLimitRate;
		private int m_ClassNormalBurstRate;
		private int m_ClassMaxBurstRate;
		
		private int m_ClassCommittedRate;
		private int m_SessionCommittedRate;

		private int m_Weight;
		private int m_FairQueueSessions;
		
		/**
		 * Inner class, so it reaches the panel's fields directly. Every item change, including one
		 * caused by a programmatic setSelected, marks the panel modified before the change is
		 * routed to its control's handler.
		 */
		class SymItem implements ItemListener  
		{
			public void itemStateChanged(ItemEvent event) 
			{
				setModify(true);
				Object object = event.getSource();
				if (object == m_chkClassLimitingRate)
					m_chkClassLimitingRate_itemStateChanged(event);
				else 
				if (object == m_chkWeight)
					m_chkWeight_itemStateChanged(event);
				else
				if (object == m_chkSessionsFairQueue)
					m_chkSessionsFairQueue_itemStateChanged(event);
				else
				if (object == m_AbsoluteRadio)
					m_AbsoluteRadio_itemStateChanged(event);
				else
				if (object == m_WeightedRadio)
					m_WeightedRadio_itemStateChanged(event);
				}
				
		}
		private SymItem lSymItem;
		
		/**
		 * Static listener that reaches the panel through the reference passed to its constructor,
		 * and sends each key release to the handler of the field it came from.
		 */
		static class SymKey extends KeyAdapter  
		{
			public void keyReleased(final KeyEvent event) 
			{
				Object object = event.getSource();
				if (object == panel.m_txtClassLimitingRate)
					panel.m_txtClassLimitingRate_keyReleased(event);
				else
				if (object == panel.m_txtWeight)
					panel.m_txtWeight_keyReleased(event);
				else
				if (object == panel.m_txtSessionsFairQueue)
					panel.m_txtSessionsFairQueue_keyReleased(event);
			}
				
			private UPTrfProvision panel;
		
			SymKey(UPTrfProvision panel)
			{
				this.panel = panel;
			}
			
		}
	
		private SymKey aSymKey;
		UOTrfReserveProvision m_resProvObj;
	
		/**
		 * Set by item events and accepted keystrokes, and cleared by setValues and by a successful
		 * saveObject. saveObject writes nothing while it is false.
		 */
		private boolean m_Modify;
	
		BandwidthDialog bandwidthDlg;
		
		/**
		 * Builds the controls, puts both radios in one ButtonGroup so at most one is selected, and
		 * attaches the listeners. Nothing is laid out until addComponents runs.
		 */
		public UPTrfProvision(BandwidthDialog bandwidthDialog)
		{
			this.bandwidthDlg = bandwidthDialog;
			
			dim = new Dimension(10, 25);
			gridBag = new GridBagLayout();
			constraints = new GridBagConstraints();
			m_GBAbsolutePanel = new JPanel();
			m_GBWeightedPanel = new JPanel();
			m_GBAbsWeightPanel = new JPanel();
			
			m_chkAllowToDropPackets = new JCheckBox("Allow To Drop Packets");
			
			m_chkClassLimitingRate = new JCheckBox("Limiting Rate (Class):");
			m_txtClassLimitingRate = new JTextField(10);
			m_lblClassLimitingRate = new JLabel("%");
			
			m_chkWeight = new JCheckBox("Weight(1-100):");
			m_txtWeight= new JTextField(10);
			m_lblWeight = new JLabel("");
		
			m_chkSessionsFairQueue = new JCheckBox("Fair Queue Sessions");
			m_txtSessionsFairQueue = new JTextField(10);
			m_lblSessionsFairQueue = new JLabel("");
		
			CBGAbsWeighted = new ButtonGroup();
			m_AbsoluteRadio = new JRadioButton("Absolute");
			m_WeightedRadio = new JRadioButton("Weighted");		
			CBGAbsWeighted.add(m_AbsoluteRadio);
			CBGAbsWeighted.add(m_WeightedRadio);				
		
			nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			nf.setMinimumFractionDigits(2);		

			m_ClassLimitRate = 0;
			m_SessionLimitRate = 0;
			m_ClassNormalBurstRate = 0;
			m_ClassMaxBurstRate = 0;

			m_ClassCommittedRate = 0;	
			m_SessionCommittedRate = 0;		
			
			// The weight starts at 1 because SetWeight treats 1 as the default and saveObject
			// rejects values below 1.
			m_Weight = 1;
			m_FairQueueSessions = 0;
			m_resProvObj = null;
			m_Modify = false;
			
			lSymItem = new SymItem();
			aSymKey = new SymKey(this);
			
			m_chkAllowToDropPackets.addItemListener(lSymItem);
			m_chkClassLimitingRate.addItemListener(lSymItem);
			m_chkWeight.addItemListener(lSymItem);	
			m_chkSessionsFairQueue.addItemListener(lSymItem);
			m_AbsoluteRadio.addItemListener(lSymItem);
			m_WeightedRadio.addItemListener(lSymItem);
			
			m_txtClassLimitingRate.addKeyListener(aSymKey);
			m_txtWeight.addKeyListener(aSymKey);
			m_txtSessionsFairQueue.addKeyListener(aSymKey);
	
			}
		
		/**
		 * Lays out three stacked sub-panels: the titled Absolute box, the titled Weighted box, and
		 * a row holding the two radios. Each step depends on whatever fill, weight, gridwidth and
		 * insets the earlier steps left in the shared constraints.
		 */
		void    addComponents() 
			{
			setLayout(gridBag);
			
			m_txtClassLimitingRate.setPreferredSize(dim);			
			m_GBAbsolutePanel.setBorder(BorderFactory.createCompoundBorder( 
				BorderFactory.createTitledBorder("Absolute"), 
				BorderFactory.createEmptyBorder( 5, 5, 5, 5)));
			m_GBAbsolutePanel.setLayout(gridBag);
			constraints.fill = GridBagConstraints.BOTH;
			constraints.anchor = GridBagConstraints.NORTHWEST;		
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;									
			constraints.gridwidth = 1;
			// REMAINDER makes the drop-packets checkbox end its row, so the limiting-rate row
			// starts below it.
			constraints.gridwidth = GridBagConstraints.REMAINDER;		
			gridBag.setConstraints(m_chkAllowToDropPackets, constraints);
			m_GBAbsolutePanel.add(m_chkAllowToDropPackets);			
			TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
			constraints.gridwidth = 1;			
			gridBag.setConstraints(m_chkClassLimitingRate, constraints);
			m_GBAbsolutePanel.add(m_chkClassLimitingRate);			
			gridBag.setConstraints(m_txtClassLimitingRate, constraints);
			m_GBAbsolutePanel.add(m_txtClassLimitingRate);			
			// The percent label ends the limiting-rate row, after the checkbox and the text field.
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
			gridBag.setConstraints(m_lblClassLimitingRate, constraints);
			m_GBAbsolutePanel.add(m_lblClassLimitingRate);
			TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
			constraints.gridwidth = GridBagConstraints.REMAINDER;			
			gridBag.setConstraints(m_GBAbsolutePanel, constraints);
			add(m_GBAbsolutePanel);	

			m_txtWeight.setPreferredSize(dim);			
			m_txtSessionsFairQueue.setPreferredSize(dim);
			m_GBWeightedPanel.setBorder(BorderFactory.createCompoundBorder( 
				BorderFactory.createTitledBorder("Weighted"), 
				BorderFactory.createEmptyBorder( 5, 5, 5, 5)));
			m_GBWeightedPanel.setLayout(gridBag);
			// The weight checkbox neither stretches nor takes extra width. The text field that
			// follows takes the horizontal slack.
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.gridwidth = 1;
			gridBag.setConstraints(m_chkWeight, constraints);
			m_GBWeightedPanel.add(m_chkWeight);
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 1.0;
			TrafUI.Tools.SetInsets(constraints, 2, 40, 10, 0);
			gridBag.setConstraints(m_txtWeight, constraints);
			m_GBWeightedPanel.add(m_txtWeight);				
			TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			gridBag.setConstraints(m_lblWeight, constraints);
			m_GBWeightedPanel.add(m_lblWeight);							
			// A 10-pixel top inset separates the fair-queue row from the weight row above it.
			TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
			constraints.gridwidth = 1;
			gridBag.setConstraints(m_chkSessionsFairQueue, constraints);
			m_GBWeightedPanel.add(m_chkSessionsFairQueue);
			constraints.weightx = 1.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;			
			TrafUI.Tools.SetInsets(constraints, 10, 40, 10, 0);
			gridBag.setConstraints(m_txtSessionsFairQueue, constraints);
			m_GBWeightedPanel.add(m_txtSessionsFairQueue);				
			TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			gridBag.setConstraints(m_lblSessionsFairQueue, constraints);
			m_GBWeightedPanel.add(m_lblSessionsFairQueue);									
			TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
			constraints.fill = GridBagConstraints.HORIZONTAL;			
			constraints.weightx = 1.0;
			constraints.gridwidth = GridBagConstraints.REMAINDER;							
			gridBag.setConstraints(m_GBWeightedPanel, constraints);
			add(m_GBWeightedPanel);	
			
									
			// The radio row has no border. Absolute fills one cell and Weighted ends the row.
			m_GBAbsWeightPanel.setLayout(gridBag);
			TrafUI.Tools.SetInsets(constraints, 10, 50, 0, 0);
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.gridwidth = 1;
			gridBag.setConstraints(m_AbsoluteRadio, constraints);
			m_GBAbsWeightPanel.add(m_AbsoluteRadio);			
			TrafUI.Tools.SetInsets(constraints, 10, 30, 0, 0);
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			gridBag.setConstraints(m_WeightedRadio, constraints);
			m_GBAbsWeightPanel.add(m_WeightedRadio);			
			TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
			constraints.gridwidth = GridBagConstraints.REMAINDER;			
			gridBag.setConstraints(m_GBAbsWeightPanel, constraints);
			add(m_GBAbsWeightPanel);	
		}
	
		/**
		 * A null object is stored and the method returns at once, which leaves the controls
		 * unchanged and makes saveObject a no-op. Each enable flag is loaded before its value,
		 * because the Get*Rate, GetWeight and GetFairQueueSessions methods fill a text field only
		 * when its checkbox is already selected.
		 */
		public void setValues(final UOTrfReserveProvision uoReserve) 
		{
			m_resProvObj = uoReserve;
			if( m_resProvObj == null )
				return;
	
			// Selecting Absolute first means one radio is selected even if both stored flags are
			// false. In a ButtonGroup, setSelected(false) cannot clear the selected button.
			m_AbsoluteRadio.setSelected(true);	
			GetEnableClassLimitRate();
			GetClassLimitRate();															// class limiting rate
			GetEnableWeight();
			GetWeight();																	// Weight
			GetEnableFairQueue();
			GetFairQueueSessions();															// fair queue sessions
			GetEnableAbsolute();
			GetEnableWeighted();
			// The setSelected calls above fire item events that mark the panel modified. Clearing
			// the flag here makes a freshly loaded panel count as unchanged.
			setModify(false);	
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
		 * Returns false only when validation fails, so the caller can keep the dialog open.
		 * Otherwise it returns true, including when there is no object, nothing changed, or no top
		 * owner.
		 */
		public boolean saveObject()
		{
			
			if ( m_resProvObj == null || isModify() == false)
			{				
				return true;
			}				

			// Marks the top owner (flag 2, plus its parameter-modified flag) only if its flag is
			// 0, so a flag of 1 or 2 is left as it is. These updates happen before validation, so
			// a false return still leaves them set.
			UObject top = m_resProvObj.GetTopOwner(); // need to set the status to modified for traffic
			if ( top == null )
			return true;
			
			if ( top.getAddModifyFlag() == 0 )
			{
				top.setAddModifyFlag(2);
				((UOTraf)top).setParamModified(true);
				}
			
			// Flag value 1 is left unchanged. Any other value becomes 2.
			if ( m_resProvObj.m_addModify != 1 ) // if not adding then set modified
			{
				if ( !isModify() )
					return true;
	
				m_resProvObj.setAddModifyFlag(2);
				}
			
			// Only absolute mode checks the limiting rate. For example, "150" fails because 150 >
			// 100, while empty text passes and is later saved as 0. Text that Integer.parseInt
			// cannot read throws NumberFormatException, which this method does not catch.
			if (!m_WeightedRadio.isSelected())
				if (m_chkClassLimitingRate.isSelected())
					{
					String str = m_txtClassLimitingRate.getText ();
					if ( str.length() > 0 )
						if ( Integer.parseInt (str) > 100 )
						{
							JOptionPane.showMessageDialog(this,
								"Limiting Class Rate cannot be more than 100%.",
								"Bandwidth", 
								JOptionPane.ERROR_MESSAGE );
							// Focus goes first to the owning dialog and then to the bad field, so
							// the user lands on the value to correct.
							this.bandwidthDlg.requestFocus();
							m_txtClassLimitingRate.requestFocus();
							return false;
							}
					}
				
			// Weighted mode accepts weights 1 to 100. For example, "0" fails because iVal <= 0.
			// Fair-queue sessions are not range-checked.
			if (m_WeightedRadio.isSelected())
				{
				if (m_chkWeight.isSelected())
					{
					String str = m_txtWeight.getText ();
					if ( str.length() > 0 )
					{
						int iVal = Integer.parseInt (str);
					
						if ( iVal > 100 || iVal <= 0)
							{
							JOptionPane.showMessageDialog(this,
							"Weight should be between 1 and 100.",
							"Bandwidth", 
							JOptionPane.ERROR_MESSAGE );
							this.bandwidthDlg.requestFocus();
							m_txtWeight.requestFocus();
							return false;
							}
						}
					}
				}
			
			// The write-back runs only after both checks pass, so a rejected save leaves the
			// object's values untouched.
			SetEnableClassLimitRate();															// enable limiting rate (class)
			SetClassLimitRate();																// class limiting rate
			SetEnableWeight();																	// enable weight
			SetWeight();																		// Weight
			SetEnableFairQueue();																// fair queue sessions
			SetFairQueueSessions();
			SetEnableAbsolute();
			SetEnableWeighted();
			setModify( false);
			return true;
			}
		
		/**
		 * Writes the limiting-rate enable flag and the drop-packets flag straight from the two
		 * checkboxes.
		 */
		private boolean SetEnableClassLimitRate()
		{
			m_resProvObj.SetEnableClassLimitRate ((m_chkClassLimitingRate.isSelected()));				
			if( m_chkAllowToDropPackets.isSelected() )
				m_resProvObj.SetAllowDropPackets(true);
			else
				m_resProvObj.SetAllowDropPackets(false);
			return true;
			}
			
		/**
		 * Loads both checkboxes from the object and returns the limiting-rate enable flag.
		 */
		private boolean GetEnableClassLimitRate()
		{
			boolean bFlag = m_resProvObj.GetEnableClassLimitRate ();	
			m_chkClassLimitingRate.setSelected (bFlag);	
			if( m_resProvObj.GetAllowDropPackets() )
				m_chkAllowToDropPackets.setSelected(true);
			else
				m_chkAllowToDropPackets.setSelected(false);
			return bFlag;
			}
		
		/**
		 * Only absolute mode with the box checked uses the typed rate, and empty text counts as 0.
		 * In every other case the object receives 0 and the field is set to "0". For example,
		 * saving in weighted mode always stores a class rate of 0.
		 */
		private boolean SetClassLimitRate()
		{
			if (!m_WeightedRadio.isSelected())
				if (m_chkClassLimitingRate.isSelected())
					{
					String str = m_txtClassLimitingRate.getText ();
					if ( str.length() > 0 )
						m_ClassLimitRate = Integer.parseInt (str);				
					else
						m_ClassLimitRate = 0;			
					}
					else
					{
						m_ClassLimitRate = 0;
						m_txtClassLimitingRate.setText("0");
						}
				else
					{
					m_ClassLimitRate = 0;
					m_txtClassLimitingRate.setText("0");
					}
	
			m_resProvObj.SetClassLimitRate(m_ClassLimitRate);
			return true;
			}
	
		/**
		 * A negative stored rate or an unchecked box leaves the field blank, but the cache still
		 * takes the stored value.
		 */
		private int GetClassLimitRate()
		{
			m_ClassLimitRate = m_resProvObj.GetClassLimitRate ();	
			if (m_chkClassLimitingRate.isSelected() && m_ClassLimitRate >=0)
				m_txtClassLimitingRate.setText(String.valueOf (m_ClassLimitRate));
			else
				m_txtClassLimitingRate.setText("");
			return m_ClassLimitRate;
			}
					
		private boolean SetEnableWeight()
		{
			m_resProvObj.SetEnableWeight ((m_chkWeight.isSelected()));
			return true;
			}
	
		private boolean GetEnableWeight()
		{
			boolean bFlag = m_resProvObj.GetEnableWeight();			
			m_chkWeight.setSelected (bFlag);
			return bFlag;
			}

		/**
		 * Mirrors SetClassLimitRate for weighted mode, using 1 as the fallback. For example, a
		 * checked box with empty text stores 1, and absolute mode stores 1 and shows "1".
		 */
		private boolean SetWeight()
		{

			if (m_WeightedRadio.isSelected())
				if (m_chkWeight.isSelected())
					{
					String str = m_txtWeight.getText ();
					if (str.length() > 0 )
						m_Weight = Integer.parseInt (str);
					else
						m_Weight = 1;
					}
					else
					{
						m_Weight = 1;
						m_txtWeight.setText("1");
						}
				else
					{
					m_Weight = 1;
					m_txtWeight.setText("1");
					}

			m_resProvObj.SetWeight(m_Weight);
			return true;
			}

		/**
		 * Fills the field only when the weight checkbox is selected and the stored weight is
		 * non-negative. Otherwise the field is left blank.
		 */
		private int GetWeight()
		{
			m_Weight = m_resProvObj.GetWeight ();	
			if (m_chkWeight.isSelected() && m_Weight >=0)
				m_txtWeight.setText(String.valueOf (m_Weight));
			else
				m_txtWeight.setText("");
			return m_Weight;
			}

		private boolean SetEnableFairQueue()
		{
			m_resProvObj.SetEnableFairQueue ((m_chkSessionsFairQueue.isSelected()));
			return true;
			}

		private boolean GetEnableFairQueue()
		{
			boolean bFlag = m_resProvObj.GetEnableFairQueue ();
			m_chkSessionsFairQueue.setSelected (bFlag);
			return bFlag;
			}
					
		/**
		 * Weighted-mode counterpart of SetClassLimitRate, using 0 as the fallback. In absolute
		 * mode, or with the box unchecked, 0 is stored and the field shows "0".
		 */
		private boolean SetFairQueueSessions()
		{
			if (m_WeightedRadio.isSelected())
				if (m_chkSessionsFairQueue.isSelected())
					{
					String str = m_txtSessionsFairQueue.getText ();
					if ( str.length() > 0 )
						m_FairQueueSessions = Integer.parseInt (str);
					else
						m_FairQueueSessions = 0;
					}
					else
					{
						m_FairQueueSessions = 0;
						m_txtSessionsFairQueue.setText("0");
						}
				else
					{
					m_FairQueueSessions = 0;
					m_txtSessionsFairQueue.setText("0");
					}

			m_resProvObj.SetFairQueueSessions(m_FairQueueSessions);
			return true;
			}

		/**
		 * Same rule as GetWeight: the field shows the stored count only when the box is checked
		 * and the count is not negative.
		 */
		private int GetFairQueueSessions()
		{
			m_FairQueueSessions = m_resProvObj.GetFairQueueSessions();
			if (m_chkSessionsFairQueue.isSelected() && m_FairQueueSessions >=0)
				m_txtSessionsFairQueue.setText(String.valueOf (m_FairQueueSessions));
			else
				m_txtSessionsFairQueue.setText("");
			return m_FairQueueSessions;
			}		

		/**
		 * Stores each radio's selection separately, so the object holds two flags and
		 * GetEnableAbsolute and GetEnableWeighted read them back one by one.
		 */
		private boolean SetEnableAbsolute()
		{
			m_resProvObj.SetEnableAbsolute (m_AbsoluteRadio.isSelected());
			return true;
			}

		private boolean GetEnableAbsolute()
		{
			boolean bFlag = m_resProvObj.GetEnableAbsolute();			
			m_AbsoluteRadio.setSelected (bFlag);
			return bFlag;
			}
					
		private boolean SetEnableWeighted()
		{
			m_resProvObj.SetEnableWeighted (m_WeightedRadio.isSelected());
			return true;
			}

		private boolean GetEnableWeighted()
		{
			boolean bFlag = m_resProvObj.GetEnableWeighted();			
			m_WeightedRadio.setSelected (bFlag);
			return bFlag;
			}				
		
		/**
		 * Unchecking parses the current text into the cache, then blanks and greys the field.
		 * Checking again restores the cached number. For example, type 40, uncheck, then recheck,
		 * and the field shows 40 again.
		 */
		void m_chkClassLimitingRate_itemStateChanged(java.awt.event.ItemEvent event) 
		{
			if (m_chkClassLimitingRate.isSelected())
				{
				m_txtClassLimitingRate.setEditable(true);
				m_txtClassLimitingRate.setText(String.valueOf (m_ClassLimitRate));
				m_txtClassLimitingRate.setBackground (Color.white);
				}
			else
				{			
				String str = m_txtClassLimitingRate.getText ();
				if ( str.length() > 0 )
					m_ClassLimitRate =Integer.parseInt (str);			
				else
					m_ClassLimitRate = 0;							
				m_txtClassLimitingRate.setText ("");			
				m_txtClassLimitingRate.setEditable(false);			
				m_txtClassLimitingRate.setBackground (Color.lightGray);
				}
			}
			
		/**
		 * Same round trip for the weight. Unchecking with empty text caches 0, so rechecking shows
		 * "0".
		 */
		void m_chkWeight_itemStateChanged(java.awt.event.ItemEvent event) 
		{
			if (m_chkWeight.isSelected())
				{
				m_txtWeight.setEditable(true);
				m_txtWeight.setText(String.valueOf (m_Weight));
				m_txtWeight.setBackground (Color.white);
				}
			else
				{			
				String str = m_txtWeight.getText ();
				if ( str.length() > 0 )
					m_Weight = Integer.parseInt (str);
				else
					m_Weight = 0;							
				m_txtWeight.setText ("");			
				m_txtWeight.setEditable(false);			
				m_txtWeight.setBackground (Color.lightGray);				
				}
			}

		/**
		 * Same round trip for the fair-queue session count, caching 0 when the field is empty.
		 */
		void m_chkSessionsFairQueue_itemStateChanged(java.awt.event.ItemEvent event) 
		{
			if (m_chkSessionsFairQueue.isSelected())
				{
				m_txtSessionsFairQueue.setEditable(true);
				m_txtSessionsFairQueue.setText(String.valueOf (m_FairQueueSessions));
				m_txtSessionsFairQueue.setBackground (Color.white);
				}
			else
				{			
				String str = m_txtSessionsFairQueue.getText ();
				if ( str.length() > 0 )
					m_FairQueueSessions = Integer.parseInt (str);
				else
					m_FairQueueSessions = 0;
								
				m_txtSessionsFairQueue.setText ("");			
				m_txtSessionsFairQueue.setEditable(false);			
				m_txtSessionsFairQueue.setBackground (Color.lightGray);
				}
			}
	
		/**
		 * Switching radios fires this handler for the button that changed, sometimes as well as
		 * the Weighted handler. It enables the absolute controls and disables the weighted ones,
		 * or the reverse. A field turns white only when its checkbox is ticked and its mode is
		 * active.
		 */
		void m_AbsoluteRadio_itemStateChanged(java.awt.event.ItemEvent event) 
		{
			boolean absoluteSelect = m_AbsoluteRadio.isSelected();			
			m_chkAllowToDropPackets.setEnabled (absoluteSelect);
			m_chkClassLimitingRate.setEnabled (absoluteSelect);
			m_txtClassLimitingRate.setEditable (absoluteSelect);
			if(m_chkClassLimitingRate.isSelected() && m_AbsoluteRadio.isSelected()) {
			m_txtClassLimitingRate.setBackground (Color.white);
			} else {
			m_txtClassLimitingRate.setBackground (Color.lightGray);
			}
					 
			m_chkWeight.setEnabled (!absoluteSelect);
			m_txtWeight.setEditable (!absoluteSelect);
			if(m_chkWeight.isSelected() && !m_AbsoluteRadio.isSelected()) {
			m_txtWeight.setBackground (Color.white);
			} else {
			m_txtWeight.setBackground (Color.lightGray);
			}
				
			m_chkSessionsFairQueue.setEnabled (!absoluteSelect);
			m_txtSessionsFairQueue.setEditable (!absoluteSelect);
			if(m_chkSessionsFairQueue.isSelected() && !m_AbsoluteRadio.isSelected()) {
			m_txtSessionsFairQueue.setBackground (Color.white);
			} else {			
			m_txtSessionsFairQueue.setBackground (Color.lightGray);
			}
			
			if( absoluteSelect ) { 
			m_txtWeight.setBackground (Color.lightGray);
			m_txtSessionsFairQueue.setBackground (Color.lightGray);
			}
		}
	
		/**
		 * Enables or disables only the weighted controls. The absolute-side controls are set by
		 * m_AbsoluteRadio_itemStateChanged.
		 */
		void m_WeightedRadio_itemStateChanged(java.awt.event.ItemEvent event) 
		{
			boolean weightSelect = m_WeightedRadio.isSelected();			
			m_chkWeight.setEnabled (weightSelect);
			m_txtWeight.setEditable (weightSelect);
			if(m_chkWeight.isSelected() && !m_AbsoluteRadio.isSelected()) {
			m_txtWeight.setBackground (Color.white);
			} else {
			m_txtWeight.setBackground (Color.lightGray);
			}
			m_chkSessionsFairQueue.setEnabled (weightSelect);
			m_txtSessionsFairQueue.setEditable (weightSelect);
			if(m_chkSessionsFairQueue.isSelected() && !m_AbsoluteRadio.isSelected()) {
			m_txtSessionsFairQueue.setBackground (Color.white);
			} else {
			m_txtSessionsFairQueue.setBackground (Color.lightGray);
			}
		}		

		/**
		 * The panel is marked modified only when TrafUI.Tools.EnforceNums returns true for this
		 * field.
		 */
		void m_txtClassLimitingRate_keyReleased(KeyEvent event) 
			{
			boolean bNumber = true;
		    if (TrafUI.Tools.EnforceNums(m_txtClassLimitingRate, 1, bNumber))
				setModify(true);
			}
			
		/**
		 * Same rule for the weight field.
		 */
		void m_txtWeight_keyReleased(KeyEvent event) 
			{
			boolean bNumber = true;
		    if (TrafUI.Tools.EnforceNums(m_txtWeight, 1, bNumber))
			setModify(true);
			}				
		
		/**
		 * Same rule for the fair-queue sessions field.
		 */
		void m_txtSessionsFairQueue_keyReleased(KeyEvent event) 
			{
			boolean bNumber = true;
		    if (TrafUI.Tools.EnforceNums(m_txtSessionsFairQueue, 1, bNumber))
			setModify(true);
			}		
	}
