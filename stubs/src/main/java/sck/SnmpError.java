// Stands in for the sck SNMP library: an SNMP error status (or a library fault) as an exception.
package sck;

public class SnmpError extends Exception {
    public SnmpError(int status) {
        super("SNMP error status " + status);
    }
}
