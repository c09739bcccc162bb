/*
 * A two-tab dialog for editing an interface object: one tab for the interface's own properties and
 * one for the capabilities of the device that owns it. A caller sets the object with
 * setInterfaceObject, fills the tabs with setValues, and may attach a rule panel to be repainted
 * after saves. OK and Apply both save through both tabs and refresh the shared tree panel held in
 * TrafUI; OK also closes the dialog. Cancel and closing the window discard changes, and if the
 * shared panel marks the object as new, its tree node is deleted first.
 */
package com.melrolin.trafui;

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

public class InterfaceDlg extends JDialog
{
    TrafUIButton                  Bapply = new TrafUIButton("Apply");
    TrafUIButton                  Bcancel = new TrafUIButton("Cancel");
    TrafUIButton                  Bclose = new TrafUIButton("OK");
    TrafUIButton                  Bhelp = new TrafUIButton("Help");
    JTabbedPane                  tabbedPane;

    /**
     * Both tab panels are created together with the dialog and only get their controls in jbInit,
     * so they exist before setInterfaceObject is called.
     */
    InterfacePropInterfacePanel  Interface = new InterfacePropInterfacePanel();
    DevicePropCapabilitiesPanel        Capabilities = new DevicePropCapabilitiesPanel();
    UOTrfInterface               m_interfaceObj;
    RuleEnforcePanel             rulePanel;

    public InterfaceDlg(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);

        setResizable(false);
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
        Bapply.addActionListener(new InterfaceDlg_Bapply_actionAdapter(this));
        Bcancel.addActionListener(new InterfaceDlg_Bcancel_actionAdapter(this));
        Bclose.addActionListener(new InterfaceDlg_Bclose_actionAdapter(this));

        // Help opens only when a shell is present and the help set file exists under the shell's
        // help path; the topic follows the selected tab and falls back to the help set's default
        // page when that topic is missing.
        Bhelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (TrafUI.shell != null) {
                    String helpPath = TrafUI.shell.getHelpPath("help");

                    if ((new File(helpPath+"\\novellzon.hs")).isFile()) {
                        if (tabbedPane.getSelectedIndex() == 0) {
                            if (TrafUI.shell.helpExists("novellzon.hs", "interfacedialog.interfaceproperties.interface"))
                                TrafUI.shell.launchHelp("novellzon.hs", "interfacedialog.interfaceproperties.interface", TrafUI.frame);
                            else
                                TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                        } else {
                            if (TrafUI.shell.helpExists("novellzon.hs", "interfacedialog.interfaceproperties.capabilities"))
                                TrafUI.shell.launchHelp("novellzon.hs", "interfacedialog.interfaceproperties.capabilities", TrafUI.frame);
                            else
                                TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                        }
                    }
                }
            }
        });


        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        buttonPanel.add(Bclose);
        buttonPanel.add(Bcancel);
        buttonPanel.add(Bapply);
        buttonPanel.add(Bhelp);

        // Each panel builds its controls here, before pack in the constructor measures the dialog.
        Interface.addComponents();
        Capabilities.addComponents();

        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));

        tabbedPane.addTab("Interface", null, Interface);
        tabbedPane.addTab("Capabilities", null, Capabilities);

        tabbedPane.setSelectedIndex(0);

        GridBagLayout GB = new GridBagLayout();
        GridBagConstraints GBC = new GridBagConstraints();

        getContentPane().setLayout(GB);

        GBC.fill = GridBagConstraints.BOTH;
        GBC.weightx = 1.;
        GBC.weighty = 1.;
        GBC.gridwidth = GridBagConstraints.REMAINDER;
        GB.setConstraints(tabbedPane, GBC);
        getContentPane().add(tabbedPane);

        // Only weightx is reset here, so the button row keeps weighty 1 from the tab area's
        // constraints.
        TrafUI.Tools.SetInsets(GBC, 10, 0, 10, 0);
        GBC.weightx = 0.;
        GBC.gridwidth = GridBagConstraints.REMAINDER;
        GB.setConstraints(buttonPanel, GBC);
        getContentPane().add(buttonPanel);

        tabbedPane.setSelectedIndex(0);

        // Closing through the window frame is routed to this_windowClosing instead of disposing
        // directly, so the tree node of a new interface can be removed first.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new InterfaceDialog_this_windowAdapter(this));
    }

    /**
     * The capabilities tab edits the interface's owner, taken from GetOwner, not the interface
     * itself; intrface must be non-null.
     */
    public void setInterfaceObject(UOTrfInterface intrface)
    {
        m_interfaceObj = intrface;
        Interface.setInterfaceObject(this, intrface);
        Capabilities.setDeviceObject(intrface.GetOwner());
    }

    public void setValues()
    {
        Interface.setValues();
        Capabilities.setValues();
        // The first tab is reselected only while the dialog is hidden, so refreshing an open
        // dialog keeps the tab the user is on.
        if (!isVisible())
           tabbedPane.setSelectedIndex(0);
    }

    void setRulePanel(RuleEnforcePanel panel)
    {
        rulePanel = panel;
    }

    /**
     * Stops at the first tab that refuses to save; if the interface tab fails, the capabilities
     * tab is not saved at all.
     */
    boolean saveObject()
    {
        if (!Interface.saveObject()) return(false);
        if (!Capabilities.saveObject()) return(false);
        return(true);
    }

    void Bcancel_actionPerformed(ActionEvent e)
    {
        // A cancelled new object has its tree node removed; isNew is cleared after dispose in
        // every case.
        if (TrafUI.ePanel.isNew)
            TrafUI.ePanel.deleteTreeNode();
        // Cancel records the dialog position in Policy.dlgLocation, but closing through the window
        // in this_windowClosing does not.
        Policy.dlgLocation = getLocation();
        dispose();
        TrafUI.ePanel.isNew = false;
    }

    void Bapply_actionPerformed(ActionEvent e)
    {
        // A failed save leaves the dialog open and the tree unchanged.
        if (!saveObject()) return;
        EnforceTreePanel.showFilteredRules(m_interfaceObj);

        Policy.dlgLocation = getLocation();
        TrafUI.frame.repaint();

        // rulePanel is null unless setRulePanel was called.
        if (rulePanel != null) {
            rulePanel.repaint();
        }
        // Once applied, the object is no longer new, so a later Cancel keeps its tree node; the
        // tree is then reloaded to show the saved state.
        TrafUI.ePanel.isNew = false;
        TrafUI.ePanel.reloadTreeAndSelect();
    }

    void Bclose_actionPerformed(ActionEvent e)
    {
        if (!saveObject()) return;
        // Follows the same path as Apply, except that the dialog is disposed before the repaint
        // and the tree reload.
        EnforceTreePanel.showFilteredRules(m_interfaceObj);

        Policy.dlgLocation = getLocation();
        dispose();
        TrafUI.frame.repaint();
        if (rulePanel != null) {
            rulePanel.repaint();
        }
        TrafUI.ePanel.isNew = false;
        TrafUI.ePanel.reloadTreeAndSelect();
    }

    /**
     * The same discard path as Cancel, except that the dialog position is not saved.
     */
    void this_windowClosing(WindowEvent e)
    {
        if (TrafUI.ePanel.isNew)
            TrafUI.ePanel.deleteTreeNode();
        dispose();
        TrafUI.ePanel.isNew = false;
     }
}
