package com.hp.nis.model;

import com.hp.clay.Dbid;
import com.hp.clay.StorableObject;

/**
 * Stand-in for the model's interconnect device: what the server's database
 * holds of one device, as given when made.
 */
public class InterconnectDevice extends StorableObject
{
    private Dbid m_dbid;
    private String m_sysOid;
    private String m_firmware;
    private String m_ipAddress;
    private String m_uniqueId;

    public InterconnectDevice(Dbid dbid, String sysOid, String firmware, String ipAddress, String uniqueId)
    {
        super(dbid);
        m_dbid = dbid;
        m_sysOid = sysOid;
        m_firmware = firmware;
        m_ipAddress = ipAddress;
        m_uniqueId = uniqueId;
    }

    public Dbid getDbid()
    {
        return m_dbid;
    }

    public String getSysOID()
    {
        return m_sysOid;
    }

    public String getFirmwareRevision()
    {
        return m_firmware;
    }

    public String getIpAddress()
    {
        return m_ipAddress;
    }

    public String getUniqueId()
    {
        return m_uniqueId;
    }
}
