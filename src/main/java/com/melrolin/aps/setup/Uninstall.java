/*
 * Runs an uninstall from the constructor alone. It reads the tree name, tree path and service path
 * from InstallInfo.cfg, hands them to a Schema object to connect and remove, then disposes the
 * frame and exits. The frame is sized but never made visible, and MessageBox discards every
 * message, so success and failure both end with exit status 0.
 */
package com.melrolin.aps.setup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

import javax.naming.directory.DirContext;

// Removes the installed schema using the settings stored in InstallInfo.cfg.
public class Uninstall extends Frame
{
	/**
	 * Called with null from the constructor as well as from SymWindow; System.exit ends the JVM,
	 * so nothing after a call here runs.
	 */
	void Uninstall_WindowClosing(WindowEvent event)
	{
		dispose();
		System.exit(0);
	}



	//read installation information from file InstallInfo.cfg
	private boolean getUninstallInfo()
	{
		FileReader file = null;
		try
		{
			file = new FileReader("InstallInfo.cfg");
		}
		catch (FileNotFoundException e)
		{
			MessageBox("File InstallInfo.cfg not found. " + e.toString());
			return false;
		}
		BufferedReader reader = new BufferedReader(file);
		//read the configuration file information
		try
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				// The value is everything after the first '=', so the line "TreePath=o=org" yields
				// "o=org"; a key absent from the file leaves its field null.
				int pos = line.indexOf('=');
				if (line.startsWith("TreeName"))
				{
					if (pos == -1)
						return false;
					szTreeName = line.substring(pos+1);
				}
				if (line.startsWith("TreePath"))
				{
					if (pos == -1)
						return false;
					searchBase = line.substring(pos+1);
				}
				if (line.startsWith("QosServicePath"))
				{
					if (pos == -1)
						return false;
					szQosServicePath = line.substring(pos+1);
				}
			}
			reader.close();
			file.close();
		}
		catch (IOException e)
		{
			MessageBox("Error reading classschema.cfg file. " + e.toString());
			return false;
		}
		return true;
	}


	/**
	 * The two steps stop at the first failure, and every path ends in Uninstall_WindowClosing, so
	 * the process exits before this constructor can return to main.
	 */
	public Uninstall()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setSize(400,300);
		setVisible(false);
		setTitle("A Simple Frame");
		//}}

		//{{REGISTER_LISTENERS
		addWindowListener(new SymWindow(this));
		//}}

		if (getUninstallInfo() == false)
		{
			Uninstall_WindowClosing(null);
			return;
		}

		if (removeSchema() == false)
		{
			Uninstall_WindowClosing(null);
			return;
		}

		MessageBox("Sucessfully uninstalled");
		Uninstall_WindowClosing(null);
	}

	private boolean removeSchema()
	{
		Schema oSchema = new Schema();
		if(oSchema == null)MessageBox("Failed to remove schema. Internal error");
		// remove runs only after a successful connection; on either failure the Schema's last
		// error text goes to MessageBox.
		boolean bRet  = oSchema.ConnectToServer(szTreeName);
		if(bRet==false)
		{
			MessageBox(oSchema.getLastErr());
			return bRet;
		}
		if(oSchema.remove(szQosServicePath, searchBase) == false)
		{
			MessageBox(oSchema.getLastErr());
			return false;
		}

		return true;
	}

	// Messages are not displayed.
	private void MessageBox(String str)
	{
	}


	// Run from the directory holding InstallInfo.cfg, containers.cfg, classschema.cfg and attrschema.cfg.
	public static void main(String[] args)
	{
		new Uninstall();
	}

	public Uninstall(String sTitle)
	{
		this();
		setTitle(sTitle);
	}

	public synchronized void show()
	{
		move(50, 50);
		super.show();
	}

	/**
	 * Insets are known only once the peer exists, so the frame grows by them here and the 400x300
	 * set earlier stays as the client area: with insets 4, 4, 23 and 4 the frame becomes 408x327,
	 * and each component shifts right 4 and down 23. The flag stops a repeated addNotify from
	 * growing it again.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
	    fComponentsAdjusted = true;
	}

	// Used for addNotify check.
	boolean fComponentsAdjusted = false;

	String szTreeName;
	String searchBase;
	String szQosServicePath;

	Hashtable env;
    DirContext ctx ;

	class SymWindow extends WindowAdapter
	{
    	private Uninstall owner;
    	public void windowClosing(WindowEvent event)
    	{
			// Closing events whose source is another window are ignored.
			if (event.getSource() == this.owner)
				owner.Uninstall_WindowClosing(event);
    	}
    	SymWindow(Uninstall adaptee)
    	{
			owner = adaptee;
			this.owner = adaptee;
		}
	}
}
