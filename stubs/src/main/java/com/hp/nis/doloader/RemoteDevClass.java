package com.hp.nis.doloader;

import com.hp.nis.doloader.tornado.DevClass;
import com.hp.nis.model.InterconnectDevice;
import com.hp.nis.tornado.txport.TornadoXportException;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Stand-in for the device loader's remote drivers, within one process: a
 * loaded driver gets an id, and a function called by name on that id runs
 * on the driver with the params given. A call is sent through the device
 * the driver runs for: without a device it reaches no driver.
 */
public class RemoteDevClass
{
    private static Hashtable<String, DevObjIF> s_drivers = new Hashtable<String, DevObjIF>();
    private static int s_nextId = 0;

    public static String getRemoteDriver(InterconnectDevice dev, String driverName, long timeout) throws TornadoXportException
    {
        return load(dev.getSysOID(), driverName);
    }

    public static String getRemoteDriver(DevID devID, String driverName, long timeout) throws TornadoXportException
    {
        return load(devID.getSysOid(), driverName);
    }

    private static synchronized String load(String sysOid, String driverName) throws TornadoXportException
    {
        DevObjIF driver = DevClass.getDriver(sysOid, driverName);
        if (driver == null)
            throw new TornadoXportException("no " + driverName + " driver for " + sysOid);
        String id = driverName + "-" + (++s_nextId);
        s_drivers.put(id, driver);
        return id;
    }

    public static void releaseRemoteDriver(InterconnectDevice dev, String driverID, long timeout) throws TornadoXportException
    {
        release(driverID);
    }

    public static void releaseRemoteDriver(DevID devID, String driverID, long timeout) throws TornadoXportException
    {
        release(driverID);
    }

    private static void release(String driverID) throws TornadoXportException
    {
        if (driverID == null || s_drivers.remove(driverID) == null)
            throw new TornadoXportException("unknown driver id " + driverID);
    }

    public static Object invokeFunction(InterconnectDevice dev, String driverID, String function, Object[] params, long timeout)
        throws TornadoXportException
    {
        return invoke(dev, driverID, function, params);
    }

    public static Object invokeFunction(DevID devID, String driverID, String function, Object[] params, long timeout)
        throws TornadoXportException
    {
        return invoke(devID, driverID, function, params);
    }

    /**
     * Calls the most specific public method of that name that takes the
     * params, on the driver reached through the device; an exception it
     * throws is the cause of the TornadoXportException.
     */
    private static Object invoke(Object device, String driverID, String function, Object[] params) throws TornadoXportException
    {
        if (device == null)
            throw new TornadoXportException("no device to reach driver " + driverID);
        DevObjIF driver = (driverID == null) ? null : s_drivers.get(driverID);
        if (driver == null)
            throw new TornadoXportException("unknown driver id " + driverID);
        Method best = null;
        Method[] methods = driver.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(function) && takes(methods[i].getParameterTypes(), params)
                    && (best == null || takes(best.getParameterTypes(), methods[i].getParameterTypes())))
                best = methods[i];
        }
        if (best == null)
            throw new TornadoXportException("no function " + function + " in driver " + driverID);
        try {
            return best.invoke(driver, params);
        } catch (InvocationTargetException e) {
            throw new TornadoXportException(function + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new TornadoXportException(function + " failed", e);
        }
    }

    /**
     * @param args the params, or the parameter types of another method
     * @return whether a method of these parameter types takes them
     */
    private static boolean takes(Class[] types, Object[] args)
    {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] instanceof Class ? !type.isAssignableFrom((Class) args[i])
                    : (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])))
                return false;
        }
        return true;
    }
}
