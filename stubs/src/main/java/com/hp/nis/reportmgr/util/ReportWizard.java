package com.hp.nis.reportmgr.util;

import com.hp.jcore.util.PropertyDB;
import com.hp.nis.devmgr.common.SelectingDeviceGroupandActiveInactivePortsPanel;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the report wizard: shows the ports report question in a
 * window, after init with a saved answer when one is given
 * (args: group id, device address, active ports, inactive ports). Next
 * runs validateStep, showing its message, then fillConfiguration, printing
 * what was stored.
 */
public class ReportWizard
{
    static final String DB_ID = "PortsReport";

    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(() -> {
            ReportWizardPanelIF panel = new SelectingDeviceGroupandActiveInactivePortsPanel(DB_ID,
                "Active and Inactive Ports", "ports_report", "Active and inactive ports of the devices ", "of a group.");
            PropertyDB saved = null;
            if (args.length > 0) {
                saved = new PropertyDB();
                saved.setLong(DB_ID, "DEVICE_GROUP_ID", Long.parseLong(args[0]));
                saved.setString(DB_ID, "DEVICEID_Index0", args.length > 1 ? args[1] : "");
                saved.setBoolean(DB_ID, "ActivePorts", args.length > 2 && Boolean.parseBoolean(args[2]));
                saved.setBoolean(DB_ID, "InactivePorts", args.length > 3 && Boolean.parseBoolean(args[3]));
            }
            panel.init(saved, false);

            JFrame frame = new JFrame(panel.getTitle());
            JButton next = new JButton("Next");
            next.addActionListener(e -> {
                String problem = panel.validateStep();
                if (problem != null) {
                    JOptionPane.showMessageDialog(frame, problem);
                    return;
                }
                PropertyDB answer = new PropertyDB();
                panel.fillConfiguration(answer);
                System.out.println("stored: " + answer);
            });
            frame.getContentPane().add((java.awt.Component) panel, BorderLayout.CENTER);
            frame.getContentPane().add(next, BorderLayout.SOUTH);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
