package com.hp.nis.nm.snmp;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stand-in for the maker's SNMP wrapper, handing on to SNMP4J: SNMPv2c
 * requests to one agent ("host" or "host/port", port 161 by default).
 */
public class NmSnmp
{
    private Snmp m_snmp;
    private CommunityTarget m_target;

    public static NmSnmp CreateDefault()
    {
        return new NmSnmp();
    }

    public void init(String address, String getCommunity, String setCommunity, int timeoutMillis, int retries, int walkNumPdu)
        throws NmSnmpException
    {
        m_target = new CommunityTarget();
        m_target.setAddress(GenericAddress.parse("udp:" + address + (address.indexOf('/') < 0 ? "/161" : "")));
        m_target.setCommunity(new OctetString(getCommunity));
        m_target.setVersion(SnmpConstants.version2c);
        m_target.setTimeout(timeoutMillis);
        m_target.setRetries(retries);
        try {
            m_snmp = new Snmp(new DefaultUdpTransportMapping());
            m_snmp.listen();
        } catch (IOException e) {
            throw new NmSnmpException(e.toString());
        }
    }

    /**
     * SNMP GET of one object.
     * @return its value as text, an OID as dotted text with a leading dot
     * @throws NmSnmpException on a timeout or an error in the response
     */
    public String getString(String oid) throws NmSnmpException
    {
        PDU pdu = new PDU();
        pdu.setType(PDU.GET);
        pdu.add(new VariableBinding(new OID(oid)));
        ResponseEvent event;
        try {
            event = m_snmp.get(pdu, m_target);
        } catch (IOException e) {
            throw new NmSnmpException(e.toString());
        }
        PDU response = event.getResponse();
        if (response == null)
            throw new NmSnmpException("timeout: no response from " + m_target.getAddress());
        if (response.getErrorStatus() != PDU.noError)
            throw new NmSnmpException(response.getErrorStatusText());
        Variable value = response.get(0).getVariable();
        if (value.isException())
            throw new NmSnmpException(value.toString());
        return (value instanceof OID) ? "." + value.toString() : value.toString();
    }

    public void close()
    {
        try {
            if (m_snmp != null)
                m_snmp.close();
        } catch (IOException e) {
        }
        m_snmp = null;
    }
}
