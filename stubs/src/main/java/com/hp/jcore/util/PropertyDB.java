package com.hp.jcore.util;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * Stand-in for the JCore property database: values stored as text by key and
 * subkey (a null key is the top level). Dotted keys form a tree, and
 * getSubkeyDB gives the part under one key.
 */
public class PropertyDB implements Serializable
{
    private static final String SEPARATOR = "|";

    private TreeMap<String, String> m_values = new TreeMap<String, String>();

    private static String name(String key, String subKey)
    {
        return (key == null ? "" : key) + SEPARATOR + subKey;
    }

    public synchronized String getString(String key, String subKey)
    {
        return m_values.get(name(key, subKey));
    }

    public String getString(String key, String subKey, String defaultValue)
    {
        String value = getString(key, subKey);
        return value == null ? defaultValue : value;
    }

    public synchronized void setString(String key, String subKey, String value)
    {
        if (value == null)
            m_values.remove(name(key, subKey));
        else
            m_values.put(name(key, subKey), value);
    }

    public long getLong(String key, String subKey, long defaultValue)
    {
        String value = getString(key, subKey);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public void setLong(String key, String subKey, long value)
    {
        setString(key, subKey, Long.toString(value));
    }

    public int getInteger(String key, String subKey, int defaultValue)
    {
        String value = getString(key, subKey);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public boolean getBoolean(String key, String subKey, boolean defaultValue)
    {
        String value = getString(key, subKey);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void setBoolean(String key, String subKey, boolean value)
    {
        setString(key, subKey, Boolean.toString(value));
    }

    /**
     * Returns the part of the tree under key: its own subkeys under a null
     * key, and "key.child" as "child".
     */
    public synchronized PropertyDB getSubkeyDB(String key)
    {
        PropertyDB sub = new PropertyDB();
        String own = key + SEPARATOR;
        String child = key + ".";
        for (String name : m_values.keySet()) {
            if (name.startsWith(own))
                sub.m_values.put(name.substring(key.length()), m_values.get(name));
            else if (name.startsWith(child))
                sub.m_values.put(name.substring(child.length()), m_values.get(name));
        }
        return sub;
    }

    public synchronized String toString()
    {
        StringBuffer sb = new StringBuffer();
        for (String name : m_values.keySet()) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(name.startsWith(SEPARATOR) ? name.substring(1) : name.replace(SEPARATOR, "/"));
            sb.append("=").append(m_values.get(name));
        }
        return sb.toString();
    }
}
