package com.hp.nis.doloader.tornado;

import com.hp.nis.devmgr.common.CommName;
import com.hp.nis.devmgr.common.USMUser;
import com.hp.nis.doloader.DevID;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for a ProCurve device: what one device holds, kept in memory and
 * read from the stand-in data file devices.properties, which also gives what
 * the server knows of each device (its DevID).
 */
public class ProCurveDevice
{
    private static Properties s_data = new Properties();
    private static Hashtable<String, ProCurveDevice> s_devices = new Hashtable<String, ProCurveDevice>();

    static {
        try {
            InputStream in = ProCurveDevice.class.getResourceAsStream("/devices.properties");
            s_data.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("device data not readable", e);
        }
    }

    String m_sysOid;
    String m_sysName;
    String m_sysLocation;
    String m_sysContact;
    Vector m_communities = new Vector();
    String m_managerName;
    String m_managerPassword;
    String m_operatorName;
    String m_operatorPassword;
    boolean m_snmpV2;
    boolean m_snmpV3;
    boolean m_telnet;
    boolean m_ssh;
    int m_sshVersion;
    int m_sshAuth;
    boolean m_telnetAuthLocal;
    boolean m_sshAuthLocal;
    String m_snmpReadPassword;
    String m_snmpWritePassword;
    Vector m_usmUsers = new Vector();
    Vector m_authMgrs = new Vector();
    Vector m_trapReceivers = new Vector();
    Hashtable<Integer, String> m_portNames = new Hashtable<Integer, String>();

    private static String get(String address, String key, String defaultValue)
    {
        return s_data.getProperty(address + "/" + key, defaultValue);
    }

    /**
     * Returns what the server knows of the device at an address.
     */
    public static DevID getDevID(String address)
    {
        Properties credentials = new Properties();
        String prefix = address + "/server.";
        for (String key : s_data.stringPropertyNames()) {
            if (key.startsWith(prefix))
                credentials.setProperty(key.substring(prefix.length()), s_data.getProperty(key));
        }
        return new DevID(address, get(address, "sysOid", null),
                Integer.parseInt(get(address, "snmpVersion", "2")),
                "ssh".equals(get(address, "cliMode", "telnet")), credentials);
    }

    /**
     * Returns the device at an address, or null when none answers there.
     */
    public static synchronized ProCurveDevice find(String address)
    {
        ProCurveDevice dev = s_devices.get(address);
        if (dev == null && get(address, "device.communities", null) != null) {
            dev = new ProCurveDevice(address);
            s_devices.put(address, dev);
        }
        return dev;
    }

    private ProCurveDevice(String address)
    {
        m_sysOid = get(address, "sysOid", null);
        m_sysName = get(address, "device.sysName", "");
        m_sysLocation = get(address, "device.sysLocation", "");
        m_sysContact = get(address, "device.sysContact", "");
        m_managerName = get(address, "device.managerName", "");
        m_managerPassword = get(address, "device.managerPassword", "");
        m_operatorName = get(address, "device.operatorName", "");
        m_operatorPassword = get(address, "device.operatorPassword", "");
        m_snmpV2 = Boolean.parseBoolean(get(address, "device.snmpV2", "true"));
        m_snmpV3 = Boolean.parseBoolean(get(address, "device.snmpV3", "false"));
        m_telnet = Boolean.parseBoolean(get(address, "device.telnet", "true"));
        m_ssh = Boolean.parseBoolean(get(address, "device.ssh", "false"));
        m_sshVersion = Integer.parseInt(get(address, "device.sshVersion", "2"));
        m_sshAuth = Integer.parseInt(get(address, "device.sshAuth", "1"));
        m_telnetAuthLocal = Boolean.parseBoolean(get(address, "device.telnetAuthLocal", "true"));
        m_sshAuthLocal = Boolean.parseBoolean(get(address, "device.sshAuthLocal", "true"));
        m_snmpReadPassword = get(address, "device.snmpReadPassword", null);
        m_snmpWritePassword = get(address, "device.snmpWritePassword", null);

        String[] comms = get(address, "device.communities", "").split(",");
        for (int i = 0; i < comms.length; i++) {
            String[] c = comms[i].split(":");
            m_communities.add(new CommName(c[0], Long.parseLong(c[1]), Long.parseLong(c[2])));
        }
        String users = get(address, "device.usmUsers", "");
        if (users.length() > 0) {
            String[] u = users.split(",");
            for (int i = 0; i < u.length; i++) {
                String[] f = u[i].split(":");
                m_usmUsers.add(new USMUser(f[0], USMUser.getAuthProtoInt(f[1]), "-".equals(f[2]) ? null : f[2],
                        USMUser.getPrivProtoInt(f[3]), "-".equals(f[4]) ? null : f[4], USMUser.getGroupInt(f[5])));
            }
        }
    }
}
