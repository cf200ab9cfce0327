package com.hp.nis.devmgr.common;

import java.io.Serializable;

/**
 * This class is used to store a community name with its read and write views.
 */
public class CommName implements Serializable
{
	protected String m_name;
	protected Long m_readView;
	protected Long m_writeView;

	private boolean m_isDesiredManagerName = false;

	public CommName(String name, long readView, long writeView)
	{
		m_name = name;
		m_readView = Long.valueOf(readView);
		m_writeView = Long.valueOf(writeView);
	}

	/**
	 * @return String
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * @return Long
	 */
	public Long getReadView()
	{
		return m_readView;
	}

	/**
	 * @return Long
	 */
	public Long getWriteView()
	{
		return m_writeView;
	}

	public boolean getIsDesiredManagerName()
	{
		return m_isDesiredManagerName;
	}

	public void setIsDesiredManagerName(boolean managerName)
	{
		m_isDesiredManagerName = managerName;
	}

	public String toString()
	{
		return "Name-" + m_name + ", Read view-" + m_readView + ", Write view-" + m_writeView;
	}
}
