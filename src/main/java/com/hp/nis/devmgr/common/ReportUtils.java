/*
 * Finds the combo-box position of the device group whose ID is stored in a PropertyDB.
 */
package com.hp.nis.devmgr.common;

import com.hp.jcore.util.PropertyDB;
import com.hp.nis.tree.groupmgr.ObGroup;

import javax.swing.JComboBox;

public class ReportUtils {

    /**
     * Returns the long report Index
     */
    public static long getLongReportIndex(PropertyDB db, JComboBox deviceGroups, String key, String subKey, long defaultDeviceGroupID) {
        if(db == null || subKey == null || deviceGroups == null)
            return -1;
        // Uses the default ID when nothing is stored; returns the first matching index, or -1 if
        // nothing matches.
        long groupID =db.getLong(key, subKey, defaultDeviceGroupID);
        for (int i = 0; i < deviceGroups.getItemCount(); i++) {
            // Items must be ObGroup, or the cast throws ClassCastException.
            ObGroup obGrp = (ObGroup)deviceGroups.getItemAt(i);
            if(obGrp!=null)
                if (obGrp.getID() == groupID) {
                    return i;
                }
        }
        return -1;
    }
}
