/*
 * Unit checks of the value classes. AuthMgr is checked for mask matching, mask validation, access
 * names and equality, TrapReceiver for filter conversions, defaults and equality, and USMUser for
 * protocol and group names, isModified, name-based equality and ordering and a toString that hides
 * passwords. EventMap flags are checked as distinct single bits and SSHParams for value equality.
 */
package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ModelRulesTest
{
    @Test
    public void authMgrMasksAndAccess()
    {
        AuthMgr am = new AuthMgr("10.1.1.5", "255.255.255.0");
        assertTrue(am.ipIsInMask("10.1.1.200"));
        assertFalse(am.ipIsInMask("10.1.2.5"));
        assertFalse(am.ipIsInMask("not an address"));

        assertFalse(am.setIpMask("255.255.0"));
        assertEquals("255.255.255.0", am.getIpMask());
        assertTrue(am.setIpMask("255.255.0.0"));
        assertTrue(am.ipIsInMask("10.1.2.5"));

        // The two-argument constructor gives Manager access.
        assertEquals("Manager", am.getMaxAccessString());
        assertEquals(AuthMgr.MGR_ACCESS_OPERATOR, AuthMgr.accessStringToInt("Operator"));
        // An unknown access name gives -1, an unknown number gives null.
        assertEquals(-1, AuthMgr.accessStringToInt("Root"));
        assertNull(AuthMgr.accessIntToString(7));
        assertEquals("IPAddress-10.1.1.5, Mask-255.255.0.0, Access-Manager", am.toString());

        // An operator entry with the same address and mask equals am although am has Manager
        // access, so equality ignores access; the address-only entry differs in its mask.
        assertEquals(new AuthMgr("10.1.1.5", "255.255.0.0", AuthMgr.MGR_ACCESS_OPERATOR), am);
        assertNotEquals(new AuthMgr("10.1.1.5"), am);
    }

    @Test
    public void trapReceiverFilters()
    {
        // An unknown filter name falls back to FILTER_NOTINFO.
        assertEquals(TrapReceiver.FILTER_CRITICAL, TrapReceiver.filterStringToInteger("CRITICAL"));
        assertEquals(TrapReceiver.FILTER_NOTINFO, TrapReceiver.filterStringToInteger("bogus"));
        // The not-present value maps to FILTER_NONE and prints as "NONE".
        assertEquals(TrapReceiver.FILTER_NONE, TrapReceiver.filterIntToInteger(TrapReceiver.FILTER_NOT_PRESENT_INT));
        assertEquals("NONE", TrapReceiver.filterIntegerToString(TrapReceiver.FILTER_NOT_PRESENT));
        assertEquals(30, TrapReceiver.FILTER_ALL.intValue());
        assertEquals(28, TrapReceiver.FILTER_NOTINFO.intValue());

        TrapReceiver filtered = new TrapReceiver("10.1.1.5", "ALL");
        // A receiver made from the address alone equals the ALL one, while a DEBUG one does not.
        assertNotEquals(new TrapReceiver("10.1.1.5", "DEBUG"), filtered);
        assertEquals(new TrapReceiver("10.1.1.5"), filtered);
        // An Integer that is not a known filter becomes FILTER_NOT_PRESENT.
        assertEquals(TrapReceiver.FILTER_NOT_PRESENT, new TrapReceiver("10.1.1.5", Integer.valueOf(3)).getFilter());
        // An empty community name is replaced by "public".
        assertEquals("public", new TrapReceiver(1, "", "10.1.1.5", null, 8).getCommName());
        assertEquals(TrapReceiver.FILTER_CRITICAL, new TrapReceiver("10.1.1.5", "traps", TrapReceiver.FILTER_CRITICAL_INT).getFilter());
        assertEquals("IPAddress-10.1.1.5, Filter-ALL", filtered.toString());
    }

    @Test
    public void usmUserNamesAndChanges()
    {
        // Unknown protocol names give -1 and the unknown number 2 gives "Error".
        assertEquals(USMUser.MANAGER_PRIV, USMUser.getAuthProtoInt("MD5"));
        assertEquals(-1, USMUser.getAuthProtoInt("RSA"));
        assertEquals(USMUser.TYPE_AES, USMUser.getPrivProtoInt("AES"));
        assertEquals("SHA", USMUser.getAuthProtoStr(3));
        assertEquals("Error", USMUser.getPrivProtoStr(2));
        assertEquals("OperatorNoAuth", USMUser.getGroupStr(USMUser.OPERATOR_NOAUTH));
        assertEquals(USMUser.OPERATOR, USMUser.getGroupInt("Operator"));

        USMUser u = new USMUser("admin", USMUser.OPERATOR_AUTH, "a", USMUser.TYPE_DES, "p");
        // Changing the authentication password, the privacy password or the privacy protocol each
        // counts as a modification.
        assertFalse(u.isModified(new USMUser("admin", USMUser.OPERATOR_AUTH, "a", USMUser.TYPE_DES, "p")));
        assertTrue(u.isModified(new USMUser("admin", USMUser.OPERATOR_AUTH, "b", USMUser.TYPE_DES, "p")));
        assertTrue(u.isModified(new USMUser("admin", USMUser.OPERATOR_AUTH, "a", USMUser.TYPE_DES, "q")));
        assertTrue(u.isModified(new USMUser("admin", USMUser.OPERATOR_AUTH, "a", USMUser.TYPE_AES, "p")));
        // with no authentication the passwords are not compared
        USMUser noAuth = new USMUser("guest", USMUser.MANAGER_AUTH, "x", USMUser.TYPE_NONE, "y");
        assertFalse(noAuth.isModified(new USMUser("guest", USMUser.MANAGER_AUTH, "z", USMUser.TYPE_NONE, "w")));

        // Equality and hashing use the name only, so a user given just "admin" matches, and
        // compareTo orders by name.
        assertEquals(new USMUser("admin"), u);
        assertTrue(new HashSet<USMUser>(Arrays.asList(u)).contains(new USMUser("admin")));
        assertTrue(u.compareTo(new USMUser("zed")) < 0);
        assertEquals("Username-guest, Authentication protocol-NONE, Privacy protocol-NONE, Group-Error", noAuth.toString());
        // the passwords are not shown
        assertEquals("Username-admin, Authentication protocol-SHA, Authentication password-*****, Privacy protocol-DES, "
            + "Privacy password-*****, Group-Error", u.toString());
    }

    @Test
    public void eventFlagsAreDistinctBits()
    {
        long[] flags = {EventMap.ADD_TRAP_RECEIVER, EventMap.REMOVE_TRAP_RECEIVER, EventMap.ADD_COMM_NAME, EventMap.REMOVE_COMM_NAME,
            EventMap.ADD_MANAGER, EventMap.REMOVE_MANAGER, EventMap.OP_TIMEOUT, EventMap.TEST_HALT, EventMap.TEST_STARTED,
            EventMap.TEST_COMPLETED, EventMap.SETCOMMPARAMS_STARTED, EventMap.SETCOMMPARAMS_COMPLETED, EventMap.SETCOMMPARAMS_HALT,
            EventMap.TEST_IN_PROGRESS};
        // Accumulates the bits seen; each flag must have exactly one bit set and none may repeat
        // an earlier one.
        long seen = 0;
        for (int i = 0; i < flags.length; i++) {
            assertEquals(1, Long.bitCount(flags[i]));
            assertEquals(0, seen & flags[i]);
            seen |= flags[i];
        }
    }

    @Test
    public void sshParamsEqualByValue()
    {
        // Equal when both values match; changing the first value breaks equality.
        assertEquals(new SSHParams(2, 1), new SSHParams(2, 1));
        assertNotEquals(new SSHParams(2, 1), new SSHParams(1, 1));
    }
}
