package com.hp.clay;

import java.io.Serializable;

/**
 * Stand-in for the Clay object store's database id: a number that names
 * one stored object.
 */
public class Dbid implements Serializable
{
    private long m_id;

    public Dbid(long id)
    {
        m_id = id;
    }

    public boolean equals(Object o)
    {
        return (o instanceof Dbid) && ((Dbid) o).m_id == m_id;
    }

    public int hashCode()
    {
        return (int) m_id;
    }

    public String toString()
    {
        return "Dbid-" + m_id;
    }
}
