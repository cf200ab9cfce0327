package com.hp.nis.devmgr.common;

import com.hp.nis.util.IpUtils;

public class IpError {

	protected String myIP;

	public IpError(String IP) {
		myIP = IP;
	}
	/*
	 * Returns true if ip is valid.
	 */
	public boolean isOk() {
		return IpUtils.isValidIp(myIP);
	}

	/*
	 * Returns true if ip is valid.
	 */
	public static boolean isValid(String IP) {
		return IpUtils.isValidIp(IP);
	}
}
