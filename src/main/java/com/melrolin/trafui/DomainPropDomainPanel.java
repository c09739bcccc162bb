/*
 * Builds the Domain tab's form: a domain-name row, a titled Domain Administrator box with name,
 * email and pager rows, and a discovery button, stacked in one column. The constructor creates
 * every widget and addComponents lays them out, so addComponents must run once after construction,
 * as DomainDlg does before adding the tab. One GridBagLayout and one GridBagConstraints serve this
 * panel and both nested containers; each setConstraints call records a copy of c's current values,
 * so a field set for one component carries over to the next until it is changed.
 */
package com.melrolin.trafui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Description: creates a DomainDlg panel for domain property 
 *  
 */
public class DomainPropDomainPanel extends JPanel {
    
    /**
     * Preferred 25 x 25 size given to each text field; the fields are laid out with horizontal
     * fill, so their width grows with the panel while their height stays 25.
     */
    private Dimension        dim;
    private GridBagLayout     gridbag;
    /**
     * Reused for every component; because the layout stores a copy per component, later edits to c
     * do not alter constraints already recorded.
     */
    private GridBagConstraints c;
    
    /**
     * Titled box for the administrator rows, placed in this panel below the domain-name row.
     */
    private JPanel            m_GBDomain;
    
    private JTextField        m_txtDomainName;
    private JTextField        m_txtName;
    private JTextField        m_txtEmail;
    private JTextField        m_txtPager;
    
    private JLabel            m_lblDomainName;
    private JLabel            m_lblName;
    private JLabel            m_lblEmail;
    private JLabel            m_lblPager;
    
    private JButton            m_btnDiscovery;
    
    
    public DomainPropDomainPanel() {
        super();
        
        m_GBDomain      = new JPanel();
        
        m_txtDomainName = new JTextField();
        m_txtName       = new JTextField();
        m_txtEmail      = new JTextField();
        m_txtPager      = new JTextField();
        
        dim = new Dimension(25, 25);
        gridbag = new GridBagLayout();
	    c = new GridBagConstraints();
	    m_btnDiscovery = new JButton("Use Auto Discovery...");
        
        m_txtDomainName.setPreferredSize(dim);
        m_txtName.setPreferredSize(dim);
        m_txtEmail.setPreferredSize(dim);
        m_txtPager.setPreferredSize(dim);
        
        m_lblDomainName= new JLabel("Domain Name:");
        m_lblName      = new JLabel("Name:");
        m_lblEmail     = new JLabel("Email: ");
        m_lblPager     = new JLabel("Pager: ");
        
    }
    
    
    
    void addComponents() {
        this.setLayout(gridbag);
        Container DomainPanel = new JPanel();
        DomainPanel.setLayout(gridbag);
        
        
        //first row: domain name label
        c.fill = GridBagConstraints.NONE; //reshape
        // NORTHWEST stays in c for every later label, so each label sits at the top left of its
        // cell.
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets( 10, 10, 0, 5 ); //top, left, bottom, right
        c.weightx = 0.0;
        c.weighty = 1.0;
        // A label takes one column with weightx 0, and the field after it ends the grid row with
        // weightx 1.0, so each label and field share one grid row and only the field column
        // widens.
        c.gridwidth = 1;
        gridbag.setConstraints(m_lblDomainName, c);
        DomainPanel.add(m_lblDomainName);
        
        //second row; text 
        c.fill = GridBagConstraints.HORIZONTAL; //reshape horizontally
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(m_txtDomainName, c);
        DomainPanel.add(m_txtDomainName);
        
        // Creates the Domain Administrator panel ( Name, Email, Pager )
        m_GBDomain.setBorder( BorderFactory.createCompoundBorder(  
                                    BorderFactory.createTitledBorder("Domain Administrator"),
		 		                    BorderFactory.createEmptyBorder(5,5,5,5)) );
        m_GBDomain.setLayout(gridbag);
        
        //first row: name
        c.fill = GridBagConstraints.NONE; //reshape
        c.anchor = GridBagConstraints.NORTHWEST;
        // Top and left insets drop from 10 to 5 inside the box, whose empty border adds another 5
        // pixels on each side.
        c.insets = new Insets( 5, 5, 0, 5 ); //top, left, bottom, right
        c.weightx = 0.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        gridbag.setConstraints(m_lblName, c);
        m_GBDomain.add(m_lblName);
        
        //second row; text 
        c.fill = GridBagConstraints.HORIZONTAL; //reshape horizontally
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(m_txtName, c);
        m_GBDomain.add(m_txtName);
        
        //third row: email
        c.fill = GridBagConstraints.NONE; //reshape
        // Only fill, weightx and gridwidth are reset for the email and pager rows; anchor, insets
        // and weighty keep the values set for the name row.
        c.weightx = 0.0;
        c.gridwidth = 1;
        gridbag.setConstraints(m_lblEmail, c);
        m_GBDomain.add(m_lblEmail);
        
        //fourth row; text 
        c.fill = GridBagConstraints.HORIZONTAL; //reshape horizontally
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(m_txtEmail, c);
        m_GBDomain.add(m_txtEmail);
        
        //fifth row: pager
        c.fill = GridBagConstraints.NONE; //reshape
        c.weightx = 0.0;
        c.gridwidth = 1;
        gridbag.setConstraints(m_lblPager, c);
        m_GBDomain.add(m_lblPager);
        
        //sixth row; text 
        c.fill = GridBagConstraints.HORIZONTAL; //reshape horizontally
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints( m_txtPager, c);
        m_GBDomain.add( m_txtPager );
        
        // set grid bag layout manager
        this.setLayout(gridbag);
        // BOTH fill with REMAINDER width stacks DomainPanel, the administrator box and the button
        // in one column, each stretched to full width and, with weighty 1.0, sharing extra height
        // equally.
        c.fill = GridBagConstraints.BOTH; //reshape both horiz/vert
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(DomainPanel, c);

        // add components
        add( DomainPanel );
        
        // Add Domain Administrator
	    gridbag.setConstraints( m_GBDomain, c );
	    add(m_GBDomain);
	    
	    // Only the button gets a 5-pixel bottom inset; DomainPanel and the administrator box keep
	    // (5, 5, 0, 5) from the name row.
	    c.insets = new Insets( 5, 5, 5, 5 ); //top, left, bottom, right
	    gridbag.setConstraints( m_btnDiscovery, c );
	    add( m_btnDiscovery );
    }
    
 }
