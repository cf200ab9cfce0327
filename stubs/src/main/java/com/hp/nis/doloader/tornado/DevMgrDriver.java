/*
 * Simulates device management against an in-memory ProCurveDevice found by the DevID's IP address,
 * reading and changing its fields directly. A device that cannot be found raises DevMgrException
 * with an SNMP or CLI timeout code, while the test methods return a timeout status instead; those
 * tests compare the credentials held in the DevID with the device's. List changes lock the device
 * object, and the authorized-manager and trap-receiver changes return a new Vector of the result.
 * Capability queries read device-list properties for the sysOid given at construction, and the CLI
 * session is held per driver instance.
 */
package com.hp.nis.doloader.tornado;

import com.hp.nis.cli.AbstractCliSession;
import com.hp.nis.devmgr.common.AdvancedIpError;
import com.hp.nis.devmgr.common.AuthMgr;
import com.hp.nis.devmgr.common.CommName;
import com.hp.nis.devmgr.common.DevMgrException;
import com.hp.nis.devmgr.common.SSHParams;
import com.hp.nis.devmgr.common.SecurityErrorStatus;
import com.hp.nis.devmgr.common.TrapReceiver;
import com.hp.nis.devmgr.common.USMUser;
import com.hp.nis.devmgr.common.UtilErrorStatus;
import com.hp.nis.devmgr.common.VerifierException;
import com.hp.nis.devmgr.drivers.DeviceManagerDevIF;
import com.hp.nis.doloader.DevID;
import com.hp.nis.doloader.DevMap;
import com.hp.nis.doloader.TracerIF;

import java.io.IOException;
import java.util.Vector;

/**
 * Stand-in for the Device Manager driver of a ProCurve device: every call
 * answers from, or changes, the stand-in device (ProCurveDevice) at the
 * address of the DevID. A device that is not there times out; credential
 * tests compare what the server holds (the DevID) with what the device holds.
 */
public class DevMgrDriver implements DeviceManagerDevIF
{
    private String m_sysOid;
    private AbstractCliSession m_cliSession;
    private boolean m_keepCliSessionAlive;

    /** The CLI session of the stand-in: the device it is open on. */
    static class CliSession extends AbstractCliSession
    {
        String m_address;
    }

    public DevMgrDriver(String sysOid)
    {
        m_sysOid = sysOid;
    }

    private static ProCurveDevice device(DevID devID, int timeoutCode) throws DevMgrException
    {
        ProCurveDevice dev = ProCurveDevice.find(devID.getIpAddress());
        if (dev == null)
            throw new DevMgrException(timeoutCode);
        return dev;
    }

    private static ProCurveDevice snmp(DevID devID) throws DevMgrException
    {
        return device(devID, DevMgrException.SNMP_TIMEOUT);
    }

    private static ProCurveDevice cli(DevID devID) throws DevMgrException
    {
        return device(devID, DevMgrException.CLI_TIMEOUT);
    }

    public String getSysObjId(DevID devID) throws IOException
    {
        return snmp(devID).m_sysOid;
    }

    public String getSysName(DevID devID) throws IOException
    {
        return snmp(devID).m_sysName;
    }

    public String setSysName(DevID devID, String sysName) throws IOException
    {
        return snmp(devID).m_sysName = sysName;
    }

    public String getSysLocation(DevID devID) throws IOException
    {
        return snmp(devID).m_sysLocation;
    }

    public String setSysLocation(DevID devID, String sysLocation) throws IOException
    {
        return snmp(devID).m_sysLocation = sysLocation;
    }

    public String getSysContact(DevID devID) throws IOException
    {
        return snmp(devID).m_sysContact;
    }

    public String setSysContact(DevID devID, String sysContact) throws IOException
    {
        return snmp(devID).m_sysContact = sysContact;
    }

    private static CommName community(ProCurveDevice dev, String name)
    {
        for (int i = 0; i < dev.m_communities.size(); i++) {
            CommName cn = (CommName) dev.m_communities.get(i);
            if (cn.getName().equals(name))
                return cn;
        }
        return null;
    }

    /**
     * Tests the community the server holds under credential: unknown to the
     * device, or known without the view asked for, fails.
     */
    private static UtilErrorStatus testCommunity(DevID devID, String credential, boolean write)
    {
        ProCurveDevice dev = ProCurveDevice.find(devID.getIpAddress());
        if (dev == null)
            return new UtilErrorStatus(UtilErrorStatus.TIMEOUT_ERROR);
        CommName cn = community(dev, devID.getCredential(credential));
        if (cn == null)
            return new UtilErrorStatus(UtilErrorStatus.SNMP_AUTHORIZATION_FAILURE);
        long view = (write ? cn.getWriteView() : cn.getReadView()).longValue();
        return new UtilErrorStatus(view == 0 ? UtilErrorStatus.SNMP_NOACCESS : UtilErrorStatus.SUCCESS);
    }

    public UtilErrorStatus testReadCommunity(DevID devID)
    {
        return testCommunity(devID, "readCommunity", false);
    }

    public UtilErrorStatus testWriteCommunity(DevID devID)
    {
        return testCommunity(devID, "writeCommunity", true);
    }

    public UtilErrorStatus testV3Params(DevID devID)
    {
        ProCurveDevice dev = ProCurveDevice.find(devID.getIpAddress());
        if (dev == null || !dev.m_snmpV3)
            return new UtilErrorStatus(UtilErrorStatus.TIMEOUT_ERROR);
        int index = dev.m_usmUsers.indexOf(new USMUser(devID.getCredential("usmUser")));
        if (index < 0)
            return new UtilErrorStatus(UtilErrorStatus.SNMP_UNKNOWN_USMUSER);
        USMUser user = (USMUser) dev.m_usmUsers.get(index);
        if (user.getAuthProtocol() != USMUser.MANAGER_AUTH && !user.getAuthPwd().equals(devID.getCredential("usmAuthPassword")))
            return new UtilErrorStatus(UtilErrorStatus.SNMP_AUTHENTICATION_FAILURE);
        if (user.getPrivProtocol() != USMUser.TYPE_NONE && !user.getPrivPwd().equals(devID.getCredential("usmPrivPassword")))
            return new UtilErrorStatus(UtilErrorStatus.SNMP_DECRYPTION_ERRORS);
        return new UtilErrorStatus(UtilErrorStatus.SUCCESS);
    }

    private static void verify(String address) throws VerifierException
    {
        if (!AdvancedIpError.isValid(address))
            throw new VerifierException("Invalid IP address", address, VerifierException.BAD_VALUE_ERROR);
    }

    /**
     * Sets authorized managers: added to those of the device when join is
     * true, else in their place. A manager with the same address and mask is
     * replaced.
     */
    private static Vector setAuthMgrs(DevID devID, Vector authMgrs, boolean join) throws IOException, VerifierException
    {
        ProCurveDevice dev = snmp(devID);
        for (int i = 0; i < authMgrs.size(); i++)
            verify(((AuthMgr) authMgrs.get(i)).getAddr());
        synchronized (dev) {
            if (!join)
                dev.m_authMgrs.clear();
            dev.m_authMgrs.removeAll(authMgrs);
            dev.m_authMgrs.addAll(authMgrs);
            return new Vector(dev.m_authMgrs);
        }
    }

    private static Vector one(Object o)
    {
        Vector v = new Vector();
        v.add(o);
        return v;
    }

    public Vector setAuthMgr(DevID devID, Object authMgr, String credString) throws IOException, VerifierException
    {
        return setAuthMgrs(devID, one(authMgr), true);
    }

    public Vector setAuthMgr(DevID devID, Object authMgr, String credString, boolean join) throws IOException, VerifierException
    {
        return setAuthMgrs(devID, one(authMgr), join);
    }

    public Vector setAuthMgr(DevID devID, Object authMgr) throws IOException, VerifierException
    {
        return setAuthMgrs(devID, one(authMgr), true);
    }

    public Vector setAuthMgr(DevID devID, Object authMgr, boolean join) throws IOException, VerifierException
    {
        return setAuthMgrs(devID, one(authMgr), join);
    }

    public Vector setAuthMgr(DevID devID, Vector authMgrs, String cred) throws IOException, VerifierException
    {
        return setAuthMgrs(devID, authMgrs, false);
    }

    public Vector setAuthMgr(DevID devID, Vector authMgrs) throws IOException, VerifierException
    {
        return setAuthMgrs(devID, authMgrs, false);
    }

    /**
     * Removes authorized managers, those of the same address and mask, or of
     * the same address whatever the mask when any is true.
     */
    private static Vector removeMgrs(DevID devID, Vector authMgrs, boolean any) throws IOException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            for (int i = 0; i < authMgrs.size(); i++) {
                AuthMgr am = (AuthMgr) authMgrs.get(i);
                for (int j = dev.m_authMgrs.size() - 1; j >= 0; j--) {
                    AuthMgr onDev = (AuthMgr) dev.m_authMgrs.get(j);
                    if (any ? onDev.equals(am.getAddr()) : onDev.equals(am))
                        dev.m_authMgrs.remove(j);
                }
            }
            return new Vector(dev.m_authMgrs);
        }
    }

    public Vector removeAuthMgrs(DevID devID, Vector authMgr, String credString) throws IOException, VerifierException
    {
        return removeMgrs(devID, authMgr, false);
    }

    public Vector removeAuthMgrs(DevID devID, Vector authMgr, String credString, boolean any) throws IOException, VerifierException
    {
        return removeMgrs(devID, authMgr, any);
    }

    public Vector removeAuthMgrs(DevID devID, Vector authMgr) throws IOException, VerifierException
    {
        return removeMgrs(devID, authMgr, false);
    }

    public Vector removeAuthMgrs(DevID devID, Vector authMgr, boolean any) throws IOException, VerifierException
    {
        return removeMgrs(devID, authMgr, any);
    }

    public Vector modifyAuthMgr(DevID devID, Object authMgr, Object newAuthMgr, String newCred) throws VerifierException, IOException
    {
        return modifyAuthMgr(devID, authMgr, newAuthMgr);
    }

    public Vector modifyAuthMgr(DevID devID, Object authMgr, Object newAuthMgr) throws VerifierException, IOException
    {
        verify(((AuthMgr) newAuthMgr).getAddr());
        removeMgrs(devID, one(authMgr), false);
        return setAuthMgrs(devID, one(newAuthMgr), true);
    }

    public Vector getAuthMgrs(DevID devID) throws IOException
    {
        return new Vector(snmp(devID).m_authMgrs);
    }

    /**
     * @return the trap receivers of a community, or all of them when it is null
     */
    private static Vector trapReceivers(ProCurveDevice dev, String community)
    {
        Vector v = new Vector();
        for (int i = 0; i < dev.m_trapReceivers.size(); i++) {
            TrapReceiver tr = (TrapReceiver) dev.m_trapReceivers.get(i);
            if (community == null || community.equals(tr.getCommName()))
                v.add(tr);
        }
        return v;
    }

    public Vector getTrapReceivers(DevID devID, String community) throws IOException
    {
        return trapReceivers(snmp(devID), community);
    }

    public Vector getTrapReceivers(DevID devID) throws IOException
    {
        return trapReceivers(snmp(devID), null);
    }

    public Vector setTrapReceiver(DevID devID, Object trapRcvr) throws VerifierException, IOException
    {
        return setTrapReceiver(devID, one(trapRcvr), null);
    }

    public Vector setTrapReceiver(DevID devID, Vector trapRcvr) throws VerifierException, IOException
    {
        return setTrapReceiver(devID, trapRcvr, null);
    }

    public Vector setTrapReceiver(DevID devID, Object trapRcvr, String community) throws VerifierException, IOException
    {
        return setTrapReceiver(devID, one(trapRcvr), community);
    }

    /**
     * Adds trap receivers, for the community given or their own; one of the
     * same address and filter is replaced.
     */
    public Vector setTrapReceiver(DevID devID, Vector trapRcvr, String community) throws VerifierException, IOException
    {
        ProCurveDevice dev = snmp(devID);
        for (int i = 0; i < trapRcvr.size(); i++)
            verify(((TrapReceiver) trapRcvr.get(i)).getAddr());
        synchronized (dev) {
            for (int i = 0; i < trapRcvr.size(); i++) {
                TrapReceiver tr = (TrapReceiver) trapRcvr.get(i);
                if (community != null)
                    tr.setCommName(community);
                dev.m_trapReceivers.remove(tr);
                dev.m_trapReceivers.add(tr);
            }
            return trapReceivers(dev, community);
        }
    }

    public Vector removeTrapReceivers(DevID devID, Vector trapRcvr, String community) throws VerifierException, IOException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            Vector ofCommunity = trapReceivers(dev, community);
            for (int i = 0; i < ofCommunity.size(); i++) {
                if (trapRcvr.contains(ofCommunity.get(i)))
                    dev.m_trapReceivers.remove(ofCommunity.get(i));
            }
            return trapReceivers(dev, community);
        }
    }

    public Vector removeTrapReceivers(DevID devID, Vector trapRcvr) throws VerifierException, IOException
    {
        return removeTrapReceivers(devID, trapRcvr, null);
    }

    public Vector removeAllTrapReceivers(DevID devID, String community) throws VerifierException, IOException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            dev.m_trapReceivers.removeAll(trapReceivers(dev, community));
            return trapReceivers(dev, community);
        }
    }

    public Vector removeAllTrapReceivers(DevID devID) throws VerifierException, IOException
    {
        return removeAllTrapReceivers(devID, null);
    }

    public Vector modifyTrapReceiver(DevID devID, Object trapRcvr, Object newTrapRcvr, String newCommunity) throws VerifierException, IOException
    {
        verify(((TrapReceiver) newTrapRcvr).getAddr());
        removeTrapReceivers(devID, one(trapRcvr), null);
        return setTrapReceiver(devID, one(newTrapRcvr), newCommunity);
    }

    public Vector modifyTrapReceiver(DevID devID, Object trapRcvr, Object newTrapRcvr) throws VerifierException, IOException
    {
        return modifyTrapReceiver(devID, trapRcvr, newTrapRcvr, null);
    }

    public Vector getCommNames(DevID devID) throws DevMgrException
    {
        return new Vector(snmp(devID).m_communities);
    }

    /**
     * Adds a community, or sets the views of the one of that name.
     */
    public void setCommName(DevID devID, Object commInfo) throws DevMgrException, VerifierException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            dev.m_communities.remove(community(dev, ((CommName) commInfo).getName()));
            dev.m_communities.add(commInfo);
        }
    }

    public void removeCommNames(DevID devID, Vector commNameToBeDeleted) throws DevMgrException, VerifierException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            for (int i = 0; i < commNameToBeDeleted.size(); i++)
                dev.m_communities.remove(community(dev, ((CommName) commNameToBeDeleted.get(i)).getName()));
        }
    }

    public void modifyCommName(DevID devID, Object credential, Object commInfo) throws VerifierException, DevMgrException
    {
        removeCommNames(devID, one(credential));
        setCommName(devID, commInfo);
    }

    public Vector getUSMUsers(DevID devID) throws DevMgrException
    {
        return new Vector(snmp(devID).m_usmUsers);
    }

    public void addUSMUsers(DevID devID, Vector usmDataList) throws DevMgrException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            for (int i = 0; i < usmDataList.size(); i++) {
                if (dev.m_usmUsers.contains(usmDataList.get(i)))
                    throw new DevMgrException(DevMgrException.GEN_ERROR, "USM user exists: " + usmDataList.get(i));
            }
            dev.m_usmUsers.addAll(usmDataList);
        }
    }

    public void modifyUSMUsers(DevID devID, Vector usmDataList) throws DevMgrException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            dev.m_usmUsers.removeAll(usmDataList);
            dev.m_usmUsers.addAll(usmDataList);
        }
    }

    public void removeUSMUsers(DevID devID, Vector usmDataList) throws DevMgrException
    {
        ProCurveDevice dev = snmp(devID);
        synchronized (dev) {
            dev.m_usmUsers.removeAll(usmDataList);
        }
    }

    public void disableSNMPV3(DevID devID) throws DevMgrException
    {
        snmp(devID).m_snmpV3 = false;
    }

    public void disableSNMPV2(DevID devID) throws DevMgrException
    {
        snmp(devID).m_snmpV2 = false;
    }

    public void enableSNMPV3(DevID devID) throws DevMgrException
    {
        snmp(devID).m_snmpV3 = true;
    }

    public void enableSNMPV2(DevID devID) throws DevMgrException
    {
        snmp(devID).m_snmpV2 = true;
    }

    public boolean isSNMPV3Eb(DevID devID) throws DevMgrException
    {
        return snmp(devID).m_snmpV3;
    }

    public boolean isSNMPV2Eb(DevID devID) throws DevMgrException
    {
        return snmp(devID).m_snmpV2;
    }

    /**
     * Logs in over the CLI mode of the DevID with a password the server holds.
     * @return the SecurityErrorStatus code: manager or operator login,
     * authentication failure, or timeout when the device or its CLI mode is off
     */
    private static int login(DevID devID, String password)
    {
        ProCurveDevice dev = ProCurveDevice.find(devID.getIpAddress());
        if (dev == null || !(devID.isManagementCliModeSSH() ? dev.m_ssh : dev.m_telnet))
            return SecurityErrorStatus.TIMEOUT_ERROR;
        if (dev.m_managerPassword.equals(password))
            return SecurityErrorStatus.CLI_LOGIN_AS_MANAGER;
        if (dev.m_operatorPassword.equals(password))
            return SecurityErrorStatus.CLI_LOGIN_AS_OPERATOR;
        return SecurityErrorStatus.CLI_AUTHENTICATION_FAILURE;
    }

    public AbstractCliSession openCLISession(DevID devID, int sshPort) throws DevMgrException
    {
        SecurityErrorStatus status = new SecurityErrorStatus(login(devID, devID.getCredential("managerPassword")));
        if (DevMgrException.getSecExceptionCode(status) != 0)
            throw new DevMgrException(status);
        CliSession session = new CliSession();
        session.m_address = devID.getIpAddress();
        m_cliSession = session;
        return session;
    }

    public void closeCLISession()
    {
        if (!m_keepCliSessionAlive)
            m_cliSession = null;
    }

    public void setCLISession(AbstractCliSession cliSession)
    {
        m_cliSession = cliSession;
    }

    public void keepCLISessionAlive(boolean keepCliSessionAlive)
    {
        m_keepCliSessionAlive = keepCliSessionAlive;
    }

    /**
     * @return true once a CLI session is open on the device
     */
    public boolean openCliSessionHandler(DevID devID, int sshPort) throws DevMgrException
    {
        if (m_cliSession == null || !devID.getIpAddress().equals(((CliSession) m_cliSession).m_address))
            openCLISession(devID, sshPort);
        return true;
    }

    public Object getSSHCredentials(DevID devID) throws DevMgrException
    {
        ProCurveDevice dev = cli(devID);
        return new SSHParams(dev.m_sshVersion, dev.m_sshAuth);
    }

    public void setSSHCredentials(DevID devID, int version, int auth_method) throws DevMgrException
    {
        ProCurveDevice dev = cli(devID);
        if (version == 1 && !DevMap.getBooleanProperty(m_sysOid, "Capabilities.isSSH1", true))
            throw new DevMgrException(DevMgrException.GEN_ERROR, "SSH version 1 is not supported by this device");
        dev.m_sshVersion = version;
        dev.m_sshAuth = auth_method;
    }

    public void disableCLIPwd(DevID devID) throws DevMgrException
    {
        ProCurveDevice dev = cli(devID);
        dev.m_managerPassword = "";
        dev.m_operatorPassword = "";
    }

    public boolean isCLIPwdEb(DevID devID) throws DevMgrException
    {
        return cli(devID).m_managerPassword.length() > 0;
    }

    public void disableTelnet(DevID devID) throws DevMgrException
    {
        cli(devID).m_telnet = false;
    }

    public void disableSSH(DevID devID) throws DevMgrException
    {
        cli(devID).m_ssh = false;
    }

    public void enableTelnet(DevID devID) throws DevMgrException
    {
        cli(devID).m_telnet = true;
    }

    public void enableSSH(DevID devID) throws DevMgrException
    {
        cli(devID).m_ssh = true;
    }

    public boolean isTelnetEb(DevID devID) throws DevMgrException
    {
        return cli(devID).m_telnet;
    }

    public boolean isSSHEb(DevID devID) throws DevMgrException
    {
        return cli(devID).m_ssh;
    }

    public void setCLIManager(DevID devID, String userName, String credentials) throws DevMgrException
    {
        ProCurveDevice dev = cli(devID);
        dev.m_managerName = userName;
        dev.m_managerPassword = credentials;
    }

    public void setCLIOperator(DevID devID, String userName, String credentials) throws DevMgrException
    {
        ProCurveDevice dev = cli(devID);
        dev.m_operatorName = userName;
        dev.m_operatorPassword = credentials;
    }

    public boolean isTelnetOprAuthLocal(DevID devID) throws DevMgrException
    {
        return cli(devID).m_telnetAuthLocal;
    }

    public boolean isSSHOprAuthLocal(DevID devID) throws DevMgrException
    {
        return cli(devID).m_sshAuthLocal;
    }

    public boolean isTelnetMgrAuthLocal(DevID devID) throws DevMgrException
    {
        return cli(devID).m_telnetAuthLocal;
    }

    public boolean isSSHMgrAuthLocal(DevID devID) throws DevMgrException
    {
        return cli(devID).m_sshAuthLocal;
    }

    public boolean isTrapReceiverIF()
    {
        return DevMap.getBooleanProperty(m_sysOid, "Capabilities.isTrapReceiverIF", true);
    }

    public boolean isWirelessSecurityIF()
    {
        return DevMap.getBooleanProperty(m_sysOid, "Capabilities.isAccessPoint", false);
    }

    public boolean supportsTrapFilters()
    {
        return DevMap.getBooleanProperty(m_sysOid, "Capabilities.supportsTrapFilters", true);
    }

    public boolean isSecurityIF()
    {
        return DevMap.getBooleanProperty(m_sysOid, "Capabilities.isCLI", false);
    }

    public boolean isSecurity2IF()
    {
        return DevMap.getBooleanProperty(m_sysOid, "Capabilities.isSNMPV3", false);
    }

    public String getSNMPReadPassword(DevID devID) throws IOException
    {
        return snmp(devID).m_snmpReadPassword;
    }

    public String setSNMPReadPassword(DevID devID, String password) throws DevMgrException
    {
        return snmp(devID).m_snmpReadPassword = password;
    }

    public String getSNMPWritePassword(DevID devID) throws IOException
    {
        return snmp(devID).m_snmpWritePassword;
    }

    public String setSNMPWritePassword(DevID devID, String password) throws DevMgrException
    {
        return snmp(devID).m_snmpWritePassword = password;
    }

    public SecurityErrorStatus testMgrCredentials(DevID devID)
    {
        return new SecurityErrorStatus(login(devID, devID.getCredential("managerPassword")));
    }

    public SecurityErrorStatus testOprCredentials(DevID devID)
    {
        return new SecurityErrorStatus(login(devID, devID.getCredential("operatorPassword")));
    }

    public SecurityErrorStatus testSSHCredentials(DevID devID)
    {
        ProCurveDevice dev = ProCurveDevice.find(devID.getIpAddress());
        if (dev == null || !dev.m_ssh)
            return new SecurityErrorStatus(SecurityErrorStatus.TIMEOUT_ERROR);
        return new SecurityErrorStatus(login(devID, devID.getCredential("managerPassword")));
    }

    public void setTracerObj(TracerIF tracerObj)
    {
    }
}
