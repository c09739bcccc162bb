/*
 * Builds the read-only panel that the time dialog shows for row 0: a titled Any Time box holding
 * an icon and two lines of text, with no editable fields. Both constructors run jbInit and only
 * print an exception it throws; the string argument is not used.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TimeDynPan1 extends JPanel
{
	JPanel GBanytime = new JPanel();

	JLabel label1 = new JLabel("This object represents any");
	JLabel label2 = new JLabel("possible period of time.");

	public TimeDynPan1()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public TimeDynPan1(String dynamicpanelname)
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	void jbInit() throws Exception
	{
		// The title sits outside a 5-pixel empty margin around the contents.
		GBanytime.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder("Any Time"),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		//----------Getting Image as Icon----------
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		// This panel and the inner box share one layout and one constraints object; setConstraints
		// copies gbc, so later edits affect only later components.
		this.setLayout(layout);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(GBanytime, gbc);
		this.add(GBanytime);

		ImageIcon image = new ImageIcon(TrafUI.Tools.getImage("images/any_time.gif"));
		JLabel img = new JLabel();
		img.setIcon(image);

		//----------Setting Panel for Any Time----------
		GBanytime.setLayout(layout);

		// The icon keeps its natural size and stays pinned to the top-left corner.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(img, gbc);
		GBanytime.add(img);

		TrafUI.Tools.SetInsets(gbc, 10, 0, 0, 0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(label1, gbc);
		GBanytime.add(label1);

		TrafUI.Tools.SetInsets(gbc, 0, 0, 0, 0);
		// The last label takes all the spare height, which keeps the icon and text at the top of
		// the box.
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(label2, gbc);
		GBanytime.add(label2);

	}
}
