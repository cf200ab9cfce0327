/*
 * Receives device manager requests from the transport dispatcher and answers them from a pool of
 * worker threads. processMsg only queues each message, and a DeviceMgrWorkerThread then picks a
 * handler from the message's data long. Most handlers look up the device driver for the DevID in
 * the payload, call it, and post a response whose payload is [result, error], echoing the data
 * long. The communication test blocks its pool thread on a semaphore while a halt listener on the
 * event server waits for a matching halt message. The SSH key messages only write key files and
 * post no reply. The static dispatcher must be set through setDispatcher before any reply can be
 * sent.
 */
package com.hp.nis.devmgr.tornado;

import com.hp.jcore.eventserver.SEvent;
import com.hp.jcore.framework.JCoreFramework;
import com.hp.nis.devmgr.common.DevMgrException;
import com.hp.nis.devmgr.common.DevMgrHaltListener;
import com.hp.nis.devmgr.common.DevMgrHaltVariable;
import com.hp.nis.devmgr.common.DevMgrSemaphoreObject;
import com.hp.nis.devmgr.common.DeviceMgrAgentMessages;
import com.hp.nis.devmgr.common.EventMap;
import com.hp.nis.devmgr.drivers.DeviceManagerDevIF;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.tornado.DevClass;
import com.hp.nis.tornado.txport.DispatcherIF;
import com.hp.nis.tornado.txport.Msg;
import com.hp.nis.tornado.txport.MsgListener;
import com.hp.nis.tornado.txport.MsgXportNotConnectedException;
import com.hp.nis.tornado.txport.TornadoXportException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevMgrMsgAgent implements MsgListener{

    public DevMgrMsgAgent() {
    }

    /**
     * Builds a three-slot payload [response object, error code, throwable], a different layout
     * from the two-slot [result, error] that the worker handlers post. A dispatcher that is not
     * connected, a transport failure, or a dispatcher that is still null is only printed.
     */
    private void sendReply(Msg msg, int errorCode, long data, Object objResponse,Throwable t) {
        Object[] resultArray = new Object[3];
        resultArray[0] = objResponse;
        resultArray[1] = errorCode;
        resultArray[2] = t;
        Msg response =  msg.makeResponse(data, resultArray);
        try {
            s_dispatcher.postMsg(response);
        } catch (MsgXportNotConnectedException mxe) {
            mxe.printStackTrace();
        } catch (TornadoXportException e) {
            e.printStackTrace();
        } catch ( java.lang.NullPointerException npe) {
            npe.printStackTrace();
        }
    }
    
    /**
     * Static, so one dispatcher serves every agent instance and every worker; DM_Component sets it
     * before subscribing the agent.
     */
    public static void setDispatcher(DispatcherIF dispatcher){
    	s_dispatcher = dispatcher;
    }
    
    public static DispatcherIF getDispatcher(){
    	return s_dispatcher;
    }

    /**
     * Returns as soon as the message is queued, so the dispatcher thread is never held by device
     * I/O. Because up to 20 workers run at once, replies can go out in a different order than the
     * requests arrived.
     */
    public void processMsg(Msg msg) {
        DM_Component.trace(1, " Receiving Messages : "+" "+msg.toString() );

        DeviceMgrWorkerThread thread = new DeviceMgrWorkerThread(msg);
        m_executor.execute(thread);
    }    

    private class DeviceMgrWorkerThread implements Runnable {
        private Msg m_msg;

        public DeviceMgrWorkerThread(Msg msg) {
            m_msg = msg;
        }

        public void run() {        	
        	// The data long selects the handler after a cast to int. A value that matches no case
        	// is dropped without any reply.
        	long data = m_msg.getDataLong();
        	DM_Component.trace(1, " Receiving Messages : "+" of type : " + data);
            switch((int)data) {
            	case (int) DeviceMgrAgentMessages.ADD_NEW_SSH1_KEYS :  
            		saveSSH1Keys(m_msg);
            		break;
            	case (int) DeviceMgrAgentMessages.ADD_NEW_SSH2_KEYS :
            		saveSSH2Keys(m_msg);
            		break;
            	case DeviceMgrAgentMessages.TEST_COMMUNICATION_PARAMETERS :
            		processTestCommParamMsg(m_msg);
            		break;
                case DeviceMgrAgentMessages.HALT_TEST_COMMUNICATION_PARAMETERS :
                    processHaltTestCommParamMsg(m_msg);
                    break;
                case DeviceMgrAgentMessages.GET_COMMUNITY_NAMES :
                	processGetCommNames(m_msg);
                	break;
                case DeviceMgrAgentMessages.IS_SNMP_V2_ENABLED:
                    processIsSNMPv2Eb(m_msg);
                    break;
                case DeviceMgrAgentMessages.IS_SNMP_V3_ENABLED:
                    processIsSNMPv3Eb(m_msg);
                    break;
                case DeviceMgrAgentMessages.GET_SNMP_V3_USM_USERS:
                    processGetSnmpV3UsmUsers(m_msg);
                    break;
                case DeviceMgrAgentMessages.IS_TELNET_ENABLED:
                    processIsTelnetEb(m_msg);
                    break;
                case DeviceMgrAgentMessages.IS_SSH_ENABLED:
                    processIsSSHEb(m_msg);
                    break;
                case DeviceMgrAgentMessages.GET_SSH_CREDENTIALS:
                    processGetSSHCredentials(m_msg);
                    break;
                case DeviceMgrAgentMessages.IS_CLI_PASSWORD_ENABLED:
                    processIsCliPwdEb(m_msg);
                    break;                    
            }
        }
        
        /**
         * Every query handler follows this pattern. payload[0] must be a DevID, and the driver is
         * found by its sysOid together with the component name. A null DevID gives the reply
         * [false, null]; a missing driver gives an error text from the resource bundle; an
         * IOException becomes UNEXP_ERROR. Any other exception, including a failed postMsg, is
         * only stack-traced, and the caller gets no reply.
         */
        private void processIsCliPwdEb(Msg msg){
            try{
                DM_Component.trace(7,"Invoked processIsCliPwdEb");
                boolean isClipwdeb = false;
                DevMgrException error =  null;
                
                Object[] payload = (Object[]) msg.getPayload();
                DevID devId = (DevID)payload[0];
                if(devId != null ){
                    DeviceManagerDevIF s2d = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
                    if (s2d == null){
                        error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
                    }else {
                        // The tracer is attached before each driver call so that the driver's
                        // output from this request reaches the component's log.
                        s2d.setTracerObj(DM_Component.getTracerIF());
                        try{
                            isClipwdeb = s2d.isCLIPwdEb(devId);
                        }catch(java.io.IOException e){
                            error = new DevMgrException(DevMgrException.UNEXP_ERROR);
                        }
                    }
                }
                
                Object[] respPayload = new Object[2];
                respPayload[0] = new Boolean(isClipwdeb);
                respPayload[1] = error;
                
                // The original data long is echoed so that the requester can tell which kind of
                // query this response answers.
                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
                s_dispatcher.postMsg(response);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }            
        }
            
        /**
         * Same pattern as processIsCliPwdEb. The credentials object from the driver is returned as
         * it is, or null when there is no DevID, no driver, or an I/O failure.
         */
        private void processGetSSHCredentials(Msg msg){
            try{
                DM_Component.trace(7,"Invoked processGetSSHCredentials");
                Object sp = null;
                DevMgrException error =  null;
                
                Object[] payload = (Object[]) msg.getPayload();
                DevID devId = (DevID)payload[0];
                if(devId != null ){
                    DeviceManagerDevIF s2d = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
                    if (s2d == null){
                        error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
                    }else {
                        s2d.setTracerObj(DM_Component.getTracerIF());
                        try{
                            sp = s2d.getSSHCredentials(devId);
                        }catch(java.io.IOException e){
                            error = new DevMgrException(DevMgrException.UNEXP_ERROR);
                        }
                    }
                }
                
                Object[] respPayload = new Object[2];
                respPayload[0] = sp;
                respPayload[1] = error;
                
                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
                s_dispatcher.postMsg(response);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }            
        }
            
        /**
         * Same pattern as processIsCliPwdEb. It answers whether SSH is enabled on the device, and
         * an IOException becomes UNEXP_ERROR.
         */
        private void processIsSSHEb(Msg msg){
            try{
                DM_Component.trace(7,"Invoked processIsSSHEb");
                boolean sshEb = false;
                DevMgrException error =  null;
                
                Object[] payload = (Object[]) msg.getPayload();
                DevID devId = (DevID)payload[0];
                if(devId != null ){
                    DeviceManagerDevIF s2d = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
                    if (s2d == null){
                        error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
                    }else {
                        s2d.setTracerObj(DM_Component.getTracerIF());
                        try{
                            sshEb = s2d.isSSHEb(devId);
                        }catch(java.io.IOException e){
                            error = new DevMgrException(DevMgrException.UNEXP_ERROR);
                        }
                    }
                }
                
                Object[] respPayload = new Object[2];
                respPayload[0] = new Boolean(sshEb);
                respPayload[1] = error;
                
                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
                s_dispatcher.postMsg(response);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }            
        }
            
        /**
         * Same pattern as processIsCliPwdEb. It answers whether Telnet is enabled on the device.
         */
        private void processIsTelnetEb(Msg msg){
            try{
                DM_Component.trace(7,"Invoked processIsTelnetEb");
                boolean telnetEb = false;
                DevMgrException error =  null;
                
                Object[] payload = (Object[]) msg.getPayload();
                DevID devId = (DevID)payload[0];
                if(devId != null ){
                    DeviceManagerDevIF s2d = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
                    if (s2d == null){
                        error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
                    }else {
                        s2d.setTracerObj(DM_Component.getTracerIF());
                        try{
                            telnetEb = s2d.isTelnetEb(devId);
                        }catch(java.io.IOException e){
                            error = new DevMgrException(DevMgrException.UNEXP_ERROR);
                        }
                    }
                }
                
                Object[] respPayload = new Object[2];
                respPayload[0] = new Boolean(telnetEb);
                respPayload[1] = error;
                
                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
                s_dispatcher.postMsg(response);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }            
        }
            
        /**
         * Same pattern as processIsCliPwdEb, except that an IOException from the driver is
         * reported as SNMP_TIMEOUT rather than UNEXP_ERROR. The reply carries the user vector, or
         * null.
         */
        private void processGetSnmpV3UsmUsers(Msg msg){
            try{
                DM_Component.trace(7,"Invoked processGetSnmpV3UsmUsers");
                Vector usmUsers = null;
                DevMgrException error =  null;
                
                Object[] payload = (Object[]) msg.getPayload();
                DevID devId = (DevID)payload[0];
                if(devId != null ){
                    DeviceManagerDevIF s2d = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
                    if (s2d == null){
                        error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
                    }else {
                        s2d.setTracerObj(DM_Component.getTracerIF());
                        try{
                            usmUsers = s2d.getUSMUsers(devId);
                        }catch(java.io.IOException e){
                            error = new DevMgrException(DevMgrException.SNMP_TIMEOUT);
                        }
                    }
                }
                
                Object[] respPayload = new Object[2];
                respPayload[0] = usmUsers;
                respPayload[1] = error;
                
                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
                s_dispatcher.postMsg(response);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }            
        }
            
        /**
         * Same pattern as processIsCliPwdEb. It answers whether SNMPv3 is enabled, and an
         * IOException is reported as SNMP_TIMEOUT.
         */
        private void processIsSNMPv3Eb(Msg msg){
            try{
                DM_Component.trace(7,"Invoked processIsSNMPv3Eb");
                boolean snmpv3Eb = false;
                DevMgrException error =  null;
                
                Object[] payload = (Object[]) msg.getPayload();
                DevID devId = (DevID)payload[0];
                if(devId != null ){
                    DeviceManagerDevIF s2d = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
                    if (s2d == null){
                        error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
                    }else {
                        s2d.setTracerObj(DM_Component.getTracerIF());
                        try{
                            snmpv3Eb = s2d.isSNMPV3Eb(devId);
                        }catch(java.io.IOException e){
                            error = new DevMgrException(DevMgrException.SNMP_TIMEOUT);
                        }
                    }
                }
                
                Object[] respPayload = new Object[2];
                respPayload[0] = new Boolean(snmpv3Eb);
                respPayload[1] = error;
                
                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
                s_dispatcher.postMsg(response);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }            
        }
            
        private void processIsSNMPv2Eb(Msg msg){
            try{
                DM_Component.trace(7,"Invoked processIsSNMPv2Eb");
                boolean snmpv2Eb = false;
                DevMgrException error =  null;
                
                Object[] payload = (Object[]) msg.getPayload();
                DevID devId = (DevID)payload[0];
                if(devId != null ){
                    DeviceManagerDevIF s2d = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
                    if (s2d == null){
                        error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
                    }else {
                        s2d.setTracerObj(DM_Component.getTracerIF());
                        try{
                            snmpv2Eb = s2d.isSNMPV2Eb(devId);
                        }catch(java.io.IOException e){
                            // The driver's own message takes priority. An IOException with the
                            // message "no response" is sent as DevMgrException("no response"), and
                            // only one with a null message falls back to SNMP_TIMEOUT.
                            if (e.getMessage() == null)
                                error = new DevMgrException(DevMgrException.SNMP_TIMEOUT);
                            else
                                error = new DevMgrException(e.getMessage());
                        }
                    }
                }
                
                Object[] respPayload = new Object[2];
                respPayload[0] = new Boolean(snmpv2Eb);
                respPayload[1] = error;
                DM_Component.trace(7,"error: " + error);
                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
                s_dispatcher.postMsg(response);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }            
        }
        
        
        
        /**
         * Same pattern as processIsCliPwdEb, with the community name vector as the result and
         * SNMP_TIMEOUT for an IOException.
         */
        private void processGetCommNames(Msg msg) {
        	
            try{
            	DM_Component.trace(1,"Invoked processGetCommNames");
            	Vector newCommNames = null;
            	DevMgrException error =  null;
            	
                Object[] payload = (Object[]) msg.getPayload();
	            DevID devId = (DevID)payload[0];
	            if(devId != null ){
	            	DeviceManagerDevIF sd = (DeviceManagerDevIF)DevClass.getDriver(devId.getSysOid(), DM_Component.NAME);
	            	if (sd == null) {
	            		error = new DevMgrException(DM_Component.getAppRes().getString("security_driver_error"));
	            	}else {
	            		sd.setTracerObj(DM_Component.getTracerIF());
	            		try{
	            		    newCommNames = sd.getCommNames(devId);
	            		    // The size trace needs a non-null vector from the driver. A null
	            		    // return throws here, skips the reply, and is only stack-traced by the
	            		    // outer catch.
	            		    DM_Component.trace(5,"newCommNames.size(): " + newCommNames.size());
	            		}catch(java.io.IOException e){
	            			error = new DevMgrException(DevMgrException.SNMP_TIMEOUT);
	            		}
	            	}
	            }
	            	
                    Object[] respPayload = new Object[2];
                    respPayload[0] = newCommNames;
                    respPayload[1] = error;
                    
	                Msg response = msg.makeResponse(msg.getDataLong(),respPayload);
	                s_dispatcher.postMsg(response);	
	            
            }catch(Exception ex){
            	DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }
        }
        
        /**
         * payload[0] is the client id as an Integer. The TEST_HALT event is posted under NAME plus
         * that id; for client 7 the key is "DeviceManager7", which reaches only the listener that
         * processTestCommParamMsg registered for client 7. No response message is posted.
         */
        private void processHaltTestCommParamMsg(Msg msg) {
            try{
                DM_Component.trace(1,"Invoked processHaltTestCommParamMsg");
                Object[] payload = (Object[]) msg.getPayload();
                int nClientId = ((Integer)(payload[0])).intValue();
                SEvent HaltEvent = new SEvent(DM_Component.NAME+nClientId, EventMap.TEST_HALT, null);
                DM_Component.getEventServer().postEvent(HaltEvent);
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }
        }
                
        
        /**
         * The client id is read from payload[2], and the rest of the payload is left to
         * TestCommParamsWorker. The listener is registered before the worker starts, so a halt
         * arriving at any point during the test sets haltFlag. sem.P() then holds this pool thread
         * until the semaphore is released. A long-running test therefore occupies one of the 20
         * pool threads.
         */
        private void processTestCommParamMsg(Msg msg) {
            try{
                DM_Component.trace(1,"Invoked processTestCommParamMsg");
                Object[] payload = (Object[]) msg.getPayload();
                int nClientId = ((Integer)(payload[2])).intValue();
                DevMgrHaltVariable haltFlag = new DevMgrHaltVariable();
                DevMgrHaltListener haltListener = new DevMgrHaltListener(haltFlag);
                // The key NAME plus clientId must match the key that processHaltTestCommParamMsg
                // builds, or halt requests for this test are never seen.
                DM_Component.getEventServer().addListener(DM_Component.NAME+nClientId,haltListener);
                DevMgrSemaphoreObject sem = new DevMgrSemaphoreObject();
                TestCommParamsWorker test = new TestCommParamsWorker(msg, haltFlag, sem);
                test.start();
                DM_Component.trace(3,"Waiting on Semaphore");
                sem.P();
                DM_Component.trace(3,"Releasing Semaphore");
                // The listener is removed only after the semaphore is released, so a halt for this
                // client can be delivered for as long as the test runs.
                DM_Component.getEventServer().removeListener(DM_Component.NAME+nClientId,haltListener);
                DM_Component.trace(1,"End of processTestCommParamMsg");
            }catch(Exception ex){
                DM_Component.stackTrace(1, " ***** Exception  ****", ex);
            }
        }
        
    }
    
    
    /**
     * Expects the payload [String, private key bytes, public key bytes]. The private bytes go to
     * the working folder's config/procurveSSH1, overwriting any existing file. An IOException is
     * only printed, and no reply is posted in either case.
     */
    private void saveSSH1Keys(Msg msg) {
        Object[] payload = (Object[]) msg.getPayload();
        String  sshKeyFileName  = (String)payload[0];
        byte [] prv_fileData = (byte []) payload[1];
        byte []pub_fileData =(byte[]) payload[2];
        try{
        	String fileName = JCoreFramework.getWorkingFolder() + "/config/procurveSSH1";
        	DM_Component.trace(1," File name :"+fileName);
            try (FileOutputStream fout = new FileOutputStream(fileName)) {
                fout.write(prv_fileData);
            }
            
            // The += extends fileName while the stream is opened, so the public key lands beside
            // the private one, for example .../config/procurveSSH1.pub. If the first write fails,
            // this file is never written.
            try (FileOutputStream fout = new FileOutputStream((fileName +=".pub"))) {
                fout.write(pub_fileData);
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
    }
    
    /**
     * Same as saveSSH1Keys, but it writes config/procurveSSH2 and config/procurveSSH2.pub.
     */
    private void saveSSH2Keys(Msg msg) {
        Object[] payload = (Object[]) msg.getPayload();
        String  sshKeyFileName  = (String)payload[0];
        byte [] prv_fileData = (byte []) payload[1];
        byte []pub_fileData =(byte[]) payload[2];
        try{
        	String fileName =  JCoreFramework.getWorkingFolder() + "/config/procurveSSH2";
        	DM_Component.trace(1," File name :"+fileName);
            try (FileOutputStream fout = new FileOutputStream(fileName)) {
                fout.write(prv_fileData);
            }
            try (FileOutputStream fout = new FileOutputStream((fileName +=".pub"))) {
                fout.write(pub_fileData);
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
    }
    
    /**
     * At most 20 messages are handled at once; further messages wait in the executor's queue until
     * a thread is free.
     */
    private ExecutorService m_executor = Executors.newFixedThreadPool(20);    
    /**
     * Static, so the inner worker threads and every agent instance post through the dispatcher
     * that was last passed to setDispatcher.
     */
    private static DispatcherIF s_dispatcher;            
}
