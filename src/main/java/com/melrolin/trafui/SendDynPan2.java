/*
 * Edits the name and address of the host or network selected in SenderDialog. Key adapters call
 * hostName_textValueChanged and hostAddress_textValueChanged, which enable Reset and set the
 * modified flag. Reset reloads both fields from senderDialog.objects at the selected row.
 * setSettings sets the group title and the address label and clears the modified state.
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

public class SendDynPan2 extends JPanel {
  JPanel GBsender = new JPanel();
  JLabel LhostUrl = new JLabel();
  JTextField TFname = new JTextField();
  JLabel Lipurl = new JLabel();
  JTextField TFipurl = new JTextField();
  SenderDialog	senderDialog;
  TrafUIButton resetButton = new TrafUIButton("Reset");
  boolean		bModify;

  public SendDynPan2(SenderDialog dlg)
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
  	// Horizontal fill stretches the width, so this size mainly fixes the fields' height at 25.
  	Dimension d= new Dimension(25, 25);
  	TFname.setPreferredSize(d);
  	TFipurl.setPreferredSize(d);
  	LhostUrl.setText("Name:");
  	GBsender.setBorder
  	(
  			BorderFactory.createCompoundBorder
  					(
  							BorderFactory.createTitledBorder(""),
  							BorderFactory.createEmptyBorder(5,5,5,5)
  					)
  	);
  	GridBagLayout gridbag = new GridBagLayout();
  	GridBagConstraints c = new GridBagConstraints();
  	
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
  	gridbag.setConstraints(LhostUrl, c);
  	GBsender.add(LhostUrl);
  	TrafUI.Tools.SetInsets(c, 10, 0,0,0);
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(TFname, c);
  	GBsender.add(TFname);
  	
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(Lipurl, c);
  	GBsender.add(Lipurl);
  	
  	c.gridwidth = GridBagConstraints.REMAINDER; //end row
  	gridbag.setConstraints(TFipurl, c);
  	GBsender.add(TFipurl);
  	
  	// Reset keeps its natural size; its vertical weight absorbs leftover height so the fields stay
  	// packed at the top.
  	c.fill = GridBagConstraints.NONE;
  	c.weightx = 0.0;
  	c.weighty = 1.0;
  	TrafUI.Tools.SetInsets(c, 82, 0,0,0);
  	gridbag.setConstraints(resetButton, c);
  	GBsender.add(resetButton);

  	TFname.addKeyListener(new HostName_keyAdapter(this));
  	TFipurl.addKeyListener(new HostAddress_keyAdapter(this));

  	resetButton.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent ae)
  		{
  			setModify(false);
        // get selected object
        UObject object;
        UOTrfHost	oHost;
        UOTrfNetwork	oNetwork;
        // The selection index is used directly on senderDialog.objects, so that list must follow
        // the same order as the rows of its selection model.
        int selectedRow = senderDialog.lsm.getMinSelectionIndex();

        object = (UObject) senderDialog.objects.elementAt(selectedRow);
   		// set the values in the panel
        TFname.setText(object.GetName());
        // Any object that is not a UOTrfHost is treated as a UOTrfNetwork.
        if(object instanceof UOTrfHost)
        {
        	oHost = (UOTrfHost) object;
        	TFipurl.setText(oHost.GetAddress());
        }
        else
        {
        	oNetwork = (UOTrfNetwork) object;
        	TFipurl.setText(oNetwork.GetAddress());
        }
 		resetButton.setEnabled(false);
   		TFname.requestFocus();
   		}
   	});
  }
  /**
   * a becomes the group title and b the address label; the modified state is cleared so each new
   * setting starts unmodified.
   */
  public void setSettings(String a, String b)
  {
		GBsender.setBorder
      (
         BorderFactory.createCompoundBorder
         (
            BorderFactory.createTitledBorder(a),
            BorderFactory.createEmptyBorder(5,5,5,5)
         )
      );
		Lipurl.setText(b);
		resetButton.setEnabled(false);
		setModify(false);
		repaint();
  }
  void setModify(boolean temp)
  {
  	bModify = temp;
  }
  boolean isModify()
  {
  	return bModify;
  }
  void hostName_textValueChanged() {
   	resetButton.setEnabled(true);
   	setModify(true);
  }
  void hostAddress_textValueChanged() {
	// The label text picks the address check: when it reads URL: in any case, every edit counts as
	// a change; otherwise the change counts only if EnforceNums returns true for the field.
	if(!Lipurl.getText().equalsIgnoreCase("URL:")) {
		if(TrafUI.Tools.EnforceNums(TFipurl, 2, true))
		{

			resetButton.setEnabled(true);
			setModify(true);
		}
	}
	else {
		resetButton.setEnabled(true);
		setModify(true);
	}
  }
}
