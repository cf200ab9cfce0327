package com.hp.jcore.logger;

/**
 * Stand-in for the JCore tracer: prints each trace to the console (standard
 * error) with its category, name and event id.
 */
public class Tracer
{
    private String m_prefix;

    public Tracer(String category, String name)
    {
        m_prefix = "[" + category + "/" + name + "] ";
    }

    public void trace(int eventId, String content)
    {
        System.err.println(m_prefix + eventId + ": " + content);
    }

    public void stackTrace(int eventId, String msg, Throwable t)
    {
        System.err.println(m_prefix + eventId + ": " + msg + ": " + t);
    }
}
