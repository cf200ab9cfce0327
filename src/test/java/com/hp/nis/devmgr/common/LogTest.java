/*
 * Redirects System.out into a buffer and checks which Log calls print under each threshold and how
 * lines look. A call given an object is prefixed with its simple class name in parentheses, a
 * target adds its toString and a colon, and always prints even at the error threshold.
 */
package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class LogTest
{
    private PrintStream m_out = System.out;

    @After
    public void restore()
    {
        // Puts back the real stream and THRESHOLD_ALL so later tests are not affected by the last
        // threshold set here.
        System.setOut(m_out);
        Log.setLogThreshold(Log.THRESHOLD_ALL);
    }

    @Test
    public void messagesPrintWithClassAndTargetByThreshold()
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        // toString is overridden so the prefix shows only the address, not the community.
        Target target = new Target("10.1.1.5", "secret") {
            public String toString() { return getAddress(); }
        };

        Log.setLogThreshold(Log.THRESHOLD_VERBOSE);
        Log.error(this, target, "login failed");
        Log.debug(this, "not shown");
        Log.verbose("plain");
        Log.setLogThreshold(Log.THRESHOLD_NONE);
        Log.error("not shown either");
        Log.setLogThreshold(Log.THRESHOLD_DEBUG);
        Log.debug(this, "shown");
        Log.setLogThreshold(Log.THRESHOLD_ERROR);
        Log.error(this, "disk full");
        // At the error threshold verbose is hidden, while always still prints.
        Log.verbose("not shown at error");
        Log.always("started");

        String nl = System.lineSeparator();
        assertEquals("(LogTest) 10.1.1.5: login failed" + nl + "plain" + nl + "(LogTest) shown" + nl
            + "(LogTest) disk full" + nl + "started" + nl, buf.toString());
    }
}
