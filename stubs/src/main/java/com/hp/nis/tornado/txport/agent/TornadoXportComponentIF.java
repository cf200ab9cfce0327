package com.hp.nis.tornado.txport.agent;

import com.hp.nis.tornado.txport.DispatcherIF;

/**
 * Stand-in for the Tornado transport component's interface.
 */
public interface TornadoXportComponentIF
{
    DispatcherIF getDispatcherIF();
}
