package com.hp.nis.devmgr.tornado;

import com.hp.jcore.logger.LocalLoggerService;
import com.hp.jcore.logger.Tracer;
import com.hp.nis.doloader.TracerIF;

/**
 * Support for the LoggerService of the device manager.
 */
public class DeviceMgrLoggerService {

    /** Context for messages, tracing, etc for the device manager server. */
    static final String COMPONENT_NAME = "DevMgrServer";

    /** Log tracer category for the device manager. */
    public static final String LOG_TRACER = "DeviceMgrAgent";

    /** Security log tracer category for the device manager. */
    static final String SECURITY_LOG_TRACER = COMPONENT_NAME;

    /** Log tracer property = name for the device manager. */
    static final String LOG_PDBKEY = "DM";

    /** Accessor for the global logger service device manager tracer. */
    public static TracerIF getDevMgrLogger() {
        if (s_devTracer == null) {
            LocalLoggerService lls = DM_Component.getLoggerServiceInstance();
            s_devTracer = new DevMgrTracer(lls);
        }
        
        return s_devTracer;
    }

    static DevMgrTracer s_devTracer;

    /** Tracer for the device manager daemon. */
    static class DevMgrTracer implements TracerIF {
        public DevMgrTracer(LocalLoggerService lls) {
            m_tracer = lls.getTracer(
                COMPONENT_NAME, LOG_PDBKEY, COMPONENT_NAME);
        }

        public void trace(int severity, String content) {
            m_tracer.trace(severity, content);
        }

        public void stackTrace(int severity, String msg, Throwable t) {
            m_tracer.stackTrace(severity, msg, t);
        }

        private Tracer m_tracer;
    }
}
