package com.hp.nis.tornado.txport;

import java.util.Hashtable;

/**
 * Stand-in for the Tornado transport's dispatcher, within one process: a
 * message goes to the listener subscribed for its category, a response back
 * to the listener of its request.
 */
public class Dispatcher implements DispatcherIF
{
    private Hashtable<String, MsgListener> m_listeners = new Hashtable<String, MsgListener>();

    public void postMsg(Msg msg) throws TornadoXportException
    {
        MsgListener listener = msg.isResponse() ? msg.getReplyTo() : m_listeners.get(msg.getCategory());
        if (listener == null)
            throw new MsgXportNotConnectedException("nobody takes " + msg);
        listener.processMsg(msg);
    }

    public void subscribe(String category, MsgListener listener)
    {
        m_listeners.put(category, listener);
    }
}
