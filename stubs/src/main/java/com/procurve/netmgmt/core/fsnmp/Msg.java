package com.procurve.netmgmt.core.fsnmp;

/**
 * Stand-in for the fast SNMP library's message: its error, its USM error and
 * the PDU it carries.
 */
public class Msg
{
    private int m_msgErr;
    private int m_usmErr;
    private Pdu m_pdu;

    public Msg(int msgErr, int usmErr, Pdu pdu)
    {
        m_msgErr = msgErr;
        m_usmErr = usmErr;
        m_pdu = pdu;
    }

    public int getMsgErr()
    {
        return m_msgErr;
    }

    public int getUsmErr()
    {
        return m_usmErr;
    }

    public Pdu getPdu()
    {
        return m_pdu;
    }
}
