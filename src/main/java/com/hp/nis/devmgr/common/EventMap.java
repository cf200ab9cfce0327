/*
 * Holds the event category name and the event codes as single-bit flags; each code is a distinct
 * power of two, so codes can be OR-ed into one long mask and tested with a bitwise AND.
 */
package com.hp.nis.devmgr.common;

public class EventMap {
	public final static String CATEGORY = "DeviceManager";
	
	public final static long ADD_TRAP_RECEIVER = 0x01;
	public final static long REMOVE_TRAP_RECEIVER = 0x02;

	public final static long ADD_COMM_NAME = 0x04;
	public final static long REMOVE_COMM_NAME = 0x08;

	public final static long ADD_MANAGER = 0x010;
	public final static long REMOVE_MANAGER = 0x020;
	public final static long OP_TIMEOUT = 0x040;
	public final static long TEST_HALT = 0x080;
	public final static long TEST_STARTED = 0x100;
	public final static long TEST_COMPLETED = 0x200;
	public final static long SETCOMMPARAMS_STARTED = 0x400;
	public final static long SETCOMMPARAMS_COMPLETED = 0x800;
	/**
	 * Out of numeric order with the next flag, but still a bit of its own.
	 */
	public final static long SETCOMMPARAMS_HALT = 0x2000;
	public final static long TEST_IN_PROGRESS = 0x1000;	
}
