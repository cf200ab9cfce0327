/*
 * Exercises the two remote driver proxies, RemDevMgrDevIF_Impl and RemDevMgrDevInterfaceIF_Impl,
 * against devices named by loopback addresses, and each address is expected to behave in its own
 * way. A test loads a proxy for a DevID or a model device, changes settings through it, reads them
 * back and then releases it. The assertions fix how the proxy reports trouble: a null answer, a
 * failed call or a released driver becomes an IOException, while the driver's own
 * VerifierException or DevMgrException reaches the caller with its code. TRACER and DEV are shared
 * by every test.
 */
package com.hp.nis.devmgr.drivers;

import static org.junit.Assert.*;

import com.hp.clay.Dbid;
import com.hp.jcore.logger.Tracer;
import com.hp.nis.devmgr.common.AuthMgr;
import com.hp.nis.devmgr.common.CommName;
import com.hp.nis.devmgr.common.DevMgrException;
import com.hp.nis.devmgr.common.SecurityErrorStatus;
import com.hp.nis.devmgr.common.TrapReceiver;
import com.hp.nis.devmgr.common.USMUser;
import com.hp.nis.devmgr.common.UtilErrorStatus;
import com.hp.nis.devmgr.common.VerifierException;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.tornado.ProCurveDevice;
import com.hp.nis.model.InterconnectDevice;

import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

public class RemoteDriverProxyTest
{
    static final Tracer TRACER = new Tracer("test", "proxy");
    static final DevID DEV = ProCurveDevice.getDevID("127.0.1.2");

    /**
     * Wraps one object in a raw Vector, the collection type these driver methods take and return.
     * Vector equality compares elements in order with their equals, so the AuthMgr and CommName
     * assertions depend on how those classes define equals.
     */
    static Vector v(Object o)
    {
        Vector v = new Vector();
        v.add(o);
        return v;
    }

    @Test
    public void settingsChangedReadBackChanged() throws Exception
    {
        // loadRemoteDriver gives null when the device type has no driver (see the end of
        // proxyMapsFailures), so the non-null check must come before any call on drv.
        DeviceManagerDevIF drv = new RemDevMgrDevIF_Impl(TRACER).loadRemoteDriver(DEV);
        assertNotNull(drv);
        assertEquals(".1.3.6.1.4.1.11.2.3.7.11.45", drv.getSysObjId(DEV));
        drv.setSysLocation(DEV, "Rack 4");
        assertEquals("Rack 4", drv.getSysLocation(DEV));

        drv.setAuthMgr(DEV, new AuthMgr("10.1.1.5", "255.255.255.0"));
        Vector mgrs = drv.setAuthMgr(DEV, new AuthMgr("10.1.1.9"), true);
        assertEquals(2, mgrs.size());
        drv.modifyAuthMgr(DEV, new AuthMgr("10.1.1.9"), new AuthMgr("10.1.1.10"));
        assertEquals(v(new AuthMgr("10.1.1.5", "255.255.255.0")), drv.removeAuthMgrs(DEV, v(new AuthMgr("10.1.1.10"))));
        assertTrue(drv.removeAuthMgrs(DEV, v(new AuthMgr("10.1.1.5")), true).isEmpty());

        drv.setTrapReceiver(DEV, new TrapReceiver("10.1.1.7", "ALL"), "traps");
        assertEquals(1, drv.getTrapReceivers(DEV, "traps").size());
        assertTrue(drv.removeAllTrapReceivers(DEV, "traps").isEmpty());

        drv.setCommName(DEV, new CommName("ops", 1, 1));
        // The device starts with two community names, so adding ops gives three.
        assertEquals(3, drv.getCommNames(DEV).size());
        // ops was added with views 1,1 but is removed with 0,0, and the count still drops to two.
        drv.removeCommNames(DEV, v(new CommName("ops", 0, 0)));
        assertEquals(2, drv.getCommNames(DEV).size());

        drv.disableSNMPV2(DEV);
        assertFalse(drv.isSNMPV2Eb(DEV));
        drv.enableSNMPV2(DEV);
        drv.enableSSH(DEV);
        assertTrue(drv.isSSHEb(DEV));
        drv.setSSHCredentials(DEV, 1, 2);
        // The text holds the version 1 and authentication type 2 that were set on the line above.
        assertEquals("SSH version-1, Authentication type-2", drv.getSSHCredentials(DEV).toString());
        assertNotNull(drv.openCLISession(DEV, 22));
        assertTrue(drv.openCliSessionHandler(DEV, 22));
        assertTrue(drv.isSecurityIF());

        // For DEV, the test expects the read community to fail authorization and the manager
        // credentials to log in only as manager.
        assertEquals(UtilErrorStatus.SNMP_AUTHORIZATION_FAILURE, drv.testReadCommunity(DEV).getErr());
        assertEquals(SecurityErrorStatus.CLI_LOGIN_AS_MANAGER, drv.testMgrCredentials(DEV).getErr());
        ((RemDevMgrDevIF_Impl) drv).releaseDriver();
    }

    @Test
    public void proxyMapsFailures() throws Exception
    {
        RemDevMgrDevIF_Impl drv = new RemDevMgrDevIF_Impl(TRACER);
        drv.loadRemoteDriver(DEV);
        // a null answer: the device has no SNMP read password
        try {
            drv.getSNMPReadPassword(DEV);
            fail();
        } catch (IOException e) {
            // A null answer from the remote call becomes an IOException whose text is "In <method>
            // : invokeFunction returns null".
            assertEquals("In getSNMPReadPassword : invokeFunction returns null", e.getMessage());
        }
        // a VerifierException cause
        try {
            drv.setAuthMgr(DEV, new AuthMgr("127.0.0.1"), "private");
            fail();
        } catch (VerifierException e) {
            assertEquals(VerifierException.BAD_VALUE_ERROR, e.getErrorCode());
        }
        // a DevMgrException cause is kept
        drv.addUSMUsers(DEV, v(new USMUser("ops")));
        try {
            // The same USM user added a second time is expected to fail with GEN_ERROR.
            drv.addUSMUsers(DEV, v(new USMUser("ops")));
            fail();
        } catch (DevMgrException e) {
            assertEquals(DevMgrException.GEN_ERROR, e.getExceptionCode());
        }
        // an unreachable device
        DevID down = ProCurveDevice.getDevID("127.0.1.8");
        try {
            drv.getCommNames(down);
            fail();
        } catch (DevMgrException e) {
            assertEquals(DevMgrException.SNMP_TIMEOUT, e.getExceptionCode());
        }
        try {
            drv.openCLISession(down, 22);
            fail();
        } catch (DevMgrException e) {
            assertEquals(DevMgrException.CLI_TIMEOUT, e.getExceptionCode());
        }
        // a transport error once the driver is released
        drv.releaseDriver();
        try {
            // Once the driver is released, a call that returns an object throws the returns-null
            // IOException.
            drv.getSysName(DEV);
            fail();
        } catch (IOException e) {
            assertEquals("In getSysName : invokeFunction returns null", e.getMessage());
        }
        // Some calls on the released driver do not throw: testWriteCommunity answers null and
        // isTrapReceiverIF answers false.
        assertNull(drv.testWriteCommunity(DEV));
        assertFalse(drv.isTrapReceiverIF());
        // no driver for the device type
        assertNull(new RemDevMgrDevIF_Impl(TRACER).loadRemoteDriver(ProCurveDevice.getDevID("127.0.1.7")));
    }

    @Test
    public void driverLoadsForAModelDevice() throws Exception
    {
        InterconnectDevice dev = new InterconnectDevice(new Dbid(77), ".1.3.6.1.4.1.11.2.3.7.11.63", "Q.10.01", "127.0.1.5", "SG0005");
        RemDevMgrDevIF_Impl drv = new RemDevMgrDevIF_Impl(TRACER);
        assertSame(drv, drv.loadRemoteDriver(dev));
        // Later calls still pass a DevID made from the same address, and the test expects them to
        // reach the driver loaded from the model object.
        DevID id = ProCurveDevice.getDevID("127.0.1.5");
        assertEquals(UtilErrorStatus.SUCCESS, drv.testReadCommunity(id).getErr());
        assertEquals(2, drv.getCommNames(id).size());
        drv.releaseDriver();
    }

    @Test
    public void friendlyPortNameSetReadsBack() throws Exception
    {
        RemDevMgrDevInterfaceIF_Impl fpn = new RemDevMgrDevInterfaceIF_Impl(TRACER);
        assertSame(fpn, fpn.loadRemoteDriver(DEV));
        // The plural setter names the single port 3; the four-argument forms after it pass null as
        // their last argument.
        fpn.setFriendlyPortNames(DEV, 3, "uplink");
        assertEquals("uplink", fpn.getFriendlyPortNames(DEV, 3));
        fpn.setFriendlyPortName(DEV, 4, "server", null);
        assertEquals("server", fpn.getFriendlyPortName(DEV, 4, null));
        fpn.releaseDriver();
        try {
            fpn.getFriendlyPortNames(DEV, 3);
            fail();
        } catch (IOException e) {
            // After release this proxy reports "invokeFunction failed" under the singular method
            // name, not the returns-null text of the other proxy.
            assertEquals("In getFriendlyPortName : invokeFunction failed", e.getMessage());
        }
        // the web-managed type has no friendly port name driver
        assertNull(new RemDevMgrDevInterfaceIF_Impl(TRACER).loadRemoteDriver(ProCurveDevice.getDevID("127.0.1.5")));
    }
}
