/*
 * Tests DevMgrUtils in three areas. Community names and USM users are compared between a device's
 * existing list and a wanted list, giving what to add, modify, remove or delete, whether anything
 * changed, and which entry is flagged as the manager name. relSem is checked against the semaphore
 * count, and capability and firmware checks are made on devices built by dev from a sysObjectID
 * and a firmware string. Those checks read the device list that initialize loads once before all
 * tests, so their results follow that list's entries.
 */
package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import com.hp.clay.Dbid;
import com.hp.nis.devmgr.server.SemaphoreObject;
import com.hp.nis.model.InterconnectDevice;
import com.hp.nis.tree.ClientDevMap;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class DevMgrUtilsTest
{
    /**
     * Each sysObjectID constant is chosen to match a different entry of the loaded device list;
     * the assertions rely on that list, not on the strings themselves.
     */
    static final String SWITCH = ".1.3.6.1.4.1.11.2.3.7.11.45";
    static final String WEB = ".1.3.6.1.4.1.11.2.3.7.11.63";
    static final String AP = ".1.3.6.1.4.1.11.2.3.7.11.88";
    static final String MINERVA = ".1.3.6.1.4.1.11.2.14.11.6.4.1.2";
    static final String COLUBRIS = ".1.3.6.1.4.1.8744.1.47";
    static final String WAN = ".1.3.6.1.4.1.11.2.3.7.5.1";
    static final String CONTROLLER = ".1.3.6.1.4.1.11.2.3.7.11.99";
    static final String OTHER = ".1.3.6.1.4.1.9.1.1";

    @BeforeClass
    public static void loadDeviceList()
    {
        // Runs once before every test, since the capability checks read the list it loads.
        DevMgrUtils.initialize(new ClientDevMap());
    }

    static InterconnectDevice dev(String sysOid, String firmware)
    {
        // Only the sysObjectID and firmware vary; the id, address and last string are fixed for
        // every device.
        return new InterconnectDevice(new Dbid(900), sysOid, firmware, "10.2.2.2", "U900");
    }

    /**
     * Builds a raw Vector in argument order, the form the DevMgrUtils comparison methods take and
     * return.
     */
    static Vector v(Object... items)
    {
        return new Vector(Arrays.asList(items));
    }

    static CommName cn(String name, long read, long write)
    {
        return new CommName(name, read, write);
    }

    @Test
    public void communityDifferences()
    {
        // public changes from read-only to read/write, private is the same in both, old exists
        // only on the device and new only in the wanted list.
        Vector existing = v(cn("public", 1, 0), cn("private", 1, 1), cn("old", 1, 0));
        Vector wanted = v(cn("public", 1, 1), cn("private", 1, 1), cn("new", 1, 0));

        // The set list is the modified entries plus the added ones, taken from the wanted list:
        // public with write view 1, then new.
        assertEquals("[Name-public, Read view-1, Write view-1, Name-new, Read view-1, Write view-0]",
            DevMgrUtils.getCommNamesToSet(existing, wanted, false).toString());
        assertEquals("[Name-new, Read view-1, Write view-0]", DevMgrUtils.getCommNamesToAdd(existing, wanted, false).toString());
        assertEquals("[Name-public, Read view-1, Write view-1]", DevMgrUtils.getCommNamesToModify(existing, wanted, false).toString());
        assertEquals("[Name-public, Read view-1, Write view-0, Name-old, Read view-1, Write view-0]",
            DevMgrUtils.getCommNamesToRemove(existing, wanted, false).toString());
        assertEquals("[Name-public, Read view-1, Write view-0]", DevMgrUtils.getCommNamesToRemove(existing, wanted, true).toString());
        assertEquals("[Name-old, Read view-1, Write view-0]", DevMgrUtils.getCommNamesToDelete(existing, wanted, false).toString());
        assertTrue(DevMgrUtils.getCommNamesToDelete(existing, wanted, true).isEmpty());
        assertEquals("private", DevMgrUtils.findComm(existing, "private").getName());
        assertNull(DevMgrUtils.findComm(existing, "none"));

        assertTrue(DevMgrUtils.commNamehasChanged(existing, wanted));
        assertTrue(DevMgrUtils.commNamehasChanged(existing, v(cn("public", 1, 0))));
        assertFalse(DevMgrUtils.commNamehasChanged(existing, v(cn("old", 1, 0), cn("public", 1, 0), cn("private", 1, 1))));

        // No entry is flagged yet, so null; once private is flagged it is the one returned.
        assertNull(DevMgrUtils.getManagerCommName(existing));
        ((CommName) wanted.get(1)).setIsDesiredManagerName(true);
        assertEquals("private", DevMgrUtils.getManagerCommName(wanted).getName());
    }

    @Test
    public void usmUserDifferences()
    {
        // admin and adminNew differ only in the authentication password; guest exists only on the
        // device and ops only in the wanted list.
        USMUser admin = new USMUser("admin", USMUser.OPERATOR_AUTH, "a", USMUser.TYPE_DES, "p");
        USMUser adminNew = new USMUser("admin", USMUser.OPERATOR_AUTH, "b", USMUser.TYPE_DES, "p");
        USMUser guest = new USMUser("guest");
        USMUser ops = new USMUser("ops");
        Vector existing = v(admin, guest);
        Vector wanted = v(adminNew, ops);

        assertEquals(v(ops), DevMgrUtils.getUSMUsersToAdd(existing, wanted));
        // assertSame shows the modify list holds the wanted instance, not the device's.
        assertSame(adminNew, DevMgrUtils.getUSMUsersToModify(existing, wanted).get(0));
        assertEquals(v(guest), DevMgrUtils.getUSMUsersToRemove(existing, wanted, false));
        // As with community names, the flag true leaves users missing from the wanted list out of
        // the remove list.
        assertTrue(DevMgrUtils.getUSMUsersToRemove(existing, wanted, true).isEmpty());

        // A subset counts as a change, the same users in another order do not.
        assertTrue(DevMgrUtils.usmUserhasChanged(existing, wanted));
        assertTrue(DevMgrUtils.usmUserhasChanged(existing, v(admin)));
        assertFalse(DevMgrUtils.usmUserhasChanged(existing, v(guest, admin)));

        // No user is flagged, so null; after guest is flagged that exact instance is returned.
        assertNull(DevMgrUtils.getManagerUSMUser(existing));
        guest.setIsDesiredManagerName(true);
        assertSame(guest, DevMgrUtils.getManagerUSMUser(existing));
    }

    @Test
    public void semaphoreIsReleasedWhenTheCountReachesZero()
    {
        // Starting at 2, the first relSem leaves the count at 1 and P(10) returns 0; the second
        // brings it to zero and P(10) returns 1.
        SemaphoreObject sem = new SemaphoreObject();
        sem.setCount(2);
        DevMgrUtils.relSem(sem);
        assertEquals(0, sem.P(10));
        DevMgrUtils.relSem(sem);
        assertEquals(1, sem.P(10));

        // A fresh object ends at -1 after one relSem and P(10) still returns 1, so the count going
        // below zero also releases.
        DevMgrSemaphoreObject dsem = new DevMgrSemaphoreObject();
        DevMgrUtils.relSem(dsem);
        assertEquals(-1, dsem.getCount());
        assertEquals(1, dsem.P(10));
    }

    @Test
    public void capabilitiesFollowTheDeviceList()
    {
        InterconnectDevice sw = dev(SWITCH, "K.15.01.0001");
        assertTrue(DevMgrUtils.devSupportsSNMPV3(sw));
        assertTrue(DevMgrUtils.devSupportsSSH(sw));
        assertTrue(DevMgrUtils.devSupportsCli(sw));
        assertTrue(DevMgrUtils.devMgrSupported(sw));
        assertTrue(DevMgrUtils.devSupportsSNMPV3InPCM(sw));
        assertTrue(DevMgrUtils.isSSH1Supp(sw));
        assertTrue(DevMgrUtils.isMgrPwdAllowed(sw));
        assertEquals(255, DevMgrUtils.getSystemInfoFieldSize(sw));
        assertEquals(48, DevMgrUtils.getSystemInfoFieldSize(dev(SWITCH, "J.08.01")));

        // A web-managed device is left out of devMgrSupported.
        InterconnectDevice web = dev(WEB, "Q.10.01");
        assertTrue(DevMgrUtils.isWebManagedDev(web));
        assertFalse(DevMgrUtils.devMgrSupported(web));

        // A sysObjectID with no list entry gets false for every capability and the default size of
        // 48.
        InterconnectDevice other = dev(OTHER, "1.0");
        assertFalse(DevMgrUtils.devSupportsSNMPV3(other));
        assertFalse(DevMgrUtils.devSupportsCli(other));
        assertFalse(DevMgrUtils.devMgrSupported(other));
        assertEquals(48, DevMgrUtils.getSystemInfoFieldSize(other));

        assertTrue(DevMgrUtils.isWanDev(dev(WAN, "5.3")));
        assertTrue(DevMgrUtils.devMgrSupported(dev(WAN, "5.3")));
        assertTrue(DevMgrUtils.isWirelessCtnrlDev(dev(CONTROLLER, "1.0")));
        assertTrue(DevMgrUtils.devSupportsSNMPV3InPCM(dev(CONTROLLER, "1.0")));
        // isColubrisDev holds while isWirelessAPDev and isSSH1Supp do not.
        assertTrue(DevMgrUtils.isColubrisDev(dev(COLUBRIS, "5.3.0.1")));
        assertFalse(DevMgrUtils.isWirelessAPDev(dev(COLUBRIS, "5.3.0.1")));
        assertFalse(DevMgrUtils.isSSH1Supp(dev(COLUBRIS, "5.3.0.1")));
        assertFalse(DevMgrUtils.isOprUsernameAllowed(dev(AP, "2.1.30")));
    }

    @Test
    public void firmwareRules()
    {
        // access points: SNMPv3 and SSH up to x.x.30 only
        assertTrue(DevMgrUtils.devSupportsSNMPV3(dev(AP, "2.1.30")));
        assertFalse(DevMgrUtils.devSupportsSNMPV3(dev(AP, "2.1.31")));
        // A null firmware string gives false rather than an error.
        assertFalse(DevMgrUtils.devSupportsSNMPV3(dev(AP, null)));
        assertTrue(DevMgrUtils.devSupportsSSH(dev(AP, "2.1.30")));
        // A non-numeric third part gives false.
        assertFalse(DevMgrUtils.devSupportsSSH(dev(AP, "2.1.x")));

        // Minerva: x.2.19 and above; in PCM x.2.1 and above, or x.2.0.235 and above
        assertTrue(DevMgrUtils.isMinerva(dev(MINERVA, "1.2.19")));
        assertTrue(DevMgrUtils.devSupportsSNMPV3(dev(MINERVA, "1.2.19")));
        assertFalse(DevMgrUtils.devSupportsSNMPV3(dev(MINERVA, "1.2.18")));
        assertTrue(DevMgrUtils.devSupportsSNMPV3(dev(MINERVA, "1.3.0")));
        assertTrue(DevMgrUtils.devSupportsSNMPV3InPCM(dev(MINERVA, "1.2.1")));
        assertTrue(DevMgrUtils.devSupportsSNMPV3InPCM(dev(MINERVA, "1.2.0.235")));
        assertFalse(DevMgrUtils.devSupportsSNMPV3InPCM(dev(MINERVA, "1.2.0.234")));
        // A second part of 1 fails whatever follows.
        assertFalse(DevMgrUtils.devSupportsSNMPV3InPCM(dev(MINERVA, "1.1.5")));

        // Colubris: a four part version whose second part is above 2
        assertTrue(DevMgrUtils.devSupportsSNMPV3(dev(COLUBRIS, "5.3.0.1")));
        assertFalse(DevMgrUtils.devSupportsSNMPV3(dev(COLUBRIS, "5.2.0.1")));
        // A three-part version fails even though its second part is 3.
        assertFalse(DevMgrUtils.devSupportsSNMPV3InPCM(dev(COLUBRIS, "5.3.0")));

        // WAN: major above 5 and minor above 2
        assertTrue(DevMgrUtils.devSupportsSNMPV3InPCM(dev(WAN, "6.3")));
        // 5.3 fails on the major part and 6.2 on the minor part; only 6.3 meets both.
        assertFalse(DevMgrUtils.devSupportsSNMPV3InPCM(dev(WAN, "5.3")));
        assertFalse(DevMgrUtils.devSupportsSNMPV3InPCM(dev(WAN, "6.2")));
    }
}
