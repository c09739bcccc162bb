package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_DEVICE;
import com.melrolin.dbapi.TWARE_INTERFACE;
import com.melrolin.dbapi.dmMelrolin;

import java.awt.Color;
import java.awt.Cursor;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Description: runs the device discovery for the AutoDiscoveryDlg
 *  
 */
class Discovery extends Thread{
   
    /**
     * Set through the setters before start(); run() passes all three unchanged to GetDeviceInfo.
     */
    String m_startAddress; 
    String m_stopAddress; 
    String m_community;
    /**
     * run() disables this dialog's OK button and input fields and never re-enables them, because
     * the discovery dialog is disposed at the end.
     */
    AutoDiscoveryDlg dlg;
    
    public Discovery(AutoDiscoveryDlg dlg){
        super();
        this.dlg = dlg;
    }
    
    /**
     *
     *	Set the starting IP address string of address range.
     *  e.g.: 203.0.113.1
     *      
     */
    public void setStartAddress(String s){
        m_startAddress = s;
    }
    
    
    /**
     *
     *	Set the ending IP address string of address range.
     *  e.g.: 203.0.113.100
     *      
     */
    public void setStopAddress(String s){
        m_stopAddress = s; 
    }
    
    
    /**
     *
     *	Set community name for SNMP querying.
     *  e.g.: public
     *      
     */
    public void setCommunity(String s){
        m_community = s;
    }
    
    
    /**
     * Queries the address range, gives every device and interface a unique generated name, then
     * adds new devices or replaces existing ones with the same primary address.
     */
    public void run(){
        
        String str; // for auto rename
        // The order matters: showOptionDialog returns the chosen index, so 0 is Replace, 1
        // ReplaceAll and 2 Keep; closing the dialog returns -1.
        Object buttons[] = { "Replace", "ReplaceAll", "Keep" };
        // Starts at -1 so the first duplicate always asks. Once it is 1 (ReplaceAll), no more
        // dialogs appear in this run.
        int singleChoice = -1;
        
        // disable the OK button and the input fields
        dlg.Bok.setEnabled(false);
        dlg.m_adrStartTxt.setEnabled(false);
        dlg.m_adrStopTxt.setEnabled(false);
        dlg.m_commTxt.setEnabled(false);
        dlg.m_timeoutTxt.setEnabled(false);
        
        // set the background color
        dlg.m_adrStartTxt.setBackground(Color.lightGray);
        dlg.m_adrStopTxt.setBackground(Color.lightGray);
        dlg.m_commTxt.setBackground(Color.lightGray);
        dlg.m_timeoutTxt.setBackground(Color.lightGray);
            
        // The wait cursor stays until all devices are processed.
        dlg.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
        // discover devices
        dmMelrolin dmU = new dmMelrolin();
        TWARE_DEVICE device[] = dmU.GetDeviceInfo( m_startAddress, m_stopAddress, m_community );
        
        int nNameParam = 0; // suffix shared by generated device and interface names
            
        // rename the devices and interfaces (UI type 91: device, 89: interface)
        int nCount = device.length;
        // Example: one device with two interfaces and no name clashes gives device0, interface1,
        // interface2. A clash skips that number, because the counter is never reused.
        for (int i=0; i < nCount; i++){
            
            TWARE_DEVICE d = device[i]; 
            int nDeviceNameID = 0;
            // Trf_IsNameUnique returns 0 for a taken name; any other value is kept as the UI id.
            // The loop ends only on a nonzero result.
            while ( nDeviceNameID == 0 ){ // not unique name 
                str = "device" + nNameParam++;
                d.setDeviceName(str); //rename
                nDeviceNameID = TrafUI.dbapiObj.Trf_IsNameUnique(0, 91, d.getDeviceName() );
            }
            
            // Every discovered device gets op 1 and UI type 91, so the type check in the replace
            // branch compares 91 with the existing object's type.
            d.setOp(1);
            d.setUIId(nDeviceNameID);
            d.setUIType(91);
            
            
            for ( TWARE_INTERFACE intf = d.getFirstInterface();
                  intf != null;
                  intf = d.getNextInterface() ){
                
                int nInterfaceNameID = 0;
                // Same rule as for devices. The counter is shared, so interface numbers continue
                // from the device numbers.
                while ( nInterfaceNameID == 0 ){ // not unique name 
                    str = "interface" + nNameParam++;
                    intf.setInterfaceName( str ); //rename
                    nInterfaceNameID = TrafUI.dbapiObj.Trf_IsNameUnique( 0, 
                        				89, 
                        				intf.getInterfaceName() );
                }
                
                intf.setOp( 1 );
                intf.setUIId( nInterfaceNameID );
                intf.setUIType( 89 );
            }
        }
            
        // add devices
        for (int i = 0; i < nCount; i++){
        	boolean flag = false;
        	
            TWARE_DEVICE d = device[i];
            int nDeviceType = d.getUIType();
            UObjType UOT = (UObjType)TrafUI.mDocument.FindType( nDeviceType );
            // A device whose type is not in the document is skipped entirely.
            if ( UOT == null ) continue;
            
            // check duplicate address
            UObject uo = null; // existing device with the same address
            
            // buf is reused below for the interface addresses.
            StringBuffer buf = new StringBuffer(30);
            TrafUI.Tools.ConvertIPAddrToString(d.getPrimaryIPAddr(), buf); 
            String deviceAddr = buf.toString();
                
            // One-element array that serves as the iteration cursor for GetFirstObj/GetNextObj.
            int param[] = new int[1]; 
            param[0] = 0;
            UObject UO = UOT.GetFirstObj(param);
            while (UO != null){
                // The address match ignores case, and the first matching device wins.
                if ( ((UOTrfDevice)UO).GetAddress().equalsIgnoreCase(deviceAddr) ){
                    uo = UO;
                    break;
                }
                UO = UOT.GetNextObj(param);
            }
            
            if ( uo == null ){ // no device with this address yet
            	
            	// don't add the device if any of its interfaces match
            	// an interface of an existing device
            	flag = checkSameInterfaces(d);
                    
            	if ( flag == false ){ // not exists same interface with other device
            		UObject tempUObj = UOT.NewObject();
            		// Dynamic data is applied only when SetStaticData returns true.
            		boolean bDyn = tempUObj.SetStaticData(d);
            		if (bDyn){
            			tempUObj.SetDynamicData(d);
            		}
            	}
            }
            else // device already exists, do we want to replace it?
            {
            	if( singleChoice != 1) // not ReplaceAll last time
            		singleChoice = JOptionPane.showOptionDialog( TrafUI.frame,
                        		"Device with IP Address "+ deviceAddr + " already exists.\n Do you want to replace it?",
    							"Policy Server Administrator",
                            	JOptionPane.YES_NO_OPTION,
                            	JOptionPane.QUESTION_MESSAGE,
                            	null, 
                            	buttons, 
                            	buttons[0] );
                    
                // Keep (2) or a closed dialog (-1) leaves the existing device untouched, and the
                // next duplicate asks again.
                if ( singleChoice == 0 || singleChoice == 1){// replace the object   
                	//Use same ID so in the document only change the underlying object
                 
                    int nObjID = uo.getDBID();
            		// SetStaticData overwrites these four values. They are saved first and written
            		// back after it.
            		String sName = uo.GetName();
            		String sReservedString = uo.getReservedString();
            		int nAddModifyFlag = uo.getAddModifyFlag();
            		
                	uo.SetStaticData(d);
                	
                	int nCurrentID = uo.getDBID();
                	uo.setDBID(nObjID);
            		uo.SetName(sName);
            		uo.setAddModifyFlag(nAddModifyFlag);
            		uo.setReservedString(sReservedString);
            		
            		// Deletes the database object under the ID that SetStaticData left on uo,
            		// after the original ID has been put back.
            		TrafUI.mDocument.deleteDBAPIObject(uo.GetType(), nCurrentID ); 
                    
                    // A flag of 1 is kept; any other value becomes 2.
                    if (uo.m_addModify != 1)
            			uo.setAddModifyFlag(2);
            		
            		// syntax check device type after configure: if different, ignore
                    if (d.getUIType() == uo.GetType() ){
                    	// UOT now holds the interface type. The device loop fetches the device
                    	// type again at the start of each iteration.
                    	UOT = (UObjType)TrafUI.mDocument.FindType( 89 );
                        if ( UOT != null ){
                    	
                            // we need to go through and replace each interface the same
                            for ( TWARE_INTERFACE intf = d.getFirstInterface();
                      				intf != null;
                      				intf = d.getNextInterface() ){
                    	
                        		UObject tempUObj = null; // for exists interface 
                    	
                        		String str1 = "";
                        		Vector addrList = new Vector(); //list of addresses for interface
                        	
                        		//first try to match by address
                        		if ( intf.getnAddressList() > 0){
                        			int nIntfAddrListCount = intf.getnAddressList();
                        			int nIntfAddressList[] = intf.getAddressList();
                        				for (int j = 0; j < nIntfAddrListCount; j++){
                        					TrafUI.Tools.ConvertIPAddrToString(nIntfAddressList[j], buf);
                        					addrList.addElement(buf.toString());
                        				}
                            	}
                            	int iparam[] = new int[1];
                            	iparam[0] = 0;
                            	UObject uoInterf = ((UOTrfDevice)uo).GetFirstObj(iparam);
                            	while (uoInterf != null){
                            		Vector opdataAddrList = ((UOTrfInterface)uoInterf).GetAddress();
                            		if (opdataAddrList.size() == addrList.size()){
                            			boolean bSame = true;
                            			for (int j = 0; j < opdataAddrList.size(); j++){
                            				if (!addrList.contains(opdataAddrList.elementAt(j))){
                            					bSame = false;
                            					break;
                            				}
                            			}
                            			if (bSame)  // they match
                            			{
                            				tempUObj = uoInterf;
                            				break;
                            			}
                            		}
                            		uoInterf = ((UOTrfDevice)uo).GetNextObj(iparam);
                            	}
                            	
                            	// No existing interface matched, so a new interface object is
                            	// created under uo and owned by it.
                            	boolean bNewIntf = (tempUObj == null);
                            	if (tempUObj == null)
                            	{
                            		tempUObj = UOT.NewObject();  // add interface  
                            		((UOTrfDevice)uo).AddObject(tempUObj,false); 
                            		// put to the that subtraffObj
                            		tempUObj.SetOwner((UOTrfDevice)uo);
                            	}
                            	
                            	// need to keep DBID, Name, and addModifyFlag of each tempUObj here
                            	int nObjID2 = tempUObj.getDBID();
                            	// This is the same save-and-restore as for the device. A new
                            	// object keeps the id and name SetStaticData gives it.
                            	int nAddModFlag2 = tempUObj.getAddModifyFlag();
                            	String sName2 = tempUObj.GetName();
                            	String sReservedStr2 = tempUObj.getReservedString();
                            	
                				boolean bDyn2 = tempUObj.SetStaticData(intf);
                				
                				if (!bNewIntf)
                				{
                					tempUObj.setAddModifyFlag(nAddModFlag2);
                					int nCurrentID2 = tempUObj.getDBID();
                					tempUObj.setDBID(nObjID2);
                					tempUObj.SetName(sName2);
                					tempUObj.setReservedString(sReservedStr2);
                					TrafUI.mDocument.deleteDBAPIObject(tempUObj.GetType(), nCurrentID2 ); 
                				}
            
                				if (tempUObj.m_addModify != 1)
                					tempUObj.setAddModifyFlag(2);
                				
            					if (bDyn2)
            						tempUObj.SetDynamicData(intf);
                			}
                    
                    	    //traverse the primary device and delete any interfaces we did not match
                    	    for (int j = ((UOTrfDevice)uo).GetSize(); j > 0; j--)
                    	    {
                                    	
                    		    UObject uoTempInt;
                    		    if (j == 1)
                    			    uoTempInt = ((UOTrfDevice)uo).GetFirstObj(j-1);
                    		    else
                    			    uoTempInt = ((UOTrfDevice)uo).GetNextObj(j-1);
                    		    // An existing interface is kept only if some discovered interface
                    		    // has the same address set, using the same comparison as above.
                    		    boolean match = false;
                    	
                    		    for ( TWARE_INTERFACE intf = d.getFirstInterface();
              				    intf != null;
              				    intf = d.getNextInterface() ){
                	
                    			    String str1 = "";
                    			    Vector addrList = new Vector();
                    		
                            	    //try to match by address
                            	    if ( intf.getnAddressList() > 0){
                            		    int nIntfAddrListCount = intf.getnAddressList();
                        			    int nIntfAddressList[] = intf.getAddressList();
                        			    for (int k = 0; k < nIntfAddrListCount; k++){
                        				    TrafUI.Tools.ConvertIPAddrToString(nIntfAddressList[k], buf);
                        				    addrList.addElement(buf.toString());
                        			    }
                            	    }
                            	    Vector opdataAddrList = ((UOTrfInterface)uoTempInt).GetAddress();
                            	    if (opdataAddrList.size() == addrList.size()){
                            		    boolean bSame = true;
                            		    for (int l = 0; l < opdataAddrList.size(); l++){
                            			    if (!addrList.contains(opdataAddrList.elementAt(l))){
                            				    bSame = false;
                            				    break;
                            			    }
                            		    }
                            		    if (bSame){  // they match
                            			    match = true;
                            			    break;
                            		    }
                            	    }
                    		    }
                 	
                    		    // An unmatched interface is removed from both the database and the
                    		    // document.
                    		    if (!match)
                    		    {
                    			    // delete the interface from the database and the document
                    			    TrafUI.mDocument.deleteDBAPIObject(uoTempInt.GetType(), uoTempInt.getDBID());
                    			    TrafUI.mDocument.DeleteObject(uoTempInt);
                    		    }
                    	    }
                        }
                    }
                }
            }
        }
        // The device arrays and the tree are refreshed once, after every device has been handled.
        TrafUI.ePanel.updateDevices(); //need to update the device arrays
        TrafUI.ePanel.reloadTree();  
        dlg.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Disposing the dialog ends the run. Its disabled fields are not restored.
        TrafUI.discoveryDlg.dispose();
    }
    
    boolean checkSameInterfaces(TWARE_DEVICE d){
    	UObjType UOT;
    	
    	int interfCount = 0;
    	Vector addrList = new Vector(); //list of addresses for interface
    	
    	// get a list of the first address of each interface of this device
    	for ( TWARE_INTERFACE intf = d.getFirstInterface();
      				intf != null;
      				intf = d.getNextInterface() ){
    		interfCount++;
                            	
            //try to match by address
    		StringBuffer buf = new StringBuffer(30);
			String deviceAddr = ""; 
            // Only index 0 of each interface's address list is collected.
            if ( intf.getnAddressList() > 0){
            	int nIntfAddressList[] = intf.getAddressList();
            	TrafUI.Tools.ConvertIPAddrToString(nIntfAddressList[0], buf); 
                deviceAddr = buf.toString();
                addrList.addElement(deviceAddr);
           	}
    	}
    	
    	// compare with the interfaces of the existing devices
    	UOT = (UObjType)TrafUI.mDocument.FindType(91);
    	// With no device type in the document there is nothing to clash with.
    	if ( UOT == null ) return false;
                    	
    	int param[] = new int[1]; 
        param[0] = 0;
        UObject UO = UOT.GetFirstObj(param);
        boolean bSameInterfaces = false;
    	while (UO != null){
    		// get the primary device interfaces 
    		int interfCount2 = 0;
    		Vector addrList2 = new Vector();
    		int iparam[] = new int[1];
            UObject uoInterf = ((UOTrfDevice)UO).GetFirstObj(iparam);
            while (uoInterf != null){
            	interfCount2++;
            	Vector opdataAddrList = ((UOTrfInterface)uoInterf).GetAddress();
            	for (int i = 0; i < opdataAddrList.size(); i++)
            		addrList2.addElement((String)opdataAddrList.elementAt(i));
            	uoInterf = ((UOTrfDevice)UO).GetNextObj(iparam);
            }
            // Reset for each existing device; one shared address is enough to stop.
            bSameInterfaces = false;
            for (int j = 0; j < addrList.size(); j++){
            	if (addrList2.contains(addrList.elementAt(j))){
            		bSameInterfaces = true; //for now just have to match on one address
            		break;
            	}
            }
            if (bSameInterfaces)
            	break;
    		UO = UOT.GetNextObj(param);
    	}
    	return bSameInterfaces;
    }
	
}
