/*
 * Builds a fixed display panel for an any-server object: an icon above two text lines inside a
 * titled, padded group that fills the panel. The constructor runs jbInit and prints any exception
 * rather than throwing it. setIcon, setSettings and setLabel replace the icon, the group title and
 * the second text line after construction.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SendDynAny extends JPanel {
  JPanel GBsender = new JPanel();
  JLabel Ltext1 = new JLabel("This Object represents any");
  JLabel Ltext2 = new JLabel(" server.");
  ImageIcon anyIcon;
  JLabel imageLabel;

  public SendDynAny()
  {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  void jbInit() throws Exception
  {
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

	// The same layout and constraints object serve both this panel and GBsender, and the
	// constraints are changed between calls.
	setLayout(gridbag);
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.weighty = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER; //end row
	gridbag.setConstraints(GBsender, c);
	add(GBsender);

	anyIcon = new ImageIcon(TrafUI.Tools.getImage("images/anyprivate.gif"));
	imageLabel = new JLabel();
	imageLabel.setIcon(anyIcon);

	GBsender.setLayout(gridbag);
	// Inner components keep their natural size and sit at the top left, each on its own row.
	c.fill = GridBagConstraints.NONE;
	c.anchor = GridBagConstraints.NORTHWEST;
	c.weightx = 1.0;
	c.weighty = 0.0;
	c.gridwidth = GridBagConstraints.REMAINDER; //end row
	gridbag.setConstraints(imageLabel, c);
	GBsender.add(imageLabel);
	TrafUI.Tools.SetInsets(c, 10, 0,0,0);
	c.gridwidth = GridBagConstraints.REMAINDER; //end row
	gridbag.setConstraints(Ltext1, c);
	GBsender.add(Ltext1);
	TrafUI.Tools.SetInsets(c, 0, 50,0,0);
	// Only the last label has vertical weight, so spare height collects below the text and the
	// content stays at the top.
	c.weighty = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER; //end row
	gridbag.setConstraints(Ltext2, c);
	GBsender.add(Ltext2);
  }
  public void setIcon(ImageIcon temp)
  {
  	imageLabel.setIcon(temp);
  }
  /**
   * Rebuilds the whole compound border, since a titled border's text is set when the border is
   * created.
   */
  public void setSettings(String temp)
  {
	GBsender.setBorder
	(		BorderFactory.createCompoundBorder
          (
           BorderFactory.createTitledBorder(temp),
           BorderFactory.createEmptyBorder(5,5,5,5)
          )
	 );
  }
  public void setLabel(String temp)
  {
    Ltext2.setText(temp);
  }
}
