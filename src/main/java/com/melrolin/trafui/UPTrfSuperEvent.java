/*
 * Builds an event editor: on the left, a sortable single-selection table of event objects with Add
 * and Delete buttons; on the right, an editor panel chosen by the selected object's type code (71
 * uses the standard editor, 72 the compound editor, anything else a placeholder). Before the
 * selection changes or a new object is added, the row held in m_currentIndex is saved through its
 * editor, and a failed save puts the selection back on that row. The expected call order is the
 * constructor, then addComponents to build the layout, then setValues to load objects from the
 * document.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class UPTrfSuperEvent extends JPanel {

	private GridBagLayout gridbag = new GridBagLayout();
	/**
	 * One constraints object serves every layout call. GridBagLayout.setConstraints stores a copy,
	 * so changing fields later does not affect components already added.
	 */
	private GridBagConstraints constraints = new GridBagConstraints();
	private FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);

	private JPanel m_GBLabelPanel = new JPanel();
	private JPanel m_GBAddDelete = new JPanel();

	private JPanel m_leftPanel = new JPanel();
	private JPanel m_rightPanel = new JPanel();
	/**
	 * Tracks the panel now in the right panel so it can be removed before another is added. After
	 * the constructor it always points at one of the three panels.
	 */
	private JPanel pCurrentPanel = null;

	private JButton addButton = new JButton("Add");
	private JButton deleteButton = new JButton("Delete");

	private JLabel m_lblAvailEvents = new JLabel("Available Events:");
	private MyDataModel model = new MyDataModel();
	/**
	 * The table reads through the sorter, so table row indices are sorter rows and objects are
	 * always fetched with sorter.getObject.
	 */
	private TableSorter sorter = new TableSorter(model, 0);
	private JTable table = new JTable(sorter);
	private JPopupMenu m_EventPopUp = new JPopupMenu();
	private JMenuItem mIStandard = new JMenuItem();
	private JMenuItem mICompound = new JMenuItem();
	private SymAction lSymAction;
	private SymMouse aSymMouse;
	UPTrfStandardEvent pStandardEvent;
	UPTrfCompoundEvent pCompoundEvent;
	
	private NoSelObj noSelObjPanel;
	
	/**
	 * Sorter row whose object is open in the editor, or -1 when none. processMouseClick saves this
	 * row before moving the selection.
	 */
	private int m_currentIndex;

        public UPTrfSuperEvent () {
            mIStandard.setText("Standard");
            mICompound.setText("Compound");
            pStandardEvent = new UPTrfStandardEvent();
            pCompoundEvent = new UPTrfCompoundEvent();
            noSelObjPanel = new NoSelObj();
            pCurrentPanel = noSelObjPanel;
            deleteButton.setEnabled(false);
            m_currentIndex = -1;
            
            lSymAction = new SymAction();
            aSymMouse = new SymMouse(this);
            
            addButton.addActionListener(lSymAction);
            deleteButton.addActionListener(lSymAction);
            mIStandard.addActionListener(lSymAction);
            mICompound.addActionListener(lSymAction);
            
            table.addMouseListener(aSymMouse);            
        }

	/**
	 * Lays out this panel and its sub-panels with the shared gridbag and constraints. Its last
	 * settings (no insets, BOTH fill, weights 1, REMAINDER width) stay in the constraints object
	 * and are reused whenever AddEventObject or the delete handler swaps the right-hand panel.
	 */
	public void addComponents() {
		sorter.addMouseListenerToHeaderInTable(table);

		table.setShowGrid(false);
		table.setPreferredScrollableViewportSize(new Dimension(100, 350));
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		TableColumn nemColumn = table.getColumnModel().getColumn(0);
		nemColumn.setMinWidth(50);

		TableColumn className = table.getColumnModel().getColumn(1);
		className.setMinWidth(20);
        
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Adding components to LabelPanel
		m_GBLabelPanel.setLayout(gridbag);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_lblAvailEvents, constraints);
		m_GBLabelPanel.add(m_lblAvailEvents);

		// Adding components to AddDelete Panel
		m_GBAddDelete.setLayout(gridbag);
		// The right inset on Add and the left inset on Delete put 30 pixels between the two
		// buttons.
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 15);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.gridwidth = 1;

		gridbag.setConstraints(addButton, constraints);
		m_GBAddDelete.add(addButton);
		TrafUI.Tools.SetInsets(constraints, 0, 15, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(deleteButton, constraints);
		m_GBAddDelete.add(deleteButton);

		// Adding components to RightPanel
		m_rightPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(noSelObjPanel, constraints);
		m_rightPanel.add(noSelObjPanel);

		// Adding components to Main Left panel

		m_leftPanel.setLayout(gridbag);
		TrafUI.Tools.SetInsets(constraints, 5, 10, 0, 0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBLabelPanel, constraints);
		m_leftPanel.add(m_GBLabelPanel);

		TrafUI.Tools.SetInsets(constraints, 10, 10, 0, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(scrollPane, constraints);
		m_leftPanel.add(scrollPane);

		TrafUI.Tools.SetInsets(constraints, 10, 10, 10, 0);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(m_GBAddDelete, constraints);
		m_leftPanel.add(m_GBAddDelete);

		// Adding components to this panel
		setLayout(gridbag);
		// The left column gets weightx 0 and the right column weightx 1, so extra width goes to
		// the editor panel.
		TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
		constraints.gridwidth = 1;
		constraints.weightx = 0;
		constraints.weighty = 1;

		gridbag.setConstraints(m_leftPanel, constraints);
		add(m_leftPanel);

		constraints.weightx = 1;
		constraints.gridwidth = GridBagConstraints.REMAINDER;

		gridbag.setConstraints(m_rightPanel, constraints);
		add(m_rightPanel);
	}

	/**
	 * Returns false only when the selected row's object is still flagged new, after showing an
	 * error dialog. With no selection it returns true. It reads the table selection, not
	 * m_currentIndex.
	 */
	boolean isCancelOK() {
		int currRow = table.getSelectionModel().getMinSelectionIndex();
		if (currRow < 0)
			return true;

		else {
			UObject tmp = (UObject)sorter.getObject(currRow);
			if (tmp.IsNew()) {
				String msg = "This is either a new object or it was missing some vital data.\n"
							+ "Leaving it unchanged will invalidate the rule.\n"
							+ "Please enter correct data and save it.";

				JOptionPane.showMessageDialog(this, msg, "Uninitialized Object", JOptionPane.ERROR_MESSAGE);
				return false;
			} else
				return true;
		}
	}

	/**
	 * The row being edited must save before the popup appears; if saving fails, no type menu is
	 * shown.
	 */
	void addButton_actionPerformed(ActionEvent arg0) {
		int currRow = table.getSelectionModel().getMinSelectionIndex();
		if (currRow >= 0) {
			if (!saveObject(currRow))
				return;
		}

		m_EventPopUp.add(mIStandard);
		m_EventPopUp.add(mICompound);

		// Popup offset relative to the button: just below it, shifted left by half its width. With
		// bounds x=10, width=60, y=0, height=25, this gives x=-20, y=25.
		int y = addButton.getBounds().y + addButton.getBounds().height;
		int x = addButton.getBounds().x - addButton.getBounds().width/2;
		m_EventPopUp.show(addButton, x, y);

		// The popup is shown once so it has a size, then shown again higher if needed. Example:
		// button at screen y=700, y=25, popup height h=40, screen height 768. Then tmp=765 and
		// tmp2=3, which is at most 40, so h becomes 37. The popup is reshown at y=25-37+4=-8,
		// above the button's bottom edge.
		int h = m_EventPopUp.getSize().height;

		Point location = addButton.getLocationOnScreen();
		Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Move the popup up if it would run past the bottom of the screen
		int tmp = location.y + y + h;
		if (tmp > sSize.height)
			tmp = sSize.height;
		int tmp2 = sSize.height - tmp;
		if (tmp2 <= h) {
			int diff = sSize.height - tmp;
			h = h - diff;
			m_EventPopUp.show(addButton, x, y - h + 4);
		}
	}

	/**
	 * Asks for confirmation, then removes the object from the sorter, the database and the
	 * document, in that order. Selection and m_currentIndex are cleared so the next click does not
	 * try to save the removed row.
	 */
	void deleteButton_actionPerformed(ActionEvent e) {

		int currRow = table.getSelectionModel().getMinSelectionIndex();
		if (currRow < 0) {
			JOptionPane.showMessageDialog(null, "No item is selected!!!", "Audit Log", JOptionPane.ERROR_MESSAGE);
			return;
		}

		int result = JOptionPane.showConfirmDialog(this, "Delete this Object?", (String) sorter.getValueAt(currRow, 0), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (result != JOptionPane.YES_OPTION)
			return;

		UObject obj = (UObject) sorter.getObject(currRow);
		if (obj != null) {
			sorter.deleteObject(currRow);
			TrafUI.mDocument.deleteDBAPIObject(108, obj.getDBID());
			TrafUI.mDocument.DeleteObject(obj);
		}

		table.clearSelection();
		m_currentIndex = -1;

		// Delete is disabled only when the table has become empty.
		if (table.getRowCount() <= 0){
			deleteButton.setEnabled(false);
        }
		if (pCurrentPanel != null) {
			m_rightPanel.remove(pCurrentPanel);
		}

		pCurrentPanel = noSelObjPanel;
		gridbag.setConstraints(pCurrentPanel, constraints);
		m_rightPanel.add(pCurrentPanel);
		repaint();
		model.setPrevSel("");
		model.setPrevIndex(0);
	}

	/**
	 * Creates a new object of type 71 from the document and appends it to the model.
	 * updateAllRuleColumns runs on the policy, and then the new row is opened for editing.
	 */
	void mIStandard_actionPerformed(ActionEvent arg0) {
		UObjType objType = TrafUI.mDocument.FindType(71);

		UObject obj = objType.NewObject();

		model.addObject(obj);
        TrafUI.m_policy.updateAllRuleColumns();

		addrow(71, obj);
	}

	void mICompound_actionPerformed(ActionEvent arg0) {
		UObjType objType = TrafUI.mDocument.FindType(72);

		UObject obj = objType.NewObject();
		model.addObject(obj);
        TrafUI.m_policy.updateAllRuleColumns();

		addrow(72, obj);
	}

	void table_mousePressed(MouseEvent event) {
		processMouseClick();
	}

	void table_mouseClicked(MouseEvent event) {
	}

	/**
	 * Flags the object as new, so isCancelOK and later saves treat it as unsaved until an editor
	 * save succeeds. The last table row is then selected and shown in the editor.
	 */
	private void addrow(int objType, UObject obj) {
		obj.SetNew(true);
		deleteButton.setEnabled(true);
		AddEventObject(objType, obj);
		m_currentIndex = table.getRowCount() - 1;

		table.setRowSelectionInterval(m_currentIndex, m_currentIndex);

		model.setPrevSel(obj.GetName());
		model.setPrevIndex(m_currentIndex);
	}

	/**
	 * Runs on mouse press. First it saves the previous row; if that fails, the selection is forced
	 * back to it. Otherwise the newly selected row's object is loaded into the editor that matches
	 * its type.
	 */
	private void processMouseClick() {
		if (m_currentIndex >= 0) {
			boolean ret = saveObject(m_currentIndex);
			if (!ret) {
				table.setRowSelectionInterval(m_currentIndex, m_currentIndex);
				return;
			}
		}

		m_currentIndex = table.getSelectionModel().getMinSelectionIndex();
		if (m_currentIndex < 0)
			return;
		UObject obj = (UObject) sorter.getObject(m_currentIndex);
		if (obj == null)
			return;
		AddEventObject(obj.GetType(), obj);

		table.setRowSelectionInterval(m_currentIndex, m_currentIndex);

		model.setPrevSel(obj.GetName());
		model.setPrevIndex(m_currentIndex);
	}

	/**
	 * Saves the row in m_currentIndex and returns true when no row is being edited. The model
	 * change event lets the table show edited values.
	 */
	public boolean saveObject() {
		int currRow = m_currentIndex;
		boolean ret = true;
		if (currRow >= 0) {
			ret = saveObject(currRow);
			model.fireTableDataChanged();
		}
		return ret;
	}

	/**
	 * Returns false for a negative row, a missing object, or a type other than 71 or 72. Otherwise
	 * it returns the editor's own result and clears the new flag on success.
	 */
	public boolean saveObject(int currRow) {
		boolean ret = false;
		if (currRow < 0)
			return ret;

		UObject obj = (UObject) sorter.getObject(currRow);
		if (obj == null)
			return ret;

		switch (obj.GetType()) {
		case 71:
			ret = pStandardEvent.saveObject();
			break;
		case 72:
			ret = pCompoundEvent.saveObject();
			break;
		}

		if (ret)
			obj.SetNew(false);
		return ret;
	}

	/**
	 * Reloads the model from the document by walking GetFirstObj and GetNextObj until null. The
	 * editing state is reset, and the placeholder is shown on the right.
	 */
	public void setValues() {

		model.setPrevSel("");
		model.setPrevIndex(0);
		m_currentIndex = -1;
		model.deleteAllObjects();

		UObject obj = null;
		obj = TrafUI.mDocument.GetFirstObj(38, -2);

		while (obj != null) {
			model.addObject(obj);
			obj = TrafUI.mDocument.GetNextObj();
		}

		if (table.getRowCount() > 0)
			deleteButton.setEnabled(true);

		AddEventObject(-1, null);
	}

	/**
	 * A null object is accepted only with type -1, which shows the placeholder. Any type other
	 * than 71 or 72 also falls through to the placeholder. The editor gets the object and fills
	 * its fields before it is added to the right panel.
	 */
	private void AddEventObject(int objType, UObject obj) {
		if (obj == null && objType != -1)
			return;

		if (pCurrentPanel != null) {
			m_rightPanel.remove(pCurrentPanel);
		}
		switch (objType) {
		case 71:
			pCurrentPanel = pStandardEvent;
			pStandardEvent.setObject(obj);
			pStandardEvent.setValues();
			gridbag.setConstraints(pStandardEvent, constraints);
			m_rightPanel.add(pStandardEvent);
			break;

		case 72:
			pCurrentPanel = pCompoundEvent;
			pCompoundEvent.setObject(obj);
			pCompoundEvent.setValues();
			gridbag.setConstraints(pCompoundEvent, constraints);
			m_rightPanel.add(pCompoundEvent);
			break;

		default:
			pCurrentPanel = noSelObjPanel;
			gridbag.setConstraints(pCurrentPanel, constraints);
			m_rightPanel.add(pCurrentPanel);
		}
		// Both panels are revalidated so the swapped panel is laid out before the repaint.
		m_leftPanel.validate();
		m_rightPanel.validate();
		repaint();
	}

	public void setDeleteButton() {
		if (table.getRowCount() > 0)
			deleteButton.setEnabled(true);
		else
			deleteButton.setEnabled(false);
	}

	/**
	 * Sends button and menu events to their handlers by comparing the event source with each
	 * component.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object obj = event.getSource();

			if (obj == addButton)
				addButton_actionPerformed(event);
			else if (obj == deleteButton)
				deleteButton_actionPerformed(event);
			else if (obj == mIStandard)
				mIStandard_actionPerformed(event);
			else if (obj == mICompound)
				mICompound_actionPerformed(event);
		}
	}

	/**
	 * Forwards table mouse events to the owning panel. Only presses lead to any work; the click
	 * handler is empty.
	 */
	static class SymMouse extends java.awt.event.MouseAdapter {
		UPTrfSuperEvent adaptee;

		public void mousePressed(MouseEvent event) {
			Object obj = event.getSource();
			if (obj == adaptee.table)
				adaptee.table_mousePressed(event);
		}

		public void mouseClicked(MouseEvent event) {
			Object obj = event.getSource();
			if (obj == adaptee.table)
				adaptee.table_mouseClicked(event);
		}

		SymMouse(UPTrfSuperEvent adapt) {
			adaptee = adapt;
		}
	}
}
