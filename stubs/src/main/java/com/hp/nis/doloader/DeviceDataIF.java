package com.hp.nis.doloader;

/**
 * Stand-in for the device loader's device data interface (a type only).
 */
public interface DeviceDataIF
{
}
