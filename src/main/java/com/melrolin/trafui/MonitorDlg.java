/*
 * An editing dialog for a single monitor object with a General tab that holds name, address,
 * software version and a monitoring checkbox. Callers pass the object in with setDeviceObject and
 * then call setValues to fill the fields. Edits made through key releases or checkbox changes set
 * a shared modify flag. OK and Apply both run saveObject, which validates the fields against the
 * global document before writing them back. Cancel and window-close delete a newly created tree
 * node. Every exit path records the dialog position in Policy.dlgLocation and updates the shared
 * TrafUI.ePanel state.
 */
package com.melrolin.trafui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class MonitorDlg extends JDialog
{
    TrafUIButton Bapply = new TrafUIButton("Apply");
    TrafUIButton Bcancel = new TrafUIButton("Cancel");
    TrafUIButton Bhelp = new TrafUIButton("Help");
    TrafUIButton Bclose = new TrafUIButton("OK");
    JTabbedPane tabbedPane = new JTabbedPane();
    JPanel Pgeneral = new JPanel();

    JLabel m_nameLabel = new JLabel("Name:");
    JLabel m_adrLabel = new JLabel("Address:");
    JLabel m_lblVersion = new JLabel("Software Version:");

    JTextField m_nameTxt = new JTextField();
    JTextField m_adrTxt = new JTextField();
    JTextArea m_taVersion = new JTextArea("", 4,15);
    JCheckBox CBmonitor = new JCheckBox("Monitoring Capabilities");

    /**
     * The object being edited; it must be set before setValues or saveObject, both of which
     * dereference it.
     */
    UOTrfMonitor m_monitorObj;
    /**
     * True once the user has changed any field since setValues or the last successful save;
     * saveObject uses it to decide whether to set the object's add/modify flag.
     */
    boolean bModify;

    /**
     * Optional panel repainted after a successful save; null is allowed and simply skips the
     * repaint.
     */
    RuleEnforcePanel rulePanel;

    /**
     * As in the message box, jbInit failures are only printed, so the dialog may still be shown
     * with an incomplete layout.
     */
    public MonitorDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        setResizable(false);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        pack();
    }

    private void jbInit() throws Exception {
        Dimension d = new Dimension(25,25);
        m_nameTxt.setPreferredSize(d);
        m_adrTxt.setPreferredSize(d);

        m_taVersion.setWrapStyleWord(true);
        m_taVersion.setLineWrap(true);
        m_taVersion.setBorder(BorderFactory.createLoweredBevelBorder());
        m_taVersion.setFont(new Font("Dialog", Font.PLAIN, 13));
        // Typing in the version area marks the dialog modified on key release.
        m_taVersion.addKeyListener(new KeyListener() {
            public void keyTyped( KeyEvent e ){}
            public void keyPressed( KeyEvent e ) {}
            public void keyReleased( KeyEvent e ) {
                setModify(true);
            }
        });
        // Both scroll bars are always shown, so the area keeps a fixed footprint even when the
        // text is short.
        JScrollPane  scrollPane = new JScrollPane(m_taVersion);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        Bapply.addActionListener(new MonitorDlg_Bapply_actionAdapter(this));
        Bcancel.addActionListener(new MonitorDlg_Bcancel_actionAdapter(this));
        Bclose.addActionListener(new MonitorDlg_Bclose_actionAdapter(this));
        // Help only opens when the shell exists and the help set file is present in the help
        // directory. If the specific dialog topic exists, it opens that topic; otherwise it opens
        // the help set at its default page. A missing file does nothing.
        Bhelp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (TrafUI.shell != null) {
                    String helpPath = TrafUI.shell.getHelpPath("help");
                    // The path is joined with a backslash separator.
                    File temp = new File(helpPath + "\\" + "novellzon.hs");
                    if (temp.isFile()) {
                        if (TrafUI.shell.helpExists("novellzon.hs", "monitordialog.monitorproperties.general"))
                            TrafUI.shell.launchHelp("novellzon.hs", "monitordialog.monitorproperties.general", TrafUI.frame);
                        else
                            TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                    }
                }
            }
        });

        //Pgeneral Panel
        tabbedPane.setFont (new Font ("Arial", Font.PLAIN, 12));
        tabbedPane.addTab ("General", null, Pgeneral);
        tabbedPane.setSelectedIndex(0);
        // The checkbox starts unchecked, but setValues later forces it checked and disabled.
        CBmonitor.setSelected(false);
        // Any state change, including the programmatic one in setValues, marks the dialog
        // modified.
        CBmonitor.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setModify(true);
            }
        });

        addWindowListener(new MonitorDlg_this_windowAdapter(this));

        //button panel
        Container bpanel = new JPanel();
        bpanel.setLayout(new FlowLayout (FlowLayout.CENTER, 10, 0));
        bpanel.add (Bclose);
        bpanel.add (Bcancel);
        bpanel.add (Bapply);
        bpanel.add (Bhelp);

        //creating dialog box
        GridBagLayout gb = new GridBagLayout();
        // One GridBagLayout instance serves the content pane, the general container and Pgeneral.
        // This works because the layout keys stored constraints by component, and setConstraints
        // copies the shared c each time.
        GridBagConstraints c = new GridBagConstraints();
        getContentPane().setLayout(gb);

        // The tab pane takes all spare space; the button row below it keeps weighty 1.0 but has
        // weightx 0, so extra width goes to the tabs.
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(tabbedPane, c);
        getContentPane().add(tabbedPane);

        TrafUI.Tools.SetInsets(c, 10,0,10,0);
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(bpanel, c);
        getContentPane().add(bpanel);

        // General Panel
        //left panel
        Container general = new JPanel();
        general.setLayout(gb);

        // Each row pairs a fixed-size label (gridwidth 1, no fill) with a horizontally stretching
        // field that ends the row (REMAINDER). The fill, weightx and gridwidth values must be
        // reset before each component because c carries over from the previous call.
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        TrafUI.Tools.SetInsets(c, 10,10,0,5);
        gb.setConstraints(m_nameLabel, c);
        general.add(m_nameLabel);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(m_nameTxt, c);
        general.add(m_nameTxt);

        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.gridwidth = 1;
        gb.setConstraints(m_adrLabel, c);
        general.add(m_adrLabel);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(m_adrTxt, c);
        general.add(m_adrTxt);

        c.weightx = 0.0;
        c.gridwidth = 1;
        c.weighty = 1.0;
        c.gridwidth = 1;
        gb.setConstraints(m_lblVersion, c);
        general.add(m_lblVersion);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(scrollPane, c);
        general.add(scrollPane);

        // The inner general container fills the tab, and the checkbox goes on its own row beneath
        // it.
        Pgeneral.setLayout(gb);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(general, c);
        Pgeneral.add(general);

        TrafUI.Tools.SetInsets(c, 10,20,10,0);
        gb.setConstraints(CBmonitor, c);
        Pgeneral.add(CBmonitor);

        m_nameTxt.addKeyListener(new KeyListener() {
            public void keyTyped( KeyEvent e ){};
            public void keyPressed( KeyEvent e ) {}
            public void keyReleased( KeyEvent e )
            {
                setModify(true);
            }
        });
        // The address field uses a separate adapter so each key release goes through the
        // numeric-input check before marking the dialog modified.
        m_adrTxt.addKeyListener(new MonitorAdrText_keyAdapter(this));
    }

//--------------- access methods -----------------------------------
    public void setDeviceObject(UOTrfMonitor monitorObj)
    {
        m_monitorObj = monitorObj;
    }

    /**
     * Requires setDeviceObject first. setModify(false) must come last because setSelected(true)
     * fires the checkbox listener, which sets the flag to true.
     */
    public void setValues()
    {
        m_nameTxt.setText(m_monitorObj.GetName());
        m_adrTxt.setText(m_monitorObj.GetAddress());
        m_taVersion.setText(m_monitorObj.GetSoftwareVer());
        CBmonitor.setSelected(true);
        CBmonitor.setEnabled(false); // can't uncheck
        setModify(false);
    }

    void setRulePanel(RuleEnforcePanel rPanel)
    {
        rulePanel = rPanel;
    }

    void setModify(boolean tf)
    {
        bModify = tf;
    }

    boolean isModify()
    {
        return(bModify);
    }

    /**
     * Validates in order and stops at the first failure, showing an error and returning false with
     * the object unchanged. The checks are: a non-empty name, no duplicate name in the document, a
     * non-empty address that passes the IP check, no other object with the same address data, and
     * IsNameUnique not returning 0. Only after every check passes are name, address and version
     * written to the object and the profile's server name.
     */
    boolean saveObject()
    {
        String s = m_nameTxt.getText();

        if (s.length() == 0)
        {
            JOptionPane.showMessageDialog(this,
                "Invalid Name. Name should be at least one character long.", "Invalid Object",
                 JOptionPane.ERROR_MESSAGE);
            m_nameTxt.requestFocus();
            return false;
         }

        UObject obj = null;
        TrafUI.mDocument.FindType(44);
        // m_monitorObj is passed so the lookup can ignore the object being edited.
        obj = TrafUI.mDocument.FindDuplicateName(m_monitorObj, s, 44, -2);

        if (obj != null)
        {
            JOptionPane.showMessageDialog(this,
                "A network entity with this name already exists.", "Monitors",
                JOptionPane.ERROR_MESSAGE);
            m_nameTxt.requestFocus();
            return false;
        }
        String szIPAddr = m_adrTxt.getText();
        // An empty address is rejected by the else branch; a non-empty one must pass the
        // no-wildcard IP check.
        if(szIPAddr.length() > 0)
        {
            if(!TrafUI.Tools.VerifyEditStringIPAddressNoWild(szIPAddr))
            {
                JOptionPane.showMessageDialog(this, "Invalid IP Address", "Policy Server", JOptionPane.ERROR_MESSAGE);
                m_adrTxt.requestFocus();
                return false;
            }
        }
        else
        {
            JOptionPane.showMessageDialog(this, "IP Address should be specified.", "Monitors",
                JOptionPane.ERROR_MESSAGE);
            m_adrTxt.requestFocus();
            return false;
         }

        UObject obj1=null;
        obj1 = TrafUI.mDocument.FindDuplicateData(m_monitorObj, szIPAddr,
            44, 103);
        if (obj1 != null)
        {
            JOptionPane.showMessageDialog(this,
                "A Policy Server  with this IP Address already exists.", "Monitors",
                JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // The add/modify flag is only changed when the dialog was edited and the flag is not
        // already 1; in that case it becomes 2.
        if(isModify() && m_monitorObj.m_addModify != 1)
            m_monitorObj.setAddModifyFlag(2);
        int iSuc = TrafUI.mDocument.IsNameUnique(m_monitorObj, 91, m_nameTxt.getText());
        // A result of 0 from IsNameUnique is treated as a name clash, and the address text is used
        // as the error dialog title.
        if (iSuc == 0)
        {
            JOptionPane.showMessageDialog(this,
               "Name already exists.", szIPAddr,
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        m_monitorObj.SetName(m_nameTxt.getText());
        m_monitorObj.SetAddress(m_adrTxt.getText());
        // The address is also pushed into the global profile as its server name.
        TrafUI.m_profile.setServerName(m_adrTxt.getText());
        m_monitorObj.SetSoftwareVer(m_taVersion.getText());
        // Clearing the flag lets a later Apply without edits leave the add/modify flag alone.
        setModify(false);
        return true;
     }

    /**
     * If the object was just created, its tree node is removed so a cancelled creation leaves
     * nothing behind. isNew is cleared after dispose so the dialog cannot be reused with a stale
     * new-object state.
     */
    void Bcancel_actionPerformed(ActionEvent e)
    {
        if(TrafUI.ePanel.isNew)
            TrafUI.ePanel.deleteTreeNode();
        Policy.dlgLocation = MonitorDlg.this.getLocation();
        dispose();
        TrafUI.ePanel.isNew = false;
    }

    /**
     * Same save and refresh as OK, but the dialog stays open for further edits.
     */
    void Bapply_actionPerformed(ActionEvent e)
    {
        if (!saveObject())
            return;
        Policy.dlgLocation = MonitorDlg.this.getLocation();

        TrafUI.addMonitorTabs();
        TrafUI.frame.repaint();

        if (rulePanel != null)
            rulePanel.repaint();
        TrafUI.ePanel.isNew = false;
        TrafUI.ePanel.reloadTreeAndSelect();
    }

    /**
     * Disposes only after a successful save, so a validation failure keeps the dialog open with
     * focus on the bad field.
     */
    void Bclose_actionPerformed(ActionEvent e)
    {
        if (!saveObject())
            return;
        Policy.dlgLocation = MonitorDlg.this.getLocation();
        dispose();

        TrafUI.addMonitorTabs();
        TrafUI.frame.repaint();

        if (rulePanel != null)
            rulePanel.repaint();
        TrafUI.ePanel.isNew = false;
        TrafUI.ePanel.reloadTreeAndSelect();
    }

//------------------ private methods --------------------------------
    void this_windowClosing(WindowEvent e)
    {
        // Closing the window behaves like Cancel; the null event is safe because
        // Bcancel_actionPerformed never reads it.
        Bcancel_actionPerformed(null);
    }
    void m_txtAddress_textValueChanged()
    {
        // The dialog is marked modified only when EnforceNums returns true.
        if (TrafUI.Tools.EnforceNums(m_adrTxt, 2, true))
            setModify(true);
    }
}
