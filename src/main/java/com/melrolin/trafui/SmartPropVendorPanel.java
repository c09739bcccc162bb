/*
 * Mirrors a group's vendor bit mask in six vendor checkboxes, plus an Other checkbox paired with a
 * free-text vendor name. The setup order is the same as for the interface panel:
 * setSmartGroupObject, addComponents, setValues, then saveObject. bModify and bSetValue are shared
 * with the listeners in the same way. The Other box is kept in step with the text field in three
 * places: typing (through TxtOther_keyAdapter), loading, and saving. As a result, bit 0x40 is
 * saved only when some text is present.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SmartPropVendorPanel extends JPanel
{
   /**
    * A preferred size of 25 by 25 for the text field; horizontal fill and weightx in the layout
    * stretch it to the width of the row.
    */
   private Dimension dim;
   private GridBagLayout gridbag;
   private GridBagConstraints c;

   // Panels
   private JPanel m_GBVendor = new JPanel();

   private JCheckBox m_chkCisco;
   private JCheckBox m_chkLucent;
   private JCheckBox m_chkCabletron;
   private JCheckBox m_chk3COM;
   private JCheckBox m_chkNortel;
   private JCheckBox m_chkExtreme;
   private JCheckBox m_chkOther;
   JTextField m_txtOther  = new JTextField(20);

   // DLGs
   UOTrfSmartGroup m_groupObj;
   SmartGroupDlg parent ;

   // Boolean values
   boolean bModify;
   /**
    * True only while setValues runs, so item events caused by loading do not ask for device
    * notification.
    */
   boolean bSetValue = false;

   public SmartPropVendorPanel()
   {
      dim = new Dimension(25, 25);
      gridbag = new GridBagLayout();
      c = new GridBagConstraints();

      m_txtOther.setPreferredSize(dim);

      m_chkCisco     = new JCheckBox("Cisco");
      m_chkLucent    = new JCheckBox("Lucent");
      m_chkCabletron = new JCheckBox("Cabletron");
      m_chk3COM      = new JCheckBox("3COM");
      m_chkNortel    = new JCheckBox("Nortel");
      m_chkExtreme   = new JCheckBox("Extreme");
      m_chkOther     = new JCheckBox("Other:");
      // Every key release in the text field calls m_txtOther_textValueChanged, including keys that
      // do not alter the text.
      m_txtOther.addKeyListener(new TxtOther_keyAdapter(this)); 
   }

   /**
    * Lays out three columns. Cisco/Lucent/Cabletron and 3COM/Nortel/Extreme each fill a row, and
    * the Other box is followed by the text field, which takes the rest of the last row.
    */
   void addComponents()
   {
      m_GBVendor.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Vendors"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
      m_GBVendor.setLayout(gridbag);

      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.NORTHWEST;
      TrafUI.Tools.SetInsets(c, 5, 5, 0, 5); 
      c.weightx=1.0;
      c.weighty=1.0;
      c.gridwidth = 1;
      gridbag.setConstraints(m_chkCisco, c);
      m_GBVendor.add(m_chkCisco);
      gridbag.setConstraints(m_chkLucent, c);
      m_GBVendor.add(m_chkLucent);

      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_chkCabletron, c);
      m_GBVendor.add(m_chkCabletron);

      c.gridwidth = 1;
      gridbag.setConstraints(m_chk3COM, c);
      m_GBVendor.add(m_chk3COM);
      gridbag.setConstraints(m_chkNortel, c);
      m_GBVendor.add(m_chkNortel);

      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_chkExtreme, c);
      m_GBVendor.add(m_chkExtreme);

      c.gridwidth = 1;
      gridbag.setConstraints(m_chkOther, c);
      m_GBVendor.add(m_chkOther);
      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_txtOther, c);
      m_GBVendor.add(m_txtOther);

      setLayout(gridbag);

      // BOTH fill with weighty 1.0 lets the titled box grow in both directions inside this panel.
      // Anchor and insets are inherited from the inner layout settings.
      c.fill = GridBagConstraints.BOTH;
      c.weightx=1.0;
      c.weighty=1.0;
      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_GBVendor, c);
      add(m_GBVendor);

      // Add listeners
      m_chkCisco.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        setModify(true);  
                        if(!bSetValue)
                        {
                           m_groupObj.setNotifyDevices(true);
                        }
                    }
                });

      m_chkLucent.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        setModify(true);  
                        if(!bSetValue)
                        {
                           m_groupObj.setNotifyDevices(true);
                        }
                    }
                });

      m_chkCabletron.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        setModify(true);  
                        if(!bSetValue)
                        {
                           m_groupObj.setNotifyDevices(true);
                        }
                    }
                });

      m_chk3COM.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        setModify(true);  
                        if(!bSetValue)
                        {
                           m_groupObj.setNotifyDevices(true);
                        }
                    }
                });

      m_chkNortel.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        setModify(true);  
                        if(!bSetValue)
                        {
                           m_groupObj.setNotifyDevices(true);
                        }
                    }
                });

      m_chkExtreme.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        setModify(true);  
                        if(!bSetValue)
                        {
                           m_groupObj.setNotifyDevices(true);
                        }
                    }
                });

      m_chkOther.addItemListener(
                new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        setModify(true);  
                        if(!bSetValue)
                        {
                           m_groupObj.setNotifyDevices(true);
                        }
                    }
                });
   }

   public void setSmartGroupObject(SmartGroupDlg theParent,UOTrfSmartGroup obj)
   {
      parent = theParent;
      m_groupObj = obj;
   }

   /**
    * Loads vendors bit by bit. For example, 0x45 checks Cisco (1) and 3COM (4), and it checks
    * Other only if the stored other-vendor string is non-empty.
    */
   void setValues()
   {
      bSetValue = true;

      // Vendors are stored as a bit mask
      int iType = m_groupObj.GetVendors();

      if((iType & 1) > 0)
         m_chkCisco.setSelected(true);
      else
         m_chkCisco.setSelected(false);

      if((iType & 2) > 0)
         m_chkCabletron.setSelected(true);
      else
         m_chkCabletron.setSelected(false);
 
      if((iType & 4) > 0)
         m_chk3COM.setSelected(true);
      else
         m_chk3COM.setSelected(false);
 
      if((iType & 8) > 0)
         m_chkExtreme.setSelected(true);
      else
         m_chkExtreme.setSelected(false);
 
      if((iType & 0x10) > 0)
         m_chkLucent.setSelected(true);
      else
         m_chkLucent.setSelected(false);
 
      if((iType & 0x20) > 0)
         m_chkNortel.setSelected(true);
      else
         m_chkNortel.setSelected(false);
 
      // Other is cleared first, so a set 0x40 bit with a null or empty name still loads as
      // unchecked with empty text.
      m_chkOther.setSelected(false);    // Force other to false
      m_txtOther.setText(""); 
 
      if((iType & 0x40) > 0)
      {
          String strTemp = m_groupObj.GetOtherVendor();
          if(strTemp != null && strTemp.length() > 0)
          {
             m_chkOther.setSelected(true);
             m_txtOther.setText(strTemp);
          }
      }

      // The listeners fired by the setSelected calls above set bModify, so it is reset to leave
      // the loaded panel unmodified.
      setModify(false);

      bSetValue = false;
   }

   void setModify(boolean bval)
   {
      bModify = bval;
   }
   
   boolean isModify()
   {
      return(bModify);
   }

   boolean saveObject()
   {
      int iVal;

      // This test runs before the Other sync below, so a change made only by that sync does not
      // set the modified flag.
      if(isModify() && (m_groupObj.m_addModify != 1))
         m_groupObj.setAddModifyFlag(2);  // Flag MODIFIED

      iVal = 0;
      String strTemp = m_txtOther.getText(); 

      // Make sure -other- class represents - the textfield
      if(strTemp.length() > 0 && !m_chkOther.isSelected())
         m_chkOther.setSelected(true);
      else
         if(strTemp.length() <=0 && m_chkOther.isSelected())
            m_chkOther.setSelected(false);

      if(m_chkCisco.isSelected())
         iVal = iVal | 1;

      if(m_chkCabletron.isSelected())
         iVal = iVal | 2;

      if(m_chk3COM.isSelected())
         iVal = iVal | 4;

      if(m_chkExtreme.isSelected())
         iVal = iVal | 8;

      if(m_chkLucent.isSelected())
         iVal = iVal | 0x10;

      if(m_chkNortel.isSelected())
         iVal = iVal | 0x20;

      // Because of the sync above, this bit is set exactly when the text field is non-empty.
      if(m_chkOther.isSelected())
         iVal = iVal | 0x40;

      m_groupObj.SetVendors(iVal);
      // The text is stored as-is, even when it is empty.
      m_groupObj.SetOtherVendor(strTemp);
      setModify(false);
      
      return(true);  // Return successful update

   }
 
   /**
    * Runs on each key release. It marks the panel modified and requests notification without
    * checking bSetValue, then derives the Other box from whether the text is empty; a change to
    * the box fires its listener as well.
    */
   void m_txtOther_textValueChanged()
   {
      setModify(true);  
      m_groupObj.setNotifyDevices(true); 

      // If Other:is filled out make sure the other button is selected
      if(m_txtOther.getText().length() > 0)
         m_chkOther.setSelected(true);
      else
         m_chkOther.setSelected(false);
   }

}
