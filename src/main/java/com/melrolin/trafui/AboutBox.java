/*
 * Builds a static information dialog with an image at the top left, five text lines in a column
 * beside it and a centred OK button at the bottom. The constructor lays everything out through
 * jbInit and then packs, so the dialog takes its preferred size. The OK button and the window
 * close control each reach a handler through their own adapter class, and both handlers dispose
 * the dialog.
 */
package com.melrolin.trafui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class AboutBox extends JDialog {
    JLabel  label1 = new JLabel("ZENworks for Networks Version 1.0");
	JLabel  label2 = new JLabel("Copyright 1999-2000 Example Corp.");
	JLabel  label3 = new JLabel("All Rights Reserved.");
    JLabel  label4 = new JLabel("For purchasing info call (555)010-0100");
    JLabel label5 = new JLabel("or send email to sales@vendor.example");
    JButton button1 = new JButton("OK");

	/**
	 * If jbInit throws, the stack trace is printed and pack still runs, so the dialog sizes itself
	 * around whatever was added before the failure.
	 */
	public AboutBox(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
		pack();
	}
	public AboutBox(Frame parent, String title) {
		this(parent, title, false);
	}
	public AboutBox(Frame parent) {
		this(parent, "", false);
	}

    //Component initialization
    private void jbInit() throws Exception  {
        button1.setActionCommand("");
        button1.addActionListener(new AboutBox_button1_actionAdapter(this));
      
		this.addWindowListener(new AboutBox_this_windowAdapter(this));
        
        JLabel icon = new JLabel();
        icon.setIcon(new ImageIcon(TrafUI.Tools.getImage("images/about.gif")));
        // These empty labels fill the first column of each row after the first, so every text
        // label (given REMAINDER) lines up in the second column, beside the icon.
        JLabel inset1 = new JLabel("");
        JLabel inset2 = new JLabel("");
        JLabel inset3 = new JLabel("");
        JLabel inset4 = new JLabel("");
        JLabel inset5 = new JLabel("");
		
        
        // One constraints object is reused for every component, so each setting stays in force for
        // all later components until it is changed again; reordering these steps changes the
        // layout.
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
		this.getContentPane().setLayout(layout);
        
        constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridwidth = 1;
        TrafUI.Tools.SetInsets (constraints, 10, 2, 0, 0);
		layout.setConstraints(icon, constraints);
        this.getContentPane().add(icon);

        TrafUI.Tools.SetInsets (constraints, 10, 40, 0, 0);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(label1, constraints);
		this.getContentPane().add(label1);
		constraints.gridwidth = 1;
		layout.setConstraints(inset2, constraints);
		this.getContentPane().add(inset2);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(label2, constraints);
		this.getContentPane().add(label2);
		// The rows for label3 and label5 use a first SetInsets value of 0, where the other text
		// rows use 10.
		TrafUI.Tools.SetInsets (constraints, 0, 40, 0, 0);
		constraints.gridwidth = 1;
		layout.setConstraints(inset3, constraints);
		this.getContentPane().add(inset3);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(label3, constraints);
		this.getContentPane().add(label3);
        TrafUI.Tools.SetInsets (constraints, 10, 40, 0, 0);
		constraints.gridwidth = 1;
		layout.setConstraints(inset4, constraints);
		this.getContentPane().add(inset4);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(label4, constraints);
		this.getContentPane().add(label4);
        TrafUI.Tools.SetInsets (constraints, 0, 40, 0, 0);
        constraints.gridwidth = 1;
		layout.setConstraints(inset5, constraints);
		this.getContentPane().add(inset5);
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(label5, constraints);
		this.getContentPane().add(label5);
        
        // The button row switches fill to NONE so the OK button keeps its preferred size instead
        // of stretching; inset1 occupies the first column of that row.
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridwidth = 1;
        layout.setConstraints(inset1, constraints);
		this.getContentPane().add(inset1);
        TrafUI.Tools.SetInsets (constraints, 15, 0, 10, 0);
        // CENTER replaces the NORTHWEST anchor that is still set from the text rows.
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        layout.setConstraints(button1, constraints);
		this.getContentPane().add(button1);        
	}
	/**
	 * Both the OK button and the window close control end here or in this_windowClosing, and each
	 * disposes the dialog.
	 */
	void button1_actionPerformed(ActionEvent e) {
		dispose();
	}
	void this_windowClosing(WindowEvent e) {
		dispose();					
	}
}
