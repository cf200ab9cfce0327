package com.hp.nis.devmgr.common;

import com.hp.nis.model.ActionConfiguration;
import com.hp.nis.model.ActionExecutionDescriptor;

import java.util.Collection;
import java.util.Iterator;

/**
 * AuthMgrAttrMgr is a class that is responsible for storing attributed
 * on the ActionConfiguration and ActionExecutionDescriptor objects related
 * getting and setting an AuthMgr list on a managed device.
 * 
 */
public class AuthMgrAttrMgr
{
	private static final String DEV_AUTH_MGR_ATTR = "DeviceManager:AuthorizedManager";
	private static final String AUTH_MGR_ATTR = "AUTH_MGR_ATTR";
	private static final String AUTH_MGR_MASK_ATTR = "AUTH_MGR_MASK_ATTR";
	private static final String AUTH_MGR_ACCESS_ATTR = "AUTH_MGR_ACCESS_ATTR";
	private static final String DEVICE_SETTINGS_ATTR_NAME = "device_settings";
	private static final String ATTR_TOKEN = ":";

	/**
	 * Ctor for this class
	 * 
	 */
	private AuthMgrAttrMgr()
	{
	}

	/**
	 * Retrieves the authorized manager address array from the configuration
	 * objects
	 * 
	 * @param desc is the execution configuration
	 * 
	 * @return the addresses, or null if none are set
	 */
	public static String[] getAuthMgrAttributes(ActionExecutionDescriptor desc)
	{
		String[] retVal = null;
		String temp = desc.getProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ATTR);
		if (temp != null && temp.length() != 0)
			retVal = temp.split(ATTR_TOKEN);
		return retVal;
	}

	/**
	 * Retrieves the authorized manager address array mask from the configuration
	 * objects
	 * 
	 * @param desc is the execution configuration
	 * 
	 * @return the masks, or null if none are set
	 */
	public static String[] getAuthMgrMaskAttributes(ActionExecutionDescriptor desc)
	{
		String[] retVal = null;
		String temp = desc.getProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_MASK_ATTR);
		if (temp != null && temp.length() != 0)
			retVal = temp.split(ATTR_TOKEN);
		return retVal;
	}

	/**
	 * Retrieves the authorized manager address array access from the
	 * configuration objects
	 * 
	 * @param desc is the execution configuration
	 * 
	 * @return the access values, or null if none are set
	 */
	public static int[] getAuthMgrAccessAttributes(ActionExecutionDescriptor desc)
	{
		int[] retVal = null;
		String text;
		String[] temp;
		int loop = 0;
		text = desc.getProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ACCESS_ATTR);
		if (text != null && text.length() != 0)
		{
			temp = text.split(ATTR_TOKEN);
			retVal = new int[temp.length];
			for (loop = 0; loop < retVal.length; loop++)
				retVal[loop] = Integer.valueOf(temp[loop]).intValue();
		}
		return retVal;
	}

	/**
	 * Retrieves the authorized manager object array from the configuration
	 * objects
	 * 
	 * @param desc is the execution configuration
	 * 
	 * @return the authorized managers, or null if no addresses are set
	 */
	public static AuthMgr[] getAuthMgrObjectAttributes(ActionExecutionDescriptor desc)
	{
		String[] ips = getAuthMgrAttributes(desc);
		String[] masks = getAuthMgrMaskAttributes(desc);
		int[] access = getAuthMgrAccessAttributes(desc);
		AuthMgr[] retVal = null;
		if (ips != null)
		{
			retVal = new AuthMgr[ips.length];
			for (int i = 0; i < retVal.length; i++)
				retVal[i] = new AuthMgr(ips[i], masks[i], access[i]);
		}
		return retVal;
	}

	/**
	 * Retrieves the authorized manager address array from the configuration
	 * objects
	 * 
	 * @param config is the action configuration
	 * 
	 * @return the addresses, or null if none are set
	 */
	public static String[] getAuthMgrAttributes(ActionConfiguration config)
	{
		String[] retVal = null;
		String temp = config.getProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ATTR);
		if (temp != null && temp.length() != 0)
			retVal = temp.split(ATTR_TOKEN);
		return retVal;
	}

	/**
	 * Retrieves the authorized manager address array mask from the configuration
	 * objects
	 * 
	 * @param config is the action configuration
	 * 
	 * @return the masks, or null if none are set
	 */
	public static String[] getAuthMgrMaskAttributes(ActionConfiguration config)
	{
		String[] retVal = null;
		String temp = config.getProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_MASK_ATTR);
		if (temp != null && temp.length() != 0)
			retVal = temp.split(ATTR_TOKEN);
		return retVal;
	}

	/**
	 * Retrieves the authorized manager address array access from the
	 * configuration objects
	 * 
	 * @param config is the action configuration
	 * 
	 * @return the access values, or null if none are set
	 */
	public static int[] getAuthMgrAccessAttributes(ActionConfiguration config)
	{
		int[] retVal = null;
		String text;
		String[] temp;
		int loop = 0;
		text = config.getProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ACCESS_ATTR);
		if (text != null && text.length() != 0)
		{
			temp = text.split(ATTR_TOKEN);
			retVal = new int[temp.length];
			for (loop = 0; loop < retVal.length; loop++)
				retVal[loop] = Integer.valueOf(temp[loop]).intValue();
		}
		return retVal;
	}

	/**
	 * Retrieves the authorized manager object array from the configuration
	 * objects
	 * 
	 * @param config is the action configuration
	 * 
	 * @return the authorized managers, or null if no addresses are set
	 */
	public static AuthMgr[] getAuthMgrObjectAttributes(ActionConfiguration config)
	{
		String[] ips = getAuthMgrAttributes(config);
		String[] masks = getAuthMgrMaskAttributes(config);
		int[] access = getAuthMgrAccessAttributes(config);
		AuthMgr[] retVal = null;
		if (ips != null)
		{
			retVal = new AuthMgr[ips.length];
			for (int i = 0; i < retVal.length; i++)
				retVal[i] = new AuthMgr(ips[i], masks[i], access[i]);
		}
		return retVal;
	}

	/**
	 * Sets the entire AuthMgr collection in the ActionConfioguration object.
	 * This method erases the entire configuration and places the attributes in
	 * the ActionConfiguration
	 * 
	 * @param config
	 *            The ActionConfiguration that will have the object set
	 * 
	 * @param mgrs
	 *            the collection of AuthMgr objects.
	 * 
	 */
	public static void setAuthMgrObjectAttributes(ActionConfiguration config, Collection mgrs)
	{
		int index = 0;
		int size = mgrs.size();
		String[] ips = new String[size];
		String[] masks = new String[size];
		int[] accesses = new int[size];

		Iterator managers = mgrs.iterator();
		while (managers.hasNext())
		{
			Object obj = managers.next();
			if (obj instanceof AuthMgr)
			{
				AuthMgr mgr = (AuthMgr) obj;
				ips[index] = mgr.getAddr();
				masks[index] = mgr.getIpMask();
				accesses[index] = mgr.getMaxAccess();
				index++;
			}
		}
		setAuthMgrAttributes(config, ips);
		setAuthMgrMaskAttributes(config, masks);
		setAuthMgrAccessAttributes(config, accesses);
	}

	/**
	 * Removes the entire AuthMgr collection under the ActionConfiguration
	 * 
	 * @param config
	 *            The ActionConfiguration that will have the object set
	 * 
	 */
	public static void removeAuthMgrObjectAttributes(ActionConfiguration config)
	{
		config.setProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ATTR, "");
		config.setProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_MASK_ATTR, "");
		config.setProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ACCESS_ATTR, "");
	}

	/**
	 * Sets the IPAddr attribute that contains the addresses of all of the
	 * authorized managers. This method erases the entire configuration
	 * and places the attributes in the ActionConfiguration
	 * 
	 * @param config
	 *            The ActionConfig that holds the IPAddress information
	 * 
	 * @param ips
	 *            The string array that holds the IP addresses
	 * 
	 */
	public static void setAuthMgrAttributes(ActionConfiguration config, String[] ips)
	{
		StringBuffer temp = new StringBuffer(Math.max(0, (2 * ips.length) - 1));
		for (int i = 0; i < ips.length; i++)
		{
			temp.append(((i + 1) == ips.length) ? ips[i] : (ips[i] + ATTR_TOKEN));
		}
		config.setProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ATTR, temp.toString());
	}

	/**
	 * Sets the IPMask attribute that contains the ipMask for all of the
	 * IPAddress attribute objects. This method erases the entire configuration
	 * and places the attributes in the ActionConfiguration
	 * 
	 * @param config
	 *            The ActionConfig that holds the IPAddress information
	 * 
	 * @param masks
	 *            The string array that holds the valid IP masks
	 * 
	 */
	public static void setAuthMgrMaskAttributes(ActionConfiguration config, String[] masks)
	{
		StringBuffer temp = new StringBuffer(Math.max(0, (2 * masks.length) - 1));
		for (int i = 0; i < masks.length; i++)
		{
			temp.append(((i + 1) == masks.length) ? masks[i] : (masks[i] + ATTR_TOKEN));
		}
		config.setProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_MASK_ATTR, temp.toString());
	}

	/**
	 * Sets the IPAccess attribute that contains the ipAccess for all of the
	 * IPAddress attribute objects. This method erases the entire configuration
	 * and places the attributes in the ActionConfiguration
	 * 
	 * @param config
	 *            The ActionConfig that holds the IPAddress information
	 * 
	 * @param access
	 *            The int array that holds the access values
	 * 
	 */
	public static void setAuthMgrAccessAttributes(ActionConfiguration config, int[] access)
	{
		StringBuffer temp = new StringBuffer(Math.max(0, (2 * access.length) - 1));
		for (int i = 0; i < access.length; i++)
		{
			temp.append(((i + 1) == access.length) ? Integer.toString(access[i]) : (Integer.toString(access[i]) + ATTR_TOKEN));
		}
		config.setProperty(DEV_AUTH_MGR_ATTR, AUTH_MGR_ACCESS_ATTR, temp.toString());
	}

	/**
	 * Queries the given execution configuration for the
	 * DEVICE_SETTINGS_ATTR_NAME item and returns its boolean value, or true
	 * if it is not set
	 * 
	 * @param desc
	 *            the execution configuration to query
	 * 
	 * @return the stored value, true if not set
	 */
	public static boolean leaveDeviceSettings(ActionExecutionDescriptor desc)
	{
		String value = desc.getProperty(DEV_AUTH_MGR_ATTR, DEVICE_SETTINGS_ATTR_NAME);
		return null == value ? true : Boolean.valueOf(value).booleanValue();
	}

	/**
	 * Queries the given configuration for the DEVICE_SETTINGS_ATTR_NAME item
	 * and returns its boolean value, or true if it is not set
	 * 
	 * @param config
	 *            the action config to query
	 * 
	 * @return the stored value, true if not set
	 */
	public static boolean leaveDeviceSettings(ActionConfiguration config)
	{
		String value = config.getProperty(DEV_AUTH_MGR_ATTR, DEVICE_SETTINGS_ATTR_NAME);
		return null == value ? true : Boolean.valueOf(value).booleanValue();
	}

	/**
	 * Sets the DEVICE_SETTINGS_ATTR_NAME attr in the given ActionConfiguration
	 * to the given value
	 * 
	 * @param config
	 *            the action configuration that holds the unmanage information
	 * @param leave
	 *            if true the tag will be set to true and false if not
	 */
	public static void setLeaveDeviceSettings(ActionConfiguration config, boolean leave)
	{
		config.setProperty(DEV_AUTH_MGR_ATTR, DEVICE_SETTINGS_ATTR_NAME, Boolean.toString(leave));
	}
}
