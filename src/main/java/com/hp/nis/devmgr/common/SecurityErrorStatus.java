/*
 * Wraps an integer security error code and turns codes into localized messages. A status is built
 * from a code, from a driver exception whose code is mapped onto a few security codes, or starts
 * as success, and setErr can change it later. getErrString is static and looks up the message text
 * for a code in a resource bundle loaded once, when the class is initialized.
 */
package com.hp.nis.devmgr.common;

import com.hp.nis.doloader.DriverException;

import java.io.Serializable;
import java.util.ResourceBundle;

public class SecurityErrorStatus implements Serializable {
	/**
	 * The bundle is loaded during class initialization, and if it cannot be found, getBundle
	 * throws MissingResourceException and the class fails to initialize.
	 */
	public static ResourceBundle appRes = ResourceBundle.getBundle(
			"com.hp.nis.devmgr.common.resource.devicemanager");
	/**
	 * Codes skip 3 to 7 and 17 to 18, and getErrString treats those and any other unlisted value
	 * as unknown_error.
	 */
	public static final int SUCCESS = 0;
	public static final int UNKNOWN_ERROR = 1;
	public static final int TIMEOUT_ERROR = 2;
	public static final int CLI_LOGIN_FAILURE = 8;
	public static final int CLI_AUTHENTICATION_FAILURE = 9;
	public static final int CLI_LOGOUT_FAILURE = 10;
	public static final int CLI_MANAGER_LOGIN_SUCCESS = 11;
	public static final int CLI_MANAGER_LOGIN_FAILURE = 12;
	public static final int CLI_LOGIN_AS_OPERATOR = 13;
	public static final int CLI_OPERATOR_LOGIN_SUCCESS = 14;
	public static final int CLI_OPERATOR_LOGIN_FAILURE = 15;
	public static final int CLI_LOGIN_AS_MANAGER = 16;
	public static final int CLI_LOGIN_COMMANDS_FAILURE = 19;
	public static final int CLI_MANAGER_PASSWORD_DISABLED = 20;
	public static final int CLI_OPERATOR_PASSWORD_DISABLED = 21;
    public static final int CLI_MAX_SESSION_REACHED = 22;
	
	private int m_errorVal;
	
	public SecurityErrorStatus(int err) {
		m_errorVal = err;
	}
	
	public SecurityErrorStatus(DriverException e) {
		// maps driver exception codes to security error codes
		switch (e.getExceptionCode()) {
			// Driver code 8 becomes TIMEOUT_ERROR (2) and 44 becomes CLI_MAX_SESSION_REACHED (22);
			// every other driver code falls back to CLI_LOGIN_FAILURE (8), so driver code 9, for
			// example, yields 8.
			case 8:
				m_errorVal = TIMEOUT_ERROR;
				break;
				
            case 44:
                m_errorVal = CLI_MAX_SESSION_REACHED;
                break;
                
			default:
				m_errorVal = CLI_LOGIN_FAILURE;
				break;
		}
	}
	
	public SecurityErrorStatus() {
		m_errorVal = SUCCESS;
	}
	
	public void setErr(int err) {
		m_errorVal = err;
	}
	
	public int getErr() {
		return m_errorVal;
	}

	/**
	 * Each listed code maps to its own bundle key, and getString throws MissingResourceException
	 * rather than returning null if that key is absent from the bundle.
	 */
	public static String getErrString(int err) {
		String errorMsg = null;
		switch (err) {
			case SUCCESS:
				errorMsg = appRes.getString("success"); 
				break;
			case UNKNOWN_ERROR:
				errorMsg = appRes.getString("unknown_error");
				break;
			case TIMEOUT_ERROR:
				errorMsg = appRes.getString("timeout_error");
				break;
			case CLI_LOGIN_FAILURE:
				errorMsg = appRes.getString("cli_login_failure");
				break;
			case CLI_AUTHENTICATION_FAILURE:
				errorMsg = appRes.getString("cli_auth_failure");
				break;
			case CLI_LOGOUT_FAILURE:
				errorMsg = appRes.getString("cli_logout_failure");
				break;
			case CLI_MANAGER_LOGIN_SUCCESS:
				errorMsg = appRes.getString("mgr_login_success");
				break;
			case CLI_MANAGER_LOGIN_FAILURE:
				errorMsg = appRes.getString("mgr_login_failure");
				break;
			case CLI_LOGIN_AS_OPERATOR:
				errorMsg = appRes.getString("opr_login");
				break;
			case CLI_OPERATOR_LOGIN_SUCCESS:
				errorMsg = appRes.getString("opr_login_success");
				break;
			case CLI_OPERATOR_LOGIN_FAILURE:
				errorMsg = appRes.getString("opr_login_failure");
				break;
			case CLI_LOGIN_AS_MANAGER:
				errorMsg = appRes.getString("mgr_login");
				break;
			case CLI_LOGIN_COMMANDS_FAILURE:
				errorMsg = appRes.getString("cli_login_cmd_failure");
				break;
			case CLI_MANAGER_PASSWORD_DISABLED:
				errorMsg = appRes.getString("cli_no_mgr_pwd");
				break;
			case CLI_OPERATOR_PASSWORD_DISABLED:
				errorMsg = appRes.getString("cli_no_opr_pwd");
				break;
            case CLI_MAX_SESSION_REACHED:
                errorMsg = appRes.getString("cli_max_session");
                break;
			// Unlisted codes such as 5 reuse the unknown_error key, so no case leaves the result
			// null.
			default:
				errorMsg = appRes.getString("unknown_error");
				break;
		}
		return errorMsg;
	}
}
