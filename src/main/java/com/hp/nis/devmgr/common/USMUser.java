/*
 * Holds one user entry: a name, authentication and privacy protocol codes with their passwords,
 * and a group code, plus static converters between those codes and display strings. Identity,
 * ordering and hashing use only the username. isModified also compares protocols and passwords to
 * tell whether a user's settings changed. Authentication protocol codes reuse the numbers 1 to 3
 * of the group constants, so in protocol fields MANAGER_AUTH means no authentication, MANAGER_PRIV
 * means MD5 and OPERATOR_AUTH means SHA. toString masks each password whose protocol is not none.
 */
package com.hp.nis.devmgr.common;

import java.io.Serializable;

public class USMUser implements Serializable, Comparable
{
	/**
	 * Group codes; values 1 to 3 also serve as authentication protocol codes, as getAuthProtoStr
	 * and getAuthProtoInt show.
	 */
	public static final int MANAGER_AUTH = 1;
	public static final int MANAGER_PRIV = 2;
	public static final int OPERATOR_AUTH = 3;
	public static final int OPERATOR_NOAUTH = 4;
	public static final int NONE = 7;
	public static final int MANAGER = 5;
	public static final int OPERATOR = 6;

	/**
	 * Privacy protocol codes used by getPrivProtoStr and getPrivProtoInt.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_DES = 1;
	public static final int TYPE_AES = 8;

	protected int m_authprotocol;
	protected int m_privprotocol;
	protected int m_group;
	protected String m_usmUsername;
	protected String m_authpwd;
	protected String m_privpwd;

	/**
	 * Not part of equals, hashCode, compareTo or isModified.
	 */
	private boolean m_isDesiredManagerName = false; 
	/**
	 * @return String
	 */
	public String getUSMUserName()
	{
		return m_usmUsername;
	}

	/**
	 * @return int
	 */
	public int getAuthProtocol()
	{
		return m_authprotocol;
	}

	/**
	 * @return String
	 */
	public String getAuthPwd()
	{
		return m_authpwd;
	}

	/**
	 * @return int
	 */
	public int getPrivProtocol()
	{
		return m_privprotocol;
	}

	/**
	 * @return String
	 */
	public String getPrivPwd()
	{
		return m_privpwd;
	}

	/**
	 * @return int
	 */
	public int getGroup()
	{
		return m_group;
	}

	/**
	 * @param authprotocol
	 */
	public void setAuthProtocol(int authprotocol)
	{
		m_authprotocol = authprotocol;
	}

	/**
	 * @param authpwd
	 */
	public void setAuthPwd(String authpwd)
	{
		m_authpwd = authpwd;
	}

	/**
	 * @param privpwd
	 */
	public void setPrivPwd(String privpwd)
	{
		m_privpwd = privpwd;
	}

	/**
	 * Reports a change when the name or either protocol code differs, then compares passwords only
	 * where the other user has that protocol enabled; a null password matches only another null.
	 * m_usmUsername must be non-null.
	 */
	public boolean isModified(USMUser other)
	{
		// Check if the username has been modified
		if (!m_usmUsername.equals(other.getUSMUserName()))
			return true;

		// Check if the Authentication Protocol has been modified
		if (other.getAuthProtocol() != m_authprotocol)
			return true;

		// Check if the Privacy Protocol has been modified
		if (other.getPrivProtocol() != m_privprotocol)
			return true;

		// Check if the Authentication Password has been modified
		if (other.getAuthProtocol() != USMUser.MANAGER_AUTH)
		{
			// Reached only when the other user authenticates, because MANAGER_AUTH is the
			// no-authentication code.
			if (m_authpwd != null)
			{
				if (!m_authpwd.equals(other.getAuthPwd()))
					return true;
			}
			else if (other.getAuthPwd() != null)
				return true;
		}

		// Check if the Privacy Password has been modified
		if (other.getPrivProtocol() != USMUser.TYPE_NONE)
		{
			if (m_privpwd != null)
			{
				if (!m_privpwd.equals(other.getPrivPwd()))
					return true;
			}
			else if (other.getPrivPwd() != null)
				return true;
		}
		return false;
	}

	public void setUserGroup(int userGroup)
	{
		m_group = userGroup;
	}

	/**
	 * Defaults to no authentication, no privacy and the OperatorNoAuth group.
	 */
	public USMUser(String username)
	{
		m_usmUsername = username;
		m_authprotocol = MANAGER_AUTH;
		m_privprotocol = TYPE_NONE;
		m_group = OPERATOR_NOAUTH;
	}

	/**
	 * Both protocol fields stay 0; for privacy that is TYPE_NONE, but getAuthProtoStr has no name
	 * for 0 and returns "Error".
	 */
	public USMUser(String username, int group)
	{
		m_usmUsername = username;
		m_group = group;
	}

	public USMUser(String username, int authproto, int privproto)
	{
		m_usmUsername = username;
		m_authprotocol = authproto;
		m_privprotocol = privproto;
	}

	public USMUser(
		String username,
		int authproto,
		String authpwd,
		int privproto,
		String privpwd)
	{
		m_usmUsername = username;
		m_authprotocol = authproto;
		m_authpwd = authpwd;
		m_privprotocol = privproto;
		m_privpwd = privpwd;
	}

	public USMUser(
		String username,
		int authproto,
		String authpwd,
		int privproto,
		String privpwd,
		int group)
	{
		m_usmUsername = username;
		m_authprotocol = authproto;
		m_authpwd = authpwd;
		m_privprotocol = privproto;
		m_privpwd = privpwd;
		m_group = group;
	}

	/** 
	 * To compare two objects of USMUser
	 * Implementation of Comparable.compareTo
	 */

	public int compareTo(Object o)
	{
		// Orders by username in String order; an argument that is not a USMUser throws
		// ClassCastException.
		if (!(o instanceof USMUser))
			throw new ClassCastException();
		USMUser usmUser = (USMUser) o;
		return m_usmUsername.compareTo(usmUser.getUSMUserName());
	}

	/**
	 * Overload, not an override: it matches a plain username and is chosen only when the
	 * argument's static type is String.
	 */
	public boolean equals(String s)
	{
		return (getUSMUserName().equals(s));
	}

	/**
	 * Equality by username alone, consistent with hashCode and compareTo, so two entries that
	 * differ only in passwords count as equal in sets and maps.
	 */
	public boolean equals(Object o)
	{
		USMUser other = null;
		if (o instanceof USMUser)
			other = (USMUser) o;
		else
			return false;
		return (getUSMUserName().equals(other.getUSMUserName()));
	}

	public int hashCode()
	{
		return getUSMUserName().hashCode();
	}

	public String toString()
	{
		StringBuffer s = new StringBuffer();

		s.append(
			"Username-"
				+ m_usmUsername
				+ ", Authentication protocol-"
				+ getAuthProtoStr(m_authprotocol));
		// A masked password appears only when authentication is in use; for example, code 2 yields
		// "Authentication protocol-MD5, Authentication password-*****".
		if (m_authprotocol != MANAGER_AUTH)
			s.append(", Authentication password-*****");

		s.append(", Privacy protocol-" + getPrivProtoStr(m_privprotocol));
		if (m_privprotocol != TYPE_NONE)
			s.append(", Privacy password-*****");

		s.append(", Group-" + getGroupStr(m_group));

		return s.toString();
	}

	/**
	 * Inverse of getAuthProtoStr: "MD5" gives 2, "SHA" gives 3, "NONE" gives 1 and anything else
	 * gives -1; matching is case-sensitive, and a null argument throws.
	 */
	public static int getAuthProtoInt(String authProtoStr)
	{
		int result = -1;

		if (authProtoStr.equals("MD5"))
			result = USMUser.MANAGER_PRIV;

		else if (authProtoStr.equals("SHA"))
			result = USMUser.OPERATOR_AUTH;

		else if (authProtoStr.equals("NONE"))
			result = USMUser.MANAGER_AUTH;

		return result;
	}

	/**
	 * Case-sensitive; any unknown name gives -1.
	 */
	public static int getPrivProtoInt(String privProtoStr)
	{
		int result = -1;

		if (privProtoStr.equals("DES"))
			result = USMUser.TYPE_DES;

		else if (privProtoStr.equals("AES"))
			result = USMUser.TYPE_AES;

		else if (privProtoStr.equals("NONE"))
			result = USMUser.TYPE_NONE;

		return result;
	}

	public static String getAuthProtoStr(int i)
	{
		switch (i)
		{
			case 1 :
				return "NONE";
			case 2 :
				return "MD5";
			case 3 :
				return "SHA";
			default :
				return "Error";
		}
	}

	public static String getPrivProtoStr(int i)
	{
		switch (i)
		{
			case TYPE_NONE :
				return "NONE";
			case TYPE_DES :
				return "DES";
			case TYPE_AES :
				return "AES";
			default :
				return "Error";
		}
	}

	/**
	 * Any code outside 1 to 6 gives "Error", including the 0 left by constructors that do not set
	 * a group.
	 */
	public static String getGroupStr(int i)
	{
		switch (i)
		{
			case MANAGER_AUTH :
				return "ManagerAuth";
			case MANAGER_PRIV :
				return "ManagerPriv";
			case OPERATOR_AUTH :
				return "OperatorAuth";
			case OPERATOR_NOAUTH :
				return "OperatorNoAuth";
			case MANAGER :
				return "Manager";
			case OPERATOR :
				return "Operator";
			default :
				return "Error";
		}
	}

	/**
	 * Inverse of getGroupStr; any unknown name gives -1.
	 */
	public static int getGroupInt(String grpStr)
	{
		int result = -1;

		if (grpStr.equals("ManagerAuth"))
			result = USMUser.MANAGER_AUTH;

		else if (grpStr.equals("ManagerPriv"))
			result = USMUser.MANAGER_PRIV;

		else if (grpStr.equals("OperatorAuth"))
			result = USMUser.OPERATOR_AUTH;

		else if (grpStr.equals("OperatorNoAuth"))
			result = USMUser.OPERATOR_NOAUTH;

		else if (grpStr.equals("Manager"))
			result = USMUser.MANAGER;

		else if (grpStr.equals("Operator"))
			result = USMUser.OPERATOR;

		return result;
	}

	public boolean getIsDesiredManagerName()
	{
		return m_isDesiredManagerName;
	}

	public void setIsDesiredManagerName(boolean managerName)
	{
		m_isDesiredManagerName = managerName;
	}
}
