package com.hp.jcore.framework;

import com.hp.jcore.util.PropertyDB;

/**
 * Stand-in for the JCore component description: the settings the host
 * gives a component, as a property database.
 */
public class ComponentInfo extends PropertyDB
{
}
