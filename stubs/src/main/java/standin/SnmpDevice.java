// Stands in for a network device's SNMP agent (a router or switch that Auto Discovery finds):
// an SNMPv1 agent answering GET and GETNEXT on UDP port 161 of one loopback address. Its system
// group, ifTable and ipAddrTable are read from this machine (java.net.NetworkInterface); only its
// vendor identity (sysObjectID, sysDescr) and community come from its arguments. BER is done by
// org.snmp4j.
//
//   java -cp <classes>:<snmp4j jar> standin.SnmpDevice <address> <sysObjectID> <sysDescr> [community]
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SnmpDevice extends Thread {
    static final String SYSTEM = "1.3.6.1.2.1.1.";
    static final String IFTABLE = "1.3.6.1.2.1.2.2.1.";
    static final String IPADDRTABLE = "1.3.6.1.2.1.4.20.1.";

    DatagramSocket sock;
    String community;
    TreeMap mib = new TreeMap();

    /**
     * Builds the MIB view and binds UDP 161 of address. When address is one of this machine's
     * own IPv4 addresses the device is this machine, with all of them in its ipAddrTable;
     * otherwise (another 127.x address) the address alone is its one IP address, on the
     * interface whose subnet holds it, so devices on different addresses share none.
     */
    public SnmpDevice(String address, String sysObjectID, String sysDescr, String community)
    throws IOException {
        super("SnmpDevice " + address);
        setDaemon(true);
        this.community = community;
        InetAddress bound = InetAddress.getByName(address);

        // Only sysDescr, sysObjectID and sysName are served in this stub, whereas a MIB-II agent
        // also serves sysUpTime, sysContact, sysLocation and sysServices, which get noSuchName
        // here.
        put(SYSTEM + "1.0", new OctetString(sysDescr));
        put(SYSTEM + "2.0", new OID(sysObjectID));
        put(SYSTEM + "5.0", new OctetString(InetAddress.getLocalHost().getHostName()));

        Vector ifs = new Vector();
        boolean own = false, placed = false;
        for (Enumeration e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements(); ) {
            NetworkInterface ni = (NetworkInterface)e.nextElement();
            ifs.addElement(ni);
            for (Enumeration a = ni.getInetAddresses(); a.hasMoreElements(); )
                if (bound.equals(a.nextElement())) own = true;
        }
        put("1.3.6.1.2.1.2.1.0", new Integer32(ifs.size()));
        for (int i = 0; i < ifs.size(); i++) {
            NetworkInterface ni = (NetworkInterface)ifs.elementAt(i);
            int ix = ni.getIndex();
            // Only ifIndex through ifSpeed are built for each interface in this stub, whereas a
            // MIB-II ifTable also has ifPhysAddress, ifAdminStatus, ifOperStatus and the traffic
            // counters.
            put(IFTABLE + "1." + ix, new Integer32(ix));
            put(IFTABLE + "2." + ix, new OctetString(ni.getName()));
            put(IFTABLE + "3." + ix, new Integer32(ni.isLoopback() ? 24 : 6));
            put(IFTABLE + "4." + ix, new Integer32(ni.getMTU()));
            put(IFTABLE + "5." + ix, new Gauge32(speed(ni.getName())));
            for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                if (!(ia.getAddress() instanceof Inet4Address)) continue;
                int prefix = ia.getNetworkPrefixLength();
                if (own)
                    putAddress(ia.getAddress(), ix, prefix);
                else if (!placed && sameNet(ia.getAddress(), bound, prefix)) {
                    putAddress(bound, ix, prefix);
                    placed = true;
                }
            }
        }
        sock = new DatagramSocket(new InetSocketAddress(bound, 161));
    }

    void put(String oid, Variable v) {
        mib.put(new OID(oid), v);
    }

    void putAddress(InetAddress a, int ifIndex, int prefix) {
        String ip = a.getHostAddress();
        int mask = prefix == 0 ? 0 : -1 << (32 - prefix);
        byte[] m = { (byte)(mask >> 24), (byte)(mask >> 16), (byte)(mask >> 8), (byte)mask };
        put(IPADDRTABLE + "1." + ip, new IpAddress(a));
        put(IPADDRTABLE + "2." + ip, new Integer32(ifIndex));
        put(IPADDRTABLE + "3." + ip, new IpAddress(m));
    }

    static boolean sameNet(InetAddress a, InetAddress b, int prefix) {
        byte[] x = a.getAddress(), y = b.getAddress();
        for (int bit = 0; bit < prefix; bit++)
            if (((x[bit / 8] ^ y[bit / 8]) & (0x80 >> (bit % 8))) != 0) return false;
        return true;
    }

    /** ifSpeed in bit/s from /sys/class/net/NAME/speed (Mbit/s); 0 when unknown or too large. */
    static long speed(String name) {
        try {
            long mbit = Long.parseLong(new String(Files.readAllBytes(Paths.get("/sys/class/net", name, "speed"))).trim());
            long bits = mbit * 1000000L;
            // Above 2147483647 bit/s this stub reports 0, whereas under IF-MIB an agent reports
            // the maximum 4294967295 for a faster interface.
            return (mbit > 0 && bits <= 2147483647L) ? bits : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public void run() {
        byte[] buf = new byte[1500];
        while (!sock.isClosed()) {
            DatagramPacket in = new DatagramPacket(buf, buf.length);
            try {
                sock.receive(in);
                byte[] out = answer(ByteBuffer.wrap(buf, 0, in.getLength()));
                if (out != null)
                    sock.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (IOException e) {
                if (!sock.isClosed()) System.err.println("SnmpDevice: " + e);
            }
        }
    }

    /**
     * The GetResponse to one request, or null (no reply) for a wrong version or community or a
     * PDU other than GET and GETNEXT. An unknown name, or GETNEXT past the end, gives noSuchName.
     */
    byte[] answer(ByteBuffer req) throws IOException {
        BERInputStream ber = new BERInputStream(req);
        BER.decodeHeader(ber, new BER.MutableByte());
        Integer32 version = new Integer32();
        version.decodeBER(ber);
        OctetString comm = new OctetString();
        comm.decodeBER(ber);
        PDU pdu = new PDU();
        pdu.decodeBER(ber);
        if (version.getValue() != 0 || !comm.toString().equals(community)) return null;
        // A SetRequest gets no reply in this stub, whereas an SNMPv1 agent answers it with a
        // GetResponse carrying an error status for a read-only or unknown name.
        if (pdu.getType() != PDU.GET && pdu.getType() != PDU.GETNEXT) return null;

        PDU rsp = new PDU();
        rsp.setType(PDU.RESPONSE);
        rsp.setRequestID(pdu.getRequestID());
        for (int i = 0; i < pdu.size(); i++) {
            OID name = pdu.get(i).getOid();
            Map.Entry e = null;
            if (pdu.getType() == PDU.GET) {
                if (mib.containsKey(name)) e = mib.ceilingEntry(name);
            } else
                e = mib.higherEntry(name);
            if (e == null) {
                rsp.clear();
                rsp.setRequestID(pdu.getRequestID());
                rsp.addAll(pdu.toArray());
                rsp.setErrorStatus(PDU.noSuchName);
                rsp.setErrorIndex(i + 1);
                break;
            }
            rsp.add(new VariableBinding((OID)e.getKey(), (Variable)e.getValue()));
        }
        int len = version.getBERLength() + comm.getBERLength() + rsp.getBERLength();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BER.encodeHeader(out, BER.SEQUENCE, len);
        version.encodeBER(out);
        comm.encodeBER(out);
        rsp.encodeBER(out);
        return out.toByteArray();
    }

    public void close() {
        sock.close();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: SnmpDevice <address> <sysObjectID> <sysDescr> [community]");
            System.exit(1);
        }
        SnmpDevice d = new SnmpDevice(args[0], args[1], args[2], args.length > 3 ? args[3] : "public");
        System.out.println("SNMP device " + args[1] + " on " + args[0] + ":161");
        d.setDaemon(false);
        d.start();
    }
}
