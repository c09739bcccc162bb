/*
 * Puts directory users and workstation users into a rule's sender and checks that they come back
 * after a restart, with the program started on a named tree read from a copied tree file. users()
 * builds a rule with a fixed receiver and any service and time, then opens the sender dialog on
 * its user tab. Tree nodes are found by their text with child and chosen with select. After a save
 * and restart, each rule is found by its captured name and its sender is read back.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.SenderDialogTest.*;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Directory and workstation users as a rule's sender, with the program started on the directory
 * stand-in's tree (the seed tree plus an OU Sales holding jsmith). Xvfb.
 */
public class SenderUsersTest {

    @BeforeClass
    public static void start() throws Exception {
        File tree = File.createTempFile("acme", ".ndstree");
        tree.deleteOnExit();
        // The seed tree file is copied so that the records appended next never change the file in
        // the project.
        Files.copy(new File("stubs/acme.ndstree").toPath(), tree.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Files.write(tree.toPath(), ("object: Sales.Org\n  Object Class = class:Organizational Unit\n  OU = ci:Sales\n"
            + "object: jsmith.Sales.Org\n  Object Class = class:User\n  CN = ci:jsmith\n").getBytes(), StandardOpenOption.APPEND);
        System.setProperty("nds.standin.file", tree.getPath());
        // restart(null) only points STORE_PROPERTY at a new file; the second restart keeps that
        // file and passes the tree name as the argument.
        restart(null);
        restart(new String[] { "ACME" });
        // a new process: the shared dialog builds its directory tree once
        UOTrfSrcDest.senderDlg = null;
    }

    /**
     * Matches on the node's toString; returns the first match, or null.
     */
    static DefaultMutableTreeNode child(DefaultMutableTreeNode node, String name) {
        for (int i = 0; i < node.getChildCount(); i++)
            if (node.getChildAt(i).toString().equals(name))
                return (DefaultMutableTreeNode)node.getChildAt(i);
        return null;
    }

    static SenderDialog users() throws Exception {
        click(item("Rules", "New Rule"));
        open(2);
        selectType(UOTrfSrcDest.receiverDlg, 51);
        click(UOTrfSrcDest.receiverDlg.Bclose);
        anyServiceAndTime();
        open(1);
        SwingUtilities.invokeAndWait(() -> UOTrfSrcDest.senderDlg.tabbedPane.setSelectedIndex(1));
        return UOTrfSrcDest.senderDlg;
    }

    static void select(SenderDialog d, DefaultMutableTreeNode node) throws Exception {
        SwingUtilities.invokeAndWait(() -> d.userPanel.treePanel.selectNode(node));
    }

    @Test(timeout = 60000)
    public void directoryAndWorkstationUsersAreKeptAfterRestart() throws Exception {
        SenderDialog d = users();
        String a = TrafUI.m_policy.getSelectedRule().GetName();
        DefaultMutableTreeNode org = child(d.userPanel.novellNode, "Org");
        assertNotNull(child(org, "admin"));
        assertNotNull(child(org, "Staff"));
        DefaultMutableTreeNode sales = child(org, "Sales");
        // The OU has no children until it is selected. Selecting it fills in the user appended in
        // start, which child then finds.
        assertEquals(0, sales.getChildCount());
        select(d, sales);
        select(d, child(sales, "jsmith"));
        click(d.Bclose);

        d = users();
        String b = TrafUI.m_policy.getSelectedRule().GetName();
        click(d.userPanel.Bnew);
        SwingUtilities.invokeAndWait(() -> {
            UOTrfSrcDest.senderDlg.userPanel.treePanel.newUserPanel.TFname.setText("ws1");
            UOTrfSrcDest.senderDlg.userPanel.treePanel.newUserPanel.TFipurl.setText("10.5.5.5");
        });
        click(d.Bclose);

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[] { "ACME" });

        // A directory user is stored under its full dotted name, with OU and organization.
        assertEquals("jsmith.Sales.Org", end(rule(a), 24).GetName());
        UOTrfTUser ws = (UOTrfTUser)end(rule(b), 24);
        assertEquals("ws1 10.5.5.5", ws.GetName() + " " + ws.GetAddress());

        // the workstation user is shown selected when the rule opens, and can be deleted
        d = UOTrfSrcDest.senderDlg;
        open(b, 1);
        // The node selected when the rule opens holds the very object reloaded as the rule's
        // sender, not a copy.
        assertSame(ws, d.userPanel.treePanel.getSelectedNode().getUserObject());
        clickLater(d.userPanel.Bdelete);
        answer("Yes");
        flush();
        assertFalse(TrafUI.mDocument.FindType(70).m_ObjList.contains(ws));
    }

    @Test(timeout = 60000)
    public void badWorkstationUserIsRefused() throws Exception {
        SenderDialog d = users();
        click(d.userPanel.Bnew);
        NewUserPanel p = d.userPanel.treePanel.newUserPanel;
        // A blank name is refused first. The address was never typed, so the next refusal shows it
        // as all zeros.
        SwingUtilities.invokeAndWait(() -> p.TFname.setText(""));
        clickLater(d.Bclose);
        assertEquals(UObjConst.IDS_INVALID_NAME, answer("OK"));
        SwingUtilities.invokeAndWait(() -> p.TFname.setText("ws2"));
        clickLater(d.Bclose);
        assertEquals("\"000.000.000.000\"  is not a valid IP Address Specification. ", answer("OK"));
        SwingUtilities.invokeAndWait(() -> p.TFipurl.setText("10.6.6.6"));
        click(d.Bclose);
        assertEquals("ws2", end(TrafUI.m_policy.getSelectedRule(), 24).GetName());
    }
}
