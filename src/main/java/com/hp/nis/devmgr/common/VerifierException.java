/*
 * Signals a verification failure with a message, an optional cause, a body of user-facing detail
 * and a small error code. Constructors without a body store an empty one. The error code is kept
 * within MIN_ERROR_CODE to MAX_ERROR_CODE by setErrorCode, and the three-argument code constructor
 * uses it too.
 */
package com.hp.nis.devmgr.common;

/**
 * This exception is used for verifier failures and carries an error code.
 */

 public class VerifierException extends Exception {

	protected static int MIN_ERROR_CODE = 0;
  protected static int MAX_ERROR_CODE = 2;
  public static int NO_ERROR = 0;
  public static int DUPLICATE_ERROR = 1;
  public static int BAD_VALUE_ERROR = 2;

  // metadata on client errors - useful for updating user with appropriate strings
  protected String m_body;
  protected int m_errorCode;

  public VerifierException() {
    super();

    m_body = new String("");
    m_errorCode = NO_ERROR;
  }

  public VerifierException(String mess) {
    super(mess);

    m_body = new String("");
    m_errorCode = NO_ERROR;
  }

  public VerifierException(String mess, Throwable cause) {
    super(mess, cause);

    m_body = new String("");
    m_errorCode = NO_ERROR;
  }

  public VerifierException(Throwable cause) {
    super(cause);

    m_body = new String("");
    m_errorCode = NO_ERROR;
  }

  public VerifierException(String mess, String body, Throwable cause) {
    super(mess, cause);

    m_body = new String(body);
    m_errorCode = NO_ERROR;
  }

  public VerifierException(String mess, String body) {
    super(mess);

    m_body = new String(body);
  }

  public VerifierException(String mess, String body, int errorCode) {
    super(mess);

    m_body = new String(body);

    // An out-of-range code such as 5 makes setErrorCode return false without storing it, so the
    // exception falls back to NO_ERROR.
    if(setErrorCode(errorCode)==false) m_errorCode = NO_ERROR;
  }

  public String getBody() {
    return new String(m_body);
  }

  public int getErrorCode() {
    return m_errorCode;
  }

  public boolean setErrorCode(int e) {
    boolean retVal;

    // The bounds are inclusive, so 0, 1 and 2 are accepted; any other value leaves the current
    // code unchanged and returns false.
    if(e<MIN_ERROR_CODE || e>MAX_ERROR_CODE) retVal = false;
    else{
      m_errorCode = e;
      retVal = true;
    }

    return retVal;
  }
}
