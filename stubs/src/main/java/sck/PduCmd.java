// Stands in for the sck SNMP library: an SNMPv1 request or response PDU, encoded by org.snmp4j.
package sck;

import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.VariableBinding;

public class PduCmd {
    PDU pdu;

    /** tag is the PDU's BER tag: 0xA0 GetRequest, 0xA1 GetNextRequest, 0xA2 GetResponse. */
    public PduCmd(byte tag, Integer reqId, Integer errStatus, Integer errIndex, VarList vl) {
        pdu = new PDU();
        pdu.setType(tag & 0xFF);
        pdu.setRequestID(new Integer32(reqId.intValue()));
        pdu.setErrorStatus(errStatus.intValue());
        pdu.setErrorIndex(errIndex.intValue());
        for (int i = 0; i < vl.vars.size(); i++)
            pdu.add(vl.elementAt(i).binding);
    }

    PduCmd(PDU pdu) {
        this.pdu = pdu;
    }

    public int getErrorStatus() {
        return pdu.getErrorStatus();
    }

    public VarList getVarList() {
        Var[] v = new Var[pdu.size()];
        for (int i = 0; i < v.length; i++)
            v[i] = new Var((VariableBinding)pdu.get(i));
        return new VarList(v);
    }
}
