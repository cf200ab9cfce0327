package com.hp.nis.doloader.tornado;

import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.DevObjIF;

import java.io.IOException;

/**
 * Stand-in for the friendly port name driver: keeps each stand-in device's
 * port names by ifIndex.
 */
public class FriendlyPortNameDriver implements DevObjIF
{
    private static ProCurveDevice device(DevID devID) throws IOException
    {
        ProCurveDevice dev = ProCurveDevice.find(devID.getIpAddress());
        if (dev == null)
            throw new IOException("no answer from " + devID.getIpAddress());
        return dev;
    }

    public String getFriendlyPortNames(DevID devID, int ifIndex) throws IOException
    {
        String name = device(devID).m_portNames.get(ifIndex);
        return name == null ? "" : name;
    }

    public void setFriendlyPortNames(DevID devID, int ifIndex, String name) throws IOException
    {
        device(devID).m_portNames.put(ifIndex, name);
    }
}
