/*
 * Swing panel that edits a compound event: a name, a left and a right list of events, each
 * combined with All or Any, and an And or Or between the two sides. setObject binds the event and
 * setValues loads its name, event containers and logic codes into the text field, two sorted
 * tables and three radio groups. Any edit (a key in the name field, a radio change, a new list
 * from updateList) sets the modified flag and enables Reset. The Modify buttons open a UGrouper
 * dialog for one side, recorded in Is_left. saveObject validates the name, then writes the logic
 * codes and the table rows back into the event, so setObject and setValues must run before it.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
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
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class UPTrfCompoundEvent extends JPanel
{
	/**
	 * The event being edited; null until setObject, and setValues returns false while it is null.
	 */
	private UOTrfCompoundEvent pCompEventObj;

	/**
	 * Set by every edit and cleared by setValues and saveObject; saveObject skips all work for an
	 * existing object while it is false.
	 */
	private boolean m_Modify;
	private String m_Caption;
	private String m_Avail;
	private String m_Sel;
	/**
	 * Containers read from the event in setValues; saveObject clears and refills them from the
	 * table models, and GroupEvents hands them to the dialog, so they stay null until setValues
	 * has run.
	 */
	private UContainer  m_LeftEvents;
	private UContainer	m_RightEvents;

    /* layout manager and components */
    private GridBagLayout    gridbag;
	private GridBagConstraints   constraints;
	private JTable		m_leftTable, m_rightTable;
	/**
	 * Each model holds the UObjects shown on one side; the tables display them through the
	 * sorters, while getObject(i) reads rows from the model itself.
	 */
	private MyDataModel	m_leftModel, m_rightModel;
	private TableSorter	m_leftSorter, m_rightSorter;
	private JScrollPane	m_leftScrollpane, m_rightScrollpane;

	private TableColumn	m_leftColumn, m_rightColumn;
	private JPanel		m_GBTopPanel, m_GBBottomPanel, m_GBLeftPanel, m_GBRightPanel,
						m_GBMiddlePanel, m_GBMainPanel;
	private Dimension	dim;

	private JTextField  m_txtName;
	private JLabel		m_lblName;
	private ButtonGroup	CBGLeft;
	private JRadioButton	m_leftAllRadio;
	private JRadioButton	m_leftAnyRadio;
	private ButtonGroup	CBGRight;
	private JRadioButton	m_rightAllRadio;
	private JRadioButton	m_rightAnyRadio;
	private ButtonGroup	CBGMiddle;
	private JRadioButton	m_AndRadio;
	private JRadioButton	m_OrRadio;
	private JButton		m_leftModifyButton;
	private JButton		m_rightModifyButton;

	/**
	 * Single column header, so each table has exactly one column, fetched as column 0 in
	 * addComponents.
	 */
	private Vector		m_leftName;
	private Vector		m_rightName;

	/**
	 * Side chosen by the last Modify button; GroupEvents and updateList both read it to pick the
	 * left or right model.
	 */
	private boolean			Is_left;

	/**
	 * Enabled by every edit and disabled again once setValues or saveObject finishes.
	 */
	TrafUIButton		resetButton;

    public UPTrfCompoundEvent()
    {
		resetButton	 = new TrafUIButton("Reset");
		m_Caption	 = "Group Events";
		m_Avail 	 = "Available Events:";
		m_Sel		 = "Selected Events:";
		gridbag      = new GridBagLayout();
		constraints  = new GridBagConstraints();
		// Preferred and minimum size of the name field, 10 by 25 pixels.
		dim 		 = new Dimension(10, 25);

		m_leftName	 = new Vector();
		m_leftName.addElement("Events");
		m_leftModel  = new MyDataModel(m_leftName);
		m_leftSorter = new TableSorter(m_leftModel, 0);
		m_leftTable  = new JTable(m_leftSorter);
		m_leftScrollpane = new JScrollPane(m_leftTable);

		m_rightName = new Vector();
		m_rightName.addElement("Events");
		m_rightModel  = new MyDataModel(m_rightName);
		m_rightSorter = new TableSorter(m_rightModel, 0);
		m_rightTable  = new JTable(m_rightSorter);
		m_rightScrollpane = new JScrollPane(m_rightTable);

		m_GBTopPanel 	 = new JPanel();
		m_GBBottomPanel  = new JPanel();
		m_GBLeftPanel    = new JPanel();
		m_GBRightPanel   = new JPanel();
		m_GBMiddlePanel  = new JPanel();
		m_GBMainPanel	 = new JPanel();
		m_txtName 		 = new JTextField(10);
		m_lblName		 = new JLabel("Name:");
		CBGLeft			 = new ButtonGroup();
		m_leftAllRadio	 = new JRadioButton("All");
		m_leftAnyRadio	 = new JRadioButton("Any");
		CBGLeft.add(m_leftAllRadio);
		CBGLeft.add(m_leftAnyRadio);
		CBGRight		 = new ButtonGroup();
		m_rightAllRadio	 = new JRadioButton("All");
		m_rightAnyRadio	 = new JRadioButton("Any");
		CBGRight.add(m_rightAllRadio);
		CBGRight.add(m_rightAnyRadio);
		CBGMiddle		 = new ButtonGroup();
		m_AndRadio  	 = new JRadioButton("And");
		m_OrRadio		 = new JRadioButton("Or");
		CBGMiddle.add(m_AndRadio);
		CBGMiddle.add(m_OrRadio);
		m_leftModifyButton  = new JButton("Modify...");
		m_rightModifyButton = new JButton("Modify...");
		// Defaults to the left side until a Modify button is pressed.
		Is_left		   		= true;

		pCompEventObj  = null;
		m_Modify	   = false;

		// Button and key listeners are attached here; the radio and Reset listeners are attached
		// at the end of addComponents.
		lSymAction  = new SymAction();
		aSymKey  = new SymKey( this );

		m_leftModifyButton.addActionListener(lSymAction);
		m_rightModifyButton.addActionListener(lSymAction);
		m_txtName.addKeyListener(aSymKey);
		addComponents();
    }



	/**
	 * One GridBagLayout and one mutable constraints object are shared by all six containers;
	 * setConstraints stores a copy per component, but settings carry over between calls, so each
	 * block resets fill, anchor, weights and insets before adding.
	 */
	private void addComponents()
	{
		m_txtName.setPreferredSize(dim);
		m_txtName.setMinimumSize(dim);

		// Registers the sorter on the table header.
		m_leftSorter.addMouseListenerToHeaderInTable(m_leftTable);
		m_leftTable.setShowGrid(false);
		m_leftTable.setPreferredScrollableViewportSize(new Dimension(70, 200));
		m_leftScrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_leftScrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_leftColumn = m_leftTable.getColumnModel().getColumn(0);
		m_leftColumn.setMinWidth(50);
		// Only one row can be selected at a time.
		m_leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		m_rightSorter.addMouseListenerToHeaderInTable(m_rightTable);
		m_rightTable.setShowGrid(false);
		m_rightTable.setPreferredScrollableViewportSize(new Dimension(70, 200));
		m_rightScrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_rightScrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_rightColumn = m_rightTable.getColumnModel().getColumn(0);
		m_rightColumn.setMinWidth(50);
		m_rightTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


		m_GBTopPanel.setLayout(gridbag);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		gridbag.setConstraints(m_lblName,constraints);
		m_GBTopPanel.add(m_lblName);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.weightx = 1.0;
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the text field ends the row and
		// takes the extra width.
		constraints.gridwidth = 0;
		gridbag.setConstraints(m_txtName,constraints);
		m_GBTopPanel.add(m_txtName);

		/* left panel */
		m_GBLeftPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 5, 10, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
// start left panel
		constraints.gridwidth = 1;
		gridbag.setConstraints(m_leftAllRadio,constraints);
		m_GBLeftPanel.add(m_leftAllRadio);
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_leftAnyRadio,constraints);
		m_GBLeftPanel.add(m_leftAnyRadio);
		// weighty 1 lets the table grow vertically while the radio row and Modify button keep
		// their height.
		constraints.weighty = 1.0;
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_leftScrollpane, constraints);
		m_GBLeftPanel.add(m_leftScrollpane);
		TrafUI.Tools.SetInsets(constraints, 10, 10, 0, 0);
		constraints.weighty = 0.0;
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_leftModifyButton, constraints);
		m_GBLeftPanel.add(m_leftModifyButton);
// end of left panel

		/* Right panel */
		m_GBRightPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 5, 10, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		gridbag.setConstraints(m_rightAllRadio,constraints);
		m_GBRightPanel.add(m_rightAllRadio);
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_rightAnyRadio,constraints);
		m_GBRightPanel.add(m_rightAnyRadio);
		TrafUI.Tools.SetInsets(constraints, 5, 0, 0, 0);
		constraints.weighty = 1.0;
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_rightScrollpane, constraints);
		m_GBRightPanel.add(m_rightScrollpane);
		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.weighty = 0.0;
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_rightModifyButton, constraints);
		m_GBRightPanel.add(m_rightModifyButton);
// end of right panel

// start middle panel
		m_GBMiddlePanel.setLayout(gridbag);
		// Both logic radios use REMAINDER, so And and Or stack vertically between the two lists.
		TrafUI.Tools.SetInsets(constraints, 10, 10, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_AndRadio,constraints);
		m_GBMiddlePanel.add(m_AndRadio);
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_OrRadio,constraints);
		m_GBMiddlePanel.add(m_OrRadio);
// end middle panel

		m_GBMainPanel.setBorder( BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Compound Event"),BorderFactory.createEmptyBorder(5,5,5,5)));
		m_GBMainPanel.setLayout(gridbag);
		// Main panel rows: the name panel spans the first row, left, middle and right panels share
		// the second, and Reset sits alone on the third.
		TrafUI.Tools.SetInsets(constraints, 15, 3, 0, 0);
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBTopPanel,constraints);
		m_GBMainPanel.add(m_GBTopPanel);

		// The second row takes all extra height; left and middle end no row, so the right panel
		// closes it.
		constraints.weighty = 1.0;
		constraints.gridwidth=1;
		gridbag.setConstraints(m_GBLeftPanel,constraints);
		m_GBMainPanel.add(m_GBLeftPanel);

		constraints.gridwidth=1;
		gridbag.setConstraints(m_GBMiddlePanel,constraints);
		m_GBMainPanel.add(m_GBMiddlePanel);

		constraints.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBRightPanel,constraints);
		m_GBMainPanel.add(m_GBRightPanel);

		// The 115-pixel left inset pushes Reset to the right; VERTICAL fill with weightx 0 keeps
		// it at its preferred width.
		TrafUI.Tools.SetInsets(constraints, 15, 115, 0, 0);
		constraints.fill   = GridBagConstraints.VERTICAL;
		constraints.weightx  = 0.0;
		gridbag.setConstraints(resetButton,constraints);
		m_GBMainPanel.add(resetButton);

		// This panel holds only the main panel, filling it in both directions.
		setLayout(gridbag);
		constraints.fill   = GridBagConstraints.BOTH;
		TrafUI.Tools.SetInsets(constraints, 28, 5, 0, 0);
		constraints.gridwidth=1;
		constraints.weightx  = 1.0;
		constraints.weighty  = 1.0;
		gridbag.setConstraints(m_GBMainPanel,constraints);
		add(m_GBMainPanel);

        // Reset discards edits by reloading every field from the bound event.
        resetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				setValues();
				m_txtName.requestFocus();
            }
        });

        // itemStateChanged fires on both select and deselect, so one click may call this twice;
        // setting the same flags again is harmless.
        m_leftAllRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt)
            {
				resetButton.setEnabled(true);
				setModify(true);
            }
        });
        m_leftAnyRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt)
            {
				resetButton.setEnabled(true);
				setModify(true);
            }
        });
        m_rightAllRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt)
            {
				resetButton.setEnabled(true);
				setModify(true);
            }
        });
        m_rightAnyRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt)
            {
				resetButton.setEnabled(true);
				setModify(true);
            }
        });
        m_AndRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt)
            {
				resetButton.setEnabled(true);
				setModify(true);
            }
        });
        m_OrRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt)
            {
				resetButton.setEnabled(true);
				setModify(true);
            }
        });
     }



    /**
     * A UObject of any other type causes a ClassCastException; nothing is loaded until setValues
     * is called.
     */
    public void setObject( UObject obj )
    {
		pCompEventObj = (UOTrfCompoundEvent)obj;
    }



	/**
	 * Returns false and shows an error titled with the typed name when IsNameUnique returns 0;
	 * otherwise writes the text into the event.
	 */
	private boolean SetName()
	{
		String name = null;
		UObject obj = null;
		name = m_txtName.getText();
		if(TrafUI.mDocument.IsNameUnique(pCompEventObj, 108, name) == 0)
		{
			JOptionPane.showMessageDialog(this, "Name already exists.", name, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		pCompEventObj.SetName(name);
		return true;
	}



	/**
	 * If the event has no name, returns null and leaves the text field holding its previous text;
	 * setValues ignores the returned value.
	 */
	private String GetName()
	{
		String name = null;
		UObject obj = null;
		name = pCompEventObj.GetName();
		if(name == null)
			return null;
		m_txtName.setText(name);
		return name;
	}



	public  boolean  saveObject()
	{
		// 1 marks a newly added object, 2 a modified one
		if(pCompEventObj.m_addModify != 1)
		{
			// An existing object with no edits is accepted as is; otherwise it is marked modified
			// (2) before validation, so the flag stays set even when validation then fails. A new
			// object keeps flag 1 and is always validated.
			if(isModify() == false)
				return true;
			pCompEventObj.setAddModifyFlag(2);
		}
		UObject	pObject;
		String strName = m_txtName.getText();

		// Check if name is valid
		if(strName.length() <= 0)
		{
			// Only empty text is rejected; a name of spaces passes, because nothing trims it.
			String string = "Invalid Name. Name should be at least one character long.";
			JOptionPane.showMessageDialog(null, string, "Compound Event", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Any other object reported under the same name blocks the save before anything is
		// written.
		pObject = TrafUI.mDocument.FindDuplicateName(pCompEventObj, strName, 38, 72);
		if(pObject !=  null)
		{
			String string = "Event with this name already exists.\n"
							+ "Please use another one.";
			JOptionPane.showMessageDialog(null, string, "Compound Event", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// SetName makes a second uniqueness check; if it fails, logic codes and event lists stay
		// unchanged.
		if(SetName() == false)
			return false;

		// Side: 0 = All / And, 1 = Any / Or
		if(m_rightAllRadio.isSelected())
 			pCompEventObj.SetLogicRight(0);
		else
 			pCompEventObj.SetLogicRight(1);
		if(m_leftAllRadio.isSelected())
 			pCompEventObj.SetLogicLeft(0);
		else
 			pCompEventObj.SetLogicLeft(1);
		if(m_AndRadio.isSelected())
 			pCompEventObj.SetLogic(0);
		else
 			pCompEventObj.SetLogic(1);

		// Requires setValues to have run, so that m_LeftEvents is the event's own container. Rows
		// are copied in model order, not in the sorted view order.
		m_LeftEvents.RemoveAll();
		Object obj = null;
		UObject left = null;
		for(int i= 0; i < m_leftModel.getRowCount(); i++)
		{
			obj = m_leftModel.getObject(i);
			left = (UObject)obj;
			m_LeftEvents.AddObject(left);
		}
		UObject right = null;
		m_RightEvents.RemoveAll();
		for(int i= 0; i < m_rightModel.getRowCount(); i++)
		{
			obj = m_rightModel.getObject(i);
			right = (UObject)obj;
			m_RightEvents.AddObject(right);
		}
		// end of side
		pCompEventObj.SetEventsLeft(m_LeftEvents);
		pCompEventObj.SetEventsRight(m_RightEvents);

		// Clearing the flag makes a later save with no edits return true at once.
		setModify(false);
		resetButton.setEnabled(false);
		return true;
	}



	/**
	 * Loads the name, both event lists and the three logic codes in that order; returns false
	 * without touching the panel when no event is bound.
	 */
	public  boolean  setValues()
	{
		if(pCompEventObj == null ) return false;
		String  string;
		// Set Values
		string = GetName();
		m_LeftEvents = pCompEventObj.GetEventsLeft();
		updateEvents(m_LeftEvents, m_leftModel);
		m_RightEvents = pCompEventObj.GetEventsRight();
		updateEvents(m_RightEvents, m_rightModel);

		// Code 0 selects And (or All on a side); every other value selects Or (or Any).
		if(pCompEventObj.GetLogic() == 0)
			m_AndRadio.setSelected(true);
		else
			m_OrRadio.setSelected(true);
		if(pCompEventObj.GetLogicLeft() == 0)
			m_leftAllRadio.setSelected(true);
		else
			m_leftAnyRadio.setSelected(true);
		if(pCompEventObj.GetLogicRight() == 0)
			m_rightAllRadio.setSelected(true);
		else
			m_rightAnyRadio.setSelected(true);

		// The setSelected calls above fire the radio listeners, which set the flag and enable
		// Reset; these two lines must come last to leave the panel unmodified.
		setModify(false);
		resetButton.setEnabled(false);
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



	// Add Listeners

	SymAction lSymAction;

	/**
	 * Sends each click to the handler of the Modify button that raised it; other sources are
	 * ignored.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == m_leftModifyButton)
			m_leftModifyButton_actionPerformed(event);
			else
			if (object == m_rightModifyButton)
				m_rightModifyButton_actionPerformed(event);
			}
	}



	void m_leftModifyButton_actionPerformed(ActionEvent event)
	{
		// Is_left must be set first, since GroupEvents uses it, not its arguments, to choose which
		// model supplies the selected rows.
		Is_left = true;
		GroupEvents(m_LeftEvents, m_leftTable);
	}



	void m_rightModifyButton_actionPerformed(ActionEvent event)
	{
		Is_left = false;
		GroupEvents(m_RightEvents, m_rightTable);
	}



	SymKey aSymKey;
	/**
	 * Static, so it holds the panel explicitly; any released key in the name field counts as an
	 * edit, arrow keys included.
	 */
	static class SymKey extends KeyAdapter
	{
        private UPTrfCompoundEvent owner;
        public void keyReleased(java.awt.event.KeyEvent event)
        {
			Object object = event.getSource();
	    	if (object == owner.m_txtName)
		        owner.m_txtName_keyReleased(event);
        }

        SymKey(UPTrfCompoundEvent owner)
        {
        	this.owner = owner;
        }
	}



	void m_txtName_keyReleased(KeyEvent event)
	{
		resetButton.setEnabled(true);
		setModify(true);
	}



	/**
	 * Builds the dialog's lists: rightList holds the current rows of the side chosen by Is_left,
	 * leftList every document object whose name is neither selected nor already listed. Example:
	 * document objects A, B, a second A and C with B selected give available A and C. Does nothing
	 * when the container or table is null, as before setValues.
	 */
	void GroupEvents(UContainer container, JTable table)
	{
		UGrouper pGrouper;
		Vector leftList, rightList;
		leftList = new Vector();
		rightList = new Vector();
		UObject pObject = null;
		if(container == null || table == null)
			return;
		pGrouper = new UGrouper(TrafUI.frame, "Define Filter", true);
		if(pGrouper == null)
			return;
		pGrouper.setTitleLeftList(m_Avail);
		pGrouper.setTitleRightList(m_Sel);
		pGrouper.setTitle(m_Caption);
		TrafUI.mDocument.GetFirstType(38);
		if(Is_left)
		{
			for(int i=0; i < m_leftModel.getRowCount(); i++)
			{
				pObject = (UObject )m_leftModel.getObject(i);
				rightList.addElement(pObject);
			}
		}
		else
		{
			for(int i=0; i < m_rightModel.getRowCount(); i++)
			{
				pObject = (UObject )m_rightModel.getObject(i);
				rightList.addElement(pObject);
			}
		}

		int [] type = new int[1];
		type[0]= 0;

		// available events: all not yet selected, without duplicate names
		pObject = (UObject )TrafUI.mDocument.GetFirstObj(38, 71);
		// Walks the document with GetFirstObj and GetNextObj until null, comparing names with
		// equals against both lists, so the cost grows with document size times list sizes.
		while(pObject != null)
		{
			boolean exits = false;
			for(int i=0; i < rightList.size(); i++)
			{
				UObject obj = (UObject)rightList.elementAt(i);
				if(obj.GetName().equals(pObject.GetName()))
				{
					exits = true;
					break;
				}
			}
			if(exits == false)
			{
				exits = false;
				for(int i=0; i < leftList.size(); i++)
				{
					UObject obj = (UObject)leftList.elementAt(i);
					if(obj.GetName().equals(pObject.GetName()))
					{
						exits = true;
						break;
					}
				}
				if(exits == false)
					leftList.addElement(pObject);
			}
			pObject = (UObject )TrafUI.mDocument.GetNextObj();
		}
		// Passes both lists, the side's container and this panel to the dialog before showing it.
		pGrouper.setValues(TrafUI.mDocument,"Compound",leftList,rightList);
		pGrouper.setUContainer(container);
		pGrouper.setCompEventPanel(this);
		// Reuses the stored dialog position when one exists; otherwise the dialog keeps its
		// default location.
		if(Policy.dlgLocation != null)
			pGrouper.setLocation(Policy.dlgLocation);
        pGrouper.setVisible( true );
	}



	/**
	 * Replaces every row on the side chosen by Is_left with the given objects, in their order,
	 * whichever side that is; only the table model changes, and the event's containers are
	 * rewritten on saveObject.
	 */
	public void updateList(Vector leftList)
	{
		resetButton.setEnabled(true);
		setModify(true);
		int i; UObject pObject = null;
		if(Is_left)
		{
			m_leftModel.deleteAllObjects();
			for(i=0; i < leftList.size(); i++)
			{
				pObject = (UObject )leftList.elementAt(i);
				m_leftModel.addObject(pObject);
			}
			// Repaint so the table shows the replaced rows at once.
			m_leftTable.repaint();
			return;
		}
		m_rightModel.deleteAllObjects();
		for(i=0; i < leftList.size(); i++)
		{
			pObject = (UObject )leftList.elementAt(i);
			m_rightModel.addObject(pObject);
		}
		m_rightTable.repaint();
	}



	/**
	 * Clears the model, then copies the container's objects in order by calling GetFirstObj(0),
	 * GetNextObj(1), GetNextObj(2) and so on until one returns null. An empty container leaves the
	 * model empty; a null argument leaves it untouched.
	 */
	private void updateEvents(UContainer container, MyDataModel model)
	{
		UObject pObject = null;
		int i = 0;
		if(container == null || model == null)
			return;
		model.deleteAllObjects();
		if(container.GetSize() > 0)
		{
			pObject = (UObject)container.GetFirstObj(i++);
			while(pObject != null)
			{
				model.addObject(pObject);
				pObject = (UObject)container.GetNextObj(i++);
			}
		}
	}


}
