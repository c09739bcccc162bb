/*
 * Builds and drives a Swing panel that edits one interface object: its name, a table of IP address
 * and mask pairs, number, speed, media type, and whether its first address is the owning device's
 * primary address. The constructor creates the widgets and listeners, and addComponents lays them
 * out and creates the table model. setInterfaceObject supplies the object and its dialog,
 * setValues copies the object into the widgets, and saveObject validates the widgets and writes
 * them back. That order is required, because setValues and saveObject use the table model and the
 * interface object, which stay null until addComponents and setInterfaceObject have run. The item
 * and key listeners set a shared modified flag, which setValues clears and which saveObject reads
 * and then clears on success.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* Interface properties panel
*/

public class InterfacePropInterfacePanel extends JPanel implements ListSelectionListener {

  /**
   * Preferred size of 20 by 25 pixels, shared by every text field and the media combo box so their
   * heights match.
   */
  private Dimension dim;
  private JPanel m_GBMedia = new JPanel();
  private JTextField m_txtName = new JTextField(20);
  private JTextField m_txtIPAddr = new JTextField(20);
  private JTextField m_txtMask = new JTextField(20);
  private JTextField m_txtNumber = new JTextField(20);
  private JTextField m_txtSpeed = new JTextField(20);
  private JTextField m_txtOtherMedia = new JTextField(20);
  private JCheckBox m_primaryIPAddr;
  private JLabel m_lblName;
  private JLabel m_lblIPAddr;
  private JLabel m_lblMask;
  private JLabel m_lblNumber;
  private JLabel m_lblSpeed;
  /**
   * One layout instance serves this panel and all three inner panels; setConstraints keeps a copy
   * per component, so reusing it is harmless while each component is distinct.
   */
  private GridBagLayout   gridbag;
  /**
   * Shared, mutable constraints object: each layout step inherits whatever the previous step left
   * in it, so every block must reset the fields it relies on.
   */
  private GridBagConstraints c;
  private JTable m_table;
  /**
   * Holds one InterfaceEntry per address and mask pair; it is created in createTablePanel, not at
   * construction.
   */
  private InterfaceDataModel m_tableModel;
  JButton editButton = new JButton("Edit");
  private JPanel m_tablePanel;

  JComboBox m_CBSelect = new JComboBox();
  JRadioButton CBmedia1, CBmedia2;
  ButtonGroup CBGmedia;

  UOTrfInterface m_interfaceObj;
  InterfaceDlg parent;  
  /**
   * Set by the IP address text handler and copied to the interface object on save only when true,
   * so saving never clears an IP-changed mark already on the object.
   */
  boolean m_IPChanged = false;
  /**
   * Dirty flag that the listeners set, setValues resets to false, and saveObject checks when it
   * decides whether to mark the interface as modified.
   */
  boolean bModify;

  public InterfacePropInterfacePanel() {
    dim = new Dimension(20,25);
    gridbag = new GridBagLayout();
    c = new GridBagConstraints();
    
    // The button group keeps at most one of the two media radios selected; neither is selected
    // until addComponents selects the first.
    CBGmedia = new ButtonGroup();
    CBmedia1 = new JRadioButton("Select:", false);
    CBmedia2 = new JRadioButton("Other:", false);
    CBGmedia.add(CBmedia1);
    CBGmedia.add(CBmedia2);
    // Item events fire on deselection as well as selection, so switching radios runs the shared
    // handler twice; the handler reads CBmedia1's state rather than the event, so both runs give
    // the same result.
    CBmedia1.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e){
        setModify(true);
        InterfacePropInterfacePanel.this.CBmedia_itemStateChanged(e);
      }
    });
    CBmedia2.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e){
        setModify(true);
        InterfacePropInterfacePanel.this.CBmedia_itemStateChanged(e);
      }
    });

    m_primaryIPAddr = new JCheckBox("Primary IP Address");

    m_txtName.setPreferredSize(dim);
    m_txtIPAddr.setPreferredSize(dim);
    m_txtMask.setPreferredSize(dim);
    m_txtNumber.setPreferredSize(dim);
    m_txtSpeed.setPreferredSize(dim);
    m_txtOtherMedia.setPreferredSize(dim);

    // keyReleased counts any key, including arrow keys, as an edit, so simply moving the cursor
    // marks the panel modified.
    m_txtName.addKeyListener(new KeyListener(){
      public void keyTyped(KeyEvent e){}
      public void keyPressed(KeyEvent e){}
      public void keyReleased(KeyEvent e){
       setModify(true);
      }
    });
    m_txtOtherMedia.addKeyListener(new KeyListener(){
      public void keyTyped(KeyEvent e){}
      public void keyPressed(KeyEvent e){}
      public void keyReleased(KeyEvent e){
       setModify(true);
      }
    });
    
    // These four fields use separate adapter classes instead of the inline listeners used for name
    // and other media.
    m_txtIPAddr.addKeyListener(new TxtIPAddr_keyAdapter(this));
    m_txtMask.addKeyListener(new TxtMask_keyAdapter(this));
    m_txtNumber.addKeyListener(new TxtNumber_keyAdapter(this));
    m_txtSpeed.addKeyListener(new TxtSpeed_keyAdapter(this));


    m_lblName = new JLabel("Name:");
    m_lblIPAddr = new JLabel("IP Address:");
    m_lblMask = new JLabel("Mask:");
    m_lblNumber = new JLabel("Number:");
    m_lblSpeed = new JLabel("Speed (Kbps):");

    // Item order is part of the data format: the index ladders in setValues and saveObject map
    // each position to a media code, so reordering or inserting items here must be matched there.
    m_CBSelect.setPreferredSize(dim);
    m_CBSelect.addItem("ATM");
    m_CBSelect.addItem("E1");
    m_CBSelect.addItem("Ethernet");
    m_CBSelect.addItem("Fast Ethernet");
    m_CBSelect.addItem("FDDI");
    m_CBSelect.addItem("Frame Relay");
    m_CBSelect.addItem("Serial");
    m_CBSelect.addItem("Token Ring");
    m_CBSelect.addItem("VLAN");
    m_CBSelect.addItem("X25");
    m_CBSelect.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e){
        int idx = m_CBSelect.getSelectedIndex();
        // Index 8 is the VLAN entry; VLAN has no speed, so the field is cleared and locked, and
        // saveObject then stores speed 0 because the text is empty.
        if( idx == 8){//VLAN
          m_txtSpeed.setText("");
          m_txtSpeed.setEnabled(false);
          m_txtSpeed.setBackground(Color.lightGray);
        } else {
          m_txtSpeed.setEnabled(true);
          m_txtSpeed.setBackground(Color.white);
        }
      setModify(true);
      }
    });

  } 

//______________________________________________________________________
  void addComponents(){
    // Must run first, since it creates m_tableModel and m_table; it also leaves its own fill,
    // anchor and insets in c, which the lines below overwrite.
    m_tablePanel = createTablePanel();

    JPanel panelGeneral = new JPanel();
    panelGeneral.setLayout( gridbag );
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.NORTHWEST;
    TrafUI.Tools.SetInsets(c,10,10,0,2);

//name--------------------
    c.weightx = 0.0;    c.weighty = 1.0;
    c.gridwidth = 1;
    gridbag.setConstraints(m_lblName,c);
    panelGeneral.add( m_lblName );
    // REMAINDER ends the grid row, so each label and its field form one line of the form.
    c.gridwidth = GridBagConstraints.REMAINDER; c.weightx = 1.0;
    gridbag.setConstraints(m_txtName,c);
    panelGeneral.add( m_txtName );

//ip address table---------------------
    gridbag.setConstraints(m_tablePanel,c);
    panelGeneral.add( m_tablePanel );

//number--------------------
    c.gridwidth = 1; c.weightx = 0.0;
    gridbag.setConstraints(m_lblNumber,c);
    panelGeneral.add(m_lblNumber);
    c.gridwidth = GridBagConstraints.REMAINDER; c.weightx = 1.0;
    gridbag.setConstraints(m_txtNumber,c);
    panelGeneral.add( m_txtNumber );

//speed----------------------
    c.gridwidth = 1; c.weightx = 0.0;
    gridbag.setConstraints(m_lblSpeed,c);
    panelGeneral.add(m_lblSpeed);
    c.gridwidth = GridBagConstraints.REMAINDER; c.weightx = 1.0;
    gridbag.setConstraints(m_txtSpeed,c);
    panelGeneral.add( m_txtSpeed );

//primary ip address checkbox
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0.0;    
    gridbag.setConstraints(m_primaryIPAddr,c);
    panelGeneral.add( m_primaryIPAddr );

//---------------------
    m_GBMedia.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Media Type"),
                   BorderFactory.createEmptyBorder(5,5,5,5)));
    m_GBMedia.setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    TrafUI.Tools.SetInsets(c,5,5,0,5);
    c.weightx = 0.0; c.weighty=1.0;
    c.gridwidth = 1;
    gridbag.setConstraints(CBmedia1, c);
    m_GBMedia.add(CBmedia1);
    c.weightx = 1.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(m_CBSelect, c);
    m_GBMedia.add(m_CBSelect);

    c.gridwidth = 1;
    c.weightx = 0.0;
    gridbag.setConstraints(CBmedia2, c);
    m_GBMedia.add(CBmedia2);
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    gridbag.setConstraints(m_txtOtherMedia, c);
    m_GBMedia.add(m_txtOtherMedia);

  //now main panel
    TrafUI.Tools.SetInsets(c,0,10,2,5);
    setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    c.weighty=1.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(panelGeneral, c);
    add( panelGeneral );
    gridbag.setConstraints(m_GBMedia, c);
    add(m_GBMedia);
    // Selecting the radio fires its item listener, which enables the combo and greys the
    // other-media field, and it also marks the panel modified until setValues resets the flag.
    CBmedia1.setSelected(true);

    // The edit button needs a selected table row; valueChanged enables it.
    editButton.setEnabled(false);
  }
//______________________________________________________________________
  public void setInterfaceObject(InterfaceDlg _parent, UOTrfInterface _interface){
    parent = _parent;
    m_interfaceObj = _interface;
  }
//______________________________________________________________________
  public void setValues(){
    // Assumes the owner is a device object; the cast fails for any other owner type.
    UOTrfDevice dev = (UOTrfDevice) m_interfaceObj.GetOwner();
    if (dev != null ){
      // Only the first address in the list is compared with the device address; when it already
      // matches, the box is ticked and locked, so the primary address cannot be unticked from this
      // panel.
      String cfgIPAddr = (String) m_interfaceObj.GetAddress().elementAt(0);
      if (dev.GetAddress().equalsIgnoreCase(cfgIPAddr)) {
        m_primaryIPAddr.setSelected(true);
        m_primaryIPAddr.setEnabled(false);
      } else {
        m_primaryIPAddr.setSelected(false);
        m_primaryIPAddr.setEnabled(true);
      }
    } 
 
    String name = m_interfaceObj.GetName();
    if (name != null) m_txtName.setText(name);
    int media1 = m_interfaceObj.GetMedia();
    int speed = m_interfaceObj.GetSpeed();
    int number = m_interfaceObj.GetNumber();
    m_txtNumber.setText(String.valueOf(number));
    m_txtSpeed.setText(String.valueOf(speed));

    // 4194304 is 0x400000, the same code the ladder below maps to index 8, VLAN.
    if (media1 == 4194304){//VLAN
      m_txtSpeed.setText("");
      m_txtSpeed.setEnabled(false);
      m_txtSpeed.setBackground(Color.lightGray);
    }

    // The other-media code puts the form into free-text mode: the combo is locked and the stored
    // description fills the text field.
    if( media1 == 0x200000 ){//other media type specified
      m_CBSelect.setBackground(Color.lightGray);
      m_CBSelect.setEnabled(false);
      CBmedia1.setSelected(false);
      CBmedia2.setSelected(true);
      m_txtOtherMedia.setText(m_interfaceObj.GetOtherMedia());
    } else {
      // This ladder is the inverse of the one in saveObject. Example: code 0x1 selects index 2,
      // Ethernet, and saving index 2 writes 0x1 back. An unlisted code falls back to index 0, so a
      // later save stores ATM, 0x10.
      if( media1 == 0x10)  m_CBSelect.setSelectedIndex(0);//ATM
      else if( media1 == 0x80)  m_CBSelect.setSelectedIndex(1);//E1
      else if( media1 == 0x1)  m_CBSelect.setSelectedIndex(2);//Ethernet
      else if( media1 == 0x2)  m_CBSelect.setSelectedIndex(3);//Fast Ethernet
      else if( media1 == 0x40)  m_CBSelect.setSelectedIndex(4);//FDDI
      else if( media1 == 0x08)  m_CBSelect.setSelectedIndex(5);//Frame Relay
      else if( media1 == 0x100000)  m_CBSelect.setSelectedIndex(6);//Serial
      else if( media1 == 0x04)  m_CBSelect.setSelectedIndex(7);//Token Ring
      else if( media1 == 0x400000)  m_CBSelect.setSelectedIndex(8);//VLAN
      else if( media1 == 0x20)  m_CBSelect.setSelectedIndex(9);//X25
      else m_CBSelect.setSelectedIndex(0); //ATM
      m_CBSelect.setEnabled(true);
      CBmedia1.setSelected(true);
      CBmedia2.setSelected(false);
      m_txtOtherMedia.setBackground(Color.lightGray);
      m_txtOtherMedia.setEnabled(false);
    }

    // The setSelected and setSelectedIndex calls above fire item listeners that set the modified
    // flag, so it is reset only after all widgets are filled.
    setModify(false);

    // Addresses and masks are parallel vectors: entry i of each forms row i, so the mask vector
    // must be at least as long as the address vector.
    m_tableModel.deleteAllObjects();
    Vector addr = m_interfaceObj.GetAddress(); 
    Vector mask = m_interfaceObj.GetMask();
    for ( int i=0; i< addr.size(); i++){
      String ipaddr = (String)addr.elementAt(i);
      String ipmask = (String)mask.elementAt(i);
      InterfaceEntry aObject = new InterfaceEntry(ipaddr, ipmask);
      m_tableModel.addObject(aObject);
    }
    repaint();
    editButton.setEnabled(false);
  }
//______________________________________________________________________
  private JPanel createTablePanel(){
    m_tableModel = new InterfaceDataModel();
    m_table = new JTable(m_tableModel);
    // Roughly four rows are visible; more rows scroll.
    m_table.setPreferredScrollableViewportSize(new Dimension(300, 80));
    // Single selection matters because editAddress and the edit button work on exactly one row,
    // read with getSelectedRow.
    m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_table.getSelectionModel().addListSelectionListener(this);

    JScrollPane scrollPane = new JScrollPane();
    scrollPane.getViewport().add(m_table);

    JPanel tablePanel1 = new JPanel();
    tablePanel1.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("IP Address"),
                   BorderFactory.createEmptyBorder(5,5,5,5)));
    tablePanel1.setLayout( gridbag );
    c.fill = GridBagConstraints.BOTH;
    TrafUI.Tools.SetInsets(c,0,2,0,2);
    c.anchor = GridBagConstraints.NORTHWEST;
    c.weightx = 0.0; 
    c.weighty = 1.0;
    c.gridwidth = 1;
    gridbag.setConstraints(scrollPane,c);
    tablePanel1.add( scrollPane );

    // The large top inset pushes the edit button down, next to the middle of the table instead of
    // its top edge.
    TrafUI.Tools.SetInsets(c,30,10,0,2);
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0.0;
    c.weighty = 0.0;
    gridbag.setConstraints(editButton, c);
    tablePanel1.add( editButton );
    editButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        editAddress();
      }
    });

    return( tablePanel1 );
  }
//______________________________________________________________________
  void editAddress() {
    // Works on the row selected when the button was pressed; the button is enabled only after a
    // row is selected.
    int row = m_table.getSelectedRow();
    String ipaddress = (String)m_tableModel.getValueAt(row, 0);
    String mask = (String)m_tableModel.getValueAt(row, 1);

    AddressDialog dlg = new AddressDialog("Set Address", TrafUI.frame, ipaddress, mask, m_interfaceObj);
    Dimension d = parent.getSize();
    Point loc = parent.getLocation();
    // Places the dialog a third of the way into the parent's bounds; for a parent at (100, 50)
    // sized 600 by 300, the dialog opens at (300, 150).
    dlg.setLocation(loc.x+d.width/3, loc.y+d.height/3);
    dlg.setVisible(true);
    // Keeps checking the dialog's pressedButton until it reads OK or Cancel, ignoring case; either
    // one ends the method.
    do {
         if( dlg.pressedButton.equalsIgnoreCase("OK"))
         {
          // The row's entry object is changed in place, so the table model holds the edited values
          // with no new object added.
          InterfaceEntry aObject = m_tableModel.getObject(row);
          aObject.setAddress(dlg.m_ipAddress.getText());
          aObject.setMask(dlg.m_mask.getText());
          // Tells the JTable to redraw only the changed row; without it the old values stay on
          // screen.
          m_tableModel.fireTableRowsUpdated( row,row);
          setModify(true);
          // Address edits also mark the interface so that devices are notified, the same as typing
          // in the address or mask field.
          m_interfaceObj.setNotifyDevices(true);
          System.out.println("ok pressed " + dlg.m_ipAddress.getText());
          return;
         }
         if( dlg.pressedButton.equalsIgnoreCase("Cancel"))
         {
          System.out.println("cancel pressed");
          return;
         }
    } while(true);
  }
//______________________________________________________________________
  //listener for the table
  public void valueChanged(ListSelectionEvent e){
    // getSelectedRow returns -1 when nothing is selected, so the button is enabled only for a real
    // row; this listener never disables it again, and setValues does.
    if( m_table.getSelectedRow() >= 0) { 
       editButton.setEnabled(true);
    }
  }
//______________________________________________________________________
  void setModify(boolean bFlag){
    bModify = bFlag;
  }
  boolean isModify(){
    return bModify;
  }
//______________________________________________________________________
  boolean saveObject(){
    // Checks run in a fixed order: name not empty, name not a duplicate, first-row address present
    // and valid, first-row mask present and valid, name unique, address not a duplicate, interface
    // number present, other-media text present. Each failure shows an error and returns false.
    UObject owner;
    String str = m_txtName.getText();
    if( str.length() == 0){
      JOptionPane.showMessageDialog(null, 
		   "Invalid Name. Name should be at least one character long.", 
                   "Invalid Object", JOptionPane.ERROR_MESSAGE);
      m_txtName.requestFocus();
      return(false);
    }

    // Any non-null result means another entity already uses the typed name.
    UObject tmpObj = TrafUI.mDocument.FindDuplicateName(m_interfaceObj, str, 
                    44, 91);  

    if( tmpObj !=null) {
         JOptionPane.showMessageDialog(null, 
		    "A network entity with this name already exists.", 
                    "Interface Entity", 
                    JOptionPane.ERROR_MESSAGE);
         m_txtName.requestFocus();
         return(false);
    }

    String aStr ="";  //ip address
    String aMask="";  //mask
    int row = 0;
    // Only row 0 is validated; later rows are copied to the object unchecked.
    aStr = (String)m_tableModel.getValueAt(row, 0);
    aMask = (String)m_tableModel.getValueAt(row, 1);

    if( aStr.length() > 0 ) {
      if(!TrafUI.Tools.VerifyEditStringIPAddressNoWild(aStr)){
         JOptionPane.showMessageDialog(null, "Invalid IP Address", "Interface Entity", 
                                    JOptionPane.ERROR_MESSAGE);
         m_txtIPAddr.requestFocus();
         return(false);
      }

      if( aMask.length() > 0 ) {
        if(!TrafUI.Tools.VerifyEditStringIPAddressNoWild(aMask)){
           JOptionPane.showMessageDialog(null, "Invalid Mask", "Interface Entity", 
                                     JOptionPane.ERROR_MESSAGE);
           m_txtMask.requestFocus();
           return(false);
        }

	// A return of 0 from IsNameUnique is treated as the name being taken.
	if( TrafUI.mDocument.IsNameUnique(m_interfaceObj, m_txtName.getText()) == 0)
	{//name already exists
	   JOptionPane.showMessageDialog(this, "Name already exists.", m_txtName.getText(),
                             JOptionPane.ERROR_MESSAGE);
           return(false);
	}
	if(TrafUI.mDocument.FindDuplicateData(m_interfaceObj, aStr, 
                                23, 89) != null) {
            JOptionPane.showMessageDialog(null, "An Interface entity with this IP Address already exists.",
                                      "Interface Entity", JOptionPane.ERROR_MESSAGE);
           return(false);
        }

        // A flag of 1 on the interface promotes an owner whose flag is 0 to 2; the owner is never
        // lowered from any other value.
        if( m_interfaceObj.m_addModify == 1){
          owner = m_interfaceObj.GetOwner();
          if( owner.getAddModifyFlag() == 0) {
             owner.setAddModifyFlag(2);
          }
        }

       // A modified interface whose flag is not 1 gets flag 2, and its owner is promoted from 0 to
       // 2 in the same way.
       if( isModify() && m_interfaceObj.m_addModify != 1)
       {
          m_interfaceObj.setAddModifyFlag(2);
          owner = m_interfaceObj.GetOwner();
          if( owner.getAddModifyFlag() == 0) {
             owner.setAddModifyFlag(2);
          }
       }

	// From here on the object is written. Name, addresses and masks are stored before the number
	// and other-media checks, so a later failure returns false with these fields already changed.
	m_interfaceObj.SetName(m_txtName.getText());
     Vector addresses = new Vector();
     Vector masks = new Vector();
     for(int i=0; i<m_table.getRowCount(); ++i){
        String _addr = (String)m_tableModel.getValueAt(i, 0);
        String _mask = (String)m_tableModel.getValueAt(i, 1);
        addresses.addElement(_addr);
        masks.addElement(_mask);
     }
     m_interfaceObj.SetAddress(addresses);
     // Only turns the object's IP-changed mark on; this panel never turns it off.
     if(!m_interfaceObj.GetIPChanged() && m_IPChanged) m_interfaceObj.SetIPChanged(m_IPChanged);
     m_interfaceObj.SetMask(masks);

       int val;

       // An empty number is rejected here, before parsing below.
       if( m_txtNumber.getText().length() == 0){
           JOptionPane.showMessageDialog(null, "Please, specify Interface Number.", "Invalid Object", 
                   JOptionPane.ERROR_MESSAGE);
           return(false);
       }
       int number;

       str = m_txtSpeed.getText();
       if( m_txtNumber.getText().length() == 0){
           number = 0;
       } else {
           number = Integer.parseInt( m_txtNumber.getText());
       }

       int speed;
       // An empty speed is stored as 0; this is how VLAN, whose speed field is cleared and locked,
       // saves its speed.
       if( m_txtSpeed.getText().length() == 0){
           speed = 0;
       } else {
           speed = Integer.parseInt( m_txtSpeed.getText());
       }

      m_interfaceObj.SetSpeed(speed);
      m_interfaceObj.SetNumber(number);

      //select media type
      val = 0;
      // Index to code mapping; it must stay the inverse of the ladder in setValues and match the
      // combo item order.
      if( CBmedia1.isSelected()) {
        int aval = m_CBSelect.getSelectedIndex();
        if( aval == 0) val = 0x10;//ATM
        else if( aval == 1) val = 0x80;//E1
        else if( aval == 2) val = 0x1;//Ethernet
        else if( aval == 3) val = 0x2;//Fast Ethernet
        else if( aval == 4) val = 0x40;//FDDI
        else if( aval == 5) val = 0x08;//Frame Relay
        else if( aval == 6) val = 0x100000;//Serial
        else if( aval == 7) val = 0x04;//Token Ring
        else if( aval == 8) val = 0x400000;//VLAN
        else if( aval == 9) val = 0x20;//X25
      } else {
         // The other-media code is used only when free text is given, and the text is written to
         // the object only for this code.
         val = 0x200000;
         if( m_txtOtherMedia.getText().length() == 0){
           JOptionPane.showMessageDialog(null, "Please provide information for \"Other Media Type\" field"
		, "Invalid Object", JOptionPane.ERROR_MESSAGE);
           return(false);
         }
      }
      
      m_interfaceObj.SetMedia(val);

      if( val == 0x200000) {
       m_interfaceObj.SetOtherMedia(m_txtOtherMedia.getText());
      }

      //check on the primary address
      if(m_primaryIPAddr.isSelected()){
         UOTrfDevice dev = (UOTrfDevice) m_interfaceObj.GetOwner();
         if (dev != null ){
           String cfgIPAddr = (String) m_interfaceObj.GetAddress().elementAt(0);
           if (!dev.GetAddress().equalsIgnoreCase(cfgIPAddr)){
              dev.SetAddress(cfgIPAddr);
              if( dev.getAddModifyFlag() == 0) {
                 dev.setAddModifyFlag(2);
              }
           }
         } 
      }

      // A successful save leaves the panel clean, so isModify reports false until the next edit.
      setModify(false);
    }else {
	    // Reached when the first row has an address but no mask.
	    JOptionPane.showMessageDialog(null, "Mask should be specified.", "Interface Entity", 
                            JOptionPane.ERROR_MESSAGE);
            m_txtMask.requestFocus();
            return(false);
	   }
    } else {
	    // Reached when the first row has no address at all.
	    JOptionPane.showMessageDialog(null, "IP Address should be specified.", "Interface Entity", 
                            JOptionPane.ERROR_MESSAGE);
            m_txtIPAddr.requestFocus();
            return(false);
	   }
    return(true);
  }
//______________________________________________________________________
  void CBmedia_itemStateChanged(ItemEvent e) {
    // Exactly one of the combo box and the other-media field is enabled and white at a time; the
    // disabled one is greyed.
    if( CBmedia1.isSelected()) {
        m_CBSelect.setEnabled(true);
        m_CBSelect.setBackground(Color.white);
        m_txtOtherMedia.setBackground(Color.lightGray);
        m_txtOtherMedia.setEnabled(false);
    } else {
        m_CBSelect.setEnabled(false);
        m_CBSelect.setBackground(Color.lightGray);
        m_txtOtherMedia.setBackground(Color.white);
        m_txtOtherMedia.setEnabled(true);
    }
  }

  void m_txtNumber_textValueChanged() {
    // The modified flag is set only when TrafUI.Tools.EnforceNums returns true.
    if( TrafUI.Tools.EnforceNums(m_txtNumber, 1, true))
       setModify(true);
  }

  void m_txtSpeed_textValueChanged() {
    if( TrafUI.Tools.EnforceNums(m_txtSpeed, 1, true))
       setModify(true);
  }

  void m_txtIPAddr_textValueChanged() {
    // Changes to the address field also request that devices be notified, but only when
    // EnforceNums returns true.
    if( TrafUI.Tools.EnforceNums(m_txtIPAddr, 2, true)){
       setModify(true);
       m_interfaceObj.setNotifyDevices(true);
    }
    // Set even when EnforceNums returns false, so any call marks the IP as changed for the next
    // save.
    m_IPChanged = true;
  }

  void m_txtMask_textValueChanged() {
    // Same as the address handler, except that mask edits never set m_IPChanged.
    if( TrafUI.Tools.EnforceNums(m_txtMask, 2, true)){
       setModify(true);
       m_interfaceObj.setNotifyDevices(true);
    }
  }

}
