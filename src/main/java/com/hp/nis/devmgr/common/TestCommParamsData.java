package com.hp.nis.devmgr.common;

import com.hp.jcore.util.PropertyDB;
import com.hp.nis.doloader.DevID;

import java.io.Serializable;

/** 
 *<p>TestCommParamsData Class</p>
 *<p>This class is responsible for the Data model used while testing a CommParam.
 */

public class TestCommParamsData implements Serializable
{
	private DevID m_devId;
	private PropertyDB m_propertyDB;

	public TestCommParamsData(DevID devId, PropertyDB pdb) 
	{
		this.m_devId 			= devId;
		this.m_propertyDB = pdb;
	}
	
	public void setDevID ( DevID devId )
	{
		this.m_devId = devId;
	}
	
	public DevID getDevID()
	{
		return this.m_devId;
	}
	
	public void setPdb( PropertyDB pdb){
		this.m_propertyDB = pdb;
	}

	/*
	 * Beware, the real PDB is returned - not a copy.  Modifying this will modify everywhere
	 * that has a copy.
	 */
	public PropertyDB getPdb(){
		return this.m_propertyDB;
	}
}
