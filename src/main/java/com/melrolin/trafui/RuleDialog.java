/*
 * Edits a rule's name and class name on a General tab and its enforcement settings on an
 * Enforcement tab, and shows the rule's validation state as a message and an icon. setRuleObject
 * must be called before setValues and before any user input, because the listeners, GetIcon and
 * applyData all read m_ruleObj. Key listeners on the two text fields set the modify flag and
 * enable Reset. applyData writes to the rule only when this dialog or the enforcement panel
 * reports a change, and only after the rule name passes a uniqueness check. OK, Apply and Cancel
 * reach the dialog through small adapter classes, and each records the dialog position in
 * Policy.dlgLocation.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class RuleDialog extends JDialog {

  TrafUIButton   Bapply = new TrafUIButton("Apply");
  TrafUIButton   Bcancel = new TrafUIButton("Cancel");
  TrafUIButton   Bclose = new TrafUIButton("OK");
  TrafUIButton   Bhelp = new TrafUIButton("Help");
  TrafUIButton   resetButton = new TrafUIButton("Reset");

  JTabbedPane     tabbedPane = new JTabbedPane();

  JPanel          Pgeneralpanel = new JPanel();

  JPanel          GBrule = new JPanel(); /* General Border */

  /**
   * Read-only, word-wrapped area that GetIcon fills with the validation message for the rule's
   * current state.
   */
  JTextArea       TAerror = new JTextArea("", 4, 22); /* Text Area */

  JLabel                  Lrulename = new JLabel("Rule Name:");
  JLabel                  Lclassname = new JLabel("Class Name:");

  JTextField              TFrulename = new JTextField(16);
  JTextField              TFclassname = new JTextField(16);

  /**
   * Rebuilt by GetIcon from the rule's normalized state and shown in imageLabel next to the
   * message.
   */
  ImageIcon         im;
  JLabel                  imageLabel = new JLabel();


  /**
   * The rule being edited. It is null until setRuleObject runs, and the key, Reset and apply
   * handlers dereference it.
   */
  UOTraf m_ruleObj;

  RuleEnforcePanel  enforcePanel;

  /**
   * True after the rule name or class name field has changed since the last load, Reset or
   * successful apply; the enforcement panel keeps its own flag.
   */
  boolean bModify = false;

  /**
   * Builds the whole UI in jbInit and then sizes the dialog with pack. An exception from jbInit is
   * only printed, and pack still runs afterwards.
   */
  public RuleDialog(Frame frame, String title, boolean modal)
  {

    super(frame, title, modal);
    setResizable(false);
    try  {   jbInit();
    }
    catch (Exception e) { e.printStackTrace(); }
    pack();

  }
  public RuleDialog(Frame frame, String title)
  {
    this(frame, title, false);
  }

  /**
   * Non-modal, with an empty title.
   */
  public RuleDialog(Frame frame)
  {
    this(frame, "", false);
  }

  private void jbInit() throws Exception
  {
      Bapply.addActionListener(new RuleDialog_Bapply_actionAdapter(this));
      Bcancel.addActionListener(new RuleDialog_Bcancel_actionAdapter(this));
      Bclose.addActionListener(new RuleDialog_Bclose_actionAdapter(this));
        // Help opens only when a shell exists and the help set file is found under its help path.
        // The topic follows the selected tab: index 0 means General and any other index means
        // Enforcement. When that topic is missing, the help set's default page opens instead.
        Bhelp.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
                String sHelpPath = null;

                if (TrafUI.shell != null)
                {
                    sHelpPath = TrafUI.shell.getHelpPath("help");
                    File hsFile = new File(sHelpPath+"\\novellzon.hs");
                    if (hsFile.isFile())
                    {
                        if( tabbedPane.getSelectedIndex() == 0 )
                        {
                            if(TrafUI.shell.helpExists("novellzon.hs", "ruledialog.ruleproperties.general"))
                            {
                                TrafUI.shell.launchHelp("novellzon.hs", "ruledialog.ruleproperties.general", TrafUI.frame);
                            }
                            else
                            {   //Load another help
                                TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                            }
                        }
                        else
                        {
                            if(TrafUI.shell.helpExists("novellzon.hs", "ruledialog.ruleproperties.enforcement"))
                            {
                                TrafUI.shell.launchHelp("novellzon.hs", "ruledialog.ruleproperties.enforcement", TrafUI.frame);
                            }
                            else
                            {   //Load another help
                                TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
                            }
                        }
                    }
                }
            }
      } );

      TAerror.setEditable(false);
      TAerror.setWrapStyleWord(true);
      TAerror.setLineWrap(true);
      TAerror.setBackground(Color.lightGray);
      TAerror.setBorder(BorderFactory.createLoweredBevelBorder());
      TAerror.setFont(new Font("Dialog", Font.PLAIN, 13));

      JScrollPane  SPerror = new JScrollPane(TAerror);
      SPerror.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      SPerror.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

      // The panel creates its own controls here; its values are filled in later by setValues, once
      // a rule has been supplied.
      enforcePanel = new RuleEnforcePanel(this);
      enforcePanel.addComponents();

      tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));

      // The help handler depends on this tab order: index 0 must remain the General tab.
      tabbedPane.addTab("General", null, Pgeneralpanel);
      tabbedPane.addTab("Enforcement", null, enforcePanel);

      tabbedPane.setSelectedIndex(0);


      // Both fields get the same preferred size, which GridBagLayout uses because these cells are
      // added with fill NONE.
      Dimension dim = new Dimension(30, 25);
      TFclassname.setPreferredSize(dim);
      TFrulename.setPreferredSize(dim);

      // Rule-name edits go through TFrulename_keyAdapter to TFrulename_textValueChanged.
      // Class-name edits are handled inline below and also set the rule's paramModified flag at
      // once.
      TFrulename.addKeyListener(new TFrulename_keyAdapter(this));
      TFclassname.addKeyListener(new KeyListener () {

            public void keyTyped(KeyEvent e) {  }

            public void keyPressed(KeyEvent e) { }

            public void keyReleased(KeyEvent e) {
                // An edit counts as a modification only when EnforceNoSpaces returns true.
                if ( TrafUI.Tools.EnforceNoSpaces(TFclassname, true) ) {
                    setModify(true);
                    m_ruleObj.setParamModified(true);
                    resetButton.setEnabled(true);
                }

            }

      } );

      GBrule.setBorder(BorderFactory.createCompoundBorder(
             BorderFactory.createTitledBorder(""),BorderFactory.createEmptyBorder(5,5,5,5)));

      this.addWindowListener(new RuleDialog_this_windowAdapter(this));

      Container closePanel = new JPanel();
      closePanel.setLayout(new FlowLayout(FlowLayout.CENTER));

      closePanel.add(Bclose);
      closePanel.add(Bcancel);
      closePanel.add(Bapply);
      closePanel.add(Bhelp);

      // One GridBagLayout is shared by the content pane, the general panel and GBrule, and one
      // constraints object is changed between adds. setConstraints stores a copy, so each
      // component keeps the values set at its own call.
      GridBagLayout gbABit = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

      /*************** Get Content Pane and Set Layout *************************/
      getContentPane().setLayout(gbABit);

      // The tabs take all extra width and height and end their row.
      gbc.fill = GridBagConstraints.BOTH; gbc.weightx = 1;
      gbc.weighty = 1;    gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbABit.setConstraints(tabbedPane, gbc);
      getContentPane().add(tabbedPane);

    // The button row keeps fill BOTH and weighty 1 from the tab settings; only the insets and
    // weightx change.
    TrafUI.Tools.SetInsets(gbc, 10, 0, 10, 0);
      gbc.weightx = 0;  gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbABit.setConstraints(closePanel, gbc);
      getContentPane().add(closePanel);

      Pgeneralpanel.setLayout(gbABit);
      gbc.fill = GridBagConstraints.BOTH; gbc.weightx = 1;
      gbc.weighty = 1;    gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbABit.setConstraints(GBrule, gbc);
      Pgeneralpanel.add(GBrule);

      im = new ImageIcon(TrafUI.Tools.getImage("images/notify.gif"));
      imageLabel.setIcon(im);

      // Reset reloads both fields from the rule and clears this dialog's modify flag. It does not
      // touch the enforcement panel, whose changes stay pending.
      resetButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
            setModify(false);
            TFrulename.setText(m_ruleObj.GetName());
            TFclassname.setText(m_ruleObj.GetClassName());

            if (!"".equals(m_ruleObj.GetClassName()))
                TFclassname.setEditable(true);
            else
                TFclassname.setEditable(false);

            resetButton.setEnabled(false);
            TFrulename.requestFocus();
        }

    });

      // m_ruleObj is always null during construction, so this call returns at once.
      GetIcon();


      // Rows in GBrule: the icon and error text first, then the rule-name label and field, then
      // the class-name label, its field and Reset. gridwidth REMAINDER ends each row.
      GBrule.setLayout(gbABit);
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.NORTHWEST;
        TrafUI.Tools.SetInsets(gbc, 5, 0, 5, 0); gbc.weightx = 1.0; gbc.weighty = 0;
      gbc.gridwidth = 1;
      gbABit.setConstraints(imageLabel, gbc);
      GBrule.add(imageLabel);

        TrafUI.Tools.SetInsets(gbc, 5, 5, 5, 0);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbABit.setConstraints(SPerror, gbc);
      GBrule.add(SPerror);

      // Rows from here on share extra vertical space, while the icon row above keeps weighty 0.
      gbc.weighty = 1.0;
      gbc.gridwidth = 1;
        TrafUI.Tools.SetInsets(gbc, 5, 0, 5, 0);
      gbABit.setConstraints(Lrulename, gbc);
      GBrule.add(Lrulename);

        TrafUI.Tools.SetInsets(gbc, 5, 5, 5, 0);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbABit.setConstraints(TFrulename, gbc);
      GBrule.add(TFrulename);

      gbc.gridwidth = 1;
        TrafUI.Tools.SetInsets(gbc, 5, 0, 5, 0);
      gbABit.setConstraints(Lclassname, gbc);
      GBrule.add(Lclassname);

        TrafUI.Tools.SetInsets(gbc, 5, 5, 5, 0);
      gbABit.setConstraints(TFclassname, gbc);
      GBrule.add(TFclassname);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbABit.setConstraints(resetButton, gbc);
      GBrule.add(resetButton);




      // The class-name field starts read-only; setValues and Reset make it editable only when the
      // rule already has a non-empty class name.
      TAerror.setEditable(false);
      TFclassname.setEditable(false);
  }

    /**
     * The enforcement panel receives the same rule, so both tabs edit one object.
     */
    public void setRuleObject(UOTraf object) {
        m_ruleObj = object;
        enforcePanel.setRuleObject(m_ruleObj);
    }

    /**
     * Loading clears the modify flag first, so filling the fields never counts as a user edit. It
     * also refreshes the state message, icon and enforcement panel, and restores the main frame's
     * default cursor.
     */
    public void setValues() {
        setModify(false);
        TFrulename.setText(m_ruleObj.GetName());
        TFclassname.setText(m_ruleObj.GetClassName());

        if (!"".equals(m_ruleObj.GetClassName()))
            TFclassname.setEditable(true);
        else
            TFclassname.setEditable(false);

        GetIcon();
        enforcePanel.setValues();
        TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Reset stays disabled until a key edit passes the no-spaces check.
        resetButton.setEnabled(false);
    }

    void setModify(boolean flg) {
        bModify = flg;

    }

    boolean isModify() {
        return bModify;

    }
  /*************** GetIcon ******************************************
   Shows the validation message and icon for the rule's state.
   ******************************************************************/

  public void GetIcon()
  {
    // With no rule set there is nothing to validate or show.
    if( m_ruleObj == null) return;

    String stateText;
    // A negative state is a validation error with its own message. Some valid states are
    // normalized before being stored back on the rule.
    int newState = m_ruleObj.GetState();


    /********* Get the validation invalid states and update ************/
    /********* TAerror and find appropriate icons.  *******************/

    switch( newState ) {

    case -1:

        stateText = "ERROR: Source and Destination are both public network entities.";
        break;

    case -2:

        stateText = "ERROR: Source and Destination are both private network entities or "
			    + " Source and Destination are both User entities.";
        break;

    case -3:

        stateText = "ERROR: The Service and direction selected in this rule require the Destination to be "
			    + " a Translation Excluded Host only.";

        break;


    case -4:

        stateText = "ERROR: The Service selected in this rule does not support specified direction.";
        break;


    case -5:

        stateText = "ERROR: The Service and direction selected in this rule require the Destination to be either a Translation Excluded "
                      + "Host or a Host who's IP address matches Internal Server address specified in Service properties.";
        break;


    case -6:


        stateText = "ERROR: The Service and direction selected in this rule require the Destination to be a Host.";

        break;


    // The valid states 10, 11 and 12 all collapse to 11. For example, state 12 shows "No errors.",
    // is saved as 11, and selects the icon for 11.
    case 10:
    case 11:
    case 12:
      stateText = "No errors.";
      newState = 11;
      break;


    // Likewise, 20, 21 and 22 collapse to 21.
    case 20:
    case 21:
    case 22:

        stateText = "No errors.";
        newState = 21;
        break;

    // 23 is valid and kept unchanged.
    case 23:

        stateText = "No errors.";

        break;

    case -9:

        stateText = "ERROR: Group object selected as a source or as a destination containes both private and public network entities";

        break;

    case -8:

        stateText = "ERROR: One of the group objects selected in this rule is empty.";

        break;


    case -7:

        stateText = "ERROR: Some of the rule's components are not specified.";

        break;


    case -10:

        stateText = "ERROR: Bandwidth allocated for all the Time  Slots that overlap one selected in this rule exceeds 100%.";

        break;


    case -11:

        stateText = "ERROR: Overlapping Time Slots. There is another rule in the policy that defines the same Traffic Class. " +
        "It also uses a Time Slot that overlaps one selected in this rule. " +
        "That creates a conflict that we can not resolve. Try to use Time Slots that don't overlap. You may need " +
        "to create a third rule that takes care of the actual overlap.";



        break;

    case -13:

        stateText = "ERROR: Source and Destination are identical network entities.";

        break;

    // State 0 is valid only when GetDirection(true) is 0 or 1. For any other direction the generic
    // failure text shows, but the state stays 0.
    case 0:                  /* Valid only for direction 0 or 1 */

        if( m_ruleObj.GetDirection(true) == 0 )
          stateText = "No errors.";
        else if( m_ruleObj.GetDirection(true) == 1 )
          stateText = "No errors.";
        else
          stateText = "ERROR: Rule validation failed.";

        break;

    // Unlisted states, such as -12 or any positive value outside 10 to 12 and 20 to 23, get the
    // generic failure text but keep their number.
    default:

        stateText = "ERROR: Rule validation failed.";

        break;

    }


    TAerror.setText(stateText); /* Set the Text for the panel */

    // The normalized state is written back before the policy columns are refreshed and before the
    // icon is chosen for it.
    m_ruleObj.SetState(newState);

    TrafUI.m_policy.updateAllRuleColumns();

    im = new ImageIcon(m_ruleObj.GetIcon(newState));
    imageLabel.setIcon(im);

  }




  String FineTuneInboundState () {

    String stateText = "No errors.";

return stateText;

}


  String FineTuneOutboundState()
  {

      String stateText = "No errors.";

	return stateText;

  }


    /**
     * Refreshes the rule columns in the policy view after a successful apply.
     */
    void updateParent() {
        TrafUI.m_policy.updateAllRuleColumns();
    }



  /**
   * Apply keeps the dialog open and saves its position only when applyData succeeds.
   */
  void Bapply_actionPerformed(ActionEvent e) {
      if (applyData())
        Policy.dlgLocation = getLocation();
  }


  /**
   * OK closes only after a successful apply, so a rejected name leaves the dialog open for
   * correction.
   */
  void Bclose_actionPerformed(ActionEvent e) {

      if (applyData()) {
        Policy.dlgLocation = getLocation();
        dispose();
      }

  }


  /**
   * Cancel discards unsaved edits without calling applyData, but still records the dialog
   * position.
   */
  void Bcancel_actionPerformed(ActionEvent e) {
      Policy.dlgLocation = getLocation();
      dispose();
  }

  /**
   * Returns false only when the name check rejects the name. With no changes in this dialog or the
   * enforcement panel, it writes nothing and returns true.
   */
  boolean applyData() {
      if ( (isModify() || enforcePanel.isModify()) ) {
        // A result of 0 from IsNameUnique rejects the name, and nothing is written to the rule.
        if (TrafUI.mDocument.IsNameUnique(m_ruleObj, 105, TFrulename.getText()) == 0) {
          JOptionPane.showMessageDialog(this, "Name already exists.", "Error", JOptionPane.ERROR_MESSAGE);
          return false;
        } else {
            /* A rule that is newly added keeps its add flag (1). */
            if ( isModify() && m_ruleObj.m_addModify != 1 ) {
                m_ruleObj.setAddModifyFlag(2);
                m_ruleObj.setParamModified(true);
            }

            // Enforcement changes also mark an existing rule with flag 2, but unlike field edits
            // they do not call setParamModified here.
            if ( enforcePanel.isModify() && m_ruleObj.m_addModify != 1 ) {
                m_ruleObj.setAddModifyFlag(2);
            }

            // Both fields are written back even when only the enforcement panel changed.
            m_ruleObj.SetName(TFrulename.getText());
            m_ruleObj.SetClassName(TFclassname.getText());

            // If the rule has a class object, the new class name is passed to the two-argument
            // IsNameUnique; its return value is not checked.
            if (m_ruleObj.m_pClass != null) {
                TrafUI.mDocument.IsNameUnique ( m_ruleObj.m_pClass, TFclassname.getText() );
            }

            // The panel applies its data before the policy view refreshes. The flag is cleared
            // last, so a repeat Apply with no new edits skips this dialog's fields.
            enforcePanel.applyData();
            updateParent();
            setModify(false);
            return true;
        }
      }

        return true;

    }

  /**
   * Closing from the title bar disposes without applying and, unlike Cancel, does not record the
   * dialog position.
   */
  void this_windowClosing(WindowEvent e) {
    dispose();
  }

  /**
   * Called by TFrulename_keyAdapter. Unlike the class-name listener, it does not set
   * paramModified; applyData sets that later for rules that are not newly added.
   */
  void TFrulename_textValueChanged() {
    if ( TrafUI.Tools.EnforceNoSpaces(TFrulename, true) ) {
        setModify(true);
        resetButton.setEnabled(true);
    }
  }
}
