package com.hp.nis.tornado.txport;

/**
 * Stand-in for the Tornado transport's dispatcher interface.
 */
public interface DispatcherIF
{
    void postMsg(Msg msg) throws TornadoXportException;

    void subscribe(String category, MsgListener listener);
}
