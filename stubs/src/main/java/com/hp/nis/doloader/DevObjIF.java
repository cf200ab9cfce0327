package com.hp.nis.doloader;

/**
 * Stand-in for the device loader's driver interface.
 */
public interface DevObjIF
{
}
