/*
 * Starts two SnmpDevice agents on loopback addresses and runs the administrator's Auto Discovery
 * over them. It checks that found devices enter the document with vendor, model and one interface,
 * and that they survive a save and restart. It also checks how rediscovery is handled by Keep or
 * Replace. Each test starts the program through the local restart on a FILEDB store named by a
 * system property. discover fills and confirms the dialog without waiting, so the caller answers
 * any message and then calls waitClosed. The agents live for the whole class and are closed after
 * it.
 */
package com.melrolin.trafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.melrolin.dbapi.FILEDB;

import standin.SnmpDevice;

/**
 * The Auto Discovery button as a user presses it in the administrator (TrafUI.main, no tree),
 * against two SNMP device stand-ins on 127.0.0.47 and 127.0.0.48. Run under Xvfb.
 */
public class AutoDiscoveryTest {

    /**
     * Agents shared by all tests, started before the first and closed after the last.
     */
    static SnmpDevice cisco, com3;

    @BeforeClass
    public static void start() throws Exception {
        cisco = new SnmpDevice("127.0.0.47", "1.3.6.1.4.1.9.1.108",
            "Cisco Internetwork Operating System Software, IOS (tm) 7200 Software (C7200-J-M), Version 12.0(7)", "public");
        cisco.start();
        com3 = new SnmpDevice("127.0.0.48", "1.3.6.1.4.1.43.10.27.4.1.2.2", "3Com SuperStack II Switch 3300, SW Version 2.0", "public");
        com3.start();
        restart(null);
    }

    @AfterClass
    public static void stop() {
        cisco.close();
        com3.close();
    }

    /** Starts the administrator again on the store given, or on a new empty one. */
    static void restart(File store) throws Exception {
        // With no store given, a temporary name is taken and the file deleted, so the program
        // starts on a store that does not yet exist.
        if (store == null) {
            store = File.createTempFile("discovery", ".ini");
            store.delete();
        }
        store.deleteOnExit();
        // The store path reaches the program only through this property, so it must be set before
        // main runs.
        System.setProperty(TrafUITest.STORE_PROPERTY, store.getPath());
        // Any previous frame is disposed on the event thread before a new one is built.
        if (TrafUI.frame != null)
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { TrafUI.frame.dispose(); }});
        // A new FILEDB is installed before main, so this run uses it rather than the previous
        // run's.
        TrafUI.dbapiObj = new FILEDB();
        TrafUI.main(new String[0]);
    }

    /** Fills the dialog the Auto Discovery button opens and presses OK, without waiting. */
    static void discover(final String start, final String stop) throws Exception {
        final JButton b = (JButton)TrafUITest.find(TrafUI.frame, JButton.class, "Auto Discovery");
        // The click is queued rather than awaited because it opens a dialog; the loop then polls
        // every 50 ms until that dialog exists and is showing.
        SwingUtilities.invokeLater(new Runnable() { public void run() { b.doClick(); }});
        while (TrafUI.discoveryDlg == null || !TrafUI.discoveryDlg.isShowing())
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            TrafUI.discoveryDlg.m_adrStartTxt.setText(start);
            TrafUI.discoveryDlg.m_adrStopTxt.setText(stop);
        }});
        // OK is clicked later as well, since it may raise a message box the caller must answer.
        TrafUITest.clickLater(TrafUI.discoveryDlg.Bok);
    }

    static void waitClosed() throws Exception {
        // Waits up to 400 × 50 ms, that is 20 s, for discovery to close the dialog, then fails if
        // it is still showing.
        for (int t = 0; t < 400 && TrafUI.discoveryDlg.isShowing(); t++)
            Thread.sleep(50);
        assertFalse(TrafUI.discoveryDlg.isShowing());
        TrafUITest.flush();
    }

    static UOTrfDevice device(String address) {
        int param[] = new int[1];
        // Linear search of the type 91 objects by address, returning null when none matches. The
        // one-element array carries the list position from GetFirstObj to each GetNextObj.
        for (UObject o = TrafUI.mDocument.FindType(91).GetFirstObj(param); o != null; o = TrafUI.mDocument.FindType(91).GetNextObj(param))
            if (((UOTrfDevice)o).GetAddress().equals(address))
                return (UOTrfDevice)o;
        return null;
    }

    @Test
    public void discoveredDevicesJoinTheTreeAndAreSaved() throws Exception {
        // Starts on an empty store, so the final count of 2 covers only the two discovered
        // devices.
        restart(null);
        discover("127.0.0.47", "127.0.0.48");
        waitClosed();
        UOTrfDevice c = device("127.0.0.47");
        assertNotNull(c);
        assertEquals(1, c.GetVendorId());
        assertEquals("IOS (tm) 7200 Software (C7200-J-M)", c.GetModelNum());
        UOTrfInterface i = (UOTrfInterface)c.GetFirstObj(new int[1]);
        assertEquals("127.0.0.47", i.GetAddress().elementAt(0));
        assertEquals(4, device("127.0.0.48").GetVendorId());
        TrafUITest.select(c);

        TrafUITest.clickLater(TrafUITest.item("File", "Save Policy"));
        assertEquals("The policies have been successfully saved.", TrafUITest.answer("OK"));
        // Restarts on the same store the property still names, so the saved devices are loaded
        // back.
        restart(new File(System.getProperty(TrafUITest.STORE_PROPERTY)));
        c = device("127.0.0.47");
        assertEquals("IOS (tm) 7200 Software (C7200-J-M)", c.GetModelNum());
        assertEquals("127.0.0.47", ((UOTrfInterface)c.GetFirstObj(new int[1])).GetAddress().elementAt(0));

        // discovering again asks before replacing a device it already has
        discover("127.0.0.47", "127.0.0.47");
        // Keep leaves the existing device in place, so the count stays at the two found earlier.
        String msg = TrafUITest.answer("Keep");
        assertTrue(msg, msg.startsWith("Device with IP Address 127.0.0.47 already exists."));
        waitClosed();
        assertEquals(2, count(91));
    }

    /** Replace on a device whose interface was deleted adds it again with an id and name of its own. */
    @Test
    public void replaceAddsANewInterfaceWithItsOwnId() throws Exception {
        // Discovers the second device only if an earlier test has not already done so, since test
        // order is not fixed.
        if (device("127.0.0.48") == null) {
            discover("127.0.0.48", "127.0.0.48");
            waitClosed();
        }
        final UOTrfDevice d = device("127.0.0.48");
        // Deletes the device's first interface on the event thread before discovering the device
        // again.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            TrafUI.mDocument.DeleteObject((UObject)d.GetFirstObj(new int[1]));
        }});
        discover("127.0.0.48", "127.0.0.48");
        // Replace rebuilds the device; its new interface must carry a nonzero database id and a
        // generated name.
        TrafUITest.answer("Replace");
        waitClosed();
        UOTrfInterface i = (UOTrfInterface)device("127.0.0.48").GetFirstObj(new int[1]);
        assertEquals("127.0.0.48", i.GetAddress().elementAt(0));
        assertTrue(i.getDBID() != 0);
        assertTrue(i.GetName().startsWith("interface"));
    }

    @Test
    public void startAboveStopIsRefused() throws Exception {
        // A start above stop is refused with a message and the dialog stays open, so it is
        // cancelled to leave the next test a fresh start.
        discover("127.0.0.48", "127.0.0.47");
        assertEquals("Start IP address cannot be more than Stop IP address.", TrafUITest.answer("OK"));
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { TrafUI.discoveryDlg.Bcancel.doClick(); }});
    }

    /**
     * Counts the objects of a type by walking its list with a position holder, the same way device
     * does.
     */
    static int count(int type) {
        int n = 0, param[] = new int[1];
        for (UObject o = TrafUI.mDocument.FindType(type).GetFirstObj(param); o != null; o = TrafUI.mDocument.FindType(type).GetNextObj(param))
            n++;
        return n;
    }
}
