/*
 * Builds an editor panel for one time window: a day-of-month range, a day-of-week range, and a
 * start and end hour and minute. These sit in a titled Time Slot group under an image. Every field
 * change sets the bModify flag and enables Reset. Reset reloads all fields from the owning
 * TimeDialog, reading its objects vector at the lowest index of its lsm selection. Callers read
 * the flag through isModify. The combo boxes are filled in index order, so a stored number maps
 * straight to a list position.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TimeDynPan2 extends JPanel {
    JPanel GBanytime = new JPanel();
    JPanel GBdayofmonth = new JPanel();
    JPanel GBhour = new JPanel();
    JTextField TFstartdate = new JTextField();
    JTextField TFenddate = new JTextField();
    JLabel Lthrough = new JLabel();
    JLabel Lthrough2 = new JLabel();
    JPanel GBdayofweek = new JPanel();
    JComboBox SpBfrom1 = new JComboBox();
    JComboBox SpBfrom2 = new JComboBox();
    JComboBox SpBto1 = new JComboBox();
    JComboBox SpBto2 = new JComboBox();
    JComboBox CBbox1 = new JComboBox();
    JComboBox CBbox2 = new JComboBox();
    JLabel Lfrom = new JLabel();
    JLabel Lto = new JLabel();
    /**
     * True once any field listener fires. Cleared at construction and at the start of each reset.
     */
    boolean bModify;
    /**
     * Owning dialog; the Reset listener reads its selection and entry list when clicked.
     */
    TimeDialog timeDialog;
    /**
     * Starts disabled and is enabled by any field change.
     */
    TrafUIButton resetButton = new TrafUIButton("Reset");

    /**
     * An exception thrown while building is only printed, so construction still returns a panel
     * that may be partly laid out.
     */
    public TimeDynPan2(TimeDialog parent) {
       timeDialog = parent;
        try {
          jbInit();
        }
        catch(Exception e) {
          e.printStackTrace();
        }
  }
  /**
   * Sets texts and borders, wires Reset, nests the four panels with one shared layout and fills
   * the combos. Only after that does it add the change listeners.
   */
  void jbInit() throws Exception {
    setModify(false);
    Lthrough.setText("through");
    Lthrough2.setText("through");
    GBdayofweek.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Days of the week"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    Lfrom.setText("From:");
    Lto.setText("To:");
    GBanytime.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Time Slot"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    GBdayofmonth.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Days of the month"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    GBhour.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Hours"), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    TFstartdate.setPreferredSize(new Dimension(30, 23));
    // The default day-of-month range covers the whole month, 1 through 31.
    TFstartdate.setText("1");
    TFenddate.setPreferredSize(new Dimension(30, 23));
    TFenddate.setText("31");
    resetButton.setEnabled(false);
    resetButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setModify(false);
          
          // Reload the fields from the first selected time entry
          int idx = timeDialog.lsm.getMinSelectionIndex();
          // Needs at least one selected entry. When several are selected, the one with the lowest
          // index is used.
          UOTrfTime selected = (UOTrfTime)timeDialog.objects.elementAt(idx);
          
          TFstartdate.setText(String.valueOf(selected.GetDateStart()));
          TFenddate.setText(String.valueOf(selected.GetDateStop()));
          
          // Stored values are used directly as list positions. Day 0 selects Mon and 6 selects
          // Sun, and hour 14 selects item "14", because items were added in order from 0.
          CBbox1.setSelectedIndex(selected.GetDayStart());
          CBbox2.setSelectedIndex(selected.GetDayStop());
          
          SpBfrom1.setSelectedIndex(selected.GetHourStart());
          SpBfrom2.setSelectedIndex(selected.GetMinStart());
          SpBto1.setSelectedIndex(selected.GetHourStop());
          SpBto2.setSelectedIndex(selected.GetMinStop());
          
          // Each setSelectedIndex that changes a selection fires that combo's item listener, which
          // enables Reset again. Disabling it therefore has to come after all fields are loaded.
          resetButton.setEnabled(false);
          TFstartdate.requestFocus();
        }
     });
    // One GridBagLayout serves this panel and all four subpanels, because it keys constraints by
    // component. setConstraints stores a copy, so the single constraints object can be edited
    // between components.
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    this.setLayout(gridBagLayout2);
    TrafUI.Tools.SetInsets(gridBagConstraints3, 1, 1, 1, 1);
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.weightx = 1.0d;
    gridBagConstraints3.weighty = 1.0d;
    // REMAINDER makes GBanytime the last cell of its row, so it spans the panel's full width.
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayout2.setConstraints(GBanytime, gridBagConstraints3);
    this.add(GBanytime);
    ImageIcon image3 = new ImageIcon(TrafUI.Tools.getImage("images/some_time.gif"));
    JLabel Limage = new JLabel();
    Limage.setIcon(image3);
    // The row reads: start field, "through", end field. REMAINDER on the end field closes the row.
    GBdayofmonth.setLayout(gridBagLayout2);
    TrafUI.Tools.SetInsets(gridBagConstraints3, 1, 1, 1, 1);
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.weightx = 1.0d;
    gridBagConstraints3.weighty = 1.0d;
    gridBagConstraints3.gridwidth = 1;
    gridBagLayout2.setConstraints(TFstartdate, gridBagConstraints3);
    GBdayofmonth.add(TFstartdate);
    gridBagLayout2.setConstraints(Lthrough, gridBagConstraints3);
    GBdayofmonth.add(Lthrough);
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayout2.setConstraints(TFenddate, gridBagConstraints3);
    GBdayofmonth.add(TFenddate);
    GBdayofweek.setLayout(gridBagLayout2);
    TrafUI.Tools.SetInsets(gridBagConstraints3, 1, 1, 1, 1);
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.weightx = 1.0d;
    gridBagConstraints3.weighty = 1.0d;
    gridBagConstraints3.gridwidth = 1;
    gridBagLayout2.setConstraints(CBbox1, gridBagConstraints3);
    GBdayofweek.add(CBbox1);
    gridBagLayout2.setConstraints(Lthrough2, gridBagConstraints3);
    GBdayofweek.add(Lthrough2);
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayout2.setConstraints(CBbox2, gridBagConstraints3);
    GBdayofweek.add(CBbox2);
    GBhour.setLayout(gridBagLayout2);
    TrafUI.Tools.SetInsets(gridBagConstraints3, 1, 1, 1, 1);
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.weightx = 1.0d;
    gridBagConstraints3.weighty = 1.0d;
    gridBagConstraints3.gridwidth = 1;
    gridBagLayout2.setConstraints(Lfrom, gridBagConstraints3);
    GBhour.add(Lfrom);
    gridBagLayout2.setConstraints(SpBfrom1, gridBagConstraints3);
    GBhour.add(SpBfrom1);
    JLabel Lhrfrom = new JLabel("hr.");
    gridBagLayout2.setConstraints(Lhrfrom, gridBagConstraints3);
    GBhour.add(Lhrfrom);
    gridBagLayout2.setConstraints(SpBfrom2, gridBagConstraints3);
    GBhour.add(SpBfrom2);
    // REMAINDER on the first "min." label ends the From row, so the To controls start a second
    // row. gridwidth goes back to 1 right after.
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    JLabel Lminfrom = new JLabel("min.");
    gridBagLayout2.setConstraints(Lminfrom, gridBagConstraints3);
    GBhour.add(Lminfrom);
    gridBagConstraints3.gridwidth = 1;
    gridBagLayout2.setConstraints(Lto, gridBagConstraints3);
    GBhour.add(Lto);
    gridBagLayout2.setConstraints(SpBto1, gridBagConstraints3);
    GBhour.add(SpBto1);
    JLabel Lhrto = new JLabel("hr.");
    gridBagLayout2.setConstraints(Lhrto, gridBagConstraints3);
    GBhour.add(Lhrto);
    gridBagLayout2.setConstraints(SpBto2, gridBagConstraints3);
    GBhour.add(SpBto2);
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    JLabel Lminto = new JLabel("min.");
    gridBagLayout2.setConstraints(Lminto, gridBagConstraints3);
    GBhour.add(Lminto);
    GBanytime.setLayout(gridBagLayout2);
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    gridBagConstraints3.weightx = 1.0d;
    // weighty stays 0 from here on, so the image and every group below it keep their preferred
    // height instead of stretching vertically.
    gridBagConstraints3.weighty = 0.0d;
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayout2.setConstraints(Limage, gridBagConstraints3);
    GBanytime.add(Limage);
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayout2.setConstraints(GBdayofmonth, gridBagConstraints3);
    GBanytime.add(GBdayofmonth);
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayout2.setConstraints(GBdayofweek, gridBagConstraints3);
    GBanytime.add(GBdayofweek);
    gridBagLayout2.setConstraints(GBhour, gridBagConstraints3);
    GBanytime.add(GBhour);
    gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
    gridBagLayout2.setConstraints(resetButton, gridBagConstraints3);
    GBanytime.add(resetButton);
    // The Mon-to-Sun order fixes the index mapping that Reset relies on.
    CBbox1.addItem("Mon");
    CBbox1.addItem("Tue");
    CBbox1.addItem("Wed");
    CBbox1.addItem("Thu");
    CBbox1.addItem("Fri");
    CBbox1.addItem("Sat");
    CBbox1.addItem("Sun");
    CBbox2.addItem("Mon");
    CBbox2.addItem("Tue");
    CBbox2.addItem("Wed");
    CBbox2.addItem("Thu");
    CBbox2.addItem("Fri");
    CBbox2.addItem("Sat");
    CBbox2.addItem("Sun");
    // Item i holds the text of i: 0 to 23 for hours, and 0 to 59 for minutes below.
    for( int i=0; i<24; i++ ) {
      SpBfrom1.addItem(String.valueOf(i));
      SpBto1.addItem(String.valueOf(i));
    }
    for( int i=0; i<60; i++ ) {
      SpBfrom2.addItem(String.valueOf(i));
      SpBto2.addItem(String.valueOf(i));
    }
    // On each key release the field is checked with TrafUI.Tools.EnforceNums. Only a true result
    // marks the panel modified and enables Reset.
    TFstartdate.addKeyListener(new KeyListener() {
      public void keyTyped(KeyEvent e) {}
      public void keyPressed(KeyEvent e) {}
      public void keyReleased(KeyEvent e) {
        if(TrafUI.Tools.EnforceNums(TFstartdate, 1, true))
        {
          setModify(true);
          resetButton.setEnabled(true);
        }
      }
    });
    TFenddate.addKeyListener(new KeyListener() {
      public void keyTyped(KeyEvent e) {}
      public void keyPressed(KeyEvent e) {}
      public void keyReleased(KeyEvent e) {
        if(TrafUI.Tools.EnforceNums(TFenddate, 1, true))
        {
          setModify(true);
          resetButton.setEnabled(true);
        }
      }
    });
    // Registered after the combos are filled, so the first-item selection made while filling does
    // not mark the panel modified. Any later selection change, whether by the user or by Reset,
    // does.
    SpBfrom1.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          setModify(true);
          resetButton.setEnabled(true);
        }
     });
    SpBfrom2.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          setModify(true);
          resetButton.setEnabled(true);
        }
     });
    SpBto1.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          setModify(true);
          resetButton.setEnabled(true);
        }
     });
    SpBto2.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          setModify(true);
          resetButton.setEnabled(true);
        }
     });
    CBbox1.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          setModify(true);
          resetButton.setEnabled(true);
        }
     });
    CBbox2.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          setModify(true);
          resetButton.setEnabled(true);
        }
     });
  }
  /**
   * Only writes the flag. Enabling or disabling Reset is left to each caller.
   */
  void setModify(boolean bParam)
  {
    bModify = bParam;
  }
  boolean isModify()
  {
    return(bModify);
  }
}
