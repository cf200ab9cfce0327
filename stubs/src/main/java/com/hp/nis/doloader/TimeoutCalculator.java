/*
 * Returns fixed 120 s and 170 s timeouts, ignoring each argument.
 */
package com.hp.nis.doloader;

import com.hp.nis.model.InterconnectDevice;

/**
 * Stand-in for the device loader's timeout calculator: plain values.
 */
public class TimeoutCalculator
{
    public static final long AGENT_RESPONSE_TIMEOUT = 120 * 1000;
    public static final long SNMP_RESPONSE_TIMEOUT = 170 * 1000;

    public static long getAgentResponseTimeout(InterconnectDevice dev)
    {
        return AGENT_RESPONSE_TIMEOUT;
    }

    public static long getAgentResponseTimeout(long agentAddress)
    {
        return AGENT_RESPONSE_TIMEOUT;
    }

    public static long getSnmpResponseTimeout(InterconnectDevice dev)
    {
        return SNMP_RESPONSE_TIMEOUT;
    }
}
