package com.hp.nis.tornado.txport;

/**
 * Stand-in for the Tornado transport's exception when nobody is there to
 * take a message.
 */
public class MsgXportNotConnectedException extends TornadoXportException
{
    public MsgXportNotConnectedException(String msg)
    {
        super(msg);
    }
}
