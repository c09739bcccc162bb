/*
 * Shows a tree of users beside a panel for the selected one: an editable name and address for a
 * workstation user, a read-only name and icon for a directory entry. Each selection change goes
 * through tree_actionPerformed. It commits the previous edit, loads a directory container's
 * children from TrafUI.dbapiObj on demand, and swaps the panel. m_curTUser and m_curNode carry the
 * edited user and its node from one selection to the next. setDocument must run before saving,
 * applying or deleting, since all three use m_doc.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.USERGRP;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * User tree of the Sender dialog's Users tab: the directory's containers, users and groups under "NDS" and
 * the workstation users under "Workstations", with the New and Delete buttons below it and, beside it,
 * the panel of the selected user.
 */
public class DynamicTree extends JPanel {

	protected DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Available Users");
	protected DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
	JTree tree = new JTree(treeModel);
	JScrollPane scrollPane;

	SenderDialog dlg;
	UShellDoc m_doc;
	UOTrfSrcDest m_srcDstObj;

	/** Panels shown beside the tree: a workstation user's name and address, a directory object's name */
	JPanel Pdynamicpanel = new JPanel();
	NewUserPanel newUserPanel = new NewUserPanel();
	ServiceFTP dirUserPanel = new ServiceFTP();

	/** Workstation user shown in newUserPanel, saved before the selection leaves it */
	UOTrfTUser m_curTUser;
	/**
	 * Node of m_curTUser. Comparing the selection with it lets a reselection of the same node pass
	 * without a second save.
	 */
	DefaultMutableTreeNode m_curNode;

	/**
	 * Lays out the tree with the New and Delete buttons in a fixed-width column on the left, and
	 * Pdynamicpanel taking the remaining width.
	 */
	public DynamicTree(SenderDialog dlg, TrafUIButton Bnew, TrafUIButton Bdelete) {
		this.dlg = dlg;
		tree.setEditable(false);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new MyTreeCellRenderer());
		tree.setBackground(SystemColor.window);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				tree_actionPerformed(e);
			}
		});

		scrollPane = new JScrollPane(tree);
		scrollPane.setPreferredSize(new Dimension(200, 260));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		buttonPanel.add(Bnew);
		buttonPanel.add(Bdelete);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		JPanel treePanel = new JPanel();
		treePanel.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(scrollPane, c);
		treePanel.add(scrollPane);
		TrafUI.Tools.SetInsets(c, 5, 0, 5, 0);
		c.weighty = 0.0;
		gridbag.setConstraints(buttonPanel, c);
		treePanel.add(buttonPanel);

		// The same layout object serves the outer panel too; setConstraints records a copy per
		// component, so later changes to c do not alter the constraints already set.
		setLayout(gridbag);
		TrafUI.Tools.SetInsets(c, 2, 2, 2, 2);
		c.weightx = 0.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		gridbag.setConstraints(treePanel, c);
		add(treePanel);
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(Pdynamicpanel, c);
		add(Pdynamicpanel);
		Pdynamicpanel.setLayout(new BorderLayout());
		Pdynamicpanel.setPreferredSize(new Dimension(200, 260));
	}

	public void setDocument(UShellDoc doc) {
		m_doc = doc;
	}

	/**
	 * A new sender or receiver starts with nothing being edited.
	 */
	public void setObject(UOTrfSrcDest srcDstObj) {
		m_srcDstObj = srcDstObj;
		// Cleared so the next selection does not save the panel's text into a user of the previous
		// sender or receiver.
		m_curTUser = null;
		m_curNode = null;
		Pdynamicpanel.removeAll();
		Pdynamicpanel.validate();
	}

	/**
	 * Reloads the model only; the caller empties or fills the nodes.
	 */
	public void reloadTree() {
		treeModel.reload();
	}

	public void clearSelection() {
		tree.clearSelection();
	}

	public void selectNode(DefaultMutableTreeNode node) {
		// Clearing then adding fires the selection listener twice: once with nothing selected,
		// which tree_actionPerformed ignores, then with the node.
		tree.scrollPathToVisible(new TreePath(node.getPath()));
		tree.clearSelection();
		tree.addSelectionPath(new TreePath(node.getPath()));
	}

	/**
	 * Adds without expanding, scrolling or changing the selection.
	 */
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child) {
		return addObject(parent, child, false);
	}

	/**
	 * A null parent means the root. A visible node is expanded to, scrolled to and selected.
	 */
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child, boolean shouldBeVisible) {
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
		if (parent == null)
			parent = rootNode;
		treeModel.insertNodeInto(childNode, parent, parent.getChildCount());
		if (shouldBeVisible) {
			// The parent is expanded first so the new node's path is visible before it is
			// selected, which in turn runs tree_actionPerformed.
			tree.expandPath(new TreePath(parent.getPath()));
			selectNode(childNode);
		}
		return childNode;
	}

	DefaultMutableTreeNode getSelectedNode() {
		TreePath selPath = tree.getSelectionPath();
		if (selPath == null)
			return null;
		return (DefaultMutableTreeNode) selPath.getLastPathComponent();
	}

	/**
	 * Saves the workstation user being left; if it is refused, its node is selected again. A directory
	 * container opens its children on first selection.
	 */
	void tree_actionPerformed(TreeSelectionEvent e) {
		DefaultMutableTreeNode node = getSelectedNode();
		// Null comes from the clearing step of selectNode; a node equal to m_curNode comes from
		// reselecting after a refused save, so no second message appears.
		if (node == null || node == m_curNode)
			return;
		if (m_curTUser != null && m_curNode != null && m_curNode.getParent() != null) {
			if (!saveTUser()) {
				selectNode(m_curNode);
				return;
			}
		}
		// Cleared before the new node is examined, so folders and directory entries leave nothing
		// in edit.
		m_curTUser = null;
		m_curNode = null;
		dlg.bModify = true;
		Object userObject = node.getUserObject();
		if (userObject instanceof UOTrfTUser) {
			m_curNode = node;
			updateLHSPanel((UOTrfTUser) userObject);
		}
		else if (userObject instanceof USERGRP) {
			USERGRP usrGrp = (USERGRP) userObject;
			int type = usrGrp.getType();
			// Children are fetched only while the node has none and its type is one of these four
			// codes; a container that returns no rows is queried again on every selection.
			if (node.getChildCount() == 0 && (type == 64 || type == 128 || type == 256 || type == 512)) {
				// Trf_GetNextUsrGrp takes no argument and continues from the Trf_GetFirstUsrGrp
				// call; rows are appended with the two-argument addObject, which leaves the
				// selection alone.
				for (USERGRP row = TrafUI.dbapiObj.Trf_GetFirstUsrGrp(usrGrp.getName()); row != null;
						row = TrafUI.dbapiObj.Trf_GetNextUsrGrp())
					addObject(node, row);
				tree.expandPath(new TreePath(node.getPath()));
			}
			updateLHSPanel(usrGrp);
		}
		else {
			Pdynamicpanel.removeAll();
			Pdynamicpanel.validate();
			repaint();
		}
	}

	/**
	 * Shows a directory user, group or container by name and icon; it has nothing to edit.
	 */
	public void updateLHSPanel(USERGRP usrGrp) {
		DefaultMutableTreeNode tmp = new DefaultMutableTreeNode(usrGrp);
		// A throwaway node run through the tree's own renderer yields the icon the tree shows; the
		// casts need a JLabel whose icon is an ImageIcon.
		JLabel label = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, tmp, false, false, true, 0, false);
		dirUserPanel.setIcon((ImageIcon) label.getIcon());
		dirUserPanel.setChangingName(usrGrp.toString());
		dirUserPanel.setGroupName(usrGrp.getType() == 2 ? UObjConst.IDS_GROUP_TITLE : UObjConst.IDS_USER_TITLE);
		Pdynamicpanel.removeAll();
		Pdynamicpanel.add(dirUserPanel, BorderLayout.CENTER);
		Pdynamicpanel.validate();
		repaint();
	}

	/**
	 * Shows a workstation user's name and address for editing.
	 */
	public void updateLHSPanel(UOTrfTUser tUser) {
		m_curTUser = tUser;
		// Callers other than tree_actionPerformed may leave m_curNode pointing elsewhere; the
		// selected node is then taken as this user's node.
		if (m_curNode == null || m_curNode.getUserObject() != tUser)
			m_curNode = getSelectedNode();
		newUserPanel.TFname.setText(tUser.GetName());
		newUserPanel.TFipurl.setText(tUser.GetAddress());
		// Cleared after the fields are filled, so only later edits make saveTUser mark the user as
		// modified.
		newUserPanel.setModify(false);
		Pdynamicpanel.removeAll();
		Pdynamicpanel.add(newUserPanel, BorderLayout.CENTER);
		Pdynamicpanel.validate();
		repaint();
	}

	/**
	 * Checks and stores the name and address of the workstation user being edited. Returns false, after
	 * the message, when one is refused.
	 */
	boolean saveTUser() {
		UOTrfTUser obj = m_curTUser;
		String name = newUserPanel.TFname.getText();
		String address = newUserPanel.TFipurl.getText();
		String message = null;
		// The checks run in order and the first failure sets the message: an empty name, for
		// example, is reported as invalid without the address being looked at.
		if (name.length() == 0)
			message = UObjConst.IDS_INVALID_NAME;
		else if (m_doc.FindDuplicateName(obj, name, 36, 70) != null)
			message = UObjConst.IDS_INVALID_TUSER_NAME;
		else if (!TrafUI.Tools.VerifyEditStringIPAddressNoWild(address))
			message = String.format(UObjConst.IDS_HOST_ADDRESS_FORMAT, address);
		else if (m_doc.FindDuplicateData(obj, address, 36, 70) != null)
			message = UObjConst.IDS_INVALID_TUSER_DATA;
		else if (m_doc.IsNameUnique(obj, name) == 0)
			message = "Name already exists.";
		if (message != null) {
			JOptionPane.showMessageDialog(this, message, UObjConst.IDS_TUSER_TYPE, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// A flag of 1 is left as it is; any other flag becomes 2 once the panel reports an edit.
		if (newUserPanel.isModify() && obj.getAddModifyFlag() != 1)
			obj.setAddModifyFlag(2);
		obj.SetName(name);
		obj.SetAddress(address);
		obj.SetNew(false);
		newUserPanel.setModify(false);
		if (m_curNode != null && m_curNode.getParent() != null)
			treeModel.nodeChanged(m_curNode);
		return true;
	}

	/**
	 * Saves the workstation user being edited, then stores the selected user in the sender or receiver:
	 * a workstation user itself, or for a directory user, group or container the document's user object
	 * of that dotted name, made if missing. Folder nodes and no selection store nothing.
	 */
	public boolean applyData() {
		if (m_curTUser != null && !saveTUser())
			return false;
		DefaultMutableTreeNode node = getSelectedNode();
		if (node == null || m_srcDstObj == null)
			return true;
		Object userObject = node.getUserObject();
		if (userObject instanceof UOTrfTUser) {
			m_srcDstObj.SetObject((UObject) userObject);
		}
		else if (userObject instanceof USERGRP) {
			// "jsmith" under "sales" under "acme" is named "jsmith.sales.acme", as UserPanel.setValues reads it.
			String name = node.toString();
			// The walk stops at the first ancestor that holds no USERGRP, such as a folder or the
			// root.
			for (DefaultMutableTreeNode p = (DefaultMutableTreeNode) node.getParent();
					p != null && p.getUserObject() instanceof USERGRP;
					p = (DefaultMutableTreeNode) p.getParent())
				name += "." + p.toString();
			UOTrfUser user = null;
			// Names are compared ignoring case, and the scan does not stop at a match, so the last
			// matching object is used.
			for (UObject obj = m_doc.GetFirstObj(36, 69); obj != null; obj = m_doc.GetNextObj())
				if (obj.GetName().equalsIgnoreCase(name))
					user = (UOTrfUser) obj;
			if (user == null) {
				// A missing user is made through type 69's NewObject and given the entry's own
				// type; a null TrafUI.treeName becomes an empty domain name.
				user = (UOTrfUser) m_doc.FindType(69).NewObject();
				user.SetName(name);
				user.SetUserType(((USERGRP) userObject).getType());
				user.SetDomainType(3);
				user.SetDomainName(TrafUI.treeName == null ? "" : TrafUI.treeName);
			}
			m_srcDstObj.SetObject(user);
		}
		return true;
	}

	/**
	 * Deletes the selected workstation user from the document and the tree, after confirmation.
	 */
	public void removeCurrentNode() {
		DefaultMutableTreeNode node = getSelectedNode();
		if (node == null || !(node.getUserObject() instanceof UOTrfTUser))
			return;
		UOTrfTUser obj = (UOTrfTUser) node.getUserObject();
		if (JOptionPane.showConfirmDialog(this, UObjConst.IDS_CONFIRM_DEL, obj.GetName(), JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
			return;
		// Cleared before the node is removed, so a selection change caused by the removal does not
		// try to save the deleted user.
		m_curTUser = null;
		m_curNode = null;
		if (m_srcDstObj != null && m_srcDstObj.GetObject(false) == obj)
			m_srcDstObj.SetObject(null);
		// The user is deleted from the store by type 70 and its database id, then from the
		// document.
		m_doc.deleteDBAPIObject(70, obj.getDBID());
		m_doc.DeleteObject(obj);
		treeModel.removeNodeFromParent(node);
		Pdynamicpanel.removeAll();
		Pdynamicpanel.validate();
		repaint();
	}
}
