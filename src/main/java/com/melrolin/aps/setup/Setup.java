/*
 * Runs one directory setup command chosen by the first command-line argument and reports the
 * outcome in an INI-style file. Each handler opens the output file with a section header and,
 * except for the license-file check, connects the Schema helper to the directory at bindPath. It
 * then runs one Schema or License operation, writes ErrorNumber and ErrorMessage entries plus any
 * result entries, and closes the file. The three INI helpers share the fWriter field, so
 * InitIniFile must run before WriteToIniFile and DeInitIniFile. main discards the handlers'
 * boolean results, so the output file is how a calling installer learns what happened.
 */
package com.melrolin.aps.setup;

import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

public class Setup {
	/**
	 * Each Setup owns one Schema, and main builds a fresh Setup for each command, so no connection
	 * carries over between runs.
	 */
	public Setup() {
		schema = new Schema();
	}

	/**
	 * Creates or truncates the file and writes the header without a trailing newline, because
	 * every later entry starts with its own newline. Returns false if the file cannot be opened or
	 * the header cannot be written.
	 */
	boolean InitIniFile(String filename) {
		try {
			fWriter = new FileWriter(filename);
			fWriter.write("[InstallStatus]");
		} catch (IOException ex) {
			return false;
		}
		return true;
	}
	
	/**
	 * Appends one key=value line; for example key ErrorNumber with value 0 appends
	 * "\nErrorNumber=0", so the file ends without a final newline. The value is written exactly as
	 * given.
	 */
	boolean WriteToIniFile(String key, String value) {
		String line = "\n" + key + "=" + value;
		try {
			fWriter.write(line);
		} catch(IOException ex) {
			return false;
		}
		return true;
	}
	
	/**
	 * Closing flushes buffered text to disk; every handler calls this on each return path, and a
	 * path that skipped it could leave the file incomplete.
	 */
	boolean DeInitIniFile() {
		try {
			fWriter.close();
		} catch (IOException ex) {
			return false;
		}
		return true;
	}

	/**
	 * Connects first and then creates the objects, reporting error 1 if the connection fails and 2
	 * if creation fails. Only after both succeed is the DN derived and written.
	 */
	private boolean installPS(String bindPath, String psName, String psDns, 
							  String adminName, String adminPwd, 
							  String rv60Server, String port, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.installPS(psName, psDns, adminName, adminPwd, rv60Server, port)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CREATE_OBJECTS);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		// The DN source is the DNS name and the server name joined by a dot; for example psDns
		// "corp" and psName "ps1" give "corp.ps1", which convertToDN then turns into the DN entry.
		String dn = schema.convertToDN(psDns + "." + psName);
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Installed Policy Server Successfully");
		WriteToIniFile("DN", dn);
		DeInitIniFile();
		return true;
	}

	/**
	 * Same connect-then-act pattern as installPS, with error 13 when the upgrade fails; no DN is
	 * written on success.
	 */
	private boolean upgradePS(String bindPath, String psName, String psDns, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.upgradePS(psName, psDns)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_UPGRADE_PS);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Updated Policy Server Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * Connects, then adds the monitor, reporting error 3 if it cannot be added. On success it
	 * writes a DN derived from the host's domain part.
	 */
	private boolean installMonitor(String bindPath, String hostDomain, String hostAddr, 
								String rv60Server, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.installMonitor(hostDomain, hostAddr, rv60Server)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_ADD_MONITOR);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		// Drops everything up to and including the first dot: "host.dept.corp" becomes
		// "dept.corp", while a name with no dot is used whole.
		String relativeName = hostDomain;
		int pos = relativeName.indexOf(".");
		if(pos != -1)
			relativeName = relativeName.substring(pos+1, relativeName.length());
		String dn = schema.convertToDN(relativeName);
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Installed Monitor Successfully");
		WriteToIniFile("DN", dn);
		DeInitIniFile();
		return true;
	}

	/**
	 * Reports error 14 when Schema says the schema is not extended.
	 */
	private boolean schemaExtended(String bindPath, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.schemaExtended()) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_SCHEMA_NOT_EXTENDED);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		// The success message is whatever Schema last recorded, rather than a fixed text.
		WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
		DeInitIniFile();
		return true;
	}

	/**
	 * Schema fills three parallel vectors: addresses, ports and server names. Each triple is
	 * written with a 1-based suffix (Server1, Port1, ServerName1, then Server2, and so on), and
	 * nServers follows the entries.
	 */
	private boolean getLdapServers(String bindPath, String psName, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		Vector server = new Vector();
		Vector port = new Vector();
		Vector serverDns = new Vector();
		if(!schema.GetLDAPInfo(psName, server, port, serverDns)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_GET_LDAP_SERVERS);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		// The count comes from the server vector alone, and the loop reads the same index from
		// port and serverDns. With no servers, only nServers=0 is written before the status.
		int count = server.size();
		if(count != 0) {
			for(int i=0; i<count; i++) {
				String name = (String)server.elementAt(i);
				String value = (String)port.elementAt(i);
				String value2 = (String)serverDns.elementAt(i);
				WriteToIniFile("Server" + String.valueOf(i+1), name);
				WriteToIniFile("Port" + String.valueOf(i+1), value);
				WriteToIniFile("ServerName" + String.valueOf(i+1), value2);
			}
		}
		WriteToIniFile("nServers", String.valueOf(count));
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Got LDAP Servers Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * Writes one ServerN entry per address, numbered from 1, then nServers; a lookup failure
	 * reports error 9.
	 */
	private boolean getServerAddr(String bindPath, String psName, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		Vector server = new Vector();
		if(!schema.GetServerAddr(psName, server)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_GET_SERVER_ADDR);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		int count = server.size();
		if(count != 0) {
			for(int i=0; i<count; i++) {
				String name = (String)server.elementAt(i);
				WriteToIniFile("Server" + String.valueOf(i+1), name);
			}
		}
		WriteToIniFile("nServers", String.valueOf(count));
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Got Server Addresses Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * hosts and ips are read as parallel vectors, producing Monitor1/IP1, Monitor2/IP2 and so on,
	 * followed by nMonitors. A lookup failure reports error 8.
	 */
	private boolean getMonitors(String bindPath, String psName, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		Vector hosts = new Vector();
		Vector ips = new Vector();
		if(!schema.GetMonitors(psName, hosts, ips)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_GET_MONITORS);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		int count = hosts.size();
		if(count != 0) {
			for(int i=0; i<count; i++) {
				String host = (String)hosts.elementAt(i);
				String ip = (String)ips.elementAt(i);
				WriteToIniFile("Monitor" + String.valueOf(i+1), host);
				WriteToIniFile("IP" + String.valueOf(i+1), ip);
			}
		}
		WriteToIniFile("nMonitors", String.valueOf(count));
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Got Monitors Successfully");
		DeInitIniFile();
		return true;
	}

	private boolean getPS(String bindPath, String psName, String outfile) 
	{
		// dn stays empty when psName has no dot, so the lookup name then ends in "PolicySystem."
		// with nothing after it.
		String dn = "";
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		// Keeps the text after the first dot; for example "ps1.dept.corp" yields "dept.corp" and
		// the lookup name "ServiceAdmin.Parameters.PolicySystem.dept.corp".
		int firstPeriod = psName.indexOf('.');
		if(firstPeriod != -1)
			dn = psName.substring(firstPeriod+1);
		String cn = new StringBuffer("ServiceAdmin.Parameters.PolicySystem.").append(dn).toString();
		String psServerAddr = schema.GetPSAddr(cn);
		// GetPSAddr signals failure with null, reported here as error 12.
		if(psServerAddr == null) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_GET_PS_ADDR);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile("PSAddr", psServerAddr);
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Got Policy Info Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * Connects, then removes the monitor entry, reporting error 5 if removal fails.
	 */
	private boolean uninstallMonitor(String bindPath, String hostDomain, String rv60Server, 
									 String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.uninstallMonitor(hostDomain, rv60Server)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_REMOVE_MONITOR);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "UnInstalled Monitor Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * Connects, then applies the group DN, reporting error 7 if configuration fails.
	 */
	private boolean configLDAPGroup(String bindPath, String groupDn, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.configLDAPGroup(groupDn)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONFIG_LDAP_GROUP);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Configured LDAP Group Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * Connects, then removes the policy server for the given domain name, reporting error 6 if
	 * removal fails.
	 */
	private boolean uninstallPS(String bindPath, String DomainName, String outfile) 
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.uninstallPS(DomainName)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_REMOVE_PS);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "UnInstalled Policy Server Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * The only handler that does not connect to the directory: it checks the license file at
	 * licFile locally and reports error 10 with the License's last error if the file is invalid.
	 */
	private boolean isLicenseValid(String licFile, String outfile) 
	{
		InitIniFile(outfile);
		License license = new License(licFile);
		if(!license.IsValid()) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_INVALID_LICENSE);
			WriteToIniFile(KEY_ERR_MSG, license.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Valid license file");
		DeInitIniFile();
		return true;
	}

	/**
	 * The first vector element is the evaluation flag, written as Eval. Only when that flag is "0"
	 * is the second element read and written as nNodeLicense.
	 */
	private boolean getLicense(String bindPath, String licAttrName, String outfile)
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		Vector licInfo = new Vector();
		if(!schema.GetLicense(licAttrName, licInfo)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_GET_LICENSE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}

		String evalLic = (String)licInfo.elementAt(0);
		WriteToIniFile("Eval", evalLic);
		if(evalLic.equals("0")) {
			String nlic = (String)licInfo.elementAt(1);
			WriteToIniFile("nNodeLicense", nlic);
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Got Licenses Successfully");
		DeInitIniFile();
		return true;
	}

	private boolean setLicense(String bindPath, String licAttrName, String licAttrNameValue, 
														String outfile)
	{
		InitIniFile(outfile);
		if(!schema.ConnectToServer(bindPath)) {
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_CONNECT_TO_TREE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		if(!schema.SetLicense(licAttrName, licAttrNameValue)) {
			// A failed write reports error 11, the same number used when reading the license
			// fails.
			WriteToIniFile(KEY_ERR_STATUS, ERR_COULD_NOT_GET_LICENSE);
			WriteToIniFile(KEY_ERR_MSG, schema.getLastErr());
			DeInitIniFile();
			return false;
		}
		WriteToIniFile(KEY_ERR_STATUS, ERR_SUCCESS);
		WriteToIniFile(KEY_ERR_MSG, "Set Licenses Successfully");
		DeInitIniFile();
		return true;
	}

	/**
	 * Arguments are positional, and each command reads fixed indices, so a command given too few
	 * arguments throws ArrayIndexOutOfBoundsException before any output file is created. Command
	 * names are matched case-insensitively; an unrecognized name does nothing.
	 */
	public static void main(String[] args) {
    
		// With no arguments, the program exits without writing any file.
		if(Array.getLength(args) == 0) return;
    
		String command = args[0];
    
		// install_ps needs nine arguments, with the output file in args[8].
		if(command.equalsIgnoreCase("install_ps")) {
			String bindPath = args[1];
			String psNetbiosName = args[2];
			String psDnsName = args[3];
			String adminDotUserName = args[4];
			String adminPassword = args[5];
			String rv60Server = args[6];
			String port = args[7];
			String outfile = args[8];
	  	
			Setup setup = new Setup();
			setup.installPS(bindPath, psNetbiosName, psDnsName, adminDotUserName,
											 adminPassword, rv60Server, port, outfile);
		}
    
		// Each command is tested in its own if, and a matching block builds its own Setup and
		// calls one handler.
		if(command.equalsIgnoreCase("upgrade_ps")) {
			String bindPath = args[1];
			String psNetbiosName = args[2];
			String psDnsName = args[3];
			String outfile = args[4];
	  
			Setup setup = new Setup();
			setup.upgradePS(bindPath, psNetbiosName, psDnsName, outfile);
		}

		if(command.equalsIgnoreCase("schema_extended")) {
			String bindPath = args[1];
			String outfile = args[2];
	  
			Setup setup = new Setup();
			setup.schemaExtended(bindPath, outfile);
		}
    
		if(command.equalsIgnoreCase("config_ldap_group")) {
			String bindPath = args[1];
			String configLdapGroupDN = args[2];
			String outfile = args[3];
	  
			Setup setup = new Setup();
			setup.configLDAPGroup(bindPath, configLdapGroupDN, outfile);
		}
    
		if(command.equalsIgnoreCase("install_monitor")) {
			String bindPath = args[1];
			String monitorHostName = args[2];
			String monitorIPAddr = args[3];
			String rv60ServerDN = args[4];
			String outfile = args[5];
	  
			Setup setup = new Setup();
			setup.installMonitor(bindPath, monitorHostName, monitorIPAddr, 
										rv60ServerDN, outfile);
		}

		if(command.equalsIgnoreCase("get_ldap_servers")) {
			String bindPath = args[1];
			String psName = args[2];
			String outfile = args[3];
	  
			Setup setup = new Setup();
			setup.getLdapServers(bindPath, psName, outfile);
		}

		if(command.equalsIgnoreCase("get_server_addr")) {
			String bindPath = args[1];
			String psName = args[2];
			String outfile = args[3];
	  
			Setup setup = new Setup();
			setup.getServerAddr(bindPath, psName, outfile);
		}

		if(command.equalsIgnoreCase("get_monitors")) {
			String bindPath = args[1];
			String psName = args[2];
			String outfile = args[3];
	  
			Setup setup = new Setup();
			setup.getMonitors(bindPath, psName, outfile);
		}

		if(command.equalsIgnoreCase("get_ps")) {
			String bindPath = args[1];
			String psName = args[2];
			String outfile = args[3];
	  
			Setup setup = new Setup();
			setup.getPS(bindPath, psName, outfile);
		}

		if(command.equalsIgnoreCase("uninstall_monitor")) {
			String bindPath = args[1];
			String monitorHostName = args[2];
			String ipsDN = args[3];
			String outfile = args[4];
	  
			Setup setup = new Setup();
			setup.uninstallMonitor(bindPath, monitorHostName, ipsDN, outfile);
		}
    
		if(command.equalsIgnoreCase("uninstall_ps")) {
			String bindPath = args[1];
			String psNetbiosName = args[2];
			String outfile = args[3];
    	
			Setup setup = new Setup();
			setup.uninstallPS(bindPath, psNetbiosName, outfile);
		}
    
		if(command.equalsIgnoreCase("is_license_valid")) {
			String licenseFile = args[1];
			String outfile = args[2];
    	
			Setup setup = new Setup();
			setup.isLicenseValid(licenseFile, outfile);
		}

		if(command.equalsIgnoreCase("get_license")) {
			String bindPath = args[1];
			String licAttrName = args[2];
			String outfile = args[3];
    	
			Setup setup = new Setup();
			setup.getLicense(bindPath, licAttrName, outfile);
		}

		// set_license takes five arguments: the command, bind path, attribute name, attribute
		// value and output file.
		if(command.equalsIgnoreCase("set_license")) {
			String bindPath = args[1];
			String licAttrName = args[2];
			String licAttrNameValue = args[3];
			String outfile = args[4];
    	
			Setup setup = new Setup();
			setup.setLicense(bindPath, licAttrName, licAttrNameValue, outfile);
		}
	}
  
	/**
	 * Set once in the constructor and used by every handler except isLicenseValid; ConnectToServer
	 * must succeed on it before the other Schema calls.
	 */
	Schema schema;
	/**
	 * Opened by InitIniFile and closed by DeInitIniFile once per handler call.
	 */
	FileWriter fWriter;

	/**
	 * Key names for the status pair that every handler writes last, after any result entries.
	 */
	private static String KEY_ERR_STATUS = "ErrorNumber";
	private static String KEY_ERR_MSG    = "ErrorMessage";
	
	/**
	 * Error numbers are stored as strings because they go straight into the file; 0 means success,
	 * and each failure kind has its own number from 1 to 14.
	 */
	private static String ERR_SUCCESS						 = "0";
	private static String ERR_COULD_NOT_CONNECT_TO_TREE      = "1";
	private static String ERR_COULD_NOT_CREATE_OBJECTS       = "2";
	private static String ERR_COULD_NOT_ADD_MONITOR			 = "3";
	private static String ERR_COULD_NOT_GET_LDAP_SERVERS     = "4";
	private static String ERR_COULD_NOT_REMOVE_MONITOR		 = "5";
	private static String ERR_COULD_NOT_REMOVE_PS			 = "6";
	private static String ERR_COULD_NOT_CONFIG_LDAP_GROUP	 = "7";
	private static String ERR_COULD_NOT_GET_MONITORS		 = "8";
	private static String ERR_COULD_NOT_GET_SERVER_ADDR	     = "9";
	private static String ERR_INVALID_LICENSE				 = "10";
	private static String ERR_COULD_NOT_GET_LICENSE			 = "11";
	private static String ERR_COULD_NOT_GET_PS_ADDR			 = "12";
	private static String ERR_COULD_NOT_UPGRADE_PS			 = "13";
	private static String ERR_SCHEMA_NOT_EXTENDED			 = "14";
}
