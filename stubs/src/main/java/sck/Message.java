// Stands in for the sck SNMP library: an SNMPv1 message SEQUENCE { version 0, community, PDU },
// whose BER encoding and decoding are done by org.snmp4j.
package sck;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.snmp4j.PDU;
import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.smi.Integer32;

public class Message {
    Integer32 version = new Integer32(0);
    org.snmp4j.smi.OctetString community;
    PduCmd pdu;

    public Message(OctetString community, PduCmd pdu) {
        this.community = (org.snmp4j.smi.OctetString)community.value;
        this.pdu = pdu;
    }

    /**
     * Reads a message whose leading SEQUENCE tag has already been taken off: the stream starts
     * at the length octets of the outer SEQUENCE.
     */
    public Message(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        buf.write(BER.SEQUENCE);
        byte[] b = new byte[1024];
        int n;
        while ((n = in.read(b)) > 0)
            buf.write(b, 0, n);
        BERInputStream ber = new BERInputStream(ByteBuffer.wrap(buf.toByteArray()));
        BER.MutableByte type = new BER.MutableByte();
        BER.decodeHeader(ber, type);
        if (type.getValue() != BER.SEQUENCE)
            throw new IOException("not an SNMP message");
        version.decodeBER(ber);
        community = new org.snmp4j.smi.OctetString();
        community.decodeBER(ber);
        PDU p = new PDU();
        p.decodeBER(ber);
        pdu = new PduCmd(p);
    }

    public byte[] codeBer() throws IOException {
        int len = version.getBERLength() + community.getBERLength() + pdu.pdu.getBERLength();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BER.encodeHeader(out, BER.SEQUENCE, len);
        version.encodeBER(out);
        community.encodeBER(out);
        pdu.pdu.encodeBER(out);
        return out.toByteArray();
    }

    public PduCmd getPdu() {
        return pdu;
    }
}
