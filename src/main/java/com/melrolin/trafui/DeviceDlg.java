/*
 * Builds a non-resizable tabbed dialog around five property panels and routes the OK, Cancel,
 * Apply and Help buttons and the window close to the handlers below. setDeviceObject hands the
 * device to every panel, and setValues then asks each panel to load its fields. saveObject writes
 * them back in tab order. OK and Apply save, refresh the filtered rules and reload the tree, and
 * only OK disposes. Cancel and close dispose without saving, deleting the tree node first while
 * TrafUI.ePanel.isNew is set, and every path clears that flag.
 */
package com.melrolin.trafui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Properties dialog for one device, with Device, Capabilities, Passwords, Configuration and Control
 * tabs. The tab panels read the first three through their parent.
 */
public class DeviceDlg extends JDialog
{
    TrafUIButton                  Bapply = new TrafUIButton("Apply");
    TrafUIButton                  Bcancel = new TrafUIButton("Cancel");
    /**
     * Labelled OK; its handler saves and closes.
     */
    TrafUIButton                  Bclose = new TrafUIButton("OK");
    TrafUIButton                  Bhelp = new TrafUIButton("Help");
    JTabbedPane                  tabbedPane;

    DevicePropDevicePanel        Device = new DevicePropDevicePanel();
    DevicePropCapabilitiesPanel  Capabilities = new DevicePropCapabilitiesPanel();
    DevicePropPasswordPanel      Password = new DevicePropPasswordPanel();
    DevicePropConfigPanel        Config = new DevicePropConfigPanel();
    DevicePropControlPanel       Control = new DevicePropControlPanel();
    UOTrfDevice                  m_deviceObj;
    RuleEnforcePanel             rulePanel;

    public DeviceDlg(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);

        setResizable(false);
        // A failure while building is only printed, and pack still runs on whatever was added.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        pack();
    }

    void jbInit()
        throws Exception
    {
        // Apply uses an inner class here; Cancel and OK use adapter classes that are given this
        // dialog.
        Bapply.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Bapply_actionPerformed(e);
            }
        });
        Bcancel.addActionListener(new DeviceDlg_Bcancel_actionAdapter(this));
        Bclose.addActionListener(new DeviceDlg_Bclose_actionAdapter(this));

        Bhelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Help does nothing without a shell or when the help set file is not in the help
                // folder. When the topic is absent, the help set opens without a topic.
                if (TrafUI.shell != null) {
                    String helpPath = TrafUI.shell.getHelpPath("help");

                    if ((new File(helpPath + File.separator + "novellzon.hs")).isFile()) {
                        if (TrafUI.shell.helpExists("novellzon.hs", "devicefolder.deviceproperties.general"))
                            TrafUI.shell.launchHelp("novellzon.hs", "devicefolder.deviceproperties.general", TrafUI.frame);
                        else
                            TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                    }
                }
            }
        });

        // Buttons appear left to right as OK, Cancel, Apply, Help, centred with 10-pixel gaps.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        buttonPanel.add(Bclose);
        buttonPanel.add(Bcancel);
        buttonPanel.add(Bapply);
        buttonPanel.add(Bhelp);

        // Each panel builds its components before being placed in a tab.
        Device.addComponents();
        Capabilities.addComponents();
        Password.addComponents();
        Config.addComponents();
        Control.addComponents();

        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));

        tabbedPane.addTab("Device", null, Device);
        tabbedPane.addTab("Capabilities", null, Capabilities);
        tabbedPane.addTab("Passwords", null, Password);
        tabbedPane.addTab("Configuration", null, Config);
        tabbedPane.addTab("Control", null, Control);

        tabbedPane.setSelectedIndex(0);

        GridBagLayout GB = new GridBagLayout();
        GridBagConstraints GBC = new GridBagConstraints();

        getContentPane().setLayout(GB);

        // The tab pane takes all extra space and ends its row, so the button panel goes on a new
        // row below it.
        GBC.fill = GridBagConstraints.BOTH;
        GBC.weightx = 1.;
        GBC.weighty = 1.;
        GBC.gridwidth = GridBagConstraints.REMAINDER;
        GB.setConstraints(tabbedPane, GBC);
        getContentPane().add(tabbedPane);

        // The same constraints object is reused, so fill and weighty carry over from the tab pane;
        // only the insets and weightx change.
        TrafUI.Tools.SetInsets(GBC, 10, 0, 10, 0);
        GBC.weightx = 0.;
        GBC.gridwidth = GridBagConstraints.REMAINDER;
        GB.setConstraints(buttonPanel, GBC);
        getContentPane().add(buttonPanel);

        // Closing the window goes through this_windowClosing, which removes the tree node of a
        // device that was never saved.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                this_windowClosing(e);
            }
        });
    }

    public void setDeviceObject(UOTrfDevice device)
    {
        m_deviceObj = device;
        Device.setDeviceObject(this, device);
        // Capabilities is the only panel not given this dialog.
        Capabilities.setDeviceObject(device);
        Password.setDeviceObject(this, device);
        Config.setDeviceObject(this, device);
        Control.setDeviceObject(this, device);
    }

    public void setValues()
    {
        Device.setValues();
        Capabilities.setValues();
        Password.setValues();
        Config.setValues();
        Config.updateText();
        Control.setValues();
        // A hidden dialog reopens on the Device tab; while it is shown, the current tab stays.
        if (!isVisible())
           tabbedPane.setSelectedIndex(0);
    }

    void setRulePanel(RuleEnforcePanel panel)
    {
        rulePanel = panel;
    }

    /**
     * Stops at the first panel that refuses.
     */
    boolean saveObject()
    {
        // Panels save in tab order, so those before a refusing panel have already written their
        // values.
        if (!Device.saveObject()) return(false);
        if (!Capabilities.saveObject()) return(false);
        if (!Password.saveObject()) return(false);
        if (!Config.saveObject()) return(false);
        if (!Control.saveObject()) return(false);
        return(true);
    }

    /**
     * Cancelling a newly created device removes its tree node.
     */
    void Bcancel_actionPerformed(ActionEvent e)
    {
        if (TrafUI.ePanel.isNew)
            TrafUI.ePanel.deleteTreeNode();
        // The dialog position is kept in Policy.dlgLocation before disposing, as OK and Apply also
        // do; closing the window does not keep it.
        Policy.dlgLocation = getLocation();
        dispose();
        // Cleared only after the node check, so the next dialog does not treat this device as new.
        TrafUI.ePanel.isNew = false;
    }

    void Bapply_actionPerformed(ActionEvent e)
    {
        // If a panel refuses, the dialog stays open and nothing is refreshed.
        if (!saveObject()) return;
        // Apply leaves the dialog open but otherwise refreshes the rules, frame, rule panel and
        // tree just as OK does.
        EnforceTreePanel.showFilteredRules(m_deviceObj);

        Policy.dlgLocation = getLocation();
        TrafUI.frame.repaint();
        if (rulePanel != null) {
            rulePanel.repaint();
        }
        TrafUI.ePanel.isNew = false;
        TrafUI.ePanel.reloadTreeAndSelect();
    }

    void Bclose_actionPerformed(ActionEvent e)
    {
        if (!saveObject()) return;
        EnforceTreePanel.showFilteredRules(m_deviceObj);

        Policy.dlgLocation = getLocation();
        // OK runs the same steps as Apply, plus dispose before the repaint.
        dispose();
        TrafUI.frame.repaint();
        if (rulePanel != null) {
            rulePanel.repaint();
        }
        TrafUI.ePanel.isNew = false;
        TrafUI.ePanel.reloadTreeAndSelect();
    }

    void this_windowClosing(WindowEvent e)
    {
        // Same as Cancel, except the dialog position is not stored.
        if (TrafUI.ePanel.isNew)
            TrafUI.ePanel.deleteTreeNode();
        dispose();
        TrafUI.ePanel.isNew = false;
    }
}
