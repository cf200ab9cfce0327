// Loads the remote Device Manager driver for the stand-in switch at 127.0.1.1,
// changes its system location, reads it back and releases the driver.
import com.hp.jcore.logger.Tracer;
import com.hp.nis.devmgr.drivers.RemDevMgrDevIF_Impl;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.tornado.ProCurveDevice;

DevID dev = ProCurveDevice.getDevID("127.0.1.1");
RemDevMgrDevIF_Impl driver = new RemDevMgrDevIF_Impl(new Tracer("example", "remote"));
driver.loadRemoteDriver(dev);
System.out.println("location before: " + driver.getSysLocation(dev));
driver.setSysLocation(dev, "Building 2, rack 4");
System.out.println("location after: " + driver.getSysLocation(dev));
System.out.println("communities: " + driver.getCommNames(dev));
driver.releaseDriver();
/exit
