package com.hp.jcore.logger;

import com.hp.jcore.framework.ComponentMgr;

/**
 * Stand-in for the JCore logger service: a host service that hands out
 * console tracers.
 */
public class LocalLoggerService
{
    public static final String NAME = "LoggerService";

    public static LocalLoggerService getLocalLoggerService(ComponentMgr mgr)
    {
        return (LocalLoggerService) mgr.getInterface(NAME);
    }

    public Tracer getTracer(String category, String property, String name)
    {
        return new Tracer(category, name);
    }
}
