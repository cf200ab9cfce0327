package com.hp.nis.tornado.jeg;

import com.hp.jcore.eventserver.LocalEventServer;
import com.hp.jcore.eventserver.SEvent;

/**
 * Stand-in for the JCore event gateway: server events go to the clients'
 * listeners on the event server.
 */
public class JEGateway
{
    private LocalEventServer m_server;

    public JEGateway(LocalEventServer server)
    {
        m_server = server;
    }

    public void postServerEvent(SEvent event)
    {
        m_server.postEvent(event);
    }
}
