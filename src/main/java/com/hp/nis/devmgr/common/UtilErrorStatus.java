/*
 * Holds one numeric error status for device operations and turns codes into display text. Callers
 * set the code through a constructor or setErr and read it with getErr. The static getErrString
 * needs no instance and maps any int to a message, so the stored code and its text are fetched
 * separately.
 */
package com.hp.nis.devmgr.common;

import java.io.Serializable;

public class UtilErrorStatus
  implements Serializable
{

  /**
   * Codes run from 0 to 10 with no gaps, and getErrString has a case for each one.
   */
  public static final int SUCCESS = 0;
  public static final int SNMP_UNKNOWN_SECURITY_MODELS = 1;
  public static final int SNMP_UNKNOWN_SECURITY_LEVEL = 2;
  public static final int SNMP_DECRYPTION_ERRORS = 3;
  public static final int SNMP_UNKNOWN_USMUSER = 4;
  public static final int SNMP_AUTHENTICATION_FAILURE = 5;
  public static final int TIMEOUT_ERROR = 6;
  public static final int SNMP_NOACCESS = 7;
  public static final int SNMP_AUTHORIZATION_FAILURE = 8;
  public static final int UNKNOWN_ERROR = 9;
  
  public static final int RESTRICTED_ACCESS = 10;

  private int m_errorVal;
  
  public UtilErrorStatus(int err){
    m_errorVal = err;
  }

  public UtilErrorStatus(){
    m_errorVal = SUCCESS;
  }

  /**
   * No range check is made, so any int is kept; an out-of-range value later reads as "Unknown
   * Error".
   */
  public void setErr(int err){
    m_errorVal = err;
  }

  public int getErr(){
    return m_errorVal;
  }
  
  public static String getErrString(int err){
     String errMessage = null;
    
     switch(err){
       case SUCCESS:
         errMessage = "Success";
         break;
       case SNMP_UNKNOWN_SECURITY_MODELS:
         errMessage = "Incorrect Security Model";
         break;    
       case SNMP_UNKNOWN_USMUSER:
         errMessage = "Incorrect USM Username";   
         break;
       case SNMP_UNKNOWN_SECURITY_LEVEL:
         errMessage = "Incorrect Security Level";
         break;
       case SNMP_DECRYPTION_ERRORS:
         errMessage = "Incorrect Encryption Protocol/Password";
         break;
       case SNMP_AUTHENTICATION_FAILURE:
         errMessage = "Incorrect Authentication Protocol/Password";
         break;
       case TIMEOUT_ERROR:
         errMessage = "Device Unreachable";
         break;
       case SNMP_NOACCESS:
         errMessage = "No Access";
         break;
       case SNMP_AUTHORIZATION_FAILURE:
         errMessage = "Authorization Failure";
         break;
       case RESTRICTED_ACCESS:
         errMessage = "Restricted Access";
         break;
       case UNKNOWN_ERROR:
       // UNKNOWN_ERROR shares this branch with every unlisted value, so -1 or 11 also gives
       // "Unknown Error", and the method never returns null.
       default: 
         errMessage = "Unknown Error";
         break ;
     }
     
     return errMessage;
  }
  
}
