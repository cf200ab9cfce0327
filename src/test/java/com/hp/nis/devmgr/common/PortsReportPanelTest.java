/*
 * Builds SelectingDeviceGroupandActiveInactivePortsPanel without a display and finds its group
 * list, device list and the inactive and active check boxes by walking its components. The tests
 * check the lists shown, init from a saved PropertyDB under section R1, fillConfiguration writing
 * the choices back, validateStep, and ReportUtils.getLongReportIndex. Expected group names and
 * addresses depend on the groups CoreGroupManager supplies.
 */
package com.hp.nis.devmgr.common;

import static org.junit.Assert.*;

import com.hp.jcore.util.PropertyDB;
import com.hp.nis.tree.groupmgr.CoreGroupManager;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Before;
import org.junit.Test;

public class PortsReportPanelTest
{
    SelectingDeviceGroupandActiveInactivePortsPanel m_panel;
    JList m_groups;
    JList m_devices;
    JCheckBox m_inactive;
    JCheckBox m_active;

    /**
     * Walks depth-first in getComponents order without descending into lists or check boxes, so
     * the order found is the panel's layout order.
     */
    static void collect(Container c, List<Component> found)
    {
        for (Component child : c.getComponents()) {
            if (child instanceof JList || child instanceof JCheckBox)
                found.add(child);
            else if (child instanceof Container)
                collect((Container) child, found);
        }
    }

    @Before
    public void showPanel()
    {
        // Set before the panel is built so Swing can run without a display.
        System.setProperty("java.awt.headless", "true");
        m_panel = new SelectingDeviceGroupandActiveInactivePortsPanel("R1", "Ports", "help", "a", "b");
        List<Component> found = new ArrayList<Component>();
        collect(m_panel, found);
        // The casts assume the layout order groups, devices, inactive, active; changing the layout
        // breaks these indices.
        m_groups = (JList) found.get(0);
        m_devices = (JList) found.get(1);
        m_inactive = (JCheckBox) found.get(2);
        m_active = (JCheckBox) found.get(3);
    }

    static List<Object> items(JList list)
    {
        ListModel model = list.getModel();
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < model.getSize(); i++)
            items.add(model.getElementAt(i).toString());
        return items;
    }

    /**
     * Saves group id, the first device and the inactive box under section R1, the panel's first
     * constructor argument.
     */
    static PropertyDB saved(long group, String device)
    {
        PropertyDB db = new PropertyDB();
        db.setLong("R1", "DEVICE_GROUP_ID", group);
        db.setString("R1", "DEVICEID_Index0", device);
        db.setBoolean("R1", "InactivePorts", true);
        return db;
    }

    @Test
    public void groupsAndTheirDevicesShowAndTheAnswerIsStored()
    {
        // Groups appear sorted by name and the first group's device shows before any init.
        assertEquals(Arrays.asList("Access Points", "All Devices", "Branch Office", "Core Switches"), items(m_groups));
        assertEquals(Arrays.asList("127.0.1.21"), items(m_devices));

        // Group id 10 selects Core Switches, whose device list gains a leading "ALL" entry, and
        // the saved device is selected.
        m_panel.init(saved(10, "127.0.1.2"), false);
        assertEquals("Core Switches", m_groups.getSelectedValue().toString());
        assertEquals(Arrays.asList("ALL", "127.0.1.1", "127.0.1.2", "127.0.1.3"), items(m_devices));
        assertEquals("127.0.1.2", m_devices.getSelectedValue());
        assertTrue(m_inactive.isSelected());
        assertFalse(m_active.isSelected());

        m_devices.setSelectedIndices(new int[] {1, 3});
        m_active.setSelected(true);
        PropertyDB answer = new PropertyDB();
        m_panel.fillConfiguration(answer);
        assertEquals(10, answer.getLong("R1", "DEVICE_GROUP_ID", -1));
        assertEquals("127.0.1.1", answer.getString("R1", "DEVICEID_Index0"));
        assertEquals("127.0.1.3", answer.getString("R1", "DEVICEID_Index1"));
        assertTrue(answer.getBoolean("R1", "ActivePorts", false));
        assertTrue(answer.getBoolean("R1", "InactivePorts", false));

        // the stored answer comes back
        showPanel();
        m_panel.init(answer, false);
        assertEquals("Core Switches", m_groups.getSelectedValue().toString());
        // With two saved devices, the first is the selected value.
        assertEquals("127.0.1.1", m_devices.getSelectedValue());

        // with no group selected, the rest is stored
        m_groups.clearSelection();
        answer = new PropertyDB();
        m_panel.fillConfiguration(answer);
        // With no group selected no id is written, so the default -1 is read, while the check
        // boxes are still stored.
        assertEquals(-1, answer.getLong("R1", "DEVICE_GROUP_ID", -1));
        assertTrue(answer.getBoolean("R1", "ActivePorts", false));
    }

    @Test
    public void deviceListFollowsTheGroup()
    {
        // A group with no devices shows a "No Devices" placeholder and disables the list.
        m_groups.setSelectedIndex(2);
        assertEquals(Arrays.asList("No Devices"), items(m_devices));
        assertFalse(m_devices.isEnabled());
        m_groups.setSelectedIndex(1);
        assertEquals(Arrays.asList("ALL", "127.0.1.1", "127.0.1.2", "127.0.1.21", "127.0.1.3", "127.0.1.5"), items(m_devices));
        assertTrue(m_devices.isEnabled());
    }

    @Test
    public void savedAnswerWithoutDeviceSelectsTheFirst()
    {
        // Group -1 and device "All" select the first entries; the second argument true disables
        // the group list.
        m_panel.init(saved(-1, "All"), true);
        assertEquals(0, m_groups.getSelectedIndex());
        assertEquals(0, m_devices.getSelectedIndex());
        assertFalse(m_groups.isEnabled());
    }

    @Test
    public void validateStepAsksForABox()
    {
        // With neither box checked a message is returned; one checked box gives null.
        assertEquals("Please Select At Least One Option (Active / Inactive)", m_panel.validateStep());
        m_inactive.setSelected(true);
        assertNull(m_panel.validateStep());
    }

    @Test
    public void reportIndexOfAGroup()
    {
        JComboBox box = new JComboBox(CoreGroupManager.getInstance().getAllGroupsSorted());
        // Group id 10 is at index 3 of the sorted combo; an unknown id and a null PropertyDB both
        // give -1.
        assertEquals(3, ReportUtils.getLongReportIndex(saved(10, ""), box, "R1", "DEVICE_GROUP_ID", 0));
        assertEquals(-1, ReportUtils.getLongReportIndex(saved(99, ""), box, "R1", "DEVICE_GROUP_ID", 0));
        assertEquals(-1, ReportUtils.getLongReportIndex(null, box, "R1", "DEVICE_GROUP_ID", 0));
    }
}
