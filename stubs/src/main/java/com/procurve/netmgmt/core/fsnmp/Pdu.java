package com.procurve.netmgmt.core.fsnmp;

/**
 * Stand-in for the fast SNMP library's PDU: its error status.
 */
public class Pdu
{
    private int m_errStatus;

    public Pdu(int errStatus)
    {
        m_errStatus = errStatus;
    }

    public int getErrStatus()
    {
        return m_errStatus;
    }
}
