package com.hp.nis.portsettings;

/**
 * Stand-in for the port settings' friendly port name driver interface.
 */
public interface IfAliasInterface
{
}
