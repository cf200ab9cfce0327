package com.hp.nis.reportmgr.util;

import com.hp.jcore.util.PropertyDB;

/**
 * Stand-in for the report wizard's question panel interface.
 */
public interface ReportWizardPanelIF
{
    void init(PropertyDB db, boolean readonly);

    void fillConfiguration(PropertyDB db);

    String validateStep();

    String getTitle();
}
