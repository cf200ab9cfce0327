package com.hp.nis.devmgr.server;

import com.hp.nis.devmgr.common.DevMgrSemaphoreObject;

/**
 * The count semaphore of the server, the same as DevMgrSemaphoreObject.
 */
public class SemaphoreObject extends DevMgrSemaphoreObject
{
}
