/*
 * Creates devices through the Enforcement tree's New Device item and DeviceDlg. The program starts
 * on a copy of a directory tree file, to which an entry holding a stored configuration for rtr1 is
 * appended. The first test fills the Device, Capabilities and Password tabs, saves, restarts, and
 * checks the stored fields and the masked configuration text. The second test checks the three
 * refusals on closing, and that Cancel removes the device the dialog had already added to the
 * document. find and newDevice are also used by EnforcementPointsTest.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.ActionDialogTest.fill;
import static com.melrolin.trafui.SenderDialogTest.*;
import static com.melrolin.trafui.TimeBandwidthPriorityTest.field;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * New Device from the Enforcement tree's popup, through DeviceDlg and its tabs, with the program
 * started on the directory stand-in's tree, where the device's configuration is kept. Xvfb.
 */
public class DeviceDlgTest {

    /**
     * Start arguments for the tree; the second matches the suffix of the entry appended in start.
     */
    static final String[] ARGS = { "ACME", "PS1.Org" };

    @BeforeClass
    public static void start() throws Exception {
        File tree = File.createTempFile("acme", ".ndstree");
        tree.deleteOnExit();
        // The tree is copied to a temporary file so that appending never changes the file in
        // stubs.
        Files.copy(new File("stubs/acme.ndstree").toPath(), tree.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The appended entry gives rtr1 a configuration containing a password, which the dialog
        // must later show masked.
        Files.write(tree.toPath(), ("object: rtr1.QosDevice.QosDeviceContainer.PolicySystem.PS1.Org\n"
            + "  Object Class = class:Top\n  CIM:Configuration = ci:enable password s3cret\n").getBytes(), StandardOpenOption.APPEND);
        System.setProperty("nds.standin.file", tree.getPath());
        // Started once without arguments and then on the tree with ARGS; the tests run against the
        // second start.
        restart(null);
        restart(ARGS);
    }

    /**
     * Returns the first object of the type whose name matches exactly, or null.
     */
    static UObject find(int type, String name) {
        int[] pos = new int[1];
        UObjType t = TrafUI.mDocument.FindType(type);
        for (UObject o = t.GetFirstObj(pos); o != null; o = t.GetNextObj(pos))
            if (o.GetName().equals(name))
                return o;
        return null;
    }

    /**
     * Opens DeviceDlg from the popup's New Device item and fills the name and address, leaving the
     * dialog open for the caller.
     */
    static DeviceDlg newDevice(String name, String address) throws Exception {
        click(TrafUI.ePanel.newDeviceItem);
        DeviceDlg d = UOTrfDevice.deviceDlg;
        fill(d.Device, "m_txtDeviceName", name, "m_txtAddress", address);
        return d;
    }

    @Test(timeout = 60000)
    public void newDeviceIsKeptAfterRestart() throws Exception {
        DeviceDlg d = newDevice("rtr1", "10.0.0.1");
        assertTrue(d.isVisible());
        // The vendor is set through the second vendor check box together with a free-text vendor
        // name.
        fill(d.Device, "CBvendor2", "", "m_txtVName2", "Acme", "m_txtModelNum", "M1", "m_taVersion", "12.0");
        fill(d.Capabilities, "m_chkWtQueue", "", "m_chkLayer3", "");
        fill(d.Password, "m_txtLogin", "lg", "m_txtEnable", "en");
        click(d.Bclose);
        assertNotNull(find(91, "rtr1"));

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(ARGS);

        UOTrfDevice dev = (UOTrfDevice)find(91, "rtr1");
        // The numbers in the expected string are the stored codes for the vendor and capability
        // choices made above, listed in the order of the getters.
        assertEquals("64 Acme M1 12.0 10.0.0.1 4 2 lg en", dev.GetVendorId() + " " + dev.GetOtherVendorId() + " "
            + dev.GetModelNum() + " " + dev.GetSoftwareVer() + " " + dev.GetAddress() + " " + dev.GetQosCaps() + " "
            + dev.GetClassCaps() + " " + dev.GetLoginName() + " " + dev.GetEnableName());
        select(dev);
        click(item("Edit", "Properties..."));
        // The configuration from the tree entry is shown with its password replaced by asterisks.
        assertEquals("enable password ******", UOTrfDevice.deviceDlg.Config.m_config.getText());
        tab(UOTrfDevice.deviceDlg.tabbedPane, 3);
        assertTrue(UOTrfDevice.deviceDlg.Config.m_config.isShowing());
        click(UOTrfDevice.deviceDlg.Bcancel);
    }

    @Test(timeout = 60000)
    public void badDeviceIsRefusedAndCancelRemovesIt() throws Exception {
        // rtr3 is made and closed first, so reusing its name below is refused.
        click(newDevice("rtr3", "10.0.0.3").Bclose);
        DeviceDlg d = newDevice("", "10.0.0.2");
        // The object the dialog edits is already in the document while the dialog is open; Cancel
        // must take it out again.
        UObject dev = TrafUI.ePanel.newObject;
        clickLater(d.Bclose);
        assertEquals(UObjConst.IDS_INVALID_NAME, answer("OK"));
        fill(d.Device, "m_txtDeviceName", "rtr3");
        clickLater(d.Bclose);
        assertEquals(UObjConst.IDS_INVALID_DEVICE_NAME, answer("OK"));
        // A three-part address is the last refusal; the device stays in the document until Cancel.
        fill(d.Device, "m_txtDeviceName", "rtr2", "m_txtAddress", "10.0.0");
        clickLater(d.Bclose);
        assertEquals("Invalid IP Address", answer("OK"));
        assertTrue(TrafUI.mDocument.FindType(91).m_ObjList.contains(dev));
        click(d.Bcancel);
        assertFalse(TrafUI.mDocument.FindType(91).m_ObjList.contains(dev));
    }
}
