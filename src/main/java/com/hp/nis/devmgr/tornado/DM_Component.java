/*
 * Runs the device manager as a server component registered under the name "DeviceManager".
 * initialize looks up the logger, resource bundle, common properties, event server and event
 * gateway, then creates a DevMgrMsgAgent, gives it the transport dispatcher and subscribes it for
 * "DeviceManager" messages. Everything is held in static fields, so the static accessors that the
 * message handlers call return null (or, for getCPR, throw) until initialize has run.
 */
package com.hp.nis.devmgr.tornado;

import com.hp.jcore.eventserver.LocalEventServer;
import com.hp.jcore.framework.ComponentInfo;
import com.hp.jcore.framework.ComponentMgr;
import com.hp.jcore.framework.ServerComponent;
import com.hp.jcore.logger.LocalLoggerService;
import com.hp.jcore.logger.Tracer;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.cpr.LocalPropertiesIF;
import com.hp.nis.doloader.TracerIF;
import com.hp.nis.tornado.jeg.JEGateway;
import com.hp.nis.tornado.txport.DispatcherIF;
import com.hp.nis.tornado.txport.agent.TornadoXportComponentIF;

import java.util.ResourceBundle;

public class DM_Component extends ServerComponent {
	
    public static final String NAME = "DeviceManager";
    public static final String CATEGORY = "DEVMGR_SERVER_INFO";
    public static final long INFO_EVENT = 1;
    public static ResourceBundle m_appRes;
    private static LocalEventServer m_svr;
    private static LocalPropertiesIF m_cpr;
    public static JEGateway s_EventGateway;    


    public String getName() {
        return NAME;
    }

    /**
     * initialise the component.
     * @param n ComponentInfo object for this component
     * @param m ComponentMgr object we are running under
     */
    public void initialize(ComponentInfo n, ComponentMgr m) {
        super.initialize(n, m);
        m_localLoggerService = LocalLoggerService.getLocalLoggerService(m);
        // The tracer is only created when a logger service exists; otherwise s_tracer stays null
        // and trace and stackTrace silently drop their output.
        if (m_localLoggerService != null) {
            s_tracer = m_localLoggerService.getTracer(
                n.getString(null,"TRACER_CATEGORY"),
                n.getString(null,"TRACER_PROPERTY"),
                n.getString(null,"TRACER_NAME"));
        }
        // The drivers receive this instance through getTracerIF, so their output goes through the
        // same null-checked trace path as the component's own.
        s_trcIF = new MyTracer();        
        
        m_appRes = ResourceBundle.getBundle( "com.hp.nis.devmgr.tornado.resource.devicemanager" );
        
        m_cpr = (LocalPropertiesIF)m.getInterface("CommonPropertiesServerComponent");
        m_svr = (LocalEventServer)m.getInterface("EVENT_SERVER");
        
        TornadoXportComponentIF tpX = (TornadoXportComponentIF) m.getInterface("TornadoXportComponent");
        DispatcherIF disp = tpX.getDispatcherIF();
        
        s_EventGateway =  (JEGateway)m.getInterface("JCoreEventGateway");        
                                       
        // Initialize DM communication.
        try {
            devMgrAgent = new DevMgrMsgAgent();                        
            // The dispatcher is stored before subscribing, so any message delivered right after
            // the subscription can already post its reply.
            devMgrAgent.setDispatcher(disp);
            // From here on the dispatcher calls devMgrAgent.processMsg for every message addressed
            // to "DeviceManager".
            disp.subscribe("DeviceManager", devMgrAgent);
            trace(1,"Subscribing for Messages...");       
        } catch (Exception e) {
            e.printStackTrace();
            trace(1, e.getMessage());
        }
    }

    public static ResourceBundle getAppRes() {
        return m_appRes;
    }

    public static LocalPropertiesIF getCpr() {
        return m_cpr;
    }

    /**
     * Narrows the common properties to the "Global.DeviceAccess.SNMP" subtree on each call, so
     * m_cpr must already be set by initialize.
     */
    public static PropertyDB getCPR() {
        return m_cpr.getSubTree("Global.DeviceAccess.SNMP");
    }

    /**
     * Shared by every handler and by MyTracer, so having no logger service turns all tracing into
     * a no-op instead of an error.
     */
    public static void trace(int eventId, String Content){
        if ( s_tracer != null)
            s_tracer.trace(eventId, Content);
    }

    public static void stackTrace(int eventid, String msg, Throwable t) {
        if(s_tracer != null){
            s_tracer.stackTrace(eventid, msg, t);
        }
    }

    public static Tracer getTracer(){
        return s_tracer;
    }
    
    public static TracerIF getTracerIF(){
        return s_trcIF;
    }    

    public static LocalEventServer getEventServer(){
        return m_svr;
    }

    /**
     * get the event gateway
     * @return
     */

    public static JEGateway getEventGateway() {
        return s_EventGateway;
    }

    public String setSysContact(PropertyDB propdb) {
        propdb.getSubkeyDB("DeviceData");
        propdb.getString(null, "value");
        return null;
    }    
    
    static LocalLoggerService getLoggerServiceInstance(){
        return m_localLoggerService;
    }
    
    /**
     * It is used to route the call back messages to the DevMgr library
     *
     */
    private class MyTracer implements  TracerIF {
    	public void trace(int severity, String msg){
    		DM_Component.trace(severity, msg);    		
    	}
    	public void stackTrace(int severity, String msg, Throwable t){
    		DM_Component.stackTrace(severity, msg, t);
    	}
    }
    
    /**
     * These static fields are written once by initialize and then read from the message agent's
     * worker threads.
     */
    private static Tracer s_tracer = null;
    private static LocalLoggerService m_localLoggerService;
    private static DevMgrMsgAgent devMgrAgent;
    private static TracerIF s_trcIF =null;
}
