package com.melrolin.perfmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Permission;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;
import com.melrolin.dbapi.RPCCLIENT;

import standin.MonitorAgent;
import standin.PolicyServerStarter;

/**
 * The Real-Time Monitor as its command starts it, against the monitor agent stand-in. Run under
 * Xvfb.
 */
public class PerfMonTest {

    /**
     * Depth-first walk that appends matches in container order, so the index given to find follows
     * layout order.
     */
    static void collect(Container c, Class type, Vector found) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponent(i);
            if (type.isInstance(child))
                found.addElement(child);
            if (child instanceof Container)
                collect((Container)child, type, found);
        }
    }

    /**
     * Returns the index-th match in that order; elementAt throws when fewer components match.
     */
    static Component find(Container c, Class type, int index) {
        Vector found = new Vector();
        collect(c, type, found);
        return (Component)found.elementAt(index);
    }

    @Test
    public void chartsBandwidthPushedOverLoopbackAndZooms() throws Exception {
        ServerSocket agentSocket = PolicyServerStarter.listen(RPCCLIENT.MONITOR_PORT, "127.0.0.4");
        new MonitorAgent(agentSocket).start();

        // traffic: 32 KB every 5 ms to a local sink while the monitor samples
        final ServerSocket sink = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // pushed[0] holds bytes written and pushed[1] the start time; the arrays let the anonymous
        // thread set values the test thread reads.
        final long[] pushed = new long[2];
        final boolean[] done = new boolean[1];
        Thread traffic = new Thread() { public void run() {
            try {
                Socket out = new Socket("127.0.0.1", sink.getLocalPort());
                InputStream in = sink.accept().getInputStream();
                OutputStream o = out.getOutputStream();
                byte[] buf = new byte[32768];
                pushed[1] = System.currentTimeMillis();
                while (!done[0]) {
                    o.write(buf);
                    // The receiving side is drained after every write so socket buffers never fill
                    // and block the writer.
                    while (in.available() > 0)
                        in.read(buf);
                    pushed[0] += buf.length;
                    Thread.sleep(5);
                }
                out.close();
            }
            catch (Exception e) {
            }
        }};
        traffic.start();

        // After an id, host name, agent address and entry count 2 come three values per entry: a
        // name, a target and one more field.
        PerfMon.main(new String[] { "1", "host1", "127.0.0.4", "2",
                                    "Loopback", "127.0.0.1:" + sink.getLocalPort(), "0", "Interface", "lo", "0" });
        Frame frame = null;
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i].getTitle().endsWith("Real-Time Monitor:host1 - Bandwidth consumption"))
                frame = frames[i];
        JTable table = (JTable)find(frame, JTable.class, 0);
        TableData row = (TableData)((DataModel)table.getModel()).getObject(0);
        // Waits up to 30 s for the first nonzero sample in row 0.
        for (int i = 0; i < 150 && row.m_last == 0; i++)
            Thread.sleep(200);
        // Bits per millisecond equal kilobits per second: 3276800 bytes in 2000 ms gives 3276800 *
        // 8 / 2000 = 13107.2 Kbps.
        double rate = pushed[0] * 8.0 / (System.currentTimeMillis() - pushed[1]);
        done[0] = true;
        // lo counts each byte once received and once sent, and other traffic adds to it
        assertTrue(row.m_last + " Kbps for " + rate, row.m_last >= rate * 0.5);
        assertTrue(row.m_min <= row.m_last && row.m_last <= row.m_max);
        TableData row2 = (TableData)((DataModel)table.getModel()).getObject(1);
        assertEquals("Interface", row2.m_name);
        assertTrue(row2.m_last > 0);

        JCChart chart = (JCChart)find(frame, JCChart.class, 0);
        final JTextField from = (JTextField)find(frame, JTextField.class, 0);
        final JTextField to = (JTextField)find(frame, JTextField.class, 1);
        final AbstractButton update = (AbstractButton)find(frame, AbstractButton.class, 0);
        assertEquals("Update", update.getText());
        // doClick runs the Update action on the event thread before invokeAndWait returns, so the
        // axis can be read right after.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            from.setText("100");
            to.setText("900");
            update.doClick();
        }});
        JCAxis y = chart.getDataView(0).getYAxis();
        // A false getMinIsDefault shows the axis no longer picks its own minimum.
        assertFalse(y.getMinIsDefault());
        assertEquals(100, y.getMin(), 0);
        assertEquals(900, y.getMax(), 0);

        PerfMon.stripper.cleanUp();
        PerfMon.stripper.destroy();
        frame.dispose();
        agentSocket.close();
        sink.close();
    }

    @Test
    public void agentDownShowsMessage() throws Exception {
        final int[] exit = { -1 };
        // Allows every permission but turns System.exit into a SecurityException that records the
        // status, so the monitor's exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) { }
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // nothing listens on the agent port of this address
            Thread start = new Thread() { public void run() {
                try {
                    PerfMon.main(new String[] { "2", "host2", "127.0.0.2", "2", "a", "127.0.0.1:1", "0", "b", "lo", "1" });
                }
                catch (SecurityException e) {
                }
            }};
            start.start();
            JOptionPane pane = null;
            // Checks every showing dialog for an option pane each 200 ms for up to 20 s.
            for (int i = 0; i < 100 && pane == null; i++) {
                Thread.sleep(200);
                Window[] windows = Window.getWindows();
                for (int w = 0; w < windows.length; w++) {
                    Vector panes = new Vector();
                    if (windows[w] instanceof JDialog && windows[w].isShowing())
                        collect((JDialog)windows[w], JOptionPane.class, panes);
                    if (panes.size() > 0)
                        pane = (JOptionPane)panes.elementAt(0);
                }
            }
            assertEquals("Could not contact Monitor agent.", pane.getMessage());
            final JOptionPane p = pane;
            // Disposing the message window lets main go on to its exit call, whose status the
            // manager records.
            SwingUtilities.invokeAndWait(new Runnable() { public void run() {
                SwingUtilities.getWindowAncestor(p).dispose();
            }});
            start.join(10000);
            assertEquals(0, exit[0]);
        }
        finally {
            // Removed in finally so later tests exit normally.
            System.setSecurityManager(null);
        }
    }
}
