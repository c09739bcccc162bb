/*
 * Collects an IP address range and an SNMP-style community string, then starts a Discovery thread
 * to scan that range. The OK handler validates both addresses, rejects empty or malformed input
 * and reversed ranges, then shows the two wait labels and starts the thread with the raw field
 * text. Cancel stops any thread it started, records the dialog location in Policy.dlgLocation and
 * disposes. setValues returns the form to its input state, so callers reusing the dialog should
 * call it before showing it again. Button and window events reach the dialog through small adapter
 * classes that call its package-private handlers.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.UTILS;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AutoDiscoveryDlg extends JDialog
{
    TrafUIButton Bok = new TrafUIButton("OK");                                             
    TrafUIButton Bcancel = new TrafUIButton("Cancel");
    TrafUIButton Bhelp = new TrafUIButton("Help");

    JPanel Pgeneral = new JPanel();
    JTextArea m_taDiscovery = new JTextArea("Auto discovery takes a range of IP addresses and populates a domain with routers and switches found in this range.", 4, 15);
    JLabel m_adrStartLabel = new JLabel("Start IP Address:");
    JLabel m_adrStopLabel = new JLabel("Stop  IP Address:");
    JLabel m_commLabel = new JLabel("Community:");
    JLabel m_timeoutLabel = new JLabel("Time Out:");
    JLabel m_secLabel = new JLabel("msec.");
    /**
     * Both wait labels stay laid out but are hidden by setValues and made visible only once OK has
     * passed validation and a scan is about to start.
     */
    JLabel m_waitLabel1 = new JLabel("Network is being scanned for Routers and Switches.");
    JLabel m_waitLabel2 = new JLabel("It will take some time. Please wait...");
    JTextField m_adrStartTxt = new JTextField("");
    JTextField m_adrStopTxt = new JTextField("");
    JTextField m_commTxt = new JTextField("public");
    /**
     * Default timeout in milliseconds, shown beside the "msec." label on the same row.
     */
    JTextField m_timeoutTxt = new JTextField("1000");
    /**
     * Null until OK passes validation; Cancel checks it before stopping, so cancelling before any
     * scan just closes the dialog.
     */
    Discovery discoveryThread;
    JFrame frame;

    /**
     * jbInit failures are printed rather than rethrown, so the dialog is still packed and returned
     * even if building the layout fails partway.
     */
    public AutoDiscoveryDlg(JFrame frame, String title, boolean modal) 
    {
        super(frame, title, modal);
        this.frame = frame;
        setResizable(false);
        try  {jbInit();}
        catch(Exception ex)  {ex.printStackTrace();}
        pack();
    }         

    private void jbInit() throws Exception
    {
        m_taDiscovery.setWrapStyleWord(true);
        m_taDiscovery.setBackground(Color.lightGray);
        m_taDiscovery.setEditable(false);
        m_taDiscovery.setLineWrap(true); 
        m_taDiscovery.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                                                                   BorderFactory.createLoweredBevelBorder()));
        m_taDiscovery.setFont(new Font("Dialog", Font.PLAIN, 13));

        // The same 25x25 size is set on all four text fields; the grid bag HORIZONTAL fill with
        // weightx 1.0 then stretches their width to the column, while the height stays at 25.
        Dimension sizeButton = new Dimension(25, 25);
        m_adrStartTxt.setMinimumSize(sizeButton);
        m_adrStartTxt.setPreferredSize(sizeButton);
        m_adrStopTxt.setMinimumSize(sizeButton);
        m_adrStopTxt.setPreferredSize(sizeButton);
        m_commTxt.setMinimumSize(sizeButton);
        m_commTxt.setPreferredSize(sizeButton);
        m_timeoutTxt.setMinimumSize(sizeButton);
        m_timeoutTxt.setPreferredSize(sizeButton);
                
        sizeButton.height = 28;
        sizeButton.width = 100;
        Bok.setPreferredSize(sizeButton);
        Bcancel.setPreferredSize(sizeButton);

        // The adapters forward to Bok_actionPerformed and Bcancel_actionPerformed, which is why
        // those handlers are package-private rather than private.
        Bok.addActionListener( new AutoDiscoveryDlg_Bok_actionAdapter( this ) );        
        Bcancel.addActionListener( new AutoDiscoveryDlg_Bcancel_actionAdapter( this ) );

        // Help opens only when a shell is present and the help set file exists in its help
        // directory; otherwise the click does nothing. Help is parented to the static
        // TrafUI.discoveryDlg, not to this instance.
        Bhelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ex) 
            {
               if (TrafUI.shell != null)
               {
                    String sHelpPath = TrafUI.shell.getHelpPath("help");
                    File hsFile = new File (sHelpPath + "\\" + "novellzon.hs");
                    String topicURL = "autodiscovery.autodiscoveryproperties";                                
                
                    if (hsFile.isFile())
                    {
                        // When the specific topic is missing from the help set, the help set is
                        // still opened at its default page rather than failing.
                        if(TrafUI.shell.helpExists("novellzon.hs", topicURL))
                            TrafUI.shell.launchHelp("novellzon.hs", topicURL, TrafUI.discoveryDlg);
                        else
                            TrafUI.shell.launchHelp("novellzon.hs", TrafUI.discoveryDlg);
                    }
               }
            }
        });

        // Closing from the title bar goes through this_windowClosing, which only disposes.
        addWindowListener( new AutoDiscoveryDlg_this_windowAdapter( this ) );

        // OK, Cancel and Help sit centred in one row with 10 pixel gaps, below the general panel.
        JPanel tmp = new JPanel();    
        tmp.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        tmp.add(Bok);
        tmp.add(Bcancel);
        tmp.add(Bhelp);

        GridBagLayout gridBagLayout;
        GridBagConstraints gridBagConstraints;
        gridBagLayout = new GridBagLayout();
        gridBagConstraints = new GridBagConstraints();        

        // One GridBagLayout serves both the content pane and Pgeneral, and one constraints object
        // is reused throughout. Each setConstraints call records the values current at that
        // moment, and any field not reset before the next component carries over from the previous
        // one.
        getContentPane().setLayout(gridBagLayout);
        gridBagConstraints.fill = GridBagConstraints.BOTH;    
        gridBagConstraints.weightx = 1.0;    
        gridBagConstraints.weighty = 1.0;    
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;    
        gridBagLayout.setConstraints(Pgeneral, gridBagConstraints);
        getContentPane().add(Pgeneral);
        TrafUI.Tools.SetInsets(gridBagConstraints, 10, 0, 10, 0);  
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagLayout.setConstraints(tmp, gridBagConstraints);
        getContentPane().add(tmp);

        // Each label takes one cell (gridwidth 1) and its text field takes REMAINDER, which ends
        // the row, giving a two-column form of label and field.
        Pgeneral.setLayout(gridBagLayout);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;    
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;        
        TrafUI.Tools.SetInsets(gridBagConstraints, 4, 10, 0, 5);  
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.weightx = 1.0;            
        gridBagLayout.setConstraints(m_taDiscovery, gridBagConstraints);
        Pgeneral.add(m_taDiscovery);

        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridwidth = 1;            
        gridBagLayout.setConstraints(m_adrStartLabel, gridBagConstraints);
        Pgeneral.add(m_adrStartLabel);

        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;            
        gridBagLayout.setConstraints(m_adrStartTxt, gridBagConstraints);
        Pgeneral.add(m_adrStartTxt);

        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridwidth = 1;    
        gridBagLayout.setConstraints(m_adrStopLabel, gridBagConstraints);
        Pgeneral.add(m_adrStopLabel);

        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;            
        gridBagLayout.setConstraints(m_adrStopTxt, gridBagConstraints);
        Pgeneral.add(m_adrStopTxt);

        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridwidth = 1;    
        gridBagLayout.setConstraints(m_commLabel, gridBagConstraints);
        Pgeneral.add(m_commLabel);

        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;            
        gridBagLayout.setConstraints(m_commTxt, gridBagConstraints);
        Pgeneral.add(m_commTxt);

        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridwidth = 1;    
        gridBagLayout.setConstraints(m_timeoutLabel, gridBagConstraints);
        Pgeneral.add(m_timeoutLabel);

        // The timeout row has three cells, label, field and the "msec." label, so the field uses
        // gridwidth 1 and the unit label ends the row with REMAINDER.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.gridwidth = 1;            
        gridBagLayout.setConstraints(m_timeoutTxt, gridBagConstraints);
        Pgeneral.add(m_timeoutTxt);

        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;    
        gridBagLayout.setConstraints(m_secLabel, gridBagConstraints);
        Pgeneral.add(m_secLabel);

        // weighty 1.0 on the wait labels gives them the extra vertical space, keeping the form
        // rows packed at the top; the 30 pixel top inset separates them from the timeout row.
        gridBagConstraints.weighty = 1.0;
        TrafUI.Tools.SetInsets(gridBagConstraints, 30, 10, 0, 5);     
        gridBagLayout.setConstraints(m_waitLabel1, gridBagConstraints);
        Pgeneral.add(m_waitLabel1); 

        TrafUI.Tools.SetInsets(gridBagConstraints, 2, 10, 0, 5);                                
        gridBagLayout.setConstraints(m_waitLabel2, gridBagConstraints);
        Pgeneral.add(m_waitLabel2);  
      
        m_waitLabel1.setFont(new Font("Dialog", Font.BOLD, 13));
        m_waitLabel2.setFont(new Font("Dialog", Font.BOLD, 13));
        
        // Key adapters on the two address fields and the timeout field; the text handlers below
        // pass 2 for address fields and 1 for the timeout field to the same EnforceNums helper.
        m_adrStartTxt.addKeyListener(new AdrStartText_keyAdapter(this));
        m_adrStopTxt.addKeyListener(new AdrStopText_keyAdapter(this));
        m_timeoutTxt.addKeyListener(new TimeOutText_keyAdapter(this));                
    }

    /**
     * Re-enables OK and all four fields, resets their backgrounds to white and hides the wait
     * labels that Bok_actionPerformed shows.
     */
    public void setValues()
    {
        Bok.setEnabled(true);
        m_adrStartTxt.setEnabled(true);
        m_adrStopTxt.setEnabled(true);
        m_commTxt.setEnabled(true);
        m_timeoutTxt.setEnabled(true);        

        m_adrStartTxt.setBackground(Color.white);
        m_adrStopTxt.setBackground(Color.white);
        m_commTxt.setBackground(Color.white);
        m_timeoutTxt.setBackground(Color.white);
      
        m_waitLabel1.setVisible(false);
        m_waitLabel2.setVisible(false);
    }

    /**
     * Validates in a fixed order: start present and valid, stop present and valid, then start not
     * above stop. The first failure shows an error, returns focus to the dialog and then the
     * offending field, and returns without starting a scan.
     */
    void Bok_actionPerformed(ActionEvent e)
    {
        String strStart = m_adrStartTxt.getText();
        String strStop = m_adrStopTxt.getText();

        if (strStart.length() > 0)
        {
           if (!TrafUI.Tools.VerifyEditStringIPAddressNoWild(strStart))
           {
              // The entered text is used as the message box title, so the user sees which value
              // was rejected.
              JOptionPane.showMessageDialog(this, "Invalid IP Address", strStart, JOptionPane.ERROR_MESSAGE);
              requestFocus();
              m_adrStartTxt.requestFocus();
              return;
           }
        }
        else
        {
           JOptionPane.showMessageDialog(this, "IP Address should be specified.", strStart, JOptionPane.ERROR_MESSAGE);
           requestFocus();
           m_adrStartTxt.requestFocus();
           return;
        }

        if (strStop.length() > 0)
        {
           if (!TrafUI.Tools.VerifyEditStringIPAddressNoWild(strStop))
           {
              JOptionPane.showMessageDialog(this, "Invalid IP Address", strStop, JOptionPane.ERROR_MESSAGE);
              requestFocus();
              m_adrStopTxt.requestFocus();
              return;
           }
        }
        else
        {
           JOptionPane.showMessageDialog(this, "IP Address should be specified.", strStop, JOptionPane.ERROR_MESSAGE);
           requestFocus();
           m_adrStopTxt.requestFocus();
           return;
        }

        // Masking keeps the low 32 bits as a non-negative long, so addresses compare as unsigned;
        // a value of -1 (all 32 bits set) becomes 4294967295 and sorts above 1 instead of below
        // it.
        long longStart = UTILS.ConvertIPAddrToLong(strStart) & 0xFFFFFFFFL;
        long longStop = UTILS.ConvertIPAddrToLong(strStop) & 0xFFFFFFFFL;

        if(longStart > longStop)
        {
           JOptionPane.showMessageDialog(this, "Start IP address cannot be more than Stop IP address.", "Invalid IP Address", JOptionPane.ERROR_MESSAGE);
           requestFocus();
           m_adrStartTxt.requestFocus();
           return;
        }
      
        m_waitLabel1.setVisible(true);
        m_waitLabel2.setVisible(true);

        // The thread gets the unparsed field text for start, stop and community; the reference is
        // kept in discoveryThread so Cancel can stop it.
        Discovery thread = new Discovery(this);
        discoveryThread = thread;
        thread.setStartAddress(m_adrStartTxt.getText());
        thread.setStopAddress(m_adrStopTxt.getText());
        thread.setCommunity(m_commTxt.getText());           
        thread.start();         
    }

    /**
     * Cancel is the path that stops a running scan and records the dialog position; the cursor is
     * reset to default before disposing.
     */
    void Bcancel_actionPerformed(ActionEvent e)
    {
        if (discoveryThread != null)
            discoveryThread.stop();
        // The dialog location is stored in the static Policy.dlgLocation before disposing.
        Policy.dlgLocation = getLocation();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        dispose();
    }

    /**
     * Unlike Cancel, this neither stops discoveryThread nor records the dialog location.
     */
    void this_windowClosing(WindowEvent e)
    {
        dispose();
    }

    /**
     * The three text handlers differ only in the field and the mode argument passed to
     * EnforceNums.
     */
    void m_txtStartAddress_textValueChanged()
    {
        TrafUI.Tools.EnforceNums(m_adrStartTxt, 2, true);
    }

    void m_txtStopAddress_textValueChanged()
    {
        TrafUI.Tools.EnforceNums(m_adrStopTxt, 2, true);
    }

    void m_txtTimeOut_textValueChanged()
    {
        TrafUI.Tools.EnforceNums(m_timeoutTxt, 1, true);
    }
}
