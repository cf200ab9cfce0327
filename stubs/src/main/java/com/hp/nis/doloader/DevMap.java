package com.hp.nis.doloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Stand-in for the device loader's device map: the properties of each
 * device type, by sysOid, from the stand-in device list devicelist.properties.
 */
public class DevMap
{
    private static Properties s_devList = new Properties();

    static {
        try {
            InputStream in = DevMap.class.getResourceAsStream("/devicelist.properties");
            s_devList.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("device list not readable", e);
        }
    }

    /**
     * Returns a property of a device type, the one given for the firmware
     * when there is one, else its plain value, else null.
     */
    public static String getProperty(String sysOid, String property, String firmware)
    {
        String name = sysOid + "/" + property;
        if (firmware != null) {
            Enumeration keys = s_devList.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                if (key.startsWith(name + "@") && firmware.startsWith(key.substring(name.length() + 1)))
                    return s_devList.getProperty(key);
            }
        }
        return s_devList.getProperty(name);
    }

    public static boolean getBooleanProperty(String sysOid, String property, boolean defaultValue)
    {
        String value = getProperty(sysOid, property, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
