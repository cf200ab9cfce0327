package com.hp.nis.model;

import java.util.Hashtable;

/**
 * Stand-in for the model's action configuration: a store of text properties
 * by category and name.
 */
public class ActionConfiguration
{
    private Hashtable<String, String> m_properties = new Hashtable<String, String>();

    public String getProperty(String category, String name)
    {
        return m_properties.get(category + "/" + name);
    }

    public void setProperty(String category, String name, String value)
    {
        m_properties.put(category + "/" + name, value);
    }
}
