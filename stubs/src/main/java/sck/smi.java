// Stands in for the sck SNMP library: an SNMP value, whose BER form is handled by org.snmp4j.
package sck;

import org.snmp4j.smi.Variable;

/**
 * Any value of a variable binding. toString gives its text: an OID dotted, an IpAddress as a
 * dotted quad, INTEGER, Gauge, Counter and TimeTicks in decimal, an OCTET STRING as text.
 */
public class smi {
    Variable value;

    smi(Variable value) {
        this.value = value;
    }

    public String toString() {
        // The text comes from org.snmp4j, whose toString shows TimeTicks as a duration rather than
        // a decimal count, and an OCTET STRING with unprintable bytes as hex.
        return value.toString();
    }
}
