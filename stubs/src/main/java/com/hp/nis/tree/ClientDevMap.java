package com.hp.nis.tree;

import com.hp.nis.doloader.DevMap;

/**
 * Stand-in for the client's device map: answers from the same stand-in
 * device list as the device loader's DevMap.
 */
public class ClientDevMap
{
    public boolean getBooleanProperty(String sysOid, String property, boolean defaultValue)
    {
        return DevMap.getBooleanProperty(sysOid, property, defaultValue);
    }

    public int lookupIntPropertyByFirmware(String sysOid, String property, String firmware, int defaultValue)
    {
        String value = DevMap.getProperty(sysOid, property, firmware);
        return value == null ? defaultValue : Integer.parseInt(value);
    }
}
