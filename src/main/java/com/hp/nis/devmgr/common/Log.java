/*
 * Prints log lines to standard output, filtered by one static threshold shared by all callers.
 * Each public method passes a fixed level, and a line prints only when that level is at or below
 * the threshold. Lines are prefixed with the caller's short class name and the target when these
 * are given.
 */
package com.hp.nis.devmgr.common;

import java.util.StringTokenizer;

public class Log {
	
	static final int THRESHOLD_ALL = 4;
	static final int THRESHOLD_DEBUG = 3;
	static final int THRESHOLD_VERBOSE = 2;
	static final int THRESHOLD_ERROR = 1;
	static final int THRESHOLD_NONE = 0;
	
	/**
	 * Default prints every level; setting it to 0 leaves only always() output.
	 */
	static int s_logThreshold = THRESHOLD_ALL;
	
	public static void setLogThreshold(int threshold) {
		s_logThreshold = threshold;
	}
	
	private static void log(String msgLine) {
		System.out.println(msgLine);
	}
	
	private static void log(Object obj, Target target, String msg, int msgLevel) {
		// With the threshold at VERBOSE (2), error (1) and verbose (2) print but debug (3) is
		// dropped.
		if (msgLevel <= s_logThreshold) {
			StringBuffer sb = new StringBuffer();
			if (null != obj) {
				String className = obj.getClass().getName();
				StringTokenizer st =
					new StringTokenizer(className, ".");
				String classNameToken = null;
				// Keeps the last dot-separated token, so "a.b.Device" becomes "Device".
				while (st.hasMoreTokens()) {
					classNameToken = st.nextToken();
				}
				sb.append("(");
				sb.append(classNameToken);
				sb.append(") ");
			}
			if (null != target) {
				sb.append(target);
				sb.append(": ");
			}
			sb.append(msg);
			log(sb.toString());
		}
	}
	
	public static void error(Object obj, Target target, String msg) {
		log(obj, target, msg, THRESHOLD_ERROR);
	}
	
	public static void verbose(Object obj, Target target, String msg) {
		log(obj, target, msg, THRESHOLD_VERBOSE);
	}
	
	public static void debug(Object obj, Target target, String msg) {
		log(obj, target, msg, THRESHOLD_DEBUG);
	}
	
	public static void error(Object obj, String msg) {
		log(obj, null, msg, THRESHOLD_ERROR);
	}
	
	public static void verbose(Object obj, String msg) {
		log(obj, null, msg, THRESHOLD_VERBOSE);
	}
	
	public static void debug(Object obj, String msg) {
		log(obj, null, msg, THRESHOLD_DEBUG);
	}
	
	public static void error(String msg) {
		log(null, null, msg, THRESHOLD_ERROR);
	}
	
	public static void verbose(String msg) {
		log(null, null, msg, THRESHOLD_VERBOSE);
	}
	
	public static void debug(String msg) {
		log(null, null, msg, THRESHOLD_DEBUG);
	}
	
	/**
	 * Level 0 passes any threshold that is not negative.
	 */
	public static void always(String msg) {
		log(null, null, msg, THRESHOLD_NONE);
	}

}
