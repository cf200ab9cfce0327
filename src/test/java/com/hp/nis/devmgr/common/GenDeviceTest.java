package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import com.hp.clay.Dbid;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.model.InterconnectDevice;

import java.io.IOException;

import org.junit.Test;

/**
 * Runs against the SNMP agent named by the settings snmp.agent and
 * snmp.community (see the README).
 */
public class GenDeviceTest
{
    static final String AGENT = System.getProperty("snmp.agent");
    static final String COMMUNITY = System.getProperty("snmp.community");
    static final String AGENT_SYSOID = ".1.3.6.1.4.1.11.2.3.7.11.45";

    static PropertyDB cpr(int timeout, int retries)
    {
        PropertyDB cpr = new PropertyDB();
        cpr.setLong("Timeout", "Value", timeout);
        cpr.setLong("Retries", "Value", retries);
        return cpr;
    }

    @Test
    public void everyOpenFormReadsTheAgentsSysObjectId() throws Exception
    {
        Target tg = new Target(AGENT, COMMUNITY);
        InterconnectDevice dev = new InterconnectDevice(new Dbid(501), ".1.3.6.1.4.1.11.2.3.7.11.50", "K.15.01", AGENT, "U501");
        GenDevice[] g = new GenDevice[6];
        for (int i = 0; i < g.length; i++)
            g[i] = new GenDevice();
        g[0].open(tg, null, "K.15.01");
        g[1].open(tg, null, "K.15.01", dev.getDbid());
        g[2].open(tg, null, "K.15.01", cpr(2000, 1));
        g[3].open(tg, null, "K.15.01", dev.getDbid(), cpr(2000, 1));
        g[4].open(tg, dev, cpr(2000, 1));
        g[5].open(tg, dev);
        for (int i = 0; i < g.length; i++) {
            assertEquals(AGENT_SYSOID, g[i].getSysObjId());
            assertEquals("K.15.01", g[i].getFirmwareVersion());
            g[i].close();
            assertNull(g[i].m_snmp);
        }
    }

    @Test
    public void wrongCommunityFails()
    {
        GenDevice g = new GenDevice();
        try {
            g.open(new Target(AGENT, COMMUNITY + "-wrong"), null, null, cpr(300, 0));
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("timeout"));
        }
        assertNull(g.m_snmp);
    }

    @Test
    public void addressesEncodeAsOctets()
    {
        GenDevice g = new GenDevice();
        assertEquals("\n\u0001\u0002\u00ff", g.addrToOctet("10.1.2.255"));
        assertEquals("\n\u0001\u0002\u00ff\u0000\u00a2", g.addrToOctetWithPort("10.1.2.255"));
    }
}
