package com.hp.jcore.framework;

import com.hp.jcore.eventserver.LocalEventListener;
import com.hp.jcore.eventserver.LocalEventServer;
import com.hp.jcore.eventserver.SEvent;
import com.hp.jcore.logger.LocalLoggerService;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.cpr.LocalPropertiesIF;
import com.hp.nis.devmgr.common.DevMgrException;
import com.hp.nis.devmgr.common.DeviceMgrAgentMessages;
import com.hp.nis.devmgr.common.TestCommParamsData;
import com.hp.nis.devmgr.tornado.DM_Component;
import com.hp.nis.devmgr.tornado.DevMgrMsgAgent;
import com.hp.nis.doloader.tornado.ProCurveDevice;
import com.hp.nis.tornado.jeg.JEGateway;
import com.hp.nis.tornado.txport.Dispatcher;
import com.hp.nis.tornado.txport.DispatcherIF;
import com.hp.nis.tornado.txport.Msg;
import com.hp.nis.tornado.txport.MsgListener;
import com.hp.nis.tornado.txport.agent.TornadoXportComponentIF;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Stand-in for the JCore framework: the host that starts the Device Manager
 * component with the services it asks for, then plays the client, one
 * request a line from standard input:
 *   1 <private key file> <public key file>   save SSH1 keys (2: SSH2 keys)
 *   3 <client id> <address>...               test communication parameters
 *   4 <client id>                            halt that client's test
 *   5..12 <address>                          the queries of DeviceMgrAgentMessages
 * Replies and server events print as they come; at the end of input it
 * exits once the requests in flight are done. The working folder is the
 * system property jcore.workingFolder, the current folder by default.
 */
public class JCoreFramework
{
    public static String getWorkingFolder()
    {
        return System.getProperty("jcore.workingFolder", ".");
    }

    /**
     * Builds the host services and starts the Device Manager component.
     * @return the component manager holding the services
     */
    public static ComponentMgr startComponent()
    {
        new File(getWorkingFolder(), "config").mkdirs();
        PropertyDB cpr = new PropertyDB();
        cpr.setString("Global.DeviceAccess.SNMP.Timeout", "Value", "5000");
        cpr.setString("Global.DeviceAccess.SNMP.Retries", "Value", "3");
        LocalEventServer events = new LocalEventServer();
        Dispatcher dispatcher = new Dispatcher();

        ComponentMgr mgr = new ComponentMgr();
        mgr.addInterface("CommonPropertiesServerComponent", (LocalPropertiesIF) path -> cpr.getSubkeyDB(path));
        mgr.addInterface("EVENT_SERVER", events);
        mgr.addInterface("TornadoXportComponent", (TornadoXportComponentIF) () -> dispatcher);
        mgr.addInterface("JCoreEventGateway", new JEGateway(events));
        mgr.addInterface(LocalLoggerService.NAME, new LocalLoggerService());

        ComponentInfo info = new ComponentInfo();
        info.setString(null, "TRACER_CATEGORY", DM_Component.NAME);
        info.setString(null, "TRACER_PROPERTY", "DM");
        info.setString(null, "TRACER_NAME", DM_Component.NAME);
        new DM_Component().initialize(info, mgr);
        return mgr;
    }

    /**
     * Makes the payload of a request line.
     */
    static Object[] payload(String[] w) throws Exception
    {
        int n = Integer.parseInt(w[0]);
        if (n == 1 || n == 2)
            return new Object[] {w[1], Files.readAllBytes(Paths.get(w[1])), Files.readAllBytes(Paths.get(w[2]))};
        if (n == DeviceMgrAgentMessages.TEST_COMMUNICATION_PARAMETERS) {
            ArrayList<TestCommParamsData> devices = new ArrayList<TestCommParamsData>();
            for (int i = 2; i < w.length; i++) {
                PropertyDB db = new PropertyDB();
                db.setString(null, "Address", w[i]);
                devices.add(new TestCommParamsData(ProCurveDevice.getDevID(w[i]), db));
            }
            // the client holds no licence
            return new Object[] {devices, Boolean.FALSE, Integer.valueOf(w[1])};
        }
        if (n == DeviceMgrAgentMessages.HALT_TEST_COMMUNICATION_PARAMETERS)
            return new Object[] {Integer.valueOf(w[1])};
        return new Object[] {ProCurveDevice.getDevID(w[1])};
    }

    /**
     * Waits until the Device Manager agent works on no request.
     */
    public static void waitForRequests() throws InterruptedException
    {
        Thread.sleep(500);
        while (agentBusy())
            Thread.sleep(100);
    }

    private static boolean agentBusy()
    {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (int i = 0; i < stack.length; i++) {
                if (stack[i].getClassName().startsWith(DevMgrMsgAgent.class.getName() + "$"))
                    return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws Exception
    {
        ComponentMgr mgr = startComponent();
        ((LocalEventServer) mgr.getInterface("EVENT_SERVER")).addListener(DeviceMgrAgentMessages.CATEGORY,
            new LocalEventListener(-1L) {
                public void processEvent(SEvent e)
                {
                    Object[] p = (Object[]) e.getData();
                    System.out.println("event " + p[1] + " client " + p[2] + ": " + p[0]);
                }
            });
        DispatcherIF disp = ((TornadoXportComponentIF) mgr.getInterface("TornadoXportComponent")).getDispatcherIF();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            if (w[0].length() == 0 || w[0].startsWith("#"))
                continue;
            final String request = line.trim();
            MsgListener client = msg -> {
                Object[] p = (Object[]) msg.getPayload();
                DevMgrException error = (DevMgrException) p[1];
                System.out.println("reply to " + request + ": " + p[0] + (error == null ? "" : " error "
                    + error.getExceptionCode() + ": " + (error.getMessage() != null ? error.getMessage() : error.getErrorString())));
            };
            disp.postMsg(new Msg(DeviceMgrAgentMessages.CATEGORY, Long.parseLong(w[0]), payload(w), client));
        }
        waitForRequests();
        System.exit(0);
    }
}
