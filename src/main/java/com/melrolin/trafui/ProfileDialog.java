/*
 * Non-resizable progress dialog shown while a Profiles worker retrieves profile data. Construction
 * lays out a message and a Cancel button and places the dialog over the main frame. setValues
 * hands the worker the profile and index and then starts it. Cancel stops the worker, closes the
 * dialog, restores the default cursors and closes the native statistics.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This Dialog is shown while the profile thread retrieves profile information
 */
public class ProfileDialog extends JDialog
{
	TrafUIButton Bcancel = new TrafUIButton("Cancel");
	/**
	 * Two rows of 30 columns with word wrap; it is made non-editable and grey in jbInit so that it
	 * reads as a label.
	 */
	JTextArea m_taLabel = new JTextArea(
			"Retrieving profiles Information.\nTo stop this process, press the Cancel Button.", 2, 30);
	MainProfile m_profile;
	int index;
	Profiles profileThread;

	public ProfileDialog(Frame parent, String title, boolean modal)
	{
		super(parent, title, modal);
		setResizable(false);
		try
		{
			jbInit();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		pack();
	}

	private void jbInit() throws Exception
	{
		Bcancel.addActionListener(new
								  ProfileDialog_Bcancel_actionAdapter(this));
		m_taLabel.setWrapStyleWord(true);
		m_taLabel.setBackground(Color.lightGray);
		m_taLabel.setEditable(false);
		m_taLabel.setLineWrap(true);
		m_taLabel.setFont(new Font("Dialog", 0, 13));

		// handle window close event
		addWindowListener(new ProfileDialog_this_windowAdapter(this));

		Container pButton = new JPanel();
		pButton.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 0));
		pButton.add(Bcancel);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout(gridbag);

		gbc.fill = GridBagConstraints.BOTH;
		TrafUI.Tools.SetInsets(gbc, 10, 5, 10, 5);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		gridbag.setConstraints(m_taLabel, gbc);
		getContentPane().add(m_taLabel);

		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(pButton, gbc);
		getContentPane().add(pButton);

		// Place the window a third of the way into the main frame.
		Dimension parentSize = TrafUI.frame.getSize();
		Point parentLoc = TrafUI.frame.getLocation();

		// Offsets the dialog by a third of the frame's size; for example, a 900x600 frame at (100,
		// 50) puts the dialog at (400, 250).
		int x = parentLoc.x + (parentSize.width / 3);
		int y = parentLoc.y + (parentSize.height / 3);
		setLocation(x, y);
	}

	/**
	 * Creates and starts a new worker on each call, giving it this dialog; Cancel acts only on the
	 * worker from the latest call.
	 */
	void setValues(MainProfile m_profile, int index)
	{
		// initialize profile here.
		this.m_profile = m_profile;
		this.index = index;
		profileThread = new Profiles(this);
		profileThread.setProfile(this.m_profile);
		profileThread.setIndex(this.index);
		profileThread.start();
	}

	/**
	 * The worker is stopped before the dialog is disposed. After that the cursors are reset and
	 * the native statistics are closed.
	 */
	void Bcancel_actionPerformed(ActionEvent e)
	{
		if (profileThread != null)
		{
			profileThread.stop();
		}
		dispose();

		// reset the cursor from wait to main window.
		TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		TrafUI.dbapiObj.Trf_CloseNativeStats(); // close the native statistics
	}

	/**
	 * Unlike Cancel, closing the window only disposes the dialog; the worker, the cursors and the
	 * native statistics are left as they are.
	 */
	void this_windowClosing(WindowEvent e)
	{
		dispose();
	}
}
