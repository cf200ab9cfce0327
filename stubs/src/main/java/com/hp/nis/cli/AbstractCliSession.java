package com.hp.nis.cli;

import java.io.Serializable;

/**
 * Stand-in for the CLI session base class: a session open on one device.
 */
public abstract class AbstractCliSession implements Serializable
{
}
