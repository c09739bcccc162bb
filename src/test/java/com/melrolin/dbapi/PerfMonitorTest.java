/*
 * Drives TWARE_METRICDATA_IO against ScriptedAgent, a loopback server that reads each
 * length-prefixed request and replies with a fixed-size frame carrying the next scripted sample.
 * values opens an RPCCLIENT to it, pulls one sample per GetDataFromRemote call, then asks GetValue
 * for the value over each interval given in seconds. lostConnectionIsReopened instead lets
 * PerformanceMonitor poll the monitor port on its own and checks that it reconnects after the
 * agent drops the link.
 */
package com.melrolin.dbapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import standin.PolicyServerStarter;

/**
 * PerformanceMonitor's metric list and sampling, against a scripted agent that answers each
 * metric request with the next (time, counter1, counter2) it is given.
 */
public class PerfMonitorTest {

    // answers every request of one connection with the next sample; after "perConnection"
    // answers it drops the connection
    static class ScriptedAgent extends Thread {
        /**
         * next counts answers across all connections and selects the sample; connections counts
         * accepted sockets, which the reconnect test checks.
         */
        ServerSocket server;
        long[][] samples;
        int perConnection;
        int next, connections;

        ScriptedAgent(ServerSocket server, long[][] samples, int perConnection) {
            this.server = server;
            this.samples = samples;
            this.perConnection = perConnection;
            setDaemon(true);
            start();
        }

        public void run() {
            try {
                for (;;) {
                    Socket s = server.accept();
                    connections++;
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    for (int n = 0; n < perConnection; n++) {
                        // The first int of a request is its total length including those four
                        // bytes, so only the rest is read and discarded; replies never depend on
                        // request content.
                        in.readFully(new byte[in.readInt() - 4]);
                        // When the script runs out, the last sample is repeated.
                        long[] v = samples[Math.min(next++, samples.length - 1)];
                        // The frame length 34 covers this int (4), two bytes (2), an int (4) and
                        // three longs (24).
                        out.writeInt(34);
                        out.writeByte(1);
                        out.writeByte(1);
                        out.writeInt(0);
                        // A negative time or first counter means live values: the current clock,
                        // and next * 1000, so the counter grows by 1000 per answer.
                        out.writeLong(v[0] < 0 ? System.currentTimeMillis() : v[0]);
                        out.writeLong(v[1] < 0 ? next * 1000 : v[1]);
                        out.writeLong(v[2]);
                    }
                    s.close();
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Returns GetValue(60) taken before any sample in result[0], then one value per asked
     * interval.
     */
    static long[] values(TWARE_METRIC def, int metric, long[][] samples, int[] intervals) throws Exception {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // The agent answers samples.length requests on this one connection, so each
        // GetDataFromRemote call below pulls exactly one sample.
        new ScriptedAgent(server, samples, samples.length);
        RPCCLIENT rpc = new RPCCLIENT();
        assertEquals(1, rpc.RPCCLI_OpenConnection("127.0.0.1", server.getLocalPort()));
        TWARE_METRICDATA_IO node = new TWARE_METRICDATA_IO("lo", metric, def, 0);
        long[] result = new long[intervals.length + 1];
        result[0] = node.GetValue(60);
        for (int i = 0; i < samples.length; i++)
            assertEquals(1, node.GetDataFromRemote(rpc));
        for (int i = 0; i < intervals.length; i++)
            result[i + 1] = node.GetValue(intervals[i]);
        rpc.RPCCLI_CloseConnection();
        server.close();
        return result;
    }

    @Test
    public void valuesAreAveragedOverTheAskedInterval() throws Exception {
        TWARE_METRIC[] metrics = new PerformanceMonitor().GetMetrics();
        // Class Bandwidth, per second in Kbps: 1125000 bytes in 6 s, the last 750000 in 3 s
        long[] bw = values(metrics[1], 1, new long[][] { {0, 0, 0}, {3000, 375000, 300}, {6000, 1125000, 900} },
                           new int[] { 7, 3 });
        // With no samples yet, GetValue returns -1.
        assertEquals(-1, bw[0]);
        // An interval of 7 s reaches past the first sample and uses all 6 s: 1125000 * 8 / 6 /
        // 1000 = 1500; the 3 s interval uses only the last pair: 750000 * 8 / 3 / 1000 = 2000.
        assertEquals(1500, bw[1]);
        assertEquals(2000, bw[2]);
        // Connect Time, per call: 90 ms over 4 connects
        long[] ct = values(metrics[7], 7, new long[][] { {0, 0, 0}, {3000, 30, 2}, {6000, 90, 4} }, new int[] { 7 });
        // 90 / 4 = 22.5, and the expected 22 shows the result is truncated.
        assertEquals(22, ct[1]);
        // Connect Retries, per call in percent: 1 of 4 attempts failed
        long[] fl = values(metrics[12], 12, new long[][] { {0, 0, 0}, {3000, 1, 4} }, new int[] { 7 });
        assertEquals(25, fl[1]);
        // DNS Response, the counter's change itself
        long[] dns = values(metrics[0], 0, new long[][] { {0, 5, 1}, {3000, 12, 2} }, new int[] { 7 });
        assertEquals(7, dns[1]);
    }

    @Test
    public void lostConnectionIsReopened() throws Exception {
        // This agent answers one request per connection and then closes it, so a second sample can
        // only arrive over a reopened connection; the loop waits up to 20 s for next to reach 2.
        ServerSocket server = PolicyServerStarter.listen(RPCCLIENT.MONITOR_PORT, "127.0.0.3");
        ScriptedAgent agent = new ScriptedAgent(server, new long[][] { {-1, -1, 0} }, 1);
        PerformanceMonitor pm = new PerformanceMonitor();
        assertEquals(1, pm.Trf_Logon("", "", "127.0.0.3", 0));
        TWARE_METRICDATA_IO node = pm.RegisterClass(1, "lo", 0);
        // one sample on the first connection, a failed pass, then a sample on the reopened one
        for (int i = 0; i < 100 && agent.next < 2; i++)
            Thread.sleep(200);
        pm.UnRegisterClass(node);
        pm.Trf_Logout();
        server.close();
        assertEquals(2, agent.connections);
        assertTrue(node.GetValue(60) >= 0);
    }
}
