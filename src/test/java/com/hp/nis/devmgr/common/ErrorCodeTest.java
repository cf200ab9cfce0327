/*
 * Checks how DevMgrException turns SNMP messages, security statuses and CfgMgrException into its
 * codes and texts, how SecurityErrorStatus maps DriverException codes and looks up texts in its
 * resource bundle, the texts of UtilErrorStatus, and how VerifierException keeps its code within
 * range. Some expected texts are literal strings and others are read from the bundle, so only the
 * latter follow the bundle's contents.
 */
package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import com.hp.nis.doloader.CfgMgrException;
import com.hp.nis.doloader.DriverException;
import com.procurve.netmgmt.core.fsnmp.Msg;
import com.procurve.netmgmt.core.fsnmp.Pdu;

import org.junit.Test;

public class ErrorCodeTest
{
    @Test
    public void codesMapFromSnmpMessages()
    {
        assertEquals(DevMgrException.SUCCESS, new DevMgrException(new Msg(0, 3, new Pdu(5))).getExceptionCode());
        // A null Pdu is accepted; the code then comes from the message alone.
        assertEquals(DevMgrException.SNMP_TIMEOUT, new DevMgrException(new Msg(2, 0, null)).getExceptionCode());
        assertEquals(DevMgrException.SUCCESS, new DevMgrException(new Msg(5, 0, new Pdu(0))).getExceptionCode());
        assertEquals(DevMgrException.SNMP_INCORRECT_PARAMS, new DevMgrException(new Msg(5, 0, new Pdu(16))).getExceptionCode());
        // a USM error decides over the message error
        assertEquals(DevMgrException.SNMP_INCORRECT_PARAMS, new DevMgrException(new Msg(1, 4, null)).getExceptionCode());
    }

    @Test
    public void codesMapFromSecurityStatusesAndDriverExceptions()
    {
        // Two different statuses both map to CLI_TIMEOUT.
        assertEquals(DevMgrException.CLI_TIMEOUT, new DevMgrException(new SecurityErrorStatus(2)).getExceptionCode());
        assertEquals(DevMgrException.CLI_TIMEOUT, new DevMgrException(new SecurityErrorStatus(8)).getExceptionCode());
        assertEquals(DevMgrException.CLI_AUTHENTICATION_FAILURE, new DevMgrException(new SecurityErrorStatus(19)).getExceptionCode());
        assertEquals(DevMgrException.CLI_MAX_SESSION_REACHED, new DevMgrException(new SecurityErrorStatus(22)).getExceptionCode());
        assertEquals(0, new DevMgrException(new SecurityErrorStatus(16)).getExceptionCode());
        // A CfgMgrException maps to CLI_TIMEOUT; its message plays no part in the code.
        assertEquals(DevMgrException.CLI_TIMEOUT, new DevMgrException(new CfgMgrException("down")).getExceptionCode());

        // DriverException codes are translated into SecurityErrorStatus values rather than copied.
        assertEquals(SecurityErrorStatus.TIMEOUT_ERROR, new SecurityErrorStatus(new DriverException(8)).getErr());
        assertEquals(SecurityErrorStatus.CLI_MAX_SESSION_REACHED, new SecurityErrorStatus(new DriverException(44)).getErr());
        assertEquals(SecurityErrorStatus.CLI_LOGIN_FAILURE, new SecurityErrorStatus(new DriverException(3)).getErr());
    }

    @Test
    public void textsComeFromTheCodeAndTheBundle()
    {
        assertEquals("SNMP authentication failed, please check SNMP parameters", new DevMgrException(6).getErrorString());
        assertEquals("Unexpected error occured, :disk full . If the problem persists, please contact your HP support representative",
            new DevMgrException(8, "disk full").getErrorString());
        assertEquals("bad view", new DevMgrException(9, "bad view").getErrorString());
        // The string constructor keeps its text as the message but reports "UnKnown error" as its
        // error string.
        assertEquals("UnKnown error", new DevMgrException("plain").getErrorString());
        assertEquals("plain", new DevMgrException("plain").getMessage());

        // These expected texts come from the bundle itself, so they hold whatever the bundle
        // contains.
        assertEquals(SecurityErrorStatus.appRes.getString("mgr_login"), SecurityErrorStatus.getErrString(16));
        assertEquals(SecurityErrorStatus.appRes.getString("cli_max_session"), SecurityErrorStatus.getErrString(22));
        // An unknown code falls back to the unknown_error entry.
        assertEquals(SecurityErrorStatus.appRes.getString("unknown_error"), SecurityErrorStatus.getErrString(99));
        // Every code listed here must have a text.
        int[] codes = {0, 1, 2, 8, 9, 10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22};
        for (int i = 0; i < codes.length; i++)
            assertNotNull(SecurityErrorStatus.getErrString(codes[i]));

        assertEquals("Device Unreachable", UtilErrorStatus.getErrString(UtilErrorStatus.TIMEOUT_ERROR));
        // An unknown code gives "Unknown Error", spelled differently from DevMgrException's
        // "UnKnown error".
        assertEquals("Unknown Error", UtilErrorStatus.getErrString(42));
    }

    @Test
    public void verifierCodesStayInRange()
    {
        // The arguments are the message, the body and the error code.
        VerifierException ve = new VerifierException("bad", "10.1.1.0", VerifierException.BAD_VALUE_ERROR);
        assertEquals(VerifierException.BAD_VALUE_ERROR, ve.getErrorCode());
        assertEquals("10.1.1.0", ve.getBody());
        // A code outside the allowed set is refused with false and the old code is kept.
        assertFalse(ve.setErrorCode(3));
        assertEquals(VerifierException.BAD_VALUE_ERROR, ve.getErrorCode());
        // An out-of-range code given to the constructor becomes NO_ERROR.
        assertEquals(VerifierException.NO_ERROR, new VerifierException("bad", "x", 7).getErrorCode());
    }
}
