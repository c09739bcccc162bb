/*
 * Shows a device's login and enable names in disabled password fields and offers buttons that send
 * update, reboot or import commands for that device to the policy server. Each button builds a
 * line of the form verb:DN:fixed admin DN plus a newline, then starts an UpdateCommandThread with
 * the server address, port 8000, the status field and the progress bar. Before sending, update
 * checks TrafUI's global change flags while reboot and import use isDevicesModified, and any
 * pending change shows an error dialog instead. setDeviceObject must run before setValues or any
 * button, since both dereference the stored device.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class DevicePropControlPanel extends JPanel {

/*    ------    SUBCOMPONENTS    ------    */

private Dimension dim;
private GridBagLayout gridbag;
private GridBagConstraints c;

UOTrfDevice m_deviceObj = null;
DeviceDlg	parent;
boolean		bModify;

private JPasswordField m_txtLogin;
private JPasswordField m_txtEnable;
JLabel m_lblLogin;
JLabel m_lblEnable;
JProgressBar progress;
JTextField status;
JLabel statusLabel;
JLabel progressLabel;
TrafUIButton updateButton;
TrafUIButton rebootButton;
TrafUIButton importButton;


public DevicePropControlPanel()
{
	super();

	m_txtLogin	= new JPasswordField();
	m_txtEnable	= new JPasswordField();
	m_lblLogin	= new JLabel( "Login:" );
	m_lblEnable	= new JLabel( "Enable:" );
	progress = new JProgressBar();
	status = new JTextField();
	statusLabel = new JLabel("Status:");
	progressLabel = new JLabel("Progress:");
	updateButton = new TrafUIButton("Update Router");
	rebootButton = new TrafUIButton("Reboot Router");
	importButton = new TrafUIButton("Import Router");

	dim = new Dimension(25,25);
	gridbag = new GridBagLayout();
	c = new GridBagConstraints();

	status.setPreferredSize(dim);
	progress.setPreferredSize(dim);
	status.setEditable(false);

	// The same Dimension object, widened to 125 by 25, then sizes the three buttons and both
	// password fields.
	dim.width = 125;
	updateButton.setMinimumSize(dim);
	updateButton.setPreferredSize(dim);
	rebootButton.setMinimumSize(dim);
	rebootButton.setPreferredSize(dim);
	importButton.setMinimumSize(dim);
	importButton.setPreferredSize(dim);

	m_txtLogin.setPreferredSize( dim );
	m_txtLogin.setEnabled( false );
	m_txtLogin.setBackground( Color.lightGray );

	m_txtEnable.setPreferredSize( dim );
	m_txtEnable.setEnabled( false );
	m_txtEnable.setBackground( Color.lightGray );

	m_txtLogin.addKeyListener(new java.awt.event.KeyListener() {
		// Any key release marks the panel modified, including keys that change no text.
		public void keyReleased(KeyEvent e) {
			setModify( true );
		}
		public void keyPressed(KeyEvent e) {}
		public void keyTyped(KeyEvent e) {}
	});

	m_txtEnable.addKeyListener(new java.awt.event.KeyListener() {
		public void keyReleased(KeyEvent e) {
			setModify( true );
		}
		public void keyPressed(KeyEvent e) {}
		public void keyTyped(KeyEvent e) {}
	});
}


void addComponents()
{
	JPanel inner_panel = new JPanel();

	inner_panel.setLayout( gridbag );

	c.anchor = GridBagConstraints.NORTHWEST;
	TrafUI.Tools.SetInsets(c, 10, 10, 0, 5);
	c.fill = GridBagConstraints.NONE;
	c.weightx = 0;
	c.weighty = 0;
	c.gridwidth = 1;
	gridbag.setConstraints( m_lblLogin, c );
	inner_panel.add( m_lblLogin );

	c.fill = GridBagConstraints.HORIZONTAL;
	c.weightx = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER;
	gridbag.setConstraints( m_txtLogin, c );
	inner_panel.add( m_txtLogin );

	// The Enable row carries weighty 1.0, so it takes the panel's spare height; the rows below
	// reset weighty to 0.
	c.fill = GridBagConstraints.VERTICAL;
	c.weightx = 0;
	c.weighty = 1.0;
	c.gridwidth = 1;
	gridbag.setConstraints( m_lblEnable, c );
	inner_panel.add( m_lblEnable );

	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER;
	gridbag.setConstraints( m_txtEnable, c );
	inner_panel.add( m_txtEnable );

	c.fill = GridBagConstraints.NONE;
	c.weightx = 0;
	c.weighty = 0;
	c.gridwidth = 1;
	gridbag.setConstraints( progressLabel, c );
	inner_panel.add( progressLabel );

	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER;
	gridbag.setConstraints( progress, c );
	inner_panel.add( progress );

	c.weightx = 0;
	c.gridwidth = 1;
	gridbag.setConstraints( statusLabel, c );
	inner_panel.add( statusLabel );

	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER;
	gridbag.setConstraints( status, c );
	inner_panel.add( status );

	// All three buttons share the last row, and the REMAINDER on importButton closes it.
	c.weightx = 0;
	c.fill = GridBagConstraints.NONE;
	c.gridwidth = 1;
	gridbag.setConstraints( updateButton, c );
	inner_panel.add( updateButton );
	gridbag.setConstraints( rebootButton, c );
	inner_panel.add( rebootButton );
	c.gridwidth = GridBagConstraints.REMAINDER;
	gridbag.setConstraints( importButton, c );
	inner_panel.add( importButton );

	this.setLayout( gridbag );
	c.fill = GridBagConstraints.HORIZONTAL;
	c.weightx = 1.0;
	c.weighty = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER;

	gridbag.setConstraints( inner_panel, c );
	this.add( inner_panel );

	//add action listeners
	updateButton.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateRouter();
			}});

	rebootButton.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rebootRouter();
			}});

	importButton.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				importRouter();
			}});
}

public void setDeviceObject( DeviceDlg caller, UOTrfDevice obj )
{
	parent = caller;
	m_deviceObj = obj;
}

public void setValues()
{
	String name = m_deviceObj.GetLoginName();
	m_txtLogin.setText( name );

	name = m_deviceObj.GetEnableName();
	m_txtEnable.setText( name );

	// Progress and status start empty each time a device is loaded.
	progress.setValue( 0 );

	status.setText( "" );

	// setText does not fire the key listeners, but the flag is still cleared so a freshly shown
	// device counts as unmodified.
	setModify( false );
}

String getPolicyServerAddress()
{
	String result = "";
	// One-element array passed as the cursor for GetFirstObj.
	int[] curIndex = {
		0
	};

	// Only the first object of type 98 is used; with no such type or object the address stays the
	// empty string.
	UObjType objType = TrafUI.mDocument.FindType(98);
	if ( objType != null )	{
		UOTrfPolicyServer pserver;
		pserver = (UOTrfPolicyServer)objType.GetFirstObj(curIndex);
		if ( pserver != null )
			result = pserver.GetAddress();
	}

	return result;
}

void updateRouter()
{
	//check for changes
	TrafUI.checkModify();
	// checkModify runs before the three global flags are read, and the update is sent only when
	// all three are false.
	if ( !TrafUI.isAnyObjectDeleted && !TrafUI.isNativeServicesChanged && !TrafUI.isAnyObjectModified )
	{
		String importString = new String ("");
		String server = getPolicyServerAddress();
		int webportnum = 8000;
		// The router DN comes from the device name and becomes the second field of the command
		// line.
		String routerName = TrafUI.dbapiObj.Trf_GetDNTyped(m_deviceObj.GetName(), 91);

		//append to command string
		String commandString = new String("update:" + routerName + ":" + "uid=admin,o=example-org" + ":\n");

		//use status
		status.setText("Updating Router... Please Wait...");

		//use a thread
		Runnable importCommandThread = new UpdateCommandThread(commandString, server, webportnum, status, progress, m_deviceObj, false);
		// The thread is started and the method returns at once; it gets status and progress, and
		// false as its last argument, which is true only for import.
		Thread theThread = new Thread(importCommandThread);
		theThread.start();
	}
	else
		JOptionPane.showMessageDialog( null,
	    		"Some information has changed. Please save the information first.",//Message
			    "ZENworks for Networks",//Title
			    JOptionPane.ERROR_MESSAGE);
}

void rebootRouter()
{
	// Unlike updateRouter, only the checks in isDevicesModified apply here, not TrafUI's global
	// deleted or native-services flags.
	if ( !isDevicesModified() )//weed out changes
	{
    	String importString = new String ("");
		String routerName = TrafUI.dbapiObj.Trf_GetDNTyped(m_deviceObj.GetName(), 91);
    	String server =  getPolicyServerAddress();
    	int webportnum = 8000;

    	//append to command string
		String commandString = new String("reboot:" + routerName + ":" + "uid=admin,o=example-org" + ":\n");

		//use status
		status.setText("Rebooting Router... Please Wait...");

		//use a thread
		Runnable importCommandThread = new UpdateCommandThread(commandString, server, webportnum, status, progress, m_deviceObj, false);
		Thread theThread = new Thread(importCommandThread);
		theThread.start();
	}
	else
	{
		JOptionPane.showMessageDialog( null,
	    		"Devices have changed. Please save the information first.",//Message
			    "ZENworks for Networks",//Title
			    JOptionPane.ERROR_MESSAGE);
	}
}

void importRouter()
{
	if ( !isDevicesModified() )//weed out changes
	{
		//get the base DN
		String routerDN = TrafUI.dbapiObj.Trf_GetDNTyped(m_deviceObj.GetName(), 91);
		//append to import string
    	String importString = new String ("import:" + routerDN + ":" + "uid=admin,o=example-org" + ":\n");

    	String server =  getPolicyServerAddress();
    	int webportnum = 8000;

		//use status
		status.setText("Importing Router... Please Wait...");

		//use a thread
		Runnable importCommandThread = new UpdateCommandThread(importString, server, webportnum, status, progress, m_deviceObj, true);
		// The final true argument is the only difference in thread setup from update and reboot.
		Thread theThread = new Thread(importCommandThread);
		theThread.start();
	}
	else
	{
		JOptionPane.showMessageDialog( null,
	    		"Devices have changed. Please save the information first.",//Message
			    "ZENworks for Networks",//Title
			    JOptionPane.ERROR_MESSAGE);
	}
}

/**
 * Returns true on the first hit: the parent dialog's Device, Capabilities or Password panel has
 * bModify set, or a type 91 object or any object under it carries add/modify flag 1 or 2. It
 * returns false otherwise, including when type 91 is not found.
 */
boolean isDevicesModified()
{
	//weed out changes in the other panels of the dialog
	if ( parent.Device.bModify || parent.Capabilities.bModify || parent.Password.bModify )
		return true;

	UObject obj = null;
	UObjType objType;
	int curIndex[] = {
		0
	};

	objType = TrafUI.mDocument.FindType(91);
	if ( objType != null ) {

      //devices
		obj = objType.GetFirstObj(curIndex);
		while( obj != null )	{
			// Flag 1 marks a just-added object and 2 a modified one, matching what saveObject
			// writes.
			if ( obj.getAddModifyFlag() == 1 || obj.getAddModifyFlag() == 2 )
				return true;

			UObject subObj = null;
			int subCurIndex[] = { 0 };

			//objects under the device
			subObj = ((UOTrfDevice)obj).GetFirstObj(subCurIndex);
			while( subObj != null ) {
			  if ( subObj.getAddModifyFlag() == 1 || subObj.getAddModifyFlag() == 2 )
   			     return true;

			  subObj = ((UOTrfDevice)obj).GetNextObj(subCurIndex);
			}
			obj = objType.GetNextObj(curIndex);
		}
	}
	else
		return false;
	return false;
}

void setModify( boolean state )
{
	bModify = state;
}

boolean isModify()
{
	return bModify;
}

boolean saveObject()
{
	// Flag 2 is written only if this panel was edited, and a device still flagged 1 keeps that
	// flag; true is returned in every case.
	if( isModify() && m_deviceObj.m_addModify != 1 )
		/* Don't set the modify flag if the object was just added */
		m_deviceObj.setAddModifyFlag( 2 );

	return true;
}


}
