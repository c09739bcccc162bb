/*
 * A form panel with a name field and an IP address field inside a titled, bordered subpanel, which
 * tracks in a modify flag whether the user has typed in either field. Key listener adapters call
 * back into the two textValueChanged methods, which set the flag, and callers read it with
 * isModify.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NewUserPanel extends JPanel {
	JPanel GBsender = new JPanel();
	JLabel LhostUrl = new JLabel("Name:");
	JTextField TFname = new JTextField("NewEntity");
	JLabel Lipurl = new JLabel("IP Address:");
	JTextField TFipurl = new JTextField("000.000.000.000");
    /**
     * Starts false; the methods shown here only ever set it true, and a caller resets it with
     * setModify(false).
     */
    boolean bModify;

    public NewUserPanel() {
        try {
            jbInit();
        }
        catch(Exception e) {
            // Errors from jbInit are printed and not rethrown, so the panel can come back only
            // partly built.
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {

        // Since fill is HORIZONTAL the width stretches, so in practice only the 25 pixel height of
        // each field is fixed.
        Dimension fieldDim = new Dimension(25,25);
        TFname.setPreferredSize(fieldDim);
        TFipurl.setPreferredSize(fieldDim);
		GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gridbag);

        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(GBsender, c);
        add(GBsender);

		ImageIcon enterprise = new ImageIcon(TrafUI.Tools.getImage("images/tuser.gif"));
        JLabel winLabel = new JLabel();
        winLabel.setIcon(enterprise);
	    
	    // The same GridBagLayout serves both panels; setConstraints stores a copy per component,
	    // so reusing c does not disturb earlier components.
	    GBsender.setLayout(gridbag);    	
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(winLabel, c);
		GBsender.add(winLabel);
		
		// c is reused, so whatever SetInsets changes also applies to every component added after
		// this point.
		TrafUI.Tools.SetInsets(c,10,0,0,0);
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(LhostUrl, c);
		GBsender.add(LhostUrl);
      
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(TFname, c);
		GBsender.add(TFname);
		
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(Lipurl, c);
		GBsender.add(Lipurl);
		
		// Giving only the last field vertical weight puts the spare height in that row, and with
		// the NORTHWEST anchor the fields stay at the top.
		c.weighty = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(TFipurl, c);
		GBsender.add(TFipurl);
		
		GBsender.setBorder(BorderFactory.createCompoundBorder(
    			BorderFactory.createTitledBorder("ZENworks User"),
    			BorderFactory.createEmptyBorder(5,5,5,5)));
   
		TFname.addKeyListener(new UserName_keyAdapter(this));
				
		TFipurl.addKeyListener(new UserAddress_keyAdapter(this));		
    }
    
   	void setModify(boolean bModify)
    {
        this.bModify = bModify;
    }

    boolean isModify()
    {
        return(bModify);
    }
        
    void userName_textValueChanged() {
        setModify(true);
    }
    
    void userAddress_textValueChanged() {
    	
    	// Either result of the EnforceNums check marks the panel modified.
    	if (TrafUI.Tools.EnforceNums(TFipurl, 2, true)==true) {
    		setModify(true);
    	} else {
    		setModify(true);
    	}
    }
}
