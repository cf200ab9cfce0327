package com.hp.nis.nm.snmp;

/**
 * Stand-in for the SNMP wrapper's exception: why a request failed.
 */
public class NmSnmpException extends Exception
{
    public NmSnmpException(String reason)
    {
        super(reason);
    }
}
