// Stands in for the Policy Server: config-change events (1205, 1207), the event log (1206) and device commands (8000), on 127.0.0.1.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.Vector;

/**
 * Events sent by EventMessage become entries of an event log kept in memory; EventLogMessage reads
 * that log by cursor (each entry has a sequence number, the reference is the last one sent).
 * UpdateCommandThread's command line "verb:device DN:user:" is answered with one line.
 */
public class PolicyServer
{
    public static final int EVENT_PORT    = 1205;
    public static final int EVENTLOG_PORT = 1206;
    public static final int TARGET_PORT   = 1207;
    public static final int CMA_PORT      = 8000;

    static final int LEVEL_ERROR = 1, LEVEL_WARNING = 2, LEVEL_INFORMATION = 3;
    static final int MAX_BODY = 8192;     // EventLogMessage's response buffer
    static final int MAX_BATCH = 127;     // the entry count is read as a signed byte

    private Vector log = new Vector();    // entries, oldest first
    private int firstSeq = 1;             // sequence number of log.elementAt(0)
    private Vector servers = new Vector();

    public static void main(String[] args) throws IOException
    {
        new PolicyServer().start();
        new MonitorAgent(new ServerSocket(com.melrolin.dbapi.RPCCLIENT.MONITOR_PORT, 50, InetAddress.getByName("127.0.0.1"))).start();
        System.out.println("Policy Server stand-in listening on 127.0.0.1 ports "
            + EVENT_PORT + " " + EVENTLOG_PORT + " " + TARGET_PORT + " " + CMA_PORT);
    }

    /**
     * Binds all four ports on 127.0.0.1 and serves each in its own thread. Throws if one is taken.
     */
    public void start() throws IOException
    {
        int[] ports = { EVENT_PORT, EVENTLOG_PORT, TARGET_PORT, CMA_PORT };
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try {
            for (int i = 0; i < ports.length; i++)
                servers.addElement(new ServerSocket(ports[i], 50, loopback));
        }
        catch (IOException e) {
            close();
            throw e;
        }
        for (int i = 0; i < servers.size(); i++)
            new Listener((ServerSocket)servers.elementAt(i)).start();
    }

    public void close()
    {
        for (int i = 0; i < servers.size(); i++) {
            try {
                ((ServerSocket)servers.elementAt(i)).close();
            }
            catch (IOException e) {
            }
        }
        servers.removeAllElements();
    }

    // accept loop of one port; each connection is short and served in turn
    class Listener extends Thread
    {
        ServerSocket server;

        Listener(ServerSocket server)
        {
            super("PolicyServer-" + server.getLocalPort());
            this.server = server;
        }

        public void run()
        {
            int port = server.getLocalPort();
            for (;;) {
                Socket sock;
                try {
                    sock = server.accept();
                }
                catch (IOException e) {
                    return;
                }
                try {
                    sock.setSoTimeout(10000);
                    if (port == EVENTLOG_PORT)
                        serveLog(sock);
                    else if (port == CMA_PORT)
                        serveCommand(sock);
                    else
                        readEvents(sock, port == TARGET_PORT);
                }
                catch (IOException e) {
                    addEntry(LEVEL_ERROR, "Port " + port + ": " + e);
                }
                finally {
                    try {
                        sock.close();
                    }
                    catch (IOException e) {
                    }
                }
            }
        }
    }

    // one message framed by its int32 total size; returns the bytes after the size
    static byte[] readFrame(DataInputStream in) throws IOException
    {
        int size = in.readInt();
        if (size < 4 || size > 65536)
            throw new IOException("bad message size " + size);
        byte[] body = new byte[size - 4];
        in.readFully(body);
        return body;
    }

    // a request's frame, or null for a connection that closes before its first byte: a connect
    // timing or a probe, which is no event
    static byte[] readRequest(Socket sock) throws IOException
    {
        PushbackInputStream in = new PushbackInputStream(sock.getInputStream());
        int first = in.read();
        if (first < 0)
            return null;
        in.unread(first);
        return readFrame(new DataInputStream(in));
    }

    /**
     * Ports 1205/1207: the message of EventMessage, version, id, user, then its events. Each
     * config-change event becomes one Information entry; an unknown event type a Warning.
     */
    void readEvents(Socket sock, boolean target) throws IOException
    {
        byte[] body = readRequest(sock);
        if (body == null)
            return;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        String from = target ? "Target service: " : "";
        String user = "?";
        try {
            in.readByte();                      // version
            in.readInt();                       // id
            user = MonitorAgent.readString(in);
            while (in.available() > 0) {
                int type = in.readByte();
                int priority = in.readByte();
                if (type != 3) {
                    addEntry(LEVEL_WARNING, from + "Event of unknown type " + type + " (priority "
                             + priority + ") from " + user);
                    return;
                }
                in.readInt();                   // constant 1
                int classType = in.readInt();
                String tree = MonitorAgent.readString(in);
                String service = MonitorAgent.readString(in);
                int syncCount = in.readInt();
                int count = in.readInt();
                StringBuffer devices = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    if (i > 0) devices.append(", ");
                    devices.append(MonitorAgent.readString(in));
                }
                addEntry(LEVEL_INFORMATION, from + "Configuration changed by " + user + ": tree " + tree
                         + ", service " + service + ", class " + classType + ", sync " + syncCount
                         + ", devices (" + count + "): " + devices);
            }
        }
        catch (IOException e) {
            addEntry(LEVEL_ERROR, from + "Malformed event message (" + (body.length + 4)
                     + " bytes) from " + user);
        }
    }

    /**
     * Port 1206: request "size, version, type 1, reference" is answered with the entries after the
     * reference, "size, version, type, new reference, n, n strings"; n is 0 when none is new.
     */
    void serveLog(Socket sock) throws IOException
    {
        byte[] body = readRequest(sock);
        if (body == null)
            return;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        byte version = in.readByte();
        byte type = in.readByte();
        if (type != 1)
            return;
        int reference = in.readInt();

        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        int n = 0;
        synchronized (this) {
            int i = Math.max(0, reference + 1 - firstSeq);
            for (; i < log.size() && n < MAX_BATCH; i++, n++) {
                byte[] b = ((String)log.elementAt(i)).getBytes("UTF-8");
                if (7 + entries.size() + 2 + b.length > MAX_BODY)
                    break;
                entries.write(b.length >> 8);
                entries.write(b.length);
                entries.write(b);
            }
            if (n > 0)
                reference = firstSeq + i - 1;
        }
        DataOutputStream out = new DataOutputStream(sock.getOutputStream());
        out.writeInt(4 + 7 + entries.size());
        out.writeByte(version);
        out.writeByte(type);
        out.writeInt(reference);
        out.writeByte(n);
        entries.writeTo(out);
        out.flush();
    }

    /**
     * Port 8000: "verb:device DN:user:" and the answer line. The command is logged too.
     */
    void serveCommand(Socket sock) throws IOException
    {
        BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream()));
        String line = in.readLine();
        String reply;
        if (line == null)
            return;
        String[] f = line.split(":", -1);
        if (f.length < 3 || f[1].length() == 0)
            reply = "ERROR malformed command: " + line;
        else if (f[0].equals("update") || f[0].equals("reboot") || f[0].equals("import")) {
            reply = "Policy Server accepted " + f[0] + " of " + f[1] + " for " + f[2];
            addEntry(LEVEL_INFORMATION, "Device " + f[0] + " of " + f[1] + " requested by " + f[2]);
        }
        else {
            reply = "ERROR unknown command " + f[0] + " for " + f[1];
            addEntry(LEVEL_WARNING, "Unknown device command " + f[0] + " for " + f[1] + " from " + f[2]);
        }
        OutputStream out = sock.getOutputStream();
        out.write((reply + "\n").getBytes());
        out.flush();
    }

    /**
     * Appends "level$$time$$text": the viewer splits on '$' and drops the last char of the time
     * and the last two of the text.
     */
    public synchronized void addEntry(int level, String text)
    {
        if (text.length() > 2000)
            text = text.substring(0, 2000);
        String entry = level + "$$" + new Date() + "\n$$" + text.replace('$', '_') + "\r\n";
        log.addElement(entry);
        System.out.println("event " + (firstSeq + log.size() - 1) + ": " + text);
    }
}
