package com.hp.nis.devmgr.common;

import com.hp.nis.devmgr.server.SemaphoreObject;
import com.hp.nis.model.InterconnectDevice;
import com.hp.nis.tree.ClientDevMap;

import java.util.Objects;
import java.util.Vector;

public class DevMgrUtils
{
    /**
     * initialize must run before any capability query below, or those queries dereference null.
     */
    private static ClientDevMap m_clientDevMap = null;
    public static final String LORENZ_CHASSI = "chassisIP";
    public static final String LORENZ_SLOT  = "moduleSlot";
    
    
    public static void initialize(ClientDevMap devmap)
    {
        m_clientDevMap = devmap;
    }
    /**
     * Checks whether the CommName vector has changed .
     * returns true if there has been a change
     * @param before Vector containing the previous value of the vector
     * @param after Vector containing the new values
     * @return As explained above
     */
    public static boolean commNamehasChanged(Vector before, Vector after)
	{
        boolean changed  = false;
        // figure out what needs to be added /modified the commname
        if (after.size() == before.size())
        {
            // each element of previous vector must be in new Vector
            for(int i=0;i<before.size();i++)
            {
                boolean found = false;
                CommName cnT = (CommName)before.get(i);
                for (int j=0;j<after.size();j++)
                {
                    CommName cnN = (CommName)after.get(j);
                    // Views are compared with Objects.equals here, so two null views match. The
                    // other methods call longValue and need non-null views.
                    if ((cnN.getName().equals(cnT.getName())) && 
                            Objects.equals(cnN.getReadView(), cnT.getReadView())
                         && Objects.equals(cnN.getWriteView(), cnT.getWriteView()))
                    {
                        found = true;
                    }
                }
                if (found == false)
                {
                    changed  = true;
                    break;
                }
            }
        }
        else
        {
            changed = true;
        }
        return changed;
	}
    
    /**
     * Returns a vector containing the CommNames which need to be set on device
     * @param existingNames Vector containing the existing names of the devices
     * @param newNames Vector containing the names which need to be set on the device
     * @return Vector containing the new commnames
     */
	public static Vector getCommNamesToSet(Vector existingNames, Vector newNames, boolean merge)
	{

		// The result holds names absent from the device plus names whose views differ. merge is
		// not read.
		Vector toBeSet = new Vector();
		for(int i=0;i<newNames.size();i++)
		{
			CommName cnNew = (CommName) newNames.get(i);
			boolean unique = true;
			for(int j=0;j<existingNames.size();j++)
			{
				CommName cnEx = (CommName) existingNames.get(j);
				if (cnNew.getName().equals(cnEx.getName()))
				{
					unique = false;
                    // An entry is added once for each same-named existing entry with different
                    // views, so a name listed twice on the device can add the same object twice.
                    if ( (cnNew.getReadView().longValue() != cnEx.getReadView().longValue()) || 
                         (cnNew.getWriteView().longValue() != cnEx.getWriteView().longValue()) )
                    {
                        toBeSet.add(cnNew);
                    }
				}
			}
			if (unique)
			{
				toBeSet.add(cnNew);
			}
		}
		return toBeSet;
		
	}
    /**
     * Returns the CommNames  which need to be added on the device
     * @param existingNames  the CommNames which already exist on device
     * @param newNames the names passed to updateDevice routine
     * @return the CommNames which need to be added on device
     */
	public static Vector getCommNamesToAdd(Vector existingNames, Vector newNames, boolean merge)
	{
		// Only names absent from existingNames are returned, and views are ignored. merge is not
		// read.
		Vector toBeSet = new Vector();
		for(int i=0;i<newNames.size();i++)
		{
			CommName cnNew = (CommName) newNames.get(i);
			boolean unique = true;
			for(int j=0;j<existingNames.size();j++)
			{
				CommName cnEx = (CommName) existingNames.get(j);
				if (cnNew.getName().equals(cnEx.getName()))
				{
					unique = false;
				}
			}
			if (unique)
			{
				toBeSet.add(cnNew);
			}
		}
		return toBeSet;
	}
    /**
     * Finds the CommName with the specified Name in the commnamevector
     * @param commnameVec vector to be searched
     * @param name Name to be searched
     * @return <CODE>CommName<CODE> object which has the specified nName
     */
	public static CommName findComm(Vector commnameVec, String name)
	{
		// This returns the first entry with that name, or null if there is none. name must not be
		// null.
		CommName cn = null;
		for(int j=0;j< commnameVec.size();j++)
                {
			CommName cnEx = (CommName) commnameVec.get(j);
			if (name.equals(cnEx.getName()))
			{
				cn = cnEx;
				break;
			}
		}
		return cn;

	}
    /**
     * Returns a vector of CommName which need to be modified on the device
     * @param existingNames The CommNames which already exist on the device
     * @param newNames The CommNames which are specified in updateDevice() call
     * @return a vector of CommName which need to be modified on the device
     */
	public static Vector getCommNamesToModify(Vector existingNames, Vector newNames, boolean merge)
	{
		// Each new name whose views differ from a same-named existing entry is listed once per
		// such match. Names not yet on the device are not returned.
		Vector toBeModified= new Vector();
		for(int i=0;i<newNames.size();i++)
		{
			CommName cnNew = (CommName) newNames.get(i);
			for(int j=0;j<existingNames.size();j++)
			{
				CommName cnEx = (CommName) existingNames.get(j);
				//If the names match but the views differ, it should be modified
				if (cnNew.getName().equals(cnEx.getName()))
				{
					if ( (cnNew.getReadView().longValue() !=  cnEx.getReadView().longValue()) || 
						 (cnNew.getWriteView().longValue() !=  cnEx.getWriteView().longValue()) )
					{
						toBeModified.add(cnNew);
					}
				}
			}
		}
		return toBeModified;
	}
	
    /**
     * Returns the desired mgr comm name
     * @param comms CommNames specified to a device
     * @return CommName which is the desired manager community name
     */
	public static CommName getManagerCommName(Vector comms)
	{
		// This returns the first entry flagged as the desired manager name, or null.
		for(int i=0;i<comms.size();i++)
		{
			CommName cn = (CommName) comms.get(i);
			if (cn.getIsDesiredManagerName())
			{
				return cn;
			}
		}
		return null;
	}
    /**
     * Returns a USMUser vector containing the new USMUsers which need to be set
     * on the device.
     * @param existingNames The USM Users which exist on the device
     * @param newNames The USM users which need to be set on the device
     * @return The new users that need to be set on the device.
     */
	public static Vector getUSMUsersToAdd(Vector existingNames, Vector newNames)
	{
		// Users are matched by user name only, and the scan stops at the first match.
		Vector toBeSet = new Vector();
		for(int i=0;i<newNames.size();i++)
		{
			USMUser usNew = (USMUser) newNames.get(i);
			boolean unique = true;
			for(int j=0;j<existingNames.size();j++)
			{
				USMUser usEx = (USMUser) existingNames.get(j);
				if (usNew.getUSMUserName().equals(usEx.getUSMUserName()))
				{
					unique = false;
					break;
				}
			}
			if (unique)
			{
				toBeSet.add(usNew);
			}
		}
        return toBeSet;
	}
	
    /**
     * Returns a USMUser vector containing the USMUsers which need to be modified
     * on the device.
     * @param existingNames The USM Users which exist on the device
     * @param newNames The USM users which need to be set on the device
     * @return The users that need to be modified on the device.
     */
	public static Vector getUSMUsersToModify(Vector existingNames, Vector newNames)
	{
		Vector toBeMod= new Vector();
		for(int i=0;i<newNames.size();i++)
		{
			USMUser usNew = (USMUser) newNames.get(i);
			for(int j=0;j<existingNames.size();j++)
			{
				USMUser usEx = (USMUser) existingNames.get(j);
				if (usNew.getUSMUserName().equals(usEx.getUSMUserName()))
				{
					// isModified is called on the device's user with the new user as its argument.
					if (usEx.isModified(usNew))
					{
						toBeMod.add(usNew);
						break;
					}
				}
			}
		}
        return toBeMod;
	}
    /**
     * This function returns a vector of CommName objects  to be deleted on the hw 
     * @param existingNames Vector containing existing CommName objects
     * @param newNames Vector containing the new CommNames
     * @param merge if true, no existing names are deleted
     * @return a vector of CommName objects which must be deleted.
     */
	public static Vector getCommNamesToDelete(Vector existingNames, Vector newNames, boolean merge)
	{
		Vector toBeRemoved= new Vector();
		for(int i=0;i<existingNames.size();i++)
		{
			CommName cn = (CommName) existingNames.get(i);
			boolean duplicate = false;
			for(int j=0;j<newNames.size();j++)
			{
				CommName cnNew = (CommName)newNames.get(j);
				if (cn.getName().equals(cnNew.getName()))
				{
					duplicate = true;
					break;
				}
			}
			// When merge is true, the result is always empty.
			if ((duplicate == false) && (merge == false))
			{
				toBeRemoved.add(cn);
			}
		}
		return toBeRemoved;
	}

    /**
     * This returns the first user flagged as the desired manager name, or null.
     */
    public static USMUser getManagerUSMUser(Vector usmusers)
	{
		for(int i=0;i<usmusers.size();i++)
		{
			USMUser un = (USMUser) usmusers.get(i);
			if (un.getIsDesiredManagerName())
			{
				return un;
			}
		}
		return null;
	}
    /**
     * This function returns a vector of CommName objects  to be deleted on the hw 
     * and to be restored back. if the community is in both lists, but the views 
     * differ, the 
     * *old* community name is returned as being incorrect.
     * @param existingNames Vector containing existing CommName objects
     * @param newNames Vector containing the new CommNames
     * @param merge if true, names missing from newNames are kept
     * @return a vector of CommName objects which must be deleted. 
     */
	public static Vector getCommNamesToRemove(Vector existingNames, Vector newNames, boolean merge)
                {
		Vector toBeRemoved= new Vector();
		for(int i=0;i<existingNames.size();i++)
		{
			CommName cn = (CommName) existingNames.get(i);
			boolean duplicate = false;
			for(int j=0;j<newNames.size();j++)
			{
				CommName cnNew = (CommName)newNames.get(j);
				if (cn.getName().equals(cnNew.getName()))
				{
					duplicate = true;
					if ( (cn.getReadView().longValue() != cnNew.getReadView().longValue()) ||
						 (cn.getWriteView().longValue() != cnNew.getWriteView().longValue()) )
					{
						// The old entry is returned when views differ. There is no break, so a
						// name that appears twice in newNames with other views adds the old entry
						// twice.
						toBeRemoved.add(cn);
					}
				}
			}
			// With merge true, only entries whose views changed are removed. Entries missing from
			// newNames are kept.
			if ((duplicate == false) && (merge == false))
			{
				toBeRemoved.add(cn);
			}
		}
		return toBeRemoved;
        }

    /**
     * Removes the USMUsers which need to be deleted on the device 
     * @param existingNames USM Users which exist on the hardware
     * @param newNames USM Users which need to be set on the device
     * @param merge Whether it has to be merged or not
     * @return a vector of USMUSers which need to be removed
     */
	public static Vector getUSMUsersToRemove(Vector existingNames, Vector newNames, boolean merge)
	{
		// When merge is true, the result is always empty. Users are matched by user name only.
		Vector toBeRemoved= new Vector();
		for(int i=0;i<existingNames.size();i++)
		{
			USMUser us = (USMUser) existingNames.get(i);
			boolean duplicate = false;
			for(int j=0;j<newNames.size();j++)
			{
				USMUser usNew = (USMUser) newNames.get(j);
				if (us.getUSMUserName().equals(usNew.getUSMUserName()))
				{
					duplicate = true;
					break;
				}
			}
			if ((duplicate == false) && (merge == false))
			{
				toBeRemoved.add(us);
			}
		}
		return toBeRemoved;
	}

    /**
     * Checks whether two vectors of USM users are different or not
     * @param before USM users on device
     * @param after USM users specified in updateDevice() api
     * @return true if difference is there, or false if the same exist in both vectors
     */
	public static boolean usmUserhasChanged(Vector before, Vector after)
                {
		boolean changed  = false;
        // figure out what needs to be added /modified the commname
        if (after.size() == before.size())
        {
            // each element of previous vector must be in new Vector
            for(int i=0;i<before.size();i++)
            {
                // Each user on the device needs a same-named user in after that isModified reports
                // as unchanged. Otherwise the vectors differ.
                boolean notModified = false;
                USMUser usEx = (USMUser)before.get(i);
                for (int j=0;j<after.size();j++)
                {
                    USMUser usNew = (USMUser)after.get(j);
                    if (usNew.getUSMUserName().equals(usEx.getUSMUserName()))
					{
						if (usEx.isModified(usNew) == false)
						{
							notModified = true;
							break;
						}
					}
				}
				if (notModified == false)
				{
					changed  = true;
					break;
				}
			}
		}
		else
		{
			changed = true;
		}
		return changed;
	}
	/**
	 * Releases the semaphore.
	 * If the Count Semaphore's count goes to zero, then it releases the counting
	 * semaphore
	 * @param sem the Count Semaphore whose counter is checked
	 */
	public static void relSem(SemaphoreObject sem)
	{
		// V() runs only when the count lands exactly on zero. A count that goes below zero does
		// not release here.
		sem.decrementCount();
		if (sem.getCount() == 0)
		{
			sem.V();
		}
		return;
	}

	/**
	 * Releases the semaphore.
	 * If the Count Semaphore's count goes to zero, then it releases the counting
	 * semaphore
	 * @param sem the Count Semaphore whose counter is checked
	 */
    public static void relSem(DevMgrSemaphoreObject sem)
    {

        sem.decrementCount();
        // This release also happens when the count is already below zero, so every call at or
        // below zero releases.
        if (sem.getCount() <= 0)
        {
            sem.V();
        }
        return;
    }
    
/**
 * Returns whether the device supports SNMPv3, taking the firmware version of
 * wireless devices into account
 * @param ic InterConnectDevice object
 * @return true if SNMPv3 is supported
 */    
public static boolean devSupportsSNMPV3(InterconnectDevice ic)
    {
     // Minerva is kept out of this branch so that its own rule below applies. isWirelessAPDev
     // already excludes Colubris, so Colubris devices reach the third branch.
     if (DevMgrUtils.isWirelessAPDev(ic) && !DevMgrUtils.isMinerva(ic)){
            boolean bSnmpV3Supported = false;
            bSnmpV3Supported = m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isSNMPV3", false);
            
            //Support SNMPV3 for WLT AP only when the fw verion is 3.1.30 and below
            if (bSnmpV3Supported) {
                String fwVer = ic.getFirmwareRevision();
                if (fwVer != null) {
                    // The version is split on a literal dot. "3.1.30" keeps the flag and "3.1.31"
                    // clears it. A version without exactly three parts keeps the flag, while a
                    // null or non-numeric third part clears it.
                    String[] vers = fwVer.split("[.]");
                    if ((vers != null) && (vers.length == 3)) {
                        try {
                            int ver = Integer.parseInt (vers[2]);
                            if (ver > 30) {
                                bSnmpV3Supported = false;
                            }                           
                        } catch (Exception ex) {
                            bSnmpV3Supported = false;
                        }
                    }
                } else {
                    bSnmpV3Supported = false;
                }        
            }
            return bSnmpV3Supported;
     }else if (DevMgrUtils.isMinerva(ic)) {
         //Support SNMPV3 for Minerva only when the fw verion is x.2.19 and above
         String fwVer = ic.getFirmwareRevision();
         boolean bSnmpV3Supported = false;
         int ver =0;
         try {
             if (fwVer != null) {
                 String[] vers = fwVer.split("[.]");
                 if (vers != null) {
                     // For example, "1.2.19" and "1.3.0" give true, and "1.2.18" gives false. A
                     // version with too few parts throws, and the catch turns that into false.
                     ver = Integer.parseInt(vers[1]);
                     if (ver ==2 ){
                         ver = Integer.parseInt(vers[2]);
                         if (ver > 18) {
                             bSnmpV3Supported = true;
                         }
                     } else if (ver > 2) {
                         bSnmpV3Supported = true;
                     }
                 }
             }
         } catch (Exception e) {
            bSnmpV3Supported = false;
         }
         return bSnmpV3Supported;        
     }else if (DevMgrUtils.isColubrisDev(ic)) {
         //Support SNMPV3 for Colubris only with a four part fw version whose second part is above 2
         boolean bSnmpV3Supported = false;
         try {
             String fwVer = ic.getFirmwareRevision();
             if (fwVer != null) {
                 String[] vers = fwVer.split("[.]");
                 if (vers != null) {
                     int verslen = vers.length;
                     if (verslen == 4){
                         int ver = Integer.parseInt (vers[1]);
                         if (ver > 2) {
                             bSnmpV3Supported = true;
                         } else {
                             bSnmpV3Supported = false;
                         }
                     }
                 }
             }
         } catch (Exception e) {
            bSnmpV3Supported = false;
         }
         return bSnmpV3Supported;        
     }else{
		// All other devices use the capability flag as it stands, with false when it is missing.
		return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isSNMPV3", false);
      }
    }
    
/**
 * Returns whether SNMPv3 is supported for the device in PCM.
 * - WAN class devices need a fw version whose major part is above 5 and
 * minor part above 2.
 * - Wireless controllers are always considered to support SNMPv3.
 * - Minerva devices need a fw version of x.2.1 and above, or x.2.0.235 and above.
 * - Colubris devices need a four part fw version whose second part is above 2.
 * - All other devices use devSupportsSNMPV3.
*/
public static boolean devSupportsSNMPV3InPCM(InterconnectDevice ic)
{
    boolean val=false;
    // WAN device
    if (m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isWAN", false)){

        String fwVer = ic.getFirmwareRevision(); 

        try {
            if (fwVer != null) {
              String[] vers = fwVer.split("[.]");
              if ((vers != null) && (vers.length == 2)) {
                int ver = Integer.parseInt (vers[0]);
                if (ver > 5) {
                    ver = Integer.parseInt (vers[1]);
                    if (ver > 2) {
                        val = true;
                    }
                }
              }
            }
        }catch (Exception e) {
        }
    // class of wireless controller
    }else if (m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isWLControllor", false )){      

        // Controllers return true whatever their firmware.
        return true;
   // Minerva AP
    }else if (DevMgrUtils.isMinerva(ic)){
        
        String fwVer = ic.getFirmwareRevision();
        try {
            if (fwVer != null) {
                String[] vers = fwVer.split("[.]");
                if (vers != null) {
                    int verslen = vers.length;                    
                    int ver = Integer.parseInt(vers[1]);
                    if (ver >= 2) {
                        ver = Integer.parseInt(vers[2]);
                        if (ver > 0) { 
                            val=true;                           
                        } else if (verslen > 3) {
                            int ver1 = Integer.parseInt(vers[3]);  
                            if ((ver == 0) && (ver1 >= 235)) {
                                val=true;                                    
                            }
                       }
                    }    
                }
            }
        } catch (Exception e) {
        } 
    // Colubris device
    }else if (DevMgrUtils.isColubrisDev(ic)){
        try {
            String fwVer = ic.getFirmwareRevision();
            if (fwVer != null) {
                String[] vers = fwVer.split("[.]");
                if (vers != null) {
                    int verslen = vers.length;
                    if (verslen == 4) {
                        int ver = Integer.parseInt(vers[1]);
                        if (ver > 2) {
                            val = true;
                        } else {
                            val = false;
                        }
                    }
                }
            }         
        } catch (Exception e) {
            val = false;                
        }  

     }else{
        // Only devices matching none of the four classes above fall back to the general SNMPv3
        // rule.
        val = devSupportsSNMPV3(ic);
    }

    return val;
}
    /**
     * Returns whether the device supports CLI or not
     * @param ic the Interconnect device model
     * @return true if the model supports CLI , false if it does not
     */
    public static boolean devSupportsCli(InterconnectDevice ic)
    {
        return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isCLI", false);
    }
    
/**
 * Returns whether the device supports SSH, taking the firmware version of
 * WLT APs into account
 * @param ic InterConnectDevice object
 * @return true if SSH is supported
 */    
public static boolean devSupportsSSH(InterconnectDevice ic)
    {
     // Unlike the SNMPv3 check, Minerva access points are not excluded here. Colubris devices are
     // excluded by isWirelessAPDev.
     if (DevMgrUtils.isWirelessAPDev(ic)){
            boolean bSSHSupported = false;
            bSSHSupported = m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isSSH", false);
            
            //Support SSH protocol for WLT AP only when the fw verion is 3.1.30 and below
            if (bSSHSupported) {
                // "3.1.30" keeps the SSH flag and "3.1.31" clears it. A version without exactly
                // three parts keeps the flag, while a null or non-numeric third part clears it.
                String fwVer = ic.getFirmwareRevision();
                if (fwVer != null) {
                    String[] vers = fwVer.split("[.]");
                    if ((vers != null) && (vers.length == 3)) {
                        try {
                            int ver = Integer.parseInt (vers[2]);
                            if (ver > 30) {
                                bSSHSupported = false;
                            }                           
                        } catch (Exception ex) {
                            bSSHSupported = false;
                        }
                    }
                } else {
                    bSSHSupported = false;
                }        
            }
            return bSSHSupported;
     } else {
		return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isSSH", false);
      }
    }

    /**
     * Returns whether a device is managed by the device mgr. A device is managed by
     * device mgr if it is not web managed and has one of the supported capabilities
     * @param ic the Interconnect device model
     * @return true if the device is managed/configured by DeviceMgr
     */
    public static boolean devMgrSupported(InterconnectDevice ic)
    {
        // if managed by web, then ignore.
        if (isWebManagedDev(ic) == true)
        {
            return false;
        }
        return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isDot1q", false) ||
               m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isVoyager", false) ||
               m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isAccessPoint", false) ||   
               m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isOmegaOrion", false) ||
               isWanDev(ic) ||
               m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isWLControllor", false) ||
	       isEchelon(ic);
    }

    /**
     * Returns the system info field size as specified in device list file.
     * DEFAULT value (48 bytes) will be used if no size is found for the device.
     * @param ic InterConnectDevice object
     * @return System info field size
     */
    public static int getSystemInfoFieldSize(InterconnectDevice ic)
    {
        String fwVer = ic.getFirmwareRevision(); 
        // The size is looked up per firmware version, with 48 used when no entry matches.
        int sysInfoSize = m_clientDevMap.lookupIntPropertyByFirmware(ic.getSysOID(), "sysInfoFieldSize", fwVer, 48);

        return sysInfoSize;
    
    }

    /**
     * Returns whether the device is WAN class device
     * @param ic the Interconnect device model
     * @return true if the device is WAN class device, FALSE otherwise
     */
    public static boolean isWanDev(InterconnectDevice ic)
    {    
        return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isWAN", false);
    }

    /**
     * Returns whether the device is Omega Orion class device
     * @param ic the Interconnect device model
     * @return true if the device is Omage Orion class device, FALSE otherwise
     */
    public static boolean isOmageDev(InterconnectDevice ic)
    {    
        return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isOmegaOrion", false);
    }

/**
 * return true if the passed device is WLT AP
 * @param ic InterConnectDevice object
 * @return boolean true for WLT AP
 */    
public static boolean isWirelessAPDev(InterconnectDevice ic)
    {
        // The device must have the access point flag and must not have the Colubris flag.
        return (m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isAccessPoint", false) && 
        !m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isColubris", false));
    }

public static boolean isSSH1Supp(InterconnectDevice ic){
 	// This defaults to true when the property is missing, unlike most capability flags here.
 	return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isSSH1", true);
}

public static boolean isWirelessCtnrlDev(InterconnectDevice ic){
	return (m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isWLControllor", false) 
    && !m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isColubris", false));
}

    /**
     * The four username and password checks below all default to true when the property is
     * missing.
     */
    public static boolean isMgrUsernameAllowed(InterconnectDevice ic)
    {    
        return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.hasMgrUsername", true);
    }
    public static boolean isMgrPwdAllowed(InterconnectDevice ic)
    {    
        return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.hasMgrPwd", true);
    }
    public static boolean isOprUsernameAllowed(InterconnectDevice ic)
    {    
        return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.hasOprUsername", true);
    }
    public static boolean isOprPwdAllowed(InterconnectDevice ic)
    {    
    return m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.hasOprPwd", true);
    }
    public static boolean isMinerva(InterconnectDevice ic)
    {
         // This is an exact string match against a single sysOID, and getSysOID must not return
         // null.
         return ic.getSysOID().equals(".1.3.6.1.4.1.11.2.14.11.6.4.1.2");
    }

    /**
     * Web managed devices are devices which are not managed by PCM. Web interface
     * is used to change their configuration. 
     * @param ic
     * @return boolean (true if Web managed)
     */    
    public static boolean isWebManagedDev(InterconnectDevice ic)
    {
        return m_clientDevMap.getBooleanProperty(
                ic.getSysOID(), "Capabilities.isWebManaged", false);  
    }
    /**
     * Returns whether the device is a ProNAC 800 series device
     */
    public static boolean isProNAC800(InterconnectDevice ic)
    {
			return (m_clientDevMap.getBooleanProperty(ic.getSysOID(), "Capabilities.isProNAC800", false));  
    }
    /**
	 * Returns whether the device is an Echelon family (ProCurve TMS) device
	 */
    public static boolean isEchelon(InterconnectDevice ic)
    {
            return (m_clientDevMap.getBooleanProperty(
                ic.getSysOID(), "Capabilities.isProCurveTMS", false));  
    }
	/**
	 * Returns whether the device is a Colubris wireless device
	 */
	public static boolean isColubrisDev(InterconnectDevice ic)
	{
    	return (m_clientDevMap.getBooleanProperty(
    		ic.getSysOID(), "Capabilities.isColubris", false));  
	}
	/**
	 * Returns whether the device does not support a write community
	 */
	public static boolean isNotWriteCommunity(InterconnectDevice ic)
	{
    	return (m_clientDevMap.getBooleanProperty(
    		ic.getSysOID(), "Capabilities.isNotWriteCommunity", false));  
	}
}
