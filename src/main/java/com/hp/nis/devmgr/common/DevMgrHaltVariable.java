/*
 * Holds a boolean halt flag, false until setFlag changes it and read back through isFlagSet.
 */
package com.hp.nis.devmgr.common;

public class DevMgrHaltVariable 
{
    private boolean haltFlag = false;
    public DevMgrHaltVariable()
    {
       
    }
    public boolean isFlagSet()
    {
        return haltFlag;
    }
    public void setFlag(boolean val)
    {
        haltFlag = val;
    }
    
}
