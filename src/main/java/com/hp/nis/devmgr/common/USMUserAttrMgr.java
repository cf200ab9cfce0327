/*
 * Stores and reads SNMPv3 USM user settings as properties in the "DeviceManager:USMUsers" group of
 * an ActionConfiguration or ActionExecutionDescriptor. Each user field (name, auth protocol, auth
 * password, priv protocol, priv password, group) is kept as its own colon-separated list. Entry i
 * of every list belongs to the same user. The setters flatten USMUser objects into these parallel
 * lists, escaping colons and percent signs in passwords. The getters split the lists back and
 * rebuild USMUser objects by index, undoing the password escaping. Single-value properties hold
 * the management user name, two SNMP flags and a device-settings flag.
 */
package com.hp.nis.devmgr.common;

import com.hp.nis.model.ActionConfiguration;
import com.hp.nis.model.ActionExecutionDescriptor;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class is USM User attribute Manager.
 */

 public class USMUserAttrMgr {
 
    
   
   /**
    * Property group shared by every getProperty/setProperty call in this class; each constant
    * below is a key within this group.
    */
   private final static String DEV_USM_ATTR = "DeviceManager:USMUsers";

   /**
    * Key of the colon-separated user name list, whose order fixes the index of every other
    * per-user list.
    */
   private final static String USM_USER_ATTR = "USM_USER_ATTR";

   /**
    * Key of the auth protocol list, stored as decimal ints in the same order as the names.
    */
   private final static String USM_USER_AUTH_PROTOCOL_ATTR = "USM_USER_AUTH_PROTOCOL_ATTR";

   /**
    * Key of the auth password list; entries are percent-escaped so a colon inside a password
    * cannot split the list.
    */
   private final static String USM_USER_AUTH_PWD_ATTR = "USM_USER_AUTH_PWD_ATTR";

   private final static String USM_USER_PRIV_PROTOCOL_ATTR = "USM_USER_PRIV_PROTOCOL_ATTR";

   private final static String USM_USER_PRIV_PWD_ATTR = "USM_USER_PRIV_PWD_ATTR";
   
   private final static String USM_USER_GROUP_ATTR = "USM_USER_GROUP_ATTR";
      
   /**
    * Key of the single user name chosen as management user; unlike the lists it is never split.
    */
   private final static String USM_USER_MGMT_ATTR = "USM_USER_MGMT_ATTR";
	
   private final static String SNMP_V3_EB_ATTR = "SNMP_V3_EB_ATTR";
	
   private final static String SNMP_SETTINGS_ATTR = "SNMP_SETTINGS_ATTR";

   /**
    * Written in place of a null or empty password so the list keeps one non-empty slot per user.
    */
   private static final String SNMP_DEFAULT_STR = "*****";
   
   private final static String DEVICE_SETTINGS_ATTR_NAME = "device_settings";

   /**
    * Separator between list entries; split treats it as a regex, and ":" matches literally.
    */
   private final static String ATTR_TOKEN=":";
   
   /**
    * All members are static, so no instance state is ever needed.
    */
   public USMUserAttrMgr(){
     //empty constructor
   }
   
  
   /**
    * Returns null for a missing or empty property rather than an empty array; callers such as
    * getUSMUserObjectAttributes test for null. String.split also drops trailing empty entries, so
    * "a:b::" yields two names.
    */
   static public String[] getUSMUserAttributes(ActionExecutionDescriptor aed){
      String usmUsernames = aed.getProperty(DEV_USM_ATTR,USM_USER_ATTR);
      if(usmUsernames == null || usmUsernames.length() == 0){
        return null;
      }else{
        return usmUsernames.split(ATTR_TOKEN);
      }
   }
   
   static public String[] getAuthProtocolAttributes(ActionExecutionDescriptor aed){
      String authProtocolAttr = aed.getProperty(DEV_USM_ATTR, USM_USER_AUTH_PROTOCOL_ATTR);
      if(authProtocolAttr == null || authProtocolAttr.length() == 0){
        return null;
      }else{
        return authProtocolAttr.split(ATTR_TOKEN);
      }
   }
   
   /**
    * Like the other list getters, but each entry is unescaped by decodePwds before it is returned.
    */
   static public String[] getAuthPasswordAttributes(ActionExecutionDescriptor aed){
      String authPwdAttr = aed.getProperty(DEV_USM_ATTR,USM_USER_AUTH_PWD_ATTR);
      if(authPwdAttr == null || authPwdAttr.length() == 0){
        return null;
      }else{
        return decodePwds(authPwdAttr.split(ATTR_TOKEN));
      }
   }
   
   static public String[] getPrivProtocolAttributes(ActionExecutionDescriptor aed){
      String privProtocolAttr = aed.getProperty(DEV_USM_ATTR,USM_USER_PRIV_PROTOCOL_ATTR);
      if(privProtocolAttr == null || privProtocolAttr.length() == 0){
        return null;
      }else{
        return privProtocolAttr.split(ATTR_TOKEN);
      }
   }
   
   static public String[] getPrivPasswordAttributes(ActionExecutionDescriptor aed){
      String privPwdAttr = aed.getProperty(DEV_USM_ATTR,USM_USER_PRIV_PWD_ATTR);
      if(privPwdAttr == null || privPwdAttr.length() == 0){
        return null;
      }else{
        return decodePwds(privPwdAttr.split(ATTR_TOKEN));
      }
   }
   
   static public String[] getUserGroupAttributes(ActionExecutionDescriptor aed){
      String groupAttr = aed.getProperty(DEV_USM_ATTR,USM_USER_GROUP_ATTR);
      if(groupAttr == null || groupAttr.length() == 0){
        return null;
      }else{
        return groupAttr.split(ATTR_TOKEN);
      }
   }
   
   /**
    * Restores the separator (and the escape) that the password setters escape.
    */
   static private String[] decodePwds(String[] pwds){
      // Decoding runs in the reverse order of encoding. "%3A" is restored first, then "%25", so an
      // escaped literal "%3A" survives. For example, "a%253A" becomes "a%3A", not "a:". The array
      // is changed in place and then returned.
      for(int i = 0; i < pwds.length; i++){
        pwds[i] = pwds[i].replace("%3A", ATTR_TOKEN).replace("%25", "%");
      }
      return pwds;
   }
   
   /**
    * The stored value is returned as is, with no splitting; empty is folded into null like the
    * lists.
    */
   static public String getMgmtUSMUserAttribute(ActionExecutionDescriptor aed){
      String mgmtAttr = aed.getProperty(DEV_USM_ATTR, USM_USER_MGMT_ATTR);
      if(mgmtAttr == null || mgmtAttr.length() == 0){
        return null;
      }else{
        return mgmtAttr;
      }
   }
   
   /**
    * A missing or empty property counts as enabled. Any other value is true only if it equals
    * "true" ignoring case, so "yes" gives false.
    */
   static public boolean isSNMPV3Eb(ActionExecutionDescriptor aed){
	   String isSNMPV3Eb = aed.getProperty(DEV_USM_ATTR, SNMP_V3_EB_ATTR);
	  
	   if(isSNMPV3Eb == null || isSNMPV3Eb.length() == 0){
		   return true;
	   }else{
		   return Boolean.valueOf(isSNMPV3Eb).booleanValue();
	   }
   }
   
   /**
    * Same defaulting rule as isSNMPV3Eb, applied to the SNMP settings key.
    */
   static public boolean isSNMPConfigured(ActionExecutionDescriptor aed){
	   String isSNMPConfigured = aed.getProperty(DEV_USM_ATTR, SNMP_SETTINGS_ATTR);
	   if(isSNMPConfigured == null || isSNMPConfigured.length() == 0){
		   return true;
	   }else{
		   return Boolean.valueOf(isSNMPConfigured).booleanValue();
	   } 
   }

   /**
    * Builds one USMUser per name by reading entry i from every list. Precondition: when names
    * exist, the protocol, password and group lists must be non-null and at least as long as the
    * names list. The protocol and group entries must also parse as ints, or Integer.valueOf throws
    * NumberFormatException. Returns null when no names are stored.
    */
   static public USMUser[] getUSMUserObjectAttributes(ActionExecutionDescriptor aed){
      String[] usmUserAttributes = USMUserAttrMgr.getUSMUserAttributes(aed);
      String[] authProtocolAttributes = USMUserAttrMgr.getAuthProtocolAttributes(aed);
      String[] authPasswordAttributes = USMUserAttrMgr.getAuthPasswordAttributes(aed);
      String[] privProtocolAttributes = USMUserAttrMgr.getPrivProtocolAttributes(aed); 
      String[] privPasswordAttributes = USMUserAttrMgr.getPrivPasswordAttributes(aed); 
      String[] userGroupAttributes = USMUserAttrMgr.getUserGroupAttributes(aed);
      String desiredUSMUser = USMUserAttrMgr.getMgmtUSMUserAttribute(aed);
      USMUser[] usmUsers = null ; 
      if(usmUserAttributes != null){
         usmUsers = new USMUser[usmUserAttributes.length];
         for(int i=0;i<usmUserAttributes.length;i++){             
            usmUsers[i] = new USMUser(usmUserAttributes[i],
            		                      Integer.valueOf(authProtocolAttributes[i]).intValue(),
                                        authPasswordAttributes[i], 
                                        Integer.valueOf(privProtocolAttributes[i]).intValue(), 
                                        privPasswordAttributes[i],
                                        Integer.valueOf(userGroupAttributes[i]).intValue());
             // The flag is set only when a management name is stored; otherwise each USMUser keeps
             // whatever default its constructor gives.
             if(desiredUSMUser!=null){
              usmUsers[i].setIsDesiredManagerName(desiredUSMUser.equals(usmUserAttributes[i]));
             }
         }
         
      }
      return usmUsers;
   }
   
   /**
    * These overloads repeat the reads above, but against an ActionConfiguration instead of an
    * execution descriptor.
    */
   static public String[] getUSMUserAttributes(ActionConfiguration ac){
      String usmUsernames = ac.getProperty(DEV_USM_ATTR,USM_USER_ATTR);
      if(usmUsernames == null || usmUsernames.length() == 0){
        return null;
      }else{
        return usmUsernames.split(ATTR_TOKEN);
      }
   }
   
   static public String[] getAuthProtocolAttributes(ActionConfiguration ac){
      String authProtocolAttr = ac.getProperty(DEV_USM_ATTR,USM_USER_AUTH_PROTOCOL_ATTR);
      if(authProtocolAttr == null || authProtocolAttr.length() == 0){
        return null;
      }else{
        return authProtocolAttr.split(ATTR_TOKEN);
      }
   }
   
   static public String[] getAuthPasswordAttributes(ActionConfiguration ac){
      String authPwdAttr = ac.getProperty(DEV_USM_ATTR, USM_USER_AUTH_PWD_ATTR);
      if(authPwdAttr == null || authPwdAttr.length() == 0){
        return null;
      }else{
        return decodePwds(authPwdAttr.split(ATTR_TOKEN));
      }
   }
   
   static public String[] getPrivProtocolAttributes(ActionConfiguration ac){
      String privProtocolAttr = ac.getProperty(DEV_USM_ATTR,USM_USER_PRIV_PROTOCOL_ATTR);
      if(privProtocolAttr == null || privProtocolAttr.length() == 0){
        return null;
      }else{
        return privProtocolAttr.split(ATTR_TOKEN);
      }
   }
   
   static public String[] getPrivPasswordAttributes(ActionConfiguration ac){
      String privPwdAttr = ac.getProperty(DEV_USM_ATTR, USM_USER_PRIV_PWD_ATTR);
      if(privPwdAttr == null || privPwdAttr.length() == 0){
        return null;
      }else{
        return decodePwds(privPwdAttr.split(ATTR_TOKEN));
      }
   }
   
   static public String[] getUserGroupAttributes(ActionConfiguration ac){
      String groupAttr = ac.getProperty(DEV_USM_ATTR, USM_USER_GROUP_ATTR);
      if(groupAttr == null || groupAttr.length() == 0){
        return null;
      }else{
        return groupAttr.split(ATTR_TOKEN);
      }
   }
   
   static public String getMgmtUSMUserAttribute(ActionConfiguration ac){
      String mgmtAttr = ac.getProperty(DEV_USM_ATTR, USM_USER_MGMT_ATTR);
      if(mgmtAttr == null || mgmtAttr.length() == 0){
        return null;
      }else{
        return mgmtAttr;
      }
   }
   
   static public boolean isSNMPV3Eb(ActionConfiguration ac){
	   String isSNMPV3Eb = ac.getProperty(DEV_USM_ATTR, SNMP_V3_EB_ATTR);
	   if(isSNMPV3Eb == null || isSNMPV3Eb.length() == 0){
		   return true;
	   }else{
		   return Boolean.valueOf(isSNMPV3Eb).booleanValue();
	   }
   }

   static public boolean isSNMPConfigured(ActionConfiguration ac){
	   String isSNMPConfigured = ac.getProperty(DEV_USM_ATTR, SNMP_SETTINGS_ATTR);
	   if(isSNMPConfigured == null || isSNMPConfigured.length() == 0){
		   return true;
	   }else{
		   return Boolean.valueOf(isSNMPConfigured).booleanValue();
	   } 
   }
     
   /**
    * Mirror of the descriptor overload with the same parallel-list preconditions; the result
    * round-trips what setUSMUserAttributes wrote into this configuration.
    */
   static public USMUser[] getUSMUserObjectAttributes(ActionConfiguration ac){
      String[] usmUserAttributes = USMUserAttrMgr.getUSMUserAttributes(ac);
      String[] authProtocolAttributes = USMUserAttrMgr.getAuthProtocolAttributes(ac);
      String[] authPasswordAttributes = USMUserAttrMgr.getAuthPasswordAttributes(ac);
      String[] privProtocolAttributes = USMUserAttrMgr.getPrivProtocolAttributes(ac); 
      String[] privPasswordAttributes = USMUserAttrMgr.getPrivPasswordAttributes(ac); 
      String[] userGroupAttributes = USMUserAttrMgr.getUserGroupAttributes(ac);
      String desiredUSMUser = USMUserAttrMgr.getMgmtUSMUserAttribute(ac);
      USMUser[] usmUsers = null ; 
      if(usmUserAttributes != null){
         usmUsers = new USMUser[usmUserAttributes.length];
         for(int i=0;i<usmUserAttributes.length;i++){                   
            usmUsers[i] = new USMUser(usmUserAttributes[i],
            		                      Integer.valueOf(authProtocolAttributes[i]).intValue(),
                                        authPasswordAttributes[i], 
                                        Integer.valueOf(privProtocolAttributes[i]).intValue(), 
                                        privPasswordAttributes[i],
                                        Integer.valueOf(userGroupAttributes[i]).intValue());
             if(desiredUSMUser != null){
                usmUsers[i].setIsDesiredManagerName(desiredUSMUser.equals(usmUserAttributes[i]));
             }
         }
      }
      return usmUsers;
   }
   
   /**
    * Writes all six lists from a raw Collection. Elements that are not USMUser are skipped. The
    * index i advances only for accepted users, so their entries stay contiguous from slot 0.
    */
   static public void setUSMUserAttributes(ActionConfiguration ac,
                                           Collection usmUserCol){
		int i=0;
		int valSize = usmUserCol.size();                                        
		String []usmname = new String[valSize];
		int []authProto = new int[valSize];
		String []authPwd = new String[valSize];
		int []privProto = new int[valSize];
		String []privPwd = new String[valSize]; 
		int []group = new int[valSize];
		Iterator it = usmUserCol.iterator();
		Object valObj;
		USMUser usmUserObj;
		// The management name is cleared before the loop, so a stale value does not remain when no
		// user is flagged. If several users are flagged, the last one iterated wins.
		USMUserAttrMgr.setMgmtUSMUserAttribute(ac, "");
		while(it.hasNext()){
			valObj = it.next();
			if(valObj instanceof USMUser){
				usmUserObj = (USMUser)valObj;
				usmname[i] = usmUserObj.getUSMUserName();
				if(usmUserObj.getIsDesiredManagerName()){
					USMUserAttrMgr.setMgmtUSMUserAttribute(ac,usmname[i]);
				}
				authProto[i] = usmUserObj.getAuthProtocol();
				authPwd[i] = usmUserObj.getAuthPwd();
				privProto[i] = usmUserObj.getPrivProtocol();
				privPwd[i] = usmUserObj.getPrivPwd();
				group[i] = usmUserObj.getGroup();
				i++;
			}
		}
		// Each list is written by its own setter; all six must be written together, or the lists
		// lose their index alignment.
		USMUserAttrMgr.setUsernameAttributes(ac,usmname);
		USMUserAttrMgr.setAuthProtocolAttributes(ac, authProto);
		USMUserAttrMgr.setAuthPwdAttributes(ac,authPwd);
		USMUserAttrMgr.setPrivProtocolAttributes(ac,privProto);
		USMUserAttrMgr.setPrivPwdAttributes(ac,privPwd);
		USMUserAttrMgr.setUserGroupAttributes(ac,group);
   }
   
   /**
    * Array version of the Collection overload with the same clear-then-flag handling of the
    * management name; every element is dereferenced, so a null element throws.
    */
   static public void setUSMUserAttributes(ActionConfiguration ac,
                                           USMUser[] usmUserCol){
     String []usmname = new String[usmUserCol.length];
     int []authProto = new int[usmUserCol.length];
     String []authPwd = new String[usmUserCol.length];
     int []privProto = new int[usmUserCol.length];
     String []privPwd = new String[usmUserCol.length]; 
     int []group = new int[usmUserCol.length];
     USMUserAttrMgr.setMgmtUSMUserAttribute(ac, "");
     for(int i=0; i<usmUserCol.length;i++){
       usmname[i] = usmUserCol[i].getUSMUserName();
       if(usmUserCol[i].getIsDesiredManagerName()){
         USMUserAttrMgr.setMgmtUSMUserAttribute(ac, usmname[i]);
       } 
       authProto[i] = usmUserCol[i].getAuthProtocol();
       authPwd[i] = usmUserCol[i].getAuthPwd();
       privProto[i] = usmUserCol[i].getPrivProtocol();
       privPwd[i] = usmUserCol[i].getPrivPwd();
       group[i] = usmUserCol[i].getGroup();
     }
     USMUserAttrMgr.setUsernameAttributes(ac,usmname);
     USMUserAttrMgr.setAuthProtocolAttributes(ac, authProto);
     USMUserAttrMgr.setAuthPwdAttributes(ac,authPwd);
     USMUserAttrMgr.setPrivProtocolAttributes(ac,privProto);
     USMUserAttrMgr.setPrivPwdAttributes(ac,privPwd);
     USMUserAttrMgr.setUserGroupAttributes(ac,group);
   }

   static public void setUsernameAttributes(ActionConfiguration ac,
                                           String[] usmUsernames){
      // The capacity is only a starting hint: one char per entry plus separators. Math.max keeps
      // it at 0 for an empty array, where length*2-1 would be -1 and make the StringBuffer
      // constructor throw.
      StringBuffer buf = new StringBuffer(Math.max(0, usmUsernames.length*2-1));
      for(int i = 0; i < usmUsernames.length; i++){
        // Appends the separator after every entry except the last, so ["a","b","c"] becomes
        // "a:b:c" with no trailing colon.
        buf.append((i+1) == usmUsernames.length?usmUsernames[i]:usmUsernames[i]+ATTR_TOKEN);
      }
      ac.setProperty(DEV_USM_ATTR, USM_USER_ATTR, buf.toString());
   }
   
   static public void setAuthProtocolAttributes(ActionConfiguration ac, 
                                           int [] authProtocolAttr){
      StringBuffer buf = new StringBuffer(Math.max(0, authProtocolAttr.length*2-1));
      for(int i = 0; i < authProtocolAttr.length; i++){
        // Long.toString on an int only widens it, so the digits match Integer.toString, and the
        // getters' Integer.valueOf reads them back.
        buf.append((i+1) == authProtocolAttr.length?Long.toString(authProtocolAttr[i]):Long.toString(authProtocolAttr[i])+ATTR_TOKEN);
      }
      ac.setProperty(DEV_USM_ATTR, USM_USER_AUTH_PROTOCOL_ATTR, buf.toString());
      
   }   
   
   static public void setAuthPwdAttributes(ActionConfiguration ac, 
                                           String [] authPwdAttr){
      StringBuffer buf = new StringBuffer(Math.max(0, authPwdAttr.length*2-1));
      for(int i = 0; i < authPwdAttr.length; i++){
    	  String pwd = null;
    	  // An empty or null password is replaced by the placeholder, so the list never gets an
    	  // empty slot that split could drop at the end.
    	  if(authPwdAttr[i] == null || authPwdAttr[i].length() == 0){
    		  pwd = SNMP_DEFAULT_STR;
    	  }else{
    		  // '%' is escaped before ':' so the "%" produced by "%3A" is not escaped again. For
    		  // example, "a:b%" becomes "a%3Ab%25", which decodePwds turns back into "a:b%".
    		  pwd = authPwdAttr[i].replace("%", "%25").replace(ATTR_TOKEN, "%3A");
    		  
    	  }
      	buf.append((i+1) == authPwdAttr.length?pwd:pwd+ATTR_TOKEN);
      }
      ac.setProperty(DEV_USM_ATTR, USM_USER_AUTH_PWD_ATTR, buf.toString());   
   }

   
   static public void setPrivProtocolAttributes(ActionConfiguration ac, 
                                           int [] privProtocolAttr){
      StringBuffer buf = new StringBuffer(Math.max(0, privProtocolAttr.length*2-1));
      for(int i = 0; i < privProtocolAttr.length; i++){
        buf.append((i+1) == privProtocolAttr.length?Long.toString(privProtocolAttr[i]):Long.toString(privProtocolAttr[i])+ATTR_TOKEN);
      }
      ac.setProperty(DEV_USM_ATTR, USM_USER_PRIV_PROTOCOL_ATTR, buf.toString());   
   }
   
   /**
    * Same escaping and placeholder rules as setAuthPwdAttributes, applied to the priv password
    * key.
    */
   static public void setPrivPwdAttributes(ActionConfiguration ac, 
                                           String [] privPwdAttr){
     StringBuffer buf = new StringBuffer(Math.max(0, privPwdAttr.length*2-1));
      for(int i = 0; i < privPwdAttr.length; i++){
    	  String pwd = null;
    	  if(privPwdAttr[i] == null || privPwdAttr[i].length() == 0){
    		  pwd = SNMP_DEFAULT_STR;
    	  }else{
    		  pwd = privPwdAttr[i].replace("%", "%25").replace(ATTR_TOKEN, "%3A");
    		  
    	  }
    	  
    	  buf.append((i+1) == privPwdAttr.length?pwd:pwd+ATTR_TOKEN);
      }
      ac.setProperty(DEV_USM_ATTR, USM_USER_PRIV_PWD_ATTR, buf.toString());   
   }

   /**
    * Stores the name verbatim; passing "" clears it, and the getters then report null.
    */
   static public void setMgmtUSMUserAttribute(ActionConfiguration ac, 
                                              String mgmtUsmUsername ){
       ac.setProperty(DEV_USM_ATTR, USM_USER_MGMT_ATTR, mgmtUsmUsername);   
   }

   /**
    * Same join as the protocol setters; group ids are written as decimal ints for Integer.valueOf
    * to parse back.
    */
   static public void setUserGroupAttributes(ActionConfiguration ac, 
                                           int [] userGroupAttr){
    
      StringBuffer buf = new StringBuffer(Math.max(0, userGroupAttr.length*2-1));
      for(int i = 0; i < userGroupAttr.length; i++){
        buf.append((i+1) == userGroupAttr.length?Long.toString(userGroupAttr[i]):Long.toString(userGroupAttr[i])+ATTR_TOKEN);
      }
      ac.setProperty(DEV_USM_ATTR, USM_USER_GROUP_ATTR, buf.toString());   
   }

   /**
    * Stores "true" or "false", which isSNMPV3Eb reads back through Boolean.valueOf.
    */
   static public void setSNMPV3EBAttribute(ActionConfiguration ac, 
		   								   boolean isSNMPV3Eb ){
       ac.setProperty(DEV_USM_ATTR, SNMP_V3_EB_ATTR, Boolean.toString(isSNMPV3Eb));   
   }
   
   static public void setSNMPConfiguredAttribute(ActionConfiguration ac, 
		   								   boolean isSNMPConfigured ){
       ac.setProperty(DEV_USM_ATTR, SNMP_SETTINGS_ATTR, Boolean.toString(isSNMPConfigured));   
   }

   /**
    * Only a missing property defaults to true; any stored value is parsed with Boolean.valueOf.
    */
   static public boolean leaveDeviceSettings(ActionConfiguration ac){
      String leaveSettings = ac.getProperty(DEV_USM_ATTR,DEVICE_SETTINGS_ATTR_NAME);
      return (leaveSettings==null)?true:Boolean.valueOf(leaveSettings).booleanValue();
   }

   static public void setLeaveDeviceSettings(ActionConfiguration ac, boolean b){
      ac.setProperty(DEV_USM_ATTR,DEVICE_SETTINGS_ATTR_NAME, Boolean.toString(b));
   }
   
   /**
    * Same rule as the ActionConfiguration overload, read from an execution descriptor.
    */
   static public boolean leaveDeviceSettings(ActionExecutionDescriptor ac){
      String leaveSettings = ac.getProperty(DEV_USM_ATTR,DEVICE_SETTINGS_ATTR_NAME);
      return (leaveSettings==null)?true:Boolean.valueOf(leaveSettings).booleanValue();
   }

   /**
    * Every per-user list and the management name are set to "", which the getters treat as absent
    * and return as null. The SNMP flags and the device-settings flag are left unchanged.
    */
   static public void removeSNMPV3ObjectAttributes(ActionConfiguration ac){
      ac.setProperty(DEV_USM_ATTR, USM_USER_ATTR, "");
      ac.setProperty(DEV_USM_ATTR, USM_USER_AUTH_PROTOCOL_ATTR, "");
      ac.setProperty(DEV_USM_ATTR, USM_USER_AUTH_PWD_ATTR, "");
      ac.setProperty(DEV_USM_ATTR, USM_USER_PRIV_PROTOCOL_ATTR, "");
      ac.setProperty(DEV_USM_ATTR, USM_USER_PRIV_PWD_ATTR, "");
      ac.setProperty(DEV_USM_ATTR, USM_USER_GROUP_ATTR, "");
      ac.setProperty(DEV_USM_ATTR, USM_USER_MGMT_ATTR, "");
   }   
 }
