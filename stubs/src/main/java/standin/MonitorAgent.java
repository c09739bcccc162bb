// Stands in for the monitor agent: the device that measures traffic for the Real-Time Monitor
// (PerformanceMonitor / TWARE_METRICDATA_IO) and the Profiles tab (FILEDB's native statistics).
// Every number it sends is measured on this machine: /proc/net/dev (bytes, packets),
// /proc/net/tcp and tcp6 (sessions per server, client and user, retransmits) and TCP connects
// to the asked address (connect time, failures).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Serves persistent connections. Every request is framed "int32 total size, body" and so is every
 * answer (RPCCLIENT strips the size). Bodies start with byte version (1) and byte type:
 *
 * type 1, metric sample (TWARE_METRICDATA_IO):
 *   req  int32 metric | int32 category | int32 param | str16 instance
 *   resp int32 status | int64 time ms | int64 counter1 | int64 counter2   (cumulative)
 *   category 1 bandwidth: bytes, packets (metric 2: packets, packets) of the interface that
 *   carries the instance's address (or named by it; all interfaces otherwise); 3 size: bytes,
 *   sessions; 0 time: total connect ms, connects; 2 failures: failed connects, attempts. Time and
 *   failures connect to the instance "address:port" once per request.
 * type 2, native statistics (FILEDB):
 *   req  int32 which (1 client, 2 server, 4 services, 8 user)
 *   resp int32 status | int32 count | count x entry
 *   entry: int32 address | int64 in bytes | int64 out bytes | int64 packets | int32 sessions |
 *          int64 time ms | int32 retries | int32 server aborts | int32 access speed |
 *          int32 retransmits | int32 rtt total | int32 rtt min | int32 rtt max |
 *          int32 syn total | int32 syn min | int32 syn max | str16 name |
 *          int32 direction (0 in, 1 out, 2 none)
 *   The first entry is "Others" (traffic of servers elsewhere). Counters count from the last
 *   reset of that statistic.
 * type 3, reset native statistics: req int32 which; resp int32 status.
 * A status other than 0 is an error (1 unknown request, 2 nothing to measure for the instance).
 */
public class MonitorAgent extends Thread
{
    static final int GET_METRIC = 1;
    static final int NATIVE_STATS = 2;
    static final int RESET_STATS = 3;
    static final int CONNECT_TIMEOUT = 1000;

    ServerSocket server;
    // connect probes per instance: { total ms, connects, failures, attempts }
    Hashtable probes = new Hashtable();
    // native statistics baselines per "which": key -> long[] counters at the last reset
    Hashtable baselines = new Hashtable();

    public MonitorAgent(ServerSocket server)
    {
        super("MonitorAgent-" + server.getLocalPort());
        this.server = server;
        setDaemon(true);
    }

    public void run()
    {
        for (;;) {
            final Socket sock;
            try {
                sock = server.accept();
            }
            catch (IOException e) {
                return;
            }
            Thread t = new Thread("MonitorAgent-connection") {
                public void run()
                {
                    serve(sock);
                }
            };
            t.setDaemon(true);
            t.start();
        }
    }

    void serve(Socket sock)
    {
        try {
            DataInputStream in = new DataInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            for (;;) {
                DataInputStream req = new DataInputStream(new java.io.ByteArrayInputStream(PolicyServer.readFrame(in)));
                byte version = req.readByte();
                byte type = req.readByte();
                ByteArrayOutputStream rspBytes = new ByteArrayOutputStream();
                DataOutputStream rsp = new DataOutputStream(rspBytes);
                rsp.writeByte(version);
                rsp.writeByte(type);
                if (type == GET_METRIC)
                    metric(req, rsp);
                else if (type == NATIVE_STATS)
                    nativeStats(req, rsp);
                else if (type == RESET_STATS)
                    reset(req, rsp);
                else
                    rsp.writeInt(1);
                DataOutputStream frame = new DataOutputStream(out);
                frame.writeInt(rspBytes.size() + 4);
                rspBytes.writeTo(frame);
                frame.flush();
            }
        }
        catch (IOException e) {
        }
        finally {
            try {
                sock.close();
            }
            catch (IOException e) {
            }
        }
    }

    // str16 as ByteStream.SetString writes it: 2-byte length, then one byte per char
    static String readString(DataInputStream in) throws IOException
    {
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b, "ISO-8859-1");
    }

    static void writeString(DataOutputStream out, String s) throws IOException
    {
        out.writeShort(s.length());
        out.writeBytes(s);
    }

    // ------------------------------------------------------------------ metric samples

    void metric(DataInputStream req, DataOutputStream rsp) throws IOException
    {
        int metric = req.readInt();
        int category = req.readInt();
        req.readInt();
        String instance = readString(req);
        long c1, c2;

        if (category == 1 || category == 3) {
            long[] dev = interfaceCounters(interfaceOf(instance));
            if (metric == 2) {
                c1 = dev[1];
                c2 = dev[1];
            }
            else if (category == 1) {
                c1 = dev[0];
                c2 = dev[1];
            }
            else {
                c1 = dev[0];
                c2 = sessionCount(instance);
            }
        }
        else {
            long[] p = probe(instance);
            if (p == null) {
                rsp.writeInt(2);
                rsp.writeLong(System.currentTimeMillis());
                rsp.writeLong(0);
                rsp.writeLong(0);
                return;
            }
            c1 = category == 0 ? p[0] : p[2];
            c2 = category == 0 ? p[1] : p[3];
        }
        rsp.writeInt(0);
        rsp.writeLong(System.currentTimeMillis());
        rsp.writeLong(c1);
        rsp.writeLong(c2);
    }

    /**
     * One TCP connect to "address:port"; adds its time or its failure to the instance's counters
     * and returns them, or null when the instance names no port.
     */
    long[] probe(String instance)
    {
        int colon = instance.lastIndexOf(':');
        if (colon <= 0)
            return null;
        int port;
        try {
            port = Integer.parseInt(instance.substring(colon + 1));
        }
        catch (NumberFormatException e) {
            return null;
        }
        long ms = connectTime(instance.substring(0, colon), port);
        synchronized (probes) {
            long[] p = (long[])probes.get(instance);
            if (p == null) {
                p = new long[4];
                probes.put(instance, p);
            }
            p[3]++;
            if (ms < 0)
                p[2]++;
            else {
                p[0] += ms;
                p[1]++;
            }
            return (long[])p.clone();
        }
    }

    /**
     * Milliseconds a TCP connect to host:port takes, or -1 when it fails.
     */
    static long connectTime(String host, int port)
    {
        Socket s = new Socket();
        try {
            long start = System.nanoTime();
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            return (System.nanoTime() - start + 500000) / 1000000;
        }
        catch (IOException e) {
            return -1;
        }
        finally {
            try {
                s.close();
            }
            catch (IOException e) {
            }
        }
    }

    /**
     * The interface the instance names, or the one carrying its address (lo for loopback), or
     * null for all interfaces.
     */
    static String interfaceOf(String instance)
    {
        String host = instance;
        int colon = instance.lastIndexOf(':');
        if (colon > 0)
            host = instance.substring(0, colon);
        if (readDev().get(host) != null)
            return host;
        try {
            InetAddress addr = InetAddress.getByName(host);
            if (addr.isLoopbackAddress())
                return "lo";
            NetworkInterface ni = NetworkInterface.getByInetAddress(addr);
            if (ni != null)
                return ni.getName();
        }
        catch (IOException e) {
        }
        return null;
    }

    /**
     * /proc/net/dev as interface name -> { rx+tx bytes, rx+tx packets, rx bytes, tx bytes }.
     */
    static Hashtable readDev()
    {
        Hashtable dev = new Hashtable();
        Vector lines = readLines("/proc/net/dev");
        for (int i = 2; i < lines.size(); i++) {
            String line = (String)lines.elementAt(i);
            int colon = line.indexOf(':');
            if (colon < 0)
                continue;
            String[] f = line.substring(colon + 1).trim().split("\\s+");
            long rx = Long.parseLong(f[0]);
            long tx = Long.parseLong(f[8]);
            dev.put(line.substring(0, colon).trim(),
                    new long[] { rx + tx, Long.parseLong(f[1]) + Long.parseLong(f[9]), rx, tx });
        }
        return dev;
    }

    static long[] interfaceCounters(String name)
    {
        Hashtable dev = readDev();
        if (name != null && dev.get(name) != null)
            return (long[])dev.get(name);
        long[] sum = new long[4];
        for (Enumeration e = dev.elements(); e.hasMoreElements();) {
            long[] c = (long[])e.nextElement();
            for (int i = 0; i < 4; i++)
                sum[i] += c[i];
        }
        return sum;
    }

    static Vector readLines(String path)
    {
        Vector lines = new Vector();
        try {
            BufferedReader r = new BufferedReader(new FileReader(path));
            String line;
            while ((line = r.readLine()) != null)
                lines.addElement(line);
            r.close();
        }
        catch (IOException e) {
        }
        return lines;
    }

    // ------------------------------------------------------------------ /proc/net/tcp

    static final int ESTABLISHED = 1, SYN_SENT = 2, SYN_RECV = 3, FIN_WAIT1 = 4, FIN_WAIT2 = 5,
                     TIME_WAIT = 6, LISTEN = 10;

    // one socket of /proc/net/tcp or tcp6 (IPv4 and IPv4-mapped addresses only)
    static class TcpSocket
    {
        int localAddr, localPort, remoteAddr, remotePort, state, retransmits, uid;
    }

    static Vector readTcp()
    {
        Vector socks = new Vector();
        readTcp("/proc/net/tcp", socks);
        readTcp("/proc/net/tcp6", socks);
        return socks;
    }

    static void readTcp(String path, Vector socks)
    {
        Vector lines = readLines(path);
        for (int i = 1; i < lines.size(); i++) {
            String[] f = ((String)lines.elementAt(i)).trim().split("\\s+");
            if (f.length < 8)
                continue;
            TcpSocket s = new TcpSocket();
            int[] local = hexAddress(f[1]);
            int[] remote = hexAddress(f[2]);
            if (local == null || remote == null)
                continue;
            s.localAddr = local[0];
            s.localPort = local[1];
            s.remoteAddr = remote[0];
            s.remotePort = remote[1];
            s.state = Integer.parseInt(f[3], 16);
            s.retransmits = (int)Long.parseLong(f[6], 16);
            s.uid = Integer.parseInt(f[7]);
            socks.addElement(s);
        }
    }

    /**
     * "0100007F:1F40" (or the 32-digit IPv4-mapped form) -> { 127.0.0.1 as int, 8000 }.
     */
    static int[] hexAddress(String field)
    {
        int colon = field.indexOf(':');
        String hex = field.substring(0, colon);
        if (hex.length() == 32) {
            if (!hex.startsWith("0000000000000000") ||
                !(hex.substring(16, 24).equals("FFFF0000") || hex.substring(16, 24).equals("00000000")))
                return null;
            hex = hex.substring(24);
        }
        long le = Long.parseLong(hex, 16);
        int addr = (int)(((le & 0xFF) << 24) | ((le & 0xFF00) << 8) | ((le >> 8) & 0xFF00) | ((le >> 24) & 0xFF));
        return new int[] { addr, Integer.parseInt(field.substring(colon + 1), 16) };
    }

    static int sessionCount(String instance)
    {
        int port = -1;
        String host = instance;
        int colon = instance.lastIndexOf(':');
        if (colon > 0) {
            host = instance.substring(0, colon);
            try {
                port = Integer.parseInt(instance.substring(colon + 1));
            }
            catch (NumberFormatException e) {
            }
        }
        int addr = 0;
        try {
            addr = toInt(InetAddress.getByName(host));
        }
        catch (IOException e) {
        }
        int count = 0;
        Vector socks = readTcp();
        for (int i = 0; i < socks.size(); i++) {
            TcpSocket s = (TcpSocket)socks.elementAt(i);
            if (s.state == ESTABLISHED && s.localAddr == addr && (port < 0 || s.localPort == port))
                count++;
        }
        return count;
    }

    static int toInt(InetAddress a)
    {
        byte[] b = a.getAddress();
        if (b.length != 4)
            return 0;
        return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    static String toText(int a)
    {
        return ((a >> 24) & 0xFF) + "." + ((a >> 16) & 0xFF) + "." + ((a >> 8) & 0xFF) + "." + (a & 0xFF);
    }

    // ------------------------------------------------------------------ native statistics

    // one row being summed: counters[] = in bytes, out bytes, packets, sessions, retries,
    // aborts, retransmits
    static class Row
    {
        int addr;
        String name;
        int direction = 2;
        int port = -1;
        String iface;
        long[] counters = new long[7];
    }

    /**
     * The rows of one statistic, measured now: sessions and socket counters from /proc/net/tcp,
     * bytes and packets from /proc/net/dev for the interface of the row's address.
     */
    Vector measure(int which)
    {
        Vector socks = readTcp();
        Hashtable listening = new Hashtable();
        for (int i = 0; i < socks.size(); i++) {
            TcpSocket s = (TcpSocket)socks.elementAt(i);
            if (s.state == LISTEN)
                listening.put(new Integer(s.localPort), s);
        }
        Vector rows = new Vector();
        Hashtable byKey = new Hashtable();
        Row others = new Row();
        others.name = "Others";
        rows.addElement(others);

        for (int i = 0; i < socks.size(); i++) {
            TcpSocket s = (TcpSocket)socks.elementAt(i);
            if (s.state == LISTEN)
                continue;
            boolean serverSide = listening.get(new Integer(s.localPort)) != null;
            boolean localServer = listening.get(new Integer(s.remotePort)) != null
                                  && isLocal(s.remoteAddr);
            if (!serverSide && localServer)
                continue;            // the client end of a connection counted on its server end
            if (s.state != ESTABLISHED && s.state != SYN_SENT && s.state != SYN_RECV && !serverSide)
                continue;            // a closed connection of this machine as a client
            Row row;
            String key;
            if (which == 4) {
                // services: the server port, in for connections to this machine, out otherwise
                int port = serverSide ? s.localPort : s.remotePort;
                key = port + (serverSide ? "/in" : "/out");
                row = (Row)byKey.get(key);
                if (row == null) {
                    row = new Row();
                    row.name = serviceName(port);
                    row.port = port;
                    row.direction = serverSide ? 0 : 1;
                    row.addr = serverSide ? s.localAddr : s.remoteAddr;
                }
            }
            else if (!serverSide) {
                row = others;
                key = null;
            }
            else if (which == 1) {
                key = "c" + s.remoteAddr;
                row = (Row)byKey.get(key);
                if (row == null) {
                    row = new Row();
                    row.addr = s.remoteAddr;
                    row.name = toText(s.remoteAddr);
                }
            }
            else if (which == 8) {
                key = "u" + s.uid;
                row = (Row)byKey.get(key);
                if (row == null) {
                    row = new Row();
                    row.addr = s.localAddr;
                    row.name = userName(s.uid);
                }
            }
            else {
                key = "s" + s.localAddr;
                row = (Row)byKey.get(key);
                if (row == null) {
                    row = new Row();
                    row.addr = s.localAddr;
                    row.name = toText(s.localAddr);
                    row.port = s.localPort;
                }
            }
            if (key != null && byKey.get(key) == null) {
                byKey.put(key, row);
                rows.addElement(row);
            }
            if (row.iface == null)
                row.iface = interfaceOf(toText(row.addr));
            if (s.state == ESTABLISHED)
                row.counters[3]++;
            if (s.state == SYN_SENT || s.state == SYN_RECV)
                row.counters[4]++;
            if (serverSide && (s.state == FIN_WAIT1 || s.state == FIN_WAIT2 || s.state == TIME_WAIT))
                row.counters[5]++;
            row.counters[6] += s.retransmits;
        }
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row)rows.elementAt(i);
            long[] dev = row.iface == null ? new long[4] : interfaceCounters(row.iface);
            row.counters[0] = dev[2];
            row.counters[1] = dev[3];
            row.counters[2] = dev[1];
        }
        return rows;
    }

    static boolean isLocal(int addr)
    {
        try {
            InetAddress a = InetAddress.getByName(toText(addr));
            return a.isLoopbackAddress() || NetworkInterface.getByInetAddress(a) != null;
        }
        catch (IOException e) {
            return false;
        }
    }

    static String serviceName(int port)
    {
        Vector lines = readLines("/etc/services");
        for (int i = 0; i < lines.size(); i++) {
            String[] f = ((String)lines.elementAt(i)).trim().split("\\s+");
            if (f.length >= 2 && f[1].equals(port + "/tcp"))
                return f[0];
        }
        return "tcp/" + port;
    }

    static String userName(int uid)
    {
        Vector lines = readLines("/etc/passwd");
        for (int i = 0; i < lines.size(); i++) {
            String[] f = ((String)lines.elementAt(i)).split(":");
            if (f.length > 2 && f[2].equals(String.valueOf(uid)))
                return f[0];
        }
        return "uid " + uid;
    }

    static int accessSpeed(String iface)
    {
        // the interface speed (Mb/s) in units of 1/128 Kbps, as the profile tables divide it
        if (iface == null)
            return 0;
        Vector lines = readLines("/sys/class/net/" + iface + "/speed");
        if (lines.size() == 0)
            return 0;
        try {
            long mbps = Long.parseLong(((String)lines.elementAt(0)).trim());
            return mbps > 0 ? (int)Math.min(Integer.MAX_VALUE, mbps * 1000 * 128) : 0;
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    void nativeStats(DataInputStream req, DataOutputStream rsp) throws IOException
    {
        int which = req.readInt();
        if (which != 1 && which != 2 && which != 4 && which != 8) {
            rsp.writeInt(1);
            return;
        }
        Vector rows = measure(which);
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(entries);
        int count = 0;
        long now = System.currentTimeMillis();
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row)rows.elementAt(i);
            long[] base = (long[])baselines.get(which + ":" + row.name + ":" + row.direction);
            long[] c = (long[])row.counters.clone();
            if (base != null)
                for (int k = 0; k < c.length; k++)
                    c[k] = Math.max(0, c[k] - base[k]);
            ByteArrayOutputStream one = new ByteArrayOutputStream();
            DataOutputStream e = new DataOutputStream(one);
            e.writeInt(row.addr);
            e.writeLong(c[0]);
            e.writeLong(c[1]);
            e.writeLong(c[2]);
            e.writeInt((int)c[3]);
            e.writeLong(now);
            e.writeInt((int)c[4]);
            e.writeInt((int)c[5]);
            e.writeInt(accessSpeed(row.iface));
            e.writeInt((int)c[6]);
            // connect timing to the row's server, once per row that has one
            int ms = -1;
            if (row.port > 0 && i > 0 && row.direction != 1)
                ms = (int)connectTime(toText(row.addr), row.port);
            int t = ms < 0 ? 0 : ms;
            for (int k = 0; k < 2; k++) {
                e.writeInt(t * (int)c[3]);
                e.writeInt(t);
                e.writeInt(t);
            }
            writeString(e, row.name);
            e.writeInt(row.direction);
            one.writeTo(entries);
            count++;
        }
        rsp.writeInt(0);
        rsp.writeInt(count);
        entries.writeTo(rsp);
    }

    void reset(DataInputStream req, DataOutputStream rsp) throws IOException
    {
        int which = req.readInt();
        Vector rows = measure(which);
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row)rows.elementAt(i);
            baselines.put(which + ":" + row.name + ":" + row.direction, row.counters);
        }
        rsp.writeInt(0);
    }
}
