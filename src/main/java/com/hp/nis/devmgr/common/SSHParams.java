/*
 * Serializable holder for an SSH version code and an authentication type code.
 */
package com.hp.nis.devmgr.common;

import java.io.Serializable;

 public class SSHParams implements Serializable{
 	protected   int m_sshVersion;    // SSH version.
	protected int  m_sshAuthType;  // SSH authentication type.
 	public int getSSHVersion() {
 	    return m_sshVersion;
 	}
 	public int getAuthType() {
 	    return m_sshAuthType;
 	}
 	public void setSSHVersion(int version) {
 	    m_sshVersion = version;
 	}
 	public void setAuthType(int authtype) {
 	    m_sshAuthType = authtype;
 	}
 	public SSHParams() {
 	}
 	public SSHParams(int sshVersion, int sshAuthType) {
 	    m_sshVersion = sshVersion;
 	    m_sshAuthType = sshAuthType;
 	}
	
	public String toString() {
		return "SSH version-" + m_sshVersion + ", Authentication type-" + m_sshAuthType;
	}

	/**
	 * Compares the toString text, so any object whose text matches counts as equal.
	 */
	@Override
	public boolean equals(Object o) {		
		return toString().equals(o.toString());
	}	

	/**
	 * Hashes that same text, so equal objects give equal hash codes.
	 */
	@Override
	public int hashCode() {
		return toString().hashCode();
	}
 }
