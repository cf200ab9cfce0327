package com.hp.jcore.eventserver;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the JCore event server: a posted event reaches each listener
 * added for its category whose mask has its id.
 */
public class LocalEventServer
{
    private Hashtable<String, Vector<LocalEventListener>> m_listeners = new Hashtable<String, Vector<LocalEventListener>>();

    public void postEvent(SEvent event)
    {
        Vector<LocalEventListener> listeners;
        synchronized (m_listeners) {
            Vector<LocalEventListener> added = m_listeners.get(event.getCategory());
            if (added == null)
                return;
            listeners = new Vector<LocalEventListener>(added);
        }
        for (int i = 0; i < listeners.size(); i++) {
            LocalEventListener l = listeners.get(i);
            if ((l.getEventMask() & event.getID()) != 0)
                l.processEvent(event);
        }
    }

    public void addListener(String category, LocalEventListener listener)
    {
        synchronized (m_listeners) {
            Vector<LocalEventListener> added = m_listeners.get(category);
            if (added == null) {
                added = new Vector<LocalEventListener>();
                m_listeners.put(category, added);
            }
            added.add(listener);
        }
    }

    public void removeListener(String category, LocalEventListener listener)
    {
        synchronized (m_listeners) {
            Vector<LocalEventListener> added = m_listeners.get(category);
            if (added != null)
                added.remove(listener);
        }
    }
}
