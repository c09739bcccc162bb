/*
 * Runs UpdateCommandThread directly on the test thread (run, not start), once against a local
 * PolicyServer and once against a port with no listener. In each case it checks the reply or error
 * line the thread writes into the status field.
 */
package com.melrolin.trafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.junit.Test;

import standin.PolicyServer;
import standin.PolicyServerStarter;

public class UpdateCommandThreadTest
{
    // the Control tab's Reboot command and the Policy Server's reply line
    @Test
    public void commandShowsPolicyServerReply() throws Exception
    {
        PolicyServer server = PolicyServerStarter.start();
        try {
            JTextField status = new JTextField();
            // A colon-separated command ended by a newline; the expected reply names the device
            // and user fields back.
            new UpdateCommandThread("reboot:cn=router1,o=example-org:uid=admin,o=example-org:\n", "127.0.0.1", 8000,
                                    status, new JProgressBar(), null, false).run();
            assertEquals("Policy Server accepted reboot of cn=router1,o=example-org for uid=admin,o=example-org",
                         status.getText());
        }
        finally {
            server.close();
        }
    }

    @Test
    public void noServerShowsCannotConnect() throws Exception
    {
        // Binding port 0 and closing it at once gives a port with nothing listening, so the
        // connection is refused.
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        JTextField status = new JTextField();
        new UpdateCommandThread("update:cn=router1:uid=admin:\n", "127.0.0.1", port, status, new JProgressBar(), null, false).run();
        assertTrue(status.getText(), status.getText().startsWith("Cannot connect to Policy Server"));
    }
}
