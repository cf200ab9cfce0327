package com.hp.jcore.eventserver;

import java.io.Serializable;

/**
 * Stand-in for the JCore server event: a category, an id and its data.
 */
public class SEvent implements Serializable
{
    private String m_category;
    private long m_id;
    private Object m_data;

    public SEvent(String category, long id, Object data)
    {
        m_category = category;
        m_id = id;
        m_data = data;
    }

    public String getCategory()
    {
        return m_category;
    }

    public long getID()
    {
        return m_id;
    }

    public Object getData()
    {
        return m_data;
    }
}
