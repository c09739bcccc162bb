/*
 * Edits the actions held by a UOTrfSuperAction. A sorted table on the left lists the actions; the
 * right side shows an editor panel for the selected row's type and the list of events that trigger
 * it. setActionObject must be called before setValues or any add, since both read m_actionObj, and
 * addComponents must run once after construction to lay out the widgets and hook up the reset
 * button. Changing the selected row first saves the previous row through its editor panel, which
 * also writes the shown event list into that action's event container. It then swaps in the editor
 * for the new row's type and reloads the events. Modify opens a grouper dialog that is handed this
 * panel and the selected action's event container.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * A panel that groups built-ins, shows the list of actions for this rule
 * and allow editing of the events associated with these actions
 */
public class UPTrfSuperAction extends JPanel {
	/**
	 * One GridBagLayout instance is the layout of this panel and of every sub-panel, and one
	 * constraints object is reused for all of them; each block in addComponents resets the fields
	 * it needs before calling setConstraints, which stores its own copy.
	 */
	private GridBagLayout gridbag;
	private GridBagConstraints constraints;

	//Panels interspersed between the action panels.
	private JPanel m_GBLabelPanel; //Contains the Assigned Action label
	private JPanel m_GBAddDelete; //Contains the add and delete buttons
	private JPanel m_GBActionPanel; //Contains the current action panel
	private JPanel buttonPanel;
	private JPanel m_GBEventPanel;
	private JPanel m_leftPanel;
	private JPanel m_rightPanel;
	/**
	 * The editor panel now inside m_GBActionPanel; it is removed before the next one is added, so
	 * only one editor shows at a time.
	 */
	private JPanel pCurrentPanel;

	//Table-related members
	private JTable table;
	/**
	 * The table views the sorter, not the model, so row indexes from the table's selection model
	 * are always resolved through sorter.getObject.
	 */
	private MyDataModel model;
	private TableSorter sorter;

	//All the buttons and labels that are accessible to the class from multiple
	//methods
	private JButton addButton;
	private JButton deleteButton;
	private JButton modifyButton;
	private JButton editButton;
	private JLabel m_lblAssignedActions;
	/**
	 * Shows the events of the selected action; its contents are what the private saveObject writes
	 * back into that action's event container.
	 */
	private JList eventList;
	private JScrollPane listScrollPane;

	private JPopupMenu m_EventPopUp;
	private JMenuItem mICommand;
	private JMenuItem mIPriority;
	private JMenuItem mIEmail;
	private JMenuItem mIPager;
	private JMenuItem mISnmp;
	private JMenuItem mILog;
	private JMenuItem mITokenBucketRate;
	private JMenuItem mIMinDelay;
	private JMenuItem mICommittedBW;
	private JMenuItem mILimitedBW;

	// Listeners
	private SymAction lSymAction;
	private SymMouse aSymMouse;

	//Instances of all the builtin update classes
	private UPTrfExecuteAction pExAction;
	private UPTrfPriorityAction pPriorityAction;
	private UPTrfEmailAction pEmailAction;
	private UPTrfPagerAction pPagerAction;
	private UPTrfSnmpAction pSnmpAction;
	private UPTrfLogAction pLogAction;
	private UPTrfMinDelayAction pMinDelayAction;
	private UPTrfTokenBucketRateAction pTokenBucketRateAction;
	private UPTrfCommittedBWidthAction pCommittedBWidthAction;
	private UPTrfLimitedBWidthAction pLimitedBWidthAction;

	private NoSelObj noSelObjPanel;

	private UOTrfSuperAction m_actionObj; //Save the UObject that this panel represents.
	/**
	 * -1 when no row is selected; otherwise it is the row saved by processMouseClick before the
	 * selection moves.
	 */
	private int m_currentIndex; //Currently selected object (by index)

	/**
	 * Starts disabled; updateList enables it, and updateEventList disables it again right after
	 * its own call to updateList, so it stays enabled only after updateList is called from
	 * elsewhere.
	 */
	JButton resetButton = new JButton("Reset");
    
	// actionPerformed for top level elements
	class SymAction implements ActionListener
	{
		/**
		 * Routes the four top-level buttons by the identity of the event source; any other source
		 * is ignored.
		 */
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == addButton)
				addButton_actionPerformed(event);
			else if (object == deleteButton)
				deleteButton_actionPerformed(event);
			else if (object == modifyButton)
				modifyButton_actionPerformed(event);
			else if (object == editButton)
				editButton_actionPerformed(event);
		}

	}

	/**
	 * Only creates the widgets, editors and listeners; nothing is laid out until addComponents is
	 * called.
	 */
	public UPTrfSuperAction() { 
		model = new MyDataModel();
		gridbag = new GridBagLayout();
		constraints = new GridBagConstraints();

		m_GBLabelPanel = new JPanel(); //Contains the "Assigned Actions" label
		m_GBActionPanel = new JPanel();
		m_GBAddDelete = new JPanel();
		buttonPanel = new JPanel();
		m_GBEventPanel = new JPanel();
		m_leftPanel = new JPanel();
		m_rightPanel = new JPanel();
		pCurrentPanel = null;

		addButton = new JButton("Add");
		deleteButton = new JButton("Delete");
		modifyButton = new JButton("Modify...");
		editButton = new JButton("Edit Event...");
		Dimension dim = new Dimension(100,25);
		modifyButton.setPreferredSize(dim);
		editButton.setPreferredSize(dim);

		//Create the Assigned Actions label.
		m_lblAssignedActions = new JLabel("Assigned Actions:");
 
		//Create the eventList(JList), put it in a scroll pane and size the
		//scroll pane
		eventList = new JList();
		listScrollPane = new JScrollPane(eventList);
		listScrollPane.setMinimumSize(new Dimension(280, 80));
		listScrollPane.setPreferredSize(new Dimension(280, 80));
		m_EventPopUp = new JPopupMenu();

		mICommand = new JMenuItem();
		mIPriority = new JMenuItem();
		mIEmail = new JMenuItem();
		mIPager = new JMenuItem();
		mISnmp = new JMenuItem();
		mILog = new JMenuItem();
		mITokenBucketRate = new JMenuItem();
		mIMinDelay = new JMenuItem();
		mICommittedBW = new JMenuItem();
		mILimitedBW = new JMenuItem();

		// The first six editor panels receive this panel; the last four are created without it.
		pExAction = new UPTrfExecuteAction(this);
		pPriorityAction = new UPTrfPriorityAction(this);
		pEmailAction = new UPTrfEmailAction(this);
		pPagerAction = new UPTrfPagerAction(this);
		pSnmpAction = new UPTrfSnmpAction(this); 
		pLogAction = new UPTrfLogAction(this);
		pMinDelayAction = new UPTrfMinDelayAction();
		pTokenBucketRateAction = new UPTrfTokenBucketRateAction();
		pCommittedBWidthAction = new UPTrfCommittedBWidthAction();
		pLimitedBWidthAction = new UPTrfLimitedBWidthAction();

		//Create the no selection action panel
		noSelObjPanel = new NoSelObj(true); //true indicates rule panel

		// Matches the panel that addComponents puts into m_GBActionPanel, so the first
		// AddActionObject call removes the right component.
		pCurrentPanel = noSelObjPanel;	
		deleteButton.setEnabled(false);
		modifyButton.setEnabled(false);
		editButton.setEnabled(false);

		//Add the sorter to the model, add this to the table and slap the table
		//into a scrollpane
		sorter = new TableSorter(model, 0); //Default sorting is by name
		table = new JTable(sorter);

		m_actionObj = null;
		m_currentIndex = -1;
		lSymAction = new SymAction();
		// One SymMouse serves both the table and the event list and tells them apart by the event
		// source.
		aSymMouse = new SymMouse(this);
		addButton.addActionListener(lSymAction);
		deleteButton.addActionListener(lSymAction);
		modifyButton.addActionListener(lSymAction);
		editButton.addActionListener(lSymAction);
		table.addMouseListener(aSymMouse);
		eventList.addMouseListener(aSymMouse);
	}

	/**
	 * Must be called once, after construction. Setting minimum widths on columns 0 and 1 requires
	 * the table model to report at least two columns, or getColumn throws.
	 */
	public void addComponents() {
		sorter.addMouseListenerToHeaderInTable(table);

		//-------------------------------------------------------------------
		//Table related stuff follows:
		//Make the table not show grid lines and widen it
		table.setShowGrid(false);
		table.setPreferredScrollableViewportSize(new Dimension(100, 350));

		//Create a scroll pane and add the table to it
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		//Set the columns' minimum widths as required and set the selection mode
		//so only one cell is selectable at a time
		table.getColumnModel().getColumn(0).setMinWidth(50);
		table.getColumnModel().getColumn(1).setMinWidth(20);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		//-------------------------------------------------------------------
		//Label panel contains the "Assigned Actions" label

		m_GBLabelPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 15, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_lblAssignedActions, constraints);
		m_GBLabelPanel.add(m_lblAssignedActions);

		//-------------------------------------------------------------------
		//Add-Delete panel contains the add and the delete buttons

		m_GBAddDelete.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 25);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		gridbag.setConstraints(addButton, constraints);
		m_GBAddDelete.add(addButton);

		TrafUI.Tools.SetInsets(constraints, 0, 25, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(deleteButton, constraints);
		m_GBAddDelete.add(deleteButton);
		//-------------------------------------------------------------------
		//Panel containing the action definition

		m_GBActionPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;

		// noSelObjPanel is the first editor shown; AddActionObject later finds and removes it
		// through pCurrentPanel.
		gridbag.setConstraints(noSelObjPanel, constraints);
		m_GBActionPanel.add(noSelObjPanel);

		//-----------------------------------------------------------------
		//Panel containing the event list 

		m_GBEventPanel.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createTitledBorder("Action Triggers"),
					BorderFactory.createEmptyBorder(5,5,5,5)));

		//Create the button panel which has the modify and edit buttons in it.
		buttonPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 25);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = 1;
		gridbag.setConstraints(modifyButton, constraints);
		buttonPanel.add(modifyButton);

		TrafUI.Tools.SetInsets(constraints, 0, 25, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(editButton, constraints);
		buttonPanel.add(editButton);

		//Now populate the GBEventPanel which contains, the JScrollPane
		//containing the Jlist and the buttonPanel

		m_GBEventPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(listScrollPane, constraints);
		m_GBEventPanel.add(listScrollPane);

		TrafUI.Tools.SetInsets(constraints, 10, 0, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(buttonPanel, constraints);
		m_GBEventPanel.add(buttonPanel);
		//------------------Done creating the action/event down pane-------
		//Now we create the left and right panels and add the table and the
		//labels/buttons in their respective places.

		//First create the left panel that will contain the main table and all
		//the heading info and buttons
		m_leftPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBLabelPanel, constraints);
		m_leftPanel.add(m_GBLabelPanel);

		TrafUI.Tools.SetInsets(constraints, 10, 10, 0, 0);
		constraints.weighty = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(scrollPane, constraints);
		m_leftPanel.add(scrollPane);

		TrafUI.Tools.SetInsets(constraints, 10, 10, 10, 0);
		constraints.weighty = 0.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBAddDelete, constraints);
		m_leftPanel.add(m_GBAddDelete);

		//Now for the right panel which will contain everything else.....	
		m_rightPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 0, 5, 5, 5);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBActionPanel, constraints);
		m_rightPanel.add(m_GBActionPanel);

		TrafUI.Tools.SetInsets(constraints, 0, 5, 0, 5);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weighty = 0.0;
		gridbag.setConstraints(m_GBEventPanel, constraints);
		m_rightPanel.add(m_GBEventPanel);

		// The reset button fills only vertically and gets a large left inset, so it does not
		// stretch across the right panel; it stays disabled until updateList runs.
		constraints.fill = GridBagConstraints.VERTICAL;
		TrafUI.Tools.SetInsets(constraints, 7, 125, 10, 5);
		gridbag.setConstraints(resetButton, constraints);	
		m_rightPanel.add(resetButton);
		resetButton.setEnabled(false);

		// The left panel has weightx 0 and keeps its preferred width, while the right panel has
		// weightx 1 and takes all extra horizontal space.
		setLayout(gridbag);
		constraints.fill = GridBagConstraints.BOTH;
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.gridwidth = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		gridbag.setConstraints(m_leftPanel, constraints);
		add(m_leftPanel);

		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_rightPanel, constraints);
		add(m_rightPanel);

		// Nothing is added with these settings here. They are the values left in the shared
		// constraints when AddActionObject and deleteButton_actionPerformed later place an editor
		// into m_GBActionPanel, so that editor fills the panel in both directions.
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {

				// setValues rebuilds the table from m_actionObj, which drops unsaved rows and
				// edits, and sets m_currentIndex to -1 or to the stored object's row. When that row
				// still exists, the index from before the reset is put back so it is selected again.
				int prevIndex = m_currentIndex;
				setValues();
				if(prevIndex < 0 || prevIndex >= table.getRowCount())
					return;
				m_currentIndex = prevIndex;
				table.setRowSelectionInterval(m_currentIndex, m_currentIndex);

				// The rest mirrors processMouseClick after its save step: show the row's editor,
				// enable Modify and Delete, record the previous selection in the model and reload
				// the events.
				UObject obj = (UObject)sorter.getObject(m_currentIndex);
				if(obj == null)
					return;
				int type = obj.GetType();
				AddActionObject(type, obj); 
				modifyButton.setEnabled(true);
				deleteButton.setEnabled(true);
				model.setPrevSel(obj.GetName());
				model.setPrevIndex(m_currentIndex);
				updateEventList(); //JList
			}
		});
	}

	/**
	 * Only stores the reference; setValues must be called afterwards to fill the table from it.
	 */
	public void setActionObject(UOTrfSuperAction action) {
		m_actionObj = action;
	}

	/**
	 * Saves the selected row first, ignoring whether the save succeeded, and then rebuilds the
	 * popup from the type list on every click. removeAll keeps items from piling up across clicks,
	 * and every item is sent to ACTION_actionPerformed, which dispatches on the item's text.
	 */
	void addButton_actionPerformed(ActionEvent event) {
		//If the panel currently in view, contains a valid UObject, save it.
		int row = table.getSelectionModel().getMinSelectionIndex();
		if(row >= 0)
			saveObject(row);

		UObject obj = null;
		//Put the names of all the action types into the popup menu.
		UObjType objType = TrafUI.mDocument.GetFirstType(39);
		m_EventPopUp.removeAll();

		String szName = null;
		while(objType != null) {
			szName = objType.GetTypeName();
			m_EventPopUp.add(szName).addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) 
                        {
                            ACTION_actionPerformed(e);
                        }
                    });
			objType = TrafUI.mDocument.GetNextType();
		}
		// The offset is relative to addButton but is computed from the button's bounds in its
		// parent: for bounds x 40, y 10, width 80, height 25 it is x 40 - 40 = 0 and y 10 + 25 =
		// 35.
		int psey = addButton.getBounds().y + addButton.getBounds().height;
		int psex = addButton.getBounds().x - addButton.getBounds().width/2;
		m_EventPopUp.show(addButton, psex, psey);
		
		// Adjust the popup so that it does not go off the screen
		int menuHeight = m_EventPopUp.getSize().height;
		Point p = addButton.getLocationOnScreen();
		Dimension d =  Toolkit.getDefaultToolkit().getScreenSize();
		p.y += psey + menuHeight;
		if(p.y > d.height) 
			p.y = d.height;
		int y = d.height - p.y;
		if(y <= menuHeight) {
			y = menuHeight - y;
    		m_EventPopUp.show(addButton, psex, (psey - y + 4) );
		}
		
	}

	/**
	 * Asks for confirmation, using the name in column 0 as the dialog title. It then removes the
	 * row from the sorter before deleting the object through the document, both through
	 * deleteDBAPIObject with its DB id and through DeleteObject. Finally it returns the panel to
	 * the no-selection state.
	 */
	void deleteButton_actionPerformed(ActionEvent event)	{
		int rowNum = table.getSelectionModel().getMinSelectionIndex();
		if (rowNum < 0) {
			JOptionPane.showMessageDialog(null,
					"No item is selected!!!", "",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		else {
			String name = (String)sorter.getValueAt(rowNum, 0);
			if(JOptionPane.showConfirmDialog(this, "Delete this Object?", name, 
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) 
					!= JOptionPane.YES_OPTION)
				return;
		}
		UObject obj = (UObject)sorter.getObject(rowNum);
		if(obj != null) {
			sorter.deleteObject(rowNum);
			TrafUI.mDocument.deleteDBAPIObject(109,
					obj.getDBID());     
			TrafUI.mDocument.DeleteObject(obj);
		}
		table.clearSelection();
		m_currentIndex = -1;
		deleteButton.setEnabled(false);
		modifyButton.setEnabled(false);	
		// Puts noSelObjPanel back in place of the removed object's editor, using the shared
		// constraints left by addComponents.
		if (pCurrentPanel != null)
			m_GBActionPanel.remove(pCurrentPanel);
		pCurrentPanel = noSelObjPanel;
		gridbag.setConstraints(pCurrentPanel, constraints);
		m_GBActionPanel.add(pCurrentPanel);
		repaint();
		// Uses the same "no previous selection" values that setValues sets.
		model.setPrevSel("");
		model.setPrevIndex(0);
	}

	void modifyButton_actionPerformed(ActionEvent event) {
		GroupEvents();
	}

	/**
	 * A standard event opens the dialog in mode 1 and a compound event in mode 2; in both cases
	 * setValues fills the dialog from the selected list item before it is shown.
	 */
	void editButton_actionPerformed(ActionEvent event)
	{    
		EventDialog eventDlg = null;
		Object obj = eventList.getSelectedValue();
		if(obj == null) 
			return;
		if(obj instanceof UOTrfStandardEvent) {
			eventDlg = new EventDialog(TrafUI.frame, "Event", 
					1, true); 
			eventDlg.setValues(obj);
		}
		else if(obj instanceof UOTrfCompoundEvent) {
			eventDlg = new EventDialog(TrafUI.frame, "Event", 
					2, true); 
			eventDlg.setValues(obj);
		}
		eventDlg.setVisible(true);

	}

	/**
	 * Returns false and shows an error while the selected row is still marked new. addrow sets
	 * that mark, and the private saveObject clears it only when the editor's save succeeds; with
	 * no selected row it returns true.
	 */
	boolean isCancelOK()
	{
		int row = table.getSelectionModel().getMinSelectionIndex();
		if(row < 0)
			return true;
		UObject obj = (UObject)sorter.getObject(row);
		if(obj.IsNew()) {
			String message = "This is either a new object or it was missing" + 
				" some vital data.\nLeaving it unchanged will invalidate the" + 
				" rule." + "\nPlease enter correct data and save it.";
			JOptionPane.showMessageDialog(this, message, "Uninitialized" + 
					" Object", JOptionPane.ERROR_MESSAGE );
			return false;
		}
		else 
			return true;
	}
	/**
	 * The assigned list is the event list's current contents. The available list holds every
	 * object from the document's iteration over kind 38, minus those whose name is already
	 * assigned or already available. Example: with "E1" assigned and the document holding "E1",
	 * "E2" and "E2", available gets one "E2". The dialog is created before a row is checked, so it
	 * is only shown when a row with an event container is selected.
	 */
	private void GroupEvents() {
		Vector availableObjs = new Vector();
		Vector assignedObjs = new Vector();

		String dlgTitle = "Assign Action Triggers";
		String strAvailableTitle = "Available Events:";
		String strAssignedTitle = "Selected Events:";

		int count = 0;

		UGrouper grouperDlg = new UGrouper(TrafUI.frame,
				"Define Filter", true);
		if(grouperDlg == null) return;
		grouperDlg.setTitleLeftList(strAvailableTitle);
		grouperDlg.setTitleRightList(strAssignedTitle);
		grouperDlg.setTitle(dlgTitle);

		int row = table.getSelectionModel().getMinSelectionIndex();
		if(row < 0)
			return;
		UObject obj = (UObject)sorter.getObject(row);
		if(obj == null)
			return;
		UContainer container = ((UOTrfBaseAction)obj).GetEvents();
		if(container == null)
			return;

		for (int i = 0; i < eventList.getModel().getSize(); i++)
			assignedObjs.addElement((UObject)eventList.getModel().getElementAt(i));

		//Now go through the TrafDocument object list and put all the elements
		//into the available Objs
		UObject genObj = null;
		int [] cursor = new int[1];
		cursor[0] = 0;
		genObj = 
			TrafUI.mDocument.GetFirstObj(38, -2);

		while(genObj != null) {
			//Check if the current object exists in the selected list
			boolean bExists = false;
			for(int i = 0; i < assignedObjs.size(); i++)
			{
				obj = (UObject)assignedObjs.elementAt(i);
				if(obj.GetName().equals(genObj.GetName()))
				{
					bExists = true;
					break;
				}	
			}

			//If it was not found in the selected list, check if it already exists in the
			//available Objs list
			if(!bExists)
			{
				boolean bFound = false;
				for(int j = 0; j < availableObjs.size(); j++)
				{
					obj = (UObject)availableObjs.elementAt(j);
					if(obj.GetName().equals(genObj.GetName()))
					{
						bFound = true;
						break;
					}
				}
				if(!bFound)
					availableObjs.addElement(genObj);
			}
			genObj =
				TrafUI.mDocument.GetNextObj();	
		}

		//Now the available objects list is filled. Push both the available list
		//and the currently selected list into the grouper dialog.
		grouperDlg.setValues(TrafUI.mDocument, "Actions", availableObjs,
				     assignedObjs);
		grouperDlg.setUContainer(container);
		grouperDlg.setSuperActionPanel(this);

		// Places the dialog at the shared location in Policy when one is set; otherwise the dialog
		// keeps its default position.
		if (Policy.dlgLocation!=null)
			grouperDlg.setLocation(Policy.dlgLocation);

		grouperDlg.setVisible(true);
	}

	/**
	 * Marks the selected row's editor as modified only for types 75, 82, 83, 84, 85 and 86; the
	 * other four editor types have no case here. It then flags m_actionObj, enables reset and
	 * replaces the list's items with eventVect.
	 */
	public void updateList(Vector eventVect) {
		//Change according to the selection
		int row = table.getSelectionModel().getMinSelectionIndex();
		UObject obj = (UObject)sorter.getObject(row);
		if(obj != null) {
		switch(obj.GetType()) {
			case 75:
				pExAction.setModify(true);
				break;
			case 82:
				pPriorityAction.setModify(true);
				break;
			case 83:
				pEmailAction.setModify(true);
				break;
			case 84:
				pPagerAction.setModify(true);
				break;
			case 85:
				pSnmpAction.setModify(true);
				break;
			case 86:
				pLogAction.setModify(true);
				break;
            		}
		}
		// Sets flag value 2 on every call, including the reload from updateEventList.
		m_actionObj.setAddModifyFlag(2); 
		
		resetButton.setEnabled(true);
		//We need to have a 'Jlist' to hold events
		eventList.removeAll();
		// setListData is what replaces the items shown; the list's selection is lost with them.
		eventList.setListData(eventVect);
	}

	/**
	 * Collects the selected action's events into a fresh Vector and shows them. The int counter is
	 * post-incremented, so the container receives 0, 1, 2, ... and the walk stops at the first
	 * null. Events that are equal to one already collected are skipped, so a container holding A,
	 * B, A shows A, B.
	 */
	public void updateEventList() {
		Vector eventList = new Vector();
		int count = 0;

		int row = table.getSelectionModel().getMinSelectionIndex();
		if(row < 0)
			return;
		UObject obj = (UObject)sorter.getObject(row);
	
		UContainer container = ((UOTrfBaseAction)obj).GetEvents();
		if(container == null)
			return;
	
		count = 0; 
		// An empty container leaves the Vector empty, which clears the list through updateList.
		if(container.GetSize() > 0) {
			obj = container.GetFirstObj(count++);
			while(obj != null) {
				if(!eventList.contains(obj)) {
					eventList.addElement(obj);	
				}
				obj = container.GetNextObj(count++);
			}
		}
		//We need to have a 'Jlist' to hold events
		editButton.setEnabled(false);
		updateList(eventList);
		// Reloading the stored events is not an unsaved change, so this undoes the enabling done
		// by updateList.
		resetButton.setEnabled(false);
	}

	// Dispatch a popup menu choice by the action type name it shows
	void ACTION_actionPerformed(ActionEvent e)
	{
		// Labels must match exactly, including the trailing colons on the last two; a type name
		// that matches none of these does nothing.
		JMenuItem mi =  (JMenuItem)e.getSource();
		if( mi.getText().equals("Command")) {
			mICommand_actionPerformed(e); return; }
		if( mi.getText().equals("Priority")) {
			mIPriority_actionPerformed(e); return; }
		if( mi.getText().equals("Email")) {
			mIEmail_actionPerformed(e); return; }
		if( mi.getText().equals("Pager")) {
			mIPager_actionPerformed(e); return; }
		if( mi.getText().equals("SNMP")) {
			mISnmp_actionPerformed(e); return; }
		if( mi.getText().equals("Log")) {
			mILog_actionPerformed(e); return; }
		if( mi.getText().equals("Bucket Rate")) {
			mITokenBucketRate_actionPerformed(e); return; }
		if( mi.getText().equals("Min Delay")) {
			mIMinDelay_actionPerformed(e); return; }
		if( mi.getText().equals("Committed BW:")) {
			mICommittedBW_actionPerformed(e); return; }
		if( mi.getText().equals("Limited BW:")) {
			mILimitedBW_actionPerformed(e); return; }
	}

	/**
	 * Creates a new object of type 75 from the document, adds it to the model and refreshes every
	 * rule column through the policy before selecting it with addrow. Each of the ten menu
	 * handlers below follows this pattern with its own type id, and every one of those ids has a
	 * case in both AddActionObject and saveObject.
	 */
	void mICommand_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(75).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(75, newObj);
	}

	/**
	 * Same pattern as mICommand_actionPerformed, with type 82.
	 */
	void mIPriority_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(82).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(82, newObj);
	}

	/**
	 * Same pattern, with type 83.
	 */
	void mIEmail_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(83).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(83, newObj);
	}

	/**
	 * Same pattern, with type 84.
	 */
	void mIPager_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(84).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(84, newObj);
	}

	/**
	 * Same pattern, with type 85.
	 */
	void mISnmp_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(85).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(85, newObj);
	}

	/**
	 * Same pattern, with type 86.
	 */
	void mILog_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(86).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(86, newObj);
	}

	/**
	 * Same pattern, with type 102.
	 */
	void mIMinDelay_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(102).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(102, newObj);
	}

	/**
	 * Same pattern, with type 100.
	 */
	void mITokenBucketRate_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(100).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(100, newObj);
	}

	/**
	 * Same pattern, with type 104.
	 */
	void mICommittedBW_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(104).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(104, newObj);
	}

	/**
	 * Same pattern, with type 105.
	 */
	void mILimitedBW_actionPerformed(ActionEvent event)
	{
		UObject newObj = TrafUI.mDocument.FindType(105).NewObject();
		model.addObject(newObj);
		TrafUI.m_policy.updateAllRuleColumns();
		addrow(105, newObj);
	}

	/**
	 * Selection handling runs on press, so the previous row is saved before the click is processed
	 * further.
	 */
	void table_mousePressed(MouseEvent event) {
		processMouseClick();
	}

	void table_mouseClicked(MouseEvent event) {
	}

	/**
	 * Enables Edit only while the event list has a selected item. SymMouse sends both press and
	 * click here, so the state is checked again after a click.
	 */
	void eventList_mousePressed(MouseEvent event) {
		int minRow = eventList.getMinSelectionIndex();
		if( minRow >= 0 )
			editButton.setEnabled(true);
		else
			editButton.setEnabled(false);
	}

	void eventList_mouseClicked(MouseEvent event) {
	}

	/**
	 * The object is marked new first, so isCancelOK refuses to leave it unsaved. The row selection
	 * must be set before updateEventList, which reads the selection model, not m_currentIndex. The
	 * row selected is the last row of the sorted view, table.getRowCount() - 1.
	 */
	private void addrow(int typeid, UObject newObj) {
		newObj.SetNew(true);
		deleteButton.setEnabled(true);
		modifyButton.setEnabled(true);
		AddActionObject(typeid, newObj);
		m_actionObj.SetObject(newObj);
		m_currentIndex = table.getRowCount() - 1;
		table.setRowSelectionInterval(m_currentIndex, m_currentIndex);
		model.setPrevSel(newObj.GetName());
		model.setPrevIndex(m_currentIndex);
		updateEventList(); //JList
	}

	/**
	 * Saves the row at m_currentIndex, the previous selection, before reading the new one.
	 * Example: the user is on row 0 and clicks row 2; if saveObject(0) fails, the selection is
	 * forced back to row 0 and m_currentIndex stays 0. A press that leaves no selection returns
	 * with m_currentIndex at -1.
	 */
	private void processMouseClick() {
		if(m_currentIndex >= 0) {
			//Validate your current selection and
			//see if its OK to save.
			if(!saveObject(m_currentIndex)) {
				table.setRowSelectionInterval(m_currentIndex, m_currentIndex);
				return;
			}
		}
		m_currentIndex = table.getSelectionModel().getMinSelectionIndex();
		if(m_currentIndex < 0)
			return;
		UObject obj = (UObject)sorter.getObject(m_currentIndex);
		if(obj == null)
			return;
		AddActionObject(obj.GetType(), obj); 
		modifyButton.setEnabled(true);
		deleteButton.setEnabled(true);
		table.setRowSelectionInterval(m_currentIndex, m_currentIndex);
		model.setPrevSel(obj.GetName());
		model.setPrevIndex(m_currentIndex);
		updateEventList(); //JList
	}


	//Given a type of object and the uobject itself, remove the current
	//action panel and add the new one.
	private void AddActionObject(int nType, UObject newObj) 
	{
		// A null object is accepted only with type -1, which setValues uses to show the empty
		// editor. Any type not listed, including -1, falls to the default case and shows
		// noSelObjPanel.
		if( newObj == null && ( nType != -1) ) return;
		if( pCurrentPanel != null )
			m_GBActionPanel.remove( pCurrentPanel );
		switch( nType ) {
			case 75:
				pCurrentPanel = pExAction;
				// setObject must come before setValues so the editor shows the fields of this
				// object; the same order holds in every case below.
				pExAction.setObject(newObj);
				pExAction.setValues();
				gridbag.setConstraints(pExAction, constraints);
                		m_GBActionPanel.add(pExAction);
				break;
			case 82:
				pCurrentPanel = pPriorityAction;
				pPriorityAction.setObject(newObj);
				pPriorityAction.setValues();
				gridbag.setConstraints(pPriorityAction, constraints);
                		m_GBActionPanel.add(pPriorityAction);
				break;	
			case 83:
				pCurrentPanel = pEmailAction;
				pEmailAction.setObject(newObj);
				pEmailAction.setValues();
				gridbag.setConstraints(pEmailAction, constraints);
                		m_GBActionPanel.add(pEmailAction);
				break;
			case 84:
				pCurrentPanel = pPagerAction;
				pPagerAction.setObject(newObj);
				pPagerAction.setValues();
				gridbag.setConstraints(pPagerAction, constraints);
                		m_GBActionPanel.add(pPagerAction);
				break;
			case 85:
				pCurrentPanel = pSnmpAction;
				pSnmpAction.setObject(newObj);
				pSnmpAction.setValues();
				gridbag.setConstraints(pSnmpAction, constraints);
                		m_GBActionPanel.add(pSnmpAction);
				break;
			case 86:
				pCurrentPanel = pLogAction;
				pLogAction.setObject(newObj);
				pLogAction.setValues();
				gridbag.setConstraints(pLogAction, constraints);
                		m_GBActionPanel.add(pLogAction);
				break;
			case 102:
				pCurrentPanel = pMinDelayAction;
				pMinDelayAction.setObject(newObj);
				pMinDelayAction.setValues();
				gridbag.setConstraints(pMinDelayAction, constraints);
                		m_GBActionPanel.add(pMinDelayAction);
				break;
			case 100:
				pCurrentPanel = pTokenBucketRateAction;
				pTokenBucketRateAction.setObject(newObj);
				pTokenBucketRateAction.setValues();
				gridbag.setConstraints(pTokenBucketRateAction, 
						constraints);
                		m_GBActionPanel.add(pTokenBucketRateAction);
				break;
			case 104:
				pCurrentPanel = pCommittedBWidthAction;
				pCommittedBWidthAction.setObject(newObj);
				pCommittedBWidthAction.setValues();
				gridbag.setConstraints(pCommittedBWidthAction, 
						constraints);
                		m_GBActionPanel.add(pCommittedBWidthAction);
				break;
			case 105:
				pCurrentPanel = pLimitedBWidthAction;
				pLimitedBWidthAction.setObject(newObj);
				pLimitedBWidthAction.setValues();
				gridbag.setConstraints(pLimitedBWidthAction, 
						constraints);
                		m_GBActionPanel.add(pLimitedBWidthAction);
				break;
				
			default: //No selection
				pCurrentPanel = noSelObjPanel;
				gridbag.setConstraints(pCurrentPanel, constraints);
                		m_GBActionPanel.add(pCurrentPanel);
				break;
		}
		// Children were added to and removed from containers that may already be showing, so the
		// layouts are validated again and the panel repainted; otherwise the old editor's layout
		// would stay in effect.
		m_leftPanel.validate(); //Validate the leftPanel
		m_rightPanel.validate(); //Validate the rightPanel
		m_GBActionPanel.validate(); //Validate the action panel itself
		m_GBEventPanel.validate(); //Validate the event panel itself
		repaint();
	}

	/**
	 * Saves the current row and then fires a data-changed event so the table redraws any edited
	 * values; with no current row there is nothing to save and it returns true.
	 */
	public boolean saveObject() {
		if(m_currentIndex >= 0) {
			boolean bRes =  saveObject(m_currentIndex);
			model.fireTableDataChanged();
			return bRes;
		}
		else
			return true;
	}

        /**
         * Dispatches to the editor for the row's type. Each editor saves the object it was given
         * in AddActionObject, so this must run before the selection switches the editor to another
         * object. A type with no case leaves the result false.
         */
        private boolean saveObject(int selectedRow) {
		boolean bResult = false;
		UObject obj = (UObject)sorter.getObject(selectedRow);
		if(obj == null) 
        		return false;
		switch(obj.GetType()) {
			case 75:
				bResult = pExAction.saveObject();
				break;
			case 82:
				bResult = pPriorityAction.saveObject();
				break;
			case 83:
				bResult = pEmailAction.saveObject();
				break;
			case 84:
				bResult = pPagerAction.saveObject();
				break;
			case 85:
				bResult = pSnmpAction.saveObject();
				break;
			case 86:
				bResult = pLogAction.saveObject();
				break;
			case 102:
				bResult = pMinDelayAction.saveObject();
				break;
			case 100:
				bResult = pTokenBucketRateAction.saveObject();
				break;
			case 104:
				bResult = pCommittedBWidthAction.saveObject();
				break;
			case 105:
				bResult = pLimitedBWidthAction.saveObject();
				break;
		}
		// The event container is replaced with the list's contents whether or not the editor save
		// succeeded; only the new mark depends on the result.
		UContainer container = ((UOTrfBaseAction)obj).GetEvents();
        	container.RemoveAll();
        	for(int i = 0; i < eventList.getModel().getSize(); i++)
			container.AddObject((UObject)eventList.getModel().getElementAt(i));
		if(bResult)		
			obj.SetNew(false);	
		return bResult;
	}

	/**
	 * Rebuilds the table from m_actionObj's action container and restores the object stored as
	 * current. It clears the event list and the model and resets m_currentIndex to -1. When no
	 * object is stored, the empty editor is shown. With no row matched, Delete is disabled.
	 */
	public void setValues() {
		eventList.removeAll();
		Vector eList = new Vector();
		eventList.setListData(eList);
		model.setPrevSel("");
		model.setPrevIndex(0);
		int [] cursor = new int[1];
		int i = 0;
		m_currentIndex = -1;
		model.deleteAllObjects();
		UOTrfSuperAction actionObj = m_actionObj;
		UObject tempObj = actionObj.GetObject(false);
		if (tempObj == null)
		{
			AddActionObject(-1, null);
		}
		UContainer container = m_actionObj.GetActions();
		if(container == null)
			return;
        	UObject obj = container.GetFirstObj(cursor);
        	while(obj != null) {
			model.addObject(obj);
			// Rows are matched by getID, not by identity. i counts objects in container order: for
			// A with id 5 and B with id 7 and a stored id of 7, m_currentIndex becomes 1.
			if (tempObj !=null && tempObj.getID() == obj.getID())
			{
				m_currentIndex = i;
			}
			i++;
        		obj = container.GetNextObj(cursor);
		}
		if (tempObj != null && m_currentIndex >= 0)
		{
			table.setRowSelectionInterval(m_currentIndex, m_currentIndex);
			AddActionObject(tempObj.GetType(),tempObj);
		}
		else
		{
			deleteButton.setEnabled(false);
		}
		// When no row is selected, updateEventList returns at once, leaving the empty list set at
		// the start of this method.
		updateEventList();
		resetButton.setEnabled(false);

	}

	//Mouse listener
	static class SymMouse extends MouseAdapter
	{
		private UPTrfSuperAction owner;

		public void mousePressed(MouseEvent event)
		{
			Object object = event.getSource();
			//Try to differentiate between this and the popup menu.
			if(object == owner.table)
				owner.table_mousePressed(event);
			//Activate the action container button
			else if(object == owner.eventList)
				owner.eventList_mousePressed(event);
		}

		public void mouseClicked(MouseEvent event)
		{
			Object object = event.getSource();
			//Try to differentiate between this and the popup menu.
			if(object == owner.table)
				owner.table_mouseClicked(event);
			else if(object == owner.eventList)
				owner.eventList_mousePressed(event);
		}

		SymMouse(UPTrfSuperAction adaptee)
		{
			owner = adaptee;
		}
	}

}
