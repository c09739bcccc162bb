/*
 * Starts the administrator in three ways: on a policy file written by hand, on a tree name that is
 * not known, and with a Policy Server listening while a save is made. The @Before method points
 * STORE_PROPERTY at a new, missing file for each test. Two tests then start with restart(new
 * String[0]), which keeps that file. The tree test calls TrafUI.main itself, on a thread of its
 * own.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.SenderDialogTest.restart;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Before;
import org.junit.Test;
import com.melrolin.dbapi.EventLogMessage;
import standin.PolicyServer;
import standin.PolicyServerStarter;

/**
 * The administrator (TrafUI.main) on a policy file written by hand, and on a tree that does not
 * exist, and its save telling the Policy Server. Xvfb.
 */
public class StoreFileTest {

    File store;

    @Before
    public void newStore() throws Exception {
        store = File.createTempFile("policy", ".ini");
        store.delete();
        store.deleteOnExit();
        System.setProperty(STORE_PROPERTY, store.getPath());
    }

    @Test(timeout = 60000)
    public void handWrittenStoreIsShown() throws Exception {
        // the keys a person writes; the others keep their defaults
        Files.write(store.toPath(), ("[FILEDB]\nnextId=10010\nIfGroup=0\nTime=1\nNet=0\nApp=0\nCustom=0\n"
            + "AppGroup=0\nEvent=0\nClass=0\nPolicy=1\nAction=0\nUrlGroup=0\n"
            + "[Domain]\ndevices=1\ndevices.0=TWARE_DEVICE\ndevices.0.UIId=10001\ndevices.0.deviceName=router1\n"
            + "[Time.0]\nname=Office\ntimeID=10002\n[Policy.0]\npolicyID=10003\npolicyName=Rule1\n").getBytes());
        restart(new String[0]);

        // The DBID of a reloaded object is the timeID written in the file.
        assertEquals(10002, SaveReloadTest.find(45, "Office").getDBID());
        UObject dev = SaveReloadTest.find(91, "router1");
        assertTrue(ruleNames().toString(), ruleNames().contains("Rule1"));
        boolean shown = false;
        // The device must appear somewhere in the entity tree, so every node is visited
        // depth-first and compared by identity.
        for (Enumeration e = TrafUI.ePanel.rootNode.depthFirstEnumeration(); e.hasMoreElements(); )
            shown |= ((DefaultMutableTreeNode)e.nextElement()).getUserObject() == dev;
        assertTrue(shown);
    }

    @Test(timeout = 60000)
    public void unknownTreeShowsLoginError() throws Exception {
        System.setProperty("nds.standin.file", "stubs/acme.ndstree");
        int[] exit = { -1 };
        // The manager allows everything except exit. It records the status and throws, so the
        // program's exit leaves the test JVM running.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) { }
            public void checkExit(int status) { exit[0] = status; throw new SecurityException(); }
        });
        // main runs on its own thread, because it waits on the modal Login Error box before
        // exiting, and this thread has to answer it.
        Thread start = new Thread(() -> TrafUI.main(new String[] { "NOSUCH", "PS1.Org" }));
        try {
            start.start();
            assertEquals("Login Error", answer("OK"));
            start.join(30000);
            assertEquals(0, exit[0]);
        } finally {
            System.setSecurityManager(null);
            // The tree and object names are cleared, so later starts in this JVM do not try the
            // unknown tree again.
            TrafUI.treeName = TrafUI.ndsObjName = null;
        }
    }

    @Test(timeout = 120000)
    public void saveTellsThePolicyServerWhoseLogShowsIt() throws Exception {
        PolicyServer server = PolicyServerStarter.start();
        try {
            restart(new String[0]);
            SwingUtilities.invokeAndWait(() -> {
                ((UOTrfPolicyServer)TrafUI.mDocument.FindType(98).GetFirstObj(new int[1])).SetAddress("127.0.0.1");
                UOTrfDevice d = (UOTrfDevice)TrafUI.mDocument.FindType(91).NewObject();
                TrafUI.mDocument.IsNameUnique(d, "Router");
                d.SetName("Router");
            });
            clickLater(item("File", "Save Policy"));
            assertEquals("The policies have been successfully saved.", answer("OK"));
            EventLogMessage log = new EventLogMessage("127.0.0.1");
            String m = null;
            // Polls the log up to 50 times, 100 ms apart, about 5 s in all, until a first message
            // arrives.
            for (int i = 0; i < 50 && m == null; i++, Thread.sleep(100))
                m = log.getFirstMessage();
            assertTrue(m, m.contains("devices (1): Router"));
        } finally {
            server.close();
        }
    }
}
