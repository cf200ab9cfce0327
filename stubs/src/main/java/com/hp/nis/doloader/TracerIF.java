package com.hp.nis.doloader;

/**
 * Stand-in for the device loader's tracer interface.
 */
public interface TracerIF
{
    void trace(int severity, String msg);

    void stackTrace(int severity, String msg, Throwable t);
}
