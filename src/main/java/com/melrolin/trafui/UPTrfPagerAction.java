/*
 * Builds a Swing panel for editing a pager action bound to a UOTrfPagerAction: a phone number, a
 * Policy Server ID, an interval in minutes and an enable flag. The constructor creates the widgets
 * and lays them out, setObject binds the object, setValues copies the object into the fields and
 * shows the pager port status, and saveObject validates the fields and writes them back. Listeners
 * on the checkbox and text fields set the shared m_Modify flag and enable pAction's resetButton.
 * setValues and a successful saveObject clear both again, so the flag tracks unsaved edits between
 * loads and saves.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UPTrfPagerAction extends JPanel {
    /**
     * Edited object; null until setObject is called, and setValues and saveObject do nothing while
     * it is null.
     */
    private UOTrfPagerAction pPagerObj;
    /**
     * Unsaved-edit flag. When it is false, saveObject writes nothing for an object whose
     * add/modify flag is not 1.
     */
    private boolean m_Modify;
    /**
     * One layout instance and one constraints object serve every nested panel; GridBagLayout keys
     * stored constraints by component, so each panel keeps its own settings.
     */
    private GridBagLayout gridBag;
    private GridBagConstraints constraints;

    private JPanel m_PagerPanel, m_TopPanel, m_LeftPanel, m_RightPanel, m_BottomPanel;
    private Dimension dim;
    /**
     * Red icon when no pager port is configured, green when one is; chosen in setValues.
     */
    private ImageIcon imgPagerRed,imgPagerGreen;
    private JTextArea m_txtStatusArea;
    private JTextField m_txtPhoneNumber, m_txtTwareID, m_txtInterval;
    private JTextArea m_LabelTwareID;
    private JLabel m_lblPhoneNumber, m_lblInterval, m_lblMin, imCPager;

    private JCheckBox m_chkEnable;
    private JScrollPane scrollpane, TwareIDpane;

    private SymItem lSymItem;
    private SymKey aSymKey;

    /**
     * Owning editor whose resetButton is enabled on each edit and disabled after each load or
     * save.
     */
    UPTrfSuperAction pAction;

    /**
     * Any item change on a registered source marks the panel modified; only m_chkEnable is
     * registered, and it also toggles the field editability.
     */
    class SymItem implements ItemListener
    {
        public void itemStateChanged(ItemEvent event)
        {
            setModify(true);
            pAction.resetButton.setEnabled(true);
            Object object = event.getSource();
            if (object == m_chkEnable)
	            m_chkEnable_itemStateChanged(event);
        }
    }

    /**
     * One shared key listener for the three text fields; it picks the handler by comparing the
     * event source with each field.
     */
    static class SymKey extends KeyAdapter {
        private UPTrfPagerAction owner;
        public void keyReleased(KeyEvent event) {
            Object object = event.getSource();
            if (object == owner.m_txtInterval) {
                owner.m_txtInterval_keyReleased(event);
            } else if (object == owner.m_txtPhoneNumber) {
                owner.m_txtPhoneNumber_keyReleased(event);
            } else if (object == owner.m_txtTwareID) {
                owner.m_txtTwareID_keyReleased(event);
            }
        }
        SymKey(UPTrfPagerAction action) {
            owner = action;
            owner = action;
        }
    }

    public UPTrfPagerAction(UPTrfSuperAction superAction) {
        pAction       = superAction;
        gridBag       = new GridBagLayout();
        constraints   = new GridBagConstraints();
        // Common minimum and preferred size for the three text fields, so the layout cannot shrink
        // them below a 25-pixel height.
        dim           = new Dimension(10, 25);
        m_PagerPanel  = new JPanel();
        m_TopPanel    = new JPanel();
        m_LeftPanel   = new JPanel();
        m_RightPanel  = new JPanel();
        m_BottomPanel = new JPanel();
        imgPagerRed   = new ImageIcon(TrafUI.Tools.getImage("images/page.gif"));		
        imgPagerGreen = new ImageIcon(TrafUI.Tools.getImage("images/page_green.gif"));		
        imCPager = new JLabel();
        imCPager.setIcon(imgPagerRed);
        m_txtStatusArea    = new JTextArea("", 2, 15);
        m_txtPhoneNumber   = new JTextField(10);
        m_txtTwareID   = new JTextField(10);
        // Read-only wrapping text area used as a multi-line label for the ID field.
        m_LabelTwareID   = new JTextArea("Policy Server ID to be sent to the pager.", 2, 25);
        m_txtInterval      = new JTextField(10);
        m_lblPhoneNumber   = new JLabel("Pager phone number:");
        m_lblInterval      = new JLabel("Action is in effect for:");
        m_lblMin          = new JLabel("min.");
        m_chkEnable        = new JCheckBox("Enable Action");

        this.m_txtStatusArea.setEditable(false);
        this.m_txtStatusArea.setWrapStyleWord(true);
        this.m_txtStatusArea.setLineWrap(true);
        this.m_txtStatusArea.setBorder(BorderFactory.createLoweredBevelBorder());
        this.m_txtStatusArea.setFont(new Font("Dialog", 0, 13));
        scrollpane=new JScrollPane(this.m_txtStatusArea);
        scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        this.m_LabelTwareID.setEditable(false);
        this.m_LabelTwareID.setLineWrap(true);
        this.m_LabelTwareID.setWrapStyleWord(true);
        this.m_LabelTwareID.setFont(new Font("Dialog", 0, 13));
        this.m_LabelTwareID.setBackground(Color.lightGray);
        // Both scrollbars are off, so the pane only gives the label area a border-free frame with
        // a 70x35 minimum.
        TwareIDpane = new JScrollPane(this.m_LabelTwareID, 
		JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        TwareIDpane.setMinimumSize(new Dimension(70,35));
        TwareIDpane.setBorder(null);

        // Listeners are attached before layout; events before setObject would still mark the panel
        // modified, but saveObject returns false while pPagerObj is null.
        pPagerObj = null;
        m_Modify = false;
        lSymItem = new SymItem();
        aSymKey = new SymKey(this);
        m_chkEnable.addItemListener(lSymItem);	
        m_txtInterval.addKeyListener(aSymKey);
        m_txtPhoneNumber.addKeyListener(aSymKey);
        m_txtTwareID.addKeyListener(aSymKey);
        addComponents();
    }

    /**
     * Throws ClassCastException if the object is not a UOTrfPagerAction.
     */
    public void setObject(UObject object) {
        pPagerObj = (UOTrfPagerAction)object;
    }

    /**
     * Lays out top (icon and status), left (labels), right (fields), bottom (checkbox) inside
     * m_PagerPanel. Values set on the shared constraints carry over to the next component unless
     * reset, so each block re-sets what it needs.
     */
    private void addComponents() {
        m_txtPhoneNumber.setMinimumSize(dim);
        m_txtPhoneNumber.setPreferredSize(dim);
        m_txtTwareID.setMinimumSize(dim);
        m_txtTwareID.setPreferredSize(dim);
        m_txtInterval.setMinimumSize(dim);
        m_txtInterval.setPreferredSize(dim);


        //*************** Top Panel
        m_TopPanel.setLayout(gridBag);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 0.0D;
        constraints.weighty = 0.0D;
        constraints.gridwidth = 1;
        gridBag.setConstraints(imCPager, constraints);
        this.m_TopPanel.add(imCPager);

        TrafUI.Tools.SetInsets(constraints, 0, 5, 0, 0);
        constraints.weightx = 1.0d;
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, ending the row after the status
        // pane so it takes all the extra width.
        constraints.gridwidth = 0;
        gridBag.setConstraints(scrollpane, constraints);
        this.m_TopPanel.add(scrollpane);

        //*************** Left Panel
        this.m_LeftPanel.setLayout(gridBag);

        TrafUI.Tools.SetInsets(constraints,0, 0, 0, 0);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 0.0D;
        constraints.weighty = 0.0D;
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_lblPhoneNumber, constraints);
        this.m_LeftPanel.add(m_lblPhoneNumber);

        // Left-panel labels use the same 20-pixel top gaps as the right-panel fields so each label
        // sits level with its field; the inset carries over to the interval label below.
        TrafUI.Tools.SetInsets(constraints,20, 0, 0, 0);          
        constraints.gridwidth = 0;
        gridBag.setConstraints(TwareIDpane, constraints);
        this.m_LeftPanel.add(TwareIDpane);

        constraints.gridwidth = 0;
        gridBag.setConstraints(m_lblInterval, constraints);
        this.m_LeftPanel.add(m_lblInterval);

        //*************** Right Panel
        this.m_RightPanel.setLayout(gridBag);

        TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx =0.0D;
        constraints.weighty = 0.0D;
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_txtPhoneNumber, constraints);
        this.m_RightPanel.add(m_txtPhoneNumber);

        TrafUI.Tools.SetInsets(constraints, 20, 0, 0, 0);  
        // From here the right-panel fields stretch horizontally to fill the width.
        constraints.weightx =1.0d;
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_txtTwareID, constraints);
        this.m_RightPanel.add(m_txtTwareID);

        // Width 1 leaves room on the same row for the "min." label that closes it.
        constraints.gridwidth = 1;
        gridBag.setConstraints(m_txtInterval, constraints);
        this.m_RightPanel.add(m_txtInterval);

        TrafUI.Tools.SetInsets(constraints, 20, 5, 0, 0);
        constraints.weightx = 0.0D;
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_lblMin, constraints);
        this.m_RightPanel.add(m_lblMin);

        //*************** Bottom Panel
        this.m_BottomPanel.setLayout(gridBag);

        TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
        // NONE keeps the checkbox at its natural size instead of stretching across the panel.
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 1.0D;
        constraints.weighty = 0.0D;
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_chkEnable, constraints);
        this.m_BottomPanel.add(m_chkEnable);

        //*************** Pager Panel
        this.m_PagerPanel.setLayout(gridBag);

        TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 1.0D;
        constraints.weighty = 1.0D;
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_TopPanel, constraints);
        this.m_PagerPanel.add(m_TopPanel);

        // Left panel takes one cell and the right panel the rest of the row, with a 10-pixel gap;
        // weighty 1.0 from the top panel still applies to both.
        constraints.gridwidth = 1;
        gridBag.setConstraints(m_LeftPanel, constraints);
        this.m_PagerPanel.add(m_LeftPanel);
        TrafUI.Tools.SetInsets(constraints, 0, 10, 0, 0);
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_RightPanel, constraints);
        this.m_PagerPanel.add(m_RightPanel);

        TrafUI.Tools.SetInsets(constraints, 0, 0, 0, 0);
        constraints.gridwidth = 0;
        gridBag.setConstraints(m_BottomPanel, constraints);
        this.m_PagerPanel.add(m_BottomPanel);

        this.m_PagerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Pager"), BorderFactory.createEmptyBorder(5,5,5,5)));
		
		//**************** Main Panel
        this.setLayout(gridBag);

        // The 33-pixel top inset offsets the whole pager box from the top of this panel.
        TrafUI.Tools.SetInsets(constraints, 33, 0, 0, 0);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridwidth = 0;
        constraints.weightx = 1.0D;
        constraints.weighty = 1.0D;

        gridBag.setConstraints(m_PagerPanel, constraints);
        this.add(m_PagerPanel);
    }

    /**
     * Copies the checkbox state into the object; always reports success.
     */
    private boolean SetEnablePagerAction() {
        pPagerObj.setEnablePagerAction(m_chkEnable.isSelected());
        return true;
   }

    private boolean GetEnablePagerAction() {
        boolean flag = pPagerObj.getEnablePagerAction();
        m_chkEnable.setSelected(flag);
        return flag;
    }

    /**
     * An empty field leaves the stored number unchanged rather than clearing it.
     */
    private boolean SetPhoneNumber() {
        StringBuffer buffer = null;

        String s = m_txtPhoneNumber.getText();
        if (s.length() > 0)
            pPagerObj.setPhoneNumber(new StringBuffer(s));
        return true;
    }

    /**
     * Reads the stored number into the field and returns it.
     */
    private String GetPhoneNumber() {
        StringBuffer buffer = null;

        String s = pPagerObj.getPhoneNumber().toString();
        if (s == null)
            return null;
        m_txtPhoneNumber.setText(s);
        return s;
    }

    /**
     * Same rule as the phone number: empty text does not overwrite the stored ID.
     */
    private boolean SetTwareID() {
        StringBuffer buffer = null;

        String s = m_txtTwareID.getText();
        if (s.length() > 0)
            pPagerObj.setTwareID(new StringBuffer(s));
        return true;
    }

    private String GetTWareID() {
        StringBuffer buffer = null;

        String s = pPagerObj.getTWareID().toString();
        if (s == null)
            return null;
        m_txtTwareID.setText(s);
        return s;
    }

    /**
     * Empty text stores an interval of 0; otherwise the text is parsed as a decimal int.
     */
    private boolean SetPagerInterval() {
        String s = null;
        int i = 0;

        s = m_txtInterval.getText();
        if (s.length() > 0)
            i = Integer.parseInt(s);
        pPagerObj.setPagerInterval(i);
        return true;
    }

    /**
     * A negative stored interval shows as an empty field; for example -1 gives "" and 15 gives
     * "15".
     */
    private int GetPagerInterval() {
        int i = pPagerObj.getPagerInterval();
        if (i >= 0)
            m_txtInterval.setText(String.valueOf(i));
        else
            m_txtInterval.setText("");
        return i;
    }

    /**
     * Loads the bound object into the widgets and reports the pager port taken from the first
     * object of document type 64.
     */
    public void setValues() {
        String s = null;
        if (pPagerObj == null)
            return;
        UObjType type = TrafUI.mDocument.FindType(64);
        if (type == null)
            return;
        UOTrfNotify notify = (UOTrfNotify)type.GetFirstObj();
        if (notify == null)
            return;
        int i = notify.GetComPort();
		// Port index 0 to 3 maps to COM1 to COM4; for example 2 gives "COM3" and the message
		// "Pager Port is COM3".
		switch(i) {
		case 0:	 s = "COM1"; break;
		case 1:	 s = "COM2"; break;
		case 2:	 s = "COM3"; break;
		case 3:	 s = "COM4"; break;
		default: break;
		}
	    // A negative index means no port is set, so the icon turns red and the user is told where
	    // to set it.
	    if (i < 0) {
           this.m_txtStatusArea.setText("Pager Port is not specified. Select \"Alarms\" tab. In the \"Pager\" dialog box. specify the Pager Port.");
	       if(imCPager != null)
  		   	   imCPager.setIcon(imgPagerRed);
	    } else {
           this.m_txtStatusArea.setText(new StringBuffer("Pager Port is ").append(s).toString());
	       if(imCPager != null)
  		   	   imCPager.setIcon(imgPagerGreen);
        }
	    // GetEnablePagerAction calls setSelected, which fires SymItem when the state changes and
	    // marks the panel modified.
	    GetPhoneNumber();
	    GetTWareID();
	    GetPagerInterval();
	    GetEnablePagerAction();
        // Must follow the Get calls so that loading values does not count as a user edit.
        setModify(false);
	    pAction.resetButton.setEnabled(false);
    }

    /**
     * A result of 0 from IsNameUnique shows an error dialog (message type 0 is ERROR_MESSAGE) and
     * blocks the save.
     */
    private boolean SetActionName() {
        if (TrafUI.mDocument.IsNameUnique(pPagerObj, pPagerObj.GetName()) == 0) {
            JOptionPane.showMessageDialog(this, "Name already exists.", pPagerObj.GetName(), 0);
            return false;
        }
        return true;
    }

    /**
     * Returns false when nothing is bound, the name is taken, there is no top owner, or a required
     * field is empty. Returns true after writing the fields, or at once when an unflagged object
     * has no edits.
     */
    public boolean saveObject() {
        String s = null;
        if (pPagerObj == null)
            return false;
        if (!SetActionName())
            return false;
        UObject object = pPagerObj.GetTopOwner();
        if (object == null)
            return false;
        // An unflagged top owner is flagged 2 and marked param-modified before the edit check, so
        // this happens even when the panel itself has no changes.
        if (object.getAddModifyFlag() == 0) {
            object.setAddModifyFlag(2);
            ((UOTraf) object).setParamModified(true);
        }
        // For objects whose flag is not 1, unchanged panels skip the writes; changed ones are
        // flagged 2 before writing.
        if (pPagerObj.m_addModify != 1) {
            if (!isModify())
                return true;
            pPagerObj.setAddModifyFlag(2);
        }
	    // Phone number and ID are required only while the action is enabled; focus moves to the
	    // first empty one.
	    if (m_chkEnable.isSelected())
	    {
            if (m_txtPhoneNumber.getText().length() <= 0) {
                JOptionPane.showMessageDialog(null, "Specify Pager Number.", "Pager Action", 0);
                m_txtPhoneNumber.requestFocus();
                return false;
            }
            if (m_txtTwareID.getText().length() <= 0) {
                JOptionPane.showMessageDialog(null, "Specify Policy Server ID.", "Pager Action", 0);
                m_txtTwareID.requestFocus();
                return false;
            }
        }
	    // Fields are written only after every check has passed, so a rejected save leaves the
	    // object untouched.
	    if (!SetPhoneNumber())
            return false;
	    if (!SetTwareID())
            return false;
	    if (!SetPagerInterval())
            return false;
	    if (!SetEnablePagerAction())
            return false;
        // Clearing the flag and the reset button marks the panel as matching the object again.
        setModify(false);
	pAction.resetButton.setEnabled(false);
        return true;
    }
	
    void setModify(boolean flag) {
        m_Modify = flag;
    }
	
    private boolean isModify() {
        return m_Modify;
    }

    /**
     * Selected makes the fields editable with white backgrounds and enables the labels; unselected
     * makes them read-only, light gray and disabled.
     */
    void m_chkEnable_itemStateChanged(ItemEvent event) {
        if (m_chkEnable.isSelected()) {
		    m_txtPhoneNumber.setEditable(true);
			m_txtPhoneNumber.setBackground(Color.white);
		    m_txtTwareID.setEditable(true);
			m_txtTwareID.setBackground(Color.white);
		    m_txtInterval.setEditable(true);
			m_txtInterval.setBackground(Color.white);
		    m_lblPhoneNumber.setEnabled(true);
		    m_LabelTwareID.setEnabled(true);
		    m_lblInterval.setEnabled(true);
		    m_lblMin.setEnabled(true);
		} else {
		    m_txtPhoneNumber.setEditable(false);
			m_txtPhoneNumber.setBackground(Color.lightGray);
		    m_txtTwareID.setEditable(false);
			m_txtTwareID.setBackground(Color.lightGray);
		    m_txtInterval.setEditable(false);
			m_txtInterval.setBackground(Color.lightGray);
		    m_lblPhoneNumber.setEnabled(false);
		    m_LabelTwareID.setEnabled(false);
		    m_lblInterval.setEnabled(false);
		    m_lblMin.setEnabled(false);
        }
    }
	
    /**
     * Marks the panel modified only when TrafUI.Tools.EnforceNums returns true for the interval
     * text.
     */
    void m_txtInterval_keyReleased(KeyEvent event) {
        if(TrafUI.Tools.EnforceNums(m_txtInterval, 1, true) == true) {
            setModify(true);
	        pAction.resetButton.setEnabled(true);
        }
    }
	
    /**
     * Same rule as the interval: the edit counts only when EnforceNums returns true.
     */
    void m_txtPhoneNumber_keyReleased(KeyEvent event) {
        if(TrafUI.Tools.EnforceNums(m_txtPhoneNumber, 1, true) == true) {
            setModify(true);
	        pAction.resetButton.setEnabled(true);
        }
    }

    /**
     * Caps the ID at 64 characters: at 65 it beeps and drops the last character, leaving 64. Only
     * text within the cap marks the panel modified.
     */
    void m_txtTwareID_keyReleased(KeyEvent event) {
        String s1 = m_txtTwareID.getText();
		int max = 64;
        int i = s1.length();
        if (i > max) {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            toolkit.beep();
            String s = s1.substring(0, i - 1);
            m_txtTwareID.setText(s);
        } else {
            setModify(true);
	        pAction.resetButton.setEnabled(true);
        }
    }
}
