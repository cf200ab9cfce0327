package com.hp.nis.tree.groupmgr;

import com.hp.clay.Dbid;
import com.hp.nis.model.InterconnectDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the group manager: the device groups and their devices, read
 * from the stand-in data file groups.properties.
 */
public class CoreGroupManager
{
    private static CoreGroupManager s_instance;

    private Vector<ObGroup> m_groups = new Vector<ObGroup>();

    public static synchronized CoreGroupManager getInstance()
    {
        if (s_instance == null)
            s_instance = new CoreGroupManager();
        return s_instance;
    }

    private CoreGroupManager()
    {
        Properties data = new Properties();
        try {
            InputStream in = CoreGroupManager.class.getResourceAsStream("/groups.properties");
            data.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("group data not readable", e);
        }
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("device.")) {
                String[] f = data.getProperty(key).split(",");
                new InterconnectDevice(new Dbid(Long.parseLong(key.substring(7))), f[0], f[1], f[2], f[3]);
            }
        }
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("group.") && !key.endsWith(".devices")) {
                Vector members = new Vector();
                String[] ids = data.getProperty(key + ".devices", "").split(",");
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i].length() > 0)
                        members.add(new DevicePortList(new Dbid(Long.parseLong(ids[i]))));
                }
                m_groups.add(new ObGroup(Long.parseLong(key.substring(6)), data.getProperty(key), members));
            }
        }
    }

    public Vector getAllGroupsSorted()
    {
        Vector<ObGroup> sorted = new Vector<ObGroup>(m_groups);
        Collections.sort(sorted, Comparator.comparing(ObGroup::toString));
        return sorted;
    }

    public ObGroup getGroup(long id)
    {
        for (int i = 0; i < m_groups.size(); i++) {
            if (m_groups.get(i).getID() == id)
                return m_groups.get(i);
        }
        return null;
    }
}
