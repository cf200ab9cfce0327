/*
 * Reads and writes trap receiver settings that are kept as properties under one attribute group on
 * ActionExecutionDescriptor and ActionConfiguration objects. The address list and the filter list
 * are each stored as one colon-joined string and split back on read. The TrapReceiver builders
 * pair the two arrays by index. Writers exist only for ActionConfiguration, and an empty or null
 * array clears the address and filter properties together. A separate device_settings flag is
 * stored as a boolean string and read back with a default of true.
 */
package com.hp.nis.devmgr.common;

import com.hp.nis.model.ActionConfiguration;
import com.hp.nis.model.ActionExecutionDescriptor;

import java.util.Collection;
import java.util.Iterator;

public class TrapReceiverAttrMgr
{
	/**
	 * Attribute group under which every property this class reads or writes is stored.
	 */
	private static final String DEV_TRP_RCVR_ATTR = "DeviceManager:TrapReceiver";
	private static final String TRAP_ADDRESS_ATTR_NAME = "trap_receiver_address";
	private static final String TRAP_FILTER_ATTR_NAME = "trap_receiver_filter";
	private static final String DEVICE_SETTINGS_ATTR_NAME = "device_settings";
	/**
	 * Separator used both to join list entries on write and to split them on read.
	 */
	private static final String ATTR_TOKEN = ":";

	private TrapReceiverAttrMgr()
	{
	}

	/**
	 * Static getter.
	 * @return null or String[] the trap receiver addresses
	 *
	 */
	public static String[] getTrapReceiverAddrAttributes(ActionExecutionDescriptor aed)
	{
		String addrs = aed.getProperty(DEV_TRP_RCVR_ATTR, TRAP_ADDRESS_ATTR_NAME);
		// Null and empty both give null rather than an empty array; a stored value "a:b" returns
		// {"a", "b"}.
		if (addrs == null || addrs.length() == 0)
			return null;
		return addrs.split(ATTR_TOKEN);
	}

	/**
	 * Static getter
	 * @return null or String[] the trap receiver filters
	 *
	 */
	public static String[] getTrapReceiverFilterAttributes(ActionExecutionDescriptor aed)
	{
		String filters = aed.getProperty(DEV_TRP_RCVR_ATTR, TRAP_FILTER_ATTR_NAME);
		if (filters == null || filters.length() == 0)
			return null;
		return filters.split(ATTR_TOKEN);
	}

	/**
	 * Static getter
	 * @return null or TrapReceiver[] the trap receiver addresses and filters
	 */
	public static TrapReceiver[] getTrapReceiverAttributes(ActionExecutionDescriptor aed)
	{
		String[] trappers = getTrapReceiverAddrAttributes(aed);
		String[] filters = getTrapReceiverFilterAttributes(aed);
		TrapReceiver[] tir = null;
		// Entries are paired by position: address i goes with filter i, so the filter array must
		// be non-null and at least as long as the address array.
		if (trappers != null && trappers.length > 0)
		{
			tir = new TrapReceiver[trappers.length];
			for (int i = 0; i < trappers.length; i++)
				tir[i] = new TrapReceiver(trappers[i], filters[i]);
		}
		return tir;
	}

	/**
	 * Static getter
	 * @return String[] the trap receiver addresses or null
	 *
	 */
	public static String[] getTrapReceiverAddrAttributes(
		ActionConfiguration aed)
	{
		String addrs =
			aed.getProperty(DEV_TRP_RCVR_ATTR, TRAP_ADDRESS_ATTR_NAME);
		if (addrs == null || addrs.length() == 0)
			return null;
		return addrs.split(ATTR_TOKEN);
	}

	/**
	 * Static getter
	 * @return null or String[] the trap receiver filters
	 *
	 */
	public static String[] getTrapReceiverFilterAttributes(
		ActionConfiguration aed)
	{
		String filters =
			aed.getProperty(DEV_TRP_RCVR_ATTR, TRAP_FILTER_ATTR_NAME);
		if (filters == null || filters.length() == 0)
			return null;
		return filters.split(ATTR_TOKEN);
	}

	/**
	 * Static getter
	 * @return null or TrapReceiver[] the trap receiver addresses and filters
	 */
	public static TrapReceiver[] getTrapReceiverAttributes(
		ActionConfiguration aed)
	{
		String[] trappers = getTrapReceiverAddrAttributes(aed);
		String[] filters = getTrapReceiverFilterAttributes(aed);
		TrapReceiver[] tir = null;
		if (trappers != null && trappers.length > 0)
		{
			tir = new TrapReceiver[trappers.length];
			for (int i = 0; i < trappers.length; i++)
				tir[i] = new TrapReceiver(trappers[i], filters[i]);
		}
		return tir;
	}

	/**
	 * Clears the trap receiver addresses and filters
	 */
	public static void removeTrapReceiverObjectAttributes(
		ActionConfiguration aed)
	{
		// Empty strings, not removal, mark the lists as absent; the getters treat an empty value
		// like a missing one and return null.
		aed.setProperty(DEV_TRP_RCVR_ATTR, TRAP_ADDRESS_ATTR_NAME, "");
		aed.setProperty(DEV_TRP_RCVR_ATTR, TRAP_FILTER_ATTR_NAME, "");
	}

	/**
	 * Static setter
	 */
	public static void setTrapReceiverFilterAttributes(
		ActionConfiguration aed,
		String[] filters)
	{
		if (aed != null)
		{
			// An empty filter list clears the addresses as well, because
			// removeTrapReceiverObjectAttributes resets both properties.
			if (filters == null || filters.length == 0)
			{
				removeTrapReceiverObjectAttributes(aed);
			}
			else
			{
				StringBuffer buff =
					new StringBuffer(filters.length + (filters.length - 1));
				// Every entry except the last gets a trailing separator, so {"f1", "f2"} is stored
				// as "f1:f2".
				for (int i = 0; i < filters.length; i++)
				{
					if (filters[i] == null || filters[i] == "")
						continue;
					buff.append(
						(i + 1) == filters.length
							? filters[i]
							: (filters[i] + ATTR_TOKEN));
				}
				aed.setProperty(
					DEV_TRP_RCVR_ATTR,
					TRAP_FILTER_ATTR_NAME,
					buff.toString());
				buff = null;
			}
		}
	}

	/**
	 * Static setter
	 */
	public static void setTrapReceiverAddrAttributes(
		ActionConfiguration aed,
		String[] trappers)
	{
		if (aed != null)
		{
			// As with filters, an empty address list wipes both properties, not just the
			// addresses.
			if (trappers == null || trappers.length == 0)
			{
				removeTrapReceiverObjectAttributes(aed);
			}
			else
			{
				StringBuffer buff =
					new StringBuffer(trappers.length + (trappers.length - 1));
				for (int i = 0; i < trappers.length; i++)
				{
					if (trappers[i] == null || trappers[i] == "")
						continue;
					buff.append(
						(i + 1) == trappers.length
							? trappers[i]
							: (trappers[i] + ATTR_TOKEN));
				}
				aed.setProperty(
					DEV_TRP_RCVR_ATTR,
					TRAP_ADDRESS_ATTR_NAME,
					buff.toString());
				buff = null;
			}
		}
	}

	/**
	 * Static setter
	 */
	public static void setTrapReceiverAttributes(
		ActionConfiguration aed,
		Collection trappers)
	{
		// Both arrays are sized to the whole collection, but only TrapReceiver elements are
		// copied, in iteration order; slots left unfilled stay null, and the setters skip null
		// entries.
		int size = trappers.size();
		String[] addresses = new String[size];
		String[] filters = new String[size];

		int count = 0;
		for (Iterator i = trappers.iterator(); i.hasNext();)
		{
			Object obj = i.next();
			if (obj instanceof TrapReceiver)
			{
				TrapReceiver tr = (TrapReceiver) obj;
				addresses[count] = tr.getAddr();
				filters[count] = tr.getFilterString();
				count++;
			}
		}
		// Addresses are written before filters; for an empty collection the address write already
		// clears both properties, and the filter write clears them again.
		setTrapReceiverAddrAttributes(aed, addresses);
		setTrapReceiverFilterAttributes(aed, filters);
	}

	/**
	 * Static getter
	 */
	public static boolean leaveDeviceSettings(ActionConfiguration aed)
	{
		// A missing property means true; any present value other than a case-insensitive "true"
		// gives false.
		boolean devicesettings = true;
		String sentValue =
			aed.getProperty(DEV_TRP_RCVR_ATTR, DEVICE_SETTINGS_ATTR_NAME);
		if (sentValue != null)
			devicesettings = Boolean.valueOf(sentValue).booleanValue();
		return devicesettings;
	}

	public static boolean leaveDeviceSettings(ActionExecutionDescriptor aed)
	{
		boolean devicesettings = true;
		String sentValue =
			aed.getProperty(DEV_TRP_RCVR_ATTR, DEVICE_SETTINGS_ATTR_NAME);
		if (sentValue != null)
			devicesettings = Boolean.valueOf(sentValue).booleanValue();
		return devicesettings;
	}

	/**
	 * Static setter
	 */
	public static void setLeaveDeviceSettings(
		ActionConfiguration aed,
		boolean b)
	{
		// Stores "true" or "false", which leaveDeviceSettings parses back.
		aed.setProperty(
			DEV_TRP_RCVR_ATTR,
			DEVICE_SETTINGS_ATTR_NAME,
			Boolean.toString(b));
	}

}
