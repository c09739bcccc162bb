/*
 * Runs the EventViewer application against a Policy Server started on loopback in this JVM. Events
 * are sent with EventMessage, and poll fires the viewer's own timer listeners on the event thread
 * until the table holds the expected rows. choose answers file dialogs: it waits for the showing
 * FileDialog with waitFor, fills in the path and hides it. The server, temporary file and frame
 * are released in finally even when an assertion fails.
 */
package com.melrolin.eventviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melrolin.dbapi.EventConfigChange;
import com.melrolin.dbapi.EventMessage;
import com.melrolin.trafui.TrafUITest;

import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

import standin.PolicyServer;
import standin.PolicyServerStarter;

public class EventViewerTest
{
    @Test
    public void noAddressPrintsUsage()
    {
        // System.out is swapped for a buffer and restored in finally, so the usage text printed
        // when no address is given can be checked.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            EventViewer.main(new String[0]);
        }
        finally {
            System.setOut(old);
        }
        assertTrue(out.toString().contains(EventConstants.IDS_IP_ADDR_MSG));
    }

    // events sent to the Policy Server show at the viewer's polls; Save As, Clear, Open, About
    @Test
    public void showsPolicyServerLog() throws Exception
    {
        PolicyServer server = PolicyServerStarter.start();
        // in the working directory: the AWT file dialog falls back to it when hidden
        File file = File.createTempFile("events", ".txt", new File(System.getProperty("user.dir")));
        try {
            // One event before the viewer starts and one after its first poll, so the two rows
            // come from separate polls.
            sendEvent(0, "device0");
            EventViewer.main(new String[] { "127.0.0.1" });
            MainFrame main = (MainFrame)TrafUITest.find(EventViewer.frame.getContentPane(), MainFrame.class, null);
            // The table's model is the sorter; its getModel gives the underlying model, whose
            // getObject returns a row's EventsData.
            EventTableSorter table = (EventTableSorter)((javax.swing.JTable)TrafUITest.find(main, javax.swing.JTable.class, null)).getModel();
            poll(main, table, 1);
            sendEvent(1, "device1");
            poll(main, table, 2);
            EventsData first = (EventsData)table.getModel().getObject(0);
            assertTrue(first.getMessage(), first.getMessage().contains("by admin: tree TREE, service QoS, class 2, sync 5, devices (1): device0"));
            assertEquals(EventConstants.IDS_INFORMATION_STR, first.getTypeName());
            String shown = (String)table.getValueAt(1, 0);
            assertTrue(shown, shown.startsWith("Target service: ") && shown.endsWith("device1"));

            JMenuBar bar = main.getMenuBarHandle();
            // One hundred old lines are written first, so finding exactly 3 lines after Save As
            // shows the file was overwritten rather than appended to.
            Files.writeString(file.toPath(), "old line\n".repeat(100));     // a longer file is replaced
            choose(bar.getMenu(0).getItem(1), file);                         // File > Save As
            // The save runs after the dialog closes, so the file is polled for up to 5 s.
            for (int i = 0; i < 50 && Files.readAllLines(file.toPath()).size() != 3; i++)
                Thread.sleep(100);
            assertEquals(3, Files.readAllLines(file.toPath()).size());
            // Clear opens no dialog, so it is clicked directly; an empty table here proves the
            // rows seen after Open came from the file.
            bar.getMenu(1).getItem(0).doClick();                             // View > Clear
            assertEquals(0, table.getRowCount());
            choose(bar.getMenu(0).getItem(0), file);                         // File > Open
            for (int i = 0; i < 50 && table.getRowCount() < 2; i++)
                Thread.sleep(100);
            assertEquals(2, table.getRowCount());
            assertEquals(shown, table.getValueAt(1, 0));
            assertEquals(EventConstants.IDS_INFORMATION_STR, ((EventsData)table.getModel().getObject(0)).getTypeName());

            // invokeLater because About shows a modal dialog, which would block invokeAndWait
            // until closed.
            SwingUtilities.invokeLater(() -> bar.getMenu(2).getItem(0).doClick());   // Help > About
            JDialog about = (JDialog)waitFor(JDialog.class);
            assertEquals("About Event Viewer", about.getTitle());
            SwingUtilities.invokeAndWait(() -> about.dispose());
        }
        finally {
            server.close();
            file.delete();
            if (EventViewer.frame != null)
                EventViewer.frame.dispose();
        }
    }

    /**
     * One config-change event naming one device, sent over loopback; SendMessage must return true.
     */
    static void sendEvent(int target, String device)
    {
        Vector devices = new Vector();
        devices.addElement(device);
        EventMessage event = new EventMessage("admin");
        event.AddEvent(new EventConfigChange(2, "TREE", "QoS", 5, devices));
        assertTrue(event.SendMessage("127.0.0.1", target));
    }

    // fires the viewer's own poll timer until the table holds rows entries
    static void poll(MainFrame main, EventTableSorter table, int rows) throws Exception
    {
        // A running timer shows the viewer has started polling; calling its listeners inside
        // invokeAndWait runs them on the event thread, as the timer would.
        Timer timer = main.getTimerHandle();
        assertTrue(timer.isRunning());
        for (int i = 0; i < 50 && table.getRowCount() < rows; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (ActionListener l : timer.getActionListeners())
                    l.actionPerformed(new ActionEvent(timer, ActionEvent.ACTION_PERFORMED, null));
            });
        }
        assertEquals(rows, table.getRowCount());
    }

    // picks the menu item and answers its file dialog with file
    static void choose(JMenuItem item, File file) throws Exception
    {
        SwingUtilities.invokeLater(() -> item.doClick());
        FileDialog dialog = (FileDialog)waitFor(FileDialog.class);
        // Hiding the modal dialog releases the menu action that showed it, so the directory and
        // name must be set first.
        dialog.setDirectory(file.getParent() + File.separator);
        dialog.setFile(file.getName());
        SwingUtilities.invokeAndWait(() -> dialog.setVisible(false));
    }

    /**
     * Checks every window each 100 ms for up to 10 s and returns the first showing one of the
     * type, otherwise fails the test.
     */
    static Window waitFor(Class type) throws Exception
    {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return w;
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getName() + " shown");
    }
}
