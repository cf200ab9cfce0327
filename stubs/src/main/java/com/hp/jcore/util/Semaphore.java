package com.hp.jcore.util;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the JCore counting semaphore, handing on to the JDK's.
 */
public class Semaphore
{
    private java.util.concurrent.Semaphore m_sem;

    public Semaphore(int initial)
    {
        m_sem = new java.util.concurrent.Semaphore(initial);
    }

    /**
     * Waits for a permit.
     * @return 1, once the permit is had
     */
    public int P()
    {
        m_sem.acquireUninterruptibly();
        return 1;
    }

    /**
     * Waits for a permit at most timeout milliseconds.
     * @return 1 when the permit was had, 0 when it timed out
     */
    public int P(long timeout)
    {
        try {
            return m_sem.tryAcquire(timeout, TimeUnit.MILLISECONDS) ? 1 : 0;
        } catch (InterruptedException e) {
            return 0;
        }
    }

    public void V()
    {
        m_sem.release();
    }
}
