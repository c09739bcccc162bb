/*
 * Hosts the bandwidth properties of one reservation/provision object in a tabbed dialog whose only
 * tab is the UPTrfProvision panel. Callers pass the object with setBandwidthObject and then call
 * setValues, which hands it to the panel. Apply and OK both go through applyData, which saves the
 * panel and, only on success, refreshes the rule columns of TrafUI.m_policy. OK closes only when
 * the save succeeds; Cancel closes without saving.
 */
package com.melrolin.trafui;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class BandwidthDialog extends JDialog
{
    JTabbedPane tabbedPane;
    TrafUIButton Bapply = new TrafUIButton("Apply");
    TrafUIButton Bcancel = new TrafUIButton("Cancel");
    TrafUIButton Bclose = new TrafUIButton("OK");
    TrafUIButton Bhelp = new TrafUIButton("Help");
    UPTrfReservation Reservation;
    private static final boolean COPS_SERVER = false;
    UPTrfProvision Provision;
    /**
     * Null until setBandwidthObject is called, so that call must come before setValues, which
     * passes this field straight to the Provision panel.
     */
    UOTrfReserveProvision m_resProvObj; 

    public BandwidthDialog(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        setResizable(false);
        try   {jbInit();}
        catch(Exception ex) {ex.printStackTrace();}
        pack();
    }

    /**
     * The Provision panel receives this dialog in its constructor and must build its components
     * with addComponents before it is added as a tab.
     */
    void jbInit() throws Exception
    {
        Reservation = new UPTrfReservation();
        Provision = new UPTrfProvision(this);

        Bapply.addActionListener(new BandwidthDialog_Bapply_actionAdapter(this));
        Bcancel.addActionListener(new BandwidthDialog_Bcancel_actionAdapter(this));
        Bclose.addActionListener(new BandwidthDialog_Bclose_actionAdapter(this));

        // Help opens only when a shell exists and the help set file is found in its help
        // directory; it is parented to the main TrafUI.frame, not this dialog.
        Bhelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ex) 
            {
               if (TrafUI.shell != null)
               {
                    String sHelpPath = TrafUI.shell.getHelpPath("help");
                    File hsFile = new File (sHelpPath + "\\" + "novellzon.hs");
                    String topicURL = "bandwidthdialog.bandwidthproperties.provision";                                
                
                    if (hsFile.isFile())
                    {
                        if(TrafUI.shell.helpExists("novellzon.hs", topicURL))
                            TrafUI.shell.launchHelp("novellzon.hs", topicURL, TrafUI.frame);
                        else
                            TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                    }
               }
            }
        });

        // Button order in the row is OK, Cancel, Apply, Help, centred with 5 pixel gaps.
        JPanel tmp = new JPanel();
        tmp.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        tmp.add(Bclose);
        tmp.add(Bcancel);
        tmp.add(Bapply);
        tmp.add(Bhelp);
        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(new Font("Arial", Font.PLAIN , 12));
        
        Provision.addComponents();        
        tabbedPane.addTab("Provision", null, Provision, "Provision");

        tabbedPane.setSelectedIndex(0);
        
        // The tabbed pane fills the dialog and takes the extra space; the button row below it ends
        // its own row with REMAINDER and gets a 10 pixel top and bottom inset.
        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        getContentPane().setLayout(gridBagLayout);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        TrafUI.Tools.SetInsets(gridBagConstraints, 0, 5, 0, 0);  
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagLayout.setConstraints(tabbedPane, gridBagConstraints);
        getContentPane().add(tabbedPane);

        TrafUI.Tools.SetInsets(gridBagConstraints, 10, 5, 10, 0);
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagLayout.setConstraints(tmp, gridBagConstraints);
        getContentPane().add(tmp);

        tabbedPane.setSelectedIndex(0);
    }

    void setBandwidthObject(UOTrfReserveProvision pResProvObj)
    {
        m_resProvObj = pResProvObj;
    }

    /**
     * Loads the stored object into the Provision panel, then sets the main frame's cursor back to
     * the default.
     */
    void setValues()
    {
        Provision.setValues(m_resProvObj);  
        TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));            
    }

    /**
     * Returns false as soon as Provision.saveObject fails, skipping the rule column refresh; the
     * policy view is updated only after a successful save.
     */
    boolean applyData()
    {
        boolean provisionSuccess = true;        
        if (!Provision.saveObject())
        {
            provisionSuccess = false;
        }
        if (!provisionSuccess)            
            return false;
        TrafUI.m_policy.updateAllRuleColumns();
        return true;    
    }
              
    void Bcancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    /**
     * The result is ignored, so the dialog stays open whether or not the save succeeded.
     */
    void Bapply_actionPerformed(ActionEvent e)
    {
        applyData();
    }

    /**
     * Closes only when applyData returns true, leaving the dialog open on a failed save so the
     * user can correct it.
     */
    void Bclose_actionPerformed(ActionEvent e)
    {
        if (applyData()) 
            dispose();
    }
}
