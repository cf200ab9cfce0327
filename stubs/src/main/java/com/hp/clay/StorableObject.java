package com.hp.clay;

import java.util.Hashtable;

/**
 * Stand-in for the Clay object store: every object made with a dbid is kept
 * in memory and load finds it again by that dbid.
 */
public class StorableObject
{
    private static Hashtable<Dbid, StorableObject> s_store = new Hashtable<Dbid, StorableObject>();

    protected StorableObject(Dbid dbid)
    {
        s_store.put(dbid, this);
    }

    public static StorableObject load(Dbid dbid)
    {
        return s_store.get(dbid);
    }
}
