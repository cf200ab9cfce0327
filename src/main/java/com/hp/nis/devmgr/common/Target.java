package com.hp.nis.devmgr.common;

/**
 * This class is used to store Address and Password for target hosts.
 */
public class Target {


  protected String m_addr;
  protected String m_password;

  /**
   * Return the address field of this class
   */
  public String getAddress () {
    return m_addr;
  }

  /**
   * Return the password field of this class
   */
  public String getPassword () {
    return m_password;
  }

  /**
   * Constructs and initializes a Target object with the specified
   * address and password.
   * @param addr The address to store in the Target object
   * @param password The password to store in the Target object
   */
  public Target (String addr, String password) {
    m_addr = addr;
    m_password = password;
  }

} // end of class Target
