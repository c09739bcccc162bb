/*
 * Shows a device's stored configuration read-only, with the value after each "password " replaced
 * by asterisks. After setDeviceObject stores the dialog and device, updateText fetches the text
 * through the dbapi LDAP handle and the device's DN, masks it with parsePassword and puts it in
 * the disabled text area. The modify flag is kept so saveObject can mark the device as changed.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Ldap;
import com.melrolin.dbapi.TWARE_DEVICE;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DevicePropConfigPanel extends JPanel {

/*    ------    SUBCOMPONENTS    ------    */

private Dimension dim;
private GridBagLayout gridbag;
private GridBagConstraints c;

JTextArea m_config;

UOTrfDevice m_deviceObj = null;
boolean		bModify;
DeviceDlg	parent;


public DevicePropConfigPanel()
{
	super();

	dim = new Dimension(25,25);
	gridbag = new GridBagLayout();
	c = new GridBagConstraints();

	m_config	= new JTextArea("", 10, 25);
	m_config.setWrapStyleWord(true);
	m_config.setLineWrap(true);
	m_config.setBorder( BorderFactory.createLoweredBevelBorder() );
	m_config.setFont( new Font("Dialog", 0, 13) );
	// Disabled so the text can be viewed but not typed into.
	m_config.setEnabled(false);
}


void addComponents()
{
	JScrollPane scroll_pane;

	/* add controls */

	scroll_pane = new JScrollPane( m_config );
	scroll_pane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
	scroll_pane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );

	/* add caption and scroll_pane */

	JPanel inner_panel = new JPanel();

	inner_panel.setLayout( gridbag );

	c.anchor = GridBagConstraints.NORTHWEST;
    TrafUI.Tools.SetInsets(c, 10, 10, 0, 5);
	c.fill = GridBagConstraints.NONE;
	c.weightx = 0;
	c.weighty = 0;
	c.gridwidth = GridBagConstraints.REMAINDER;
	JLabel lbl = new JLabel("Configuration:");
	gridbag.setConstraints( lbl, c );
	inner_panel.add( lbl );

	c.fill = GridBagConstraints.BOTH;
	c.weighty = 1.0;
	c.weightx = 1.0;
	gridbag.setConstraints( scroll_pane, c );
	inner_panel.add( scroll_pane );


	/* add inner_panel to panel */

	this.setLayout( gridbag );
	c.fill = GridBagConstraints.HORIZONTAL;
	c.weightx = 1.0;
	c.weighty = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER;

	gridbag.setConstraints( inner_panel, c );
	this.add( inner_panel );

}


public void setDeviceObject( DeviceDlg caller, UOTrfDevice obj )
{
	parent = caller;
	m_deviceObj = obj;
}


/*  Get configurations from D.B. & Initialise Text Area  */
public void updateText()
{
	TWARE_DEVICE dev = new TWARE_DEVICE();

	Ldap ld			= TrafUI.dbapiObj.Trf_GetLdapHandle();
	String DN		= TrafUI.dbapiObj.Trf_GetDN( m_deviceObj.getDBID(), 91 );
	String config	= dev.ReadConfigurationFromDatabase( ld, DN );

	// Masking happens before setText, so the clear password values never reach the text area.
	config = parsePassword( config );

	m_config.setText( config );
}


/*
 *  This routine parse configuration string and
 *  replaces password value by '*'
 */
 String parsePassword( String config )
 {
	// Search resumes from start, which after each replacement points just past the masked value.
	int start=0;
	String password_comm = "password ";

	int password_comm_pos = 0;

	while( password_comm_pos != -1 ) {
		password_comm_pos = config.indexOf( password_comm, start );
		if( password_comm_pos == -1 )
			break; /* Parsing completed */

		// Index of the space that ends "password "; in "enable password abc\n" the match is at 7
		// and end_of_prefix is 15.
		int end_of_prefix = password_comm_pos + password_comm.length()-1;
		// The value runs until the next space, CR, LF or end of text, and tabs do not end it; in
		// the example the scan stops at 19, the LF.
		for( start = end_of_prefix+1; start < config.length(); start++ ) {
			char c = config.charAt( start );
			if( c == ' ' || c == '\r' || c == '\n' )
				break;
		}

		/* now we have string:
		 * [ptr] -> 'password xxxx ' -> [start]
		 *		<------------------>
		 *           end_of_prefix
		 * Replace all letters of xxxx by '*' */

		String password = config.substring( end_of_prefix+1, start );
		// An empty value, such as "password " at the very end, adds no asterisks, and the next
		// search then finds nothing and ends the loop.
		int len = password.length();

		String prefix = config.substring( 0, end_of_prefix+1 );

		for( int i=0; i<len; i++ )
			prefix += '*';

		// The masked text keeps its length, so start stays valid for the next search; the example
		// yields "enable password ***\n".
		config = prefix + config.substring( start );
	}

	return config;
 }


public void setValues()
{
	// Nothing is loaded here; it only clears the modify flag.
	setModify( false );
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
	if( isModify() && m_deviceObj.m_addModify != 1 )
		/* Don't set the modify flag if the object was just added */
		m_deviceObj.setAddModifyFlag( 2 );

	return true;
}



}
