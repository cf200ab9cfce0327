package com.hp.nis.tornado.txport;

import java.io.Serializable;

/**
 * Stand-in for the Tornado transport's message: a category, a number, a
 * payload, and the listener that its response goes back to.
 */
public class Msg implements Serializable
{
    private String m_category;
    private long m_data;
    private Object m_payload;
    private transient MsgListener m_replyTo;
    private boolean m_response;

    public Msg(String category, long data, Object payload, MsgListener replyTo)
    {
        m_category = category;
        m_data = data;
        m_payload = payload;
        m_replyTo = replyTo;
    }

    public String getCategory()
    {
        return m_category;
    }

    public long getDataLong()
    {
        return m_data;
    }

    public Object getPayload()
    {
        return m_payload;
    }

    public MsgListener getReplyTo()
    {
        return m_replyTo;
    }

    public boolean isResponse()
    {
        return m_response;
    }

    public Msg makeResponse(long data, Object payload)
    {
        Msg response = new Msg(m_category, data, payload, m_replyTo);
        response.m_response = true;
        return response;
    }

    public String toString()
    {
        return m_category + " " + m_data;
    }
}
