/*
 * Edits one action object in a fixed-size dialog with an Actions tab and an Events tab above OK,
 * Cancel, Apply and Help buttons. The caller supplies the object through setActionObject, and
 * setValues fills both panels. Saving runs the Actions panel first, then the Events panel. Either
 * panel can refuse Cancel or the window close control. Help opens a topic chosen by the selected
 * tab.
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
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ActionDialog extends JDialog {
    
    TrafUIButton	Bapply = new TrafUIButton("Apply");
    TrafUIButton	Bcancel = new TrafUIButton("Cancel");
    TrafUIButton	Bclose = new TrafUIButton("OK");
    TrafUIButton	Bhelp = new TrafUIButton("Help");
    JTabbedPane			tabbedPane;
    /**
     * Both panels are created with the dialog and build their components in jbInit;
     * setActionObject hands the object only to pAction.
     */
    UPTrfSuperAction 	pAction = new UPTrfSuperAction();
    UPTrfSuperEvent	pEvent = new UPTrfSuperEvent();
    UOTrfSuperAction m_actionObj;
    
    public ActionDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        
        setResizable(false);
        
        try {
            jbInit();
        }
        catch(Exception  e) {
            e.printStackTrace();
        }
        this.pack();
    }
    
    void jbInit() throws Exception {
        // add listeners for each button
        Bapply.addActionListener (new ActionDialog_Bapply_actionAdapter(this));
        Bcancel.addActionListener (new ActionDialog_Bcancel_actionAdapter(this));
        Bclose.addActionListener (new ActionDialog_Bclose_actionAdapter(this));
        // Help does nothing unless the shell exists and the help set file is found under the
        // shell's help path. Tab index 0 picks the actions topic and any other index picks the
        // events topic. If the topic is missing, the help set opens without a topic.
        Bhelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(TrafUI.shell != null){
                    String helpPath = TrafUI.shell.getHelpPath("help");
                    File file = new File(helpPath + "\\novellzon.hs");
                    if(file.isFile()){
                        int selectIndex = tabbedPane.getSelectedIndex();
                        if(selectIndex == 0){
                            if(TrafUI.shell.helpExists("novellzon.hs", "actiondialog.actionproperties.actions"))
                                TrafUI.shell.launchHelp("novellzon.hs", "actiondialog.actionproperties.actions", TrafUI.frame);
                            else 
                                TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                        }else{
                            if(TrafUI.shell.helpExists("novellzon.hs", "actiondialog.actionproperties.events"))
                                TrafUI.shell.launchHelp("novellzon.hs", "actiondialog.actionproperties.events", TrafUI.frame);
                            else
                                TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                        }
                    }   
                }                  
            }
        });

        // create a panel to lay out the buttons
        JPanel  buttonPanel = new JPanel();
        buttonPanel.setLayout (new FlowLayout(FlowLayout.CENTER, 30,0));
        buttonPanel.add (Bclose);
        buttonPanel.add (Bcancel);
        buttonPanel.add (Bapply);
        buttonPanel.add (Bhelp);
        
        pAction.addComponents();
        pEvent.addComponents();
        
        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
        tabbedPane.addTab("Actions", null, pAction, "Actions");
        tabbedPane.addTab("Events", null, pEvent, "Events");
        tabbedPane.setSelectedIndex(0);
        // Registered after the first tab is selected, so building the tabs triggers no event-list
        // refresh; later tab switches do.
        tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                tabbedPanel_actionPerformed(e);
            }
        });
        
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        
        this.getContentPane().setLayout(layout);
        // Weights of 1.0 give all spare space to the tabbed pane, while the button row gets 0.0
        // and keeps its preferred height.
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        TrafUI.Tools.SetInsets(constraints, 0, 5, 0, 0);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        layout.setConstraints(tabbedPane, constraints);
        this.getContentPane().add(tabbedPane);
        TrafUI.Tools.SetInsets(constraints, 10, 5, 10, 0);
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        layout.setConstraints(buttonPanel, constraints);
        this.getContentPane().add(buttonPanel);	
        tabbedPane.setSelectedIndex(0);
        // DO_NOTHING_ON_CLOSE stops the close control from hiding the dialog on its own, so
        // closing always goes through this_windowClosing, where either panel can refuse.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ActionDialog_this_windowAdapter(this));
    }  
    
    public void setActionObject( UOTrfSuperAction actionObj )
    {
        m_actionObj = actionObj;
        pAction.setActionObject( actionObj );
    }
    
    /**
     * Fills both panels, then sets the main frame's cursor back to the default.
     */
    public void setValues()
    {
        pAction.setValues();
        pEvent.setValues();
        TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * Stops at the first failed saveObject, so a failed Actions save leaves the Events panel
     * unsaved; true only when both saves succeed.
     */
    public boolean applyData()
    {
        if( !pAction.saveObject() )
            return false;		
        if( !pEvent.saveObject() )
            return false;
        return true;
    }
    
    // event handlers
    
    void tabbedPanel_actionPerformed(ChangeEvent e)
    {
        // Refresh the event list when the Actions tab is selected
        if( tabbedPane.getSelectedIndex() == 0 )
            pAction.updateEventList();
    }
    
    /**
     * Only when both panels agree through isCancelOK is the position stored in Policy.dlgLocation
     * and the dialog disposed, with nothing saved.
     */
    void Bcancel_actionPerformed(ActionEvent e) {
        if( !pAction.isCancelOK() )
            return;
        if( !pEvent.isCancelOK() )
            return;
        Policy.dlgLocation = getLocation();
        dispose();
    }
    
    /**
     * Stores the position whatever applyData returns and leaves the dialog open.
     */
    void Bapply_actionPerformed(ActionEvent e) {
        applyData();
        Policy.dlgLocation = getLocation();
    }
    
    /**
     * On a failed save the dialog stays open and the position is not stored.
     */
    void Bclose_actionPerformed(ActionEvent e) {
        if( applyData() ) {
            // save the dialog location
            Policy.dlgLocation = getLocation();
            dispose();
        }
    }
    
    /**
     * Same checks as Cancel, but the dialog position is not stored before disposing.
     */
    void this_windowClosing(WindowEvent e) {
        if( !pAction.isCancelOK() )
            return;
        if( !pEvent.isCancelOK() )
            return;
        dispose();					
    }
}
