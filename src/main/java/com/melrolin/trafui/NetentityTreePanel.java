/*
 * Shows objects from the shared TrafUI.mDocument as a flat list under a hidden root, and a plain
 * single click hands the clicked object to TrafUI.m_policy so it fills the rules table. reloadTree
 * appends each fetched object as a direct child of the root. clear empties the root, reloads, and
 * tries to restore the earlier selection by matching node text. The constructor sets up the tree,
 * its mouse handler and the layout, then loads once, so the tree is filled as soon as the panel
 * exists.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class NetentityTreePanel extends JPanel {
	
	/**
	 * The root is hidden by setRootVisible(false), so its children appear as the top-level
	 * entries.
	 */
	protected DefaultMutableTreeNode rootNode=new DefaultMutableTreeNode("Available Enforcement Points");
	/**
	 * Last node that addObject made visible and selected.
	 */
	protected DefaultMutableTreeNode prevNode;
	protected DefaultTreeModel treeModel=new DefaultTreeModel(rootNode);
	JTree tree=new JTree(treeModel);
    JScrollPane scrollPane;
	
	public void reloadTree() {
		UObject tempObject;
		UObject netentityObject;
		
		// For the first two codes only the first object is added; the loops below keep calling
		// GetNextObj until it returns null. Because every add here passes true, each new node
		// takes the selection, so after a reload the last added node is selected.
		tempObject = TrafUI.mDocument.GetFirstObj(23,50);
		addObject(null,tempObject,true);
		
		tempObject = TrafUI.mDocument.GetFirstObj(23,51);
		addObject(null,tempObject,true);
		
		netentityObject = TrafUI.mDocument.GetFirstObj(23,47);
		while (netentityObject!=null) {
		    addObject(null,netentityObject,true);
		    netentityObject = TrafUI.mDocument.GetNextObj();
		}
		
		netentityObject = TrafUI.mDocument.GetFirstObj(23,52);
		while (netentityObject!=null) {
		    addObject(null,netentityObject,true);
		    netentityObject = TrafUI.mDocument.GetNextObj();
		}

		netentityObject = TrafUI.mDocument.GetFirstObj(23,48);
		while (netentityObject!=null) {
		    addObject(null,netentityObject,true);
		    netentityObject = TrafUI.mDocument.GetNextObj();
		}
		
		// Reload tree model
		treeModel.reload();
	}
    
    public void clearSelection(){
        tree.clearSelection();
    }
	
	public void clear() {
		// The selection is remembered by its text because removeAllChildren discards the old
		// nodes. If no new child has matching text, the last node selected by reloadTree stays
		// selected.
		DefaultMutableTreeNode curSel=getSelectedNode();
        String selNode="";
        if (curSel!=null) {
            selNode=curSel.getUserObject().toString();
        }
		rootNode.removeAllChildren();
		reloadTree();
        if (curSel!=null) {
            selectNode(selNode);
        }
	}
	
	public void selectNode(DefaultMutableTreeNode node) {
		tree.scrollPathToVisible(new TreePath(node.getPath()));
		tree.clearSelection();
		tree.addSelectionPath (new TreePath(node.getPath()));
	}

    public void selectNode(String node){
        // Looks only at the root's direct children, last to first and ignoring case, so when two
        // children share the same text the later one is chosen.
        for (int i=rootNode.getChildCount();i>0;i--){
            DefaultMutableTreeNode node2=(DefaultMutableTreeNode)rootNode.getChildAt(i-1);
            if (node2.getUserObject().toString().equalsIgnoreCase(node)){
                selectNode(node2);
                break;
            }
        }
    }
	
	public NetentityTreePanel() {
		
		tree.setEditable(false);
		tree.getSelectionModel().setSelectionMode
				(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setRootVisible(false);
		tree.setCellRenderer(new EnforceTreeCellRenderer());
		
		// Listen for clicks
		tree.addMouseListener(new MouseAdapter() {
	        // Clears the policy table's selection, enables the properties menu item and disables
	        // the delete-rule controls, which may be null, before handling the click.
	        public void mousePressed(MouseEvent e){                
				TrafUI.m_policy.table.clearSelection();
	            TrafUI.propMenuItem.setEnabled(true);
	            if (TrafUI.delRuleButton != null)
			        TrafUI.delRuleButton.setEnabled(false);
	            if (TrafUI.delRuleMenuItem != null)
				    TrafUI.delRuleMenuItem.setEnabled(false);
				NetentityTreePanel.this.tree_mouseClicked(e);
	        }
	        // Nothing is done on click; all handling happens on press.
	        public void mouseClicked(MouseEvent e){
	        	
	        }
	    });

	   // Build and add the tree		
		scrollPane = new JScrollPane(tree);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		tree.setBackground(SystemColor.control);
		
		GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gridbag);

        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        // With both weights at 1.0 and fill BOTH, the scroll pane takes all of the panel's space.
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(scrollPane, c);
        add(scrollPane);
		reloadTree();
	}
	
	/**
	 * Adds under the selected node, or under the root when nothing is selected, and makes the new
	 * node visible.
	 */
	public DefaultMutableTreeNode addObject(Object child) {
       	DefaultMutableTreeNode parentNode = null;
       	TreePath parentPath = tree.getSelectionPath();
       	
       	if(parentPath == null) {
       		parentNode = rootNode;
       	} else {
       		parentNode = (DefaultMutableTreeNode)
					(parentPath.getLastPathComponent());
       	}
       	
       	return addObject(parentNode, child, true);
   	}

	
 	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent,
						   Object child) {
		
        // This form adds the node without expanding, scrolling or changing the selection.
        return addObject(parent, child, false);

	}

	
   public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent,
                            Object child,
                            boolean shouldBeVisible) {
        DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
		
		if(parent == null)
			parent = rootNode;
		
		// Inserting through the model at index getChildCount appends the node as the last child
		// and fires the insert event the tree needs to redraw.
		treeModel.insertNodeInto(childNode, parent, parent.getChildCount());

        //Make sure the user can see the lovely new node.
        if (shouldBeVisible) {
			// Expands the parent, scrolls to the new node and makes it the only selection.
			tree.expandPath(new TreePath(parent.getPath()));
            tree.scrollPathToVisible(new TreePath(childNode.getPath()));
			tree.clearSelection();
			tree.addSelectionPath (new TreePath (childNode.getPath()));
			prevNode = childNode;
        }
        return childNode;
    }
		
	public void tree_actionPerformed (TreeSelectionEvent e) {
	}
	
	public DefaultMutableTreeNode getSelectedNode() {
		TreePath selPath = tree.getSelectionPath();
		
		if (selPath==null){
			return null;
		}

		return (DefaultMutableTreeNode) (selPath.getLastPathComponent());
	}
	
	public void tree_mouseClicked(MouseEvent e) {
		UObject netentityObject;
		
		DefaultMutableTreeNode selectionNode = getSelectedNode();
		if (selectionNode==null){
			return;
		}
		
		Object nodeObject = selectionNode.getUserObject();
		String strNodeObject = nodeObject.toString();
		
		int[] selRows = tree.getSelectionRows();
		
		// isMetaDown is true for right-button presses in AWT, so right clicks and double clicks do
		// not load rules.
		if (selectionNode != null 
			&& e.getClickCount() == 1 
			&& !e.isMetaDown()) {
				    		
			// Get Netentity object
			netentityObject = (UObject)nodeObject;
			
			// Populate details table with rules
			TrafUI.m_policy.updateNetentityRules(netentityObject);
		}
	}	
}
