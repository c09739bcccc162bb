/*
 * Panel for editing one service group: a name field above a sortable table of the group's member
 * services. The table shows UObject rows held in MyDataModel and displayed through a TableSorter.
 * Modify opens a UGrouper dialog that splits the document's services into the table's current
 * members and the remaining candidates, and hands this panel to the dialog. Reset reloads the name
 * and members from the group selected in the owning ServiceDialog. bModify and the Reset button's
 * enabled state are set whenever the name or the member list changes.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class ServiceGroup extends JPanel {
	JPanel GBname = new JPanel();
	JLabel Lname = new JLabel("Name:");
	JTextField TFname = new JTextField();
	JButton modifyButton = new JButton("Modify...");
	GrouperDialog	GRPdlg = new GrouperDialog(TrafUI.frame, "Group Services", true);
	ServiceDialog serviceDialog;
	JButton resetButton = new JButton("Reset");

	UShellDoc m_doc;

	JTable table;
	MyDataModel model;
	TableSorter sorter;

	/**
	 * Set by updateList and by name edits that pass EnforceNoSpaces; read through isModify.
	 */
	boolean bModify;

	/**
	 * The owning dialog is kept because Reset reads its selection and its sorter; a jbInit failure
	 * is only printed.
	 */
	public ServiceGroup(ServiceDialog serviceDlg) {
		serviceDialog = serviceDlg;
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	void
	jbInit() throws Exception {
		GBname.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Group"),
			BorderFactory.createEmptyBorder(5,5,5,5)));

		Dimension d = new Dimension(12, 25);
		TFname.setMinimumSize(d);
		TFname.setPreferredSize(d);
		// Default name shown until a group is loaded.
		TFname.setText("NewGroup");
		TFname.addKeyListener(new TFGrpname_keyAdapter(this));

		resetButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				setModify(false);
				// The group to reset from is the first selected row of ServiceDialog's table,
				// fetched through that dialog's sorter.
				int index = serviceDialog.lsm.getMinSelectionIndex();
				UOTrfAppGroup service = (UOTrfAppGroup)serviceDialog.sorter.getObject(index);
				TFname.setText(service.GetName());
				Vector childServices = new Vector();
				// One-element array passed as the position argument to GetFirstObj and GetNextObj
				// while walking the group's child objects.
				int[] nPos = {0};
				UObject obj = service.GetFirstObj(nPos);
				for (; obj != null; obj = service.GetNextObj(nPos))
					childServices.addElement(obj);
				// updateList replaces the rows but also sets bModify and enables Reset, which is
				// why Reset is disabled again right after it.
				updateList(childServices);
				resetButton.setEnabled(false);
				TFname.requestFocus();
			}
		});
		d.setSize(80, 28);
		modifyButton.setMinimumSize(d);
		modifyButton.setPreferredSize(d);
		resetButton.setMinimumSize(d);
		resetButton.setPreferredSize(d);

		this.model = new MyDataModel();
		this.sorter = new TableSorter(model,0);
		// The JTable displays the sorter rather than the model, and header clicks are routed to
		// the sorter.
		table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		table.setShowGrid(false);
		table.setPreferredScrollableViewportSize(new Dimension(180, 130));
		JScrollPane jsp = new JScrollPane(table);
		jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		table.getColumnModel().getColumn(0).setMinWidth(60);
		table.getColumnModel().getColumn(1).setMinWidth(100);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		modifyButton.addActionListener(new ServiceGroup_Bmodify_actionAdapter(this));

		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gb);
		gbc.fill = GridBagConstraints.BOTH; gbc.weightx = 1; gbc.weighty = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(GBname, gbc);
		add(GBname);

		ImageIcon icon = new ImageIcon(TrafUI.Tools.getImage("images/app_grou.gif"));
		JLabel label = new JLabel();
		label.setIcon(icon);

		JPanel panel1 = new JPanel();
		panel1.setLayout(gb);

		gbc.fill = GridBagConstraints.NONE; gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 0; gbc.weighty = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(label, gbc);
		panel1.add(label);

		gbc.gridwidth = 1;
		TrafUI.Tools.SetInsets(gbc, 3, 0, 10, 0);
		gb.setConstraints(Lname, gbc);
		panel1.add(Lname);

		TrafUI.Tools.SetInsets(gbc, 0, 10, 10, 0);
		gbc.fill = GridBagConstraints.HORIZONTAL; gbc.weightx = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(TFname, gbc);
		panel1.add(TFname);

		// Reset stays off until the name is edited or rows are loaded through updateList.
		resetButton.setEnabled(false);

		//// GBname ////
		GBname.setLayout(gb);

		// GBname grid: panel1 (icon, label and name field) on top, the table below it taking the
		// extra height, then Modify and Reset side by side.
		gbc.fill = GridBagConstraints.BOTH; gbc.weightx = 1; gbc.weighty = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		TrafUI.Tools.SetInsets(gbc, 0, 0, 5, 0);
		gb.setConstraints(panel1, gbc);
		GBname.add(panel1);

		gbc.weighty = 1;
		TrafUI.Tools.SetInsets(gbc, 0, 0, 5, 0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(jsp, gbc);
		GBname.add(jsp);

		gbc.fill = GridBagConstraints.NONE; gbc.weightx = 0; gbc.weighty = 0;
		gbc.gridwidth = 1;
		TrafUI.Tools.SetInsets(gbc, 5, 0, 0, 7);
		gb.setConstraints(modifyButton, gbc);
		GBname.add(modifyButton);

		TrafUI.Tools.SetInsets(gbc, 5, 7, 0, 0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(resetButton, gbc);
		GBname.add(resetButton);
	}

	public void setDocument(UShellDoc m_doc) {
		this.m_doc = m_doc;
	}

	void setModify(boolean b) {
		bModify = b;
	}

	boolean isModify() {
		return bModify;
	}

	/**
	 * Clears the table and adds each element in order; every element is cast to UObject, so the
	 * Vector must hold UObjects.
	 */
	public void updateList(Vector strings) {
		setModify(true);
		resetButton.setEnabled(true);

		model.deleteAllObjects();
		for (int i = 0; i < strings.size(); i++) {
			UObject obj = (UObject)strings.elementAt(i);
			model.addObject(obj);
		}
	}

	/**
	 * The right-hand list is the table's current rows in sorter order. The left-hand list is every
	 * object from the document walk whose type is neither Special nor Group and that is not
	 * already on the right.
	 */
	void Bmodify_actionPerformed(ActionEvent e) {
		UGrouper dlg = new UGrouper(TrafUI.frame, "Define Filter", true);
		dlg.setTitleLeftList("Available Services:");
		dlg.setTitleRightList("Selected Services:");
		dlg.setTitle("Group Services");

		Vector objsLeft = new Vector();
		Vector objsRight = new Vector();

		for (int i=0; i<sorter.getRowCount(); i++) {
			UObject obj = (UObject)sorter.getObject(i);
			objsRight.addElement(obj);
		}
		// all service objects of the document
		UObject obj = TrafUI.mDocument.GetFirstObj(22, -2);
		for (int i = 0; obj != null; i++, obj = TrafUI.mDocument.GetNextObj()) {
			String type = obj.GetTypeName();
			if (type.equals("Special") || type.equals("Group"))
				continue;

			boolean found = false;
			// An object counts as already selected only when both its name and its type name match
			// a row, so same-named services of different types stay available.
			for (int j = 0; j < objsRight.size(); j++) {
				UObject service = (UObject)objsRight.elementAt(j);
				if (service.GetName().equals(obj.GetName()) &&
					service.GetTypeName().equals(obj.GetTypeName())) {
					found = true;
					break;
				}
			}

			if (found == false)
				objsLeft.addElement(obj);
		}
		dlg.setValues(TrafUI.mDocument, "Standard", objsLeft, objsRight);
		// The dialog gets a reference to this panel along with the two lists.
		dlg.setServiceGroup(this);
		// Reuses the stored dialog position when Policy holds one; otherwise the dialog's own
		// placement applies.
		if (Policy.dlgLocation != null)
			dlg.setLocation(Policy.dlgLocation);
		dlg.setVisible(true);
	}

	/**
	 * The group is marked modified only when EnforceNoSpaces returns true for the name field.
	 */
	void TFname_textValueChanged() {
		if (TrafUI.Tools.EnforceNoSpaces(TFname, true)) {
			setModify(true);
			resetButton.setEnabled(true);
		}
	}
}
