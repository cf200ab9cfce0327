package com.hp.nis.doloader.tornado;

import com.hp.nis.doloader.DevMap;
import com.hp.nis.doloader.DevObjIF;

/**
 * Stand-in for the device loader's driver classes: a device type has a
 * driver when the device list gives its sysOid that driver
 * (Driver.&lt;name&gt;=true); the drivers are the stand-ins beside this class.
 */
public class DevClass
{
    public static DevObjIF getDriver(String sysOid, String driverName)
    {
        if (!DevMap.getBooleanProperty(sysOid, "Driver." + driverName, false))
            return null;
        if ("DeviceManager".equals(driverName))
            return new DevMgrDriver(sysOid);
        if ("FriendlyPortName".equals(driverName))
            return new FriendlyPortNameDriver();
        return null;
    }
}
