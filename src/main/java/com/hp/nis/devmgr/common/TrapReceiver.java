/*
 * Holds one trap receiver: its address, an access filter, a community name that defaults to
 * "public", an optional table row and octet form, and the time the object was created. The filter
 * is a bit mask in which bit n stands for event class n. Three static converters move a filter
 * between int codes, Integer objects and display strings. Equality and hashing go by address, and
 * the filter is also compared only when both sides have one.
 */
package com.hp.nis.devmgr.common;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is used to store IP address and access rights for trap receiver.
 */
public class TrapReceiver implements Serializable { 

  public static final String COMM_NAME = "public";
  
  /**
   * Filter masks are sums of BASE_NUM raised to an event index, so each index constant below names
   * one bit of the mask.
   */
  protected static final int BASE_NUM = 2;
  
  protected static final int SNMP_TRAPS = 0;
  protected static final int INFO_EVENTS = SNMP_TRAPS + 1;
  protected static final int WARNING_EVENTS = SNMP_TRAPS + 2;
  protected static final int CRITICAL_EVENTS = SNMP_TRAPS + 3;
  protected static final int DEBUG_EVENTS = SNMP_TRAPS + 4;

  public static final String NONE_STRING = "NONE";
  public static final String NOTINFO_STRING = "NOT INFO";
  public static final String ALL_STRING = "ALL";
  public static final String DEBUG_STRING = "DEBUG";
  public static final String CRITICAL_STRING = "CRITICAL";
  public static final String NA_STRING = "N/A";
  
  /**
   * Only the SNMP_TRAPS bit: 2^0 = 1.
   */
  public static final Integer FILTER_NONE = new Integer((int)Math.pow(BASE_NUM, SNMP_TRAPS));
  /**
   * Warning, critical and debug bits: 4 + 8 + 16 = 28.
   */
  public static final Integer FILTER_NOTINFO = new Integer((int)Math.pow(BASE_NUM, WARNING_EVENTS)
                                                            +(int)Math.pow(BASE_NUM, CRITICAL_EVENTS)
                                                            +(int)Math.pow(BASE_NUM, DEBUG_EVENTS));
  public static final Integer FILTER_DEBUG = new Integer ((int)Math.pow(BASE_NUM, DEBUG_EVENTS));
  public static final Integer FILTER_CRITICAL = new Integer ((int)Math.pow(BASE_NUM, CRITICAL_EVENTS));
  /**
   * Info, warning, critical and debug bits: 2 + 4 + 8 + 16 = 30; the SNMP_TRAPS bit is not part of
   * it.
   */
  public static final Integer FILTER_ALL = new Integer ((int)Math.pow(BASE_NUM, WARNING_EVENTS)
                                                        +(int)Math.pow(BASE_NUM, CRITICAL_EVENTS)
                                                        +(int)Math.pow(BASE_NUM, DEBUG_EVENTS)
                                                        +(int)Math.pow(BASE_NUM, INFO_EVENTS));
  public static final Integer FILTER_NOT_PRESENT = new Integer(-1);
  
  /**
   * Literal copies of the computed masks, used as switch cases because those must be constant
   * ints; each must stay equal to its computed value.
   */
  public static final int FILTER_NOT_PRESENT_INT = -1;
  public static final int FILTER_NONE_INT = 1;
  public static final int FILTER_NOTINFO_INT = 28;
  public static final int FILTER_DEBUG_INT = 16;
  public static final int FILTER_CRITICAL_INT = 8;
  public static final int FILTER_ALL_INT = 30;
  
  
  protected String m_addr;
  protected Date m_retrievedDate;
  protected Integer m_filter;
  protected String m_addrOctets;
  protected String m_commName;
  /**
   * Stays null unless a table-row constructor sets it.
   */
  protected Integer m_tableRow;
  
  
  public TrapReceiver (String addr) {
    m_addr = addr;
    m_retrievedDate = new Date();
    m_filter = TrapReceiver.FILTER_NOT_PRESENT;
    m_commName = COMM_NAME;
  }

  public TrapReceiver (String addr, int filter) {
    m_addr = addr;
    m_filter = filterIntToInteger(filter);
    m_retrievedDate = new Date();
    m_commName = COMM_NAME;
  }

  public TrapReceiver (String addr, String filter) {
    m_addr = addr;
    m_filter = filterStringToInteger(filter);
    m_retrievedDate = new Date();
    m_commName = COMM_NAME;
  }
  
  /**
   * The filter is kept only if it equals one of the five masks; any other value, e.g. 12, becomes
   * FILTER_NOT_PRESENT. The filter must be non-null because equals is called on it.
   */
  public TrapReceiver (String addr, Integer filter) {
    m_addr = addr;
    if(filter.equals(FILTER_NONE) ||
        filter.equals(FILTER_NOTINFO) ||
        filter.equals(FILTER_DEBUG) ||
        filter.equals(FILTER_CRITICAL) ||
        filter.equals(FILTER_ALL)) {
      m_filter = filter;
    }
    else {
      m_filter = TrapReceiver.FILTER_NOT_PRESENT;
    }
    
    m_commName = COMM_NAME;
    m_retrievedDate = new Date();
  }
  
  /**
   * Unlike the five-argument constructor, commName is stored as given, null included, and the
   * filter starts as not present.
   */
  public TrapReceiver(Integer tableRow,
                      String addrOctets,
                      String addr,
                      String commName){
    
    m_tableRow = tableRow;
    m_addrOctets = addrOctets;
    m_addr = addr;
    m_commName = commName;
    m_filter = FILTER_NOT_PRESENT;
    m_retrievedDate = new Date();
  }
  
  public TrapReceiver(Integer tableRow,
                      String addrOctets, 
                      String addr, 
                      int filter){
    m_tableRow = tableRow;
    m_addrOctets = addrOctets;
    m_addr = addr;
    m_commName = COMM_NAME;
    m_filter = filterIntToInteger(filter);
    m_retrievedDate = new Date();
  }
  
  public TrapReceiver(Integer tableRow,
                      String addrOctets,
                      String addr){
    
    m_tableRow = tableRow;
    m_addrOctets = addrOctets;
    m_addr = addr;
    m_commName = COMM_NAME;
    m_retrievedDate = new Date();
    m_filter = FILTER_NOT_PRESENT;

  }
  
  public TrapReceiver(Integer tableRow,
                      String addrOctets,
                      String addr,
                      String commName,
                      int filter){
    
    m_tableRow = tableRow;
    m_addrOctets = addrOctets;
    m_addr = addr;
    // A null community name falls back to COMM_NAME.
    if(commName == null){
      m_commName = COMM_NAME;
    }
    else{
      m_commName = commName;
    }
    m_filter = filterIntToInteger(filter);
    m_retrievedDate = new Date();
  }

  
   public TrapReceiver(String addr, 
                       String commName,
                       int filter){                    
    m_addr = addr;
    if(commName == null){
      m_commName = COMM_NAME;
    }
    else{
      m_commName = commName;
    }
    m_filter = filterIntToInteger(filter);
    m_retrievedDate = new Date();
  }
  
  /**
   * This is an overload, not an override: collections call equals(Object), so this method is
   * reached only when the argument's static type is String.
   */
  public boolean equals(String s){
    return(m_addr.equals(s));
  }

  
  public String getAddrOctets(){
    return m_addrOctets;
  }
  
  
  public String getCommName(){
    return m_commName;
  }
  
  
  public Integer getTableRow(){
    return m_tableRow;
  }
  
  
  public void setCommName(String commName){
    m_commName = commName;
  }
  
  
  public boolean equals(Object o){
    boolean retVal = false;
    if(o instanceof TrapReceiver){
      TrapReceiver tr = (TrapReceiver)o;

      // The filter counts only when both sides have one; if either is FILTER_NOT_PRESENT, two
      // receivers with the same address are equal whatever their filters.
      if(!m_filter.equals(FILTER_NOT_PRESENT) &&
         !tr.getFilter().equals(FILTER_NOT_PRESENT)) {
        retVal = (m_addr.equals(tr.getAddr()) && m_filter.equals(tr.getFilter()));
      }
      else {
        retVal = m_addr.equals(tr.getAddr());
      }
    }
    return retVal;
  }

  /**
   * Uses the address only, which agrees with equals, since every branch there requires equal
   * addresses.
   */
  public int hashCode(){
    return m_addr.hashCode();
  }


  public String getAddr() {
    return m_addr;
  }

  public String getRetrievedDate() {
    return m_retrievedDate.toString();
  }

  public Integer getFilter() {
    return m_filter;
  }

  public String getFilterString() {
    return filterIntegerToString(m_filter);
  }

  /**
   * Stamps the current time, replacing the time recorded by the constructor.
   */
  public void setRetrievedDate() {
    m_retrievedDate = null;
    m_retrievedDate = new Date();
  }
  
  /**
   * Reverse of filterStringToInteger; FILTER_NOT_PRESENT (-1) shows as NONE, and an unlisted value
   * such as 4 yields null. The argument must be non-null.
   */
  public static String filterIntegerToString(Integer access) {
    String value = null;
    int intAccess = access.intValue();
    switch(intAccess) {
      case FILTER_NONE_INT:
        value = NONE_STRING;
        break;
      case FILTER_ALL_INT:
        value = ALL_STRING;
        break;
      case FILTER_CRITICAL_INT:
        value = CRITICAL_STRING;
        break;
      case FILTER_NOTINFO_INT: 
        value = NOTINFO_STRING;
        break;
      case FILTER_DEBUG_INT:
        value = DEBUG_STRING;
        break;
      case FILTER_NOT_PRESENT_INT:
        value = NONE_STRING;
        break;
    }
    return value;
  }
  
  /**
   * Unknown codes default to FILTER_NOTINFO, and -1 maps to FILTER_NONE, so a not-present filter
   * cannot come out of this method.
   */
  public static Integer filterIntToInteger(int filter) {
    Integer value = FILTER_NOTINFO;

    switch(filter) {
      case FILTER_NONE_INT:
        value = FILTER_NONE;
        break;
      case FILTER_ALL_INT:
        value = FILTER_ALL;
        break;
      case FILTER_CRITICAL_INT:
        value = FILTER_CRITICAL;
        break;
      case FILTER_NOTINFO_INT: 
        value = FILTER_NOTINFO;
        break;
      case FILTER_DEBUG_INT:
        value = FILTER_DEBUG;
        break;
      case FILTER_NOT_PRESENT_INT:
        value = FILTER_NONE;
        break;
    }
    return value;

  }
  
  /**
   * Matches the display strings exactly and case-sensitively; null or any other text, e.g. "none",
   * gives FILTER_NOTINFO.
   */
  public static Integer filterStringToInteger(String access) {
    Integer value = FILTER_NOTINFO;
    
    if(access != null){ 
      if(access.equals(NONE_STRING)) {
        value = FILTER_NONE;
      }
      else if(access.equals(ALL_STRING)) {
        value = FILTER_ALL;
      }
      else if(access.equals(NOTINFO_STRING)) {
        value = FILTER_NOTINFO;
      }
      else if(access.equals(CRITICAL_STRING)) {
        value = FILTER_CRITICAL;
      }
      else if(access.equals(DEBUG_STRING)) {
        value = FILTER_DEBUG;
      }
    }
    return value;

  }
  
  /**
   * Returns a new array on each call, so callers may change it; NA_STRING is not among the
   * choices.
   */
  public static String[] getFilterStrings() {
    String[] s = {NONE_STRING, NOTINFO_STRING, CRITICAL_STRING, ALL_STRING, DEBUG_STRING};
    return s;
  }
  
  public String toString() {
    return "IPAddress-" + m_addr + ", Filter-" + TrapReceiver.filterIntegerToString(m_filter);
  }

} // end of class TrapReceiver
