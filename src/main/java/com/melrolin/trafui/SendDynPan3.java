/*
 * Edits the name, start address and mask of the subnet selected in SenderDialog. Three key
 * adapters call the textValueChanged methods, which enable Reset and set the modified flag. The
 * name takes any edit, while each address field counts as changed only when EnforceNums accepts
 * it. Reset reloads all three fields from senderDialog.objects at the selected row, and
 * setSettings relabels the panel and clears the modified state.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SendDynPan3 extends JPanel {
  JPanel GBsender = new JPanel();
  JLabel LBLname = new JLabel();
  JTextField TFname = new JTextField();
  JLabel LBLipstart = new JLabel();
  JTextField TFipstart = new JTextField();
  JLabel LBLmaskstop = new JLabel();
  JTextField TFmaskstop = new JTextField();
  SenderDialog	senderDialog;
  TrafUIButton resetButton = new TrafUIButton("Reset");
  boolean		bModify;

  public SendDynPan3(SenderDialog dlg)
  {
  	senderDialog = dlg;
  	try  {
      jbInit();
   }
   catch(Exception e) {
      e.printStackTrace();
   }
  }
  void jbInit() throws Exception
  {
  	LBLname.setText("Name:");
  	GBsender.setBorder
  	(
  			BorderFactory.createCompoundBorder
  					(
  							BorderFactory.createTitledBorder(""),
  							BorderFactory.createEmptyBorder(5,5,5,5)
  					)
  	);
  	// Horizontal fill stretches the width, so this size mainly fixes the height of the three
  	// fields at 25.
  	Dimension d= new Dimension(25, 25);
  	TFname.setPreferredSize(d);
  	TFipstart.setPreferredSize(d);
  	TFmaskstop.setPreferredSize(d);
  	
  	GridBagLayout gridbag = new GridBagLayout();
  	GridBagConstraints c = new GridBagConstraints();
  	
  	// The same layout and constraints object serve both this panel and GBsender.
  	setLayout(gridbag);
  	c.fill = GridBagConstraints.BOTH;
  	c.weightx = 1.0;
  	c.weighty = 1.0;
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(GBsender, c);
  	add(GBsender);
  	
  	resetButton.setEnabled(false);
  	
  	GBsender.setLayout(gridbag);
  	c.fill = GridBagConstraints.HORIZONTAL;
  	c.anchor = GridBagConstraints.NORTHWEST;
  	c.weightx = 1.0;
  	c.weighty = 0.0;
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(LBLname, c);
  	GBsender.add(LBLname);
  	TrafUI.Tools.SetInsets(c, 10, 0,0,0);
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(TFname, c);
  	GBsender.add(TFname);
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(LBLipstart, c);
  	GBsender.add(LBLipstart);
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(TFipstart, c);
  	GBsender.add(TFipstart);
  	c.gridwidth = 1;
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(LBLmaskstop, c);
  	GBsender.add(LBLmaskstop);
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(TFmaskstop, c);
  	GBsender.add(TFmaskstop);
  	// Reset sits below the mask field, keeps its natural size and takes the spare height through
  	// its vertical weight.
  	TrafUI.Tools.SetInsets(c, 22, 0,0,0);
  	c.fill = GridBagConstraints.NONE;
  	c.weightx = 0.0;
  	c.weighty = 1.0;
  	gridbag.setConstraints(resetButton, c);
  	GBsender.add(resetButton);
  	
  	TFname.addKeyListener(new SubnetName_keyAdapter(this));
  	TFipstart.addKeyListener(new SubnetAddress_keyAdapter(this));
  	TFmaskstop.addKeyListener(new MaskAddress_keyAdapter(this));

  	resetButton.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent ae)
  		{
  			setModify(false);
        // get selected object
        UOTrfSubnet object;
        // The selection index is used directly on senderDialog.objects, so that list must follow
        // the same order as the rows of its selection model.
        int selectedRow = senderDialog.lsm.getMinSelectionIndex();

        // The cast requires every entry reached here to be a UOTrfSubnet.
        object = (UOTrfSubnet) senderDialog.objects.elementAt(selectedRow);
      // set the values in the panel
        TFname.setText(object.GetName());
        TFipstart.setText(object.GetAddress());
        TFmaskstop.setText(object.GetMask());
		resetButton.setEnabled(false);
   		TFname.requestFocus();
     }
   	});
  }

  /**
   * a becomes the group title, b the start-address label and c the mask label; Reset is disabled
   * and the modified flag cleared, so a new setting starts unmodified.
   */
  public void setSettings(String a, String b, String c)
  {
		GBsender.setBorder
      (
         BorderFactory.createCompoundBorder
         (
            BorderFactory.createTitledBorder(a),
            BorderFactory.createEmptyBorder(5,5,5,5)
         )
      );
		LBLipstart.setText(b);
		LBLmaskstop.setText(c);
		resetButton.setEnabled(false);
		setModify(false);
  }
  void setModify(boolean temp)
  {
  	bModify = temp;
  }
  boolean isModify()
  {
  	return bModify;
  }
  void subnetName_textValueChanged() {
   	resetButton.setEnabled(true);
   	setModify(true);
  }
  void subnetAddress_textValueChanged() {
   	// An edit that EnforceNums rejects leaves Reset and the modified flag as they were.
   	if(TrafUI.Tools.EnforceNums(TFipstart, 2, true)) {
		resetButton.setEnabled(true);
   		setModify(true);
	}
  }
  void maskAddress_textValueChanged() {
   	if(TrafUI.Tools.EnforceNums(TFmaskstop, 2, true))  {
		resetButton.setEnabled(true);
   		setModify(true);
   	}
  }
}
