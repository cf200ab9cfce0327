/*
 * Forwards friendly port name reads and writes to a driver loaded remotely through RemoteDevClass
 * under the name "FriendlyPortName". A caller first loads the driver for either an
 * InterconnectDevice or a DevID, which stores the returned driver id. The get and set methods then
 * pass the DevID, the interface index and the name through invokeFunction. releaseDriver frees the
 * remote driver and clears the stored device and id. The two timeout fields are static, so every
 * load by any instance replaces the values that all instances use.
 */
package com.hp.nis.devmgr.drivers;

import com.hp.jcore.logger.Tracer;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.DeviceDataIF;
import com.hp.nis.doloader.RemoteDevClass;
import com.hp.nis.doloader.TimeoutCalculator;
import com.hp.nis.doloader.TracerIF;
import com.hp.nis.model.InterconnectDevice;
import com.hp.nis.portsettings.IfAliasInterface;
import com.hp.nis.tornado.txport.TornadoXportException;

import java.io.IOException;

public class RemDevMgrDevInterfaceIF_Impl implements IfAliasInterface
{

	public final static long TORNADO_RESPONSE_TIMEOUT = 170000;
	public final static long TORNADO_SET_TRAPS_TIMEOUT = 10000;
	/**
	 * Default of 120 * 1000 = 120000, replaced on each load with the value TimeoutCalculator
	 * returns.
	 */
	public static long	s_responseTimeout = 120 * 1000;
	public static long	s_tornadoResponseTimeout = TORNADO_RESPONSE_TIMEOUT;

	/**
	 * Exactly one of m_dev and m_devID is set by a load, depending on which loadRemoteDriver
	 * overload was used; both are null before loading and after release.
	 */
	private InterconnectDevice m_dev;
	private Tracer m_trc;
	private String m_driverID;
    private DevID m_devID = null;

	public RemDevMgrDevInterfaceIF_Impl(Tracer trc)
	{
		m_trc = trc;
	}

	public int getVersion() {
		return 0;
	}

	public void initialize(PropertyDB privData) {

	}

	public boolean myDevice(DeviceDataIF devIf) {
		return false;
	}

	/**
	 * Returns this on success and null if the transport fails, so callers must check for null
	 * before making further calls.
	 */
	public IfAliasInterface loadRemoteDriver(InterconnectDevice dev)
	{
		m_dev = dev;
		IfAliasInterface rtnval = null;
		s_responseTimeout = TimeoutCalculator.getAgentResponseTimeout(m_dev);
		// Only this overload refreshes the SNMP timeout; the DevID overload leaves it at its
		// previous or default value.
		s_tornadoResponseTimeout = TimeoutCalculator.getSnmpResponseTimeout(m_dev);
		try {
			m_driverID = RemoteDevClass.getRemoteDriver(dev, "FriendlyPortName", s_responseTimeout);
			rtnval = this;
		}catch (TornadoXportException txe)
		 {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!", txe);
		 }
		return rtnval;
	}

	/**
	 * Same as the device-based load, but records the DevID, computes the agent timeout from the
	 * agent address and logs the address and the driver id obtained.
	 */
	public IfAliasInterface loadRemoteDriver(DevID devID){

        m_devID = devID;
        IfAliasInterface rtnval = null;
        long agentAddress = m_devID.getAgentAddress();
		s_responseTimeout =  TimeoutCalculator.getAgentResponseTimeout(agentAddress);
		try {
			m_driverID = RemoteDevClass.getRemoteDriver(devID, "FriendlyPortName", s_responseTimeout);
            m_trc.trace(5,"m_dev: " +devID.getIpAddress() + " m_driverID: " +m_driverID +"##");
			rtnval = this;
		}catch (TornadoXportException txe){
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!", txe);
		}
		return rtnval;
	}



public void releaseDriver()

{
	// Releases through whichever handle was recorded, checking m_dev first; if neither is set,
	// nothing is sent.
	try{
	  if(m_dev != null)
	  {
	    RemoteDevClass.releaseRemoteDriver(m_dev, m_driverID,s_responseTimeout);
	  }
    else if(m_devID != null){
        RemoteDevClass.releaseRemoteDriver(m_devID, m_driverID,s_responseTimeout);
    }

	}catch (TornadoXportException txe)
	 {
		m_trc.stackTrace(5, "DevMgrDevIF::releaseRemoteDriver exception!", txe);
	 }
	 // Cleared even when the release fails, so the object can be loaded again but can no longer
	 // retry the release.
	 m_driverID = null;
	 m_dev = null;
     m_devID = null;
}

/**
 * Invokes a function of the remote driver through the device it was loaded
 * for: dev, or m_devID when it was loaded by device id.
 */
private Object invokeFunction(InterconnectDevice dev, String driverID, String function, Object[] params, long timeout)
	throws TornadoXportException
{
	// A DevID-loaded driver has no InterconnectDevice, so a null dev falls back to m_devID; when
	// both are null, the call goes through with a null device.
	if (dev == null && m_devID != null)
		return RemoteDevClass.invokeFunction(m_devID, driverID, function, params, timeout);
	return RemoteDevClass.invokeFunction(dev, driverID, function, params, timeout);
}

/**
 * Asks the remote driver for the name of the port at ifIndex on devId; a transport failure is
 * logged and rethrown as IOException.
 */
public String getFriendlyPortName (DevID devId, int ifIndex, TracerIF tracerObj) throws Exception
{
	String rval = null;
	Object [] params = new Object [2];
	params[0]= devId;
	params[1]= Integer.valueOf(ifIndex);
	try
	{
		rval = (String) invokeFunction(m_dev, m_driverID, "getFriendlyPortNames", params, s_tornadoResponseTimeout);
		// A null reply is treated as a failure rather than passed back to the caller.
		if (rval == null)
		{
			throw new IOException("In getFriendlyPortName : invokeFunction returns null");
		}
	}catch (TornadoXportException txe)
					 {
						m_trc.stackTrace(5, "getFriendlyPortName::getRemoteDriver exception!", txe);
						throw new IOException("In getFriendlyPortName : invokeFunction failed");
					 }
   return  rval;
}

public void setFriendlyPortName(DevID devId, int ifIndex, java.lang.String fpName, TracerIF tracerObj) throws Exception
{
	Object [] params = new Object [3];
	params[0]= devId;
	params[1]= Integer.valueOf(ifIndex);
	params[2]=fpName;

	try
	{
		 // The remote reply is ignored; only a transport failure is reported, as an IOException.
		 invokeFunction(m_dev, m_driverID, "setFriendlyPortNames", params, s_tornadoResponseTimeout);
	}catch (TornadoXportException txe)
					 {
						m_trc.stackTrace(5, "setFriendlyPortName::getRemoteDriver exception!", txe);
						throw new IOException("In setFriendlyPortName : invokeFunction failed");
					 }
}

/**
 * Performs the same remote call as getFriendlyPortName, without the tracer argument.
 */
public String getFriendlyPortNames (DevID devId, int ifIndex) throws Exception
{
	String rval = null;
	Object [] params = new Object [2];
	params[0]= devId;
	params[1]= Integer.valueOf(ifIndex);
	try
	{
		rval = (String) invokeFunction(m_dev, m_driverID, "getFriendlyPortNames", params, s_tornadoResponseTimeout);
		if (rval == null)
		{
			throw new IOException("In getFriendlyPortName : invokeFunction returns null");
		}
	}catch (TornadoXportException txe)
					 {
						m_trc.stackTrace(5, "getFriendlyPortName::getRemoteDriver exception!", txe);
						throw new IOException("In getFriendlyPortName : invokeFunction failed");
					 }
   return  rval;
}

/**
 * Performs the same remote call as setFriendlyPortName, without the tracer argument.
 */
public void setFriendlyPortNames(DevID devId, int ifIndex, java.lang.String fpName) throws Exception
{
	Object [] params = new Object [3];
	params[0]= devId;
	params[1]= Integer.valueOf(ifIndex);
	params[2]=fpName;

	try
	{
		 invokeFunction(m_dev, m_driverID, "setFriendlyPortNames", params, s_tornadoResponseTimeout);
	}catch (TornadoXportException txe)
					 {
						m_trc.stackTrace(5, "setFriendlyPortName::getRemoteDriver exception!", txe);
						throw new IOException("In setFriendlyPortName : invokeFunction failed");
					 }
}
}
