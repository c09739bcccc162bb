/*
 * Mirrors a group's interface-type bit mask in ten checkboxes and writes it back. Call
 * setSmartGroupObject first, then addComponents to lay out the boxes and attach listeners, then
 * setValues to load the mask, and saveObject to store it. The listeners and setValues share two
 * flags. bModify records that any box changed. bSetValue is true only while setValues is running,
 * so loading the boxes does not mark the group object for device notification. After a load or a
 * save, bModify is cleared.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SmartPropInterfacePanel extends JPanel
{
   /**
    * One layout instance serves both the inner titled box and this panel, and c is reused for
    * every component, so each setting stays in effect until it is overwritten.
    */
   private GridBagLayout gridbag;
   private GridBagConstraints c;

   // Panels
   private JPanel m_GBInterface = new JPanel();

   // Check boxes for media
   private JCheckBox m_chkEthernet;
   private JCheckBox m_chkATM;
   private JCheckBox m_chkFastEthernet;
   private JCheckBox m_chkX25;
   private JCheckBox m_chkTokenRing;
   private JCheckBox m_chkE1;
   private JCheckBox m_chkFrameRelay;
   private JCheckBox m_chkFDDI;
   private JCheckBox m_chkSerial;
   private JCheckBox m_chkVLAN;

   // DLGs
   UOTrfSmartGroup m_groupObj;
   SmartGroupDlg parent ;

   // Boolean values
   boolean bModify;
   /**
    * True only between the first and last statements of setValues, so listeners fired by its
    * setSelected calls skip setNotifyDevices.
    */
   boolean bSetValue = false;

   /**
    * Only creates the layout objects and checkboxes; nothing is placed or wired until
    * addComponents runs.
    */
   public SmartPropInterfacePanel()
   {
      gridbag = new GridBagLayout();
      c = new GridBagConstraints();

      m_chkEthernet = new JCheckBox("Ethernet");
      m_chkATM      = new JCheckBox("ATM");
      m_chkFastEthernet    = new JCheckBox("Fast Ethernet");
      m_chkX25      = new JCheckBox("X25");
      m_chkTokenRing  = new JCheckBox("Token Ring");
      m_chkE1       = new JCheckBox("E1");
      m_chkFrameRelay   = new JCheckBox("Frame Relay");
      m_chkFDDI   = new JCheckBox("FDDI");
      m_chkSerial = new JCheckBox("Serial");
      m_chkVLAN   = new JCheckBox("VLAN");
   }

   /**
    * Builds a two-column grid. A gridwidth of 1 puts a box in the left column and REMAINDER ends
    * the row, giving the pairs Ethernet/ATM, Fast Ethernet/X25, Token Ring/E1, Frame Relay/FDDI
    * and Serial/VLAN.
    */
   void addComponents()
   {
      m_GBInterface.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Type of Interfaces"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
      m_GBInterface.setLayout(gridbag);

      c.fill = GridBagConstraints.HORIZONTAL;
      c.anchor = GridBagConstraints.NORTHWEST;
      TrafUI.Tools.SetInsets(c, 5, 5, 0, 5); 
      c.weightx=1.0;
      c.weighty=0.0;
      c.gridwidth = 1;
      gridbag.setConstraints(m_chkEthernet, c);
      m_GBInterface.add(m_chkEthernet);

      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_chkATM, c);
      m_GBInterface.add(m_chkATM);

      c.gridwidth = 1;
      gridbag.setConstraints(m_chkFastEthernet, c);
      m_GBInterface.add(m_chkFastEthernet);

      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_chkX25, c);
      m_GBInterface.add(m_chkX25);

      c.gridwidth = 1;
      gridbag.setConstraints(m_chkTokenRing, c);
      m_GBInterface.add(m_chkTokenRing);

      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_chkE1, c);
      m_GBInterface.add(m_chkE1);

      c.gridwidth = 1;
      gridbag.setConstraints(m_chkFrameRelay, c);
      m_GBInterface.add(m_chkFrameRelay);

      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_chkFDDI, c);
      m_GBInterface.add(m_chkFDDI);

      c.gridwidth = 1;
      gridbag.setConstraints(m_chkSerial, c);
      m_GBInterface.add(m_chkSerial);

      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_chkVLAN, c);
      m_GBInterface.add(m_chkVLAN);

      // The outer panel reuses the same GridBagLayout; constraints are stored per component, so
      // the inner and outer components do not clash, and anchor and insets carry over from the
      // settings above.
      setLayout(gridbag);

      c.fill = GridBagConstraints.HORIZONTAL;
      c.weightx=1.0;
      c.weighty=0.0;
      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(m_GBInterface, c);
      add(m_GBInterface);

      // Add listeners
      m_chkEthernet.addItemListener(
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

      m_chkATM.addItemListener(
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

      m_chkFastEthernet.addItemListener(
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

      m_chkX25.addItemListener(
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

      m_chkTokenRing.addItemListener(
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

      m_chkE1.addItemListener(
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

      m_chkFrameRelay.addItemListener(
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

      m_chkFDDI.addItemListener(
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

      m_chkSerial.addItemListener(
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


      m_chkVLAN.addItemListener(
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

   /**
    * Must come before addComponents listeners can fire, and before setValues or saveObject,
    * because all of them dereference m_groupObj.
    */
   public void setSmartGroupObject(SmartGroupDlg theParent,UOTrfSmartGroup obj)
   {
      parent = theParent;
      m_groupObj = obj;
   }

   /**
    * Sets each box from one bit of the stored mask. For example, a mask of 0x100011 checks
    * Ethernet (1), ATM (0x10) and Serial (0x100000) and clears the other seven boxes.
    */
   void setValues()
   {
      // setSelected fires the item listeners synchronously, so this flag must be raised before the
      // first box is touched.
      bSetValue = true;

      // Interface types are stored as a bit mask
      int iType = m_groupObj.GetInterfaceTypes();

      if((iType & 1) > 0)
         m_chkEthernet.setSelected(true);
      else
         m_chkEthernet.setSelected(false);

      if((iType & 2) > 0)
         m_chkFastEthernet.setSelected(true);
      else
         m_chkFastEthernet.setSelected(false);
 
      if((iType & 4) > 0)
         m_chkTokenRing.setSelected(true);
      else
         m_chkTokenRing.setSelected(false);
 
      if((iType & 8) > 0)
         m_chkFrameRelay.setSelected(true);
      else
         m_chkFrameRelay.setSelected(false);
 
      if((iType & 0x10) > 0)
         m_chkATM.setSelected(true);
      else
         m_chkATM.setSelected(false);
 
      if((iType & 0x20) > 0)
         m_chkX25.setSelected(true);
      else
         m_chkX25.setSelected(false);
 
      // E1 uses bit 0x80 and FDDI uses bit 0x40; saveObject uses the same pairs, and the two
      // methods must stay in step.
      if((iType & 0x80) > 0)
         m_chkE1.setSelected(true);
      else
         m_chkE1.setSelected(false);
 
      if((iType & 0x40) > 0)
         m_chkFDDI.setSelected(true);
      else
         m_chkFDDI.setSelected(false);
 
      if((iType & 0x100000) > 0)
         m_chkSerial.setSelected(true);
      else
         m_chkSerial.setSelected(false);
 
      if((iType & 0x400000) > 0)
         m_chkVLAN.setSelected(true);
      else
         m_chkVLAN.setSelected(false);
 
      // The listeners set bModify while the boxes were loaded, so it is cleared here to leave a
      // freshly loaded panel unmodified.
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

   /**
    * Rebuilds the mask from zero, so a cleared box clears its bit. Bits in the stored value that
    * no box represents are not carried over. Example: with only Ethernet and VLAN checked, the
    * saved value is 1 | 0x400000 = 0x400001.
    */
   boolean saveObject()
   {
      int iVal;

      iVal = 0;

      // Sets flag 2 only when the user changed something and the current flag is not 1; a flag of
      // 1 is left unchanged.
      if(isModify() && (m_groupObj.m_addModify != 1))
         m_groupObj.setAddModifyFlag(2);  // Flag MODIFIED

      if(m_chkEthernet.isSelected())
         iVal = iVal | 1;

      if(m_chkFastEthernet.isSelected())
         iVal = iVal | 2;

      if(m_chkTokenRing.isSelected())
         iVal = iVal | 4;

      if(m_chkFrameRelay.isSelected())
         iVal = iVal | 8;

      if(m_chkATM.isSelected())
         iVal = iVal | 0x10;

      if(m_chkX25.isSelected())
         iVal = iVal | 0x20;

      if(m_chkE1.isSelected())
         iVal = iVal | 0x80;

      if(m_chkFDDI.isSelected())
         iVal = iVal | 0x40;

      if(m_chkSerial.isSelected())
         iVal = iVal | 0x100000;

      if(m_chkVLAN.isSelected())
         iVal = iVal | 0x400000;
 
      m_groupObj.SetInterfaceTypes(iVal);
      // Clears the modified state so that a second save without new edits does not set the flag
      // again.
      setModify(false);
      
      // No failure path exists here; the result is true on every call.
      return(true);  // Return successful update

   }
 
}
