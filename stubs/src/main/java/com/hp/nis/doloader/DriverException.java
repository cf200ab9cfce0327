package com.hp.nis.doloader;

/**
 * Stand-in for the device loader's driver exception: a failure with its code.
 */
public class DriverException extends Exception
{
    private int m_code;

    public DriverException(int code)
    {
        m_code = code;
    }

    public int getExceptionCode()
    {
        return m_code;
    }
}
