/*
 * Drives the Sender and Receiver dialogs of a rule through the real menus and buttons. The static
 * helpers here are also imported by the other dialog tests. restart starts the administrator on a
 * new or the current policy file. open selects a rule cell and opens its dialog. entity, type,
 * choose and selectType fill dialogs as a user would, and end reads a rule's stored object back.
 * Each test builds rules, saves and restarts, then finds the rules again by the names captured
 * when they were made, because table rows may be ordered differently after the reload.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;
import com.melrolin.dbapi.FILEDB;

/**
 * A rule's Sender and Receiver columns through SenderDialog as Edit > Properties opens them. Xvfb.
 */
public class SenderDialogTest {

    @BeforeClass
    public static void start() throws Exception {
        restart(null);
    }

    /** Starts the administrator again, on a new policy file unless one is kept. */
    static void restart(String[] args) throws Exception {
        // The old frame is disposed on the event thread before a new one is built, so only one
        // administrator window is open at a time.
        if (TrafUI.frame != null)
            SwingUtilities.invokeAndWait(() -> TrafUI.frame.dispose());
        // With null a fresh, missing policy file is set up. With any array the STORE_PROPERTY path
        // stays as it was, so the next start reloads what was last saved there.
        if (args == null) {
            File f = File.createTempFile("policy", ".ini");
            f.delete();
            f.deleteOnExit();
            System.setProperty(STORE_PROPERTY, f.getPath());
            args = new String[0];
        }
        TrafUI.dbapiObj = new FILEDB();
        TrafUI.main(args);
    }

    /** Selects the cell of the first rule and opens its dialog with Edit > Properties. */
    static void open(int col) throws Exception {
        // The cell at row 0 and the given column is selected; Edit > Properties opens the dialog
        // for whichever cell is selected.
        SwingUtilities.invokeAndWait(() -> TrafUI.m_policy.table.changeSelection(0, col, false, false));
        click(item("Edit", "Properties..."));
    }

    /** The same for the named rule. */
    static void open(String name, int col) throws Exception {
        int row = 0;
        while (TrafUI.m_policy.model.getObject(row, 0) != rule(name))
            row++;
        // The row is copied into a local that never changes, because the lambda can only capture
        // effectively final variables.
        int r = row;
        SwingUtilities.invokeAndWait(() -> TrafUI.m_policy.table.changeSelection(r, col, false, false));
        click(item("Edit", "Properties..."));
    }

    /**
     * Column 0 of the policy model holds the rule object itself; the first rule with the name
     * wins, and null is returned when none has it.
     */
    static UOTraf rule(String name) {
        for (int i = 0; i < TrafUI.m_policy.model.getRowCount(); i++)
            if (TrafUI.m_policy.model.getObject(i, 0).GetName().equals(name))
                return (UOTraf)TrafUI.m_policy.model.getObject(i, 0);
        return null;
    }

    static UObject end(UOTraf r, int cat) {
        return ((UOSuperObj)r.FindCategory(cat)).GetObject(false);
    }

    /**
     * A new entry is started with Bnew and the kind menu item. Subnets fill the dynSubnet fields;
     * hosts and networks both fill dynHost. The mask is always written into dynSubnet.TFmaskstop,
     * so callers pass "" when it is not a subnet.
     */
    static void entity(SenderDialog d, JMenuItem kind, String name, String addr, String mask) throws Exception {
        click(d.Bnew);
        click(kind);
        SwingUtilities.invokeAndWait(() -> {
            boolean subnet = kind == d.mISubnet;
            (subnet ? d.dynSubnet.TFname : d.dynHost.TFname).setText(name);
            (subnet ? d.dynSubnet.TFipstart : d.dynHost.TFipurl).setText(addr);
            d.dynSubnet.TFmaskstop.setText(mask);
        });
    }

    /** Gives the first rule Any Service and Any Time, which a stored rule needs. */
    static void anyServiceAndTime() throws Exception {
        // Column 3 opens the service dialog and column 4 the time dialog, both for row 0; row 0 of
        // each list is chosen before it is closed.
        open(3);
        SwingUtilities.invokeAndWait(() -> UOTrfSuperServ.serviceDlg.table.setRowSelectionInterval(0, 0));
        click(UOTrfSuperServ.serviceDlg.Bclose);
        open(4);
        SwingUtilities.invokeAndWait(() -> UOTrfSuperTime.timeDlg.table.setRowSelectionInterval(0, 0));
        click(UOTrfSuperTime.timeDlg.Bclose);
    }

    /** Types into a field as a user does: the text, then the key release its listeners check. */
    static void type(javax.swing.text.JTextComponent f, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            f.setText(text);
            for (KeyListener k : f.getKeyListeners())
                k.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        });
    }

    static void tab(javax.swing.JTabbedPane t, int i) throws Exception {
        SwingUtilities.invokeAndWait(() -> t.setSelectedIndex(i));
    }

    /** Selects the row whose first column shows the name. */
    static void selectRow(JTable t, String name) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Every matching row is selected in turn, so if names repeat the last match stays
            // selected; if none matches, the selection does not change.
            for (int r = 0; r < t.getRowCount(); r++)
                if (name.equals(t.getValueAt(r, 0)))
                    t.setRowSelectionInterval(r, r);
        });
    }

    /** Presses the button that opens a modal dialog of the class and returns the dialog. */
    static Window modal(AbstractButton b, Class c) throws Exception {
        // The click is queued because a modal dialog blocks whoever shows it. The windows are then
        // scanned up to 200 times, 50 ms apart, about 10 s in all, and null is returned if no
        // showing window of the class appears.
        clickLater(b);
        for (int t = 0; t < 200; t++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (c.isInstance(w) && w.isShowing())
                    return w;
        return null;
    }

    /** Opens the chooser with the button, adds the named objects and presses Done. */
    static void choose(AbstractButton modify, String... names) throws Exception {
        UGrouper u = (UGrouper)modal(modify, UGrouper.class);
        for (String n : names) {
            selectRow(u.leftTable, n);
            click(u.Badd);
        }
        click(u.Bdone);
    }

    static void selectType(SenderDialog d, int type) throws Exception {
        // The row index is taken as the index in d.objects, so this relies on the table listing
        // the objects in that order; when several share the type, the last one stays selected.
        for (int i = 0; i < d.objects.size(); i++)
            if (((UObject)d.objects.elementAt(i)).GetType() == type) {
                int row = i;
                SwingUtilities.invokeAndWait(() -> d.table.setRowSelectionInterval(row, row));
            }
    }

    @Test(timeout = 60000)
    public void entitiesChosenAreKeptAfterRestart() throws Exception {
        click(item("Rules", "New Rule"));
        // The generated rule name is kept, because after the restart the rule is found by name and
        // not by row.
        String a = TrafUI.m_policy.getSelectedRule().GetName();
        open(1);
        entity(UOTrfSrcDest.senderDlg, UOTrfSrcDest.senderDlg.mIHost, "web1", "10.1.2.3", "");
        click(UOTrfSrcDest.senderDlg.Bclose);
        open(2);
        entity(UOTrfSrcDest.receiverDlg, UOTrfSrcDest.receiverDlg.mISubnet, "lan1", "192.168.7.0", "255.255.255.0");
        click(UOTrfSrcDest.receiverDlg.Bclose);
        // Column 1 shows the sender and column 2 the receiver of the rule in row 0.
        assertEquals("web1", TrafUI.m_policy.table.getValueAt(0, 1));
        assertEquals("lan1", TrafUI.m_policy.table.getValueAt(0, 2));
        anyServiceAndTime();

        click(item("Rules", "New Rule"));
        String b = TrafUI.m_policy.getSelectedRule().GetName();
        open(1);
        entity(UOTrfSrcDest.senderDlg, UOTrfSrcDest.senderDlg.mINetwork, "net10", "10.0.0.0", "");
        click(UOTrfSrcDest.senderDlg.Bclose);
        open(2);
        selectType(UOTrfSrcDest.receiverDlg, 51);
        click(UOTrfSrcDest.receiverDlg.Bclose);
        // The sender of the second rule is reopened, and other entries are selected and applied.
        // The checks after the restart still expect the network entered first as this rule's
        // sender.
        open(1);
        selectType(UOTrfSrcDest.senderDlg, 50);
        click(UOTrfSrcDest.senderDlg.Bapply);
        selectType(UOTrfSrcDest.senderDlg, 48);
        click(UOTrfSrcDest.senderDlg.Bclose);
        anyServiceAndTime();

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[0]);

        UOTrfHost host = (UOTrfHost)end(rule(a), 24);
        assertEquals("web1 10.1.2.3", host.GetName() + " " + host.GetAddress());
        UOTrfSubnet lan = (UOTrfSubnet)end(rule(a), 25);
        assertEquals("lan1 192.168.7.0 255.255.255.0", lan.GetName() + " " + lan.GetAddress() + " " + lan.GetMask());
        assertEquals("10.0.0.0", ((UOTrfNetwork)end(rule(b), 24)).GetAddress());
        assertEquals(51, end(rule(b), 25).GetType());
    }

    /**
     * The close is expected to be refused with the message. The dialog stays open, the edit is
     * applied on the event thread, and the next close tries again.
     */
    static void refused(SenderDialog d, String message, Runnable edit) throws Exception {
        clickLater(d.Bclose);
        assertEquals(message, answer("OK"));
        SwingUtilities.invokeAndWait(edit);
    }

    @Test(timeout = 60000)
    public void badEntriesAreRefused() throws Exception {
        click(item("Rules", "New Rule"));
        open(1);
        SenderDialog d = UOTrfSrcDest.senderDlg;
        // Both the name and the address are bad, and the name is reported first; the address is
        // reported only after the name is fixed.
        entity(d, d.mIHost, "", "10.9.9", "");
        refused(d, UObjConst.IDS_INVALID_NAME, () -> d.dynHost.TFname.setText("h2"));
        refused(d, "\"10.9.9\"  is not a valid IP Address Specification. ", () -> d.dynHost.TFipurl.setText("10.9.9.9"));
        entity(d, d.mINetwork, "n2", "11.1.0.0", "");
        // A network entry is typed into the dynHost fields, so its fix goes there too.
        refused(d, "Network Number is not valid.", () -> d.dynHost.TFipurl.setText("11.0.0.0"));
        entity(d, d.mISubnet, "s2", "10.2.0.0", "255.0.255.0");
        refused(d, "Subnet mask is not valid.", () -> d.dynSubnet.TFmaskstop.setText("255.255.0.0"));
        // s2 now belongs to the subnet accepted just before, so a host with the same name gets the
        // entity-name message.
        entity(d, d.mIHost, "s2", "10.9.9.8", "");
        refused(d, UObjConst.IDS_INVALID_ENTITY_NAME, () -> d.dynHost.TFname.setText("h3"));
        click(d.Bclose);
        assertEquals("h3", end(TrafUI.m_policy.getSelectedRule(), 24).GetName());
    }
}
