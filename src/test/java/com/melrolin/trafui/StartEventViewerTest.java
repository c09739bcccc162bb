/*
 * Checks that Options > Start Event Viewer refuses an empty Policy Server address, and that with
 * the loopback address it starts a viewer process. The test listens on the event log port before
 * the click. The first request the viewer sends is read field by field, and any child processes
 * are destroyed in the end.
 */
package com.melrolin.trafui;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.PolicyServerStarter;

/**
 * Options > Start Event Viewer in the administrator (TrafUI.main, no tree): the viewer runs as a
 * process of its own and asks the Policy Server's address for its log. Run under Xvfb.
 */
public class StartEventViewerTest
{
    @Test
    public void startsViewerOnPolicyServerAddress() throws Exception
    {
        File store = File.createTempFile("policy", ".ini");
        store.delete();
        store.deleteOnExit();
        System.setProperty("filedb.store", store.getPath());
        TrafUI.main(new String[0]);
        final UOTrfPolicyServer[] server = new UOTrfPolicyServer[1];
        SwingUtilities.invokeAndWait(() -> {
            UObjType type = TrafUI.mDocument.FindType(98);
            // The first Policy Server object is used if there is one, and otherwise one is
            // created.
            server[0] = (UOTrfPolicyServer)(type.GetFirstObj(new int[1]) != null ? type.GetFirstObj(new int[1]) : type.NewObject());
        });

        server[0].SetAddress("");
        TrafUITest.clickLater(TrafUITest.item("Options", "Start Event Viewer"));
        assertEquals("Policy Server Address not specified.", TrafUITest.answer("OK"));

        // the event log port, where the started viewer sends its first request
        ServerSocket log = PolicyServerStarter.listen(1206, "127.0.0.1");
        try {
            log.setSoTimeout(60000);
            server[0].SetAddress("127.0.0.1");
            TrafUITest.click(TrafUITest.item("Options", "Start Event Viewer"));
            try (Socket s = log.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                assertEquals(10, in.readInt());
                assertEquals(1, in.readByte());        // version
                assertEquals(1, in.readByte());        // log request
                assertEquals(0, in.readInt());         // from the start
            }
        }
        finally {
            log.close();
            // The viewer runs as a separate process, so every process started by this JVM is
            // destroyed whether or not the checks pass.
            ProcessHandle.current().descendants().forEach(p -> p.destroy());
        }
    }
}
