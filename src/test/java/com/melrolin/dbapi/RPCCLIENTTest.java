package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.Vector;

import org.junit.Test;

import standin.PolicyServer;
import standin.PolicyServerStarter;

public class RPCCLIENTTest
{
    @Test
    public void refusedConnectionFailsEveryCall() throws Exception
    {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        RPCCLIENT client = new RPCCLIENT();
        assertNotEquals(1, client.RPCCLI_OpenConnection("127.0.0.1", port));
        assertEquals(0, client.SendMessage(new byte[10], 10));
        assertEquals(0, client.ReadResponse(new byte[10]));
        client.RPCCLI_CloseConnection();
        client.RPCCLI_CloseConnection();
    }

    // 300 entries come back by cursor in batches (127 entries or 8192 bytes at most), then none
    @Test
    public void eventLogIsReadByCursorInBatches() throws Exception
    {
        PolicyServer server = PolicyServerStarter.start();
        try {
            EventLogMessage log = new EventLogMessage("127.0.0.1");
            String pad = new String(new char[1500]).replace('\0', 'x');
            for (int i = 0; i < 300; i++)
                server.addEntry(1 + i % 3, i + " " + (i % 10 == 0 ? pad : ""));
            int n = 0;
            for (String m = log.getFirstMessage(); m != null; m = log.getNextMessage(), n++)
                assertTrue(m, m.startsWith((1 + n % 3) + "$$") && m.contains("$$" + n + " "));
            assertEquals(300, n);
            assertNull(log.getFirstMessage());

            Vector devices = new Vector();
            devices.addElement("device0");
            EventMessage event = new EventMessage("admin");
            event.AddEvent(new EventConfigChange(2, "TREE", "QoS", 5, devices));
            assertTrue(event.SendMessage("127.0.0.1", 0));
            String m = null;
            for (int i = 0; i < 50 && m == null; i++) {
                Thread.sleep(100);
                m = log.getFirstMessage();
            }
            assertTrue(m, m.matches("3\\$\\$.*\n\\$\\$Configuration changed by admin: tree TREE, service QoS, class 2, sync 5, devices \\(1\\): device0\r\n"));
            assertNull(log.getNextMessage());
        }
        finally {
            server.close();
        }
    }
}
