package com.hp.nis.devmgr.common;

import com.hp.nis.util.IpUtils;

/**
 *  This class extends the IpError class and add some checks to it.  In
 *  particular it will check for 255 or 0 as the first or last octet and
 *  it will verify against multicast and loopback addresses.
 *
 */
public class AdvancedIpError extends IpError 
{
  public AdvancedIpError(String newIp)
  {
    super(newIp);
  }
  private static final String ZERO1 = "\\b0+\\..*";
  private static final String ZERO2 = ".*\\.0+\\b";
  private static final String ZERO  = ".*\\.0+\\..*";
  private static final String TWO_FIVE_FIVE = ".*255.*";
  
  /**
   * Overrides the superclass in order to add some additional tests
   *
   * @see com.hp.nis.devmgr.common.IpError#isOk()
   */
  public boolean isOk()
  {
    boolean ok = super.isOk();
    ok = ok ? !myIP.matches(ZERO1) : false;
    ok = ok ? !myIP.matches(ZERO2) : false;
    ok = ok ? (!IpUtils.isMulticast(myIP)) : false;
    ok = ok ? (!IpUtils.isLoopback(myIP)) : false;
    ok = ok ? (!myIP.startsWith("255.")) : false;
    ok = ok ? (!myIP.endsWith(".255")) : false;
    return ok;
  }


  /**
   * Extends the super class check with additional tests.
   *
   * @param ip the string containing the ip to check
   * @return true if it's ok false if not
   */
  public static boolean isValid(String ip)
  {
    boolean ok = IpError.isValid(ip);
    ok = ok ? !ip.matches(ZERO1) : false;
    ok = ok ? !ip.matches(ZERO2) : false;
    ok = ok ? (!IpUtils.isMulticast(ip)) : false;
    ok = ok ? (!IpUtils.isLoopback(ip)) : false;
    ok = ok ? (!ip.startsWith("255.")) : false;
    ok = ok ? (!ip.endsWith(".255")) : false;
    return ok;
  }
} // AdvancedIpError
