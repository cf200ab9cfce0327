package com.hp.nis.devmgr.common;

import com.hp.clay.Dbid;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.model.InterconnectDevice;
import com.hp.nis.nm.snmp.NmSnmp;
import com.hp.nis.nm.snmp.NmSnmpException;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * The generic device base class.
 */

public class GenDevice
{
	protected NmSnmp m_snmp;
	protected String m_sysObjId;
	protected String m_firmwareVersion;
	protected Target m_target;
	protected InterconnectDevice m_device;
	
	/*
	 * SNMPImpl accepts the address and port in separate parameters. 
	 * Sometimes we want to pass address and port together, so a separator
	 * character is placed between the encoded address and the port.
	 */
	
	static final char ADDR_PORT_SEPARATOR = (char)0;
	static final char ADDR_PORT = (char)162; 
	
	private int SNMP_TIMEOUT_MILLIS = 5000;
	private int SNMP_RETRY = 3;
	private int SNMP_WALK_NUM_PDU = 1024;
	private Dbid m_dbid;

	static final String OID_sysObjId = ".1.3.6.1.2.1.1.2.0";
	
	/**
	 * Opens the specified generic device target.
	 * 
	 * @param tg          Device target
	 * @param sysObjId    sysObjId of the device in dotted number format.
	 *                    This parameter is needed if the generic device
	 *                    driver can also handle non-generic (i.e. specific)
	 *                    sysObjId. Otherwise, if you know for sure that the
	 *                    driver will only handle the "generic" device, a null
	 *                    value may be passed for this parameter.
	 * @param firmwareVersion
	 *                    This parameter indicates the firmware version
	 *                    of the device.
	 * @throws IOException is thrown if fails to create or access the device.
	 */
	public void open(Target tg, String sysObjId, String firmwareVersion)
		throws IOException {
		m_target = tg;
		m_sysObjId = sysObjId;
		m_firmwareVersion = firmwareVersion;

		try
		{
			m_snmp = NmSnmp.CreateDefault ();
			m_snmp.init (m_target.getAddress(),
					m_target.getPassword(), // get community
					m_target.getPassword(), // set community
					SNMP_TIMEOUT_MILLIS, 
					SNMP_RETRY,
					SNMP_WALK_NUM_PDU);
			m_sysObjId = m_snmp.getString (OID_sysObjId);
		} catch (NmSnmpException e) {
			if (null != m_snmp) {
				m_snmp.close ();
				m_snmp = null;
			}
			throw new IOException (e.toString()); 
		}
	}
	
	/**
	 * Opens the specified generic device target.
	 * 
	 * @param tg          Device target
	 * @param sysObjId    sysObjId of the device in dotted number format.
	 *                    This parameter is needed if the generic device
	 *                    driver can also handle non-generic (i.e. specific)
	 *                    sysObjId. Otherwise, if you know for sure that the
	 *                    driver will only handle the "generic" device, a null
	 *                    value may be passed for this parameter.
	 * @param firmwareVersion
	 *                    This parameter indicates the firmware version
	 *                    of the device.
	 * @param dbid
	 *                    Device dbid
	 * @throws IOException is thrown if fails to create or access the device.
	 */
	public void open(Target tg, String sysObjId, String firmwareVersion, Dbid dbid)
		throws IOException {
			
			m_dbid = dbid;
			m_target = tg;
			m_sysObjId = sysObjId;
			m_firmwareVersion = firmwareVersion;

			try
			{
				m_snmp = NmSnmp.CreateDefault ();
				m_snmp.init (m_target.getAddress(),
						m_target.getPassword(), // get community
						m_target.getPassword(), // set community
						SNMP_TIMEOUT_MILLIS, 
						SNMP_RETRY,
						SNMP_WALK_NUM_PDU);
				m_sysObjId = m_snmp.getString (OID_sysObjId);
			} catch (NmSnmpException e) {
				if (null != m_snmp) {
					m_snmp.close ();
					m_snmp = null;
				}
				throw new IOException (e.toString()); 
			}
		}
	
	public void open(Target tg, String sysObjId, String firmwareVersion, PropertyDB cpr)
		throws IOException {
			m_target = tg;
			m_sysObjId = sysObjId;
			m_firmwareVersion = firmwareVersion;

			try
			{
				int timeout = cpr.getInteger("Timeout", "Value", SNMP_TIMEOUT_MILLIS);
				int retries = cpr.getInteger("Retries", "Value", SNMP_RETRY);

				m_snmp = NmSnmp.CreateDefault ();
				m_snmp.init (m_target.getAddress(),
						m_target.getPassword(), // get community
						m_target.getPassword(), // set community
						timeout, 
						retries,
						SNMP_WALK_NUM_PDU);
				m_sysObjId = m_snmp.getString (OID_sysObjId);
			} catch (NmSnmpException e) {
				if (null != m_snmp) {
					m_snmp.close ();
					m_snmp = null;
				}
				throw new IOException (e.toString()); 
			}
		}
	
	public void open(Target tg, String sysObjId, String firmwareVersion, Dbid dbid, PropertyDB cpr)
		throws IOException {
			
			m_dbid = dbid;
			m_target = tg;
			m_sysObjId = sysObjId;
			m_firmwareVersion = firmwareVersion;

			try
			{
				int timeout = cpr.getInteger("Timeout", "Value", SNMP_TIMEOUT_MILLIS);
				int retries = cpr.getInteger("Retries", "Value", SNMP_RETRY);

				m_snmp = NmSnmp.CreateDefault ();
				m_snmp.init (m_target.getAddress(),
						m_target.getPassword(), // get community
						m_target.getPassword(), // set community
						timeout, 
						retries,
						SNMP_WALK_NUM_PDU);
				m_sysObjId = m_snmp.getString (OID_sysObjId);
			} catch (NmSnmpException e) {
				if (null != m_snmp) {
					m_snmp.close ();
					m_snmp = null;
				}
				throw new IOException (e.toString()); 
			}
		}
	
	public void open(Target tg, InterconnectDevice dev, PropertyDB cpr)
		throws IOException {
			m_dbid = dev.getDbid();
			m_target = tg;
			m_sysObjId = dev.getSysOID();
			m_firmwareVersion = dev.getFirmwareRevision();
			m_device = dev;

			try
			{
				int timeout = cpr.getInteger("Timeout", "Value", SNMP_TIMEOUT_MILLIS);
				int retries = cpr.getInteger("Retries", "Value", SNMP_RETRY);

				m_snmp = NmSnmp.CreateDefault ();
				m_snmp.init (m_target.getAddress(),
						m_target.getPassword(), // get community
						m_target.getPassword(), // set community
						timeout, 
						retries,
						SNMP_WALK_NUM_PDU);
				m_sysObjId = m_snmp.getString (OID_sysObjId);
			} catch (NmSnmpException e) {
				if (null != m_snmp) {
					m_snmp.close ();
					m_snmp = null;
				}
				throw new IOException (e.toString()); 
			}
		}
	
	public void open(Target tg, InterconnectDevice dev)
		throws IOException {
		
			m_dbid = dev.getDbid();
			m_target = tg;
			m_sysObjId = dev.getSysOID();
			m_firmwareVersion = dev.getFirmwareRevision();
			m_device = dev;

			try
			{
				m_snmp = NmSnmp.CreateDefault ();
				m_snmp.init (m_target.getAddress(),
						m_target.getPassword(), // get community
						m_target.getPassword(), // set community
						SNMP_TIMEOUT_MILLIS, 
						SNMP_RETRY,
						SNMP_WALK_NUM_PDU);
				m_sysObjId = m_snmp.getString (OID_sysObjId);
			} catch (NmSnmpException e) {
				if (null != m_snmp) {
					m_snmp.close ();
					m_snmp = null;
				}
				throw new IOException (e.toString()); 
			}
		}

	/**
	 * Retrieves the sys. object ID of the device.
	 * 
	 * @return device object ID
	 * @throws IOException if the SNMP query fails
	 */
	public String getSysObjId() throws IOException {
		if (m_sysObjId == null) {
			try {
				m_sysObjId = m_snmp.getString (OID_sysObjId);
			} catch (NmSnmpException e) {
				throw new IOException (e.toString()); 
			}
		}
		return m_sysObjId;
	}

	/**
	 * Retrieves the firmware version of the device.
	 * 
	 * @return firmware version
	 */
	public String getFirmwareVersion() {
		return m_firmwareVersion;
	}

	public void close() {
		if (null != m_snmp) {
			m_snmp.close ();
			m_snmp = null;
		}
	}
	
	@Override
	public void finalize() {
		if (null != m_snmp) {
			close ();
		}
	}
	
	/*
	 * Encodes a dotted IPv4 address as a four-character octet string.
	 */
	public String addrToOctet(String sAddr)
	{
		StringTokenizer st = new StringTokenizer(sAddr, ".");		
		char[] addr = new char [4];
		
		for (int i=0; i<4; ++i) {
			addr[i] = (char)Integer.parseInt(st.nextToken());
		}
		
		return (new String(addr));
	}

	public String addrToOctetWithPort(String sAddr)
	{
		StringTokenizer st = new StringTokenizer(sAddr ,".");		
		char[] addr = new char [6];
		
		for (int i=0; i<4; ++i) {
			addr[i] = (char)Integer.parseInt(st.nextToken());
		}
		
		addr[4] = ADDR_PORT_SEPARATOR;
		addr[5] = ADDR_PORT;
		
		return (new String(addr));
	}	
}
