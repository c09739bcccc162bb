/*
 * Builds a tree of the policy servers, devices with their interfaces, smart groups and monitors
 * held by TrafUI.mDocument. Its selection drives the rules table through the static filterObject
 * and TrafUI.m_policy.populateRules. updateDevices refills the devices and monitors vectors and
 * reloadTree rebuilds every node from them and from the document, so each change runs the two in
 * that order. The popup and double clicks lead to newObject, deleteObject and
 * showPropertiesDialog; newObject records what it made so deleteTreeNode can remove it, and
 * deleteObject also clears stored copies through deleteFromStore.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The "Enforcement" tree: the policy server, the devices with their interfaces, the smart groups
 * and the monitors of TrafUI.mDocument, each kind under its folder. Selecting a device, interface
 * or smart group narrows the rules table to the rules enforced there. Its popup creates, deletes
 * and edits these objects through their property dialogs.
 */
public class EnforceTreePanel extends JPanel implements UObjConst {

	/**
	 * The enforcement point the rules table is narrowed to, null for all rules.
	 */
	static Object filterObject = null;

	/**
	 * Set while the object made by a New item waits for its dialog; a cancelled dialog then
	 * deletes it through deleteTreeNode.
	 */
	boolean isNew = false;
	/**
	 * Cleared when deleteTreeNode removes it or deleteObject deletes it, so the same object is
	 * never deleted twice through this field.
	 */
	UObject newObject;

	protected DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(IDS_ENFORCEMENT_POINTS);
	/**
	 * reloadTree adds nodes with DefaultMutableTreeNode.add, which sends no model events, so it
	 * ends with treeModel.reload().
	 */
	protected DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
	JTree tree = new JTree(treeModel);
	JScrollPane scrollPane;

	// the device arrays the Devices and Monitors folders are built from
	Vector devices = new Vector();
	Vector monitors = new Vector();

	JPopupMenu popup = new JPopupMenu();
	JMenuItem newServerItem = new JMenuItem(IDS_NEW_POLICY_SERV);
	JMenuItem newDeviceItem = new JMenuItem(IDS_NEW_DEVICE);
	JMenuItem newInterfaceItem = new JMenuItem(IDS_NEW_INTERFACE);
	JMenuItem newGroupItem = new JMenuItem(IDS_NEW_SMARTGROUP);
	JMenuItem newMonitorItem = new JMenuItem(IDS_NEW_MONITOR);
	JMenuItem deleteItem = new JMenuItem("Delete");
	JMenuItem propItem = new JMenuItem(IDS_PROPERTIES1);

	public EnforceTreePanel() {
		// The filter is static and so outlives earlier panels; a new panel starts with every rule
		// shown.
		filterObject = null;
		tree.setEditable(false);
		tree.getSelectionModel().setSelectionMode
				(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setCellRenderer(new EnforceTreeCellRenderer());
		tree.setBackground(SystemColor.control);

		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				EnforceTreePanel.this.tree_actionPerformed(e);
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			// A press selects the node under the mouse and takes the focus from the rules table.
			public void mousePressed(MouseEvent e) {
				// A press on a node selects it so the popup and a double click act on it; a press
				// on empty space keeps the old selection.
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				if (path != null)
					tree.setSelectionPath(path);
				// The rules table loses its selection; the rule delete controls are disabled and
				// Properties is enabled only while a node is selected.
				TrafUI.m_policy.table.clearSelection();
				if (TrafUI.propMenuItem != null)
					TrafUI.propMenuItem.setEnabled(getSelectedNode() != null);
				if (TrafUI.delRuleButton != null)
					TrafUI.delRuleButton.setEnabled(false);
				if (TrafUI.delRuleMenuItem != null)
					TrafUI.delRuleMenuItem.setEnabled(false);
				// The popup trigger is checked on both press and release because platforms differ
				// on which mouse event carries it.
				if (e.isPopupTrigger())
					showPopup(e);
			}
			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger())
					showPopup(e);
			}
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && getSelectedNode() != null &&
					getSelectedNode().getUserObject() instanceof UObject)
					showPropertiesDialog();
			}
		});

		// Each New item passes the type code that reloadTree and deleteObject use for that kind of
		// object.
		newServerItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newObject(98);
			}
		});
		newDeviceItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newObject(91);
			}
		});
		newInterfaceItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newObject(89);
			}
		});
		newGroupItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newObject(99);
			}
		});
		newMonitorItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newObject(103);
			}
		});
		deleteItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteObject();
			}
		});
		propItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPropertiesDialog();
			}
		});
		popup.add(newServerItem);
		popup.add(newDeviceItem);
		popup.add(newInterfaceItem);
		popup.add(newGroupItem);
		popup.add(newMonitorItem);
		popup.addSeparator();
		popup.add(deleteItem);
		popup.addSeparator();
		popup.add(propItem);

		scrollPane = new JScrollPane(tree);
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		gridbag.setConstraints(scrollPane, c);
		add(scrollPane);

		// The device arrays are filled first because reloadTree reads devices and monitors from
		// them rather than from the document.
		updateDevices();
		reloadTree();
	}

	/**
	 * Reads the devices and the monitors of the document into the device arrays.
	 */
	public void updateDevices() {
		devices.removeAllElements();
		monitors.removeAllElements();
		addAll(devices, 91);
		addAll(monitors, 103);
	}

	void addAll(Vector v, int type) {
		UObjType pType = TrafUI.mDocument.FindType(type);
		if (pType == null)
			return;
		// pos is the one-element cursor that GetFirstObj starts and GetNextObj advances.
		int[] pos = new int[1];
		for (UObject obj = pType.GetFirstObj(pos); obj != null; obj = pType.GetNextObj(pos))
			v.addElement(obj);
	}

	/**
	 * Rebuilds every folder: policy servers, devices with their interfaces, smart groups and
	 * monitors. The folders are left expanded.
	 */
	public void reloadTree() {
		// All nodes are replaced, so any selection is lost; reloadTreeAndSelect finds it again by
		// its object.
		rootNode.removeAllChildren();
		Vector v = new Vector();

		DefaultMutableTreeNode folder = addObject(rootNode, IDS_POLICY_SERVERS);
		addAll(v, 98);
		for (int i = 0; i < v.size(); i++)
			addObject(folder, v.elementAt(i));

		folder = addObject(rootNode, IDS_DEVICES);
		for (int i = 0; i < devices.size(); i++) {
			UOTrfDevice dev = (UOTrfDevice)devices.elementAt(i);
			// Each device node gets one child per interface the device itself holds.
			DefaultMutableTreeNode devNode = addObject(folder, dev);
			int[] pos = new int[1];
			for (UObject iface = dev.GetFirstObj(pos); iface != null; iface = dev.GetNextObj(pos))
				addObject(devNode, iface);
		}

		folder = addObject(rootNode, IDS_GROUPS);
		v.removeAllElements();
		addAll(v, 99);
		for (int i = 0; i < v.size(); i++)
			addObject(folder, v.elementAt(i));

		folder = addObject(rootNode, IDS_MONITORS);
		for (int i = 0; i < monitors.size(); i++)
			addObject(folder, monitors.elementAt(i));

		treeModel.reload();
		// Only the folders are expanded, so devices show but their interfaces stay collapsed.
		for (int i = 0; i < rootNode.getChildCount(); i++)
			tree.expandPath(new TreePath(((DefaultMutableTreeNode)rootNode.getChildAt(i)).getPath()));
	}

	/**
	 * Reloads after a dialog saved its object and selects the node that was selected before, found
	 * again by its object (or folder name).
	 */
	public void reloadTreeAndSelect() {
		DefaultMutableTreeNode curSel = getSelectedNode();
		// The user object is kept rather than the node, because reloadTree creates new nodes.
		Object sel = (curSel == null) ? null : curSel.getUserObject();
		updateDevices();
		reloadTree();
		if (sel != null)
			selectObject(sel);
	}

	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child) {
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
		if (parent == null)
			parent = rootNode;
		parent.add(childNode);
		return childNode;
	}

	/**
	 * Selects the node holding this object; folders are matched by their name.
	 */
	public void selectObject(Object obj) {
		// Depth-first order visits children before their parents; the first node whose object is
		// the same instance, or an equal string, is selected.
		java.util.Enumeration e = rootNode.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
			if (node.getUserObject() == obj ||
				(obj instanceof String && obj.equals(node.getUserObject()))) {
				selectNode(node);
				return;
			}
		}
	}

	public void selectNode(DefaultMutableTreeNode node) {
		TreePath path = new TreePath(node.getPath());
		tree.scrollPathToVisible(path);
		// Setting the path fires the selection listener, so the rules filter follows the new node.
		tree.setSelectionPath(path);
	}

	public void clearSelection() {
		tree.clearSelection();
	}

	/**
	 * Returns null when nothing is selected.
	 */
	public DefaultMutableTreeNode getSelectedNode() {
		TreePath selPath = tree.getSelectionPath();
		if (selPath == null)
			return null;
		return (DefaultMutableTreeNode) (selPath.getLastPathComponent());
	}

	UObject getSelectedObject() {
		DefaultMutableTreeNode node = getSelectedNode();
		if (node == null || !(node.getUserObject() instanceof UObject))
			return null;
		return (UObject)node.getUserObject();
	}

	/**
	 * A device, interface or smart group narrows the rules table to its rules; anything else
	 * shows them all.
	 */
	public void tree_actionPerformed(TreeSelectionEvent e) {
		Object obj = null;
		DefaultMutableTreeNode node = getSelectedNode();
		if (node != null)
			obj = node.getUserObject();
		if (obj instanceof UOTrfDevice || obj instanceof UOTrfInterface || obj instanceof UOTrfSmartGroup)
			showFilteredRules(obj);
		else
			showFilteredRules(null);
	}

	/**
	 * Shows only the rules enforced at this object (a device, interface or smart group) while
	 * filtering is on; null shows every rule.
	 */
	public static void showFilteredRules(Object obj) {
		// The value is stored before the table is refilled; with no TrafUI.m_policy only the value
		// changes.
		filterObject = obj;
		if (TrafUI.m_policy != null)
			TrafUI.m_policy.populateRules();
	}

	void showPopup(MouseEvent e) {
		UObject obj = getSelectedObject();
		UObjType pType = TrafUI.mDocument.FindType(98);
		// New Server is offered only while the document holds no objects of that type, and never
		// when the type is unknown.
		newServerItem.setEnabled(pType != null && pType.GetCount() == 0);
		newInterfaceItem.setEnabled(getSelectedDevice() != null);
		// These are the conditions deleteObject checks, so the item is enabled only when a delete
		// would pass its guard.
		deleteItem.setEnabled(obj != null && !(obj instanceof UOTrfPolicyServer) && obj.CanDelete());
		propItem.setEnabled(getSelectedNode() != null);
		popup.show(tree, e.getX(), e.getY());
	}

	/**
	 * The selected device, or the device of the selected interface; monitors have no interfaces.
	 */
	UOTrfDevice getSelectedDevice() {
		UObject obj = getSelectedObject();
		if (obj instanceof UOTrfInterface)
			obj = obj.GetOwner();
		if (obj instanceof UOTrfDevice && !(obj instanceof UOTrfMonitor))
			return (UOTrfDevice)obj;
		return null;
	}

	/**
	 * Makes a new object of the type (an interface under the selected device), selects its node
	 * and opens its dialog. Until the dialog is saved the object counts as new.
	 */
	void newObject(int type) {
		UObjType pType = TrafUI.mDocument.FindType(type);
		if (pType == null)
			return;
		UOTrfDevice dev = null;
		if (type == 89) {
			dev = getSelectedDevice();
			// An interface with no device selected is not made, and nothing is shown.
			if (dev == null)
				return;
		}
		UObject obj = pType.NewObject();
		if (obj == null)
			return;
		if (dev != null) {
			// The interface is added to the device and given it as owner, so both GetOwner and the
			// device's own list find it.
			dev.AddObject(obj, false);
			obj.SetOwner(dev);
		}
		// The tree is rebuilt before selecting so the new object has a node; selecting it also
		// sets the rules filter.
		updateDevices();
		reloadTree();
		selectObject(obj);
		newObject = obj;
		// the policy server's dialog keeps a cancelled new server
		isNew = (type != 98);
		obj.showPropertiesDialog(false);
	}

	/**
	 * Removes the object made by the last New item, whose dialog was cancelled.
	 */
	public void deleteTreeNode() {
		if (newObject == null)
			return;
		TrafUI.mDocument.DeleteObject(newObject);
		newObject = null;
		updateDevices();
		reloadTree();
		// The filter is reset because it may point at the removed object.
		showFilteredRules(null);
	}

	/**
	 * Asks, then deletes the selected device (with its interfaces), interface, smart group or
	 * monitor from the document and, if it was stored before, from the store.
	 */
	void deleteObject() {
		UObject obj = getSelectedObject();
		if (obj == null || obj instanceof UOTrfPolicyServer || !obj.CanDelete())
			return;
		int option = JOptionPane.showConfirmDialog(TrafUI.frame, IDS_CONFIRM_DEL,
			"Delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (option != JOptionPane.YES_OPTION)
			return;

		if (obj instanceof UOTrfDevice) {
			UOTrfDevice dev = (UOTrfDevice)obj;
			// Interfaces are copied out first so deleting them does not disturb the pos cursor
			// over the device's list.
			Vector ifaces = new Vector();
			int[] pos = new int[1];
			for (UObject iface = dev.GetFirstObj(pos); iface != null; iface = dev.GetNextObj(pos))
				ifaces.addElement(iface);
			for (int i = 0; i < ifaces.size(); i++) {
				// Each interface leaves the store and the document before its device does.
				deleteFromStore((UObject)ifaces.elementAt(i), 89);
				TrafUI.mDocument.DeleteObject((UObject)ifaces.elementAt(i));
			}
			// A monitor and a device share this branch and differ only in the type code given to
			// the store.
			deleteFromStore(obj, (obj instanceof UOTrfMonitor) ? 103 : 91);
		}
		else if (obj instanceof UOTrfInterface) {
			// the device loses an interface: it is told at the next save
			UObject dev = obj.GetOwner();
			// The contains check keeps the owner from being listed twice in deviceVector.
			if (dev != null && !TrafUI.m_policy.deviceVector.contains(dev))
				TrafUI.m_policy.deviceVector.addElement(dev);
			deleteFromStore(obj, 89);
		}
		else
			deleteFromStore(obj, obj.GetType());
		TrafUI.mDocument.DeleteObject(obj);
		// Forgetting it stops a later deleteTreeNode from deleting the object again.
		if (obj == newObject)
			newObject = null;
		updateDevices();
		reloadTree();
		showFilteredRules(null);
	}

	void deleteFromStore(UObject obj, int type) {
		// An object whose add-modify flag is 1 is not deleted from the store; every other one is,
		// by type code and database id.
		if (obj.getAddModifyFlag() != 1)
			TrafUI.mDocument.deleteDBAPIObject(type, obj.getDBID());
	}

	/**
	 * Opens the dialog of the selected object; a folder has no properties.
	 */
	public void showPropertiesDialog() {
		DefaultMutableTreeNode node = getSelectedNode();
		if (node == null)
			return;
		Object obj = node.getUserObject();
		if (obj instanceof UObject) {
			((UObject)obj).showPropertiesDialog(false);
			return;
		}
		// A folder named X gets the title "X Properties" unless it is one of the three folders
		// below, which get their kind's title.
		String title = obj + " Properties";
		if (IDS_DEVICES.equals(obj))
			title = IDS_DEVICE_TITLE;
		else if (IDS_GROUPS.equals(obj))
			title = IDS_SMARTGROUP_TITLE;
		else if (IDS_MONITORS.equals(obj))
			title = IDS_MONITOR_TITLE;
		NoPropertiesDlg dlg = new NoPropertiesDlg(TrafUI.frame, title, false);
		// The dialog is non-modal and opens at Policy.dlgLocation when one is set.
		if (Policy.dlgLocation != null)
			dlg.setLocation(Policy.dlgLocation);
		dlg.setVisible(true);
	}
}
