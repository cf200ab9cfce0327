package com.hp.nis.devmgr.common;

import com.hp.nis.util.IpUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.net.InetAddress;
import java.util.Date;

/**
 *  This class represents a container for the authorized managers of a device
 *
 */
public class AuthMgr implements Serializable
{
  /**
   * A mask of all ones limits the manager to its own single address.
   */
  public static final String DEFAULT_MASK = "255.255.255.255";

  private static final Integer PRIVATE_MGR_ACCESS_OPERATOR = new Integer(1);
  public static final int MGR_ACCESS_OPERATOR = 1;

  private static final Integer PRIVATE_MGR_ACCESS_MANAGER = new Integer(2);
  public static final int MGR_ACCESS_MANAGER  = 2;

  public static final String MGR_ACCESS_OPERATOR_STRING = "Operator";
  public static final String MGR_ACCESS_MANAGER_STRING  = "Manager";

  /**
   *  Construct a Authorized Manager container
   *
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(String addr)
  {
    // Unless given, both table rows start at 0, access defaults to Manager and the mask to
    // DEFAULT_MASK. A null mask passed to any constructor throws in new String(mask).
    m_tableRow = new Integer(0);
    m_commNameTableRow = new Integer(0);
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(MGR_ACCESS_MANAGER);
    m_ipMask = new String(DEFAULT_MASK);
  }

  
  /**
   *  Construct a Authorized Manager container
   *
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(String addr, String mask)
  {
    m_tableRow = new Integer(0);
    m_commNameTableRow = new Integer(0);
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(MGR_ACCESS_MANAGER);
    m_ipMask = new String(mask);
  }

  
  /**
   *  Construct a Authorized Manager container
   *
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(String addr, int access)
    {
      m_tableRow = new Integer(0);
      m_commNameTableRow = new Integer(0);
      m_addr = addr;
      m_retrievedDate = new Date();
      m_maxAccess = new Integer(access);
      m_ipMask = new String(DEFAULT_MASK);
    }

  
  /**
   *  Construct a new AuthMgr with addr, mask and access
   *
   */
  public AuthMgr(String addr, String mask, int access)
  {
    m_tableRow = new Integer(0);
    m_commNameTableRow = new Integer(0);
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(access);
    m_ipMask = new String(mask);
  }

  /**
   *  Construct an AuthMgr object with the table row specified
   *
   *  @param tableRow Which row in the getAllAuthorizedManagersTable
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(Integer tableRow, String addr)
  {
    m_tableRow = tableRow;
    m_commNameTableRow = new Integer(0);
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(MGR_ACCESS_MANAGER);
    m_ipMask = new String(DEFAULT_MASK);
  }

  /**
   *  Construct a new AuthMgr
   *
   *
   */
  public AuthMgr(Integer tableRow, String addr, String mask)
  {
    m_tableRow = tableRow;
    m_commNameTableRow = new Integer(0);
    m_addr = addr; 
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(MGR_ACCESS_MANAGER);
    m_ipMask = new String(mask);
  }


  /**
   *  Construct an AuthMgr object with the table row specified
   *
   *  @param tableRow Which row in the getAllAuthorizedManagersTable
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(Integer tableRow, String addr, int access)
  {
    m_tableRow = tableRow;
    m_commNameTableRow = new Integer(0);
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(access);
    m_ipMask = new String(DEFAULT_MASK);
  }


  /**
   *  Construct a new AuthMgr
   *
   */
  public AuthMgr(Integer tableRow, String addr, String mask, int access)
  {
    m_tableRow = tableRow;
    m_commNameTableRow = new Integer(0);
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(access);
    m_ipMask = new String(mask);
  }


  /**
   *  Construct an AuthMgr object with a communityname table row specified
   *
   *  @param tableRow Which row in the getAllAuthorizedManagersTable
   *  @param commNameTableRow Which row in the getCommunityNameTable
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(Integer tableRow, 
		 Integer commNameTableRow,
		 String addr)
  {
    m_tableRow = tableRow;
    m_commNameTableRow = commNameTableRow;
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(MGR_ACCESS_MANAGER);
    m_ipMask = new String(DEFAULT_MASK);
  }

  /**
   *  Construct an AuthMgr object with a communityname table row specified
   *
   *  @param tableRow Which row in the getAllAuthorizedManagersTable
   *  @param commNameTableRow Which row in the getCommunityNameTable
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(Integer tableRow, 
		 Integer commNameTableRow,
		 String addr,
		 String mask)
    {
      m_tableRow = tableRow;
      m_commNameTableRow = commNameTableRow;
      m_addr = addr;
      m_retrievedDate = new Date();
      m_maxAccess = new Integer(MGR_ACCESS_MANAGER);
      m_ipMask = new String(mask);
    }


  /**
   *  Construct an AuthMgr object with a communityname table row specified
   *
   *  @param tableRow Which row in the getAllAuthorizedManagersTable
   *  @param commNameTableRow Which row in the getCommunityNameTable
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(Integer tableRow, 
		 Integer commNameTableRow,
		 String addr,
		 int access)
  {
    m_tableRow = tableRow;
    m_commNameTableRow = commNameTableRow;
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(access);
    m_ipMask = new String(DEFAULT_MASK);
  }


  /**
   *  Construct an AuthMgr object with a communityname table row specified
   *
   *  @param tableRow Which row in the getAllAuthorizedManagersTable
   *  @param commNameTableRow Which row in the getCommunityNameTable
   *  @param addr The Authorized Manager address of this AuthMgr object
   */ 
  public AuthMgr(Integer tableRow, 
		 Integer commNameTableRow,
		 String addr,
		 String mask,
		 int access)
  {
    m_tableRow = tableRow;
    m_commNameTableRow = commNameTableRow;
    m_addr = addr;
    m_retrievedDate = new Date();
    m_maxAccess = new Integer(access);
    m_ipMask = new String(mask);
  }


  /**
   * This is an overload, not an override, so collections never call it. It compares only the
   * address and ignores the mask.
   */
  public boolean equals(String addr)
  {
    return m_addr.equals(addr);
  }

  /**
   * Two managers are equal when mask and address match. Table rows, access level and retrieved
   * date are ignored.
   */
  public boolean equals(Object obj)
  {
    boolean retVal = false;
    if(obj instanceof AuthMgr)
      {
	AuthMgr mgr = (AuthMgr)obj;
	retVal = m_ipMask.equals(mgr.getIpMask());
	retVal = retVal ? m_addr.equals(mgr.getAddr()) : false;
      }
    return retVal;
  }

  /**
   * Only the address is hashed, which stays consistent with equals because equal objects always
   * share an address. A null address throws here and in both equals methods.
   */
  public int hashCode()
  {
    return m_addr.hashCode();
  }


  /*--------------------------------------------------------------
   * GETTER/SETTER FUNCTIONS
   *--------------------------------------------------------------*/

  public Integer getTableRow()
  {
    return m_tableRow;
  }

  public Integer getCommNameTableRow()
  {
    return m_commNameTableRow;
  }

  public String getAddr()
  {
    return m_addr;
  }

  /**
   * This returns Date.toString text, not a Date. The time is set at construction and by
   * setRetrievedDate.
   */
  public String getRetrievedDate()
  {
    return m_retrievedDate.toString();
  }

  public String getIpMask()
  {
    return m_ipMask;
  }

  public int getMaxAccess()
  {
    return m_maxAccess.intValue();
  }

  public String getMaxAccessString()
  {
    return accessIntToString(m_maxAccess.intValue());
  }

  /**
   * The value is not range-checked, so anything other than 1 or 2 later reads as a null access
   * string.
   */
  public void setMaxAccess(int access)
  {
    m_maxAccess = null;
    m_maxAccess = new Integer(access);
  }

  public void setRetrievedDate()
  {
    m_retrievedDate = null;
    m_retrievedDate = new Date();
  }

 
  public boolean setIpMask(String mask)
  {
    // The mask is kept only if IpUtils accepts it, and otherwise the old mask stays. The
    // constructors do no such check.
    boolean ok = IpUtils.isValidIp(mask);
    if(ok)
      {
	m_ipMask = null;
	m_ipMask = new String(mask);
      }
    return ok;
  }


  /**
   *  Converts an integer to a string by looking up which one it corresponds
   *  to and returning the human-readable version.
   * 
   *  @return null if the index is wrong
   */
  public static String accessIntToString(int access)
  {
    // Only 1 (Operator) and 2 (Manager) map to text. Any other value gives null, and toString then
    // shows "Access-null".
    String value = null;
    switch(access)
      {
      case MGR_ACCESS_OPERATOR:
	{
	  value = new String(MGR_ACCESS_OPERATOR_STRING);
	  break;
	}
      case MGR_ACCESS_MANAGER:
	{
	  value = new String(MGR_ACCESS_MANAGER_STRING);
	  break;
	}
      default:
	{
	  break;
	}
      }
    return value;
  }

  public static int accessStringToInt(String access)
  {
    // This returns -1 for null or unrecognised text. Matching is exact and case-sensitive.
    int value = -1;
    if(access != null)
      {
	if(access.equals(MGR_ACCESS_OPERATOR_STRING))
	  {
	    value = MGR_ACCESS_OPERATOR;
	  }
	else if (access.equals((MGR_ACCESS_MANAGER_STRING)))
	  {
	    value = MGR_ACCESS_MANAGER;
	  }
      }
    return value;
  }
  
  

  /**
   *  Checks to see if a given IP address is under this managers control.
   */
  public boolean ipIsInMask(String ip)
  {
    // The host address is masked and compared with this manager's address, so both must lie in the
    // same masked network. Any lookup or parse failure on the mask, the given ip or this manager's
    // address returns false. A hostname in any of them is resolved through InetAddress.getByName.
    byte[] byteMask, byteLocalAddr, byteOurAddr;
    try
      {
	byteMask      = InetAddress.getByName(m_ipMask).getAddress();
	byteLocalAddr = InetAddress.getByName(ip).getAddress();
	byteOurAddr   = InetAddress.getByName(m_addr).getAddress();
      }
    catch(Exception e)
      {
	return false;
      }

    BigInteger bigMask      = new BigInteger(byteMask);
    BigInteger bigLocalAddr = new BigInteger(byteLocalAddr);
    BigInteger bigOurAddr   = new BigInteger(byteOurAddr);
    long longMask = bigMask.longValue();
    long ourIp = bigOurAddr.longValue();
    long localIp = bigLocalAddr.longValue();
    return (longMask&ourIp) == (longMask&localIp);
  }


  public String toString()
  {
    StringBuffer s = new StringBuffer("IPAddress-");
    s.append(m_addr);
    s.append(", Mask-");
    s.append(m_ipMask);
    s.append(", Access-");
    s.append(getMaxAccessString());
    return s.toString();
  }

  protected Integer       m_tableRow;
  protected Integer       m_commNameTableRow;     
  protected String        m_addr;
  protected Date          m_retrievedDate;
  protected String        m_ipMask;
  protected Integer       m_maxAccess; 
} // AuthMgr
