/*
 * Prepares once per class a copy of the tree file and an empty store, runs Setup install_ps to
 * create the policy server object, starts the console, and opens the administrator view from the
 * first list entry's popup item. All tests then share that one console frame and TrafUI's static
 * state. Each test measures against what it finds first, such as the row count or the number of
 * split panes, since earlier tests may have added rules.
 */
package com.melrolin.snapins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.melrolin.trafui.TrafUITest.answer;
import static com.melrolin.trafui.TrafUITest.click;
import static com.melrolin.trafui.TrafUITest.clickLater;
import static com.melrolin.trafui.TrafUITest.find;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.melrolin.aps.setup.Setup;
import com.melrolin.trafui.TrafUI;
import com.melrolin.trafui.UOSuperObj;
import com.melrolin.trafui.UOTraf;

/**
 * The snap-ins as the console stand-in runs them (standin.Console.main) on a copy of the seed
 * tree where install_ps made the policy server QosService.PS1.Org. Run under Xvfb.
 */
public class SnapinConsoleTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();

    static File store;
    static JFrame console;

    @BeforeClass
    public static void start() throws Exception {
        File tree = new File(dir.getRoot(), "acme.ndstree");
        Files.copy(new File("stubs/acme.ndstree").toPath(), tree.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("nds.standin.file", tree.getPath());
        store = new File(dir.getRoot(), "tconfig.ini");
        // Set before Setup and the console start, so the policy view reads and saves this file.
        System.setProperty("filedb.store", store.getPath());
        Setup.main(new String[] { "install_ps", "nds://ACME", "Org", "PS1", "127.0.0.1", "config", "1", "x",
                                  new File(dir.getRoot(), "out.ini").getPath() });

        standin.Console.main(new String[] { "nds://ACME" });
        for (Frame f : Frame.getFrames())
            if (f.isVisible() && f.getTitle().equals("Console - ACME"))
                console = (JFrame)f;
        final JList list = (JList)find(console, JList.class, null);
        assertEquals("ACME/QosService.PS1.Org", list.getModel().getElementAt(0));
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            list.setSelectedIndex(0);
            JMenuItem open = (JMenuItem)list.getComponentPopupMenu().getComponent(0);
            assertEquals('Z', open.getMnemonic());
            // Clicked inside invokeAndWait, so the view is built on the event thread before any
            // test runs.
            open.doClick();
        }});
    }

    @Test
    public void popupItemOpensTheAdministratorViewWithItsMenusAndToolbar() {
        // Both being inside the console frame shows the view was placed in the console rather than
        // in a window of its own.
        assertTrue(SwingUtilities.isDescendingFrom(TrafUI.splitPane, console));
        assertTrue(SwingUtilities.isDescendingFrom(TrafUI.m_policy, console));
        item("Rules", "Delete Rule");
        item("Options", "Filter On/Off");
        item("Edit", "Properties...");
        item("File", "Save Policy");
        JToolBar bar = (JToolBar)find(console, JToolBar.class, null);
        assertEquals(4, count(bar, AbstractButton.class));
    }

    @Test
    public void newRuleFromTheConsoleMenuIsSaved() throws Exception {
        int rows = TrafUI.m_policy.table.getRowCount();
        click(item("Rules", "New Rule"));
        assertEquals(rows + 1, TrafUI.m_policy.table.getRowCount());

        // what the sender, receiver, service and time dialogs store
        final UOTraf rule = TrafUI.m_policy.getSelectedRule();
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            ((UOSuperObj)rule.FindCategory(24)).SetObject(TrafUI.mDocument.GetFirstObj(23, 50));
            ((UOSuperObj)rule.FindCategory(25)).SetObject(TrafUI.mDocument.GetFirstObj(23, 51));
            ((UOSuperObj)rule.FindCategory(21)).SetObject(TrafUI.mDocument.FindType(37).GetFirstObj());
            ((UOSuperObj)rule.FindCategory(27)).SetObject(TrafUI.mDocument.FindType(53).GetFirstObj());
        }});
        // clickLater because saving shows a modal message; answer presses OK and returns the
        // message text.
        clickLater(item("File", "Save Policy"));
        assertEquals("The policies have been successfully saved.", answer("OK"));
        assertTrue(new String(Files.readAllBytes(store.toPath())).contains(rule.GetName()));
    }

    @Test
    public void reopenedViewAfterDiscardedChangeHoldsOneSplitPane() throws Exception {
        int panes = count(console, JSplitPane.class);
        click(item("Rules", "New Rule"));
        final JList list = (JList)find(console, JList.class, null);
        // Reopening the view with an unsaved rule asks whether to keep the change, and answering
        // No discards it.
        SwingUtilities.invokeLater(new Runnable() { public void run() {
            ((JMenuItem)list.getComponentPopupMenu().getComponent(0)).doClick();
        }});
        answer("No");
        // An empty invokeAndWait waits until the events queued by the answer have run before
        // counting.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { }});
        // An unchanged count shows the reopened view replaced the old split pane instead of
        // nesting another.
        assertEquals(panes, count(console, JSplitPane.class));
    }

    /**
     * Matches menu and item text exactly; fail throws, so the final return only satisfies the
     * compiler.
     */
    static JMenuItem item(String menu, String text) {
        JMenuBar bar = console.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu m = bar.getMenu(i);
            for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++)
                if (m.getItem(j) != null && m.getItem(j).getText().equals(text))
                    return m.getItem(j);
        }
        fail("no menu item " + menu + " > " + text);
        return null;
    }

    /**
     * Counts the component itself and every descendant of the type.
     */
    static int count(Component c, Class type) {
        int n = type.isInstance(c) ? 1 : 0;
        if (c instanceof Container)
            for (Component k : ((Container)c).getComponents())
                n += count(k, type);
        return n;
    }
}
