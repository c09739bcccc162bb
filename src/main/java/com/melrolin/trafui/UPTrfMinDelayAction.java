/*
 * A Swing panel that edits one min-delay action object. setValues copies the object's raise and
 * reduce flags, limit, interval and enable flag into the controls. saveObject builds a name for
 * the object, checks that it is unique, validates the choice, and writes the controls back.
 * Listeners on the checkbox, radios and text fields set a modify flag, which saveObject reads for
 * objects whose m_addModify is not 1. setObject must come first, because setValues and saveObject
 * return early while no object is attached.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UPTrfMinDelayAction extends JPanel
{
    private GridBagLayout gridBag = new GridBagLayout();
    private GridBagConstraints constraints = new GridBagConstraints();

    private JPanel m_MinDelayPanel = new JPanel();
    /**
     * Preferred size of both text fields: 10 wide and 25 high; the fill settings below can still
     * stretch them.
     */
    private Dimension dim = new Dimension(10,25);
    /**
     * The group makes Raise and Reduce mutually exclusive, but at first neither may be selected,
     * which saveObject checks for when the action is enabled.
     */
    private ButtonGroup CBGMinDelay = new ButtonGroup();

    private JRadioButton m_RaiseRadio = new JRadioButton("Raise by:");
    private JRadioButton m_ReduceRadio = new JRadioButton("Reduce by:");

    private JTextField m_txtMinDelayLimit = new JTextField(10);
    private JTextField m_txtInterval = new JTextField(10);
    private JLabel m_lblInterval = new JLabel("Action is in effect for:");
    private JLabel m_lblMin = new JLabel("min.");
    private JLabel m_lblKbps = new JLabel("Kbps");
    private JCheckBox m_chkEnable = new JCheckBox ("Enable Action");

    private UOTrfMinDelayAction pMinDelayObj = null;
    /**
     * Set to true by any listener event, and cleared by setValues and by a save that reaches the
     * end.
     */
    private boolean m_Modify = false;

    public UPTrfMinDelayAction()
    {
     // One listener of each kind serves several controls and dispatches on the event source.
     SymItem lSymItem = new SymItem();
     SymKey aSymKey = new SymKey();

     m_chkEnable.addItemListener( lSymItem );
     m_RaiseRadio.addItemListener( lSymItem );
     m_ReduceRadio.addItemListener( lSymItem );
     m_txtInterval.addKeyListener( aSymKey );
     m_txtMinDelayLimit.addKeyListener( aSymKey );

     CBGMinDelay.add(m_RaiseRadio);
     CBGMinDelay.add(m_ReduceRadio);
     addComponents();
    }//constructor

    public void setObject(UObject pObj)
    {
     // Throws ClassCastException if the object is not a UOTrfMinDelayAction.
     pMinDelayObj = (UOTrfMinDelayAction) pObj;
    }//setObject

    private void addComponents()
    {
     m_txtMinDelayLimit.setPreferredSize(dim);
     m_txtInterval.setPreferredSize(dim);

     m_MinDelayPanel.setBorder(
                 BorderFactory.createCompoundBorder(
                 BorderFactory.createTitledBorder("Min Delay"),
                 BorderFactory.createEmptyBorder(5,5,5,5)));

     // A single constraints object is reused for every component, so each setting carries over to
     // later components until it is reset; setConstraints stores a copy for each component.
     m_MinDelayPanel.setLayout(gridBag);

     //row 1
     TrafUI.Tools.SetInsets(constraints, 30,0,0,0);
     constraints.fill = GridBagConstraints.BOTH;
     constraints.anchor = GridBagConstraints.NORTHWEST;
     constraints.weightx = 1;
     constraints.weighty = 0;
     constraints.gridwidth = GridBagConstraints.REMAINDER;
     // REMAINDER ends the row, so the Raise radio stands alone on row 1.
     gridBag.setConstraints(m_RaiseRadio, constraints);
     m_MinDelayPanel.add(m_RaiseRadio);

     //row 2
     TrafUI.Tools.SetInsets(constraints, 0,0,0,0);
     constraints.gridwidth = 1;
     gridBag.setConstraints(m_ReduceRadio,constraints);
     m_MinDelayPanel.add(m_ReduceRadio);
     constraints.gridwidth = 1;
     gridBag.setConstraints(m_txtMinDelayLimit,constraints);
     m_MinDelayPanel.add(m_txtMinDelayLimit);
     TrafUI.Tools.SetInsets(constraints, 0,10,0,0);
     constraints.gridwidth = GridBagConstraints.REMAINDER;
     gridBag.setConstraints(m_lblKbps,constraints);
     m_MinDelayPanel.add(m_lblKbps);

     //row 3
     TrafUI.Tools.SetInsets(constraints, 45,0,0,0);
     constraints.gridwidth = 1;
     gridBag.setConstraints(m_lblInterval,constraints);
     m_MinDelayPanel.add(m_lblInterval);
     TrafUI.Tools.SetInsets(constraints, 45,10,0,0);
     gridBag.setConstraints(m_txtInterval,constraints);
     m_MinDelayPanel.add(m_txtInterval);
     constraints.gridwidth = GridBagConstraints.REMAINDER;
     gridBag.setConstraints(m_lblMin,constraints);
     m_MinDelayPanel.add(m_lblMin);

     //row 4
     TrafUI.Tools.SetInsets(constraints, 20,0,0,0);
     // weighty 1 on the last row gives that row the panel's spare vertical space.
     constraints.weighty = 1;
     gridBag.setConstraints(m_chkEnable,constraints);
     m_MinDelayPanel.add(m_chkEnable);

     // The outer panel uses the same GridBagLayout instance, which keeps constraints per
     // component, so one layout can serve both containers.
     this.setLayout(gridBag);

     TrafUI.Tools.SetInsets(constraints, 33,0,0,0);
     constraints.fill = GridBagConstraints.BOTH;
     constraints.weightx = 1;
     constraints.weighty = 1;
     constraints.gridwidth = GridBagConstraints.REMAINDER;
     gridBag.setConstraints(m_MinDelayPanel,constraints);
     add(m_MinDelayPanel);
    }//addComponents

    private boolean SetRaiseMinDelay()
    {
     pMinDelayObj.setRaiseMinDelay(m_RaiseRadio.isSelected());
     return true;
    }//SetRaiseMinDelay

    private boolean GetRaiseMinDelay()
    {
     boolean val = pMinDelayObj.getRaiseMinDelay();
     m_RaiseRadio.setSelected(val);
     return val;
    }//GetRaiseMinDelay

    private boolean SetReduceMinDelay()
    {
     pMinDelayObj.setReduceMinDelay(m_ReduceRadio.isSelected());
     return true;
    }//SetReduceMinDelay

    private boolean GetReduceMinDelay()
    {
     boolean val = pMinDelayObj.getReduceMinDelay();
     m_ReduceRadio.setSelected(val);
     return val;
    }//GetReduceMinDelay

    private boolean SetEnableMinDelayAction()
    {
     pMinDelayObj.setEnableMinDelayAction(m_chkEnable.isSelected());
     return true;
    }//SetEnableMinDelayAction

    private boolean GetEnableMinDelayAction()
    {
     boolean val = pMinDelayObj.getEnableMinDelayAction();
     m_chkEnable.setSelected(val);
     return val;
    }//GetEnableMinDelayAction

    private boolean SetMinDelayLimit()
    {
     int w = 0;
     String str = null;
     str = m_txtMinDelayLimit.getText();
     // An empty field saves 0; text that is not an integer makes parseInt throw
     // NumberFormatException.
     if( str.length() > 0 )
      w = Integer.parseInt(str);

     pMinDelayObj.setMinDelayLimit(w);
     return true;
    }//SetMinDelayLimit

    private int GetMinDelayLimit()
    {
     int w = pMinDelayObj.getMinDelayLimit();
     // A negative stored limit shows as a blank field, so -1 shows blank and, if saved unchanged,
     // is written back as 0.
     if( w >= 0 )
      m_txtMinDelayLimit.setText(String.valueOf(w));
     else
      m_txtMinDelayLimit.setText("");
     return w;
    }//GetMinDelayLimit

    private boolean SetMinDelayInterval()
    {
     int w = 0;
     String str = null;
     str = m_txtInterval.getText();
     if( str.length() > 0 )
      w = Integer.parseInt(str);

     pMinDelayObj.setMinDelayInterval(w);
     return true;
    }//SetMinDelayInterval

    private int GetMinDelayInterval()
    {
     int w = pMinDelayObj.getMinDelayInterval();
     if( w >= 0 )
      m_txtInterval.setText(String.valueOf(w));
     else
      m_txtInterval.setText("");
     return w;
    }//GetMinDelayInterval

    /**
     * Calling setSelected fires item events that set the modify flag, so the flag is cleared last,
     * once all controls are loaded.
     */
    public void setValues()
    {
     if( pMinDelayObj == null ) return;
     GetRaiseMinDelay();
     GetReduceMinDelay();
     GetMinDelayLimit();
     GetMinDelayInterval();
     GetEnableMinDelayAction();
     setModify(false);
    }//setValues

    private boolean SetActionName()
    {
     String pszLabel = null;
     String pszErrMsg = null;

     int w = 0;
     String str = null;
     str = m_txtMinDelayLimit.getText();
     if( str.length() > 0 )
      w = Integer.parseInt(str);

     // The label sign follows the selected radio only for a positive limit: Reduce with "64" gives
     // "Min Delay:- 64", Raise with "64" gives "Min Delay:+ 64", and a limit of 0 gives "Min
     // Delay: 0" with either radio.
     if ((m_ReduceRadio.isSelected()) && (w > 0))
      pszLabel = "Min Delay:- ";
     else if ((m_RaiseRadio.isSelected()) && (w > 0))
      pszLabel = "Min Delay:+ ";
     else
      pszLabel = "Min Delay: ";

     pszLabel = new StringBuffer().append(pszLabel).append(w).toString();
     pMinDelayObj.SetName(pszLabel);

     // The name set above may be changed here before the uniqueness check; if IsNameUnique then
     // returns 0, the save is refused.
     TrafUI.mDocument.MakeUniqueName(pMinDelayObj, (int) pMinDelayObj.GetCategory(), -2);

     if(TrafUI.mDocument.IsNameUnique(pMinDelayObj,pMinDelayObj.GetName())==0)
     {
      pszErrMsg = "Name already exists.";
      // The dialog title is the generated label, not the final name.
      JOptionPane.showMessageDialog(this, pszErrMsg, pszLabel,
                    JOptionPane.ERROR_MESSAGE);
      return false;
     }//if

     return true;
    }//SetActionName for min delay

    public boolean saveObject()
    {
     boolean bRet = true;
     if( pMinDelayObj == null ) return false;
     // The name is set and checked before anything else, so it is written to the object even when
     // the modify check below returns without saving the fields.
     bRet = SetActionName();
     if (!bRet)
      return false;// if name is not unique
     // Check if new object, if so behave like a modify and set the
     // flag in this object.

     UObject pTopOwner = pMinDelayObj.GetTopOwner();
     if (pTopOwner == null)
      return false;
     // The top owner is marked with 2 whenever its flag is 0, even when this panel then saves
     // nothing.
     if (pTopOwner.getAddModifyFlag() == 0)
      pTopOwner.setAddModifyFlag(2);
     if (pMinDelayObj.m_addModify != 1)
     {
      // An object whose m_addModify is not 1 and that has no edits returns true without its fields
      // being written.
      if (isModify() == false)
       return true;
      pMinDelayObj.setAddModifyFlag(2);
     }
     // An enabled action must have a direction: with neither radio selected the save fails and
     // nothing is written.
     if (m_chkEnable.isSelected() == true)
     {
      if ((m_RaiseRadio.isSelected() == false)
       && (m_ReduceRadio.isSelected() == false))
      {
       String pszLabel = "Min Delay";
       String pszErrMsg = "Select Raise or Reduce Option.";
       JOptionPane.showMessageDialog(null, pszErrMsg, pszLabel,
         JOptionPane.ERROR_MESSAGE );
       return false;
      }
     }
     if (!SetRaiseMinDelay()) return false;
     if (!SetReduceMinDelay()) return false;
     if (!SetMinDelayLimit()) return false;
     if (!SetMinDelayInterval()) return false;
     if (!SetEnableMinDelayAction()) return false;
     // bRet is always true here, because every failure has already returned.
     if (bRet == true)
      setModify(false);

     return true;
    }//saveObject

    private void setModify( boolean val )
    {
     m_Modify = val;
    }//setModify

    private boolean isModify()
    {
     return m_Modify;
    }//isModify

    /**
     * Disabling greys the text fields with lightGray and makes them read-only, but their values
     * stay and are still saved.
     */
    void m_chkEnable_itemStateChanged(ItemEvent event)
    {
     boolean check = false;

     setModify(true);
     check = m_chkEnable.isSelected();
     if(check == true)
     {
      m_RaiseRadio.setEnabled(true);
      m_ReduceRadio.setEnabled(true);
      m_txtMinDelayLimit.setEditable(true);
      m_txtMinDelayLimit.setBackground(Color.white);
      m_txtInterval.setEditable(true);
      m_txtInterval.setBackground(Color.white);
      m_lblInterval.setEnabled(true);m_lblMin.setEnabled(true);
      m_lblKbps.setEnabled(true);
     }//if
     else if(check == false)
     {
      m_RaiseRadio.setEnabled(false);
      m_ReduceRadio.setEnabled(false);
      m_txtMinDelayLimit.setEditable(false);
      m_txtMinDelayLimit.setBackground(Color.lightGray);
      m_txtInterval.setEditable(false);
      m_txtInterval.setBackground(Color.lightGray);
      m_lblInterval.setEnabled(false);m_lblMin.setEnabled(false);
      m_lblKbps.setEnabled(false);
     }//else if(check == false)
    }//m_chkEnable_itemStateChanged

    void m_RaiseRadio_itemStateChanged(ItemEvent event)
    {
     setModify(true);
    }//m_RaiseRadio_itemStateChanged

    void m_ReduceRadio_itemStateChanged(ItemEvent event)
    {
     setModify(true);
    }//m_ReduceRadio_itemStateChanged

    void m_txtInterval_keyReleased(KeyEvent event)
    {
     // The modify flag is set only when EnforceNums returns true for the current text.
     if (TrafUI.Tools.EnforceNums(m_txtInterval, 1, true))
      setModify(true);
    }//m_txtInterval_keyReleased

    void m_txtMinDelayLimit_keyReleased(KeyEvent event)
    {
     if (TrafUI.Tools.EnforceNums(m_txtMinDelayLimit, 1, true))
      setModify(true);
    }//m_txtMinDelayLimit_keyReleased

    /**
     * Sends item events from the checkbox and the two radios to their handlers; other sources are
     * ignored.
     */
    class SymItem implements java.awt.event.ItemListener
    {
     public void itemStateChanged(java.awt.event.ItemEvent event)
     {
      Object object = event.getSource();
      if (object == m_chkEnable)
       m_chkEnable_itemStateChanged(event);
      else if(object == m_RaiseRadio)
      {
       m_RaiseRadio_itemStateChanged(event);
      }
      else if(object == m_ReduceRadio)
      {
       m_ReduceRadio_itemStateChanged(event);
      }
     }//itemStateChanged
    }//SymItem

    /**
     * Sends key releases from the two text fields to their handlers; other keys and other sources
     * do nothing.
     */
    class SymKey extends java.awt.event.KeyAdapter
    {
     public void keyReleased(java.awt.event.KeyEvent event)
     {
      Object object = event.getSource();
      if (object == m_txtInterval)
       m_txtInterval_keyReleased(event);
      else if(object == m_txtMinDelayLimit)
      {
       m_txtMinDelayLimit_keyReleased(event);
      }
     }//keyReleased
    }//SymKey

}//class UPTrfMinDelayAction
