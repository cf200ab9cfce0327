package com.hp.nis.devmgr.common;

import com.hp.nis.doloader.CfgMgrException;
import com.procurve.netmgmt.core.fsnmp.Msg;

import java.io.IOException;

/**
 * 
 * Exception class for Device Mgr
 *
 */
public class DevMgrException extends IOException 
{
    /**
     * All available status codes
     */
    public static final int SUCCESS = 0;
    /**
     * The codes are not contiguous. Only the values declared here have their own text in
     * getErrorString, and any other value gets "UnKnown error".
     */
    public static final int CLI_AUTHENTICATION_FAILURE = 1;
    public static final int CLI_TIMEOUT = 4;
    public static final int SNMP_TIMEOUT = 5;
    public static final int SNMP_INCORRECT_PARAMS = 6;

    /* following two errors are generic */
    public static final int UNEXP_ERROR = 8;
    public static final int GEN_ERROR = 9;

    public static final int CLI_MAX_SESSION_REACHED = 10;
    /**
     * m_err contains the exception code
     */
    private int m_err = 0;
	/**
	 * This starts as empty rather than null, so the UNEXP_ERROR text and the GEN_ERROR result are
	 * never built from null unless a caller passes a null msg.
	 */
	private String m_errStr = "";
	
    /**
     * Construct an exception with a specific exception code and msg string
     * @param err the exception code
     * @param msg the msg string
     */
    public DevMgrException(int err, String msg)
	{
        m_err = err;
        m_errStr = msg;
	}
	
	/**
		* Construct an exception with a specific msg string
		* the exception code stays SUCCESS
		* @param msg the msg string
		*/
	public DevMgrException(String msg)
	{
		// Only this constructor passes the text to IOException. With the other constructors,
		// getMessage() returns null, and the text is available only through getErrorString.
		super(msg);
        m_errStr = msg;
	}

    /**
     * Construct an exception with a specific exception code
     * @param err the exception code
     */
    public DevMgrException(int err)
    {
        // m_errStr stays empty, so GEN_ERROR yields "" and UNEXP_ERROR yields its fixed text with
        // no detail.
        m_err = err;
    }

    /**
     * Construct an exception with a specific snmp msg
     * @param msg the snmp message
     */
    public DevMgrException(Msg msg)
    {
        // A message that reports no error gives SUCCESS, so an exception built this way can carry
        // code 0.
        m_err = getSnmpExceptionCode(msg);
    }

    /**
     * Construct an exception with a specific security error status
     * @param status the security error status
     */
    public DevMgrException(SecurityErrorStatus status)
    {
        m_err = getSecExceptionCode(status);
    }

    /**
     * Construct an exception with a specific device config mgr exception
     * @param e the device config mgr exception
     */
    public DevMgrException(CfgMgrException e)
    {
        // Every CfgMgrException maps to CLI_TIMEOUT whatever its content, and no message text is
        // kept.
        m_err = CLI_TIMEOUT;
    }


    /**
     * return the error/status code
     * @return Exception code
     */
    public int getExceptionCode()
    {
        return m_err;
    }

    /**
     * return the error description string
     * @return error description string
     */
	public String getErrorString() 
    {
		// SUCCESS falls to the default text too. Only UNEXP_ERROR and GEN_ERROR use m_errStr.
		switch (m_err) 
        {
			case CLI_AUTHENTICATION_FAILURE: 
				return "CLI authentication failed, please check CLI parameters";
			case CLI_TIMEOUT:
				return "CLI connection failed, please check if CLI parameters are correct and device is reachable";
			case SNMP_TIMEOUT:
				return "SNMP connection failed, please check if SNMP parameters are correct and device is reachable";
			case SNMP_INCORRECT_PARAMS:
				return "SNMP authentication failed, please check SNMP parameters";
			case CLI_MAX_SESSION_REACHED:
				return "Maximum number of CLI sessions are active on device";
			case UNEXP_ERROR:
                return  "Unexpected error occured, :" 
                    + m_errStr
                    + " . If the problem persists, please contact your HP support representative";
			case GEN_ERROR:
                return  m_errStr;
			default:
				return "UnKnown error";
		}
	}

    /**
     * 
     * Returns the Exception code based on the msg exception
     * @param msg  snmp msg message
     * @return the exception code
     */
	private static int getSnmpExceptionCode(Msg msg)
	{
		//Get the encountered error in msg
		if (msg.getMsgErr() != 0)  //If error(s) occurred...
		{
			int errStatus = 0;
			// The order matters here. A non-zero USM error wins over the message error, and only
			// message error 5 looks at the PDU status.
			if (0 != msg.getUsmErr()) //map the USM error
			{
				errStatus = getUSMError(msg.getUsmErr());
			}
			else if (5 == msg.getMsgErr())
			{
				errStatus = getPDUError(msg.getPdu().getErrStatus());
			}
			else
			{
				errStatus = getError(msg.getMsgErr());
			}
			return errStatus;
		}
		return 0;
	}

    /**
     * 
     * Returns the Exception code based on the security error status
     * @param status  security error status
     * @return the exception code
     */
	public static int getSecExceptionCode(SecurityErrorStatus status) 
	{
		int eCode = 0;
		// Any status not listed leaves eCode at 0 (SUCCESS). The last case needs no break because
		// nothing follows it.
		switch (status.getErr()) 
		{
      case SecurityErrorStatus.TIMEOUT_ERROR:
      case SecurityErrorStatus.CLI_LOGIN_FAILURE:
        eCode = CLI_TIMEOUT;
        break;
			case SecurityErrorStatus.CLI_AUTHENTICATION_FAILURE:
			case SecurityErrorStatus.CLI_LOGIN_COMMANDS_FAILURE: 
				    eCode = CLI_AUTHENTICATION_FAILURE;
				    break;
			case SecurityErrorStatus.CLI_MAX_SESSION_REACHED:
                eCode = CLI_MAX_SESSION_REACHED;
		}
		return eCode;
	}
    /**
     * 
     * returns the error code
     * @param err  the error
     * @return the error code
     */
	private static int getError(int err) 
	{
		// Every non-zero message error is reported as SNMP_TIMEOUT.
		switch (err) 
		{
			case 0:
				return SUCCESS;
			default:
				return SNMP_TIMEOUT;
		}

	}

    /**
     * 
     * returns the USM (User security module) error code
     * @param err  the USM error
     * @return the error code
     */
	private static int getUSMError(int err) 
	{
		// Every non-zero USM error is reported as SNMP_INCORRECT_PARAMS.
		switch (err) 
		{
			case 0:
				return SUCCESS;
			default:
				return SNMP_INCORRECT_PARAMS;

		}
	}

    /**
     * returns the error sent in the snmp reply PDU
     * @param err the PDU error status
     * @return error code
     */
	private static int getPDUError(int err) 
	{
		// Every non-zero PDU status, including 5 and 15, gives SNMP_INCORRECT_PARAMS. The separate
		// cases change nothing in the result.
		switch (err) 
		{
			case 0:
				return SUCCESS;
			case 5:
				return SNMP_INCORRECT_PARAMS;
			case 15:
				return SNMP_INCORRECT_PARAMS;
			default:
				return SNMP_INCORRECT_PARAMS;

		}
	}


}
