package com.hp.nis.cpr;

import com.hp.jcore.util.PropertyDB;

/**
 * Stand-in for the common properties service interface.
 */
public interface LocalPropertiesIF
{
    PropertyDB getSubTree(String path);
}
