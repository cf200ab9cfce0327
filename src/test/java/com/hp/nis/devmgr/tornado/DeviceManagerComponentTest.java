/*
 * Starts the Device Manager component once, through JCoreFramework, in a temporary working folder,
 * then acts as a client. Requests are posted to the dispatcher as Msg objects in the DeviceManager
 * category, and a reply reaches a per-request listener that puts it in a queue. One event listener
 * files the server events into two shared tables: completed results keyed by client id and
 * address, and progress counts keyed by client id. Every test shares the component, the dispatcher
 * and these tables, so each test uses its own client id (7, 9 or 11). Tests that post without
 * waiting for a reply call waitForRequests before they check anything.
 */
package com.hp.nis.devmgr.tornado;

import static org.junit.Assert.*;

import com.hp.jcore.eventserver.LocalEventListener;
import com.hp.jcore.eventserver.LocalEventServer;
import com.hp.jcore.eventserver.SEvent;
import com.hp.jcore.framework.ComponentMgr;
import com.hp.jcore.framework.JCoreFramework;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.devmgr.common.DevMgrException;
import com.hp.nis.devmgr.common.DevMgrHaltVariable;
import com.hp.nis.devmgr.common.DevMgrSemaphoreObject;
import com.hp.nis.devmgr.common.SSHParams;
import com.hp.nis.devmgr.common.TestCommParamsData;
import com.hp.nis.doloader.tornado.ProCurveDevice;
import com.hp.nis.tornado.txport.DispatcherIF;
import com.hp.nis.tornado.txport.Msg;
import com.hp.nis.tornado.txport.agent.TornadoXportComponentIF;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeviceManagerComponentTest
{
    /**
     * Set as jcore.workingFolder before the component starts, so the saved SSH keys land under its
     * config folder.
     */
    static File s_workingFolder;
    static DispatcherIF s_dispatcher;
    /** completed (512) events by client and address, progress (4096) events by client */
    static Hashtable<String, PropertyDB> s_completed = new Hashtable<String, PropertyDB>();
    /**
     * Hashtable's merge is synchronized, so counts from events delivered on different threads are
     * not lost.
     */
    static Hashtable<Integer, Integer> s_progress = new Hashtable<Integer, Integer>();

    @BeforeClass
    public static void startComponent() throws Exception
    {
        s_workingFolder = Files.createTempDirectory("devmgr").toFile();
        // JCoreFramework reads this property when it creates the config folder, so it must be set
        // before startComponent.
        System.setProperty("jcore.workingFolder", s_workingFolder.getPath());
        ComponentMgr mgr = JCoreFramework.startComponent();
        s_dispatcher = ((TornadoXportComponentIF) mgr.getInterface("TornadoXportComponent")).getDispatcherIF();
        ((LocalEventServer) mgr.getInterface("EVENT_SERVER")).addListener("DeviceManager", new LocalEventListener(-1L) {
            public void processEvent(SEvent e)
            {
                // Event data is {PropertyDB result, Long event id, Integer client id}, and the
                // result carries the device's Address.
                Object[] p = (Object[]) e.getData();
                PropertyDB db = (PropertyDB) p[0];
                // An id of 512 files a completion under "<client> <address>"; any other id adds
                // one to that client's progress count.
                if (((Long) p[1]).longValue() == 512L)
                    s_completed.put(p[2] + " " + db.getString(null, "Address"), db);
                else
                    s_progress.merge((Integer) p[2], 1, Integer::sum);
            }
        });
    }

    static void post(long message, Object[] payload, LinkedBlockingQueue<Object[]> replies) throws Exception
    {
        // The listener adds the reply payload to the caller's queue. Callers that wait for no
        // reply pass null.
        s_dispatcher.postMsg(new Msg("DeviceManager", message, payload, msg -> replies.add((Object[]) msg.getPayload())));
    }

    /**
     * Sends one device query and waits up to ten seconds for the reply. The reply is {result,
     * DevMgrException or null}, and no reply at all fails the test, naming the message number.
     */
    static Object[] ask(int message, String address) throws Exception
    {
        LinkedBlockingQueue<Object[]> replies = new LinkedBlockingQueue<Object[]>();
        post(message, new Object[] {ProCurveDevice.getDevID(address)}, replies);
        Object[] reply = replies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reply to " + message, reply);
        return reply;
    }

    static Object[] testRequest(int clientId, String... addresses)
    {
        ArrayList<TestCommParamsData> devices = new ArrayList<TestCommParamsData>();
        for (int i = 0; i < addresses.length; i++) {
            PropertyDB db = new PropertyDB();
            db.setString(null, "Address", addresses[i]);
            devices.add(new TestCommParamsData(ProCurveDevice.getDevID(addresses[i]), db));
        }
        return new Object[] {devices, Boolean.FALSE, Integer.valueOf(clientId)};
    }

    @Test
    public void componentStartsWithTheHostServices() throws Exception
    {
        // 5000 and 3 are the values that JCoreFramework.startComponent seeds under
        // Global.DeviceAccess.SNMP.
        assertEquals(5000, DM_Component.getCPR().getInteger("Timeout", "Value", 0));
        assertEquals(3, DM_Component.getCPR().getInteger("Retries", "Value", 0));
        assertNotNull(DeviceMgrLoggerService.getDevMgrLogger());
        assertNotNull(DM_Component.getTracer());
        // subscribed: a query is answered
        assertEquals(Boolean.TRUE, ask(12, "127.0.1.1")[0]);
    }

    @Test
    public void sshKeysAreSaved() throws Exception
    {
        // Messages 1 and 2 save the SSH1 and SSH2 key pairs from {name, private bytes, public
        // bytes}. No reply is awaited.
        post(1, new Object[] {"id_dsa", "private-1".getBytes(), "public-1".getBytes()}, null);
        post(2, new Object[] {"id_rsa", "private-2".getBytes(), "public-2".getBytes()}, null);
        // Sleeps half a second, then polls until no thread has a DevMgrMsgAgent inner-class frame
        // on its stack.
        JCoreFramework.waitForRequests();
        // The files are expected as procurveSSH1 and procurveSSH2, each with a .pub partner,
        // whatever name the payload gave (id_dsa or id_rsa).
        File config = new File(s_workingFolder, "config");
        assertEquals("private-1", new String(Files.readAllBytes(new File(config, "procurveSSH1").toPath())));
        assertEquals("public-1", new String(Files.readAllBytes(new File(config, "procurveSSH1.pub").toPath())));
        assertEquals("private-2", new String(Files.readAllBytes(new File(config, "procurveSSH2").toPath())));
        assertEquals("public-2", new String(Files.readAllBytes(new File(config, "procurveSSH2.pub").toPath())));
    }

    /**
     * Joins eight fields of client 7's completion for the address, in a fixed order, with "|"
     * between them. A field with no value appears as "null".
     */
    static String results(String address)
    {
        PropertyDB db = s_completed.get("7 " + address);
        String[] keys = {"SNMPVersion", "ReadCommunity", "WriteCommunity", "USM", "CLImode", "CliManager", "CliOperator", "Status"};
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.length; i++)
            sb.append(i == 0 ? "" : "|").append(db.getString(null, keys[i]));
        return sb.toString();
    }

    @Test
    public void communicationParametersAreTested() throws Exception
    {
        // One request from client 7 covers all eight test addresses, so each one's completion can
        // be read by address afterwards.
        post(3, testRequest(7, "127.0.1.1", "127.0.1.2", "127.0.1.3", "127.0.1.4", "127.0.1.5", "127.0.1.6", "127.0.1.7", "127.0.1.8"), null);
        JCoreFramework.waitForRequests();

        assertEquals("SNMPV2|Success|Success|-|Telnet|Success|Success|Completed", results("127.0.1.1"));
        assertEquals("SNMPV2|Authorization Failure|Success|-|Telnet|Success|Incorrect credentials|Completed", results("127.0.1.2"));
        // no licence: SNMPv3 and SSH are not tested
        assertEquals("SNMPV3|-|-|Not supported|Telnet|Logged in as operator|Success|Completed", results("127.0.1.3"));
        assertEquals("SNMPV2|Success|Success|-|SSH|Not supported|Not supported|Completed", results("127.0.1.4"));
        assertEquals("SNMPV2|Success|Not supported|-|Telnet|Not supported|Not supported|Completed", results("127.0.1.5"));
        assertEquals("Not supported|Not supported|Not supported|Not supported|Not supported|Not supported|Not supported|Completed",
            results("127.0.1.6"));
        assertEquals("-|Server error|Server error|-|-|Server error|Server error|Completed", results("127.0.1.7"));
        assertEquals("SNMPV2|Device Unreachable|Device Unreachable|-|Telnet|Device unreachable|Device unreachable|Completed",
            results("127.0.1.8"));
        // Every progress event for client 7 is counted, and the test expects at least twelve
        // across the eight devices.
        assertTrue(s_progress.get(7) >= 12);
    }

    @Test
    public void haltSkipsTheDevicesNotDone() throws Exception
    {
        post(3, testRequest(9, "127.0.1.1", "127.0.1.2"), null);
        // Waits up to five seconds for client 9's first progress event, so the halt (message 4)
        // arrives after the test has begun. The assertions expect it to come before either device
        // completes.
        long end = System.currentTimeMillis() + 5000;
        while (s_progress.get(9) == null && System.currentTimeMillis() < end)
            Thread.sleep(10);
        post(4, new Object[] {Integer.valueOf(9)}, null);
        JCoreFramework.waitForRequests();
        assertNotNull(s_progress.get(9));
        assertNull(s_completed.get("9 127.0.1.1"));
        assertNull(s_completed.get("9 127.0.1.2"));
    }

    @Test
    public void requestsEndWhenEmptyOrHaltedWithDevicesWaiting() throws Exception
    {
        DevMgrSemaphoreObject sem = new DevMgrSemaphoreObject();
        new TestCommParamsWorker(new Msg("DeviceManager", 3, testRequest(11), null), null, sem).start();
        // Even a request with no devices is expected to signal the semaphore within a second.
        assertEquals(1, sem.P(1000));

        // the halt reaches the request once nine devices are handed on: seven run, two wait
        final Thread submitter = Thread.currentThread();
        // Reports a halt only when called on the test's own thread, and only from the tenth such
        // call on. Because of &&, m_checks counts only the calls made on that thread.
        DevMgrHaltVariable halt = new DevMgrHaltVariable() {
            int m_checks = 0;

            public boolean isFlagSet()
            {
                return Thread.currentThread() == submitter && ++m_checks > 9;
            }
        };
        String[] addresses = new String[10];
        Arrays.fill(addresses, "127.0.1.1");
        // A snapshot of the live threads, so the difference taken after the request names the
        // threads it started.
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        sem = new DevMgrSemaphoreObject();
        new TestCommParamsWorker(new Msg("DeviceManager", 3, testRequest(11, addresses), null), halt, sem).start();
        // The worker is expected to signal within ten seconds even though devices are still
        // waiting.
        assertEquals(1, sem.P(10000));

        Set<Thread> started = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        // Each started thread gets up to five seconds to end before the check that none is alive.
        for (Thread t : started)
            t.join(5000);
        // and the request's threads end
        for (Thread t : started)
            assertFalse(t.getName() + " still runs", t.isAlive());
    }

    @Test
    public void securitySettingsAreRead() throws Exception
    {
        Vector comms = (Vector) ask(5, "127.0.1.1")[0];
        // Message 5 returns the device's community names: public, which reads, and private, which
        // reads and writes.
        assertEquals("[Name-public, Read view-1, Write view-0, Name-private, Read view-1, Write view-1]", comms.toString());
        assertEquals(Boolean.FALSE, ask(6, "127.0.1.3")[0]);
        assertEquals(Boolean.TRUE, ask(7, "127.0.1.3")[0]);
        assertEquals(2, ((Vector) ask(8, "127.0.1.3")[0]).size());
        assertEquals(Boolean.FALSE, ask(9, "127.0.1.4")[0]);
        assertEquals(Boolean.TRUE, ask(10, "127.0.1.4")[0]);
        assertEquals(new SSHParams(2, 2), ask(11, "127.0.1.4")[0]);
        // The second slot holds the error, and it is null when the query succeeds.
        assertNull(ask(11, "127.0.1.4")[1]);
    }

    @Test
    public void queriesFailWithoutDriverOrDevice() throws Exception
    {
        // Without a driver, the reply's error slot holds a DevMgrException whose text is the
        // security_driver_error resource.
        DevMgrException noDriver = (DevMgrException) ask(5, "127.0.1.7")[1];
        assertEquals(DM_Component.getAppRes().getString("security_driver_error"), noDriver.getMessage());

        // For the unreachable device, message 5 gives no result and SNMP_TIMEOUT, message 12 gives
        // UNEXP_ERROR, and message 9 still answers FALSE instead of reporting an error.
        Object[] unreachable = ask(5, "127.0.1.8");
        assertNull(unreachable[0]);
        assertEquals(DevMgrException.SNMP_TIMEOUT, ((DevMgrException) unreachable[1]).getExceptionCode());
        assertEquals(DevMgrException.UNEXP_ERROR, ((DevMgrException) ask(12, "127.0.1.8")[1]).getExceptionCode());
        assertEquals(Boolean.FALSE, ask(9, "127.0.1.8")[0]);
    }
}
