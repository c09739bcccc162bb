/*
 * Drives the whole trafui application through its real Swing menus and dialogs. The class starts
 * it once: the file store property is set to a fresh temporary path and TrafUI.main is run, so all
 * tests share one running application through TrafUI's static frame, policy table, document and
 * enforcement panel. Each step runs on the event thread through invokeAndWait (click, select,
 * flush), and the test then asserts on that shared state. Actions that open a modal dialog are
 * queued with clickLater instead, and answer or dismiss poll from the test thread for the dialog
 * and press it. Tests count rules relative to what is already there, since earlier tests leave
 * rules behind.
 */
package com.melrolin.trafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.melrolin.dbapi.FILEDB;

/**
 * The administrator as a user runs it (TrafUI.main, no tree) on a policy file of its own, driven
 * through its menus. Run under Xvfb.
 */
public class TrafUITest {

    /**
     * Path of the policy file the application stores to; the temporary file only provides a unique
     * name.
     */
    static File store;

    @BeforeClass
    public static void start() throws Exception {
        store = File.createTempFile("policy", ".ini");
        // The empty temporary file is removed again, so the application starts with no file at
        // this path, and deleteOnExit removes whatever it writes there when the JVM ends.
        store.delete();
        store.deleteOnExit();
        // Set before TrafUI.main runs, so the path is in place when the application starts.
        System.setProperty(STORE_PROPERTY, store.getPath());
        TrafUI.main(new String[0]);
        // TrafUI.main returns with the frame already visible, and every test relies on that.
        assertTrue(TrafUI.frame.isVisible());
    }

    static final String STORE_PROPERTY = "filedb.store";

    @Test
    public void newRuleIsSavedAndShownAfterRestart() throws Exception {
        // click waits on the event thread, so the new rule is already the selected rule when it
        // returns.
        click(item("Rules", "New Rule"));
        UOTraf rule = TrafUI.m_policy.getSelectedRule();
        assertTrue(rule.GetName().startsWith("NewRule"));
        // A second rule must get a name of its own: when the first is "NewRule…", the next one
        // carries a "NewRule-" suffix form.
        click(item("Rules", "New Rule"));
        UOTraf unsaved = TrafUI.m_policy.getSelectedRule();
        assertNotEquals(rule.GetName(), unsaved.GetName());
        assertTrue(unsaved.GetName().startsWith("NewRule-"));

        // what the sender, receiver, service and time dialogs store: any private host to any
        // public host, any service, any time
        final UOTraf r = rule;
        // The category objects are set on the event thread, where the dialogs would set them.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            ((UOSuperObj)r.FindCategory(24)).SetObject(TrafUI.mDocument.GetFirstObj(23, 50));
            ((UOSuperObj)r.FindCategory(25)).SetObject(TrafUI.mDocument.GetFirstObj(23, 51));
            ((UOSuperObj)r.FindCategory(21)).SetObject(TrafUI.mDocument.FindType(37).GetFirstObj());
            ((UOSuperObj)r.FindCategory(27)).SetObject(TrafUI.mDocument.FindType(53).GetFirstObj());
        }});

        // Queued with invokeLater because Save opens a modal message; invokeAndWait would block
        // until it closed, and the test thread could then never press its button.
        clickLater(item("File", "Save Policy"));
        assertEquals("The policies have been successfully saved.", answer("OK"));

        SwingUtilities.invokeAndWait(new Runnable() { public void run() { TrafUI.frame.dispose(); }});
        // A new FILEDB and a second TrafUI.main replace the static frame and tables, so nothing
        // from the old instances carries over and the names shown must come from the saved file.
        TrafUI.dbapiObj = new FILEDB();
        TrafUI.main(new String[0]);

        Vector names = ruleNames();
        assertTrue(names.toString(), names.contains(rule.GetName()));
        // a rule without sender, receiver, service and time has no traffic class and is not stored
        assertFalse(names.toString(), names.contains(unsaved.GetName()));
    }

    @Test
    public void deleteRuleAsksFirst() throws Exception {
        click(item("Rules", "New Rule"));
        UOTraf rule = TrafUI.m_policy.getSelectedRule();
        // The row count before deletion, since earlier tests may have left rules in the table.
        int rows = TrafUI.m_policy.table.getRowCount();

        clickLater(item("Rules", "Delete Rule"));
        assertEquals("Delete this Rule?", answer("No"));
        // flush lets the events queued while the dialog closed finish before the table is counted.
        flush();
        assertEquals(rows, TrafUI.m_policy.table.getRowCount());

        clickLater(item("Rules", "Delete Rule"));
        answer("Yes");
        flush();
        assertEquals(rows - 1, TrafUI.m_policy.table.getRowCount());
        assertFalse(TrafUI.m_pRuleType.m_ObjList.contains(rule));
        // Once the selected rule is deleted, the menu item is disabled.
        assertFalse(item("Rules", "Delete Rule").isEnabled());
    }

    @Test
    public void selectingAnEnforcementPointFiltersTheRules() throws Exception {
        // One-element arrays let the anonymous Runnable hand back the objects it creates, since it
        // can only capture final locals.
        final UOTrfDevice[] dev = new UOTrfDevice[1];
        final UObject[] iface = new UObject[1];
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            // a device with one interface, as the store or Auto Discovery adds them
            dev[0] = (UOTrfDevice)TrafUI.mDocument.FindType(91).NewObject();
            iface[0] = TrafUI.mDocument.FindType(89).NewObject();
            // The link is made both ways (device holds the interface, interface names the device
            // as owner); updateDevices and reloadTree then put both into the panel's tree so
            // select can find them.
            dev[0].AddObject(iface[0], false);
            iface[0].SetOwner(dev[0]);
            TrafUI.ePanel.updateDevices();
            TrafUI.ePanel.reloadTree();
        }});
        click(item("Rules", "New Rule"));
        final UOTraf enforced = TrafUI.m_policy.getSelectedRule();
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { enforced.AddInterface(iface[0]); }});
        click(item("Rules", "New Rule"));
        UOTraf other = TrafUI.m_policy.getSelectedRule();

        // The filter state is static and may have been left off by another test, so it is switched
        // on only when needed.
        if (!TrafUI.isFilterValid)
            click(item("Options", "Filter On/Off"));
        select(dev[0]);
        assertTrue(ruleNames().contains(enforced.GetName()));
        assertFalse(ruleNames().contains(other.GetName()));
        // With the interface selected, only the rule linked to that interface remains.
        select(iface[0]);
        assertEquals(1, ruleNames().size());
        // Selecting the "Devices" node shows all rules again, the unlinked one included.
        select("Devices");
        assertTrue(ruleNames().contains(other.GetName()));

        // With the filter off, selecting the device no longer hides the unlinked rule.
        click(item("Options", "Filter On/Off"));
        select(dev[0]);
        assertTrue(ruleNames().contains(other.GetName()));
    }

    @Test
    public void chooserMovesItemsAndHandsTheChosenToItsOwner() throws Exception {
        // The whole test runs on the event thread because it builds and drives Swing components
        // directly; the dialog is never shown.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            RuleEnforcePanel owner = new RuleEnforcePanel(null);
            owner.addComponents();
            Vector avail = new Vector();
            avail.addElement(TrafUI.mDocument.FindType(37).GetFirstObj());
            avail.addElement(TrafUI.mDocument.FindType(53).GetFirstObj());
            avail.addElement(TrafUI.mDocument.GetFirstObj(23, 50));
            UGrouper g = new UGrouper(TrafUI.frame, "Define Filter", true);
            g.setValues(TrafUI.mDocument, "Interface", avail, new Vector());
            g.setRulePanel(owner);

            // Moving the first of the three available items leaves 2 on the left and 1 on the
            // right.
            g.leftTable.setRowSelectionInterval(0, 0);
            g.Badd_actionPerformed();
            assertEquals(2, g.leftTable.getRowCount());
            assertEquals(1, g.rightTable.getRowCount());
            // The swap exchanges the two sides, so the left then holds 1 item and the right 2.
            g.Bswap_actionPerformed(null);
            assertEquals(1, g.leftTable.getRowCount());
            // Done hands the 2 chosen items to the owner panel's model and disposes the dialog.
            g.Bdone_actionPerformed(null);
            assertEquals(2, owner.model.getRowCount());
            assertFalse(g.isDisplayable());
        }});
    }

    static void select(final Object obj) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { TrafUI.ePanel.selectObject(obj); }});
    }

    /**
     * Reads the names of the rules the table shows now, so a filtered-out rule is missing from the
     * result.
     */
    static Vector ruleNames() {
        Vector v = new Vector();
        for (int i = 0; i < TrafUI.m_policy.model.getRowCount(); i++)
            v.addElement(TrafUI.m_policy.model.getObject(i, 0).GetName());
        return v;
    }

    static JMenuItem item(String menu, String text) {
        for (int i = 0; i < TrafUI.menuBar.getMenuCount(); i++) {
            JMenu m = TrafUI.menuBar.getMenu(i);
            if (!m.getText().equals(menu))
                continue;
            // getItem gives null for separators, which are skipped.
            for (int j = 0; j < m.getItemCount(); j++)
                if (m.getItem(j) != null && m.getItem(j).getText().equals(text))
                    return m.getItem(j);
        }
        // fail throws, so the null return is never reached.
        fail("no menu item " + menu + " > " + text);
        return null;
    }

    public static void click(final AbstractButton b) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { b.doClick(); }});
    }

    public static void clickLater(final AbstractButton b) {
        SwingUtilities.invokeLater(new Runnable() { public void run() { b.doClick(); }});
    }

    /**
     * An empty task waited for: when it runs, every event queued before it has been handled.
     */
    static void flush() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { }});
    }

    /**
     * Waits for a message or question dialog, presses the named button and returns the message.
     */
    public static String answer(String button) throws Exception {
        // Polls 200 times with 50 ms between tries, so a dialog gets about 10 s to appear.
        for (int t = 0; t < 200; t++) {
            for (Window w : Window.getWindows()) {
                // Hidden dialogs are skipped so that one left over from an earlier step is not
                // found again.
                if (!(w instanceof JDialog) || !w.isShowing())
                    continue;
                JOptionPane pane = (JOptionPane)find(w, JOptionPane.class, null);
                final JButton b = (JButton)find(w, JButton.class, button);
                if (pane != null && b != null) {
                    // The message is read before the click closes the dialog.
                    String msg = String.valueOf(pane.getMessage());
                    SwingUtilities.invokeAndWait(new Runnable() { public void run() { b.doClick(); }});
                    return msg;
                }
            }
            Thread.sleep(50);
        }
        fail("no dialog with " + button);
        return null;
    }

    /**
     * Waits for a message or question dialog and closes its window without an answer.
     */
    static void dismiss() throws Exception {
        for (int t = 0; t < 200; t++) {
            for (final Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && find(w, JOptionPane.class, null) != null) {
                    SwingUtilities.invokeAndWait(new Runnable() { public void run() {
                        // Sends a window-closing event, as the title bar's close button would, so
                        // no button is pressed.
                        w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)); }});
                    return;
                }
            Thread.sleep(50);
        }
        fail("no dialog to close");
    }

    public static Component find(Component c, Class type, String text) {
        // When a text is given, the match is cast to AbstractButton, so a text may only be given
        // with a button type; the search is depth-first and returns the first match.
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton)c).getText())))
            return c;
        if (c instanceof Container)
            for (Component k : ((Container)c).getComponents()) {
                Component f = find(k, type, text);
                if (f != null)
                    return f;
            }
        return null;
    }
}
