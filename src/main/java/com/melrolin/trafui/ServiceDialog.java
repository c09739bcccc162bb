/*
 * Shows a dialog that lists a document's service objects in a sortable single-selection table,
 * with an editor panel for the selected row beside it. setServiceObject must be called before
 * setValues, which fills the table from the document and selects the row matching the stored
 * service. Each selection change runs table_actionPerformed, which first saves the previously
 * shown row through saveObject and then rebuilds the editor through updateLHSPanel. prevSelIndex
 * and prevSelItem carry the previous row between those calls, and bError lets a failed save skip
 * the next rebuild. Apply and OK write the selected row back with applyData and make it the
 * service object's object.
 */
package com.melrolin.trafui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;

public class ServiceDialog extends JDialog {
  TrafUIButton		Bapply		= new TrafUIButton("Apply");
  TrafUIButton		Bcancel		= new TrafUIButton("Cancel");
  TrafUIButton		Bclose		= new TrafUIButton("OK");
  TrafUIButton		Bhelp		= new TrafUIButton("Help");
  TrafUIButton		Bnew		= new TrafUIButton("New");
  TrafUIButton		Bdelete		= new TrafUIButton("Delete");
  /**
   * Tab 0 is always General; a second "File Types" tab is added only for HTTP and FTP rows and is
   * removed at the start of every rebuild.
   */
  JTabbedPane		tabbedPane	= new JTabbedPane();
  JPanel			Pgeneralpanel		= new JPanel();
  JPanel			Pfiletype			= new JPanel();
  /**
   * Holds exactly one editor at a time: every rebuild removes all editor panels and Pnoselobj
   * before adding the one for the selected row.
   */
  JPanel			Pchangingpanel		= new JPanel();
  JPanel			PchangingpanelFile	= new JPanel();
  /**
   * Holds the label and the service table; tabbedPanel_actionPerformed moves it between the
   * General and File Types tabs so the table stays visible on both.
   */
  JPanel			Pconstantpanel		= new JPanel();
  JLabel			Lavailservices	= new JLabel();
  /**
   * Opened by New to choose between creating a Custom row and a Group row.
   */
  JPopupMenu		pm				= new JPopupMenu();
  JMenuItem			mICustom	= new JMenuItem("Custom");
  JMenuItem			mIGroup		= new JMenuItem("Group");
  ServiceDynHttp	dynhttp		= new ServiceDynHttp(this);
  ServiceFTP		dynftp		= new ServiceFTP();
  /**
   * One file-type editor shared by HTTP and FTP rows; only its group title changes between them,
   * and its lists are cleared or reloaded by UpdateLink.
   */
  ServiceFileType	dyn2		= new ServiceFileType();
  ServiceNameIma	dynNameIma	= new ServiceNameIma(this);
  ServiceCustom		dynCustom	= new ServiceCustom(this);
  ServiceGroup		dynGroup	= new ServiceGroup(this);
  AnyService		dynAnyService		= new AnyService();
  NoSelObj			Pnoselobj		= new NoSelObj();
  //	main:
    boolean			 bError			= false;

    /**
     * Shows the sorter, so indexes from lsm are view rows and are always resolved through sorter
     * rather than model.
     */
    JTable			table;
    MyDataModel			model;
    TableSorter			sorter;
  ImageIcon			imHttp;
  ImageIcon			imFtp;
  //	data:
  UOTrfSuperServ	m_serviceObj;
  //General:
  String			prevSelItem		= "";
  /**
   * View row whose editor is shown. prevSelItem holds its save key: "Custom", "Group" or the type
   * column. An empty key means nothing is pending save.
   */
  int				prevSelIndex;
  /**
   * True only while a new row is appended, so the selection event raised by the append neither
   * saves nor rebuilds.
   */
  boolean			bAddRow			= false;
  /**
   * Set when a Custom or Group row is created from the popup, and cleared by a successful save or
   * delete; if still set on OK, OK asks to delete the selected row before closing.
   */
  boolean			isNew			= false;
  ListSelectionModel    lsm;

  /**
   * One layout and one constraints object are shared by every panel; c is overwritten in sequence,
   * so later editors are placed with the values left by the last step of jbInit.
   */
  GridBagLayout		gridbag	 = new GridBagLayout();
  GridBagConstraints 	c 		 = new GridBagConstraints();
  /**
   * Set by every selection event and by saves that record an edit; applyData marks the rule
   * modified only while it is set.
   */
  boolean bModify = false;

    //Construct the frame
    public ServiceDialog(JFrame frame, String title, boolean modal) {
      super(frame, title, modal);

      // Exceptions from building the layout are only printed, so the dialog can still be packed
      // and shown.
      setResizable(false);
      try {
	    	jbInit();
		}
      catch (Exception e) {
	    	e.printStackTrace();
		}
      // Sizes the dialog from preferred sizes, including the 150x170 table viewport.
      pack();
    }

    public ServiceDialog(JFrame frame, String title) {
      this(frame, title, false);
    }

    public ServiceDialog(JFrame frame) {
      this(frame, "", false);
    }

    //Component initialization
  private void jbInit() throws Exception  {
    	Lavailservices.setText("Available Services:");
	    	
    	pm.add(mICustom);
    	pm.add(mIGroup);
    	mICustom.addActionListener(new java.awt.event.ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        mICustom_actionPerformed(e);
	      }
	    });
    	mIGroup.addActionListener(new java.awt.event.ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        mIGroup_actionPerformed(e);
	      }
	    });
    	Bapply.addActionListener(new ServiceDialog_Bapply_actionAdapter(this));
    	Bcancel.addActionListener(new ServiceDialog_Bcancel_actionAdapter(this));
    	Bclose.addActionListener(new ServiceDialog_Bclose_actionAdapter(this));
    	// Opens the general properties topic when it exists in the help set, otherwise the help
    	// set's default page; nothing happens without a shell or when the file is missing.
    	Bhelp.addActionListener(new java.awt.event.ActionListener() {
	      public void actionPerformed(ActionEvent e) {
			if (null != TrafUI.shell) {
				String strPath = TrafUI.shell.getHelpPath("help");
				File fil = new File(strPath + "\\novellzon.hs"); 
				if (fil.isFile()) {
					if (TrafUI.shell.helpExists("novellzon.hs", "servicedialog.serviceproperties.general")) {
						TrafUI.shell.launchHelp("novellzon.hs", "servicedialog.serviceproperties.general", TrafUI.frame);
					}
					else {
						TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
					}
				}
			}
	      }
	    });

    	tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
    	tabbedPane.addTab("General", null, Pgeneralpanel);
    	tabbedPane.setSelectedIndex(0);
    	// Tab changes move the table panel so it appears on whichever tab is selected.
    	tabbedPane.addChangeListener(new ChangeListener() {
	      public void stateChanged(ChangeEvent ce) {
	      	tabbedPanel_actionPerformed(ce);
	      }
	    });
    	Bnew.addActionListener(new ServiceDialog_Bnew_actionAdapter(this));
    	Bdelete.addActionListener(new ServiceDialog_Bdelete_actionAdapter(this));
	    	
    	model = new MyDataModel();
    	sorter = new TableSorter(model,1);
    	table = new JTable(sorter);
    	// Header clicks sort through the sorter, which is why rows are always read through it.
    	sorter.addMouseListenerToHeaderInTable(table);
    	table.setShowGrid(false);
    	table.setPreferredScrollableViewportSize(new Dimension(150, 170));
    	JScrollPane scrollPane = new JScrollPane(table);
    	scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   	scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    	table.getColumnModel().getColumn(0).setMinWidth(50);
    	table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	lsm = table.getSelectionModel();
    	// Programmatic calls to setRowSelectionInterval and clearSelection also reach this
    	// listener, so they save and rebuild like user clicks.
    	lsm.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
	      public void valueChanged(ListSelectionEvent lse) {
	        table_actionPerformed(lse);
	      }
	    });
    	
    	// Closing goes through this_windowClosing, so a still-new row can keep the dialog open.
    	setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    	addWindowListener(new ServiceDialog_this_windowAdapter(this));
    	
    	JPanel okPanel = new JPanel();
    	okPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
    	okPanel.add(Bclose);
    	okPanel.add(Bcancel);
    	okPanel.add(Bapply);
    	okPanel.add(Bhelp);

    	getContentPane().setLayout(gridbag);
    	// The tabs take all spare space; the button row below keeps its preferred height with
    	// insets of 10 above and below.
    	c.fill=GridBagConstraints.BOTH; c.weightx=1.0; c.weighty=1.0;
    	c.gridwidth=GridBagConstraints.REMAINDER;
    	gridbag.setConstraints(tabbedPane,c);
		getContentPane().add(tabbedPane);
		TrafUI.Tools.SetInsets(c,10,0,10,0);
    	c.weightx=0.0; c.weighty=0.0;
    	c.gridwidth=GridBagConstraints.REMAINDER;
    	gridbag.setConstraints(okPanel,c);
		getContentPane().add(okPanel);
		
    	JPanel ruleButtonPanel = new JPanel();
    	FlowLayout fl = new FlowLayout(FlowLayout.LEFT, 0, 0);
    	ruleButtonPanel.setLayout(fl);
    	ruleButtonPanel.add(Bnew);
    	// FlowLayout reads its gap at layout time, so this 10-pixel gap applies to both buttons
    	// although it is set after Bnew is added.
    	fl.setHgap(10);
    	ruleButtonPanel.add(Bdelete);

    	JPanel groupPanel = new JPanel();
    	groupPanel.setLayout(gridbag);
    	c.fill=GridBagConstraints.BOTH; c.weightx=1.0; c.weighty=1.0;
    	c.gridwidth=GridBagConstraints.REMAINDER;
    	gridbag.setConstraints(scrollPane,c);
		groupPanel.add(scrollPane);

		TrafUI.Tools.SetInsets(c,5,0,5,0);
		c.weighty=0.0;
    	c.gridwidth=GridBagConstraints.REMAINDER;
    	gridbag.setConstraints(ruleButtonPanel,c);
		groupPanel.add(ruleButtonPanel);

    	Pconstantpanel.setLayout(gridbag);
    	TrafUI.Tools.SetInsets(c,10,5,5,5);
    	c.fill=GridBagConstraints.BOTH; c.weightx=1.0; c.weighty=0.0;
    	c.gridwidth=GridBagConstraints.REMAINDER;
    	gridbag.setConstraints(Lavailservices,c);
		Pconstantpanel.add(Lavailservices);
		TrafUI.Tools.SetInsets(c,5,5,5,5);
    	c.weighty=1.0;
    	c.gridwidth=GridBagConstraints.REMAINDER;
    	gridbag.setConstraints(groupPanel,c);
		Pconstantpanel.add(groupPanel);

		imFtp = new ImageIcon(TrafUI.Tools.getImage("images/ftp.gif"));
		imHttp = new ImageIcon(TrafUI.Tools.getImage("images/http.gif"));
		PchangingpanelFile.setLayout(gridbag);
		Pfiletype.setLayout(new BorderLayout());
		Pfiletype.add(PchangingpanelFile, BorderLayout.CENTER);

		Pchangingpanel.setLayout(gridbag);
    	// These constraints are the last written to c and are reused for every editor added later
    	// in setValues and updateLHSPanel.
    	TrafUI.Tools.SetInsets(c,31,5,0,5);
    	c.fill=GridBagConstraints.BOTH; c.weightx=1.0; c.weighty=1.0;
    	c.gridwidth=GridBagConstraints.REMAINDER;
    	gridbag.setConstraints(Pnoselobj,c);
	    Pchangingpanel.add(Pnoselobj);
	    Pgeneralpanel.setLayout(new BorderLayout());
	    // The General tab shows the table on the west and the current editor in the center.
	    Pgeneralpanel.add(Pconstantpanel, BorderLayout.WEST);
	    Pgeneralpanel.add(Pchangingpanel, BorderLayout.CENTER);
 	}

  /**
   * Must be called before setValues; every other method reads the document, stored object and
   * owner through this field.
   */
  public void setServiceObject(UOTrfSuperServ serv) {
  	m_serviceObj = serv;
  }

  /**
   * Resets the pending selection, reloads the rows from the document and shows the empty editor.
   * rowToSelect ends as the last row whose name equals the stored service's name: with rows HTTP,
   * FTP, Custom and a stored service named FTP it is 1. Nothing is reloaded when the service has
   * no document.
   */
  public void setValues() {
	  // called to initialize the dialog
      Bdelete.setEnabled(false);
      prevSelIndex = 0;
      prevSelItem = "";
      model.setPrevSel(prevSelItem);
      model.setPrevIndex(prevSelIndex);

	  UShellDoc mDoc = m_serviceObj.GetDocument();
	  if (null == mDoc) {
	  	return;
	  }
	  dynGroup.setDocument(mDoc);
	  UObject objServerSpecific = m_serviceObj.GetObject(false);
	  UObject objListItem;
	  model.deleteAllObjects();
	  // Rows are appended in the document's iteration order, so rowToSelect counts in that order.
	  objListItem = mDoc.GetFirstObj(22, -2);
	  int rowToSelect = 0;
	  int i=0;
	  while (null != objListItem) {
	  	model.addObject(objListItem);
	  	if (null != objServerSpecific) {
		  	if (objServerSpecific.GetName().equals(objListItem.GetName())) {
		  		rowToSelect = i;
		  	}
		  }
	  	objListItem = mDoc.GetNextObj();
	  	i++;
	  }
	  // Removes every editor and the File Types tab, and clears the file lists, so no state from
	  // an earlier row stays visible.
	  Pchangingpanel.remove(dynhttp);
	  Pchangingpanel.remove(dynftp);
	  Pchangingpanel.remove(dynNameIma);
	  Pchangingpanel.remove(dynCustom);
	  Pchangingpanel.remove(dynGroup);
	  Pchangingpanel.remove(Pnoselobj);
	  Pchangingpanel.remove(dynAnyService);
	  Pchangingpanel.validate();
	  gridbag.setConstraints(Pnoselobj,c);
	  Pchangingpanel.add(Pnoselobj);
	  Pchangingpanel.validate();
	  if (tabbedPane.getTabCount() > 1) {
	  	tabbedPane.removeTabAt(1);
	  }
	  dyn2.clearAllLists();
	  tabbedPane.setSelectedIndex(0);
	  tabbedPane.repaint();
	  
	  if (null != objServerSpecific) {
	  	// This selection triggers table_actionPerformed, which builds the editor; the key was
	  	// emptied above, so nothing is saved first.
	  	table.setRowSelectionInterval(rowToSelect, rowToSelect);
	  	// Scrolls to the cell rectangle of the row after the selected one.
	  	makeRowVisible(rowToSelect + 1);
	  }
	  // Loads the file-type lists only when the stored FTP or HTTP service is the last one saved.
	  UpdateLink();
	  TrafUI.frame.setCursor (Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  // Cleared last because the selection made above has just set it.
	  bModify = false;
  }

  /**
   * Refreshes the policy's rule columns, but only while a row is selected.
   */
  void updateParent() {
  	int rowSel = lsm.getMinSelectionIndex();
  	if (rowSel < 0) {
  		return;
  	}
  	TrafUI.m_policy.updateAllRuleColumns();
  }

  /**
   * Saves like OK but keeps the dialog open; nothing else happens if the save is rejected.
   */
  void Bapply_actionPerformed(ActionEvent e) {
  	if (!applyData()) {
  		return;
  	}
	Policy.dlgLocation = this.getLocation();  
  	TrafUI.m_policy.updateToolbar();
  }

  /**
   * Closes without saving editor changes, but refuses while the selected row is still marked new.
   */
  void Bcancel_actionPerformed(ActionEvent e) {
	int rowSel = lsm.getMinSelectionIndex();
	UObject ob;
	if (rowSel >= 0) {
		ob = (UObject) sorter.getObject(rowSel);
		if (ob.IsNew()) {
		  JOptionPane.showMessageDialog(this, "This is either a new object or it was missing some vital data.\nLeaving it unchanged will invalidate the rule.\nPlease enter correct data and save it.", "Uninitialized Object", JOptionPane.ERROR_MESSAGE);
		  return;
		}
	}

	Policy.dlgLocation = this.getLocation();  
  	TrafUI.m_policy.updateToolbar();
  	dispose();
  }

  /**
   * Saves the selected row, then closes. A row still flagged new after the save must be deleted,
   * with confirmation, before the dialog closes.
   */
  void Bclose_actionPerformed(ActionEvent e) {
  	if (!applyData()) {
  		return;
  	}
  	if (isNew && !deleteServiceEntity()) {
  		return;
  	}

	Policy.dlgLocation = this.getLocation();  
  	TrafUI.m_policy.updateToolbar();
  	dispose();
  }

  /**
   * Returns true with nothing saved when no row is selected. Otherwise it saves the row, stores
   * its object in the service object, marks the rule and refreshes the policy.
   */
  boolean applyData() {
  	int rowSel = lsm.getMinSelectionIndex();
  	if (rowSel < 0) {
	  	return true;
  	}
  	String type = (String)(sorter.getValueAt(rowSel, 0));
	String name = (String)(sorter.getValueAt(rowSel, 1));
	// HTTP and FTP rows are saved by type, and a rejected HTTP port reselects the row. Other rows
	// are saved by name and may reject the input.
	if (type.equalsIgnoreCase("HTTP") || type.equalsIgnoreCase("FTP")) {
		if (!saveObject(rowSel, type)) {
			table.setRowSelectionInterval(rowSel, rowSel);
			return false;
		}
	}
	else {
   	// The name column picks the saveObject branch here, so rows named Custom or Group go to their
   	// own branches and all other names go to the port-range branch.
   	if (!saveObject(rowSel, name)) {
			table.clearSelection();	
			prevSelItem = "";
			// The key was emptied first, so the selection event raised here does not try to save
			// again.
			table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
			return false;
		}
	}
	lsm.setSelectionInterval(rowSel, rowSel); // attain the earlier
    UObject newObj = (UObject) sorter.getObject(rowSel);
    // The selected row's object becomes the service object's object.
    m_serviceObj.SetObject(newObj);
	
    // mark the rule as modified
    UOTraf rule = TrafUI.m_policy.getSelectedRule();
	// Only a rule whose flag is 0 is moved to 2; a rule with any other flag keeps it.
	if (bModify == true && rule != null && rule.getAddModifyFlag() == 0) {  
		rule.setAddModifyFlag(2);
		rule.setParamModified(true);
    }

    updateParent();
    return true;
  }

  /**
   * Appends a new Custom object as the last row and makes it the pending row. The append is done
   * with bAddRow set, so it raises no save or rebuild. The row is then selected explicitly, and
   * its key is forced to Custom so the next save goes through the Custom branch.
   */
  void mICustom_actionPerformed(ActionEvent e) {
  	UShellDoc mDoc = m_serviceObj.GetDocument();
  	if (null == mDoc) {
  		return;
   	}
  	UObject newObj = mDoc.FindType(43).NewObject();
  	newObj.SetNew(true);
  	bAddRow = true;
  	model.addObject(newObj);
  	bAddRow = false;
  	prevSelIndex = table.getRowCount()-1;
  	table.setRowSelectionInterval(prevSelIndex , prevSelIndex);
	makeRowVisible(prevSelIndex + 1);
  	prevSelItem = "Custom";
  	model.setPrevSel(prevSelItem);
  	model.setPrevIndex(prevSelIndex);
  	updateLHSPanel(prevSelIndex);
  	isNew = true;
  }

  /**
   * Same steps as the Custom item, but creates a group object and keys the row as Group.
   */
  void mIGroup_actionPerformed(ActionEvent e) {
  	UShellDoc mDoc = m_serviceObj.GetDocument();
  	if (null == mDoc) {
  		return;
  	}
  	UObject newObj = mDoc.FindType(68).NewObject();
  	newObj.SetNew(true);
  	bAddRow = true;
  	model.addObject(newObj);
  	bAddRow = false;
  	prevSelIndex = table.getRowCount()-1;
  	table.setRowSelectionInterval(prevSelIndex , prevSelIndex);
	makeRowVisible(prevSelIndex + 1);
  	prevSelItem = "Group";
  	model.setPrevSel(prevSelItem);
  	model.setPrevIndex(prevSelIndex);
  	updateLHSPanel(prevSelIndex);
  	isNew = true;
  }

  private void makeRowVisible(int row) {
		// Scrolls the table so the given row's first cell is inside the viewport.
		Rectangle rect = table.getCellRect(row, 0, true);
		if (null != rect) {
			table.scrollRectToVisible(rect);
			table.invalidate();
			table.validate();
		}
	}

  /**
   * Same new-row guard as Cancel, but it closes without recording the dialog location or updating
   * the toolbar.
   */
  void this_windowClosing(WindowEvent e) {
	int rowSel = lsm.getMinSelectionIndex();
	UObject ob;
	if (rowSel >= 0) {
		ob = (UObject) sorter.getObject(rowSel);
		if (ob.IsNew()) {
		  JOptionPane.showMessageDialog(this, "This is either a new object or it was missing some vital data.\nLeaving it unchanged will invalidate the rule.\nPlease enter correct data and save it.", "Uninitialized Object", JOptionPane.ERROR_MESSAGE);
		  return;
		}
	}

  	dispose();
  }

  /**
   * Deletes the selected row after confirmation. Rows of type AnyService or named Standard are
   * refused. Custom and Group rows are also deleted from the database before being removed from
   * the document. Afterwards the row above is selected: deleting row 3 selects row 2, and the
   * emptied key means that selection saves nothing.
   */
  boolean deleteServiceEntity() {
		int rowSel = lsm.getMinSelectionIndex();
		if (rowSel < 0) {
			JOptionPane.showMessageDialog(this, "No item is selected!!!", "", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		String type = (String)sorter.getValueAt(rowSel, 0);
		String name = (String)sorter.getValueAt(rowSel, 1);
		if((type.startsWith("AnyService")) || name.equalsIgnoreCase("Standard")) {
			JOptionPane.showMessageDialog(this, "Can't delete this object", type, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (JOptionPane.showConfirmDialog(this, "Delete this Object?",type, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
			return false;
		}
		bModify = false;
		// Only the HTTP editor and the File Types tab are removed here; the selection made below
		// rebuilds the editor.
		Pchangingpanel.remove(dynhttp);
		if (tabbedPane.getTabCount() > 1) {
			tabbedPane.removeTabAt(1);
		}
		Pchangingpanel.validate();
		tabbedPane.setSelectedIndex(0);
		tabbedPane.repaint();
		
		UObject ob = (UObject) sorter.getObject(rowSel);
		UShellDoc mDoc = m_serviceObj.GetDocument();
		if (null != ob) {
			if (name.equalsIgnoreCase("Custom")) {
				mDoc.deleteDBAPIObject(9, ob.getDBID());
			}
			if (name.equalsIgnoreCase("Group")) {
				mDoc.deleteDBAPIObject(68, ob.getDBID());
			}
			mDoc.DeleteObject(ob);
		}
		model.deleteObject(rowSel);
		prevSelItem = "";
		model.setPrevSel(prevSelItem);
		model.setPrevIndex(0);
		table.clearSelection();
		table.setRowSelectionInterval(rowSel-1, rowSel-1);
		isNew = false;
		return true;
  }

  void Bdelete_actionPerformed(ActionEvent e) {
  	deleteServiceEntity();
  }

  /**
   * Saves the row currently shown before offering the popup; if the save is rejected, the previous
   * row is reselected and no popup appears.
   */
  void Bnew_actionPerformed(ActionEvent e) {
  	if (!saveObject(prevSelIndex, prevSelItem)){
		table.clearSelection();	
		prevSelItem = "";
		table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
		return;
  	}
  	prevSelItem = "";
  	Pconstantpanel.add(pm);
  	// Shows the popup at a fixed offset inside the table panel.
  	pm.show(Pconstantpanel, 7, 246);
  }

  /**
   * Handles every selection change. It saves the previously shown row unless a sort is running or
   * no key is pending. Then it records the new row's key: a row of type HTTP named Web is keyed
   * HTTP, and a row named Custom is keyed Custom. Finally it rebuilds the editor and sets the
   * Delete button.
   */
  void table_actionPerformed(ListSelectionEvent lse) {
	// Set before any early return, so even ignored selection events count as a modification.
	bModify = true;
	if (bAddRow) {
      return;
    }
    int rowSel = lsm.getMinSelectionIndex();
    if (rowSel < 0) {
    	return;
    }
	String type = (String)sorter.getValueAt(rowSel, 0);
	String name = (String)sorter.getValueAt(rowSel, 1);
   	if (!model.isSortInitiated() && prevSelItem != "") {
   		if (!saveObject(prevSelIndex, prevSelItem)){
			table.clearSelection();	
			prevSelItem = "";
			// The key was emptied, so reselecting the failed row does not start another save.
			table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
			return;
   		}
   	}
    prevSelIndex = rowSel;
	if (name.equalsIgnoreCase("Custom") || name.equalsIgnoreCase("Group")) {
		prevSelItem = name;
	}
	else {
	  	prevSelItem = type;
	}
  	// The model is given the type column, even when the dialog's own key is Custom or Group.
  	model.setPrevSel(type);
  	model.setPrevIndex(prevSelIndex);
    updateLHSPanel(rowSel);
    // Delete stays disabled for the same rows that deleteServiceEntity refuses.
    if (type.startsWith("AnyService") || name.equalsIgnoreCase("Standard")) {
  	  Bdelete.setEnabled(false);
    }
    else {
  	  Bdelete.setEnabled(true);
    }
  }

  /**
   * Rebuilds the editor for the given view row, chosen by name first (Custom, Group) and then by
   * type (AnyService, HTTP, FTP, anything else). If the last save failed, it only clears bError,
   * so the editor keeps the rejected input. Afterwards it resets the rule priority from the stored
   * service and refreshes the policy.
   */
  public void updateLHSPanel(int rowSel) {
  if (bError) {
	bError = false;
    return;
  }
  String type = (String)sorter.getValueAt(rowSel, 0);
  String name = (String)sorter.getValueAt(rowSel, 1);
  Pchangingpanel.remove(dynhttp);
  Pchangingpanel.remove(dynftp);
  Pchangingpanel.remove(dynNameIma);
  Pchangingpanel.remove(dynCustom);
  Pchangingpanel.remove(dynGroup);
  Pchangingpanel.remove(Pnoselobj);
  Pchangingpanel.remove(dynAnyService);
  Pchangingpanel.validate();
  PchangingpanelFile.remove(dyn2);
  PchangingpanelFile.validate();
  if (tabbedPane.getTabCount() > 1) {
  	tabbedPane.removeTabAt(1);
  }
  tabbedPane.repaint();
 
  UObject ob = (UObject) sorter.getObject(rowSel);
  String str = ob.GetName();
  
  if (name.equalsIgnoreCase("Custom")) {
  	UOTrfCustom customObj = (UOTrfCustom) sorter.getObject(rowSel);
	dynCustom.TFname.setText(customObj.GetName());
	dynCustom.TFstart.setText("");
	dynCustom.TFstop.setText("");
    // A port of 0 is shown as an empty field, matching how saveObject stores empty fields as 0.
    if (customObj.GetStartPort() != 0) {
	  dynCustom.TFstart.setText(String.valueOf(customObj.GetStartPort()));
    }
	if (customObj.GetStopPort() != 0) {
	  dynCustom.TFstop.setText(String.valueOf(customObj.GetStopPort()));
    }  
    // Protocol 1 ticks TCP; any other value ticks UDP.
    if (customObj.GetProtocol() == 1) {
     	dynCustom.CBtcp.setSelected(true);
    }
    else {
     	dynCustom.CBudp.setSelected(true);
    }  
	dynCustom.resetButton.setEnabled(false);
	dynCustom.setModify(false);
    gridbag.setConstraints(dynCustom,c);
	Pchangingpanel.add(dynCustom);
    Pchangingpanel.validate();
  }
  else if (name.equalsIgnoreCase("Group")) {
  	UShellDoc mDoc = m_serviceObj.GetDocument();
  	UOTrfAppGroup app = (UOTrfAppGroup) sorter.getObject(rowSel);
  	UObject objListItem;
    dynGroup.TFname.setText(ob.GetName());
	Vector items = new Vector();
  	// The one-element array is the cursor that GetFirstObj and GetNextObj advance through the
  	// group's members.
  	int pos[] = new int[1];
  	pos[0] = 0;
	objListItem = app.GetFirstObj(pos);
  	while (null != objListItem) {
	  	items.addElement(objListItem);
	  	objListItem = app.GetNextObj(pos);
	}
	dynGroup.updateList(items);
	dynGroup.resetButton.setEnabled(false);
	dynGroup.setModify(false);
    gridbag.setConstraints(dynGroup,c);
	Pchangingpanel.add(dynGroup);
    Pchangingpanel.validate();
  }
  else if (type.equalsIgnoreCase("AnyService")) {
    gridbag.setConstraints(dynAnyService,c);
	Pchangingpanel.add(dynAnyService);
    Pchangingpanel.validate();
  }
  else if (type.equalsIgnoreCase("HTTP")) {
    UOService serv = (UOTrfHttp) sorter.getObject(rowSel);
    dynhttp.TFport.setText(Integer.toString(serv.GetStartPort()));
 
    gridbag.setConstraints(dynhttp,c);
	Pchangingpanel.add(dynhttp);
    Pchangingpanel.validate();
    dyn2.setGroupName("HTTP File Types");
    dynhttp.resetButton.setEnabled(false);
    gridbag.setConstraints(dyn2,c);
	PchangingpanelFile.add(dyn2);
    PchangingpanelFile.validate();
	tabbedPane.addTab("File Types", null, Pfiletype);
	tabbedPane.repaint();
  }
  else if (type.equalsIgnoreCase("FTP")) {
    dynftp.setChangingName("FTP");
    dynftp.setGroupName("FTP");
    dynftp.setIcon(imFtp);
    gridbag.setConstraints(dynftp,c);
	Pchangingpanel.add(dynftp);
    Pchangingpanel.validate();
    dyn2.setGroupName("FTP File Types");
    gridbag.setConstraints(dyn2,c);
	PchangingpanelFile.add(dyn2);
    PchangingpanelFile.validate();
	tabbedPane.addTab("File Types", null, Pfiletype);
	tabbedPane.repaint();
  }
  else { // Name image
  	dynNameIma.setChangingName(str);
    dynNameIma.setGroupName(str);
    dynNameIma.TFstart.setText("");
	dynNameIma.TFstop.setText("");
    if (((UOService)ob).GetStartPort() != 0) {
	  dynNameIma.TFstart.setText(String.valueOf(((UOService)ob).GetStartPort()));
    }
	if (((UOService)ob).GetStopPort() != 0) {
	  dynNameIma.TFstop.setText(String.valueOf(((UOService)ob).GetStopPort()));
    }  
    // Whether the port fields can be edited comes from the service object itself.
    dynNameIma.TFstart.setEditable(((UOService)ob).IsEditable());
    dynNameIma.TFstop.setEditable(((UOService)ob).IsEditable());
    if (((UObject)sorter.getObject(rowSel)).GetIcon() != null) {
      dynNameIma.setIcon(new ImageIcon(((UObject)sorter.getObject(rowSel)).GetIcon()));
   }
    gridbag.setConstraints(dynNameIma,c);
	Pchangingpanel.add(dynNameIma);
    Pchangingpanel.validate();
  }

    // Set the rule's priority to the default priority of the stored service
    UObject stored = m_serviceObj.GetObject(false);
    if(null == stored) 
		return;
    UObject obj1 = TrafUI.Tools.ExtractObject(stored);
    
    UContainer parent = (UContainer)m_serviceObj.GetOwner();
    if(null == parent)
		return;
    if (!parent.IsContainer())
		return;
    
    UObject Prio = parent.FindCategory(29);
    if(null == Prio)
		return;
    UOTrfPriority priority = (UOTrfPriority)TrafUI.Tools.ExtractObject(Prio);
    if(null == priority)
		return;

    // A stored object that yields nothing gives priority -1; otherwise the object's default
    // priority is used.
    if(null == obj1)
		priority.SetPriority(-1);
    else {
	priority.GetPriority();
	priority.SetPriority(obj1.GetDefaultPriority());
    }
    
	updateParent();
	tabbedPane.setSelectedIndex(0);
 }

 /**
  * Acts only on objects named FTP or HTTP and returns false for all others. It records the
  * object's service id as the last service, copies the file-type lists into the service object,
  * then updates its extension id.
  */
 boolean UpdateObject(UObject obj) {
  	String str = obj.GetName();
  	if (str.equalsIgnoreCase("FTP") || str.equalsIgnoreCase("HTTP")) {
   	int srvID = 0;
   	if (obj instanceof UOTrfFtp) {
    	srvID = ((UOTrfFtp)obj).GetSrvID();
   	}
   	if (obj instanceof UOTrfHttp) {
	    srvID = ((UOTrfHttp)obj).GetSrvID();
   	}
		m_serviceObj.SetLastServ(srvID);
     if (!SetDisallowedInFiles()) {
      return false;
    }
    m_serviceObj.UpdateExtID();
  	}
  	else {
      return false;
	}
 	return true;
 }
 	
 /**
  * When the stored FTP or HTTP service is the last one recorded, its file lists are loaded and
  * ticked in the file-type editor; any other FTP or HTTP service gets empty lists. The id stays 0
  * when the object is neither FTP nor HTTP class.
  */
 void UpdateLink() {
   UObject servObj = m_serviceObj.GetObject(false);
   if (null == servObj) {
   	return;
   }
   String str = servObj.GetName();
   if (str.equalsIgnoreCase("FTP") || str.equalsIgnoreCase("HTTP")) {
   	int srvID = 0;
   	if (servObj instanceof UOTrfFtp) {
    	srvID = ((UOTrfFtp)servObj).GetSrvID();
   	}
   	if (servObj instanceof UOTrfHttp) {
    	srvID = ((UOTrfHttp)servObj).GetSrvID();
   	}
		if (m_serviceObj.GetLastServ() == srvID) {
     	GetDisallowedInFiles();
     	dyn2.setCheckBoxes();
   	}
   	else {
      dyn2.clearAllLists();
    }
  	}
 }
 	
 /**
  * Replaces the service object's extension list with the strings now in the file-type editor, in
  * editor order; it always returns true.
  */
 boolean SetDisallowedInFiles() {
	Vector files = new Vector();
	dyn2.getStrings(files);
	
	m_serviceObj.m_LocalExtList.removeAllElements();
	int count = files.size();
	String strExt;
   for (int i = 0; i < files.size(); i++) {
    	strExt = (String)(files.elementAt(i));
		m_serviceObj.m_LocalExtList.addElement(strExt);
	}
	return true;
 }
 
 /**
  * Pushes the service object's extension list into the file-type editor; it always returns true.
  */
 boolean GetDisallowedInFiles() {
 	Vector strFiles = m_serviceObj.GetLocalExtList();
	dyn2.setStrings(strFiles);
	return true;
 }

 	
 /**
  * Writes one editor's fields into the row's object, choosing the branch by the key str. Row 0 and
  * an empty key are accepted without saving. Each rejection sets bError, clears the selection and
  * the key, shows a message and returns false. The cleared selection raises an event with no
  * selected row, so that event does nothing.
  */
 boolean saveObject(int rowSel, String str) {
  	if (rowSel == 0 || str.length() == 0) {
   	return true;
  	}
  	int startPort;
 	int stopPort;
 	
 	if (str.equalsIgnoreCase("Custom")) {
	  // An empty field is stored as port 0. Non-numeric text is rejected with an error message.
	  startPort = 0;stopPort =0;    		
	  try {
	  if (dynCustom.TFstart.getText().equalsIgnoreCase("")) {
			startPort = 0;
	  } else {
			startPort = Integer.parseInt(dynCustom.TFstart.getText());
	  }
	  if (dynCustom.TFstop.getText().equalsIgnoreCase("")) {
			stopPort = 0;
	  } else {
			stopPort = Integer.parseInt(dynCustom.TFstop.getText());
	  }
	  } catch (NumberFormatException nfe) {
		  bError = true;
		  table.clearSelection();
		  prevSelItem = "";
		  JOptionPane.showMessageDialog(this, "Port value should be a number.", "Custom Service", JOptionPane.ERROR_MESSAGE);
		  return false;
	  }
  	  // The range is checked only when both fields are filled: start 80 with stop 80 is rejected,
  	  // but start 80 with an empty stop is stored as 80 and 0.
  	  if (!dynCustom.TFstart.getText().equalsIgnoreCase("") && !dynCustom.TFstop.getText().equalsIgnoreCase("")) {
    	    if (startPort <=0) {
    	  	  bError = true;
			  table.clearSelection();
			  prevSelItem = "";
		      JOptionPane.showMessageDialog(this, "Start Port value should be between 1 and 65535.", "Custom Service", JOptionPane.ERROR_MESSAGE);
		      return false;
    	    }
    	    if ( stopPort <= startPort){
    	  	  bError = true;
			  table.clearSelection();
			  prevSelItem = "";
		      JOptionPane.showMessageDialog(this, "Start Port value should be less than Stop Port value.", "Custom Service", JOptionPane.ERROR_MESSAGE);
		      return false;
    	    }
  	  }
	  UOTrfCustom customObj = (UOTrfCustom) sorter.getObject(rowSel);
	  if(TrafUI.mDocument.IsNameUnique(customObj, 9, dynCustom.TFname.getText()) == 0) { 
	    bError = true;
		table.clearSelection();	
		prevSelItem = "";
		JOptionPane.showMessageDialog(this, "Name already exists.", str, JOptionPane.ERROR_MESSAGE);
		return false;
	  }
	  // An edit moves the object's flag to 2 unless the flag is 1.
	  if (dynCustom.isModify() == true && customObj.m_addModify != 1) {
	    customObj.setAddModifyFlag(2);
	    bModify = true;
	  }
	  dynCustom.setModify(false);
	  customObj.SetName(dynCustom.TFname.getText());
	  customObj.SetStartPort(startPort);
	  customObj.SetStopPort(stopPort);
	
	  // TCP is stored as protocol 1 and anything else as 2, the same mapping updateLHSPanel reads.
	  if (dynCustom.CBtcp.isSelected()) {
		customObj.SetProtocol(1);
	  } else {
		customObj.SetProtocol(2);
	  }
	  customObj.SetNew(false);
  	}
  	else if (str.equalsIgnoreCase("Group")) {
	  UOTrfAppGroup objgrp = (UOTrfAppGroup)sorter.getObject(rowSel);
	  // A group must keep at least one member to be saved.
	  if (0 == dynGroup.sorter.getRowCount()) {
	    	bError = true;
			table.clearSelection();
			prevSelItem = "";		
		    JOptionPane.showMessageDialog(this, "Service Group has no members", str, JOptionPane.ERROR_MESSAGE);
	    	return false;
	  }
	  if(TrafUI.mDocument.IsNameUnique(objgrp, 68, dynGroup.TFname.getText()) == 0) {	
	    bError = true;
		table.clearSelection();	
		prevSelItem = "";	
		JOptionPane.showMessageDialog(this, "Name already exists.", str, JOptionPane.ERROR_MESSAGE);
		return false;
	 } 
	 if (dynGroup.isModify() == true && objgrp.m_addModify != 1) {
	    objgrp.setAddModifyFlag(2);
	    bModify = true;
	 }

	 dynGroup.setModify(false);
	 str = dynGroup.TFname.getText();
	 objgrp.SetName(dynGroup.TFname.getText());
	 // The membership is replaced entirely by the editor's rows, in the editor's current sort
	 // order.
	 objgrp.RemoveAll();
	 for (int i=0; i<dynGroup.sorter.getRowCount(); i++) {
	 	objgrp.AddObject((UObject)dynGroup.sorter.getObject(i));
	 }
     objgrp.SetNew(false);
  }
  else if(str.equalsIgnoreCase("HTTP")) {
  	UOTrfHttp http = (UOTrfHttp)sorter.getObject(rowSel);
	// HTTP and FTP objects are flagged only when native services have changed, not when their
	// fields are edited.
	if (TrafUI.isNativeServicesChanged == true) {
        http.setAddModifyFlag(2);
        bModify = true;
    }
    try {
      http.SetStartPort(Integer.parseInt(dynhttp.TFport.getText()));
    } catch (NumberFormatException nfe) {
      bError = true;
      table.clearSelection();
      prevSelItem = "";
      JOptionPane.showMessageDialog(this, "Port value should be a number.", str, JOptionPane.ERROR_MESSAGE);
      return false;
    }
    UpdateObject(http);
  }
  else if(str.equalsIgnoreCase("FTP")) {
  	UObject ftp = (UOTrfFtp)sorter.getObject(rowSel);
	if (TrafUI.isNativeServicesChanged == true) {
        ftp.setAddModifyFlag(2);
        bModify = true;
    }
    UpdateObject(ftp);
  }
  else {				// Name image
    startPort = 0;
	stopPort = 0;    		
  	if (dynNameIma.TFstart.getText().equalsIgnoreCase("")) {
		startPort = 0;
    }
	else {
	    startPort = Integer.parseInt(dynNameIma.TFstart.getText());
	}
	if (dynNameIma.TFstop.getText().equalsIgnoreCase("")) {
		stopPort = 0;
    }
	else {
		stopPort = Integer.parseInt(dynNameIma.TFstop.getText());
	}
  	// Same range rules as the Custom branch, including that a single filled field skips the check.
  	if(!dynNameIma.TFstart.getText().equalsIgnoreCase("") && !dynNameIma.TFstop.getText().equalsIgnoreCase("")) {
       if (startPort <=0){
    	  bError = true;
		  table.clearSelection();	
		  prevSelItem = "";
		  JOptionPane.showMessageDialog(this, "Start Port value should be between 1 and 65535.", "Custom Service", JOptionPane.ERROR_MESSAGE);
		  return false;
       }
       if ( stopPort <= startPort){
    	  	bError = true;
			table.clearSelection();
            prevSelItem = "";
			JOptionPane.showMessageDialog(this, "Start Port value should be less than Stop Port value.", "Custom Service", JOptionPane.ERROR_MESSAGE);
			return false;
       }
    }
  	UOTrfService serv = (UOTrfService)sorter.getObject(rowSel);
	if (TrafUI.isNativeServicesChanged == true) {
	    serv.setAddModifyFlag(2);
        bModify = true;
    }
  	serv.SetStartPort(startPort);
    serv.SetStopPort(stopPort);
  }
  table.repaint();
  // A successful save clears the new-row state that OK checks.
  isNew = false;
  return true;
  }
  
  /**
   * Moves the table panel to the west side of whichever tab is now selected; Swing gives a
   * component only one parent.
   */
  void tabbedPanel_actionPerformed(ChangeEvent ce){
  	int index = tabbedPane.getSelectedIndex();
	if (index == 0) {
  	  Pfiletype.remove(Pconstantpanel);
  	  Pgeneralpanel.add(Pconstantpanel, BorderLayout.WEST);
	} else if(index ==1) {
  	  Pgeneralpanel.remove(Pconstantpanel);
  	  Pfiletype.add(Pconstantpanel, BorderLayout.WEST);
	}
  }
}
