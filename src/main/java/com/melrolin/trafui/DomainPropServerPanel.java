/*
 * Builds the Servers tab with the same widgets and arrangement as the Domain tab: a domain-name
 * row, a titled Domain Administrator box with name, email and pager rows, and a discovery button
 * stacked in one column. The constructor only creates widgets; addComponents must run once
 * afterwards to place them, which DomainDlg does before adding the tab. A single GridBagLayout and
 * a single GridBagConstraints serve this panel and both nested containers, and since
 * setConstraints records a copy, values left in c flow into each later component until reset.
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
 * Description: creates a DomainDlg panel for server property 
 *  
 */
public class DomainPropServerPanel extends JPanel {
    
    /**
     * Preferred 25 x 25 size for the four text fields; with horizontal fill their width follows
     * the column while the height stays 25.
     */
    private Dimension        dim;
    private GridBagLayout     gridbag;
    private GridBagConstraints c;
    
    /**
     * Titled box for the name, email and pager rows, nested below the domain-name row.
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
    
    
    public DomainPropServerPanel() {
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
        // This anchor is never reset, so every label in both nested containers is placed at the
        // top left of its cell.
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets( 10, 10, 0, 5 ); //top, left, bottom, right
        c.weightx = 0.0;
        c.weighty = 1.0;
        // One column for the label at weightx 0, then REMAINDER for its field at weightx 1.0,
        // keeps each pair on one grid row with only the field column growing.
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
        // Insets shrink to 5 inside the box, which also has a 5-pixel empty border on each side.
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
        // Anchor, insets and weighty are not touched here, so the email and pager rows inherit
        // them from the name row.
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
        // Full fill and REMAINDER width stack the three children vertically at full width, and
        // weighty 1.0 on each splits extra height evenly.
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
	    
	    // No inset change before the button here, so it keeps (5, 5, 0, 5) from the name row and,
	    // like the two containers above it, has no bottom gap.
	    gridbag.setConstraints( m_btnDiscovery, c );
	    add( m_btnDiscovery );

    }
    
 }
