package com.hp.jcore.eventserver;

/**
 * Stand-in for the JCore event listener: it hears the events whose id is in
 * its mask.
 */
public abstract class LocalEventListener
{
    private long m_eventMask;

    public LocalEventListener(long eventMask)
    {
        m_eventMask = eventMask;
    }

    public long getEventMask()
    {
        return m_eventMask;
    }

    public abstract void processEvent(SEvent e);
}
