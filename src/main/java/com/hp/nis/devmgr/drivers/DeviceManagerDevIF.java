/*
 * Declares the contract that a device-manager driver fulfils for a device identified by a DevID.
 * It covers SNMP system-group reads and writes, credential and community tests, and the lists of
 * authorized managers, trap receivers, community names and USM users. It also covers turning SNMP
 * versions, Telnet, SSH and CLI passwords on or off, and opening and holding a CLI session. Most
 * operations take the DevID on each call. The session-control methods and the capability flags
 * take none, so they act on state kept by the implementing driver object itself.
 */
package com.hp.nis.devmgr.drivers;

import com.hp.nis.cli.AbstractCliSession;
import com.hp.nis.devmgr.common.DevMgrException;
import com.hp.nis.devmgr.common.SecurityErrorStatus;
import com.hp.nis.devmgr.common.UtilErrorStatus;
import com.hp.nis.devmgr.common.VerifierException;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.DevObjIF;
import com.hp.nis.doloader.TracerIF;

import java.io.IOException;
import java.util.Vector;

public interface DeviceManagerDevIF extends DevObjIF
{
	/**
	 * Name under which this driver interface is identified.
	 */
	String NAME = "DeviceManager";

	/**
	 * The four threshold constants describe the same string: the character at index 3 of "C.07.01"
	 * is '7', its int value is 7 and its char code is 55.
	 */
	String C_STRING_THRESHOLD = "C.07.01";
	int C_THRESHOLD_INT = 7;
	int C_THRESHOLD_CHAR = 55;
	int C_THRESHOLD_INT_INDEX = 3;

	/**
	 * Same one-letter prefix given both as a String and as a char, so callers can test either with
	 * startsWith or with charAt(0).
	 */
	String C_STRING = "C";
	char C_CHAR = 'C';

/**
 * The system-group setters return a String rather than void, so a caller gets a value back from
 * each write instead of only an exception on failure.
 */
public String getSysObjId(DevID devID) throws IOException;

public String getSysName(DevID devID) throws IOException;

public String setSysName(DevID devID, String sysName) throws IOException;

public String getSysLocation(DevID devID) throws IOException;

public String setSysLocation(DevID devID, String sysLocation) throws IOException;

public String getSysContact(DevID devID) throws IOException;

public String setSysContact(DevID devID, String sysContact) throws IOException;

/**
 * The three tests report the outcome as a UtilErrorStatus rather than throwing, so a failed check
 * does not interrupt the caller.
 */
public UtilErrorStatus testReadCommunity(DevID devID);

public UtilErrorStatus testWriteCommunity(DevID devID);

public UtilErrorStatus testV3Params(DevID devID);

/**
 * The setAuthMgr overloads differ by whether a credential string and a join flag are passed and
 * whether one manager or a Vector of them is given; each returns a Vector and may throw
 * VerifierException as well as IOException.
 */
public Vector setAuthMgr(DevID devID, Object authMgr,
	String credString) throws IOException, VerifierException;

public Vector setAuthMgr(DevID devID, Object authMgr, String credString,
	boolean join) throws IOException, VerifierException;

public Vector setAuthMgr(DevID devID, Object authMgr) throws
	IOException, VerifierException;

public Vector setAuthMgr(DevID devID, Object authMgr, boolean join) throws
	IOException, VerifierException;

public Vector setAuthMgr(DevID devID, Vector authMgrs, String cred)
	throws IOException, VerifierException;

public Vector setAuthMgr(DevID devID, Vector authMgrs)
	throws IOException, VerifierException;

/**
 * The removeAuthMgrs overloads always take a Vector of managers; the variants add a credential
 * string and an any flag.
 */
public Vector removeAuthMgrs(DevID devID, Vector authMgr,
	String credString) throws IOException, VerifierException;

public Vector removeAuthMgrs(DevID devID, Vector authMgr,
	String credString, boolean any) throws IOException, VerifierException;

public Vector removeAuthMgrs(DevID devID, Vector authMgr) throws
	IOException, VerifierException;

public Vector removeAuthMgrs(DevID devID, Vector authMgr, boolean any) throws
	IOException, VerifierException;

/**
 * Takes the existing entry and its current credential as Objects, plus the replacement credential
 * in the four-argument form.
 */
public Vector modifyAuthMgr(DevID devID, Object authMgr, Object
	credString, String newCred) throws VerifierException, IOException;

public Vector modifyAuthMgr(DevID devID, Object authMgr, Object
	credString) throws VerifierException, IOException;

public Vector getAuthMgrs(DevID devID) throws IOException;

/**
 * Trap-receiver operations come in pairs, with and without a community string, and accept either
 * one receiver Object or a Vector of them.
 */
public Vector getTrapReceivers(DevID devID, String community) throws
	IOException;

public Vector getTrapReceivers(DevID devID) throws IOException;

public Vector setTrapReceiver(DevID devID, Object trapRcvr) throws
	VerifierException, IOException;

public Vector setTrapReceiver(DevID devID, Vector trapRcvr) throws
	VerifierException, IOException;

public Vector setTrapReceiver(DevID devID, Object trapRcvr,
	String community) throws VerifierException, IOException;

public Vector setTrapReceiver(DevID devID, Vector trapRcvr,
	String community) throws VerifierException, IOException;

public Vector removeTrapReceivers(DevID devID, Vector trapRcvr,
	String community) throws VerifierException, IOException;

public Vector removeTrapReceivers(DevID devID, Vector trapRcvr)
	throws VerifierException, IOException;

public Vector removeAllTrapReceivers(DevID devID, String community)
	throws VerifierException, IOException;

public Vector removeAllTrapReceivers(DevID devID)
	throws VerifierException, IOException;

/**
 * Takes the receiver, its current community and, in this form, the new community name.
 */
public Vector modifyTrapReceiver(DevID devID, Object trapRcvr,
							  Object community, String newCommunity)
							  throws VerifierException, IOException;

public Vector modifyTrapReceiver(DevID devID, Object trapRcvr,
							  Object community) throws VerifierException, IOException;

/**
 * Community-name and USM-user methods report failure through DevMgrException rather than
 * IOException, and most of them return nothing.
 */
public Vector getCommNames(DevID devID) throws DevMgrException;
public void setCommName(DevID devID, Object commInfo) throws DevMgrException, VerifierException;
public void removeCommNames(DevID devID, Vector commNameToBeDeleted) throws DevMgrException, VerifierException;
public void modifyCommName(DevID devID, Object credential, Object commInfo) throws VerifierException, DevMgrException;

public Vector getUSMUsers(DevID devID) throws DevMgrException;
public void addUSMUsers(DevID devID, Vector usmDataList) throws DevMgrException;
public void modifyUSMUsers(DevID devID, Vector usmDataList) throws DevMgrException;
public void removeUSMUsers(DevID devID, Vector usmDataList) throws DevMgrException;

/**
 * Enable, disable and query are separate calls for SNMPv2 and SNMPv3.
 */
public void disableSNMPV3(DevID devID) throws DevMgrException;
public void disableSNMPV2(DevID devID) throws DevMgrException;
public void enableSNMPV3(DevID devID) throws DevMgrException;
public void enableSNMPV2(DevID devID) throws DevMgrException;
public boolean isSNMPV3Eb(DevID devID) throws DevMgrException;
public boolean isSNMPV2Eb(DevID devID) throws DevMgrException;

/**
 * Returns the opened session, while openCliSessionHandler reports success as a boolean;
 * closeCLISession, setCLISession and keepCLISessionAlive then act on the session the driver holds.
 */
public AbstractCliSession openCLISession(DevID devID, int sshPort) throws DevMgrException;
public void closeCLISession();
public void setCLISession(AbstractCliSession cliSession);
public void keepCLISessionAlive(boolean keepCliSessionAlive);
public boolean openCliSessionHandler(DevID devID, int sshPort) throws DevMgrException;

public Object getSSHCredentials(DevID devID) throws DevMgrException;
/**
 * The SSH version and authentication method are passed as plain ints.
 */
public void setSSHCredentials(DevID devID, int version, int auth_method) throws DevMgrException;
public void disableCLIPwd(DevID devID) throws DevMgrException;
public boolean isCLIPwdEb(DevID devID) throws DevMgrException;

public void disableTelnet(DevID devID) throws DevMgrException;
public void disableSSH(DevID devID) throws DevMgrException;
public void enableTelnet(DevID devID) throws DevMgrException;
public void enableSSH(DevID devID) throws DevMgrException;

public boolean isTelnetEb(DevID devID) throws DevMgrException;
public boolean isSSHEb(DevID devID) throws DevMgrException;

public void setCLIManager(DevID devID, String userName, String credentials) throws DevMgrException;

public void setCLIOperator(DevID devID, String userName, String credentials) throws DevMgrException;

public boolean isTelnetOprAuthLocal(DevID devID) throws DevMgrException;
public boolean isSSHOprAuthLocal(DevID devID) throws DevMgrException;

public boolean isTelnetMgrAuthLocal(DevID devID) throws DevMgrException;
public boolean isSSHMgrAuthLocal(DevID devID) throws DevMgrException;

/**
 * Capability queries take no DevID, so they answer for the driver rather than for a particular
 * device.
 */
public boolean isTrapReceiverIF();
public boolean isWirelessSecurityIF();
public boolean supportsTrapFilters();
public boolean isSecurityIF();
public boolean isSecurity2IF();

	/**
	 * The read and write password getters throw IOException, while the matching setters throw
	 * DevMgrException and return a String.
	 */
	public String getSNMPReadPassword(DevID devID) throws IOException;
	public String setSNMPReadPassword(DevID devID, String password) throws DevMgrException;
	public String getSNMPWritePassword(DevID devID) throws IOException;
	public String setSNMPWritePassword(DevID devID, String password) throws DevMgrException;

	// Security testing methods...
	public SecurityErrorStatus testMgrCredentials(DevID devID);
	/**
	 * Like the manager test above it, these return a SecurityErrorStatus instead of throwing.
	 */
	public SecurityErrorStatus testOprCredentials(DevID devID);
	public SecurityErrorStatus testSSHCredentials(DevID devID);

/**
 * Gives the driver the tracer to write its diagnostics to.
 */
public void setTracerObj(TracerIF tracerObj);


}
