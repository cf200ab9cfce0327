/*
 * Round-trips authorized managers, trap receivers and USM users through their attribute managers.
 * Each test writes a list into a fresh ActionConfiguration with a set method, then reads it back,
 * either from the configuration or from an ActionExecutionDescriptor built on it, and expects
 * equal arrays in the same order. Removing the list or writing an empty one makes the getter
 * return null rather than an empty array. The last test checks that the leave-device-settings and
 * SNMP flags read true on a fresh configuration and that a value written on the configuration is
 * seen through the descriptor.
 */
package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import com.hp.nis.model.ActionConfiguration;
import com.hp.nis.model.ActionExecutionDescriptor;

import java.util.Arrays;

import org.junit.Test;

public class AttrMgrTest
{
    @Test
    public void authorizedManagersReadBackFromConfigurationAndDescriptor()
    {
        ActionConfiguration config = new ActionConfiguration();
        AuthMgr[] mgrs = {new AuthMgr("10.1.1.5", "255.255.255.0", AuthMgr.MGR_ACCESS_OPERATOR), new AuthMgr("10.1.2.9")};
        AuthMgrAttrMgr.setAuthMgrObjectAttributes(config, Arrays.asList(mgrs));

        // The descriptor wraps the same configuration, so reading through it must give the same
        // array as reading the configuration directly.
        AuthMgr[] fromDesc = AuthMgrAttrMgr.getAuthMgrObjectAttributes(new ActionExecutionDescriptor(config));
        assertArrayEquals(mgrs, AuthMgrAttrMgr.getAuthMgrObjectAttributes(config));
        assertArrayEquals(mgrs, fromDesc);
        assertEquals(AuthMgr.MGR_ACCESS_OPERATOR, fromDesc[0].getMaxAccess());
        assertEquals(AuthMgr.MGR_ACCESS_MANAGER, fromDesc[1].getMaxAccess());

        // After removal the getter returns null, not an empty array.
        AuthMgrAttrMgr.removeAuthMgrObjectAttributes(config);
        assertNull(AuthMgrAttrMgr.getAuthMgrObjectAttributes(config));
    }

    @Test
    public void trapReceiversReadBackWithTheirFilters()
    {
        ActionConfiguration config = new ActionConfiguration();
        TrapReceiver[] trs = {new TrapReceiver("10.1.1.5", TrapReceiver.CRITICAL_STRING), new TrapReceiver("10.1.1.6", TrapReceiver.ALL_STRING)};
        TrapReceiverAttrMgr.setTrapReceiverAttributes(config, Arrays.asList(trs));

        TrapReceiver[] back = TrapReceiverAttrMgr.getTrapReceiverAttributes(new ActionExecutionDescriptor(config));
        assertArrayEquals(trs, back);
        assertEquals(TrapReceiver.FILTER_ALL, back[1].getFilter());
        assertArrayEquals(trs, TrapReceiverAttrMgr.getTrapReceiverAttributes(config));
    }

    @Test
    public void usmUsersReadBackWithTheManagementUser()
    {
        ActionConfiguration config = new ActionConfiguration();
        USMUser admin = new USMUser("admin", USMUser.OPERATOR_AUTH, "authpass", USMUser.TYPE_DES, "privpass", USMUser.MANAGER_PRIV);
        admin.setIsDesiredManagerName(true);
        USMUser monitor = new USMUser("monitor", USMUser.MANAGER_PRIV, "monpass", USMUser.TYPE_NONE, "", USMUser.OPERATOR_AUTH);
        USMUserAttrMgr.setUSMUserAttributes(config, Arrays.asList(admin, monitor));

        USMUser[] back = USMUserAttrMgr.getUSMUserObjectAttributes(new ActionExecutionDescriptor(config));
        assertEquals(2, back.length);
        // isModified returning false means every field it compares came back unchanged.
        assertFalse(admin.isModified(back[0]));
        assertFalse(monitor.isModified(back[1]));
        assertTrue(back[0].getIsDesiredManagerName());
        assertFalse(back[1].getIsDesiredManagerName());
        assertEquals(USMUser.MANAGER_PRIV, USMUserAttrMgr.getUSMUserObjectAttributes(config)[0].getGroup());
    }

    @Test
    public void usmUserPasswordsWithTheSeparatorAndEmptyListsAreSaved()
    {
        ActionConfiguration config = new ActionConfiguration();
        // The passwords hold a colon and the literal text "%3A", so however the store encodes
        // them, both must come back unchanged.
        USMUser ops = new USMUser("ops", USMUser.OPERATOR_AUTH, "a:b%3A", USMUser.TYPE_DES, "p:q", USMUser.OPERATOR_AUTH);
        USMUserAttrMgr.setUSMUserAttributes(config, new USMUser[] {ops, new USMUser("guest")});
        USMUser[] back = USMUserAttrMgr.getUSMUserObjectAttributes(config);
        assertEquals(2, back.length);
        assertEquals("a:b%3A", back[0].getAuthPwd());
        assertEquals("p:q", back[0].getPrivPwd());

        // Writing an empty array makes the getter return null, the same as no stored users.
        USMUserAttrMgr.setUSMUserAttributes(config, new USMUser[0]);
        assertNull(USMUserAttrMgr.getUSMUserObjectAttributes(config));
    }

    @Test
    public void deviceSettingsAndSnmpFlagsDefaultAsWritten()
    {
        ActionConfiguration config = new ActionConfiguration();
        ActionExecutionDescriptor desc = new ActionExecutionDescriptor(config);
        // On a fresh configuration every flag reads true, whether read from the descriptor or from
        // the configuration.
        assertTrue(AuthMgrAttrMgr.leaveDeviceSettings(desc));
        assertTrue(TrapReceiverAttrMgr.leaveDeviceSettings(config));
        assertTrue(USMUserAttrMgr.leaveDeviceSettings(desc));
        assertTrue(USMUserAttrMgr.isSNMPV3Eb(desc));
        assertTrue(USMUserAttrMgr.isSNMPConfigured(desc));

        // The flags are written on the configuration and read back through either the
        // configuration or the descriptor.
        AuthMgrAttrMgr.setLeaveDeviceSettings(config, false);
        TrapReceiverAttrMgr.setLeaveDeviceSettings(config, false);
        USMUserAttrMgr.setLeaveDeviceSettings(config, false);
        USMUserAttrMgr.setSNMPV3EBAttribute(config, false);
        assertFalse(AuthMgrAttrMgr.leaveDeviceSettings(config));
        assertFalse(TrapReceiverAttrMgr.leaveDeviceSettings(desc));
        assertFalse(USMUserAttrMgr.leaveDeviceSettings(config));
        assertFalse(USMUserAttrMgr.isSNMPV3Eb(desc));
    }
}
