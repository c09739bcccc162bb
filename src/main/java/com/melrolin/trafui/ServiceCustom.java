/*
 * Builds the editing panel for a custom service: a name field, start and stop port fields and a
 * TCP/UDP radio pair, laid out in nested titled panels with a Reset button. Editing a field or
 * changing the protocol sets the bModify flag and enables Reset. isModify exposes that flag. Reset
 * reloads every field from the row currently selected in the owning ServiceDialog, through its lsm
 * selection model and sorter, then clears the flag and disables itself.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ServiceCustom extends JPanel {
    /**
     * True after the user edits a field or changes the protocol; within this class only the Reset
     * handler sets it back to false.
     */
    boolean bModify;
    /**
     * Outer titled "Custom" panel that holds every other control, including the nested port and
     * protocol panels.
     */
    JPanel GBname = new JPanel();   
    JLabel Lname = new JLabel("Name:");
    JPanel GBport = new JPanel();            
    JLabel Lstart = new JLabel("Start:");
    JLabel Lstop = new JLabel("Stop:");
    JTextField TFstart = new JTextField(10);
    JTextField TFstop = new JTextField(10);
    JPanel GBprotocol = new JPanel();
    JTextField TFname = new JTextField();
    /**
     * Owning dialog; Reset reads its lsm and sorter fields, so both must be set before Reset is
     * clicked.
     */
    ServiceDialog serviceDialog;
    TrafUIButton resetButton = new TrafUIButton("Reset");
    /**
     * Groups the two radio buttons so that selecting one deselects the other; both start
     * unselected until Reset or the user picks one.
     */
    ButtonGroup CBGtcpudp;
    JRadioButton CBtcp;
    JRadioButton CBudp;

    /**
     * Any exception from jbInit is printed and the panel is still returned, possibly with only
     * part of its layout built.
     */
    public ServiceCustom(ServiceDialog SD) {
        serviceDialog = SD;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        CBGtcpudp = new ButtonGroup();
        CBtcp = new JRadioButton("TCP", false);
        CBudp = new JRadioButton("UDP", false);
        CBGtcpudp.add(CBtcp);
        CBGtcpudp.add(CBudp);
        
        // The three text fields share a 20x25 minimum and preferred size, and the layout then
        // stretches them horizontally.
        Dimension d = new Dimension(20, 25);   
        TFname.setMinimumSize(d);
        TFname.setPreferredSize(d);
        TFstart.setMinimumSize(d);
        TFstart.setPreferredSize(d);
        TFstop.setMinimumSize(d);
        TFstop.setPreferredSize(d);                        

        GBname.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Custom"), 
                                                            BorderFactory.createEmptyBorder(5,5,5,5)) );             
        GBport.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                                            createTitledBorder("Port:"), BorderFactory.createEmptyBorder(5,5,5,5)) );        
        // Each key adapter is given this panel as its target.
        TFstop.addKeyListener(new TFstop_keyAdapter(this));
        TFstart.addKeyListener(new TFstart_keyAdapter(this));
        GBprotocol.setBorder(BorderFactory.createCompoundBorder( BorderFactory.createTitledBorder("Protocol"), 
                                                             BorderFactory.createEmptyBorder(5,5,5,5)) );        
        // Default name shown until Reset loads a selected service.
        TFname.setText("NewService");
        TFname.addKeyListener(new TFname_keyAdapter(this));
        
        resetButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
                setModify(false);
                // getMinSelectionIndex gives the first selected row, or -1 when nothing is
                // selected. The object at that row must be a UOTrfCustom, or the cast throws
                // ClassCastException.
                int index = serviceDialog.lsm.getMinSelectionIndex();
                UOTrfCustom obj = (UOTrfCustom)serviceDialog.sorter.getObject(index);
                TFname.setText(obj.GetName());
                // Both port fields are cleared first so that a port of 0 leaves its field empty;
                // for example, start 8000 and stop 0 give "8000" and "".
                TFstart.setText("");
                TFstop.setText("");
                if ( obj.GetStartPort() != 0 )
                    TFstart.setText(String.valueOf(obj.GetStartPort()));
                if ( obj.GetStopPort() != 0 )                     
                    TFstop.setText(String.valueOf(obj.GetStopPort()));
                // Protocol code 1 selects TCP; any other value selects UDP.
                if (obj.GetDefaultProtocol() == 1)
                    CBtcp.setSelected(true);
                else
                    CBudp.setSelected(true);
                // Done after the radio selection because setSelected fires the item listeners
                // below, which can enable Reset again.
                resetButton.setEnabled(false);
                TFname.requestFocus();
            }
        });
        
        // One GridBagLayout and one constraints object serve this panel and the three nested
        // panels. The layout keys constraints by component, and setConstraints copies them, so
        // each later change to gbc_1 affects only components added after it.
        GridBagLayout gbl_1 = new GridBagLayout();
        GridBagConstraints gbc_1 = new GridBagConstraints();
        setLayout(gbl_1);        
        gbc_1.fill = GridBagConstraints.BOTH;
        gbc_1.weightx = 1.0;
        gbc_1.weighty = 1.0;
        // REMAINDER ends the row, so GBname alone fills this panel in both directions.
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        gbl_1.setConstraints(GBname, gbc_1);
        add(GBname);
        
        ImageIcon im = new ImageIcon(TrafUI.Tools.getImage("images/custom.gif"));
        JLabel imageLabel = new JLabel();                       
        imageLabel.setIcon(im);     
        resetButton.setEnabled(false);
        
        GBname.setLayout(gbl_1);        
           
        gbc_1.fill = GridBagConstraints.HORIZONTAL;
        gbc_1.anchor = GridBagConstraints.NORTHWEST;
        gbc_1.weightx = 1.0;
        gbc_1.weighty = 1.0;
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        gbl_1.setConstraints(imageLabel, gbc_1);
        GBname.add(imageLabel);
        
        // Width 1 puts the label and the field after it on one row; the field's REMAINDER closes
        // that row.
        gbc_1.gridwidth = 1;       
        gbl_1.setConstraints(Lname, gbc_1);
        GBname.add(Lname);
        
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        gbl_1.setConstraints(TFname, gbc_1);
        GBname.add(TFname);
        
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        gbl_1.setConstraints(GBport, gbc_1);
        GBname.add(GBport);
        
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        gbl_1.setConstraints(GBprotocol, gbc_1);
        GBname.add(GBprotocol);
        
        gbl_1.setConstraints(resetButton, gbc_1);
        GBname.add(resetButton);              
        
        GBport.setLayout(gbl_1);
           
        gbc_1.fill = GridBagConstraints.HORIZONTAL;
        gbc_1.anchor = GridBagConstraints.NORTHWEST;
        gbc_1.weightx = 1.0;
        gbc_1.weighty = 1.0;
        gbc_1.gridwidth = 1;
        gbl_1.setConstraints(Lstart, gbc_1);
        GBport.add(Lstart);
        
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        // The inset is set before each port field and reset to zeros for the Stop label. The
        // values set before TFstop stay in gbc_1, so they also apply to the two protocol buttons.
        TrafUI.Tools.SetInsets(gbc_1, 0, 10, 0, 0);
        gbl_1.setConstraints(TFstart, gbc_1);
        GBport.add(TFstart);
        TrafUI.Tools.SetInsets(gbc_1, 0, 0, 0, 0);

        gbc_1.gridwidth = 1;
        gbl_1.setConstraints(Lstop, gbc_1);
        GBport.add(Lstop);
        
        TrafUI.Tools.SetInsets(gbc_1, 0, 10, 0, 0);
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        gbl_1.setConstraints(TFstop, gbc_1);
        GBport.add(TFstop); 

        GBprotocol.setLayout(gbl_1);
           
        gbc_1.fill = GridBagConstraints.HORIZONTAL;
        gbc_1.anchor = GridBagConstraints.NORTHWEST;
        gbc_1.weightx = 1.0;
        gbc_1.weighty = 1.0;
        gbc_1.gridwidth = 1;
        gbl_1.setConstraints(CBtcp, gbc_1);
        GBprotocol.add(CBtcp);
        
        gbc_1.gridwidth = GridBagConstraints.REMAINDER;
        gbl_1.setConstraints(CBudp, gbc_1);
        GBprotocol.add(CBudp);
        
        // Item events fire on both selection and deselection, so one protocol switch runs both
        // listeners; either way the flag is set and Reset is enabled.
        CBtcp.addItemListener(new ItemListener() { 
            public void itemStateChanged(ItemEvent e) {
                setModify(true);
                resetButton.setEnabled(true);        
            }
        });
        
        CBudp.addItemListener(new ItemListener() { 
            public void itemStateChanged(ItemEvent e) {
                setModify(true);
                resetButton.setEnabled(true);                
            }
        });
    }
       
    void setModify(boolean no) {
        bModify = no;
    }
    
    /**
     * Returns the edit flag that the handlers set and Reset clears.
     */
    boolean isModify() {
        return bModify;
    }  

    /**
     * Marks the panel edited and enables Reset only when TrafUI.Tools.EnforceNums returns true for
     * the start field; a false result leaves both unchanged.
     */
    void TFstart_textValueChanged() {
        if ( TrafUI.Tools.EnforceNums(TFstart, 1, true) ) {    
            setModify(true);
            resetButton.setEnabled(true);             
        }               
    }
    
    void TFstop_textValueChanged() {
        if ( TrafUI.Tools.EnforceNums(TFstop, 1, true) ) {
            setModify(true);    
            resetButton.setEnabled(true);                 
        }    
    }
    
    /**
     * Same pattern as the port handlers, but the check is TrafUI.Tools.EnforceNoSpaces on the name
     * field.
     */
    void TFname_textValueChanged() {
        if (TrafUI.Tools.EnforceNoSpaces(TFname, true) ) {
            setModify(true);      
            resetButton.setEnabled(true);                  
        }        
    }
}
