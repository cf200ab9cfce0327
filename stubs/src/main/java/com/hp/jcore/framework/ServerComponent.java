package com.hp.jcore.framework;

/**
 * Stand-in for the JCore server component base class: it keeps what the
 * host hands it.
 */
public abstract class ServerComponent
{
    protected ComponentInfo m_info;
    protected ComponentMgr m_mgr;

    public abstract String getName();

    public void initialize(ComponentInfo info, ComponentMgr mgr)
    {
        m_info = info;
        m_mgr = mgr;
    }
}
