/*
 * Contrasts IpError, which accepts any four-part dotted address with parts up to 255 including
 * loopback, with AdvancedIpError, which also refuses addresses unusable as a host.
 */
package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class IpErrorTest
{
    @Test
    public void addressesAreToldApart()
    {
        assertTrue(IpError.isValid("10.0.0.1"));
        assertTrue(new IpError("127.0.0.1").isOk());
        assertFalse(IpError.isValid("10.0.0"));
        assertFalse(IpError.isValid("10.0.0.256"));

        assertTrue(AdvancedIpError.isValid("15.1.2.3"));
        assertTrue(new AdvancedIpError("15.1.2.3").isOk());
        // Refused: a first part of 0 or 255, a last part of 0 or 255, the range 224 to 239,
        // loopback, three parts, and a non-numeric part.
        String[] refused = {"0.1.2.3", "15.1.2.0", "15.1.2.255", "255.1.2.3", "224.0.0.5", "239.1.1.1", "127.0.0.1", "15.1.2", "15.01.2.x"};
        for (int i = 0; i < refused.length; i++) {
            assertFalse(refused[i], AdvancedIpError.isValid(refused[i]));
            assertFalse(refused[i], new AdvancedIpError(refused[i]).isOk());
        }
    }
}
