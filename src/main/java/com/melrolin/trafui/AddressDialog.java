/*
 * A modal dialog that takes an IP address and a mask for an interface object. OK checks that the
 * address is present, well formed and not a duplicate according to TrafUI.mDocument, then checks
 * that the mask is present and well formed. Closing hides the dialog and detaches its listeners,
 * while pressedButton records which button closed it and the entered text stays in the two fields.
 */
package com.melrolin.trafui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddressDialog extends JDialog implements ActionListener{

    JPanel m_buttonPanel;
    JTextField m_ipAddress = new JTextField(10);
    JTextField m_mask = new JTextField(10);
    protected JButton m_okayButton;
    protected JButton m_cancelButton;
    //specifies in which component the focus must be set
    protected Component m_focusComponent;
    /**
     * createButtonPanel sets this to "Cancel", and it becomes "OK" only after every check passes.
     * A dialog closed by its window control therefore still reads "Cancel".
     */
    String pressedButton = "";
    /**
     * Stays true until the first activation, so the initial focus request happens once, not on
     * every reactivation.
     */
    boolean m_init = true;
    /**
     * Kept so closeDialog can remove the same listener instance it added.
     */
    private WindowAdapter m_windowListener;
    UOTrfInterface m_interfaceObj;
    /**
     * Creates an instance of <code>AddressDialog</code>.
     * @param title       the dialog's title
     * @param parent      the parent frame
     * @param ipAddress       IP address of the station
     * @param mask        the netmask associated with the address
     * @param intObj      the interface object being edited
     */
    public AddressDialog(String title, Frame parent, String ipAddress, String mask, UOTrfInterface intObj) {
        super(parent,title,true/*modal*/);
        m_ipAddress.setText(ipAddress);
        m_mask.setText(mask);
        m_interfaceObj = intObj;
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        getContentPane().setLayout(layout);

        JLabel lbl = new JLabel("IP Address: ");
        JLabel maskLbl = new JLabel("Mask: ");
        
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridwidth =  1;
        layout.setConstraints(lbl, constraints);
        getContentPane().add(lbl);
        constraints.gridwidth =  GridBagConstraints.REMAINDER;
        layout.setConstraints(m_ipAddress, constraints);
        getContentPane().add(m_ipAddress);
        
        constraints.gridwidth =  1;
        layout.setConstraints(maskLbl, constraints);
        getContentPane().add(maskLbl);
        constraints.gridwidth =  GridBagConstraints.REMAINDER;
        layout.setConstraints(m_mask, constraints);
        getContentPane().add(m_mask);
                
        m_buttonPanel = createButtonPanel();
        // The constraints are still set to REMAINDER from the mask field, so the button panel
        // takes a full row of its own.
        layout.setConstraints(m_buttonPanel, constraints);
        getContentPane().add(m_buttonPanel);
        m_focusComponent = m_ipAddress;
        // The focus request waits for the first activation, so it is made once the window is on
        // screen rather than while the dialog is still being built.
        addWindowListener(m_windowListener = new WindowAdapter() {
                public void windowActivated(WindowEvent ev) {
                    System.out.println("window activated");
                    if(m_init) {
                        m_focusComponent.requestFocus();
                        m_init = false;
                    }
                }
            });
        pack();    
        setResizable(false);
    }

    

    /**
     * Registers the dialog itself as listener for both buttons and sets the default result to
     * "Cancel".
     */
    private JPanel createButtonPanel() {
        m_okayButton = new JButton("OK");
        m_okayButton.setName("okayButton");
        m_cancelButton = new JButton("Cancel");
        m_cancelButton.setName("cancelButton");

        JPanel panel = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;

        panel.setLayout(layout);
        constraints.gridwidth = 1;
        layout.setConstraints(m_okayButton, constraints);
        panel.add(m_okayButton);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        layout.setConstraints(m_cancelButton, constraints);
        panel.add(m_cancelButton);
        m_okayButton.setEnabled(true);
        m_cancelButton.setEnabled(true);
        m_okayButton.addActionListener(this);		
        m_cancelButton.addActionListener(this);

        pressedButton = "Cancel";
        return panel;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty address, bad address,
     * duplicate address, empty mask, bad mask. Each failure shows a message, focuses the field and
     * returns, leaving the dialog open and pressedButton unchanged. For example, an empty address
     * fails at once and the mask is never read.
     */
    public void actionPerformed(ActionEvent e) {        
        Object source = e.getSource();

        if (source == m_okayButton) {
            String address = m_ipAddress.getText();
            System.out.println("Address " + address);
            if (address.length() > 0){
                if(!TrafUI.Tools.VerifyEditStringIPAddressNoWild(address)){
                    JOptionPane.showMessageDialog(null, "Invalid IP Address", "Interface Entity", JOptionPane.ERROR_MESSAGE);
                    m_ipAddress.requestFocus();
                    return;
                }                
                // Any non-null result rejects the address with the duplicate message.
                Object obj = TrafUI.mDocument.FindDuplicateAddress( m_interfaceObj, address, 44, 89 );
                if( obj != null ){
                    JOptionPane.showMessageDialog(null, "An Interface entity with this IP Address already exists.", "Interface Entity", JOptionPane.ERROR_MESSAGE);
                    m_ipAddress.requestFocus();
                    return;
                }
            }else{
                JOptionPane.showMessageDialog(null, "IP Address should be specified.", "Interface Entity", JOptionPane.ERROR_MESSAGE);
                m_ipAddress.requestFocus();
                return;
            }
            String mask = m_mask.getText();
            System.out.println("Mask " + mask);
            if (mask.length() > 0){
                // The same routine that checked the address also checks the mask.
                if(!TrafUI.Tools.VerifyEditStringIPAddressNoWild(mask)){
                    JOptionPane.showMessageDialog(null, "Invalid Mask", "Interface Entity", JOptionPane.ERROR_MESSAGE);
                    m_mask.requestFocus();
                    return;
                }
            }else{
                JOptionPane.showMessageDialog(null, "Mask should be specified.", "Interface Entity", JOptionPane.ERROR_MESSAGE);
                m_mask.requestFocus();
                return;
            }

            // Set before setVisible(false), which lets a caller waiting on this modal dialog
            // continue.
            pressedButton = "OK";
            setVisible(false);
            closeDialog();
        }
        else if (source == m_cancelButton) {
            pressedButton = "Cancel";
            setVisible(false);
            closeDialog();
        }
    }

    /**
     * Removes the window listener and both button listeners so the hidden dialog no longer reacts
     * to them; it does not dispose the dialog.
     */
    protected void closeDialog() {       
        removeWindowListener( m_windowListener );            
	m_okayButton.removeActionListener(this);		
        m_cancelButton.removeActionListener(this);		
    }
}
