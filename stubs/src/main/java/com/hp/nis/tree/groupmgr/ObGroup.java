package com.hp.nis.tree.groupmgr;

import java.util.Vector;

/**
 * Stand-in for the group manager's group: its id, name and members.
 */
public class ObGroup
{
    private long m_id;
    private String m_name;
    private Vector m_members;

    public ObGroup(long id, String name, Vector members)
    {
        m_id = id;
        m_name = name;
        m_members = members;
    }

    public long getID()
    {
        return m_id;
    }

    public Vector getMembers()
    {
        return m_members;
    }

    public String toString()
    {
        return m_name;
    }
}
