/*
 * Runnable that opens a socket to the given address and port, writes the command string and waits
 * for one reply line, which it shows in the status text field while a TimeoutProgressThread drives
 * the progress bar. For an import, it then walks the device's child objects, casts each to
 * UOTrfInterface and reloads its primary list from the address types read from the directory.
 * Connection and I/O failures are shown in the status field instead of being thrown.
 */
package com.melrolin.trafui;

import com.novell.application.console.snapin.Shell;
import com.melrolin.dbapi.Ldap;
import com.melrolin.dbapi.TWARE_INTERFACE;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Sends a command to the Policy Server and shows its reply in the status box
 * while a progress bar runs.
 */
public class UpdateCommandThread implements Runnable {

    String CommandString;
    String CMAAddress;
    int CMAPort;
    JTextField StatusBox;
    JProgressBar Progress;
    UOTrfDevice m_deviceObj;
    Shell ParentShell;
    boolean isImport = false;




  UpdateCommandThread(String CommandString, String CMAAddress, int CMAPort,JTextField StatusBox, JProgressBar Progress,UOTrfDevice device,boolean isImport)
  {
      this.CommandString = CommandString;
      this.CMAAddress = CMAAddress;
      this.CMAPort = CMAPort;
      this.StatusBox = StatusBox;
      this.Progress=Progress;
      this.m_deviceObj=device;
      this.isImport=isImport;

  }

/**
 * Runs the thread
 */
  public void run()
  {

     Socket sock;
     // When the connection fails, a message is shown and the thread returns before the second try,
     // so its finally never sees an unassigned socket.
     try {
     	sock= new Socket(CMAAddress,CMAPort);
     } catch (IOException e)
      {
      	  StatusBox.setText("Cannot connect to Policy Server. Check if Policy Server is running");
	  return;
      }
     try {
     OutputStream outStream=sock.getOutputStream();
     BufferedReader inStream=new BufferedReader(new InputStreamReader(sock.getInputStream()));
     String line=new String("");
     outStream.write(CommandString.getBytes());
     // Reads wait at most 180000 ms (three minutes); a longer wait throws, and the catch below
     // shows the exception text.
     sock.setSoTimeout(180000);
     //set progress bar and start the timeout thread
     TimeoutProgressThread tprog=new TimeoutProgressThread(Progress,60);
     Thread newT=new Thread(tprog);
     newT.start();
     // readLine returns null if the server closes the connection without sending a line.
     line=inStream.readLine();
     tprog.setRemainingSeconds(0);
     StatusBox.setText(line);
     if (isImport) {
      // copy the address type from the db
       int cookie[]= new int[1];
       // cookie holds the iteration position shared by GetFirstObj and GetNextObj, starting at 0.
       cookie[0] =0;
       UObject curObj = null;
       for (   curObj = m_deviceObj.GetFirstObj(cookie);
            curObj !=null ;
            curObj = m_deviceObj.GetNextObj(cookie)  )
        {
            String iName=curObj.GetName();
            TrafUI.dbapiObj.Trf_GetDNTyped(iName,89);
            Ldap con= TrafUI.dbapiObj.Trf_GetLdapHandle();
            String dn=TrafUI.dbapiObj.Trf_GetDN(curObj.getDBID(),89);
            boolean addressTypeList[];
            TWARE_INTERFACE twIntf=new TWARE_INTERFACE();
            addressTypeList=twIntf.ReadAddressTypesFromDatabase(con,dn);
            UOTrfInterface curIntfObj = (UOTrfInterface) curObj;
            // The list is cleared first so it ends up with exactly one Boolean per address type
            // read.
            curIntfObj.m_primaryList.removeAllElements();
            for (int i=0;i<addressTypeList.length;i++)
            {
                curIntfObj.m_primaryList.addElement(new Boolean(addressTypeList[i]));

            }
        }
     }
     return;
     } catch (Exception e)
     {
     StatusBox.setText(e.toString());
        return;

     } finally {
        // The socket is closed whether the exchange succeeds or throws.
        try { sock.close(); } catch (IOException e) { }
     }


  }

}
