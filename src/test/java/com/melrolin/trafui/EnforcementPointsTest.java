/*
 * Creates the other enforcement points from the Enforcement tree's popup and checks that they
 * persist through a save and restart: an interface with one address under a new device, a smart
 * group, a monitor and the policy server. The second test also sets a rule's enforcement devices
 * on its Enforcement tab. It edits one of them from the sorted table, then deletes another device
 * and checks that the deletion persists. Devices are made with DeviceDlgTest.newDevice and looked
 * up with DeviceDlgTest.find.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.ActionDialogTest.fill;
import static com.melrolin.trafui.DeviceDlgTest.find;
import static com.melrolin.trafui.DeviceDlgTest.newDevice;
import static com.melrolin.trafui.SenderDialogTest.*;
import static com.melrolin.trafui.TimeBandwidthPriorityTest.field;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import java.awt.Window;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Interfaces, smart groups, monitors and the policy server from the Enforcement tree's popup and
 * their dialogs, and a rule's Enforcement tab. Xvfb.
 */
public class EnforcementPointsTest {

    @BeforeClass
    public static void start() throws Exception {
        restart(null);
    }

    @Test(timeout = 60000)
    public void enforcementPointsAreKeptAfterRestart() throws Exception {
        // rtr5 is made and selected, so the new interface is created under it.
        click(newDevice("rtr5", "10.0.5.1").Bclose);
        select(find(91, "rtr5"));
        click(TrafUI.ePanel.newInterfaceItem);
        InterfaceDlg i = UOTrfInterface.interfaceDlg;
        fill(i.Interface, "m_txtName", "eth0", "m_txtNumber", "2", "m_txtSpeed", "100");
        SwingUtilities.invokeAndWait(() -> i.Interface.m_CBSelect.setSelectedItem("Ethernet"));
        JTable t = (JTable)field(i.Interface, "m_table");
        // The first address row must be selected before Edit; modal clicks the button and returns
        // the AddressDialog it opens.
        SwingUtilities.invokeAndWait(() -> t.setRowSelectionInterval(0, 0));
        AddressDialog a = (AddressDialog)modal(i.Interface.editButton, AddressDialog.class);
        fill(a, "m_ipAddress", "10.0.5.1", "m_mask", "255.255.255.0");
        click(a.m_okayButton);
        fill(i.Capabilities, "m_chkPriorQueue", "");
        click(i.Bclose);

        click(TrafUI.ePanel.newGroupItem);
        SmartGroupDlg g = UOTrfSmartGroup.smartGroupDlg;
        fill(g.SmartGroup, "m_txtName", "sg1", "m_chkEnable", "", "m_txtStart", "10.0.5.1", "m_txtStop", "10.0.5.9");
        fill(g.Vendor, "m_chkCisco", "");
        fill(g.Interface, "m_chkEthernet", "");
        click(g.Bclose);

        click(TrafUI.ePanel.newMonitorItem);
        MonitorDlg m = UOTrfDevice.monitorDlg;
        fill(m, "m_nameTxt", "mon1", "m_adrTxt", "127.0.0.1");
        click(m.Bclose);
        // With a monitor in the document, the main window shows four tabs.
        assertEquals(4, TrafUI.tabbedPane.getTabCount());

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[0]);

        UOTrfInterface eth = (UOTrfInterface)find(89, "eth0");
        UOTrfSmartGroup sg = (UOTrfSmartGroup)find(99, "sg1");
        assertSame(find(91, "rtr5"), eth.GetOwner());
        // The priority-queue box ticked on the interface's Capabilities tab is read back through
        // the owning device's capabilities, and the interface's owner must be the very rtr5
        // object.
        assertEquals("[10.0.5.1] [255.255.255.0] 2 100 16 1", eth.GetAddress() + " " + eth.GetMask() + " " + eth.GetNumber()
            + " " + eth.GetSpeed() + " " + ((UOTrfDevice)eth.GetOwner()).GetQosCaps() + " " + sg.GetVendors());
        assertEquals("10.0.5.1 10.0.5.9", sg.GetAddress() + " " + sg.GetStopAddress());
        assertEquals("127.0.0.1", ((UOTrfMonitor)find(103, "mon1")).GetAddress());
    }

    @Test(timeout = 60000)
    public void ruleEnforcementPolicyServerAndDelete() throws Exception {
        click(newDevice("rtr7", "10.0.7.1").Bclose);
        click(newDevice("rtr8", "10.0.8.1").Bclose);
        // When a policy server already exists, as after an earlier test, it is edited through
        // Properties instead of being created.
        if (TrafUI.mDocument.GetFirstObj(50, 98) == null)
            click(TrafUI.ePanel.newServerItem);
        else {
            select(TrafUI.mDocument.GetFirstObj(50, 98));
            click(item("Edit", "Properties..."));
        }
        fill(UOTrfPolicyServer.policyDlg, "m_nameTxt", "ps9", "m_adrTxt", "127.0.0.9");
        click(UOTrfPolicyServer.policyDlg.Bclose);

        click(ServiceDialogTest.newRule().Bclose);
        String rule = TrafUI.m_policy.getSelectedRule().GetName();
        open(0);
        RuleDialog r = UOTraf.ruleDlg;
        tab(r.tabbedPane, 1);
        // Both devices are chosen as the rule's enforcement points.
        choose((AbstractButton)TrafUITest.find(r.enforcePanel, JButton.class, "Modify..."), "rtr7", "rtr8");
        // sorted by name, descending, as a Shift-click on the header does: rtr7 is the second row
        SwingUtilities.invokeAndWait(() -> r.enforcePanel.sorter.sortByColumn(0, false));
        SwingUtilities.invokeAndWait(() -> r.enforcePanel.table.setRowSelectionInterval(1, 1));
        // Edit opens DeviceDlg for the selected row, rtr7; its model change is checked after the
        // restart.
        DeviceDlg d = (DeviceDlg)modal((AbstractButton)TrafUITest.find(r.enforcePanel, JButton.class, "Edit..."), DeviceDlg.class);
        fill(d.Device, "m_txtModelNum", "M7");
        click(d.Bclose);
        click(r.Bclose);

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[0]);

        UOTrfDevice rtr7 = (UOTrfDevice)find(91, "rtr7");
        assertEquals("M7", rtr7.GetModelNum());
        // After the restart, rtr7 must be the same object as the rule's first enforcement entry.
        assertSame(rtr7, rule(rule).m_IfaceList.GetFirstObj(0));
        UOTrfPolicyServer ps = (UOTrfPolicyServer)TrafUI.mDocument.GetFirstObj(50, 98);
        assertEquals("ps9 127.0.0.9", ps.GetName() + " " + ps.GetAddress());

        select(find(91, "rtr8"));
        // Delete asks for confirmation; flush lets the removal finish before the lookup.
        clickLater(TrafUI.ePanel.deleteItem);
        assertEquals(UObjConst.IDS_CONFIRM_DEL, answer("Yes"));
        flush();
        assertNull(find(91, "rtr8"));
        clickLater(item("File", "Save Policy"));
        answer("OK");
        // The deletion is saved and still holds after another restart.
        restart(new String[0]);
        assertNull(find(91, "rtr8"));
    }
}
