// Stands in for the sck SNMP library: the OCTET STRING type, encoded by org.snmp4j.
package sck;

public class OctetString extends smi {
    public OctetString(String s) {
        super(new org.snmp4j.smi.OctetString(s));
    }
}
