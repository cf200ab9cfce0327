package com.hp.nis.tornado.txport;

/**
 * Stand-in for the Tornado transport's message listener.
 */
public interface MsgListener
{
    void processMsg(Msg msg);
}
