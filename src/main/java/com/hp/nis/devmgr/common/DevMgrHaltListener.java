/*
 * Sets a shared halt flag to true when a TEST_HALT event arrives; the caller passes in the flag
 * object and keeps its own reference.
 */
package com.hp.nis.devmgr.common;

import com.hp.jcore.eventserver.LocalEventListener;
import com.hp.jcore.eventserver.SEvent;

public class DevMgrHaltListener extends  LocalEventListener 
{
    private DevMgrHaltVariable m_hFlag;
    public DevMgrHaltListener(DevMgrHaltVariable hFlag)
    {
        super(EventMap.TEST_HALT);
        m_hFlag = hFlag;
    }
    public void processEvent(SEvent e)
    {
        if (e.getID() == EventMap.TEST_HALT)
        {
            // Locks on the flag object itself, so code that synchronizes on the same flag sees the
            // update.
            synchronized(m_hFlag)
            {
                m_hFlag.setFlag(true);
            }
        }
    }
}
