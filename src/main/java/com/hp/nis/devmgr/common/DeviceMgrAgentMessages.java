/*
 * Holds shared constants for device manager agent messages: a category name, bit-flag values for
 * adding SSH keys, numeric request codes from 3 to 12 and two status strings.
 */
package com.hp.nis.devmgr.common;

public class DeviceMgrAgentMessages {
	public final static String CATEGORY = "DeviceManager";
	
	/**
	 * Each flag is a separate bit (1 and 2), so both can be set together as 3.
	 */
	public final static long ADD_NEW_SSH1_KEYS = 0x01;
	public final static long ADD_NEW_SSH2_KEYS = 0x02;
	
	public final static int TEST_COMMUNICATION_PARAMETERS = 3;
	public final static int HALT_TEST_COMMUNICATION_PARAMETERS = 4;
	public final static int GET_COMMUNITY_NAMES = 5;
	public final static int IS_SNMP_V2_ENABLED = 6;
	public final static int IS_SNMP_V3_ENABLED = 7;
	public final static int GET_SNMP_V3_USM_USERS = 8;
	public final static int IS_TELNET_ENABLED = 9;
	public final static int IS_SSH_ENABLED = 10;
	public final static int GET_SSH_CREDENTIALS = 11;
	public final static int IS_CLI_PASSWORD_ENABLED = 12;
	
	public final static String COMPLETED = "Completed";
	public final static String TESTING = "Testing";
}
