package com.hp.nis.devmgr.common;

import com.hp.jcore.util.Semaphore;

/** 
 *
 * Classed used by the threads where multi-threading is used.
 * This object behaves like a count semaphore
 *
 */
public class DevMgrSemaphoreObject
{
    /**
     * A semaphore object.
     */
    public Semaphore m_sem = new Semaphore(0);
    private int m_count;
	
	/**
	 * Constructor
	 * @param count The initial count of the semaphore
	 */
	public DevMgrSemaphoreObject(int count)
	{
		m_count = count;
	}

	/**
	 * Constructor
	 * sets the count to zero
	 */
    public DevMgrSemaphoreObject()
    {
		m_count = 0;
    }

    /**
     * Decrements the count.
     */
	public synchronized void decrementCount()
	{
		m_count--;
	}

    /**
     * increments the count
     */
	public synchronized void incrementCount()
	{
		m_count++;
	}

    /**
     * Get the current count.
	 * @return	The count of this semaphore object.
     */
	public int getCount()
	{
		return m_count;
	}

    /**
     * Performs a P() operation on the underlying semaphore.
	 * @return	What the underlying P() returns.  1 is the only option when this
	 *			call returns.
	 * @see com.hp.jcore.util.Semaphore#P
     */
	public int P()
	{
        return m_sem.P();
	}

    /**
     * Performs a P(long timeout) operation on the underlying semaphore.
	 * @return	What the underlying P(long timeout) returns.  0 or 1.
	 * @see com.hp.jcore.util.Semaphore#P
     */
	public int P(long timeout)
	{
        return m_sem.P(timeout);
	}

    /**
     * Performs a V() operation on the underlying semaphore.
	 * @see com.hp.jcore.util.Semaphore#V
     */
	public void V()
	{
        m_sem.V();
	}
	
	/**
	 * Sets the initial count of the count semaphore
	 * @param count	The initial count for this object
	 */
	public void setCount(int count)
	{
		m_count = count;
	}
	}
