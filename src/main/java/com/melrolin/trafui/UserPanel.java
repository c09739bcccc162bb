package com.melrolin.trafui;

import com.melrolin.dbapi.USERGRP;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This class is the main panel which will show up when the user clicks the
 * User tab in the Sender dialog.
 */
public class UserPanel extends JPanel {


    /** Button used to make a new user Object */
    TrafUIButton Bnew = new TrafUIButton("New");

    /** Button to delete a user object */
    TrafUIButton Bdelete = new TrafUIButton("Delete");


    /** Top most node which holds the NDS users and groups */
    DefaultMutableTreeNode novellNode;

    /** Top most node which will hold the constructed users */
    DefaultMutableTreeNode trafficwareNode;

    /** Tree Panel which will hold all the user objects */
    DynamicTree treePanel;

    /** Document handle of the current document */
    UShellDoc m_doc;

    /** User selected object */
    UOTrfSrcDest m_srcDstObj;

    SenderDialog dlg;

    /** CONSTRUCTOR */
    public UserPanel(SenderDialog dlg)
    {
        this.dlg = dlg;
        try
        {
            // Exceptions from jbInit are only printed, and the panel is still constructed.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /** Initializes the User Panel */
    void jbInit() throws Exception
    {
        // The tree receives both buttons, and their listeners are attached afterwards.
        treePanel = new DynamicTree(dlg,Bnew,Bdelete);
        setLayout(new java.awt.BorderLayout());
        add(treePanel, java.awt.BorderLayout.CENTER);
        Bnew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
              Bnew_actionPerformed();
            }
        }
        );
        Bdelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
              Bdelete_actionPerformed();
            }
        }
        );

    }


    /** Fills the tree and selects the node of the current object */
    public void setValues()
    {
        // The NDS tree is built only on the first call, while Workstations is cleared and refilled
        // every time. setDocument and setObject must have been called before this.
        if ( novellNode == null) populateTree(treePanel);
        trafficwareNode.removeAllChildren();
        treePanel.reloadTree();
        UObject tmpObj = m_srcDstObj.GetObject(false);
        // Delete is enabled only when the selected object is a UOTrfTUser.
        Bdelete.setEnabled(false);
        if( tmpObj instanceof UOTrfTUser)
        {
            Bdelete.setEnabled(true);
        }

        if(tmpObj instanceof UOTrfUser)
        {
            Vector v = new Vector();
            String netEntityName = tmpObj.GetName();
            // The dotted name is split from right to left. For example, "jsmith.sales.acme" gives
            // ["acme","sales","jsmith"], so the walk starts at the top level under NDS.
            int extIdx = netEntityName.lastIndexOf('.');
            while(extIdx != -1) {
                v.addElement(netEntityName.substring(extIdx+1));
                netEntityName = netEntityName.substring(0, extIdx);
                extIdx = netEntityName.lastIndexOf('.');
            }
            v.addElement(netEntityName);
            int endindex = v.size();
            DefaultMutableTreeNode ptrNode = novellNode;
            DefaultMutableTreeNode finalNode = null;
            for(int i =0;i < endindex;i++) {
                finalNode = findMatchingNode(ptrNode, (String) v.elementAt(i));
                // If any part is missing, finalNode stays null and nothing is selected.
                if(finalNode == null) {
                    break;
                }
                ptrNode = finalNode;
            }
            if(finalNode != null) {
                treePanel.selectNode(finalNode);
                // The selection path is expanded and scrolled into view before the details are
                // shown.
                TreePath tmpPath = treePanel.tree.getSelectionPath();
                treePanel.tree.makeVisible(tmpPath);
                treePanel.tree.scrollPathToVisible(tmpPath);
                USERGRP usrGrp = (USERGRP)finalNode.getUserObject();
                treePanel.updateLHSPanel(usrGrp);
            }

            for (UObject obj = m_doc.GetFirstObj(36,69);
                 obj != null;
                 obj = m_doc.GetNextObj())
               {

               }
        }

        // Each document object is added under Workstations. The one whose ID matches the selected
        // UOTrfTUser is selected and shown on the left.
        for (UObject obj = m_doc.GetFirstObj(36,70);
             obj != null;
             obj = m_doc.GetNextObj())
        {
            DefaultMutableTreeNode childNode = treePanel.addObject(trafficwareNode,obj,false);
            if ( tmpObj != null && tmpObj instanceof UOTrfTUser && tmpObj.getID() == obj.getID())
            {
                treePanel.selectNode(childNode);
                treePanel.updateLHSPanel((UOTrfTUser)obj);
            }
        }
    }


    /** Returns the node in the tree which has 'name' as its name
     @param node Node in the tree from which the search has to start
     @param name Name to be searched in the tree
     @return DefaultMutableTreeNode returns the found Node
     */
    DefaultMutableTreeNode findMatchingNode(DefaultMutableTreeNode node, String name) {
        // A leaf USERGRP node of type 64, 128, 256 or 512 gets its children loaded from the
        // database on first lookup. They are added only while the node has none, so repeated
        // lookups don't duplicate them.
        int childrenCount = node.getChildCount();
        Object userObject = node.getUserObject();
        if((userObject instanceof USERGRP) && childrenCount == 0) {
            USERGRP mysql_row = (USERGRP)userObject;
            if(mysql_row.getType() == 64 || mysql_row.getType() == 128 || mysql_row.getType() == 256 || mysql_row.getType() == 512) {
                String simpleName = mysql_row.getName();
                USERGRP tmp_row = TrafUI.dbapiObj.Trf_GetFirstUsrGrp(simpleName);
                while(tmp_row != null) {
                    treePanel.addObject(node, tmp_row);
                    tmp_row = TrafUI.dbapiObj.Trf_GetNextUsrGrp();
                }
            }
            // Recount so that the children just loaded are searched.
            childrenCount = node.getChildCount();
        }
        // The match is case-insensitive against toString(), and every child must hold a USERGRP.
        // Returns null when no child matches.
        for(int i = 0;i < childrenCount;i++) {
            DefaultMutableTreeNode tmpTreeNode =(DefaultMutableTreeNode) node.getChildAt(i);
            USERGRP tmpmysql_row = (USERGRP)tmpTreeNode.getUserObject();
            if(tmpmysql_row.toString().equalsIgnoreCase(name)) {
                return tmpTreeNode;
            }
        }

        return null;
    }


    /** Called when the'New' button is pressed
     */
  public void Bnew_actionPerformed()
  {
    // Pending edits are applied first; if that fails, no new object is created.
    if( treePanel.applyData() == false )
        return;
    // Rule columns are refreshed after the new object exists and before it is added and shown.
    UObject newObj=m_doc.FindType(70).NewObject();
    TrafUI.m_policy.updateAllRuleColumns();
    treePanel.addObject(trafficwareNode,newObj,true);
    treePanel.updateLHSPanel((UOTrfTUser)newObj);
    Bdelete.setEnabled(true);
  }


  /** Called when the'Delete' button is pressed
   */
  public void Bdelete_actionPerformed()
  {
        treePanel.removeCurrentNode();
        treePanel.clearSelection();
        treePanel.reloadTree();
    }

    /** Applies the data entered in the tree panel
     */
    public boolean applyData(){
        return(treePanel.applyData());
    }

    /** Clears the current selection in the JTree
     */
    public void clearSelection() {
        treePanel.clearSelection();
    }


    /** Sets the document for the user panel
     * @param doc Document handle
     */
    public void setDocument(UShellDoc doc)
    {
        m_doc = doc;
        treePanel.setDocument(m_doc);
    }

    /** Sets the user Selected object
     * @param srcDstObj User Selected Object
     */
    public void setObject(UOTrfSrcDest srcDstObj)
    {
        m_srcDstObj = srcDstObj;
        treePanel.setObject(m_srcDstObj);
    }

    /** Populates the user tree
     */
    public void populateTree(DynamicTree treePanel){
        // A non-null novellNode tells setValues that the tree is already built.
        novellNode = treePanel.addObject(null,new String("NDS"));
        Vector groupSet = new Vector();
        Vector nodeSet = new Vector();
        String	simpleName;
        USERGRP tmpuser = TrafUI.dbapiObj.Trf_GetFirstUsrGrp("");
        while(tmpuser != null) {
            simpleName = tmpuser.getName();
            DefaultMutableTreeNode node2 =  treePanel.addObject(novellNode, tmpuser);
            groupSet.addElement(tmpuser);
            nodeSet.addElement(node2);
            tmpuser = TrafUI.dbapiObj.Trf_GetNextUsrGrp();
        }
        // All top-level entries are read before any child query, so the shared GetFirst/GetNext
        // calls never run between steps of the outer listing. Only one level of children is loaded
        // here.
        for(int i=0;i<groupSet.size();i++) {
            String parentName = ((USERGRP)groupSet.elementAt(i)).getName();
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)nodeSet.elementAt(i);
            tmpuser = TrafUI.dbapiObj.Trf_GetFirstUsrGrp(parentName);
            while(tmpuser != null) {
                treePanel.addObject(parentNode,tmpuser);
                tmpuser = TrafUI.dbapiObj.Trf_GetNextUsrGrp();
            }
        }
        // setValues clears and refills this node, so it must exist once the tree is built.
        trafficwareNode = treePanel.addObject(null,new String("Workstations"));
    }
}
