package com.hp.nis.devmgr.common;

import com.hp.clay.StorableObject;
import com.hp.jcore.util.PropertyDB;
import com.hp.nis.model.InterconnectDevice;
import com.hp.nis.reportmgr.util.ReportWizardPanelIF;
import com.hp.nis.tree.groupmgr.CoreGroupManager;
import com.hp.nis.tree.groupmgr.DevicePortList;
import com.hp.nis.tree.groupmgr.ObGroup;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Font;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Question for the Inactive and Active Ports for Interconnect devices Connectivity report
 * This question enable the user to select the group and device from the groups tree to find the connectivity
 * for it
 * 
 *
 */
public class SelectingDeviceGroupandActiveInactivePortsPanel extends JPanel implements ReportWizardPanelIF {


	private static final long serialVersionUID = 1L;

	/**
	 * Devices of each group, looked up when restoring a saved device selection
	 */
    private Hashtable<ObGroup, Vector<InterconnectDevice>> groupsIds = new Hashtable<ObGroup, Vector<InterconnectDevice>>();

    /**
     * DB_ID (Data Base ID) refers to the report id name under which all the report parameters
     * should be stored
     */
	private String DB_ID = "DB_ID";
	
	/**
	 * Title refers to the question header 
	 */
	private String Title = " Title ";
	
	/**
	 * HelpID is used to provide a help associated with this question
	 */
	private String HelpID = "help id";
	
	/**
	 * DesL01 refers to first line in the description of the question
	 */
	private String DesL01 = "descLine01";
	
	/**
	 * DesL02 refers to second line in the description of the question
	 */
	private String DesL02 = "descLine02";
	
	/**
	 * lDescription refers to make the description of the question
	 */
	private JLabel lDescription;
	
	/**
	 * lDescription2 refers to make the second line of the description of the question
	 */
	private JLabel lDescription2;
	
	/**
	 * lGroup refers to show the group word in the question
	 */
	private JLabel lGroup;
	
	/**
	 * JScrollPane refers to make contain panel for the j list in the question
	 */
	private JScrollPane jsp;
	
	/**
	 * devices refers to make the j list for us to show the devices in the question
     */
	private JList devices;
	
	/**
	 * lDevice refers to show the device word in the question
	 */
	private JLabel lDevice;
	
	/**
	 * jsp2 provides the scrollable j panel
	 */
	private JScrollPane jsp2;
	
	/**
	 * deviceGroups refers to make the j list for us to show the groups in the question
	 */
	private JList deviceGroups;
	
	/**
	 * activePorts is the check box to enable user tp indicate
	 * the active ports from the interconnects
	 */
	private JCheckBox activePorts;
	
	/**
	 * inactivePorts is the check box to enable user tp indicate
     * the inactive ports from the interconnects
     */
	private JCheckBox inactivePorts;
	

	/*  
	 * SelectingDeviceGroupandActiveInactivePortsPanel is the constructor of the SelectingDeviceGroupandActiveInactivePortsPanel
	 * All the parameters that should be passed in are strings
	 *  @param dB_ID the refer to the report id name
	 *  @param title the refer to the question header 
	 *  @param helpid to provide a help associated with this question
	 *  @param descLine01 to make description of the question
	 *  @param descLine02 to make second line of the description of the question
	 */
	public SelectingDeviceGroupandActiveInactivePortsPanel(String dB_ID, String title, String helpid, String descLine01, String descLine02){
		// A null argument keeps the default value for that field.
		if (dB_ID != null){
			DB_ID = dB_ID;
		}
		if (title != null){
			 Title = title;
		}
		if (helpid != null){
			 HelpID = helpid;
		}
		if (descLine01 != null){
			 DesL01 = descLine01;
		}
		if (descLine02 != null){
			 DesL02 = descLine02;
		}
		initComponent();
	}
	
	/**
     * initComponent create the the design panel used by the user to perform different actions
     * The panel is made using Java platform independent framework from jgoodies library
     * Create all components and place them accordingly
     * Make a device group j list and place the list into a scrollable j panel
     * Make a scrollable j panel including all fetched devices based on the selected group by the user
     * Check box's are offered to the user to choose from active & inactive ports
     */
    public void initComponent() {
        DefaultComponentFactory compFactory = DefaultComponentFactory.getInstance();
        lDescription = compFactory
                .createLabel("<html><p>"+DesL01+DesL02+"</html>");
        lDescription2 = compFactory
                .createLabel("<html><p>Please choose the group of devices you wish the report for.</html>");
        lGroup = new JLabel();
        jsp = new JScrollPane();
		deviceGroups = new JList();
		lDevice = new JLabel();
		jsp2 = new JScrollPane();
		devices = new JList();
        activePorts = new JCheckBox();
        inactivePorts = new JCheckBox();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1.0),
                new RowSpec(RowSpec.TOP, Sizes.DLUY3, 1.0),
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1.0),
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
            }));

        //---- l_description ----
        lDescription.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 12));
        add(lDescription, cc.xywh(1, 1, 15, 1));

        //---- l_description2 ----
        lDescription2.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 12));
        add(lDescription2, cc.xywh(1, 3, 15, 1));

        //---- lGroup ----
        lGroup.setText("Group: ");
        add(lGroup, cc.xy(1, 5));
        // This replaces the list created above. The list shown is the one built from the sorted
        // groups, and the first group starts selected when any exist.
        this.deviceGroups = new JList(CoreGroupManager.getInstance().getAllGroupsSorted());
        this.deviceGroups.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.deviceGroups.setSelectedIndex(0);
        this.deviceGroups.setLayoutOrientation(JList.VERTICAL);
		this.jsp.setViewportView(this.deviceGroups);
        // The group list spans columns 3 to 13 and rows 5 to 13, filling vertically.
        this.add(jsp,cc.xywh(3, 5, 11, 9, CellConstraints.DEFAULT, CellConstraints.FILL));
        
        //---- lDevice ----
        lDevice.setText("Device: ");
        add(lDevice, cc.xy(1, 17));
        // This replaces the list created above. fillDevicesfromSelectedGrp casts the model to
        // DefaultListModel, so this model has to be set before the first fill.
        devices = new JList(new DefaultListModel());
		// With no groups there is no selection, and a null group fills nothing, so the device list
		// stays empty.
		if (this.deviceGroups.getModel().getSize() > 0){
			this.fillDevicesfromSelectedGrp((ObGroup)this.deviceGroups.getSelectedValue());
		}
		else{
			this.fillDevicesfromSelectedGrp(null);
		}
		// The listener is added after the first fill. From here on, every group selection change,
		// including the ones made in init, refills the device list and groupsIds.
		this.deviceGroups.addListSelectionListener(e -> this.fillDevicesfromSelectedGrp((ObGroup)this.deviceGroups.getSelectedValue()));
		this.devices.setLayoutOrientation(JList.VERTICAL);
		this.jsp2.setViewportView(devices);
        this.add(jsp2,cc.xywh(3, 17, 11, 11, CellConstraints.DEFAULT, CellConstraints.FILL));
        
        //---- inactivePorts ----
        inactivePorts.setText("Inactive Ports");
        add(inactivePorts, cc.xywh(1, 31, 7, 1));
		
		//---- activePorts ----
		activePorts.setText("Active Ports");
		add(activePorts, cc.xywh(1, 33, 7, 1));
		
    }

    /**
     * inits is function to initialize the screen before present screen to the user
     *  @param db Properties of the question.
     *  @param readonly tells whether the information of the question is read only.
     */
	public void init(PropertyDB db, boolean readonly) {
		String devid = null;
		
		if (db != null) {
			// A value of -1 means no group was stored, and the first group is selected.
			long gid = db.getLong(DB_ID, "DEVICE_GROUP_ID", -1);
			// Only the first stored device is restored, even when several were saved.
			devid = db.getString(DB_ID, "DEVICEID_Index0", "");
			
			if(gid == -1){
				this.deviceGroups.setSelectedIndex(0);
			}
			else{
				ObGroup selectedObGroup = CoreGroupManager.getInstance().getGroup(gid);
				// This selection fires the listener, which fills groupsIds for the group before it
				// is read below. If the group is no longer in the list, the selection stays where
				// it was.
				this.deviceGroups.setSelectedValue(selectedObGroup, true);
				
			}
			
			// The match is case-insensitive, so the stored "ALL" entry counts as All and selects
			// the first row, which is the "ALL" entry when the group has more than one device.
			if(devid.compareToIgnoreCase("") != 0 && devid.compareToIgnoreCase("All")!=0){
			Vector<InterconnectDevice> selectDev=  this.groupsIds.get(this.deviceGroups.getSelectedValue());
			Iterator iterator = selectDev.iterator();
			  while(iterator.hasNext()){
				InterconnectDevice indev = (InterconnectDevice)iterator.next();
				// Devices are matched by IP address, and the list holds address strings rather
				// than device objects.
				if( indev.getIpAddress().compareToIgnoreCase(devid) == 0){
					devices.setSelectedValue(indev.getIpAddress(), true);
					break;
				}
				else{
					this.devices.setSelectedIndex(0);
				}
				
			  }
				
				
			}
			else{
				this.devices.setSelectedIndex(0);
			}
		}
		// The device list is only disabled here. Otherwise it keeps the state the last fill gave
		// it, which is disabled for an empty group.
		this.deviceGroups.setEnabled(!readonly);
		if (readonly) {
			this.devices.setEnabled(false);
		}
		this.inactivePorts.setEnabled(!readonly);
		this.activePorts.setEnabled(!readonly);
		if (db != null) {
			this.activePorts.setSelected(db.getBoolean(DB_ID, "ActivePorts", false));
			this.inactivePorts.setSelected(db.getBoolean(DB_ID, "InactivePorts", false));
		}
		
	}
	
	
	/**
	 * fillConfiguration is function to set information and options that are selected by the user through the interface
	 * Also store each option to its corresponding ID in the property base
	 *  @param db Properties of the question.
     */
	public void fillConfiguration(PropertyDB db) {
		
		ObGroup obGroup = (ObGroup)this.deviceGroups.getSelectedValue();
		if (obGroup != null) {
			db.setLong(DB_ID, "DEVICE_GROUP_ID", obGroup.getID());
		}
		
		// Each selected row is stored under DEVICEID_Index0, DEVICEID_Index1 and so on. For
		// example, rows 2 and 5 give two keys. With no selection nothing is written and any
		// earlier keys stay.
		int[] indexs = this.devices.getSelectedIndices();
		if(indexs.length >= 1){
			
			for(int i = 0; i < indexs.length; i++){
				// The model holds only strings: "ALL", the IP addresses, or "No Devices".
				db.setString(DB_ID, "DEVICEID_Index"+String.valueOf(i), 
					(String)((DefaultListModel)this.devices.getModel()).get(indexs[i]));
			}
		}
		db.setBoolean(DB_ID, "ActivePorts", this.activePorts.isSelected());
		db.setBoolean(DB_ID, "InactivePorts", this.inactivePorts.isSelected());
	}
	
	
	
	/**
	 * fillDevicesfromSelectedGrp function fill all the devices that are available in the selected group
	 * @param grp contains the selected group used to get the inside devices
     */
	 private void fillDevicesfromSelectedGrp(ObGroup grp){
			
			
			DevicePortList devSummary = null;
			Vector<DevicePortList > groupMembers = null;
			
			// A null group leaves the current list contents unchanged.
			if(grp != null && grp instanceof ObGroup ){
			  
			groupMembers = (Vector<DevicePortList>) grp.getMembers();
			((DefaultListModel)this.devices.getModel()).removeAllElements();
			
			if(groupMembers.size() > 0){
				
					Vector<String> devIP = new Vector<String>();
					Vector<InterconnectDevice> groupDevices = new Vector<InterconnectDevice>();
					// The "ALL" entry is added only when the group has two or more members.
					if(groupMembers.size()>1)
					devIP.add("ALL");
					for (int i = 0; i < groupMembers.size(); i++) {
						
						devSummary = groupMembers.get(i);
						// Each member is loaded from storage to read its IP address.
						InterconnectDevice dev = (InterconnectDevice) StorableObject
									.load(devSummary.getDevice());
						devIP.add(dev.getIpAddress());
						groupDevices.add(dev);
						
						}
					// This replaces any device vector cached for this group. init reads it to
					// restore a saved device.
					groupsIds.put(grp, groupDevices);
					// Sorting starts at index 1 so that "ALL" stays at the top. With a single
					// device the sublist is empty and nothing moves.
					Collections.sort(devIP.subList(1,devIP.size()));	
					for (String d : devIP){
						((DefaultListModel)this.devices.getModel()).addElement(d);
					}
						
						this.devices.setEnabled(true);
						
					}else{
						((DefaultListModel)this.devices.getModel()).addElement("No Devices");
						// An empty group shows one placeholder row and the list is disabled.
						this.devices.setEnabled(false);
					}
				
			}
			
		}
	/**
     * getTitle function provides the header of the question.
     * @return the question header
     */
    public String getTitle() {
      
        return this.Title;
    }
    
    /**
     * getHelpId function provides the help id of the question.
     * @return the help id
     */
    public String getHelpID() {
      
        return this.HelpID;
    }
    
    /**
     * validateStep function validate if the option was selected by the user
     * @return the string value of the validation
     */
    public String validateStep() {
        // A null result means the step is valid. Otherwise the returned text is the message to
        // show.
        if(this.activePorts.isSelected() || this.inactivePorts.isSelected()){
        return null;
        }else{
        
        return "Please Select At Least One Option (Active / Inactive)";
        }
    }
	
}
