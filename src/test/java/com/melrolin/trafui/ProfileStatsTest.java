/*
 * Exercises the administrator's monitoring tabs against a MonitorAgent listening on the monitor
 * port of a loopback address. The class setup stores a monitor object with that address, saves,
 * and starts again, so the program comes up with the monitor's tabs. Each test opens its own agent
 * socket and closes it at the end, so the agent answers only while a test needs it. The first test
 * checks that Launch starts a separate PerfMon process with arguments built from the monitor and
 * the chosen class. The second drives Refresh, Save As and Reset on the Server and Services tables
 * of the Profiles tab.
 */
package com.melrolin.trafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.melrolin.dbapi.FILEDB;
import com.melrolin.dbapi.RPCCLIENT;

import standin.MonitorAgent;
import standin.PolicyServerStarter;

/**
 * The Profiles tab of the administrator, filled through FILEDB's native statistics from the
 * monitor agent stand-in, which measures this machine. Run under Xvfb.
 */
public class ProfileStatsTest {

    @BeforeClass
    public static void start() throws Exception {
        File store = File.createTempFile("profiles", ".ini");
        // The store file is deleted so the first start sees no store; its path is removed when the
        // JVM exits.
        store.delete();
        store.deleteOnExit();
        System.setProperty("filedb.store", store.getPath());
        if (TrafUI.frame != null)
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { TrafUI.frame.dispose(); }});
        TrafUI.dbapiObj = new FILEDB();
        TrafUI.main(new String[0]);
        // the monitor the store knows; its agent answers only while a test runs one
        SwingUtilities.invokeLater(new Runnable() { public void run() {
            // The monitor is made and the policy saved in one queued task; the save's message is
            // answered once that task has run.
            UOTrfDevice monitor = (UOTrfDevice)TrafUI.mDocument.FindType(103).NewObject();
            monitor.SetName("mon2");
            monitor.SetAddress("127.0.0.5");
            new TrafUI().savePolicy();
        }});
        TrafUITest.answer("OK");
        // restarted on that store, the program brings the monitor's tabs itself
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { TrafUI.frame.dispose(); }});
        TrafUI.dbapiObj = new FILEDB();
        TrafUI.main(new String[0]);
    }

    static ServerSocket agent() throws Exception {
        // Listens on the monitor port at the monitor's address and runs an agent on that socket;
        // closing the returned socket is how a test stops it answering.
        ServerSocket agentSocket = PolicyServerStarter.listen(RPCCLIENT.MONITOR_PORT, "127.0.0.5");
        new MonitorAgent(agentSocket).start();
        return agentSocket;
    }

    /**
     * Returns the option pane of the first showing dialog that holds one, or null. It catches
     * messages raised by queued clicks.
     */
    static JOptionPane shownPane() {
        Window[] windows = Window.getWindows();
        for (int w = 0; w < windows.length; w++)
            if (windows[w] instanceof JDialog && windows[w].isShowing() && TrafUITest.find(windows[w], JOptionPane.class, null) != null)
                return (JOptionPane)TrafUITest.find(windows[w], JOptionPane.class, null);
        return null;
    }

    @Test
    public void realTimeMonitorTabLaunchesPerfMonForChosenClass() throws Exception {
        ServerSocket agentSocket = agent();
        ((UOTrfClass)TrafUI.mDocument.FindType(61).NewObject()).SetClassName("WebClass");
        final PerfMonPanel panel = TrafUI.m_perfmon;
        // Four tabs confirm that the monitor's tabs were added at start.
        assertEquals(4, TrafUI.tabbedPane.getTabCount());
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            TrafUI.tabbedPane.setSelectedComponent(panel);
        }});
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            panel.classList.setSelectedValue("WebClass", false);
            panel.failureButton.doClick();
        }});
        // Launch is queued because it can stop on a modal prompt.
        SwingUtilities.invokeLater(new Runnable() { public void run() { panel.launchButton.doClick(); }});

        // the new objects are unsaved: the tab offers to save them first
        ProcessHandle perfmon = null;
        // Polls up to 100 times at 100 ms. Each pass answers the unsaved-changes prompt with No if
        // it shows, then scans this JVM's child processes for one whose command line names
        // PerfMon.
        for (int i = 0; i < 100 && perfmon == null; i++) {
            Thread.sleep(100);
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length; w++) {
                JOptionPane p = windows[w] instanceof JDialog && windows[w].isShowing()
                                ? (JOptionPane)TrafUITest.find(windows[w], JOptionPane.class, null) : null;
                if (p != null && UObjConst.IDS_RULE_MODIFIED.equals(p.getMessage()))
                    p.setValue(new Integer(JOptionPane.NO_OPTION));
            }
            Object[] children = ProcessHandle.current().children().toArray();
            for (int c = 0; c < children.length; c++)
                if (((ProcessHandle)children[c]).info().commandLine().orElse("").indexOf("com.melrolin.perfmon.PerfMon") >= 0)
                    perfmon = (ProcessHandle)children[c];
        }
        // perfmon is still null here if no process appeared within 10 s, and the test then fails
        // with an exception.
        List args = Arrays.asList(perfmon.info().arguments().get());
        perfmon.destroy();
        agentSocket.close();
        // Only the arguments after the main class name are compared, so JVM options before it do
        // not matter.
        int at = args.indexOf("com.melrolin.perfmon.PerfMon");
        assertEquals(Arrays.asList(new String[] { "3", "mon2", "127.0.0.5", "1", "WebClass", "WebClass", "0" }),
                     args.subList(at + 1, args.size()));
    }

    @Test
    public void refreshResetAndSaveServerAndServiceStatistics() throws Exception {
        final MainProfile profile = TrafUI.m_profile;
        // Index 1 of the profile tabs holds the Server table and index 0 the Services table, as
        // used below.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            profile.tabbedPane.setSelectedIndex(1);
        }});

        // no agent answers: Refresh refuses
        SwingUtilities.invokeLater(new Runnable() { public void run() { profile.refreshButton.doClick(); }});
        JOptionPane refused = null;
        // Polls up to 10 s for the refusal message raised by the queued click.
        for (int i = 0; i < 100 && refused == null; i++) {
            Thread.sleep(100);
            refused = shownPane();
        }
        assertEquals(UObjConst.IDS_PROFILE_SERVICE_STATE, refused.getMessage());
        refused.setValue(new Integer(JOptionPane.OK_OPTION));

        ServerSocket agentSocket = agent();
        // one session to a server of this machine
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.5"));
        Socket client = new Socket("127.0.0.5", server.getLocalPort());
        // accept completes the connection, so the session exists before Refresh runs.
        Socket session = server.accept();

        // Server tab, Refresh
        SwingUtilities.invokeLater(new Runnable() { public void run() { profile.refreshButton.doClick(); }});
        // Waits for the first row to appear; the flush after it lets the handler finish adding the
        // rest before they are scanned.
        for (int i = 0; i < 100 && profile.serverModel.getRowCount() == 0; i++)
            Thread.sleep(100);
        TrafUITest.flush();                  // the Refresh handler has added every row
        // Finds the row for the monitor's address; if none is found, row stays -1 and the next
        // assertion fails.
        int row = -1;
        for (int r = 0; r < profile.serverModel.getRowCount(); r++)
            if (profile.serverModel.getValueAt(r, 0).toString().equals("127.0.0.5"))
                row = r;
        assertTrue(row >= 0);
        // the test's session and the administrator's own connection to the agent
        assertTrue(((Integer)profile.serverModel.getObjectValueAt(row, 1)).intValue() >= 1);
        // Row 0 holds the totals.
        assertEquals("All Servers", profile.serverModel.getValueAt(0, 0).toString());

        // Save As writes the table
        final File file = File.createTempFile("servers", ".txt");
        file.deleteOnExit();
        SwingUtilities.invokeLater(new Runnable() { public void run() { profile.saveasButton.doClick(); }});
        JFileChooser fc = null;
        // Polls for a showing dialog that holds a JFileChooser; if several are showing, the last
        // one found in the pass wins.
        for (int i = 0; i < 100 && fc == null; i++) {
            Thread.sleep(100);
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length; w++)
                if (windows[w] instanceof JDialog && windows[w].isShowing())
                    fc = (JFileChooser)TrafUITest.find(windows[w], JFileChooser.class, null);
        }
        final JFileChooser f = fc;
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            f.setSelectedFile(file);
            f.approveSelection();
        }});
        // The write may finish after approveSelection returns, so the test waits up to 5 s for the
        // file to be non-empty.
        for (int i = 0; i < 50 && file.length() == 0; i++)
            Thread.sleep(100);
        BufferedReader in = new BufferedReader(new FileReader(file));
        // The file starts with the tab-separated header, followed by the totals row.
        assertTrue(in.readLine().startsWith("Server\tTotal Sessions\tIn KBytes"));
        assertTrue(in.readLine().startsWith("All Servers\t"));
        in.close();

        // Reset clears the table
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { profile.resetButton.doClick(); }});
        // Reset runs inside invokeAndWait, so the table is already empty when this is checked.
        assertEquals(0, profile.serverModel.getRowCount());

        // Services tab: inbound sessions to this machine's servers
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            profile.tabbedPane.setSelectedIndex(0);
        }});
        SwingUtilities.invokeLater(new Runnable() { public void run() { profile.refreshButton.doClick(); }});
        // Same wait-then-flush pattern as for the Server table.
        for (int i = 0; i < 100 && profile.servicesModel.getRowCount() == 0; i++)
            Thread.sleep(100);
        TrafUITest.flush();                  // the Refresh handler has added every row
        boolean found = false;
        // Any row marked In with at least one session passes, and the session opened above
        // provides one.
        for (int r = 0; r < profile.servicesModel.getRowCount(); r++)
            if ("In".equals(profile.servicesModel.getValueAt(r, 1).toString())
                && ((Integer)profile.servicesModel.getObjectValueAt(r, 2)).intValue() >= 1)
                found = true;
        assertTrue(found);

        // The sockets are closed in reverse order of opening, with the agent last.
        session.close();
        client.close();
        server.close();
        agentSocket.close();
    }
}
