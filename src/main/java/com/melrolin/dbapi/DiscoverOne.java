/*
 * Queries one device over SNMPv1 through a single UDP socket and turns the answers into a
 * TWARE_DEVICE. DiscoverDevice opens the socket and sends a Get for sysObjectID, ifNumber and
 * sysDescr. From the reply it picks the vendor, capability flags and model text, then calls
 * ScanIPMib, GetMaskAndIfIndex, GetIfSpeedAndType and FillDeviceInfo in that order. Each step
 * fills public Vectors that the next step reads by the same row index, with NumIPAddr as the
 * shared row count. It then groups the rows by ifIndex into TWARE_INTERFACE objects on the device,
 * and its finally block closes the socket on every exit.
 */
package com.melrolin.dbapi;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import sck.Message;
import sck.OctetString;
import sck.Oid;
import sck.PduCmd;
import sck.SnmpError;
import sck.Var;
import sck.VarList;
import sck.smi;

/**
 * Discovers one SNMP device. It reads the device's identity, then walks its IP address table and
 * fills a TWARE_DEVICE with one interface per ifIndex. Every request uses the socket opened in
 * DiscoverDevice and closed when it returns, so the scan methods only work while it runs.
 */
class DiscoverOne implements CONSTANTS {
    /**
     * Number of ipAddrTable rows found. ScanIPMib increments it once per address, and every later
     * step uses it as the length of the parallel Vectors.
     */
    public int NumIPAddr;
    /**
     * Opened in DiscoverDevice and closed in its finally block. The scan methods send on it, so
     * they only work while DiscoverDevice is running.
     */
    public DatagramSocket sock;
    public String community;
    public InetAddress snmpHost;
    public int snmpPort=161;
    /**
     * In milliseconds. Each receive throws SocketTimeoutException, an InterruptedIOException, when
     * no reply arrives within this time.
     */
    public int snmpTimeout=3000;

    /**
     * Parallel lists of strings: entry i of strIPAddr, strIPMask, strIfIndex, strSpeed, strType
     * and strIfDesc all describe the same ipAddrTable row, filled in that order by the three scan
     * methods.
     */
    public Vector strIPAddr;    
    public Vector strIPMask,strIfIndex;
    public Vector strSpeed,strType,strIfDesc;
    /**
     * DeviceName is the vendor label chosen from sysObjectID. IOSVersionNo holds the full sysDescr
     * text for every vendor, while DeviceModelNo starts as that text and may be cut down by a
     * vendor branch.
     */
    public String DeviceName;
    public String IOSVersionNo;
    public String DeviceModelNo;
    /**
     * ifNumber from the first Get. It sets strIPAddr's initial capacity and, together with
     * NumIPAddr, the size of InterfaceInfo.
     */
    public Long NumInterface;
    public QosInterface[]  InterfaceInfo;
    /**
     * Set to snmpHost, the address that discovery queries. The device is accepted only if this
     * address also appears in its own ipAddrTable.
     */
    public InetAddress PrimaryIPAddr;
    
    /**
     * Set to 1 by the vendor branches in DiscoverDevice; Rsvp, CAR and WRED are not assigned in
     * this class.
     */
    public int Rsvp,CAR,WFQ,WRED,PQ,CQ;
    /*   The following are various classification capabilities supported   */
    
    public int ClassificationCapabilites;
    
    /**
     * Bits are OR'ed into this field by DiscoverDevice's vendor switch, starting from its current
     * value (0 on a new instance). The result is copied to the device and to each new interface.
     */
    public int QoSCapabilities;
    
    
    /**
     * Distinct bits so they can be OR'ed together; every recognised vendor branch sets all three.
     */
    public int CLASSIFICATION_CAP_LAYER2                 = 0x01;
    public int CLASSIFICATION_CAP_STATIC_IP_FILTER       = 0x02;
    public int CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER  = 0x04;


    /**
     * Only resolves the host name or dotted address and copies the community; no socket is opened
     * until DiscoverDevice. An unresolvable host throws UnknownHostException to the caller.
     */
    public DiscoverOne (String ipHost,String communityName) 
    throws UnknownHostException{

        community = new String (communityName);
        try {
            snmpHost = InetAddress.getByName(ipHost);
        } catch (UnknownHostException e) {
            throw e;
        }
    } 
    /**
     * True when the first "11." in the string is followed by a digit of at least '2', or when
     * there is no such "11." with a character after it but "12" appears. For example, "Version
     * 11.2(5)" gives true, "Version 11.1(3)" gives false and "Version 12.0" gives true.
     */
    boolean IsIOSVersionGE112(String ios){
          int numIndex=ios.indexOf("11.");
		if (numIndex == -1 || numIndex + 3 >= ios.length()) {
			if (ios.indexOf("12") != -1)
				return true;
			else
				return false;
         	}
  		// charAt(numIndex + 2) is the dot of the matched "11.", so only the character after it is
  		// really tested. It is compared as a char, so '2' through '9' pass.
  		if ((ios.charAt(numIndex + 2) == '.') && (ios.charAt(numIndex + 3) >= '2'))
			return true;
		else
			return false; 
	}
    
    /**
     * True when "12" occurs anywhere in the text, not only in a version field. DiscoverDevice
     * applies it to the whole sysDescr for vendor code 1.
     */
    boolean IsIOSVersion12(String ios) {
	        
		if (ios.indexOf("12") != -1) {
			return true;
		}
		else
			return false;
	}
    
    /**
     * Returns false when sysObjectID matches none of the listed vendor prefixes, or when the
     * queried address is not one of the device's own IP addresses; otherwise it fills twd and
     * returns true. Timeouts, SNMP error statuses and parse failures propagate as exceptions, and
     * the socket is closed in every case.
     */
    public boolean DiscoverDevice (TWARE_DEVICE twd) 
    throws SnmpError,UnknownHostException,InterruptedIOException,Exception {

        
        // for each interface, determine the attributes it supports
         String ciscoOid = "1.3.6.1.4.1.9" ;
         String bayOid = "1.3.6.1.4.1.18";
         String comOid = "1.3.6.1.4.1.43";
         String cabletronOid = "1.3.6.1.4.1.52";
         String extremeOid = "1.3.6.1.4.1.1916";
         String cajunOid = "1.3.6.1.4.1.2167";
        int errIndex=-1;
        try {
		try {

			// Bound to any free local port. It stays open for the later scan methods and is closed
			// by the finally block at the end.
			sock = new DatagramSocket();
                        sock.setSoTimeout(snmpTimeout);
			Message pkt;
			// Order matters: slot 0 is sysObjectID, slot 1 ifNumber and slot 2 sysDescr, and the
			// reply is read back by those same positions.
			Var[] vo = new Var[3];
			vo[0] = new Var("1.3.6.1.2.1.1.2.0");
			vo[1] = new Var("1.3.6.1.2.1.2.1.0");
                        vo[2] = new Var("1.3.6.1.2.1.1.1.0");   
                                    
			OctetString communityString = new OctetString(community);
			// Request ids start at 0 in each method, and the reply is taken as whatever datagram
			// arrives next on the socket.
			int req_id = 0;
			sck.Integer errSt = new sck.Integer(0);
			sck.Integer errIx = new sck.Integer(0);

			VarList vol = new VarList(vo);

			// 0xA0 is the SNMP GetRequest PDU tag
			PduCmd p = new PduCmd((byte) 0xA0, new sck.Integer(req_id++),
											 errSt, errIx, vol);
			pkt = new Message(communityString, p);
			// codeBer encodes the whole message to BER bytes, which go out as one UDP datagram.
			byte[] ber = pkt.codeBer();

			// create udp datagram
			DatagramPacket outgram = new DatagramPacket(ber, ber.length, snmpHost, snmpPort);
                        // DatagramSocket.receive cuts replies longer than 1024 bytes to the buffer
                        // size, and the excess is lost.
                        byte[] inBuf = new byte[1024];
           		DatagramPacket ingram = new DatagramPacket(inBuf, inBuf.length);
			// send it
			sock.send(outgram);
			// receive answer
			sock.receive(ingram);
                        if (ingram.getLength() == 0)
                           throw( new SnmpError(10));
			// Message is parsed from the reply bytes after the first one, with the length reduced
			// by that byte. Every reply in this class is read with this same layout.
			ByteArrayInputStream inStr = new ByteArrayInputStream(inBuf, 1, ingram.getLength() -1);
			pkt = new Message(inStr);
			// A non-zero error status is thrown as SnmpError carrying that status, so an agent
			// error on any of the three objects aborts discovery.
			int errStatus = ((PduCmd)pkt.getPdu()).getErrorStatus();
			if (errStatus > 0)	{
                           throw(new SnmpError(errStatus));
                        }
			else {
				VarList vl = pkt.getPdu().getVarList();
                        	smi numIntSmi = vl.elementAt(1).getValue();
                        	// ifNumber is read through its text form, so it must print as a plain
                        	// decimal number for new Long to accept it.
                        	NumInterface =  new Long(numIntSmi.toString());
                        	smi infoSmi = vl.elementAt(0).getValue();
                                smi modelSmi = vl.elementAt(2).getValue();
				// Both fields start as the full sysDescr; only some vendor branches narrow
				// DeviceModelNo afterwards.
				IOSVersionNo = new String(modelSmi.toString());
				DeviceModelNo = new String(modelSmi.toString());
                                PrimaryIPAddr =  snmpHost ;
                                System.out.println("MODEL OBJECT is " + DeviceModelNo);
                                 
/////   CHECK THE VENDOR ID NOW                                    
				String vendorId  = infoSmi.toString();
				if (ciscoOid.regionMatches(0, vendorId, 0 , ciscoOid.length())) {
                                   DeviceName = new String("CISCO");
                                                  /* Populating The DEVICE OBJECT */
                                     WFQ = 1;
                                     PQ   = 1;
                                     CQ   = 1;
             
                                     ClassificationCapabilites = CLASSIFICATION_CAP_LAYER2       | 
                                                                CLASSIFICATION_CAP_STATIC_IP_FILTER      |
                                                                CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER;
                // POPULATE THE VENDOR FLAG OF THE DEVICE

                                     twd.setVendor(1);
                               
                                     int indexIOS = modelSmi.toString().indexOf("IOS");
                                     // The model is the text from "IOS" up to the next comma. If
                                     // either is missing, DeviceModelNo keeps the full sysDescr.
                                     // For example, "... IOS (tm) 2500 Software
                                     // (C2500-I-L), Version 11.2(5) ..." gives "IOS (tm) 2500
                                     // Software (C2500-I-L)".
                                     int commaIndex = modelSmi.toString().indexOf(",", indexIOS);
                                     if (indexIOS != -1 && commaIndex != -1)
                                         DeviceModelNo = new String(modelSmi.toString().substring(indexIOS, commaIndex));
                                      
                                }else if (bayOid.regionMatches(0, vendorId, 0 , bayOid.length())) {
                                   DeviceName = new String("BAY");
                                   PQ = 1;
                                   
                                   ClassificationCapabilites = CLASSIFICATION_CAP_LAYER2       | 
                                                                CLASSIFICATION_CAP_STATIC_IP_FILTER      |
                                                                CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER;
                /* POPULATE THE VENDOR FLAG OF THE DEVICE */
                                   twd.setVendor(128);
                                } else if (cabletronOid.regionMatches(0, vendorId, 0 , cabletronOid.length())) {
                                   DeviceName = new String("CABLETRON");
                                   PQ = 1;
                                                                
                                   ClassificationCapabilites = CLASSIFICATION_CAP_LAYER2       | 
                                                                CLASSIFICATION_CAP_STATIC_IP_FILTER      |
                                                                CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER;   
                                   twd.setVendor(2);     
                }
                                else if (comOid.regionMatches(0, vendorId, 0 , comOid.length())) {
                                   DeviceName = new String("3COM");
                                   WFQ = 1;
                                   PQ   = 1;
                                   
                                   ClassificationCapabilites = CLASSIFICATION_CAP_LAYER2       | 
                                                                CLASSIFICATION_CAP_STATIC_IP_FILTER      |
                                                                CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER;
                /* POPULATE THE VENDOR FLAG OF THE DEVICE */
                                   twd.setVendor(4);           
                                   // The model is the sysDescr text before the first comma; for
                                   // example, "Switch 1000, Version 2.1" gives "Switch 1000".
                                   int commaIndex = modelSmi.toString().indexOf(",");
                                   DeviceModelNo = new String(modelSmi.toString().substring(0, commaIndex));
                                   
                                } else if (extremeOid.regionMatches(0, vendorId, 0 , extremeOid.length())) {
                                   DeviceName = new String("Extreme");
                                   WFQ = 1;
                                   PQ   = 1;
                                   
                                   ClassificationCapabilites = CLASSIFICATION_CAP_LAYER2       | 
                                                                CLASSIFICATION_CAP_STATIC_IP_FILTER      |
                                                                CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER;
                /* POPULATE THE VENDOR FLAG OF THE DEVICE */
                                   twd.setVendor(8);         
                                   // The model is the sysDescr text before the first hyphen; for
                                   // example, "Switch 48 - Version 6.1" gives "Switch 48 " with
                                   // its trailing space.
                                   int indexSeparator = modelSmi.toString().indexOf("-");
                                   DeviceModelNo = new String(modelSmi.toString().substring(0, indexSeparator));
                                   
                                } else if (cajunOid.regionMatches(0, vendorId, 0 , cajunOid.length())) {
                                   DeviceName = new String("Cajun");
                                   PQ   = 1;
                                   
                                   ClassificationCapabilites = CLASSIFICATION_CAP_LAYER2       | 
                                                                CLASSIFICATION_CAP_STATIC_IP_FILTER      |
                                                                CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER;
                /* POPULATE THE VENDOR FLAG OF THE DEVICE */
                                   twd.setVendor(16);                                   
                }
				else {
                                     DeviceName = new String("UNKNOWN DEVICE");
                                     // Unknown vendors stop here, before any table is read; the
                                     // finally block still closes the socket.
                                     return false;
                                }
			}
		} catch (Exception e) {
			  throw (e);
		}
            
        // Created here because ScanIPMib appends to it without creating it. ifNumber is only the
        // initial capacity, and the Vector grows if there are more addresses.
        strIPAddr = new Vector(NumInterface.intValue());
        try {             
             // The four steps must run in this order. Masks and ifIndexes are fetched per address;
             // speed, type and description are fetched per ifIndex; each step reads the Vectors
             // that the step before it filled.
             ScanIPMib();
        } catch (Exception e){
             throw (e);
        }
        
        try {             
              GetMaskAndIfIndex();
        } catch (Exception e){
             throw (e);
        }
        
        try {             
              GetIfSpeedAndType();
        } catch (Exception e){
             throw (e);
        }
      
        try {             
              FillDeviceInfo();
        } catch (Exception e){
             throw (e);
        }
        /* Populate The TWARE_DEVICE */
        twd.setSoftwareVersion(IOSVersionNo);
        twd.setModelNumber(DeviceModelNo);
        
        // The device name is the queried address in dotted form, not the vendor label held in
        // DeviceName.
        twd.setDeviceName(PrimaryIPAddr.getHostAddress());
        /* IGNORE THE DEVICE IF ITS PRIMARY ADDRESS IS NOT ONE OF ITS IP ADDRESSES */
        
        int i =0;
        for (i=0;i<NumIPAddr;i++)     if (PrimaryIPAddr.getHostAddress().equals(strIPAddr.elementAt(i).toString())) break;
        if (i==NumIPAddr) return false;
          
        twd.setPrimaryIPAddr(UTILS.ConvertIPAddrToLong(PrimaryIPAddr.getHostAddress()));
     
        twd.setClassificationCapabilities(ClassificationCapabilites);
       
        /*   The following are various QoS capabilities supported   */
    
        switch (twd.getVendor()){
           // Switches on the vendor code stored above. Every code set there gets bit 0x10, codes 4
           // and 8 also get bit 8, and code 1 adds further bits depending on sysDescr.
           case 128:
              QoSCapabilities |= 0x10 ;
              break;
           
           case 4:
              QoSCapabilities |= 0x10 ;
              QoSCapabilities |= 8;
              break;
           
           case 2:
              QoSCapabilities |= 0x10 ;
              
              break;
           
           case 8:
              QoSCapabilities |= 0x10 ;
              QoSCapabilities |= 8;
              break;
            
           case 16:
              QoSCapabilities |= 0x10 ;
              break;
              
           // For example, sysDescr "... IOS (tm) 7200 Software (C7200-J-M), Version 12.0(5) ..."
           // has no "11." but contains "12", which adds 8. The model "IOS (tm) 7200 Software
           // (C7200-J-M)" contains "7", which adds 0x20 and 4, giving 0x3C in total.
           case 1:
              QoSCapabilities |= 0x10 ;
              if (IsIOSVersionGE112(IOSVersionNo)){ 
                 QoSCapabilities |= 8;
              }
              if (IsIOSVersion12(IOSVersionNo) && 
                               DeviceModelNo.indexOf("7") != -1) {
                  QoSCapabilities |= 0x20;
                  QoSCapabilities |= 4;
              }
              break;
        }
        twd.setQOSCapabilities(QoSCapabilities);
         
        /* OK, WE HAVE ALL THE INFORMATION NEEDED FOR THE DEVICE OBJECT   */
        /* HERE CHECK THE IP INTERFACE OBJECT EXISTENCE AND UPDATE THE    */ 
        /* QUEUE ACCORDINGLY                                              */
        
        TWARE_INTERFACE twif;
        int ifcIndex;
        
       				for (ifcIndex =0;ifcIndex<NumIPAddr;ifcIndex++) {
				// The search restarts from the head of the interface list for every row, so the
				// cost grows with rows times interfaces.
				twif = twd.getFirstSetInterface();
				// Parse the IP addresses of this router
				
					String ifcIEEEId = new String((String)strIPAddr.elementAt(ifcIndex).toString());
	
					TWARE_INTERFACE returnInt = null;
                                        String strIfNumber = strIfIndex.elementAt(ifcIndex).toString();
                                        // The ifIndex text from GetMaskAndIfIndex is parsed in
                                        // base 10; a non-numeric value throws
                                        // NumberFormatException out of DiscoverDevice.
                                        int ifcNumber = Integer.parseInt(strIfNumber,10);
                                        for (;twif != null; twif = twif.GetNext()) {
                                        int currIfcNumber = twif.getIfcNumber();
                                        if (ifcNumber == currIfcNumber){
                                            returnInt = twif;
                                            break;
                                        }
                                     }
                                     if (returnInt != null) {
                                          int addressList[] = returnInt.getAddressList();
                                          int maskList[] = returnInt.getMaskList();
                                          // The three arrays are rebuilt one slot longer. The old
                                          // entries are copied, then the new address and mask go
                                          // into the last slot, marked not primary.
                                          int new_nAddressList = returnInt.getnAddressList() + 1;
                                          boolean AddressTypePrimaryList[] = returnInt.getAddressTypePrimaryList();
                                          int updatedAddressList[] = new int[new_nAddressList];
                                          int updatedMaskList[] = new int[new_nAddressList];
                                          boolean updatedAddressTypePrimaryList[] = new boolean[new_nAddressList];
                                          int addrIndex = 0;
                                          // After this loop, addrIndex equals the old count, which
                                          // is the index of the new last slot; for example,
                                          // growing from 1 to 2 entries writes the new address at
                                          // index 1.
                                          for(addrIndex=0; addrIndex< new_nAddressList-1;addrIndex++){
                                              updatedAddressList[addrIndex] = addressList[addrIndex];
                                              updatedMaskList[addrIndex] = maskList[addrIndex];
                                              updatedAddressTypePrimaryList[addrIndex] = AddressTypePrimaryList[addrIndex];
                                          } 
                                          updatedAddressList[addrIndex] = UTILS.ConvertIPAddrToLong(strIPAddr.elementAt(ifcIndex).toString());
                                          updatedMaskList[addrIndex] = UTILS.ConvertIPAddrToLong(strIPMask.elementAt(ifcIndex).toString());
                                          updatedAddressTypePrimaryList[addrIndex] = false;
                                          returnInt.setAddressList(new_nAddressList,updatedAddressList);
                                          returnInt.setMaskList(new_nAddressList,updatedMaskList);
                                          returnInt.setAddressTypePrimaryList(updatedAddressTypePrimaryList);
                                     } else {
                                         
					   /* FILL THE TWARE_INTERFACE OBJECT    */
                              
                              TWARE_INTERFACE new_if= new TWARE_INTERFACE();
                              // A new interface's only address is marked primary.
                              boolean AddressTypePrimaryList[] = new boolean[1];
                              AddressTypePrimaryList[0]=true;
                              // ifSpeed is in bits per second, and dividing by 1000 stores kbit/s;
                              // for example, 100000000 becomes 100000. The value is parsed as a
                              // long, so a gauge above Integer.MAX_VALUE still fits. The
                              // "0" placeholder stores 0.
                              new_if.setInterfaceSpeed((int)(Long.parseLong(strSpeed.elementAt(ifcIndex).toString(),10)/1000));
                              new_if.setIfcNumber(Integer.parseInt(strIfIndex.elementAt(ifcIndex).toString(),10));
                              int addressList[] = new int[1];
                              int maskList[] = new int[1];
                              addressList[0] = UTILS.ConvertIPAddrToLong(strIPAddr.elementAt(ifcIndex).toString());
                              maskList[0] = UTILS.ConvertIPAddrToLong(strIPMask.elementAt(ifcIndex).toString());
                              new_if.setAddressList(1,addressList);
                              new_if.setMaskList(1,maskList);
                              new_if.setAddressTypePrimaryList(AddressTypePrimaryList);
                              
                              // Each new interface gets the device-wide QoS and classification
                              // values computed above. Interfaces that only gain a secondary
                              // address keep the values they already had.
                              new_if.setQOSCapabilities(QoSCapabilities);
                              new_if.setClassificationCapabilities(ClassificationCapabilites);
                              // The interface name is the dotted IP address of its first row. The
                              // media string is the ifDescr text, or "" when GetIfSpeedAndType
                              // stored placeholders.
                              new_if.setInterfaceName(ifcIEEEId); 
                              new_if.setIfaceMediaString(strIfDesc.elementAt(ifcIndex).toString());  
                              // The placeholder type "0" from GetIfSpeedAndType matches no case
                              // and takes the default, -1.
                              int typeval = Integer.parseInt(strType.elementAt(ifcIndex).toString(),10);
                                   
                                   // map the MIB-II ifType to the interface media flag
                                   switch (typeval){
                                     case 6: 
                                        new_if.setInterfaceMedia(1);
                                        break;
                                     case 7 :
                                        new_if.setInterfaceMedia(2);
                                        break;
                                     case 9 :
                                        new_if.setInterfaceMedia(4);
                                        break;
                                     case 20 :
                                        new_if.setInterfaceMedia(1024);
                                        break;
                                     case 37 :
                                        new_if.setInterfaceMedia(16);
                                        break;
                                     case 22 :
                                        new_if.setInterfaceMedia(1048576);
                                        break;  
                                     case 28 :
                                        new_if.setInterfaceMedia(8192);
                                        break;
                                     case 18 :
                                        new_if.setInterfaceMedia(512);
                                        break;
                                     case 30 :
                                        new_if.setInterfaceMedia(16384);
                                        break;
                                     case 46 :
                                        new_if.setInterfaceMedia(262144);
                                        break;
                                     case 32 :
                                        new_if.setInterfaceMedia(8);
                                        break;
                                     case 23 :
                                        new_if.setInterfaceMedia(4096);
                                        break;
                                     case 21 :
                                        new_if.setInterfaceMedia(2048);
                                        break;
                                     case 19 :
                                        new_if.setInterfaceMedia(128);
                                        break;
                                      case 15 :
                                        new_if.setInterfaceMedia(64);
                                        break;
                                      case 43 :
                                        new_if.setInterfaceMedia(131072);
                                        break;
                                      case 39 :
                                        new_if.setInterfaceMedia(32768);
                                        break;
                                      case 42 :
                                        new_if.setInterfaceMedia(65536);
                                        break;
                                      case 24 :
                                        new_if.setInterfaceMedia(-1);
                                        break;
                                        
                                      case 5 :
                                        new_if.setInterfaceMedia(32);
                                        break;
                                      case 48 :
                                        new_if.setInterfaceMedia(524288);
                                        break;
                                      case 53 :
                                        new_if.setInterfaceMedia(4194304);
                                        break;

                                      default :
                                        new_if.setInterfaceMedia(-1);
                                        break;
                                   }

           		      twd.setNextInterface(new_if);

                      }
                          
                      }
     // OK, WE HAVE ALL THE INFORMATION NEEDED OF THIS DEVICE
       twd.moveSetIfaceListToGet();
       return true; 
        } finally {
            // Runs on every exit, including both false returns and any exception, so the socket
            // never outlives this call.
            if (sock != null) sock.close();
        }
    }
               
    /**
     * Walks the ipAdEntAddr column with GetNext requests, appending each address to strIPAddr and
     * incrementing NumIPAddr. The first request starts from a name that sorts just before the
     * table, and each later request continues from the name the agent returned. strIPAddr must
     * already exist, so this only works when called from DiscoverDevice.
     */
    public void ScanIPMib() 
    throws IOException,
                                SnmpError {
	String ipObject = "1.3.6.1.2.1.4.20.0";
        String ipObject1 = "1.3.6.1.2.1.4.20.1.";
	Var[] vo = new Var[1];
	vo[0] = new Var(ipObject);
	int numIn = ipObject.length();
	OctetString communityString = new OctetString(community);
	int req_id = 0;
	sck.Integer errSt = new sck.Integer(0);
	sck.Integer errIx = new sck.Integer(0);

	VarList vol = new VarList(vo);

	// 0xA1 is the SNMP GetNextRequest PDU tag
	PduCmd p = new PduCmd((byte) 0xA1, new sck.Integer(req_id++),
									 errSt, errIx, vol);
	Message pkt = new Message(communityString, p);
	byte[] ber = pkt.codeBer();

	// create udp datagram
	DatagramPacket outgram = new DatagramPacket(ber, ber.length, snmpHost, snmpPort);
        byte[] inBuf = new byte[1024];
        DatagramPacket ingram = new DatagramPacket(inBuf, inBuf.length);

        // send it
	sock.send(outgram);

	// receive answer
	sock.receive(ingram);

	ByteArrayInputStream inStr = new ByteArrayInputStream(inBuf, 1, ingram.getLength() -1);
	pkt = new Message(inStr);
	int errStatus = ((PduCmd)pkt.getPdu()).getErrorStatus();
	if (errStatus > 0)	throw(new SnmpError(errStatus));
        VarList vl = pkt.getPdu().getVarList();
        // An ipAdEntAddr value is the address itself, so its text is stored directly.
        String    smiIPStr    = vl.elementAt(0).getValue().toString();
        System.out.println("smiIPStr is " + smiIPStr);
        Oid retOid = vl.elementAt(0).getName();
        System.out.println("retOid is " + retOid.toString());
        // The test uses the name from the latest reply. Once GetNext moves past the last address,
        // the returned name is in a later column and the loop ends; an empty table ends it before
        // the first add.
        while (vl.elementAt(0).getName().sameTree("1.3.6.1.2.1.4.20.1.1")) {
		strIPAddr.addElement(new String(smiIPStr));
                System.out.println("Just Added element " + (String) strIPAddr.lastElement());
                NumIPAddr++;
                // the following code does GetNext call to collect all the
                // instance identifier of ipAdEntAddr together. Thus it
                // basically follows the column for ipAdEntAddr
                Var[] vo1 = new Var[1];
                StringBuffer ipObject2 = new StringBuffer(ipObject1);
                ipObject2.append(smiIPStr);
                // GetNext is asked for the name just returned, so the agent's own OID order drives
                // the walk. For example, after 1.3.6.1.2.1.4.20.1.1.10.0.0.1 the next reply may be
                // 1.3.6.1.2.1.4.20.1.1.10.0.1.1.
                vo1[0] = new Var(retOid.toString());
                sck.Integer errSt1 = new sck.Integer(0);
	        sck.Integer errIx1 = new sck.Integer(0);
                VarList vol1 = new VarList(vo1);
                PduCmd p1 = new PduCmd((byte) 0xA1, new sck.Integer(req_id++),
											 errSt1, errIx1, vol1);
                Message pkt1 = new Message(communityString, p1);
		byte[] ber1 = pkt1.codeBer();

	        // create udp datagram
        	DatagramPacket outgram1 = new DatagramPacket(ber1, ber1.length, snmpHost, snmpPort);
               	byte[] inBuf1 = new byte[1024];
        	DatagramPacket ingram1 = new DatagramPacket(inBuf1, inBuf1.length);

               	// send it
		sock.send(outgram1);
		// receive answer
		sock.receive(ingram1);
					
		ByteArrayInputStream inStr1 = new ByteArrayInputStream(inBuf1, 1, ingram1.getLength() -1);
		pkt = new Message(inStr1);
	        int errStatus1 = ((PduCmd)pkt.getPdu()).getErrorStatus();
                if (errStatus1 > 0) throw(new SnmpError(errStatus1));
                vl = pkt.getPdu().getVarList();
                smiIPStr    = vl.elementAt(0).getValue().toString();
                System.out.println("smiIPStr is " + smiIPStr);
           	retOid = vl.elementAt(0).getName();
                System.out.println("retOid is " + retOid.toString());
        }
    }

    public void GetMaskAndIfIndex() 
    throws IOException,
                                SnmpError
        
        {
    // One two-slot array is reused for every address. Both slots are replaced before each request,
    // and the reply is read back as mask from slot 0 and ifIndex from slot 1.
    Var[] vo = new Var[2];
    String smiMaskStr, smiIfStr;
    String ipMask = "1.3.6.1.2.1.4.20.1.3.";
    String ifIndex = "1.3.6.1.2.1.4.20.1.2.";
    
    // Recreated on each call, so a second call replaces the old masks and indexes rather than
    // appending to them.
    strIPMask = new Vector(NumIPAddr);
    strIfIndex = new Vector(NumIPAddr);
    
    for (int count=0;count<NumIPAddr;count++) {
        String ipAddr = (String)strIPAddr.elementAt(count);
        StringBuffer ipMaskBuffer = new StringBuffer(ipMask);
        StringBuffer ifIndexBuffer = new StringBuffer(ifIndex);
         
        ipMaskBuffer.append(ipAddr);
        ifIndexBuffer.append(ipAddr);
          
           
        vo[0] = new Var(new String (ipMaskBuffer));
        vo[1] = new Var(new String (ifIndexBuffer));
        
        OctetString communityString = new OctetString(community);
	int req_id = 0;
	sck.Integer errSt = new sck.Integer(0);
	sck.Integer errIx = new sck.Integer(0);

	VarList vol = new VarList(vo);

	// 0xA0 is the SNMP GetRequest PDU tag
	PduCmd p = new PduCmd((byte) 0xA0, new sck.Integer(req_id++),
									 errSt, errIx, vol);
	Message pkt = new Message(communityString, p);
	byte[] ber = pkt.codeBer();

	// create udp datagram
	DatagramPacket outgram = new DatagramPacket(ber, ber.length, snmpHost, snmpPort);
        byte[] inBuf = new byte[1024];
        DatagramPacket ingram = new DatagramPacket(inBuf, inBuf.length);

     					// send it
	sock.send(outgram);
					// receive answer
	sock.receive(ingram);
					
	ByteArrayInputStream inStr = new ByteArrayInputStream(inBuf, 1, ingram.getLength() -1);
	pkt = new Message(inStr);
	int errStatus = ((PduCmd)pkt.getPdu()).getErrorStatus();
        if (errStatus > 0)	throw(new SnmpError(errStatus));
        else {
           VarList vl = pkt.getPdu().getVarList();
            smi smiMask  = vl.elementAt(0).getValue();
            smi smiIfIndex  = vl.elementAt(1).getValue();

	    smiMaskStr    = smiMask.toString();
            smiIfStr   = smiIfIndex.toString(); 
            strIPMask.addElement(smiMaskStr);
            strIfIndex.addElement(smiIfStr);

            System.out.println(" For IP Address " + (String)strIPAddr.elementAt(count) + " the mask is " + 
                                  (String)strIPMask.elementAt(count) + " and ifIndex is " + (String)strIfIndex.elementAt(count));
         }
  }


  }

  /**
   * For each row's ifIndex, one GetRequest reads ifSpeed, ifType and ifDescr from ifTable and
   * appends them to strSpeed, strType and strIfDesc. Rows that share an ifIndex repeat the same
   * request, so every Vector keeps one entry per address row.
   */
  public void GetIfSpeedAndType()
  throws IOException,
                                SnmpError
      {
        String smiSpeedStr ;
        Var[] vo = new Var[ 3];
	String ifSpeed = "1.3.6.1.2.1.2.2.1.5.";
	String ifType = "1.3.6.1.2.1.2.2.1.3.";
        String ifDesc = "1.3.6.1.2.1.2.2.1.2.";
	strSpeed = new Vector(NumIPAddr);
        strType = new Vector(NumIPAddr);
        strIfDesc = new Vector(NumIPAddr);
        
	for (int count=0;count<NumIPAddr;count++) {
			String strIfIndexElement = (String)strIfIndex.elementAt(count);
			StringBuffer ifSpeedBuffer = new StringBuffer(ifSpeed);
                	StringBuffer ifTypeBuffer = new StringBuffer(ifType);
                        StringBuffer ifDescBuffer = new StringBuffer(ifDesc);
                         
			ifSpeedBuffer.append(strIfIndexElement);
			ifTypeBuffer.append(strIfIndexElement);
                        ifDescBuffer.append(strIfIndexElement);
                          
			// Each OID is the ifTable column prefix followed by the ifIndex text; for example,
			// ifIndex 3 gives 1.3.6.1.2.1.2.2.1.5.3 for ifSpeed.
			vo[0] = new Var(new String (ifSpeedBuffer));
			vo[1] = new Var(new String (ifTypeBuffer));
                        vo[2] = new Var(new String (ifDescBuffer));
	
			OctetString communityString = new OctetString(community);
			int req_id = 0;
			sck.Integer errSt = new sck.Integer(0);
			sck.Integer errIx = new sck.Integer(0);

			VarList vol = new VarList(vo);

			// 0xA0 is the SNMP GetRequest PDU tag
			PduCmd p = new PduCmd((byte) 0xA0, new sck.Integer(req_id++),
											 errSt, errIx, vol);
			Message pkt = new Message(communityString, p);
			byte[] ber = pkt.codeBer();

			// create udp datagram
			DatagramPacket outgram = new DatagramPacket(ber, ber.length, snmpHost, snmpPort);
                        byte[] inBuf = new byte[1024];
                        DatagramPacket ingram = new DatagramPacket(inBuf, inBuf.length);

               		// send it
			sock.send(outgram);
			// receive answer
			sock.receive(ingram);
					
			// Send and receive sit outside the try below, so a timeout still aborts discovery;
			// only IOExceptions raised inside the try become placeholders.
			ByteArrayInputStream inStr = new ByteArrayInputStream(inBuf, 1, ingram.getLength() -1);
                       try {
			pkt = new Message(inStr);
	                int errStatus = ((PduCmd)pkt.getPdu()).getErrorStatus();
                        if (errStatus > 0) throw(new SnmpError(errStatus));
			else {
                                VarList vl = pkt.getPdu().getVarList();
				// Values are read back by slot: speed from 0, type from 1 and description from 2,
				// matching the order of vo above.
				smi smiSpeed  = vl.elementAt(0).getValue();
                        	smi smiType  = vl.elementAt(1).getValue();
                                smi smiDesc  = vl.elementAt(2).getValue();
                         	smiSpeedStr    = smiSpeed.toString();
                                String smiTypeStr = smiType.toString();
                                String smiDescStr = smiDesc.toString();
                        	strSpeed.addElement(smiSpeedStr);
                                strType.addElement(smiTypeStr); 
                                strIfDesc.addElement(smiDescStr);
                        }
	
                      } catch (java.io.IOException E) {
                  
                             // The placeholders keep the three Vectors aligned with strIPAddr. In
                             // DiscoverDevice, speed "0" becomes 0 kbit/s and type "0" falls to
                             // media -1.
                             strSpeed.addElement("0");
                             strType.addElement("0");
                             strIfDesc.addElement(""); 
                      }  
              }
     }

  /**
   * The array has the larger of NumInterface and NumIPAddr slots and is filled once per IP
   * address. Slots past NumIPAddr stay null.
   */
  public void  FillDeviceInfo() 
  throws IOException {
                       /* HERE WE FILL IN THE QosInterface STRUCTURE OF THE OBJECT   */
     InterfaceInfo = new QosInterface[Math.max(NumInterface.intValue(), NumIPAddr)];
     // Copies five of the six row strings into a new QosInterface per row; ifDescr is not copied
     // here. Every Vector must hold at least NumIPAddr entries, which the earlier steps ensure by
     // appending one entry per row.
     for (int count=0;count<NumIPAddr;count++) {
         
         InterfaceInfo[count] = new QosInterface();
         InterfaceInfo[count].IPAddress = new String((String)strIPAddr.elementAt(count));
         InterfaceInfo[count].SubnetMask = new String((String)strIPMask.elementAt(count));
         InterfaceInfo[count].IfIndex = new String((String)strIfIndex.elementAt(count));
         InterfaceInfo[count].Speed = new String((String)strSpeed.elementAt(count));
         InterfaceInfo[count].MediaType = new String((String)strType.elementAt(count));
     }
     
 }
}
