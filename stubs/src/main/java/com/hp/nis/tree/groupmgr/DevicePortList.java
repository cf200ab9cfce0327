package com.hp.nis.tree.groupmgr;

import com.hp.clay.Dbid;

/**
 * Stand-in for the group manager's member entry: the device of one member.
 */
public class DevicePortList
{
    private Dbid m_device;

    public DevicePortList(Dbid device)
    {
        m_device = device;
    }

    public Dbid getDevice()
    {
        return m_device;
    }
}
