// Stands in for the sck SNMP library: the INTEGER type, encoded by org.snmp4j.
package sck;

import org.snmp4j.smi.Integer32;

public class Integer extends smi {
    public Integer(int i) {
        super(new Integer32(i));
    }

    int intValue() {
        return ((Integer32)value).getValue();
    }
}
