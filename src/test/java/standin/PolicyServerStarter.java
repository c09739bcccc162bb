/*
 * Starts a server or binds a socket on a fixed port, retrying every 500 ms on BindException for up
 * to 180000 ms (three minutes) and then rethrowing. Any other failure passes straight through.
 */
package standin;

import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Starts the Policy Server stand-in in this JVM for a test, or binds the monitor agent's port.
 * Their ports are fixed (the code names them), so when another build's test holds them it waits
 * for them instead of failing at once.
 */
public class PolicyServerStarter
{
    public static PolicyServer start() throws Exception
    {
        long end = System.currentTimeMillis() + 180000;
        for (;;) {
            // A new PolicyServer for each attempt, since the one whose start failed is dropped.
            PolicyServer server = new PolicyServer();
            try {
                server.start();
                return server;
            }
            catch (BindException e) {
                if (System.currentTimeMillis() > end)
                    throw e;
                Thread.sleep(500);
            }
        }
    }

    /**
     * A server socket on the fixed port of address; an address of its own keeps other tests off it.
     */
    public static ServerSocket listen(int port, String address) throws Exception
    {
        long end = System.currentTimeMillis() + 180000;
        for (;;) {
            try {
                // Binds only to the given address, with a backlog of 50 pending connections.
                return new ServerSocket(port, 50, InetAddress.getByName(address));
            }
            catch (BindException e) {
                if (System.currentTimeMillis() > end)
                    throw e;
                Thread.sleep(500);
            }
        }
    }
}
