package com.hp.jcore.framework;

import java.util.Hashtable;

/**
 * Stand-in for the JCore component manager: the services of the host, by
 * name.
 */
public class ComponentMgr
{
    private Hashtable<String, Object> m_interfaces = new Hashtable<String, Object>();

    public void addInterface(String name, Object service)
    {
        m_interfaces.put(name, service);
    }

    public Object getInterface(String name)
    {
        return m_interfaces.get(name);
    }
}
