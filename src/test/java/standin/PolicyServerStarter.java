package standin;

import java.net.BindException;

/**
 * Starts the Policy Server stand-in in this JVM for a test. Its ports are fixed (the code names
 * them), so when another build's test holds them it waits for them instead of failing at once.
 */
public class PolicyServerStarter
{
    public static PolicyServer start() throws Exception
    {
        long end = System.currentTimeMillis() + 180000;
        for (;;) {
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
}
