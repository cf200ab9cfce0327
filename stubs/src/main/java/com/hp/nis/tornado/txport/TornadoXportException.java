package com.hp.nis.tornado.txport;

/**
 * Stand-in for the Tornado transport's exception.
 */
public class TornadoXportException extends Exception
{
    public TornadoXportException(String msg)
    {
        super(msg);
    }

    public TornadoXportException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
