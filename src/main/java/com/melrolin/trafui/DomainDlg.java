package com.melrolin.trafui;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Description: The domain dialog
 *  
 */
public class DomainDlg extends JDialog {
    
    // Buttons: Apply, Reset, Close
    TrafUIButton Bapply = new TrafUIButton("Apply");
    TrafUIButton Breset = new TrafUIButton("Reset");
    /**
     * Labelled OK: it applies the data and then closes the dialog.
     */
    TrafUIButton Bclose = new TrafUIButton("OK");
    
    // the tab
    JTabbedPane tabbedPane;
    DomainPropDomainPanel Domain = new DomainPropDomainPanel();
    DomainPropServerPanel Server = new DomainPropServerPanel();
    
    
    /**
      *
      *	Creates the Domain dialog box 
      *
      * @param  parent   parent frame
      * @param  title    title of dialog
      * @param  modal    whether dialog is modal
      *           
      * @exception none
      */
    public DomainDlg(Frame parent, String title, boolean modal){
        // The dialog is not resizable. An exception from jbInit is printed, and the dialog is
        // still packed.
        super(parent, title, modal);
        
        // can not re-size
        setResizable(false);
        
 		try {
 		    jbInit();
 		}catch(Exception e) {
 		    e.printStackTrace();
 		}
 		pack();
    }
    
    
    
    /**
     * Each tab's addComponents runs here exactly once; a second call would add its components
     * again.
     */
    void jbInit() throws Exception{
        
        Bapply.addActionListener(new DomainDlg_Bapply_actionAdapter(this));
        Breset.addActionListener(new DomainDlg_Breset_actionAdapter(this));
        Bclose.addActionListener(new DomainDlg_Bclose_actionAdapter(this));
        
        // create buttons panel and set layout
        JPanel B = new JPanel();
        // 30-pixel horizontal gap between the buttons, with no vertical gap.
        B.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 0));
        
        B.add(Bapply);
        B.add(Breset);
        B.add(Bclose);
        
        Domain.addComponents();
        Server.addComponents();
        
        tabbedPane = new JTabbedPane ();
        // Style 0 is Font.PLAIN, at 12 points.
        tabbedPane.setFont( new java.awt.Font( "Arial", 0, 12 ) );
        
        tabbedPane.addTab ("Domain",  null, Domain);
        tabbedPane.addTab ("Servers", null, Server);
        
        tabbedPane.setSelectedIndex( 0 );
        
	    GridBagLayout      gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
	    getContentPane().setLayout(gridbag);
	    c.fill = GridBagConstraints.BOTH; //reshape both horiz/vert
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; 
        gridbag.setConstraints(tabbedPane, c);
        this.getContentPane().add(tabbedPane);
        
        // c keeps fill BOTH and weighty 1.0 from the tab pane, so the button row also gets a share
        // of extra height. Only the insets and weightx change.
        c.insets = new Insets(10, 0, 10, 0);  //top, left, bottom, right
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(B, c);
        this.getContentPane().add(B);
        
        tabbedPane.setSelectedIndex( 0 );
    }
    
    
    /**
      *  Applies the dialog data; currently does nothing and always succeeds.
      * 
      * @exception none
      */
    boolean applyData(){
        return true;
    }
    
    
    
    /**
     * Reset has no effect.
     */
    void Breset_actionPerformed(ActionEvent e){
    }
    
    
    void Bapply_actionPerformed(ActionEvent e){
        applyData();
    }
    
    
    /**
     * Closes only when applyData returns true, which the shown applyData always does.
     */
    void Bclose_actionPerformed(ActionEvent e){
        if (applyData())
            dispose();
    }
    
    
}
