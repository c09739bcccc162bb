// Stands in for the sck SNMP library: the variable-binding list of a PDU.
package sck;

import java.util.Vector;

public class VarList {
    Vector vars = new Vector();

    public VarList(Var[] v) {
        for (int i = 0; i < v.length; i++)
            vars.addElement(v[i]);
    }

    public Var elementAt(int i) {
        return (Var)vars.elementAt(i);
    }
}
