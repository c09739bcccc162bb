/*
 * Tab panel for a smart group's name and optional interface address range with an Enable checkbox.
 * setSmartGroupObject binds the group, and setValues copies its name, start and stop addresses and
 * range flag into the fields. Edits set the modify flag and, outside of loading, mark the group to
 * notify devices. saveObject validates the fields and writes them back only when every check
 * passes.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SmartPropGroupPanel extends JPanel {
  private Dimension dim = new Dimension( 25, 25 );

  private GridBagLayout gridbag = new GridBagLayout();
  private GridBagConstraints c = new GridBagConstraints();
  private JPanel m_GBRange = new JPanel();

  JLabel m_lblName = new JLabel( "Name:" );
  JLabel m_lblStart = new JLabel( "Start:" );
  JLabel m_lblStop = new JLabel( "Stop:" );
  JTextField m_txtName = new JTextField( 20 );
  JTextField m_txtStart = new JTextField( 20 );
  JTextField m_txtStop = new JTextField( 20 );
  private JCheckBox m_chkEnable;

  UOTrfSmartGroup m_groupObj;
  SmartGroupDlg parent;

  /**
   * Set by edits to the name, the checkbox and accepted address edits; cleared after a load and
   * after a successful save. saveObject reads it to choose the add/modify flag.
   */
  boolean bModify;
  /**
   * True only while setValues runs, so checkbox changes caused by loading do not mark the group to
   * notify devices.
   */
  boolean bSetValue = false;

  public SmartPropGroupPanel()
  {
    m_txtName.setPreferredSize(dim);
    m_txtStart.setPreferredSize(dim);
    m_txtStop.setPreferredSize(dim);
    // Any key release in the name field marks the panel modified, even keys that leave the text
    // unchanged.
    m_txtName.addKeyListener( new KeyListener() {
      public void keyTyped( KeyEvent e )
      {
      }
      public void keyPressed( KeyEvent ev )
      {
      }
      public void keyReleased( KeyEvent e )
      {
        setModify( true );
      }
    } );

    m_chkEnable = new JCheckBox("Enable");
    // The listener reads m_groupObj, so a group must be bound before the checkbox can change
    // state.
    m_chkEnable.addItemListener( new ItemListener() {
      public void itemStateChanged( ItemEvent e )
      {
        setModify( true );
        if( !bSetValue )
          m_groupObj.setNotifyDevices( true );
        ChkEnable_itemStateChanged( e );
      }
    } );

    m_txtStart.addKeyListener(new TxtStart_keyAdapter(this));
    m_txtStop.addKeyListener(new TxtStop_keyAdapter(this));
  }

  void addComponents()
  {
    // Setup a panel for name
    JPanel pnlName = new JPanel();
    pnlName.setLayout( gridbag );

    c.anchor = c.NORTHWEST; // Set the anchor
    // Inset all edges by 5
    TrafUI.Tools.SetInsets( c, 5, 5, 5, 5 );

    c.fill = c.BOTH;
    c.weightx = 0.0;
    c.weighty = 1.0;
    c.gridwidth = 1;
    gridbag.setConstraints( m_lblName, c );
    pnlName.add( m_lblName );

    // The label keeps its width and the text field takes all spare width, ending the row.
    c.fill = c.HORIZONTAL; // Fill
    c.weightx = 1.0;
    c.gridwidth = c.REMAINDER;
    gridbag.setConstraints( m_txtName, c );
    pnlName.add( m_txtName );


    m_GBRange.setBorder(
      BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder( "Range of Interfaces"),
      BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    m_GBRange.setLayout( gridbag );

    c.fill = c.NONE;
    c.weightx = 0.0;
    c.weighty = 1.0;
    c.gridwidth = 1;
    gridbag.setConstraints( m_lblStart, c );
    m_GBRange.add( m_lblStart );

    c.fill = c.HORIZONTAL; // Fill
    c.weightx = 1.0;
    c.gridwidth = c.REMAINDER;
    gridbag.setConstraints( m_txtStart, c );
    m_GBRange.add( m_txtStart );

    c.fill = c.NONE;
    c.weightx = 0.0;
    c.gridwidth = 1;
    gridbag.setConstraints( m_lblStop, c );
    m_GBRange.add( m_lblStop );

    c.fill = c.HORIZONTAL; // Fill
    c.weightx = 1.0;
    c.gridwidth = c.REMAINDER;
    gridbag.setConstraints( m_txtStop, c );
    m_GBRange.add( m_txtStop );

    // The checkbox reuses the text field's HORIZONTAL, REMAINDER settings, so it gets a row of its
    // own under Stop.
    gridbag.setConstraints( m_chkEnable, c );
    m_GBRange.add( m_chkEnable );

    setLayout( gridbag );

    // Both sub-panels have weighty 1.0, so they split extra height equally.
    c.fill = c.BOTH;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.gridwidth = c.REMAINDER;
    gridbag.setConstraints( pnlName, c );
    add( pnlName );

    gridbag.setConstraints( m_GBRange, c );
    add( m_GBRange );
  }

  public void setSmartGroupObject( SmartGroupDlg parWin, UOTrfSmartGroup uo )
  {
    parent = parWin;
    m_groupObj = uo;
  }

  /**
   * A null value from the group leaves that text field as it was. A range flag above zero, for
   * example 1, enables the range; 0 or a negative value disables it.
   */
  void setValues()
  {
    bSetValue = true;

    String s = m_groupObj.GetName();
    if( s != null )
      m_txtName.setText( s );

    s = m_groupObj.GetAddress();
    if( s != null )
      m_txtStart.setText( s );

    s = m_groupObj.GetStopAddress();
    if( s != null )
      m_txtStop.setText( s );

    if( m_groupObj.GetUseRange() > 0 )
    {
      m_chkEnable.setSelected( true );
      m_txtStart.setEnabled( true );
      m_txtStop.setEnabled( true );
    }
    else
    {
      m_chkEnable.setSelected( false );
      m_txtStart.setEnabled( false );
      m_txtStop.setEnabled( false );
    }
    // setSelected above can fire the item listener, which sets the modify flag; it is cleared here
    // so a fresh load counts as unmodified.
    setModify( false );
    bSetValue = false;
  }

  void setModify( boolean bModify )
  {
    this.bModify = bModify;
  }
  boolean isModify()
  {
    return bModify;
  }

  /**
   * The checks run in this order: name not empty, no duplicate from FindDuplicateName, then the
   * start and stop addresses when the range is enabled, then IsNameUnique. Each failure shows a
   * message and returns false before anything is written to the group.
   */
  boolean saveObject()
  {
    String G = m_txtName.getText();
    // Validate the entry fields
    if( G.length() == 0 )
    {
      JOptionPane.showMessageDialog( null, "Invalid Name. Name should be at least one character long.",
        "Invalid Object", JOptionPane.ERROR_MESSAGE );
      return false;
    }

    // Ensure that a smartgroup by this name doesn't exist
    if( TrafUI.mDocument.FindDuplicateName( m_groupObj, G,
                                            44,
                                            99 ) != null )
    {
      JOptionPane.showMessageDialog( null, "A Smart Group with this name already exists.",
                                     "Smart Group", JOptionPane.ERROR_MESSAGE );
      m_txtName.requestFocus();
      return false;
    }

    // Address checks run only when the range is enabled; otherwise both addresses are saved as
    // typed.
    if( m_chkEnable.isSelected() )
    {
      G = m_txtStart.getText();
      if( G.length() <= 0 )
      {
        JOptionPane.showMessageDialog( null, "IP Address should be specified.",
                                       "Smart Group", JOptionPane.ERROR_MESSAGE );
        m_txtStart.requestFocus();
        return false;
      }
      if( !TrafUI.Tools.VerifyEditStringIPAddressNoWild( G ) )
      {
        JOptionPane.showMessageDialog( null, "Invalid IP Address",
                                       "Smart Group", JOptionPane.ERROR_MESSAGE );
        m_txtStart.requestFocus();
        return false;
      }

      G = m_txtStop.getText();
      if( G.length() <= 0 )
      {
        JOptionPane.showMessageDialog( null, "IP Address should be specified.",
                                       "Smart Group", JOptionPane.ERROR_MESSAGE );
        m_txtStop.requestFocus();
        return false;
      }
      if( !TrafUI.Tools.VerifyEditStringIPAddressNoWild( G ) )
      {
        JOptionPane.showMessageDialog( null, "Invalid IP Address",
                                       "Smart Group", JOptionPane.ERROR_MESSAGE );
        m_txtStop.requestFocus();
        return false;
      }
    }

    String name = m_txtName.getText();
    if( TrafUI.mDocument.IsNameUnique( m_groupObj, name ) == 0 )
    {
      javax.swing.JOptionPane.showMessageDialog( this,
                                                 "Name already exists.",
                                                 name,
                                                 javax.swing.JOptionPane.ERROR_MESSAGE );
      return false;
    }

    // A flag value of 1 is kept as it is; any other value becomes 2 only when the panel was
    // modified.
    if( (isModify()) && (m_groupObj.m_addModify != 1) )
      m_groupObj.setAddModifyFlag( 2 );  //modify

    m_groupObj.SetName(m_txtName.getText());
    m_groupObj.SetAddress( m_txtStart.getText() );
    m_groupObj.SetStopAddress( m_txtStop.getText() );

    // The range flag is stored as 1 or 0 from the checkbox, which setValues reads back as enabled
    // when above zero.
    if( m_chkEnable.isSelected() )
      m_groupObj.SetUseRange( 1 );
    else
      m_groupObj.SetUseRange( 0 );

    // Clearing the flag means a second save with no new edits leaves the add/modify flag as it is.
    setModify( false );
    return true;
  }

  void m_txtStart_textValueChanged()
  {
    // The panel is marked modified, and the group set to notify devices, only when EnforceNums
    // returns true for the field.
    if( TrafUI.Tools.EnforceNums( m_txtStart, 2, true ) )
    {
      setModify( true );
      m_groupObj.setNotifyDevices( true );
    }
  }

  void m_txtStop_textValueChanged()
  {
    if( TrafUI.Tools.EnforceNums( m_txtStop, 2, true ) )
    {
      setModify( true );
      m_groupObj.setNotifyDevices( true );
    }
  }

  /**
   * Keeps the address fields enabled only while the range is on; setValues applies the same rule
   * directly when loading.
   */
  void ChkEnable_itemStateChanged(ItemEvent e)
  {
    if( m_chkEnable.isSelected() )
    {
      m_txtStart.setEnabled( true );
      m_txtStop.setEnabled( true );
    }
    else
    {
      m_txtStart.setEnabled( false );
      m_txtStop.setEnabled( false );
    }
  }

}
