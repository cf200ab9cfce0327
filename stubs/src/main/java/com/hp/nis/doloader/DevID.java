package com.hp.nis.doloader;

import java.io.Serializable;
import java.util.Properties;

/**
 * Stand-in for the device loader's device id: what the server knows of a
 * device (address, sysOid, SNMP version, CLI mode) and the credentials it
 * holds for it (readCommunity, writeCommunity, managerPassword,
 * operatorPassword, usmUser, usmAuthPassword, usmPrivPassword).
 */
public class DevID implements Serializable
{
    private String m_ipAddress;
    private String m_sysOid;
    private int m_activeSnmpVersion;
    private boolean m_cliModeSSH;
    private Properties m_credentials;

    public DevID(String ipAddress, String sysOid, int activeSnmpVersion, boolean cliModeSSH, Properties credentials)
    {
        m_ipAddress = ipAddress;
        m_sysOid = sysOid;
        m_activeSnmpVersion = activeSnmpVersion;
        m_cliModeSSH = cliModeSSH;
        m_credentials = credentials;
    }

    public String getIpAddress()
    {
        return m_ipAddress;
    }

    public String getSysOid()
    {
        return m_sysOid;
    }

    public int getActiveSnmpVersion()
    {
        return m_activeSnmpVersion;
    }

    public boolean isManagementCliModeSSH()
    {
        return m_cliModeSSH;
    }

    public String getCredential(String name)
    {
        return m_credentials.getProperty(name);
    }

    /**
     * @return the IPv4 address as a number
     */
    public long getAgentAddress()
    {
        long addr = 0;
        String[] octets = m_ipAddress.split("\\.");
        for (int i = 0; i < octets.length; i++)
            addr = (addr << 8) + Long.parseLong(octets[i]);
        return addr;
    }

    public String toString()
    {
        return m_ipAddress;
    }
}
