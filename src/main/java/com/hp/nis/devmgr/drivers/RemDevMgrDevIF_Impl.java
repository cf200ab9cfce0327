/*
 * Acts as a local proxy for a device-manager driver that runs remotely. loadRemoteDriver obtains a
 * driver id from RemoteDevClass for either an InterconnectDevice or a DevID. Almost every other
 * method then packs its arguments into an Object array and forwards them, with a function name,
 * through the private invokeFunction helper. The reply is cast to the expected type, and transport
 * failures are traced and turned into IOException, VerifierException, DevMgrException, or a null
 * or false return, depending on the method. m_dev, m_devID and m_driverID must be set by a
 * successful load before any call, and releaseDriver clears them. The two timeouts are static, so
 * every instance shares them and the last load decides their values.
 */
package com.hp.nis.devmgr.drivers;

import com.hp.jcore.logger.Tracer;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.cli.AbstractCliSession;
import com.hp.nis.devmgr.common.DevMgrException;
import com.hp.nis.devmgr.common.SecurityErrorStatus;
import com.hp.nis.devmgr.common.UtilErrorStatus;
import com.hp.nis.devmgr.common.VerifierException;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.DeviceDataIF;
import com.hp.nis.doloader.RemoteDevClass;
import com.hp.nis.doloader.TimeoutCalculator;
import com.hp.nis.doloader.TracerIF;
import com.hp.nis.model.InterconnectDevice;
import com.hp.nis.tornado.txport.TornadoXportException;

import java.io.IOException;
import java.util.Vector;

/**
 * Implements DeviceManagerDevIF purely by delegation: no device logic runs locally, so what a
 * caller observes depends entirely on how the remote driver answers each named function.
 */
public class RemDevMgrDevIF_Impl implements DeviceManagerDevIF
{
  /**
   * Starting value of s_tornadoResponseTimeout: 170 * 1000 evaluates to 170000, in whatever unit
   * the transport's timeout argument uses.
   */
  public static final long TORNADO_RESPONSE_TIMEOUT = 170 * 1000;
  public static final long TORNADO_SET_TRAPS_TIMEOUT = 10 * 1000;

  /**
   * Timeout used only for loading and releasing the remote driver. It is 120 * 1000 = 120000 until
   * a loadRemoteDriver call replaces it with a TimeoutCalculator value. Because it is static, a
   * load on one instance changes the value that every other instance uses.
   */
  public static long s_responseTimeout = 120 * 1000;
  /**
   * Timeout handed to every forwarded function call. Only loadRemoteDriver(InterconnectDevice)
   * recomputes it, so after a DevID-only load it keeps whatever the last device load, or the
   * 170000 default, left there.
   */
  public static long s_tornadoResponseTimeout = TORNADO_RESPONSE_TIMEOUT;

  /**
   * Set when the driver was loaded for an InterconnectDevice. Every forwarded call passes it to
   * invokeFunction, and it takes precedence over m_devID both there and in releaseDriver.
   */
  private InterconnectDevice m_dev = null;
  /**
   * Receives every failure report in this class. It comes only from the constructor, because
   * setTracerObj ignores its argument, so a null tracer would turn the first traced failure into a
   * NullPointerException.
   */
  private Tracer m_trc = null;

  /**
   * Handle returned by RemoteDevClass.getRemoteDriver, sent with every remote call to name the
   * driver instance. It is null before a load and again after releaseDriver.
   */
  private String m_driverID = null;
  /**
   * Set by the DevID form of loadRemoteDriver; it is used for routing only while m_dev is null.
   */
  private DevID m_devID = null;

  public RemDevMgrDevIF_Impl(Tracer trc) {
    m_trc = trc;
  }

  /**
   * Returns a fixed 0 without consulting the remote driver.
   */
  public int getVersion()
  {
    return 0;
  }

  /**
   * privData is ignored and no state is set here; the instance becomes usable only through
   * loadRemoteDriver.
   */
  public void initialize(PropertyDB privData)
  {
  }

  /**
   * Answers false whatever devIf holds, so this class never claims a device through this check.
   */
  public boolean myDevice(DeviceDataIF devIf)
  {
    return false;
  }

  /**
   * Recomputes both shared timeouts from dev, then asks RemoteDevClass for a driver id. On success
   * it returns this, so the caller keeps using the same proxy. On a transport failure the
   * exception is traced and null is returned, but m_dev and both timeouts stay as already
   * assigned.
   */
  public DeviceManagerDevIF loadRemoteDriver(InterconnectDevice dev)
  {
    m_dev = dev;
    DeviceManagerDevIF rtnval = null;
    // These assignments come before the try, so the new values apply to all instances even when
    // the load then fails.
    s_responseTimeout = TimeoutCalculator.getAgentResponseTimeout(m_dev);
    s_tornadoResponseTimeout = TimeoutCalculator.getSnmpResponseTimeout(m_dev);
    try {
      m_driverID = RemoteDevClass.getRemoteDriver(dev, "DeviceManager", s_responseTimeout);
      // Reached only if getRemoteDriver returned without throwing; the returned driver id is not
      // itself checked for null.
      rtnval = this;
    } catch (TornadoXportException txe) {
      m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!", txe);
    }
    return rtnval;
  }
  
  /**
   * The DevID variant derives only the agent timeout, from the agent address, and leaves
   * s_tornadoResponseTimeout untouched. Like the device variant, it returns this on success and
   * null after a traced transport failure, and it keeps m_devID in either case.
   */
  public DeviceManagerDevIF loadRemoteDriver(DevID devID)
  {
    m_devID = devID;
    DeviceManagerDevIF rtnval = null;
    // In this variant TimeoutCalculator gets only the agent address, not a whole device object.
    long agentAddress = m_devID.getAgentAddress();
    s_responseTimeout = TimeoutCalculator.getAgentResponseTimeout(agentAddress);
    try {
      m_driverID =
        RemoteDevClass.getRemoteDriver(devID,
                                       "DeviceManager",
                                       s_responseTimeout);
      // Logged only on success, because a throw from getRemoteDriver skips straight to the catch.
      m_trc.trace(5, "m_dev: "+devID.getIpAddress()+ " m_driverID: "+m_driverID + "##");
      rtnval = this;
    } catch (TornadoXportException txe) {
      m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!", txe);
    }
    return rtnval;
  }

  /**
   * Releases through m_dev when it is set, otherwise through m_devID, using the load timeout. If
   * neither is set, no remote call is made and only the local fields are cleared.
   */
  public void releaseDriver()
  {
    try {
      if (m_dev != null) {
        RemoteDevClass.releaseRemoteDriver(m_dev, m_driverID, s_responseTimeout);
      } else if (m_devID != null) {
        RemoteDevClass.releaseRemoteDriver(m_devID,
                                           m_driverID,
                                           s_responseTimeout);
      }
    } catch (TornadoXportException txe) {
      m_trc.stackTrace(5, "DevMgrDevIF::releaseRemoteDriver exception!", txe);
    }
    // The fields are cleared even when the remote release threw, so the instance always ends
    // unloaded and can be loaded again.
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
    // Every caller below passes m_dev. For example, after loadRemoteDriver(devID) alone, m_dev is
    // still null and the call is routed by m_devID; if both loads have run, m_dev wins.
    if (dev == null && m_devID != null)
      return RemoteDevClass.invokeFunction(m_devID, driverID, function, params, timeout);
    return RemoteDevClass.invokeFunction(dev, driverID, function, params, timeout);
  }
  
  /**
   * Unlike the other forwarded calls, this one routes through the devId argument rather than the
   * loaded device, while still naming m_driverID. A null reply and a transport failure both end as
   * an IOException with the same message; the transport case first logs its stack trace.
   */
  public String getSysObjId(DevID devId) throws IOException {
	  String rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		rval = (String) RemoteDevClass.invokeFunction(
				devId, m_driverID, "getSysObjId", params, s_tornadoResponseTimeout);

		if (rval == null)
			throw new IOException("In getSysObjId : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		throw new IOException("In getSysObjId : invokeFunction returns null");
	  }
	  return rval;
  }

  /**
   * Routed through invokeFunction with m_dev; devId travels only as the single parameter the
   * remote function reads. A null reply raises IOException directly, and the catch below does not
   * intercept it because it handles only TornadoXportException.
   */
  public String getSysName(DevID devId) throws IOException {
	  String rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		rval = (String) invokeFunction(
				m_dev, m_driverID, "getSysName", params, s_tornadoResponseTimeout);

		if (rval == null)
			throw new IOException("In getSysName : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		throw new IOException("In getSysName : invokeFunction returns null");
	  }
	  return rval;  
  }

  /**
   * Sends devId and name as a two-element array, in that order, and returns whatever String the
   * remote side replies with. A null reply or a transport failure ends as IOException.
   */
  public String setSysName(DevID devId, String name) throws IOException {
	  String rval = null;
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = name;
	  try {
		rval = (String) invokeFunction(
				m_dev, m_driverID, "setSysName", params, s_tornadoResponseTimeout);

		if (rval == null)
			throw new IOException("In setSysName : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		throw new IOException("In setSysName : invokeFunction returns null");
	  }
	  return rval;      
  }

  /**
   * Same routing and error handling as getSysName, under the remote function name getSysLocation.
   */
  public String getSysLocation(DevID devId) throws IOException {
	  String rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		rval = (String) invokeFunction(
				m_dev, m_driverID, "getSysLocation", params, s_tornadoResponseTimeout);
		
		if (rval == null)
			throw new IOException("In getSysLocation : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		throw new IOException("In getSysLocation : invokeFunction returns null");
	  }
	  return rval;
   }

  /**
   * Same contract as setSysName, with loc in slot 1; only the traced label on a transport failure
   * differs.
   */
  public String setSysLocation(DevID devId, String loc) throws IOException {
	  String rval = null;
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = loc;
	  try {
		rval = (String) invokeFunction(
				m_dev, m_driverID, "setSysLocation", params, s_tornadoResponseTimeout);		    
		if (rval == null)
			throw new IOException("In setSysLocation : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "RemDevMgrDevIF_Impl::setSysLocation()",txe);
		throw new IOException("In setSysLocation : invokeFunction returns null");
	  }
	  return rval;
  }

  /**
   * Read counterpart of setSysContact: a one-element array, a String reply, and IOException for a
   * null reply or a transport failure.
   */
  public String getSysContact(DevID devId) throws IOException {
	  String rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		rval = (String) invokeFunction(
				m_dev, m_driverID, "getSysContact", params, s_tornadoResponseTimeout);		    
		if (rval == null)
			throw new IOException("In getSysContact : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		throw new IOException("In getSysContact : invokeFunction returns null");
	  }
	  return rval;
  }

  /**
   * Sends contact in slot 1 after devId; the reply is returned as the method result and must be
   * non-null.
   */
  public String setSysContact(DevID devId, String contact) throws IOException {
	  String rval = null;
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = contact;
	  try {
		rval = (String) invokeFunction(
				m_dev, m_driverID, "setSysContact", params, s_tornadoResponseTimeout);		    
		if (rval == null)
			throw new IOException("In setSysContact : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		throw new IOException("In setSysContact : invokeFunction returns null");
	  }
	  return rval;
  }

  /**
   * Reports problems through the return value instead of throwing. A transport failure is traced
   * and null is returned, and a null remote reply comes back unchanged, so callers have to treat
   * null as no status at all.
   */
  public UtilErrorStatus testReadCommunity(DevID devId) {
	  UtilErrorStatus rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		  rval = (UtilErrorStatus) invokeFunction(
				  m_dev, m_driverID, "testReadCommunity", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	  }
	  return rval;
   }

  /**
   * Same null-on-failure contract as testReadCommunity, for the remote function
   * testWriteCommunity.
   */
  public UtilErrorStatus testWriteCommunity(DevID devId) {
	  UtilErrorStatus rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		  rval = (UtilErrorStatus) invokeFunction(
				  m_dev, m_driverID, "testWriteCommunity", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	  }
	  return rval;
  }

  /**
   * Same null-on-failure contract as the community tests, for the remote function testV3Params.
   */
  public UtilErrorStatus testV3Params(DevID devId) {
	  UtilErrorStatus rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		  rval = (UtilErrorStatus) invokeFunction(
				  m_dev, m_driverID, "testV3Params", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	  }
	  return rval;
  }
  
  
  /**
   * Sent as the remote function setAuthMgr, a name shared by every setAuthMgr overload. The remote
   * side can tell the overloads apart only by the length and runtime element types of params: here
   * DevID, an arbitrary object and a String.
   */
  public Vector setAuthMgr(DevID devId, Object authMgr, String commName) throws IOException,VerifierException {
	  // The empty Vector is only a starting value: each path either replaces it with the remote
	  // reply or throws.
	  Vector rval = new Vector();
	  Object params[] = new Object[3];
	  params[0] = devId;
	  params[1] = authMgr;
	  params[2] = commName;		
	  try {
		rval = (Vector) invokeFunction(
				m_dev, m_driverID, "setAuthMgr", params, s_tornadoResponseTimeout);
		
		if (rval == null)
			throw new IOException("In setAuthMgr : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		// A VerifierException carried as the transport exception's cause is rethrown itself, so
		// callers see the verifier's own error. Any other cause, or none, becomes a generic
		// IOException.
		Throwable t = txe.getCause();
		if ((t != null) && (t instanceof VerifierException)) {
				VerifierException verEx = (VerifierException)t;				    
				throw verEx; 
		  } else {			
			throw new IOException("In setAuthMgr : invokeFunction getRemoteDriver exception");
		  }
	  } catch (IOException e) {
		// Catches only the null-reply IOException raised inside the try and replaces it with a
		// fresh one. Exceptions thrown from the TornadoXportException handler above are not caught
		// by this sibling clause, so they reach the caller unchanged.
		throw new IOException("In setAuthMgr : invokeFunction returns null");  
	  }		
      return rval;
  }

  /**
   * Adds force as a fourth element, autoboxed to Boolean. The remote setAuthMgr therefore receives
   * four parameters, while unwrapping and null handling match the three-argument form.
   */
  public Vector setAuthMgr(DevID devId, Object authMgr, String commName, boolean force) throws IOException,VerifierException {
	  Vector rval = new Vector();
	  Object params[] = new Object[4];
	  params[0] = devId;
	  params[1] = authMgr;
	  params[2] = commName;
      params[3] = force;		
	  try {
		  rval = (Vector) invokeFunction(
				  m_dev, m_driverID, "setAuthMgr", params, s_tornadoResponseTimeout);

		  if (rval == null)
			  throw new IOException("In setAuthMgr : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		  Throwable t = txe.getCause();
		  if ((t != null) && (t instanceof VerifierException)) {
			  VerifierException verEx = (VerifierException)t;				    
			  throw verEx; 
			} else {			
				throw new IOException("In setAuthMgr : invokeFunction getRemoteDriver exception");
			  }
		} catch (IOException e) {
		  throw new IOException("In setAuthMgr : invokeFunction returns null");  
		}		
      return rval;
  }

  
  /**
   * Sends the whole amList in one remote call rather than one call per entry. A VerifierException
   * cause is unwrapped and rethrown; other transport failures and null replies become IOException.
   */
  public Vector removeAuthMgrs(DevID devId, Vector amList, String commName) throws IOException,VerifierException {
	  Vector rval = new Vector();
	  Object params[] = new Object[3];
	  params[0] = devId;
	  params[1] = amList;
	  params[2] = commName;
	  try {
		 rval = (Vector) invokeFunction(
				  m_dev, m_driverID, "removeAuthMgrs", params, s_tornadoResponseTimeout);		    
		 if (rval == null)
			throw new IOException("In removeAuthMgrs : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
	    m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			Throwable t = txe.getCause();
			if ((t != null) && (t instanceof VerifierException)) {
				VerifierException verEx = (VerifierException)t;				    
				throw verEx; 
			} else {
				throw new IOException("In removeAuthMgrs : invokeFunction getRemoteDriver exception ");
			}  
	  	} catch (IOException e) {
	  		throw new IOException("In removeAuthMgrs : invokeFunction returns null");
	  	}
	  return rval;
  }
  
  /**
   * Four-element form of removeAuthMgrs with force boxed in the last slot; error handling matches
   * the three-element form.
   */
  public Vector removeAuthMgrs(DevID devId, Vector amList, String commName, boolean force) throws IOException,VerifierException {
	  Vector rval = new Vector();
	  Object params[] = new Object[4];
	  params[0] = devId;
	  params[1] = amList;
	  params[2] = commName;
	  params[3] = force;
	  try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "removeAuthMgrs", params, s_tornadoResponseTimeout);
	    	if (rval == null)
	    		throw new IOException("In removeAuthMgrs : invokeFunction returns null");
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    		Throwable t = txe.getCause();
	    		if ((t != null) && (t instanceof VerifierException)) {
	    			VerifierException verEx = (VerifierException)t;				    
	    			throw verEx; 
	    		} else {
	    			throw new IOException("In removeAuthMgrs : invokeFunction getRemoteDriver exception ");
	    		}  
	      	} catch (IOException e) {
	      		throw new IOException("In removeAuthMgrs : invokeFunction returns null");
	      	}
	    return rval;
   }
  
 /**
  * Passes oldAm in slot 1 and newAm in slot 2, followed by commName in slot 3. Their order is all
  * that tells the remote side which object is which, so swapping the arguments changes the
  * request.
  */
 public Vector modifyAuthMgr(DevID devId, Object oldAm, Object newAm, String commName) throws VerifierException,IOException {
	 Vector rval = new Vector();
	 Object params[] = new Object[4];
	 params[0] = devId;
	 params[1] = oldAm;
	 params[2] = newAm;
	 params[3] = commName;
     try {
    	 rval = (Vector) invokeFunction(
    			 m_dev, m_driverID, "modifyAuthMgr", params, s_tornadoResponseTimeout);		    
    	 if (rval == null) 
    		throw new IOException("In modifyAuthMgr : invokeFunction returns null");
     } catch (TornadoXportException txe) {
       m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
       Throwable t = txe.getCause();
       if ((t != null) && (t instanceof VerifierException) ) { 
    	   VerifierException verEx = (VerifierException)t;				    
           throw verEx;
       } else {
    		throw new IOException("In modifyAuthMgr : invokeFunction getRemoteDriver exception ");
       }	
     } catch (IOException e) {
    	throw new IOException("In modifyAuthMgr : invokeFunction returns null");
     }
     return rval;
      
  }

  /**
   * Unlike the mutating auth-manager calls, this one declares no VerifierException: every
   * transport failure, whatever its cause, becomes IOException.
   */
  public Vector getAuthMgrs(DevID devId) throws IOException {
	  Vector rval = new Vector();
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		  rval = (Vector) invokeFunction(
				  m_dev, m_driverID, "getAuthMgrs", params, s_tornadoResponseTimeout);		    
		  if (rval == null)
			throw new IOException("In getAuthMgrs : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
	    m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    throw new IOException("In getAuthMgrs : invokeFunction getRemoteDriver exception");
	  } catch (IOException e) {
  			throw new IOException("In getAuthMgrs : invokeFunction returns null");
  		}
	  return rval;    
  }

  /**
   * Two-element form with no community name. setAuthMgr(devId, amList) also sends two elements
   * under the same name, differing only in whether slot 1 holds a Vector.
   */
  public Vector setAuthMgr(DevID devId, Object am) throws IOException, VerifierException {
	  Vector rval = new Vector();
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = am;
	  try {
		  rval = (Vector) invokeFunction(
				  m_dev, m_driverID, "setAuthMgr", params, s_tornadoResponseTimeout);		    
		  if (rval == null) {
			throw new IOException("In setAuthMgr : invokeFunction returns null");
		  }
	  } catch (TornadoXportException txe) {
  		m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
    	Throwable t = txe.getCause();
    	if ((t != null) && (t instanceof VerifierException)) { 
    		VerifierException verEx = (VerifierException)t;				    
    		throw verEx;
    	} else {
    		throw new IOException("In setAuthMgr : invokeFunction getRemoteDriver exception ");
    	}	
      } catch (IOException e) {
    	throw new IOException("In setAuthMgr : invokeFunction returns null");
      }
   	  return rval;
  }

  /**
   * Sends three elements, as the commName overloads do. Here slot 2 is a Boolean rather than a
   * String, and that runtime type is the only difference the remote side sees.
   */
  public Vector setAuthMgr(DevID devId, Object am, boolean force) throws IOException, VerifierException {
	  Vector rval = new Vector();
      Object params[] = new Object[3];
      params[0] = devId;
      params[1] = am;
      params[2] = force;
      try {
    	  rval = (Vector) invokeFunction(
    			  m_dev, m_driverID, "setAuthMgr", params, s_tornadoResponseTimeout);
    	  if (rval == null) {
    		  throw new IOException("In setAuthMgr : invokeFunction returns null");
    	  }
      } catch (TornadoXportException txe) {
    	  m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
    	  Throwable t = txe.getCause();
    	  if ((t != null) && (t instanceof VerifierException)) { 
    	  	VerifierException verEx = (VerifierException)t;				    
    	  	throw verEx; 
    	  } else {
    	  	throw new IOException("In setAuthMgr : invokeFunction getRemoteDriver exception ");
    	  }  
       } catch (IOException e) {
    	   throw new IOException("In setAuthMgr : invokeFunction returns null");
       }    	
       return rval;
    }
  
  /**
   * Vector counterpart of the object-plus-commName overload. The array has the same shape, with
   * slot 1 carrying a Vector of managers, and the same VerifierException unwrapping applies.
   */
  public Vector setAuthMgr(DevID devId, Vector amList,String commName) throws IOException, VerifierException {
	  Vector rval = new Vector();
      Object params[] = new Object[3];
      params[0] = devId;
      params[1] = amList;
      params[2] = commName;
      try {
    	  rval = (Vector) invokeFunction(
    			  m_dev, m_driverID, "setAuthMgr", params, s_tornadoResponseTimeout);
    	  if (rval == null)
    		throw new IOException("In setAuthMgr : invokeFunction returns null");
      } catch (TornadoXportException txe) {
    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
    	Throwable t = txe.getCause();
    	if ((t != null) && (t instanceof VerifierException)) { 
      		VerifierException verEx = (VerifierException)t;				    
      		throw verEx; 
      	} else {
      		throw new IOException("In setAuthMgr : invokeFunction getRemoteDriver exception ");
      	}
      } catch (IOException e) {
    	  throw new IOException("In removeAuthMgrs : invokeFunction returns null");
      }
      return rval;  
  }

  /**
   * Two-element Vector form, matching setAuthMgr(devId, am) in shape apart from the type of slot
   * 1.
   */
  public Vector setAuthMgr(DevID devId, Vector amList) throws IOException, VerifierException {
	  Vector rval = new Vector();
      Object params[] = new Object[2];
      params[0] = devId;
      params[1] = amList;
      try {
    	  rval = (Vector) invokeFunction(
    			  m_dev, m_driverID, "setAuthMgr", params, s_tornadoResponseTimeout);
    	  if (rval == null)
    		throw new IOException("In setAuthMgr : invokeFunction returns null");
      } catch (TornadoXportException txe) {
    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
    	Throwable t = txe.getCause();
    	if ((t != null) && (t instanceof VerifierException)) { 
      		VerifierException verEx = (VerifierException)t;				    
      		throw verEx; 
      	} else {
      		throw new IOException("In setAuthMgr : invokeFunction getRemoteDriver exception ");
      	}
      } catch (IOException e) {
    	  throw new IOException("In removeAuthMgrs : invokeFunction returns null");
      }
      return rval;  
  }
  
   /**
    * Two-element removeAuthMgrs without a community name; a VerifierException cause is rethrown,
    * and other failures become IOException.
    */
   public Vector removeAuthMgrs(DevID devId, Vector amList) throws IOException, VerifierException {
	   Vector rval = new Vector();
       Object params[] = new Object[2];
       params[0] = devId;
       params[1] = amList;
       try {
       	rval = (Vector) invokeFunction(
       			m_dev, m_driverID, "removeAuthMgrs", params, s_tornadoResponseTimeout);		    
       	if (rval == null)
       		throw new IOException("In removeAuthMgrs : invokeFunction returns null");
       } catch (TornadoXportException txe) {
       	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
       	Throwable t = txe.getCause();
       	if ((t != null) && (t instanceof VerifierException)) { 
       		VerifierException verEx = (VerifierException)t;				    
       		throw verEx;
       	} else {
       		throw new IOException("In removeAuthMgrs : invokeFunction getRemoteDriver exception ");
       	}	
       } catch (IOException e) {
       		throw new IOException("In removeAuthMgrs : invokeFunction returns null");
       }
       return rval;
   }
  
   /**
    * Three-element removeAuthMgrs, where slot 2 holds the boxed force flag instead of a community
    * name.
    */
   public Vector removeAuthMgrs(DevID devId, Vector amList, boolean force) throws IOException, VerifierException {
	   Vector rval = new Vector();
       Object params[] = new Object[3];
       params[0] = devId;
       params[1] = amList;
       params[2] = force;
       try {
    	   rval = (Vector) invokeFunction(
    			   m_dev, m_driverID, "removeAuthMgrs", params, s_tornadoResponseTimeout);		    
    	   if (rval == null)
    			throw new IOException("In removeAuthMgrs : invokeFunction returns null");
       } catch (TornadoXportException txe) {
    	   m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
    	   Throwable t = txe.getCause();
    	   if ((t != null) && (t instanceof VerifierException)) { 
    		   VerifierException verEx = (VerifierException)t;				    
    		   throw verEx;
    	   } else {
    		   throw new IOException("In removeAuthMgrs : invokeFunction getRemoteDriver exception ");
    	   }	
       } catch (IOException e) {
    	   throw new IOException("In removeAuthMgrs : invokeFunction returns null");
       }
       return rval;
   }

   /**
    * Three-element modifyAuthMgr: oldAm then newAm, with no community name; the error handling
    * matches the four-element form.
    */
   public Vector modifyAuthMgr(DevID devId, Object oldAm, Object newAm) throws VerifierException,IOException {
	   Vector rval = new Vector();
	   Object params[] = new Object[3];
	   params[0] = devId;
	   params[1] = oldAm;
	   params[2] = newAm;
	   try {
		   rval = (Vector) invokeFunction(
				   m_dev, m_driverID, "modifyAuthMgr", params, s_tornadoResponseTimeout);		    
		   if (rval == null) 
			throw new IOException("In modifyAuthMgr : invokeFunction returns null");
	   } catch (TornadoXportException txe) {
	     m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	     Throwable t = txe.getCause();
	     if ((t != null) && (t instanceof VerifierException) ) { 
	    	 VerifierException verEx = (VerifierException)t;				    
	         throw verEx;
	     } else {
		     	throw new IOException("In modifyAuthMgr : invokeFunction getRemoteDriver exception ");
	     }	
	   } catch (IOException e) {
		   throw new IOException("In modifyAuthMgr : invokeFunction returns null");
	   }
	   return rval;
   }
   
   /*
    * For Trap Receivers
    */

	public Vector getTrapReceivers(DevID devId, String slotName) throws IOException {
		// Slot-specific query, with slotName travelling as the second parameter. Like getAuthMgrs,
		// it turns every transport failure, including one caused by a VerifierException, into
		// IOException.
		Vector rval = new Vector();
	    Object params[] = new Object[2];
	    params[0] = devId;
	    params[1] = slotName;
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "getTrapReceivers", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In getTrapReceivers : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new IOException("In getTrapReceivers : getRemoteDriver exception ");
	    } catch (IOException e) {
	    	throw new IOException("In getTrapReceivers : invokeFunction returns null");
	    }
	    return rval;
	}
	
	/**
	 * Slot-less form that sends only devId; null and failure handling match the slot form.
	 */
	public Vector getTrapReceivers(DevID devId) throws IOException {
		Vector rval = new Vector();
		Object params[] = new Object[1];
	    params[0] = devId;
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID,"getTrapReceivers", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In getTrapReceivers : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new IOException("In getTrapReceivers : invokeFunction getRemoteDriver exception ");
	    } catch (IOException e) {
	    	throw new IOException("In getTrapReceivers : invokeFunction returns null");
	    } 
	    return rval;
	}
	
	/**
	 * Single-receiver form. Both this and the Vector overload send two elements under
	 * setTrapReceiver and differ only in whether slot 1 is a Vector. A VerifierException cause is
	 * unwrapped and rethrown.
	 */
	public Vector setTrapReceiver(DevID devId, Object tr) throws VerifierException,IOException {
	  Vector rval = new Vector();
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = tr;
	  try {
	    rval = (Vector) invokeFunction(
	    		m_dev, m_driverID, "setTrapReceiver", params, s_tornadoResponseTimeout);
	    if (rval == null) {
	    	throw new IOException("In setTrapReceiver : invokeFunction returns null");
	    }
	  } catch (TornadoXportException txe) {
	    m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    Throwable t = txe.getCause();
		if ((t != null) && (t instanceof VerifierException)) { 
			VerifierException verEx = (VerifierException)t;				    
			throw verEx;
		} else {
			throw new IOException("In setTrapReceiver : invokeFunction getRemoteDriver exception ");
		}  
	  } catch (IOException e) {
	  	throw new IOException("In setTrapReceiver : invokeFunction returns null");
	  }
      return rval;
   }
	
  /**
   * Vector form of setTrapReceiver, passing the whole collection in one call with the same
   * unwrapping and null handling.
   */
  public Vector setTrapReceiver(DevID devId, Vector tr) throws VerifierException, IOException {
	  Vector rval = new Vector();
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = tr;
	  try {
	  	rval = (Vector) invokeFunction(
	  			m_dev, m_driverID, "setTrapReceiver", params, s_tornadoResponseTimeout);
	  	if (rval == null) {
	  		throw new IOException("In setTrapReceiver : invokeFunction returns null");
	  	}
	  } catch (TornadoXportException txe) {
	  	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	  	Throwable t = txe.getCause();
	    if ((t != null) && (t instanceof VerifierException)) { 
	    	VerifierException verEx = (VerifierException)t;				    
	    	throw verEx;
	  	} else {
	  		throw new IOException("In setTrapReceiver : invokeFunction getRemoteDriver exception ");
	  	}  
	  } catch (IOException e) {
		  throw new IOException("In setTrapReceiver : invokeFunction returns null");
	  }
	  return rval;
  }
  
  /**
   * Adds slotName as a third element after the single receiver object.
   */
  public Vector setTrapReceiver(DevID devId, Object tr, String slotName) throws VerifierException, IOException {
		Vector rval = new Vector();
		Object params[] = new Object[3];
		params[0] = devId;
	    params[1] = tr;
	    params[2] = slotName;
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "setTrapReceiver", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In setTrapReceiver : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	Throwable t = txe.getCause();
	      if ((t != null) && (t instanceof VerifierException)) { 
	    	  VerifierException verEx = (VerifierException)t;				    
	    	  throw verEx;
	      	} else {
	      		throw new IOException("In setTrapReceiver : invokeFunction getRemoteDriver exception ");
	      	}  
	      	} catch (IOException e) {
	      		throw new IOException("In setTrapReceiver : invokeFunction returns null");
	      	}
	      return rval;
  }

  /**
   * Vector-plus-slot form: three elements, with slot 1 a Vector and slot 2 the slot name.
   */
  public Vector setTrapReceiver(DevID devId, Vector tr, String slotName) throws VerifierException, IOException {
		Vector rval = new Vector();
		Object params[] = new Object[3];
	    params[0] = devId;
	    params[1] = tr;
	    params[2] = slotName;
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "setTrapReceiver", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In setTrapReceiver : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	Throwable t = txe.getCause();
	    	if ((t != null) && (t instanceof VerifierException)) { 
	      		VerifierException verEx = (VerifierException)t;				    
	      		throw verEx;
	      	} else {
	      		throw new IOException("In setTrapReceiver : invokeFunction getRemoetDriver exception ");
	      	}  
	      } catch (IOException e) {
	    	  throw new IOException("In setTrapReceiver : invokeFunction returns null");
	      }
	      return rval;
  }
  
  /**
   * Although the signature declares VerifierException, this method never inspects the cause: every
   * transport failure becomes IOException, unlike the setTrapReceiver calls.
   */
  public Vector removeTrapReceivers(DevID devId, Vector traps, String slotName) throws VerifierException, IOException {
		Vector rval = new Vector();
		Object params[] = new Object[3];
	    params[0] = devId;
	    params[1] = traps;
	    params[2] = slotName;
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "removeTrapReceivers", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In removeTrapReceivers : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new IOException("In removeTrapReceivers : invokeFunction getRemoteDriver exception ");
	    } catch (IOException e) {
	    	throw new IOException("In removeTrapReceivers : invokeFunction returns null");
	    }
	    return rval;
  }
  
  /**
   * Slot-less removal, sending devId and the traps Vector; every failure ends as IOException.
   */
  public Vector removeTrapReceivers(DevID devId, Vector traps) throws VerifierException, IOException {
		Vector rval = new Vector();
		Object params[] = new Object[2];
	    params[0] = devId;
	    params[1] = traps;	    
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "removeTrapReceivers", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In removeTrapReceivers : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new IOException("In removeTrapReceivers : invokeFunction getRemoteDriver exception ");
	    } catch (IOException e) {
	    	throw new IOException("In removeTrapReceivers : invokeFunction returns null");
	    }
	    return rval;
	}
  
  /**
   * Sends only devId and slotName with no receiver list, leaving the selection to the remote
   * function. Failures and null replies become IOException.
   */
  public Vector removeAllTrapReceivers(DevID devId, String slotName) throws VerifierException, IOException {
		Vector rval = new Vector();
		Object params[] = new Object[2];
	    params[0] = devId;
	    params[1] = slotName;
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "removeAllTrapReceivers", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In removeAllTrapReceivers : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new IOException("In removeAllTrapReceivers : invokeFunction getRemoteDriver Exception ");
	    } catch (IOException e) {
	    	throw new IOException("In removeAllTrapReceivers : invokeFunction returns null");
	    }
	    return rval;
  }
  
  /**
   * The narrowest removal call, with only devId sent. A transport failure and a null reply raise
   * IOException with the same message text.
   */
  public Vector removeAllTrapReceivers(DevID devId) throws VerifierException,IOException {
		Vector rval = new Vector();
		Object params[] = new Object[1];
	    params[0] = devId;
	    try {
	    	rval = (Vector) invokeFunction(
	    			m_dev, m_driverID, "removeAllTrapReceivers", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In removeAllTrapReceivers : invokeFunction returns null");
	    	}
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new IOException("In removeAllTrapReceivers : invokeFunction returns null");
	    } catch (IOException e) {
	    	throw new IOException("In removeAllTrapReceivers : invokeFunction returns null");
	    }
	    return rval;
	}
  
  /**
   * Unlike removal, modification does unwrap a VerifierException cause. The old receiver goes in
   * slot 1, the new one in slot 2 and the slot name in slot 3.
   */
  public Vector modifyTrapReceiver(DevID devId, Object oldTrap, Object newTrap, String slotName) throws VerifierException, IOException {
	  Vector rval = new Vector();
	  Object params[] = new Object[4];
	  params[0] = devId;
	  params[1] = oldTrap;
	  params[2] = newTrap;
	  params[3] = slotName;
	  try {
	    rval = (Vector) invokeFunction(
	    		m_dev, m_driverID, "modifyTrapReceiver", params, s_tornadoResponseTimeout);
	    if (rval == null) 
	    	throw new IOException("In modifyTrapReceiver : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		  Throwable t = txe.getCause();
	      if ((t != null) && (t instanceof VerifierException) ) { 
	    	  VerifierException verEx = (VerifierException)t;				    
	          throw verEx;
	      } else {
	    	  throw new IOException("In modifyTrapReceiver : invokeFunction getRemoteDriver exception ");
	      }  
	   } catch (IOException e) {
		  throw new IOException("In modifyTrapReceiver : invokeFunction returns null");
	  } 
	  return rval;
 }
  
  /**
   * Three-element modifyTrapReceiver without a slot name; the handling otherwise matches the
   * four-element form.
   */
  public Vector modifyTrapReceiver(DevID devId, Object oldTrap, Object newTrap) throws VerifierException, IOException {
	  Vector rval = new Vector();
	  Object params[] = new Object[3];
	  params[0] = devId;
	  params[1] = oldTrap;
	  params[2] = newTrap;
	  try {
	    rval = (Vector) invokeFunction(
	    		m_dev, m_driverID, "modifyTrapReceiver", params, s_tornadoResponseTimeout);
	    if (rval == null) 
	    	throw new IOException("In modifyTrapReceiver : invokeFunction returns null");
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		  Throwable t = txe.getCause();
	      if ((t != null) && (t instanceof VerifierException) ) { 
	    	  VerifierException verEx = (VerifierException)t;				    
	      	throw verEx;
	      } else {
	    	  throw new IOException("In modifyTrapReceiver : invokeFunction getRemoteDriver exception ");
	      }  
	   } catch (IOException e) {
		  throw new IOException("In modifyTrapReceiver : invokeFunction returns null");
	  } 
	  return rval;
 }
  
  
   /**
    * Reports errors as DevMgrException code 5. A null reply is thrown as DevMgrException inside
    * the try and passes through the first catch unchanged. A transport failure is traced and
    * replaced by a new code-5 exception.
    */
   public Vector getCommNames(DevID devId) throws DevMgrException {
	   Vector rval = new Vector();
	   Object params[] = new Object[1];
	   params[0] = devId;
	   try {
		   rval = (Vector) invokeFunction(
				   m_dev, m_driverID, "getCommNames", params, s_tornadoResponseTimeout);		    
		   if (rval == null) 
			   throw new DevMgrException(5);	    	
	   } catch (DevMgrException e) {
		   throw e;
	   } catch (TornadoXportException txe) {
		   m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		   throw new DevMgrException(5);
	     	}
	   return rval;
   }
   
   /**
    * The remote reply is discarded, so only a transport failure is detected. It becomes
    * DevMgrException with code 9 and a fixed message, without looking at the cause.
    */
   public void setCommName(DevID devId, Object cName) throws DevMgrException,VerifierException {
	   Object params[] = new Object[2];
	   params[0] = devId;
	   params[1] = cName;
	   try {
		   invokeFunction(
				   m_dev, m_driverID, "setCommName", params, s_tornadoResponseTimeout);
	   } catch (TornadoXportException txe) {
		   m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		   throw new DevMgrException(9,"DevMgrDevIF: setCommName failed RemoteDriver exception");		 
	   }
   }
	  
   /**
    * Like setCommName, this ignores the reply and maps any transport failure to code 9, with its
    * own fixed message.
    */
   public void removeCommNames(DevID devId, Vector cList) throws DevMgrException,VerifierException {
	   Object params[] = new Object[2];
	   params[0] = devId;
	   params[1] = cList;
	   try {
		   invokeFunction(
				   m_dev, m_driverID, "removeCommNames", params, s_tornadoResponseTimeout);		    
	   } catch (TornadoXportException txe) {
		   m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		   throw new DevMgrException(9,"removeCommNames failed. RemoteDriver exception");
	   }
   }
	  
  /**
   * Sends oldC and newC in that order; any transport failure becomes code 9 with a fixed message.
   */
  public void modifyCommName(DevID devId, Object oldC, Object newC) throws VerifierException,DevMgrException {
	  Object params[] = new Object[3];
	  params[0] = devId;
	  params[1] = oldC;
	  params[2] = newC;
	  try {
	    invokeFunction(
	    		m_dev, m_driverID, "modifyCommName", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) {
	    m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
        throw new DevMgrException(9,"modifyCommName failed. RemoteDriver exception");
	   }
  }
	  
  /**
   * A null reply is raised as IOException only so it can be traced with its text and turned into
   * DevMgrException code 5, the same code a transport failure gets.
   */
  public Vector getUSMUsers(DevID devId) throws DevMgrException {
	  Vector rval = new Vector();
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
	    rval = (Vector) invokeFunction(
	    		m_dev, m_driverID, "getUSMUsers", params, s_tornadoResponseTimeout);		    
	    if (rval == null) 
	    	throw new IOException("In getUSMUsers : invokeFunction returns null");
	  } catch (DevMgrException e) {
		  m_trc.trace(5, "getUSMUsers::Error1: "+ e.getErrorString());
		  throw e;
	    } catch (IOException e) {
	    	m_trc.trace(5, "getUSMUsers::Error2: "+ e.toString() );
	    	throw new DevMgrException(5);
	    } catch (TornadoXportException txe) {
	      m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	      throw new DevMgrException(5);
	   }
	   return rval;
  }
 
  /**
   * When the remote failure arrives with a DevMgrException as its cause, that exception is traced
   * by its error string and rethrown itself, so its own code reaches the caller. Any other failure
   * becomes code 5.
   */
  public void addUSMUsers(DevID devId, Vector list) throws DevMgrException {
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = list;
	  try {
		  invokeFunction(
				  m_dev, m_driverID, "addUSMUsers", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	      Throwable t = txe.getCause();
	      if ((t != null) && (t instanceof DevMgrException)) { 
	    	  DevMgrException devEx = (DevMgrException)t;			 
	    	  m_trc.trace(5, "getCause" + devEx.getErrorString());
	    	  throw devEx;
	      } else {
	    	  throw new DevMgrException(5);
	      }
	  }
  }

  /**
   * Same cause-unwrapping as addUSMUsers: a DevMgrException cause is rethrown after tracing, and
   * anything else becomes code 5.
   */
  public void modifyUSMUsers(DevID devId, Vector list) throws DevMgrException {
	  Object params[] = new Object[2];
	  params[0] = devId;
	  params[1] = list;
	   try {
		   invokeFunction(
				   m_dev, m_driverID, "modifyUSMUsers", params, s_tornadoResponseTimeout);		    
       } catch (TornadoXportException txe) {
    	   m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
    	   Throwable t = txe.getCause();
    	   if ((t != null) && (t instanceof DevMgrException)) { 
    		   DevMgrException devEx = (DevMgrException)t;			 
    		   m_trc.trace(5, "getCause" + devEx.getErrorString());
    		   throw devEx;
    	   } else {
    		   throw new DevMgrException(5);
    	   }
       }
   }

   /**
    * Unlike add and modify, this does not inspect the cause: every transport failure becomes a
    * fresh code-5 DevMgrException.
    */
   public void removeUSMUsers(DevID devId, Vector list) throws DevMgrException {
	   Object params[] = new Object[2];
	   params[0] = devId;
	   params[1] = list;
	   try {
		   invokeFunction(
				   m_dev, m_driverID, "removeUSMUsers", params, s_tornadoResponseTimeout);
		   return;
	   } catch (TornadoXportException txe) {
		   m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		   throw new DevMgrException(5);
	   }
	}

	/**
	 * Fire-and-check call: the reply is ignored and only a transport failure, mapped to code 5, is
	 * reported.
	 */
	public void disableSNMPV3(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;  
		try {
			invokeFunction(
					m_dev, m_driverID, "disableSNMPV3", params, s_tornadoResponseTimeout);
			return;
        } catch (TornadoXportException txe) {
            m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		    throw new DevMgrException(5);
	    }
	}	
	
	/**
	 * Same pattern as disableSNMPV3 for the remote function disableSNMPV2.
	 */
	public void disableSNMPV2(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;  
		try {
			invokeFunction(
					m_dev, m_driverID, "disableSNMPV2", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		    throw new DevMgrException(5);
		}	  	
	}
	
	/**
	 * Reply ignored; a transport failure becomes DevMgrException code 5.
	 */
	public void enableSNMPV3(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;  
		try {
			invokeFunction(
					m_dev, m_driverID, "enableSNMPV3", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		    throw new DevMgrException(5);
		}
	}
	
	/**
	 * Reply ignored; a transport failure becomes DevMgrException code 5.
	 */
	public void enableSNMPV2(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;  
		try {
			invokeFunction(
					m_dev, m_driverID, "enableSNMPV2", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		    throw new DevMgrException(5);
		}
	}
	
	/**
	 * Returns the remote Boolean unboxed. A null reply and a transport failure both become code 5,
	 * so false is returned only when the remote side actually answered false.
	 */
	public boolean isSNMPV3Eb(DevID devId) throws DevMgrException {
		Boolean rval = Boolean.FALSE;
		Object params[] = new Object[1];
		params[0] = devId;  
		try {
			rval =  (Boolean) invokeFunction(
					m_dev, m_driverID, "isSNMPV3Eb", params, s_tornadoResponseTimeout);
			if (rval == null)
				throw new IOException("In isSNMPV3Eb : invokeFunction returns null");
		} catch (IOException e) {
			m_trc.trace(5, "isSNMPV3Eb::Error:" + e.toString());
			throw new DevMgrException(5);
      } catch (TornadoXportException txe) {
          m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
          throw new DevMgrException(5);
      }
      return rval;
	}
	
	/**
	 * Same contract as isSNMPV3Eb: the reply is unboxed, and a null reply or a transport failure
	 * becomes code 5.
	 */
	public boolean isSNMPV2Eb(DevID devId) throws DevMgrException {	
		Boolean rval = new Boolean(false);
		Object params[] = new Object[1];
		params[0] = devId;  
		try {
			rval = (Boolean) invokeFunction(
				m_dev, m_driverID, "isSNMPV2Eb", params, s_tornadoResponseTimeout);
			if (rval == null)
				throw new IOException("In isSNMPV2Eb : invokeFunction returns null");
		} catch (IOException e) {
			m_trc.trace(5, "isSNMPV2Eb::Error:" + e.toString());
			throw new DevMgrException(5);
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(5);
		}
	    return rval;
	}
	
	/**
	 * timeout is autoboxed into slot 1 as a parameter for the remote function, separate from
	 * s_tornadoResponseTimeout, which remains the timeout handed to invokeFunction. A null reply
	 * and a transport failure both raise code 4.
	 */
	public AbstractCliSession openCLISession(DevID devId, int timeout) throws DevMgrException {
		AbstractCliSession rval = null;
	    Object params[] = new Object[2];
	    params[0] = devId;
	    params[1] = timeout;
	    try {
	    	rval = (AbstractCliSession) invokeFunction(
	    			m_dev, m_driverID, "openCLISession", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In openCLISession : invokeFunction returns null");
	    	}
	    } catch (IOException e) {
	    	m_trc.trace(5, "openCLISession::Error:" + e.toString());
	    	throw new DevMgrException(4);
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new DevMgrException(4);
	    }
	    return rval;
	}

	/**
	 * The null check sits after the try, so it covers only a reply that actually arrived. Both it
	 * and a transport failure raise code 4, and a true or false reply is returned unboxed.
	 */
	public boolean openCliSessionHandler(DevID devId, int timeout) throws DevMgrException {
		Boolean rval = false;
	    Object params[] = new Object[2];
	    params[0] = devId;
	    params[1] = timeout;
        try {
        	rval = (Boolean) invokeFunction(
        			m_dev, m_driverID, "openCliSessionHandler", params, s_tornadoResponseTimeout);
        } catch (TornadoXportException txe) {
        	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new DevMgrException(4);
	    }
	    if (rval == null)
	    	throw new DevMgrException(4);
	    return rval;
	}

	/**
	 * Sends an empty parameter array, so no device id goes with the request and only m_driverID
	 * names the target. Transport failures are traced and swallowed, so the caller gets no sign of
	 * failure.
	 */
	public void closeCLISession() {  
		Object params[] = new Object[0];
		try {
			invokeFunction(
					m_dev, m_driverID, "closeCLISession", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    }
	}
	  
	/**
	 * Ships the session object as the only parameter; failures are traced and swallowed, as in
	 * closeCLISession.
	 */
	public void setCLISession(AbstractCliSession session) {
		Object params[] = new Object[1];
		params[0] = session;  
		try {
			invokeFunction(
					m_dev, m_driverID, "setCLISession", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
		}
	}
	  
	/**
	 * alive is autoboxed into the single parameter slot; a transport failure is only traced.
	 */
	public void keepCLISessionAlive(boolean alive) {
		Object params[] = new Object[1];
		params[0] = alive;
		try {
			invokeFunction(
					m_dev, m_driverID, "keepCLISessionAlive", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    }
	}

	/**
	 * Returns the reply uncast, as a plain Object. A null reply and a transport failure both
	 * become code 8; the null case produces no trace output.
	 */
	public Object getSSHCredentials(DevID devId) throws DevMgrException {
		Object rval = null;
	    Object params[] = new Object[1];
	    params[0] = devId;
	    try {
	    	rval = invokeFunction(
	    			m_dev, m_driverID, "getSSHCredentials", params, s_tornadoResponseTimeout);
	    	if (rval == null) {
	    		throw new IOException("In getSSHCredentials : invokeFunction returns null");
	    	}
	    } catch (IOException e) {
	    	throw new DevMgrException(8);
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new DevMgrException(8);
	    }
	    return rval;
	}

	/**
	 * version and authType are autoboxed to Integer. On failure, the cause's message, when there
	 * is one, is carried into the DevMgrException. With no cause, or a cause with a null message,
	 * the text is the empty string, so the exception never carries null text.
	 */
	public void setSSHCredentials(DevID devId, int version, int authType) throws DevMgrException {
		Object params[] = new Object[3];
		params[0] = devId;
		params[1] = version;
		params[2] = authType;
		try {
			invokeFunction(
					m_dev, m_driverID, "setSSHCredentials", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			String errorMessage = null;
			if (txe.getCause() != null) {
				errorMessage = txe.getCause().getMessage();
			}
			throw new DevMgrException(8,
				(errorMessage != null) ? errorMessage : "");
		}
	}

	/**
	 * Reply ignored; a transport failure becomes DevMgrException code 8.
	 */
	public void disableCLIPwd(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;
		try {
			invokeFunction(
					m_dev, m_driverID, "disableCLIPwd", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(8);
		}
	}

	/**
	 * Unboxes the remote answer; a null reply or a transport failure becomes code 8.
	 */
	public boolean isCLIPwdEb(DevID devId) throws DevMgrException {
		Boolean rval = false;
	    Object params[] = new Object[1];
	    params[0] = devId;	    
	    try {
	    	rval = (Boolean) invokeFunction(
	    			m_dev, m_driverID, "isCLIPwdEb", params, s_tornadoResponseTimeout);
	      if (rval == null)
	    	throw new IOException("In isCLIPwdEb : invokeFunction returns null");
	    } catch (IOException e) {
	    	throw new DevMgrException(8);
	    } catch (TornadoXportException txe) {
	    	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
	    	throw new DevMgrException(8);
	    }
	    return rval;
    }
		
	/**
	 * Reply ignored; a transport failure is traced and becomes code 8.
	 */
	public void disableTelnet(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;
		try {
			invokeFunction(
					m_dev, m_driverID, "disableTelnet", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(8);  
		}
	}	
		
	/**
	 * Same pattern as disableTelnet for the remote function disableSSH.
	 */
	public void disableSSH(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;
		try {
			invokeFunction(
					m_dev, m_driverID, "disableSSH", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(8);
	    }
	}
		
	/**
	 * Reply ignored; a transport failure becomes code 8.
	 */
	public void enableTelnet(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;
		try {
			invokeFunction(
					m_dev, m_driverID, "enableTelnet", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(8);
	    }
	}
		
	/**
	 * Reply ignored; a transport failure becomes code 8.
	 */
	public void enableSSH(DevID devId) throws DevMgrException {
		Object params[] = new Object[1];
		params[0] = devId;
		try {
			invokeFunction(
					m_dev, m_driverID, "enableSSH", params, s_tornadoResponseTimeout);
			return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(8);
	    }
	}

	/**
	 * Returns the remote Boolean unboxed; a null reply or a transport failure becomes code 8.
	 */
	public boolean isTelnetEb(DevID devId) throws DevMgrException {
		Boolean rval = false;
	    Object params[] = new Object[1];
	    params[0] = devId;	    
		try {
			rval = (Boolean) invokeFunction(
					m_dev, m_driverID, "isTelnetEb", params, s_tornadoResponseTimeout);
			if (rval == null)
				throw new IOException("In isTelnetEb : invokeFunction returns null");      
        } catch (IOException e) {
        	throw new DevMgrException(8);
        } catch (TornadoXportException txe) {
        	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
            throw new DevMgrException(8);
        }
        return rval;
	}
	  
    /**
     * Same contract as isTelnetEb, for the remote function isSSHEb.
     */
    public boolean isSSHEb(DevID devId) throws DevMgrException {
    	Boolean rval = false;
        Object params[] = new Object[1];
        params[0] = devId;	    
        try {
        	rval = (Boolean) invokeFunction(
        			m_dev, m_driverID, "isSSHEb", params, s_tornadoResponseTimeout);
        	if (rval == null)
        		throw new IOException("In isSSHEb : invokeFunction returns null");      
		} catch (IOException e) {
			 throw new DevMgrException(8);
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(8);
	    }
	    return rval;
	}
    
    /**
     * mName and mPwd go in slots 1 and 2 after devId. The reply is ignored, and any transport
     * failure becomes code 8 without inspecting the cause.
     */
    public void setCLIManager(DevID devId, String mName, String mPwd) throws DevMgrException {
        Object params[] = new Object[3];
        params[0] = devId;
        params[1] = mName;
        params[2] = mPwd;
        try {
        	invokeFunction(
        			m_dev, m_driverID, "setCLIManager", params, s_tornadoResponseTimeout);
        	return;
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
			throw new DevMgrException(8);
	    }	    
	}
	
	/**
	 * Operator counterpart of setCLIManager, with oName and oPwd in slots 1 and 2 and the same
	 * code-8 failure mapping.
	 */
	public void setCLIOperator(DevID devId, String oName, String oPwd) throws DevMgrException {
        Object params[] = new Object[3];
        params[0] = devId;
        params[1] = oName;
        params[2] = oPwd;
        try {
        	invokeFunction(
        			m_dev, m_driverID, "setCLIOperator", params, s_tornadoResponseTimeout);
        	return;
        } catch (TornadoXportException txe) {
        	m_trc.stackTrace(5, "DevMgrDevIF::getRemoteDriver exception!",txe);
            throw new DevMgrException(8);
	    }
	    
	}
	
	/**
	 * Boolean query with its own trace label. A null reply or a transport failure becomes code 8,
	 * so a returned false always comes from the remote side.
	 */
	public boolean  isTelnetOprAuthLocal(DevID devId) throws DevMgrException {	
		Boolean rval = false;
	    Object params[] = new Object[1];
	    params[0] = devId;
	    try {
	    	rval = (Boolean) invokeFunction(
	    			m_dev, m_driverID, "isTelnetOprAuthLocal", params, s_tornadoResponseTimeout);		    
	    	if (rval == null)
	    		throw new IOException("In isTelnetOprAuthLocal : invokeFunction returns null");
       } catch (IOException e) {
           throw new DevMgrException(8);
       } catch (TornadoXportException txe) {
    	   m_trc.stackTrace(5, "DevMgrDevIF::isTelnetOprAuthLocal exception!",txe); 
    	   throw new DevMgrException(8);
       }
       return rval;
   }
   
   /**
    * Same contract as isTelnetOprAuthLocal, for the remote function isSSHOprAuthLocal.
    */
   public boolean isSSHOprAuthLocal(DevID devId) throws DevMgrException {
	    Boolean rval = false;
        Object params[] = new Object[1];
        params[0] = devId;  
        try {
			rval = (Boolean) invokeFunction(
					m_dev, m_driverID, "isSSHOprAuthLocal", params, s_tornadoResponseTimeout);		    
	        if (rval == null)
	        	throw new IOException("In isSSHOprAuthLocal : invokeFunction returns null");
		} catch (IOException e) {
			throw new DevMgrException(8);
		} catch (TornadoXportException txe) {
			m_trc.stackTrace(5, "DevMgrDevIF::isSSHOprAuthLocal exception!",txe); 
		    throw new DevMgrException(8);
		}
		return rval;
   }

   /**
    * Boolean query; a null reply or a transport failure becomes code 8.
    */
   public boolean  isTelnetMgrAuthLocal(DevID devId) throws DevMgrException {
	   Boolean rval = false;
	   Object params[] = new Object[1];
	   params[0] = devId;
	   try {
		   rval = (Boolean) invokeFunction(
				   m_dev, m_driverID, "isTelnetMgrAuthLocal", params, s_tornadoResponseTimeout);
		   if (rval == null)
			   throw new IOException("In isTelnetMgrAuthLocal : invokeFunction returns null");
	   } catch (IOException e) {
		   throw new DevMgrException(8);
	   } catch (TornadoXportException txe) {
		   m_trc.stackTrace(5, "DevMgrDevIF::isTelnetMgrAuthLocal exception!",txe); 
		   throw new DevMgrException(8);
	   }
	   return rval;
   }
   
   /**
    * Boolean query; a null reply or a transport failure becomes code 8.
    */
   public boolean isSSHMgrAuthLocal(DevID devId) throws DevMgrException {
	  Boolean rval = false;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
		  rval = (Boolean) invokeFunction(
				  m_dev, m_driverID, "isSSHMgrAuthLocal", params, s_tornadoResponseTimeout);
		  if (rval == null)
			  throw new IOException("In isSSHMgrAuthLocal : invokeFunction returns null");
	  } catch (IOException e) {
		  throw new DevMgrException(8);
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::isSSHMgrAuthLocal exception!",txe);
		  throw new DevMgrException(8);
	  }
	  return rval;
   }
   
   /**
    * Probe with no parameters that returns the remote driver's answer to isTrapReceiverIF. A
    * transport failure is traced and the initial false is returned, so false can mean either a
    * remote false or an unreachable driver.
    */
   public boolean isTrapReceiverIF() {
	  Boolean rval = false;
	  Object params[] = new Object[0];  
	  try {
		  rval = (Boolean) invokeFunction(
				  m_dev, m_driverID, "isTrapReceiverIF", params, s_tornadoResponseTimeout);
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::isTrapReceiverIF exception!",txe);
	  }    
	  return rval;
  }
  
  /**
   * Same probe pattern: the answer comes from the remote driver, and false is also returned after
   * a traced transport failure.
   */
  public boolean isWirelessSecurityIF() {
	  Boolean rval = false;
	  Object params[] = new Object[0];
	  try {
		  rval = (Boolean) invokeFunction(
				  m_dev, m_driverID, "isWirelessSecurityIF", params, s_tornadoResponseTimeout);
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::isWirelessSecurityIF exception!",txe);
	  }
	  return rval;
  } 

  /**
   * Parameterless probe; a transport failure leaves the initial false as the result.
   */
  public boolean supportsTrapFilters() {
	  Boolean rval = false;
	  Object params[] = new Object[0]; 
	  try {
		  rval = (Boolean) invokeFunction(
				  m_dev, m_driverID, "supportsTrapFilters", params, s_tornadoResponseTimeout); 
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::supportsTrapFilters exception!",txe);
	  }
	  return rval;
  }

  /**
   * Parameterless probe; a transport failure leaves the initial false as the result.
   */
  public boolean isSecurityIF() {
	  Boolean rval = false;
	  Object params[] = new Object[0]; 
	  try {
		  rval = (Boolean) invokeFunction(
				  m_dev, m_driverID, "isSecurityIF", params, s_tornadoResponseTimeout); 
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::isSecurityIF exception!",txe);
	  }
	  return rval;
  }


  /**
   * Parameterless probe; a transport failure leaves the initial false as the result.
   */
  public boolean isSecurity2IF() {
	  Boolean rval = false;
	  Object params[] = new Object[0]; 
	  try {
		  rval = (Boolean) invokeFunction(
				  m_dev, m_driverID, "isSecurity2IF", params, s_tornadoResponseTimeout); 
	  } catch (TornadoXportException txe) {
		  m_trc.stackTrace(5, "DevMgrDevIF::isSecurity2IF exception!",txe);
	  }
	  return rval;
  }

  /**
   * Ignores tracerObj; m_trc stays the Tracer given to the constructor.
   */
  public void setTracerObj(TracerIF tracerObj) {
  }

  /**
   * This read form reports failures as IOException, whereas the matching setter uses
   * DevMgrException code 5. A null reply raises IOException directly, and the
   * TornadoXportException clause does not intercept it.
   */
  public String getSNMPReadPassword(DevID devID) throws IOException {
	  String rval = null;
      Object params[] = new Object[1];
      params[0] = devID;
      try {
    	  rval = (String) invokeFunction(
    			  m_dev, m_driverID, "getSNMPReadPassword", params, s_tornadoResponseTimeout);
    	  if (rval == null)
    		  throw new IOException("In getSNMPReadPassword : invokeFunction returns null");
      } catch (TornadoXportException txe) {
    	  m_trc.stackTrace(5, "DevMgrDevIF::getSNMPReadPassword exception!",txe);
    	  throw new IOException("In getSNMPReadPassword : invokeFunction remoteDriver exception ");
      }
      return rval;
  }

  /**
   * passwd travels in slot 1. A null reply is raised as IOException and converted to code 5, the
   * same code a transport failure gets, and the remote String reply is returned.
   */
  public String setSNMPReadPassword(DevID devID, String passwd) throws DevMgrException {
	  String rval = null;
      Object params[] = new Object[2];
      params[0] = devID;
      params[1] = passwd;
      try {
    	  rval = (String) invokeFunction(
    			  m_dev, m_driverID, "setSNMPReadPassword", params, s_tornadoResponseTimeout);
    	  if (rval == null)
    		  throw new IOException("In setSNMPReadPassword : invokeFunction returns null");
      } catch (IOException e) {
    	  throw new DevMgrException(5);
      } catch (TornadoXportException txe) {
    	  m_trc.stackTrace(5, "DevMgrDevIF::setSNMPReadPassword exception!",txe);
    	  throw new DevMgrException(5);
      }
      return rval;
  }

  /**
   * Write-password counterpart of getSNMPReadPassword, with the same IOException contract.
   */
  public String getSNMPWritePassword(DevID devID) throws IOException {
	  String rval = null;
      Object params[] = new Object[1];
      params[0] = devID;
      try {
    	  rval = (String) invokeFunction(
    			  m_dev, m_driverID, "getSNMPWritePassword", params, s_tornadoResponseTimeout);
    	  if (rval == null)
    		  throw new IOException("In getSNMPWritePassword : invokeFunction returns null");
      } catch (TornadoXportException txe) {
    	  m_trc.stackTrace(5, "DevMgrDevIF::getSNMPWritePassword exception!",txe);
    	  throw new IOException("In getSNMPWritePassword : invokeFunction remoteDriver exception ");
      }
      return rval;
  }

  /**
   * Same contract as setSNMPReadPassword: a null reply or a transport failure becomes code 5.
   */
  public String setSNMPWritePassword(DevID devID, String passwd) throws DevMgrException {
	  String rval = null;
      Object params[] = new Object[2];
      params[0] = devID;
      params[1] = passwd;
      try {
    	  rval = (String) invokeFunction(
    			  m_dev, m_driverID, "setSNMPWritePassword", params, s_tornadoResponseTimeout);
    	  if (rval == null)
    		  throw new IOException("In setSNMPWritePassword : invokeFunction returns null");
      } catch (IOException e) {
    	  throw new DevMgrException(5);
      } catch (TornadoXportException txe) {
    	  m_trc.stackTrace(5, "DevMgrDevIF::setSNMPWritePassword exception!",txe);
    	  throw new DevMgrException(5);
      }
      return rval;
  }
  
  /**
   * Returns null rather than throwing on a transport failure, and a null reply passes through
   * unchanged, so null means no status whichever way it arose.
   */
  public SecurityErrorStatus testMgrCredentials(DevID devId)
  {
	  SecurityErrorStatus rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
	      rval = (SecurityErrorStatus) invokeFunction(
	    		  m_dev, m_driverID, "testMgrCredentials", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) {
		m_trc.stackTrace(5, "DevMgrDevIF::testMgrCredentials exception!",txe);
	  }
	  return rval;
  }

  /**
   * Same null-on-failure contract as testMgrCredentials, for the remote function
   * testOprCredentials.
   */
  public SecurityErrorStatus testOprCredentials(DevID devId)
  {
	  SecurityErrorStatus rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
	      rval = (SecurityErrorStatus) invokeFunction(
	    		  m_dev, m_driverID, "testOprCredentials", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) { 
		m_trc.stackTrace(5, "DevMgrDevIF::testOprCredentials exception!",txe);
	  }
	  return rval;
  }

  /**
   * Same null-on-failure contract, for the remote function testSSHCredentials.
   */
  public SecurityErrorStatus testSSHCredentials(DevID devId)
  {
	  SecurityErrorStatus rval = null;
	  Object params[] = new Object[1];
	  params[0] = devId;
	  try {
	      rval = (SecurityErrorStatus) invokeFunction(
	    		  m_dev, m_driverID, "testSSHCredentials", params, s_tornadoResponseTimeout);		    
	  } catch (TornadoXportException txe) { 
		m_trc.stackTrace(5, "DevMgrDevIF::testSSHCredentials exception!",txe);
	  }	  
	  return rval;
  }

}
