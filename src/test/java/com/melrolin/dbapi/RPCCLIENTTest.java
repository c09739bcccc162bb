/*
 * Binds an ephemeral port and closes it at once so nothing listens there. RPCCLIENT must report
 * the failed open with a value other than 1, make SendMessage and ReadResponse return 0 instead of
 * throwing, and still allow the close.
 */
package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.net.ServerSocket;

import org.junit.Test;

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
    }
}
