/*
 * Shows and edits the enforcement points attached to one rule object (UOTraf) as a sortable,
 * single-selection table with Modify, Edit and Reset buttons. setRuleObject must run before
 * setValues, EnforcementDialog or applyData, since each reads m_ruleObj.m_IfaceList, and
 * addComponents must run before anything that touches model, sorter or table. setValues copies the
 * rule's container into the table, while updateList swaps in a supplied list and marks the panel
 * modified. applyData writes the table rows back into the rule's container, then revalidates types
 * and refreshes the rule dialog icon and policy columns.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.UTILS;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class RuleEnforcePanel extends JPanel
{
	/**
	 * One GridBagLayout serves the button panel, the group panel and this panel itself; it keeps
	 * constraints per component, so sharing it works as long as each component is registered with
	 * setConstraints.
	 */
	private GridBagLayout gridbag;
	/**
	 * Reused and mutated between setConstraints calls; GridBagLayout stores a copy on each call,
	 * so later changes do not affect components already added.
	 */
	private GridBagConstraints	c;
	private JPanel m_GBEnforcement = new JPanel();
	/**
	 * Kept as a field because the Reset handler and updateList both toggle it.
	 */
	JButton resetButton = new JButton("Reset");
	JTable table;
	MyDataModel model;
	TableSorter sorter;
	UContainer 	m_IfaceList;
	UOTraf 		m_ruleObj;
	RuleDialog	ruleDlg;
	/**
	 * Set true by updateList and false by Reset; callers read it through isModify.
	 */
	boolean		bModify;

	/**
	 * Only the layout helpers are made here; model, sorter and table stay null until addComponents
	 * runs.
	 */
	public RuleEnforcePanel(RuleDialog ruleDlg)
	{
        this.ruleDlg = ruleDlg;
    	gridbag = new GridBagLayout();
		c = new GridBagConstraints();
    }

	public void setRuleObject(UOTraf rule)
	{
		m_ruleObj = rule;
	}

    void addComponents()
    {
    	//	Create a table of values
		Vector v = new Vector();
		v.addElement("Name");
		v.addElement("Type");

		// The table shows the model through the sorter, so view rows can be ordered differently
		// from model rows; editDialog maps the selection through sorter, while setValues,
		// EnforcementDialog and applyData work in model order.
		model = new MyDataModel(v);
		sorter = new TableSorter(model,0);
		table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		
		table.setShowGrid(false);
		table.setPreferredScrollableViewportSize(new Dimension(180, 120));
		JScrollPane scrollPane = new JScrollPane(table);

		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		table.getColumnModel().getColumn(0).setMinWidth(40);
		table.getColumnModel().getColumn(1).setMinWidth(30);

		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		Container buttonPanel = new JPanel();
		JButton addButton = new JButton("Modify...");
		JButton editButton = new JButton("Edit...");
		Dimension d = new Dimension(100, 26);
		addButton.setPreferredSize(d);
		editButton.setPreferredSize(d);
		resetButton.setPreferredSize(d);
		addButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				EnforcementDialog();
			}
		});
		editButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				editDialog();
			}
		});
		// Starts disabled; only updateList enables it, after the list has been replaced.
		resetButton.setEnabled(false);
		resetButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Discards list changes not yet applied by reloading the rows from the rule's
				// container.
				setModify(false);
				setValues();
				resetButton.setEnabled(false);
			}
		});

		buttonPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(c, 2,2,8,2);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.NONE;
      c.weightx = 0.0;
		c.weighty = 0.0;
		// REMAINDER puts each button on its own row, stacking them vertically.
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
      gridbag.setConstraints(addButton, c);
      buttonPanel.add(addButton);
      gridbag.setConstraints(editButton, c);
      buttonPanel.add(editButton);
		// Giving only the last button vertical weight lets it absorb spare height, so with the
		// NORTHWEST anchor the buttons stay packed at the top.
		c.weighty = 1.0;
      gridbag.setConstraints(resetButton, c);
      buttonPanel.add(resetButton);

		m_GBEnforcement.setBorder
		(
			BorderFactory.createCompoundBorder
			(
			   BorderFactory.createTitledBorder("Enforcement Points"),
            BorderFactory.createEmptyBorder(5,5,5,5)
         )
      );
      m_GBEnforcement.setLayout(gridbag);
		TrafUI.Tools.SetInsets(c, 5,5,5,5);
		c.fill = GridBagConstraints.NONE;
   	c.weightx = 1.0;
		c.weighty = 1.0;
		// Width 1 followed by REMAINDER for the button panel places the table and the buttons side
		// by side in one row.
		c.gridwidth = 1;
   	gridbag.setConstraints(scrollPane, c);
      m_GBEnforcement.add(scrollPane);
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
   	gridbag.setConstraints(buttonPanel, c);
      m_GBEnforcement.add(buttonPanel);

      setLayout(gridbag);
		// The group fills this whole panel in both directions.
		c.fill = GridBagConstraints.BOTH;
   	c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
      gridbag.setConstraints(m_GBEnforcement, c);
		add(m_GBEnforcement);
    }
    /**
     * Rebuilds the table from the rule's container: rows are cleared first, index 0 is fetched
     * with GetFirstObj and later indexes with GetNextObj, so rows follow container order. A null
     * container leaves the table empty.
     */
    public void setValues()
    {
    	model.deleteAllObjects();
    	int	i;
    	UContainer m_IfaceList = m_ruleObj.m_IfaceList;
    	UObject EObj;
    	if(m_IfaceList !=null)
    	{
		    for(i=0; i<m_IfaceList.GetSize(); i++)
				{
		    	if(i==0)
           	EObj = (UObject) m_IfaceList.GetFirstObj(0);
            else
 	         	EObj = (UObject) m_IfaceList.GetNextObj(i);
 		    	model.addObject(EObj);
 		    }
		 }
		 repaint();
   }
   void setModify(boolean modify)
   {
   	bModify = modify;
   }
   boolean isModify()
   {
   	return bModify;
   }
	/**
	 * Collects two lists for the grouper dialog: aObjList holds the objects already in the table,
	 * and gObjList holds candidate objects of type 44 from the document that are neither already
	 * selected nor already collected, then opens the dialog on the rule's container.
	 */
	void EnforcementDialog()
	{
		// The first dialog opened anchors the shared Policy.dlgLocation at the rule dialog; later
		// dialogs reuse that position.
		if(Policy.dlgLocation == null)
			Policy.dlgLocation = ruleDlg.getLocation();
		UGrouper addFilter = new UGrouper(TrafUI.frame, "Define Filter", true);
		addFilter.setTitleLeftList("Available Enforcement Points:");
		addFilter.setTitleRightList("Selected Enforcement Points:");
		addFilter.setTitle("Add Rule Enforcement Points:");

		Vector gObjList = new Vector();
		Vector aObjList = new Vector();

		String		strSearch;
      UContainer 	m_IfaceList = m_ruleObj.m_IfaceList;
		UObject 		pObject;
		int i = 0;

		strSearch = "Interface";
	  	TrafUI.mDocument.GetFirstType(44);

	  	// objects already selected for this rule
	  	for(i=0; i<model.getRowCount(); i++)
	  		aObjList.addElement(model.getObject(i));

	  	// GetNextObj takes no argument, so the walk relies on the position that GetFirstObj set
	  	// inside the document.
	  	pObject = TrafUI.mDocument.GetFirstObj(44, -2);
		while(pObject!=null)
		{
		   boolean bFound = false;
			// Two objects count as the same when both name and type name match; for example a
			// document object named eth0 of type Interface is skipped if the table already holds
			// an eth0 Interface.
			for(i=0; i<aObjList.size(); i++)
			{
				UObject o = (UObject) aObjList.elementAt(i);
				if(o.GetName().equals(pObject.GetName()) && o.GetTypeName().equals(pObject.GetTypeName()))
        		{
	 				bFound = true;
	 				break;
				}
			}
			if(!bFound)
			{
				bFound = false;
				for(i=0; i<gObjList.size(); i++)
				{
					UObject obj = (UObject) gObjList.elementAt(i);

					if(obj.GetName().equals(pObject.GetName()) && obj.GetTypeName().equals(pObject.GetTypeName()))
					{
	 					bFound = true;
	 					break;
					}
				}
			}
    		if(!bFound)
    		{
	   		// Smart groups are always offered; interfaces only when at least one of their
	   		// addresses converts to a nonzero value, and devices and monitors only when their
	   		// single address does.
	   		if(pObject instanceof UOTrfSmartGroup)
	   			gObjList.addElement(pObject);
	   		else if(pObject instanceof UOTrfInterface)
	   		{
		   		boolean found = false;
	   			Vector vAddr = ((UOTrfInterface)pObject).GetAddress();
	   			for(i=0; i<vAddr.size(); i++)
	   			{
	   				String obj = (String) vAddr.elementAt(i);
	   				// A conversion result of 0 is treated as no usable address, so an interface
	   				// whose every address converts to 0 is left out.
	   				if(UTILS.ConvertIPAddrToLong(obj)!=0)
	   				{
	   					found = true; // interface has ip address
	   					break;
	   				}
	   			}
	   			if(found)
		   			gObjList.addElement(pObject);
	   		}
	   		else
	   		{
     			if( (pObject instanceof UOTrfDevice) || (pObject instanceof UOTrfMonitor) )
     			{
     				if(UTILS.ConvertIPAddrToLong(((UOTrfDevice)pObject).GetAddress())!=0)
	   				gObjList.addElement(pObject);
	   		}
   		}
   		}
  			pObject = TrafUI.mDocument.GetNextObj();
		 }
		 // show the values in addFilter
		 addFilter.setValues(TrafUI.mDocument, strSearch, gObjList, aObjList);
		 // set the filters container to this rules container
		 addFilter.setUContainer(m_IfaceList);
		 addFilter.setRulePanel(this);
		 if(Policy.dlgLocation != null)
		 	addFilter.setLocation(Policy.dlgLocation);
		 addFilter.setVisible(true);
	}
	/**
	 * Opens the properties dialog matching the type of the selected row; objects of any other type
	 * open nothing.
	 */
	void editDialog()
	{
		UObject pObject=null;
		// getMinSelectionIndex returns -1 when nothing is selected, which is reported and stops
		// here.
		int selectedRow = table.getSelectionModel().getMinSelectionIndex();
		if(selectedRow<0)
		{
			JOptionPane.showMessageDialog(null, "There is no selected objects.", "Rule Enforcement Points", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// The selection is a view index, so the object is fetched through the sorter, not the
		// model.
		pObject = (UObject) sorter.getObject(selectedRow);

		if(Policy.dlgLocation == null)
			Policy.dlgLocation = ruleDlg.getLocation();

		// open the properties dialog that matches the object type
		if(pObject instanceof UOTrfMonitor)
		{
		   MonitorDlg dlg = new MonitorDlg(TrafUI.frame, "Monitor Properties", true);
		   dlg.setDeviceObject((UOTrfMonitor)pObject);
		   dlg.setValues();
    	   dlg.setRulePanel(this);
		   if(Policy.dlgLocation != null)
		   		dlg.setLocation(Policy.dlgLocation);
		   dlg.setVisible(true);
		}
		else if(pObject instanceof UOTrfDevice)
		{
			DeviceDlg dlg = new DeviceDlg(TrafUI.frame, "Device Properties", true);
			dlg.setDeviceObject((UOTrfDevice)pObject);
			dlg.setValues();
    		dlg.setRulePanel(this);
		    if(Policy.dlgLocation != null)
		    	dlg.setLocation(Policy.dlgLocation);
		    dlg.setVisible(true);
		}
		else if(pObject instanceof UOTrfInterface)
		{
			//	set the object, transfer, show the box
			InterfaceDlg dlg = new InterfaceDlg(null, "Interface Properties", true);
			dlg.setInterfaceObject((UOTrfInterface)pObject);
			dlg.setValues();
    		dlg.setRulePanel(this);
		    if(Policy.dlgLocation != null)
		    	dlg.setLocation(Policy.dlgLocation);
			dlg.setVisible(true);
		}
		else if(pObject instanceof UOTrfSmartGroup)
		{
    		SmartGroupDlg dlg = new SmartGroupDlg(null, "Smart Group Properties", true);
		    dlg.setSmartGroupObject((UOTrfSmartGroup)pObject);
		    dlg.setValues();
    		dlg.setRulePanel(this);
		    if(Policy.dlgLocation != null)
		    	dlg.setLocation(Policy.dlgLocation);
		    dlg.setVisible(true);
		}
  	}
	/**
	 * Replaces the container's contents with the table rows in model order, not in the sorted view
	 * order, before revalidating; an empty table leaves the container empty.
	 */
	void applyData()
	{
		UObjType pOType;
		int i;
		UContainer m_IfaceList = m_ruleObj.m_IfaceList;

    	m_IfaceList.RemoveAll();
    	for (i=0; i<model.getRowCount(); i++)
    	{
			UObject obj = (UObject) model.getObject(i);
			m_IfaceList.AddObject(obj);
		}
		// Type 41 is validated against this rule and type 61 with null; a type that FindType
		// cannot find is skipped.
		pOType = TrafUI.mDocument.FindType(41);
		if (pOType != null)
			pOType.ValidateMembers(m_ruleObj);
		pOType = TrafUI.mDocument.FindType(61);
   		if (pOType != null)
			pOType.ValidateMembers(null);
		// Runs after the container is updated so the icon and the policy columns reflect the new
		// list.
		ruleDlg.GetIcon();
		TrafUI.m_policy.updateAllRuleColumns();
	}
	/**
	 * Rows are replaced in the order of vNew and an empty vector clears the table; the rule's
	 * container is not changed until applyData runs.
	 */
	public void updateList(Vector vNew)
	{
		resetButton.setEnabled(true);
		setModify(true);
		UObject pObject = null;
		model.deleteAllObjects(); // clear the table
		for(int i=0; i<vNew.size(); i++)
		{
			pObject = (UObject) vNew.elementAt(i);
			model.addObject(pObject);
		}
	}
}
