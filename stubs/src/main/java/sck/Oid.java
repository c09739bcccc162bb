// Stands in for the sck SNMP library: an OBJECT IDENTIFIER, held by org.snmp4j.
package sck;

import org.snmp4j.smi.OID;

public class Oid extends smi {
    Oid(OID oid) {
        super(oid);
    }

    /** Dotted text with no leading dot, e.g. "1.3.6.1.2.1.4.20.1.1.127.0.0.1". */
    public String toString() {
        return ((OID)value).toDottedString();
    }

    /** True when this OID lies under (or is) the dotted prefix. */
    public boolean sameTree(String prefix) {
        return ((OID)value).startsWith(new OID(prefix));
    }
}
