// Stands in for the sck SNMP library: one variable binding (name and value), held by org.snmp4j.
package sck;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class Var {
    VariableBinding binding;

    /** A binding for a request: the name in dotted text, the value NULL. */
    public Var(String oid) {
        binding = new VariableBinding(new OID(oid));
    }

    Var(VariableBinding binding) {
        this.binding = binding;
    }

    public Oid getName() {
        return new Oid(binding.getOid());
    }

    public smi getValue() {
        return new smi(binding.getVariable());
    }
}
