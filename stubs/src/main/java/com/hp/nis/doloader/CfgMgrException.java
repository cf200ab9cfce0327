package com.hp.nis.doloader;

/**
 * Stand-in for the device configuration manager's exception.
 */
public class CfgMgrException extends Exception
{
    public CfgMgrException(String msg)
    {
        super(msg);
    }
}
