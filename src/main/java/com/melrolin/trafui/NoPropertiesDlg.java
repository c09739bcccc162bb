/*
 * A non-resizable dialog telling the user that the selected object has no properties, laid out
 * like a property dialog with a General tab and OK, Cancel, Apply and Help buttons; Apply and
 * Cancel are always disabled. OK stores the dialog position in Policy.dlgLocation and disposes it,
 * while the window close box only disposes it. Help picks a topic from the dialog title for three
 * known titles and falls back to the default page of the help set. It does nothing when there is
 * no shell or when the help file is not found.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class NoPropertiesDlg extends JDialog {

    TrafUIButton Bapply = new TrafUIButton("Apply");
    TrafUIButton Bcancel = new TrafUIButton("Cancel");
    TrafUIButton Bclose = new TrafUIButton("OK");
    TrafUIButton Bhelp = new TrafUIButton("Help");
    JTabbedPane tabbedPane  = new JTabbedPane();
    JPanel Pgeneral = new JPanel();
    JTextArea m_taProp = new JTextArea (1,15);   


    public NoPropertiesDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        this.setResizable(false);
        try  {
            // Errors are printed and not rethrown; pack runs after, so the size is taken from
            // whatever content was built.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
        pack();
    }

    private void jbInit() throws Exception {
        // Nothing can be edited here, so there is nothing to apply or cancel.
        Bapply.setEnabled(false);
        Bcancel.setEnabled(false);
        
        Bclose.addActionListener(new NoPropertiesDlg_Bclose_actionAdapter(this));
		Bhelp.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		        // With no shell the Help button does nothing.
		        if(TrafUI.shell != null) {
		            String helpPath = TrafUI.shell.getHelpPath("help");
		            // The help set file is looked for in the directory from getHelpPath, joined
		            // with a backslash.
		            File docsFile = new File(helpPath + "\\novellzon.hs");
		            // If that path is not a regular file, no help is launched.
		            if (docsFile.isFile()){
		                // If the Device folder Device Property page is displayed
		                if(getTitle().equalsIgnoreCase("Device Properties") ) {
		                    // Each known title maps to one topic id; if the shell reports the
		                    // topic missing, the default page is launched instead. Titles other
		                    // than the three known ones launch nothing.
		                    if (TrafUI.shell.helpExists(
		                        "novellzon.hs",
		                        "devicefolder.deviceproperties.general"))
			                    TrafUI.shell.launchHelp(
			                      "novellzon.hs",
			                      "devicefolder.deviceproperties.general",
			                      TrafUI.frame);
			                else TrafUI.shell.launchHelp(
			                           "novellzon.hs",
			                           TrafUI.frame);
		                } 
		                // If the Smart Group Folder Smart Group Property page is displayed
		                else if(getTitle().equalsIgnoreCase("Smart Group Properties")) {
		                    if (TrafUI.shell.helpExists(
		                        "novellzon.hs",
		                        "smartgroupfolder.smartgroupproperties.general"))
		                        TrafUI.shell.launchHelp(
			                      "novellzon.hs",
			                      "smartgroupfolder.smartgroupproperties.general",
			                      TrafUI.frame);
			                else TrafUI.shell.launchHelp(
			                           "novellzon.hs",
			                           TrafUI.frame);
		                } 
		                // If the Monitor Folder Monitor Property page is displayed
		                else if(getTitle().equalsIgnoreCase("Monitor Properties")) {
		                    if (TrafUI.shell.helpExists(
		                        "novellzon.hs",
		                        "monitorfolder.monitorproperties.general"))
		                        TrafUI.shell.launchHelp(
			                      "novellzon.hs",
			                      "monitorfolder.monitorproperties.general",
			                      TrafUI.frame);
			                else TrafUI.shell.launchHelp(
			                           "novellzon.hs",
			                           TrafUI.frame);
		                }		         		                
		            }
		        }
		    }
		});
    
        m_taProp.setWrapStyleWord(true);
		m_taProp.setBackground(Color.lightGray);
		m_taProp.setLineWrap(true);

		// Make it look like a recessed text area
		m_taProp.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createRaisedBevelBorder(),
				BorderFactory.createLoweredBevelBorder()));
    			m_taProp.setFont(new java.awt.Font("Dialog",0,13));
		m_taProp.append("                                               ");
		m_taProp.append("                                               ");
		m_taProp.append("Selected object has no properties.");
		// A fixed preferred size keeps pack from sizing the area to its padded text.
		m_taProp.setPreferredSize (new Dimension (200,50));
		tabbedPane.setFont(new java.awt.Font("Arial",0,12));
		tabbedPane.addTab("General", null, Pgeneral);
		this.addWindowListener(new NoPropertiesDlg_this_windowAdapter(this));
		
		
		JPanel p=new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
		
		p.add(Bclose);
		p.add(Bcancel);
		p.add(Bapply);
		p.add(Bhelp);
		// One GridBagLayout is shared by the content pane and Pgeneral; each component gets its
		// own copy of the constraints.
		GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
		this.getContentPane().setLayout(gridbag);
        
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(tabbedPane, c);
        this.getContentPane().add(tabbedPane);
        
        TrafUI.Tools.SetInsets(c,10,0,10,0);
        // weighty stays 1.0 from the tab pane, so only the horizontal weight changes for the
        // button row.
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(p, c);
        this.getContentPane().add(p);
		
		Pgeneral.setLayout(gridbag);
		
        // These are set again because c still holds the button row's values and insets.
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        TrafUI.Tools.SetInsets(c,10,10,10,10);
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(m_taProp, c);
        Pgeneral.add(m_taProp);
		
		
    }

    void Bclose_actionPerformed(ActionEvent e) {
		// Saves where the dialog was before disposing it; closing from the window frame goes
		// through this_windowClosing and skips this.
		Policy.dlgLocation=this.getLocation();
    	this.dispose();
	}


	void this_windowClosing(WindowEvent e) {
		this.dispose();
	}


}
