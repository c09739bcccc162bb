/*
 * Dialog that edits one UOTrfSmartGroup across four tabs (name and address range, vendors,
 * interface types, capabilities), with OK, Cancel, Apply and Help buttons. Callers bind the object
 * with setSmartGroupObject, which hands it to each tab panel, and then call setValues to load the
 * fields. OK and Apply run saveObject, which asks each panel in tab order to validate and store
 * its fields and stops at the first refusal. Cancel and the window close button remove the tree
 * node while TrafUI.ePanel.isNew is set, and each path that closes the dialog clears that flag.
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
import javax.swing.WindowConstants;

public class SmartGroupDlg extends JDialog {
  TrafUIButton Bapply = new TrafUIButton("Apply");
  TrafUIButton Bcancel = new TrafUIButton("Cancel");
  TrafUIButton Bclose = new TrafUIButton("OK");
  TrafUIButton Bhelp = new TrafUIButton("Help");

  JTabbedPane tabbedPane;
  SmartPropGroupPanel SmartGroup = new SmartPropGroupPanel();
  SmartPropVendorPanel Vendor = new SmartPropVendorPanel();
  SmartPropInterfacePanel Interface = new SmartPropInterfacePanel();
  DevicePropCapabilitiesPanel Capabilities = new DevicePropCapabilitiesPanel();

  /**
   * The group being edited, kept so OK and Apply can pass it to EnforceTreePanel.showFilteredRules
   * after a successful save.
   */
  UOTrfSmartGroup m_groupObj;
  /**
   * Optional panel repainted after OK, Apply and Cancel; it stays null unless setRulePanel is
   * called, and each use checks for that.
   */
  RuleEnforcePanel rulePanel;

  public SmartGroupDlg( Frame frame, String title, boolean modal )
  {
    super( frame, title, modal );

    setResizable( false );
    try
    {
      // A failure while building the dialog is only printed, so pack still runs on whatever
      // components were added before the exception.
      jbInit();
    }
    catch( Exception ex )
    {
      ex.printStackTrace();
    }
    pack();
  }

  void jbInit() throws Exception
  {
    Bapply.addActionListener( new SmartGroupDlg_Bapply_actionAdapter( this ) );
    Bcancel.addActionListener( new SmartGroupDlg_Bcancel_actionAdapter( this ) );
    Bclose.addActionListener( new SmartGroupDlg_Bclose_actionAdapter( this ) );

    // Picks the help topic from the selected tab index. Index 0 to 3 follow the addTab order
    // below, so reordering the tabs means updating this chain. Nothing happens when TrafUI.shell
    // is null or the help set file is missing from the help path, and a missing topic falls back
    // to the base help.
    Bhelp.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent ae )
      {
        if( TrafUI.shell != null )
        {
          String sPath = TrafUI.shell.getHelpPath( "help" );
          // The help file path is built with a backslash separator.
          String sName = sPath + "\\novellzon.hs";
          File file = new File( sName );
          if( file.isFile() )
          {
            if( SmartGroupDlg.this.tabbedPane.getSelectedIndex() == 0 )
            {
              if( TrafUI.shell.helpExists( "novellzon.hs",
                   "smartgroupdialog.smartgroupproperties.smartgroup" ) )
                TrafUI.shell.launchHelp( "novellzon.hs",
                    "smartgroupdialog.smartgroupproperties.smartgroup",
                    TrafUI.frame );
              else  // Just launch the base help
                TrafUI.shell.launchHelp( "novellzon.hs",
                    TrafUI.frame );
            }
            else if( SmartGroupDlg.this.tabbedPane.getSelectedIndex() == 1 )
            {
              if( TrafUI.shell.helpExists( "novellzon.hs",
                   "smartgroupdialog.smartgroupproperties.vendors" ) )
                TrafUI.shell.launchHelp( "novellzon.hs",
                    "smartgroupdialog.smartgroupproperties.vendors",
                    TrafUI.frame );
              else  // Just launch the base help
                TrafUI.shell.launchHelp( "novellzon.hs",
                    TrafUI.frame );
            }
            else if( SmartGroupDlg.this.tabbedPane.getSelectedIndex() == 2 )
            {
              if( TrafUI.shell.helpExists( "novellzon.hs",
                   "smartgroupdialog.smartgroupproperties.interfacetypes" ) )
                TrafUI.shell.launchHelp( "novellzon.hs",
                    "smartgroupdialog.smartgroupproperties.interfacetypes",
                    TrafUI.frame );
              else  // Just launch the base help
                TrafUI.shell.launchHelp( "novellzon.hs",
                    TrafUI.frame );
            }
            else if( SmartGroupDlg.this.tabbedPane.getSelectedIndex() == 3 )
            {
              if( TrafUI.shell.helpExists( "novellzon.hs",
                   "smartgroupdialog.smartgroupproperties.capabilities" ) )
                TrafUI.shell.launchHelp( "novellzon.hs",
                    "smartgroupdialog.smartgroupproperties.capabilities",
                    TrafUI.frame );
              else  // Just launch the base help
                TrafUI.shell.launchHelp( "novellzon.hs",
                    TrafUI.frame );
            }
          }
        }
      }
    });

    JPanel btnPanel = new JPanel();
    btnPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 10, 0 ) );
    btnPanel.add( Bclose );
    btnPanel.add( Bcancel );
    btnPanel.add( Bapply );
    btnPanel.add( Bhelp );

    SmartGroup.addComponents();
    Vendor.addComponents();
    Interface.addComponents();
    Capabilities.addComponents();

    tabbedPane = new JTabbedPane();
    tabbedPane.setFont( new Font( "Arial", Font.PLAIN, 12 ) );

    tabbedPane.addTab( "Smart Group", null, SmartGroup );
    tabbedPane.addTab( "Vendors", null, Vendor );
    tabbedPane.addTab( "Interface Types", null, Interface );
    tabbedPane.addTab( "Capabilities", null, Capabilities );
    tabbedPane.setSelectedIndex( 0 );

    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints cons = new GridBagConstraints();
    getContentPane().setLayout( gb );

    // The tab pane takes all spare width and height and ends its row, so the button row sits below
    // it.
    cons.fill = cons.BOTH;
    cons.weightx = 1.0;
    cons.weighty = 1.0;
    cons.gridwidth = cons.REMAINDER;
    gb.setConstraints( tabbedPane, cons );
    getContentPane().add( tabbedPane );

    // cons is reused here, so fill BOTH and weighty 1.0 carry over from the tab pane; only the
    // insets and weightx change for the button row.
    TrafUI.Tools.SetInsets( cons, 10, 0, 10, 0 );
    cons.weightx = 0.0;
    cons.gridwidth = cons.REMAINDER;
    gb.setConstraints( btnPanel, cons );
    getContentPane().add( btnPanel );

    tabbedPane.setSelectedIndex( 0 );

    // Override the default close to a cancel
    setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );

    // Listen only for window closing.
    addWindowListener(new SmartGroupDialog_this_windowAdapter(this));
  }

  /**
   * SmartGroup's setValues reads the object stored here, so this must run before setValues. The
   * Capabilities tab receives the same object through its setDeviceObject method.
   */
  public void setSmartGroupObject( UOTrfSmartGroup uo )
  {
    m_groupObj = uo;
    SmartGroup.setSmartGroupObject( this, uo );

    Vendor.setSmartGroupObject( this, uo );
    Interface.setSmartGroupObject( this, uo );
    Capabilities.setDeviceObject( uo );
  }

  void setValues()
  {
    SmartGroup.setValues();

    Vendor.setValues();
    Interface.setValues();
    Capabilities.setValues();
  }

  void setRulePanel(RuleEnforcePanel rp )
  {
    rulePanel = rp;
  }

  /**
   * Panels save in tab order and the first one to fail stops the chain. Panels before it have
   * already written their fields: if Vendor refuses, SmartGroup's name and addresses are already
   * stored on the object.
   */
  boolean saveObject()
  {
    if( !SmartGroup.saveObject() )
      return false;
    if( !Vendor.saveObject() )
      return false;
    if( !Interface.saveObject() )
      return false;

    if( !Capabilities.saveObject() )
      return false;

    return true;
  }

  /**
   * Cancel does not undo values stored by an earlier Apply. Because Apply clears isNew, a Cancel
   * after Apply keeps the tree node.
   */
  void Bcancel_actionPerformed( ActionEvent e )
  {
    if( TrafUI.ePanel.isNew )
      TrafUI.ePanel.deleteTreeNode();

    // The dialog position is stored in Policy.dlgLocation before disposal, as OK and Apply also
    // do.
    Policy.dlgLocation = getLocation();
    this.dispose();
    TrafUI.frame.repaint();
    if( rulePanel != null )
      rulePanel.repaint();

    TrafUI.ePanel.isNew = false;
  }

  /**
   * Apply works like OK but leaves the dialog open. When the save fails, nothing else runs and the
   * fields keep their entered values.
   */
  void Bapply_actionPerformed( ActionEvent e )
  {
    if( !saveObject() )
      return;

    EnforceTreePanel.showFilteredRules( m_groupObj );

    Policy.dlgLocation = getLocation();

    TrafUI.frame.repaint();
    if( rulePanel != null )
      rulePanel.repaint();

    // Set as not new..
    TrafUI.ePanel.isNew = false;
    TrafUI.ePanel.reloadTreeAndSelect();
  }

  void Bclose_actionPerformed( ActionEvent e )
  {
    if( !saveObject() )
      return;

    EnforceTreePanel.showFilteredRules( m_groupObj );

    Policy.dlgLocation = getLocation();

    this.dispose();
    TrafUI.frame.repaint();
    if( rulePanel != null )
      rulePanel.repaint();

    // Set as not new..
    TrafUI.ePanel.isNew = false;

    TrafUI.ePanel.reloadTreeAndSelect();
  }

  /**
   * Runs from the registered window adapter because the default close does nothing. Unlike Cancel,
   * it neither records Policy.dlgLocation nor repaints.
   */
  void this_windowClosing( WindowEvent e )
  {
    // If this is a new object that wasn't created, bring the tree back to normal
    if( TrafUI.ePanel.isNew )
      TrafUI.ePanel.deleteTreeNode();
    this.dispose();
    TrafUI.ePanel.isNew = false;
  }
}
