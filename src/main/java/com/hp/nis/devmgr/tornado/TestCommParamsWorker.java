/*
 * Runs communication-parameter tests on a batch of network devices in parallel and reports each
 * device's results as server events to one client. The constructor reads the device list, a
 * license flag and a client id from the message payload, then builds a bounded thread pool.
 * `start` submits one `TestCommunicationParameters` task per device. Each task tests SNMP and then
 * the CLI manager and operator logins, and posts progress events as it goes. The shared semaphore
 * object's count is raised once per submitted task and lowered when that task ends, is cleared by
 * a halt, or fails. The halt flag is read under its own lock before each stage, so a halt stops
 * work between stages, not during one.
 */
package com.hp.nis.devmgr.tornado;

import com.hp.jcore.eventserver.SEvent;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.devmgr.common.DevMgrHaltVariable;
import com.hp.nis.devmgr.common.DevMgrSemaphoreObject;
import com.hp.nis.devmgr.common.DevMgrUtils;
import com.hp.nis.devmgr.common.EventMap;
import com.hp.nis.devmgr.common.SecurityErrorStatus;
import com.hp.nis.devmgr.common.TestCommParamsData;
import com.hp.nis.devmgr.common.UtilErrorStatus;
import com.hp.nis.devmgr.drivers.DeviceManagerDevIF;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.DevMap;
import com.hp.nis.doloader.TracerIF;
import com.hp.nis.doloader.tornado.DevClass;
import com.hp.nis.tornado.txport.Msg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TestCommParamsWorker {
	
	private Msg m_msg;
	/**
	 * Devices to test, taken from payload slot 0; `start` iterates it and `init` sizes the queue
	 * from it, so it must be set before either runs.
	 */
	private ArrayList<TestCommParamsData> m_testCommParamsData = null;
	private int m_clientId;
	private TracerIF m_tracer;
	private DevMgrHaltVariable m_haltFlag = null;
	/**
	 * Gates the SNMPv3 test and SSH-mode CLI tests; without it those results are reported as not
	 * supported.
	 */
	private boolean m_bValidLicense = false;
	
	private ThreadPoolExecutor m_threadPoolExecutor = null;	
	/**
	 * Holds tasks waiting for a free pool thread; on halt, `start` empties it and releases one
	 * count per removed task.
	 */
	private ArrayBlockingQueue m_queue = null;
	/**
	 * Shared with the caller; `start` keeps one count of its own and each submitted task adds one,
	 * which that task or the halt drain must release exactly once.
	 */
	private DevMgrSemaphoreObject m_semaphoreObject = null;
	
	/**
	 * Builds the pool right away through `init`. A payload of the wrong shape, or a null in slot 1
	 * or 2, fails here with a cast or unboxing exception.
	 */
	public TestCommParamsWorker(Msg msg, DevMgrHaltVariable haltFlag, DevMgrSemaphoreObject semaphoreObject) {
		
		
		this.m_msg = msg;		
		this.m_haltFlag = haltFlag;
		this.m_semaphoreObject = semaphoreObject;
		
		m_tracer=DM_Component.getTracerIF();
		 
		
		init();
		
		
	}
	
	private void init()
	{
		
		// The payload is expected as [list of `TestCommParamsData`, `Boolean` license flag,
		// `Integer` client id], in that order.
		Object [] payload = (Object []) m_msg.getPayload();
		
		
		this.m_testCommParamsData = (ArrayList<TestCommParamsData>)payload[0];
		this.m_bValidLicense = (Boolean) payload[1];
		this.m_clientId = (Integer)payload[2];
		
		
		int nSize = this.m_testCommParamsData.size();
		
		// `ArrayBlockingQueue` rejects a capacity of zero, so an empty list still gets a one-slot
		// queue.
		if(nSize == 0)
			nSize = 1;
		DM_Component.trace(3, "nSize: "+nSize);
		this.m_queue = new ArrayBlockingQueue<Runnable>(nSize);
		// With 7 core threads and a queue as large as the list, every task is accepted. For 12
		// devices, 7 start at once and 5 wait in the 12-slot queue, so the queue never fills and
		// the 10-thread maximum is not reached.
		this.m_threadPoolExecutor = new ThreadPoolExecutor(7, 10, 10, TimeUnit.SECONDS, this.m_queue);
		
	}
	
	/**
	 * Runs on the caller's thread and returns once every task is handed off or a halt is seen, not
	 * when the tests finish. Completion is signalled through the semaphore count instead.
	 */
	public void start()
	{
		
		// held while the devices are handed on, so that the request ends only when all are done
		m_semaphoreObject.incrementCount();
		try {
			
			Iterator iter = this.m_testCommParamsData.iterator();
			while(iter.hasNext())
			{
				try {
					TestCommParamsData data = (TestCommParamsData) iter.next();
					
					// Null entries are skipped without raising the count, so nothing has to
					// release for them.
					if(data == null)
						continue;
					
					if (this.m_haltFlag != null) {			
						synchronized(this.m_haltFlag) {
							if (this.m_haltFlag.isFlagSet()) {
								DM_Component.trace(3, "HALT INVOKED FOR CLIENT ID: "+this.m_clientId);
								// the cleared devices never run: release their counts here
								int cleared = m_queue.drainTo(new ArrayList());
								for (int i = 0; i < cleared; i++)
									DevMgrUtils.relSem(m_semaphoreObject);
								
								return;			
							}
						}
					}
					
					
					// Raised before `execute` so that the count already includes this task if it
					// finishes, and releases, before the loop moves on.
					m_semaphoreObject.incrementCount();
					
					this.m_threadPoolExecutor.execute(new TestCommunicationParameters(data));
					
											
				} catch (Exception ex) {
					// A failure for one device is logged and the loop goes on to the next device.
					DM_Component.stackTrace(1, " ***** Exception  ****", ex);
				}							
			}
		} catch (Exception ex) {
			DM_Component.stackTrace(1, " ***** Exception  ****", ex);
		} finally {
			// Lets queued and running tasks finish but accepts no new ones, so the pool's threads
			// end once the work is done. The `finally` block also runs after the halt `return`.
			this.m_threadPoolExecutor.shutdown();
			DevMgrUtils.relSem(m_semaphoreObject);
		}
	}
	
	
	/**
	 * Tests one device. Every exit path from `run` releases the semaphore count that `start` took
	 * for it.
	 */
	private class TestCommunicationParameters implements Runnable
	{
		private TestCommParamsData m_data;
		
		
		public TestCommunicationParameters(TestCommParamsData data) 
		{
			this.m_data = data;
			
		}
		
		/**
		 * Failures are logged and swallowed, so a lost event does not stop the test sequence.
		 */
		private void postMessage(PropertyDB pdb,long msgType ,int clientid){
	        try{
		        Object payload[] = new Object[3];
		        payload[0]=pdb;
		        payload[1]=msgType;
		        payload[2]=clientid;
		        
		    	// Payload layout is [property DB, message type, client id]; the client id lets the
		    	// receiver route the event to the requesting client.
		    	DM_Component.getEventGateway().postServerEvent(
			                    new SEvent("DeviceManager", 3L, payload));
			        
		        
    		} catch (Exception e) {
    			DM_Component.stackTrace(1, " ***** Exception  ****", e);
    		}
        }

		/**
		 * Checks the halt flag before the test, after SNMP, after the manager login and after the
		 * operator login; a halt at any check releases the count and returns without a completion
		 * event.
		 */
		public void run() {
			
			try {
			
				if (TestCommParamsWorker.this.m_haltFlag != null) {			
					synchronized(TestCommParamsWorker.this.m_haltFlag) {
						if (TestCommParamsWorker.this.m_haltFlag.isFlagSet()) {
							DM_Component.trace(3, " *** HALT INVOKED FOR CLIENT ID: "+ m_clientId);
							
							DevMgrUtils.relSem(m_semaphoreObject);
							return;			
						}
					}
				}
			
			
				DM_Component.trace(1, "TestCommunicationParameters thread started for Ip: "+m_data.getDevID().getIpAddress());
			
			
	
		        // A value of "-" means the stage was never reached or was skipped; e.g. SNMP v1/v2
		        // runs leave `snmpv3` as "-".
		        String cliOpr="-",cliMgr="-",snmpread="-",snmpwrite="-",snmpv3="-",snmpver="-",climode="-";
		        DevID dev=m_data.getDevID();
		        PropertyDB db=m_data.getPdb();		        
		
		        // Only devices whose sysOid carries the `isProCurve` capability are tested; all
		        // others get "not supported" for every field.
		        if(DevMap.getBooleanProperty(dev.getSysOid(), "Capabilities.isProCurve", false)){
		                    DeviceManagerDevIF devIF = (DeviceManagerDevIF)DevClass.getDriver(dev.getSysOid(), "DeviceManager");
		                    // With no driver, SNMP and CLI results become server errors while the
		                    // version, USM and CLI mode stay "-".
		                    if(devIF==null){
		                        DM_Component.trace(4, 
		                                "TestThread.fire(), DeviceManagerDevIF driver returned for " + 
		                                dev.getIpAddress() + " was NULL");
		                        snmpread=DM_Component.getAppRes().getString("server_error");
		                        snmpwrite=DM_Component.getAppRes().getString("server_error");
		                        cliOpr=DM_Component.getAppRes().getString("server_error");
		                        cliMgr=DM_Component.getAppRes().getString("server_error");
		                        
		                    } else {
		                        UtilErrorStatus ret;
		                        
		                        // Test SNMP (2 = v2c, 1 = v1, anything else is treated as v3)
		                        if(2==dev.getActiveSnmpVersion() || 1==dev.getActiveSnmpVersion()){                
		                            if(1==dev.getActiveSnmpVersion()){
		                                snmpver= "SNMPV1";
		                            }
		                            else{
		                                snmpver= "SNMPV2";
		                            }
		                            // The driver's numeric status is turned into display text by
		                            // `UtilErrorStatus.getErrString`.
		                            ret=devIF.testReadCommunity(dev);
		                            snmpread=UtilErrorStatus.getErrString(ret.getErr());
		                            //Send it to ui
		                            db.setString(null, "SNMPVersion",snmpver);
		                            db.setString(null, "ReadCommunity",snmpread);                    
		                            // Each progress event carries the keys set so far, so the
		                            // client can show partial results while later stages run.
		                            postMessage(db,EventMap.TEST_IN_PROGRESS,m_clientId);
		                            
		                            snmpwrite=DM_Component.getAppRes().getString("not_supp");
		                            // The write-community test is skipped for web-managed and
		                            // ProNAC800 devices, which keeps the "not supported" text set
		                            // just above.
		                            if(DevMap.getBooleanProperty(dev.getSysOid(), "Capabilities.isWebManaged", false) 
		                                    || DevMap.getBooleanProperty(dev.getSysOid(), "Capabilities.isProNAC800", false)) {
		                                //Don't do anything
		                                
		                            } else { 
		                                ret=devIF.testWriteCommunity(dev);
		                                snmpwrite=UtilErrorStatus.getErrString(ret.getErr()); 
		                                
		                            }
		                            db.setString(null, "WriteCommunity",snmpwrite);
		                            postMessage(db,EventMap.TEST_IN_PROGRESS,m_clientId);                    
		                            
		                            
		                        } else {
		                            snmpver= "SNMPV3";
		                            snmpv3=DM_Component.getAppRes().getString("not_supp");
		                            // Without a valid license the v3 test is not run and USM stays
		                            // "not supported".
		                            if(m_bValidLicense){
		                                ret=devIF.testV3Params(dev);
		                                snmpv3=UtilErrorStatus.getErrString(ret.getErr());
		                            }
		                            db.setString(null, "SNMPVersion",snmpver);
		                            db.setString(null, "USM",snmpv3);
		                            postMessage(db,EventMap.TEST_IN_PROGRESS,m_clientId);                    
		                        }
								
								// A halt here skips the CLI stages and the final event.
								if (TestCommParamsWorker.this.m_haltFlag != null) {			
									synchronized(TestCommParamsWorker.this.m_haltFlag) {
										if (TestCommParamsWorker.this.m_haltFlag.isFlagSet()) {
											DM_Component.trace(3, "*** HALT INVOKED FOR CLIENT ID: "+ m_clientId);
											
											DevMgrUtils.relSem(m_semaphoreObject);
											
											return;			
										}
									}
								}
								
		                        //Check for CLI
		                                           
		                        if(dev.isManagementCliModeSSH()){
		                            climode="SSH";
		                        } else {
		                            climode="Telnet";
		                        }
		
		                        // The CLI mode is chosen before this capability check, so it is
		                        // reported even when CLI tests are skipped.
		                        if(DevMap.getBooleanProperty(dev.getSysOid(), "Capabilities.isCLI", false)){
		                            // Capable of accessing via CLI
		                            if(dev.isManagementCliModeSSH() && (!m_bValidLicense)){
		                                
		                                    cliOpr=DM_Component.getAppRes().getString("not_supp");
		                                    cliMgr=DM_Component.getAppRes().getString("not_supp");
		                                
		                            } else {
		                                SecurityErrorStatus scret;
		                                devIF.setTracerObj(m_tracer);
		                                                         
		                                try{
		                                    // Maps the login result to a message: logging in as
		                                    // manager is success, landing only at operator level
		                                    // is reported as an operator-login error, and unlisted
		                                    // codes become unknown error.
		                                    scret=devIF.testMgrCredentials(dev);
		                                    switch(scret.getErr()){
		                                    
		                                    case SecurityErrorStatus.TIMEOUT_ERROR:
		                                        cliMgr=DM_Component.getAppRes().getString("dev_unreachable_error");
		                                        break;
		                                    case SecurityErrorStatus.CLI_LOGIN_FAILURE:
		                                    case SecurityErrorStatus.CLI_AUTHENTICATION_FAILURE:
		                                        cliMgr=DM_Component.getAppRes().getString("incorrect_cred_error");
		                                        break;
		                                    case SecurityErrorStatus.CLI_LOGIN_AS_OPERATOR:
		                                        cliMgr=DM_Component.getAppRes().getString("login_opr_error");
		                                        break;
		                                    case SecurityErrorStatus.CLI_LOGIN_AS_MANAGER:
		                                        cliMgr=DM_Component.getAppRes().getString("success");
		                                        break;
		                                    default:
		                                        cliMgr=DM_Component.getAppRes().getString("unknown_error");
		                                        break;
		                                    }
		                                    db.setString(null, "CLImode",climode);
		                                    db.setString(null, "CliManager",cliMgr);
		                                    postMessage(db,EventMap.TEST_IN_PROGRESS,m_clientId);                        
		                                    
		                                }catch(Exception e){
		                                    DM_Component.trace(4,"Exception while testing CLI Manager Credentials "+e);
		                                    cliMgr=DM_Component.getAppRes().getString("unknown_error");
		                                }
		                                
										if (TestCommParamsWorker.this.m_haltFlag != null) {			
											synchronized(TestCommParamsWorker.this.m_haltFlag) {
												if (TestCommParamsWorker.this.m_haltFlag.isFlagSet()) {
													DM_Component.trace(3, "*** HALT INVOKED FOR CLIENT ID: "+ m_clientId);
													DevMgrUtils.relSem(m_semaphoreObject);
													return;			
												}
											}
										}
										
		                                //sleep 3 sec before the operator login
		                                try { Thread.sleep(3000);} catch (InterruptedException e) {}                                
		                                
		                                // Access points and Colubris devices skip the operator
		                                // test, so `cliOpr` stays "-" for them.
		                                if ((!DevMap.getBooleanProperty(dev.getSysOid(), "Capabilities.isAccessPoint", false)) && 
		                                        (!DevMap.getBooleanProperty(dev.getSysOid(), "Capabilities.isColubris", false))) {
		                                                                    
		                                    try{
		                                                
		                                        // An interrupted sleep above is ignored, so the
		                                        // operator test still runs.
		                                        scret=devIF.testOprCredentials(dev);
		                                        switch(scret.getErr()){
		                                        case SecurityErrorStatus.TIMEOUT_ERROR:
		                                            cliOpr=DM_Component.getAppRes().getString("dev_unreachable_error");
		                                            break;
		                                        case SecurityErrorStatus.CLI_LOGIN_FAILURE:
		                                        case SecurityErrorStatus.CLI_AUTHENTICATION_FAILURE:
		                                            cliOpr=DM_Component.getAppRes().getString("incorrect_cred_error");
		                                            break;
		                                        case SecurityErrorStatus.CLI_LOGIN_AS_OPERATOR:
		                                            cliOpr=DM_Component.getAppRes().getString("success");
		                                            break;
		                                        case SecurityErrorStatus.CLI_LOGIN_AS_MANAGER:
		                                            // Operator credentials that reach manager level
		                                            // still count as success, with the manager-login
		                                            // note appended after a colon.
		                                            cliOpr=DM_Component.getAppRes().getString("success")+":"+DM_Component.getAppRes().getString("login_mgr_error");
		                                            break;
		                                        default:
		                                            cliOpr=DM_Component.getAppRes().getString("unknown_error");
		                                            break;
		                                        }
		                                        
		                                        db.setString(null, "CLImode",climode);
		                                        db.setString(null, "CliOperator",cliOpr);
		                                        postMessage(db,EventMap.TEST_IN_PROGRESS,m_clientId);                        
		                                        
		                                    }catch(Exception e){
		                                        DM_Component.trace(4,"Exception while testing CLI Operator Credentials "+e);
		                                        cliOpr=DM_Component.getAppRes().getString("unknown_error");
		                                    }
		                                    
											// Last halt check; a halt here drops only the final
											// completion event.
											if (TestCommParamsWorker.this.m_haltFlag != null) {			
												synchronized(TestCommParamsWorker.this.m_haltFlag) {
													if (TestCommParamsWorker.this.m_haltFlag.isFlagSet()) {
														DM_Component.trace(3, "*** HALT INVOKED FOR CLIENT ID: "+ m_clientId);
														
														DevMgrUtils.relSem(m_semaphoreObject);
														
														return;			
													}
												}
											}												
		                                
		                                }                
		                            }       
		                        } else {
		                            // Devices without the CLI capability report both logins as not
		                            // supported.
		                            cliOpr=DM_Component.getAppRes().getString("not_supp");
		                            cliMgr=DM_Component.getAppRes().getString("not_supp");
		                        }
		                                    
		                    } // End of Else for Driver
		                    
		                } else {
		                            
		                    cliOpr=DM_Component.getAppRes().getString("not_supp");
		                    cliMgr=DM_Component.getAppRes().getString("not_supp");
		                    climode=DM_Component.getAppRes().getString("not_supp");
		                    snmpread=DM_Component.getAppRes().getString("not_supp");
		                    snmpwrite=DM_Component.getAppRes().getString("not_supp");
		                    snmpv3=DM_Component.getAppRes().getString("not_supp");
		                    snmpver=DM_Component.getAppRes().getString("not_supp");
		                    
		                }
	      
	                    // Rewrites every key in one pass, so the final event holds the full result
	                    // set even for stages that posted no progress.
	                    db.setString(null, "SNMPVersion",snmpver);
	                    db.setString(null, "ReadCommunity",snmpread);
	                    db.setString(null, "WriteCommunity",snmpwrite);
	                    db.setString(null, "USM",snmpv3);
	                    db.setString(null, "CLImode",climode);
	                    db.setString(null, "CliOperator",cliOpr);
	                    db.setString(null, "CliManager",cliMgr);
	                    db.setString(null, "Status","Completed");
	        
	                    // A `TEST_COMPLETED` event is sent once per device, and only when no halt
	                    // was seen.
	                    postMessage(db,EventMap.TEST_COMPLETED,m_clientId);
	                    
		                // Releases this task's count; if the released call succeeds, the exception
		                // handler below does not run, so the count is not released twice.
		                DevMgrUtils.relSem(m_semaphoreObject);
	  	        

			} catch (Exception ex) {
				DM_Component.stackTrace(1, " ***** Exception  ****", ex);
				// Any unexpected failure still releases the count so the caller's wait can end.
				DevMgrUtils.relSem(m_semaphoreObject);
			}
	        
	        // Halt returns leave before this trace, so it logs only normal or failed completions.
	        DM_Component.trace(1, " *** TestCommunicationParameters thread completed for Ip ***: "+m_data.getDevID().getIpAddress());
	        
		}		
	}	
}
