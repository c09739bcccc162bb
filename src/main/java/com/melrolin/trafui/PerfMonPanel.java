/*
 * Lets the user pick traffic classes and a measure, then starts a separate Java process to chart
 * them. fillClasses reads the classes of type 61 each time the tab is shown and keeps classObjects
 * index-aligned with the list. launch_actionPerformed relies on that alignment to map selected
 * indices back to classes. The radio buttons swap the explanatory text. launch_actionPerformed
 * checks the service, offers a save, builds the command line with getInstance supplying each
 * class's traffic, and hands it to Runtime.exec.
 */
package com.melrolin.trafui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The "Real-Time Monitor" tab: the user picks traffic classes and a measure, and Launch starts
 * the Real-Time Monitor (com.melrolin.perfmon.PerfMon) for them on the monitor's address, in a
 * process of its own.
 */
public class PerfMonPanel extends JPanel implements UObjConst
{
	JLabel classLabel = new JLabel(IDS_AVAIL_CLASSES);
	JList classList = new JList();
	/**
	 * The bandwidth button starts selected, matching the bandwidth text that details is created
	 * with.
	 */
	JRadioButton bwButton = new JRadioButton(IDS_BW_CONSUMPTION, true);
	JRadioButton responseButton = new JRadioButton("Response time");
	JRadioButton failureButton = new JRadioButton("Failures");
	JTextArea details = new JTextArea(IDS_BWDITH_TXT, 4, 30);
	JButton launchButton = new JButton(IDS_LAUNCH);

	/**
	 * The class objects shown in classList, in the same order.
	 */
	Vector classObjects = new Vector();

	public PerfMonPanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		// The group keeps exactly one measure selected, which the mode choice in
		// launch_actionPerformed depends on.
		ButtonGroup group = new ButtonGroup();
		group.add(bwButton);
		group.add(responseButton);
		group.add(failureButton);
		// One listener serves all three buttons; measure_actionPerformed reads which one is
		// selected.
		ActionListener measure = new ActionListener()
			{ public void actionPerformed(ActionEvent e) { measure_actionPerformed(); } };
		bwButton.addActionListener(measure);
		responseButton.addActionListener(measure);
		failureButton.addActionListener(measure);

		details.setWrapStyleWord(true);
		details.setLineWrap(true);
		details.setEditable(false);
		details.setBackground(Color.lightGray);
		details.setFont(new Font("Dialog", 0, 12));

		launchButton.addActionListener( new ActionListener()
			{ public void actionPerformed(ActionEvent e) { launch_actionPerformed(); } });

		// The classes are read again each time the tab is shown, so new ones appear.
		addComponentListener(new ComponentAdapter()
			{ public void componentShown(ComponentEvent e) { fillClasses(); } });

		JScrollPane scroller = new JScrollPane(classList);
		scroller.setPreferredSize(new Dimension(250, 200));

		JPanel measurePanel = new JPanel();
		measurePanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder(IDS_MONITOR), BorderFactory.createEmptyBorder(5,5,5,5)));
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		measurePanel.setLayout(gbl);
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(bwButton, gbc);
		measurePanel.add(bwButton);
		gbl.setConstraints(responseButton, gbc);
		measurePanel.add(responseButton);
		gbl.setConstraints(failureButton, gbc);
		measurePanel.add(failureButton);
		TrafUI.Tools.SetInsets(gbc, 10, 0, 10, 0);
		gbl.setConstraints(details, gbc);
		measurePanel.add(details);
		// The Launch button keeps its natural width instead of stretching across the panel.
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(launchButton, gbc);
		measurePanel.add(launchButton);

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(layout);
		c.anchor = GridBagConstraints.NORTHWEST;
		TrafUI.Tools.SetInsets(c, 10, 10, 5, 10);
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(classLabel, c);
		add(classLabel);
		// The class list takes the extra height and the measure panel, with weightx 1.0, the extra
		// width.
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 1.0;
		c.gridwidth = 1;
		layout.setConstraints(scroller, c);
		add(scroller);
		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(measurePanel, c);
		add(measurePanel);
	}

	/**
	 * Lists the traffic classes of the document by name.
	 */
	void fillClasses()
	{
		// Both lists are rebuilt together so list index i always names classObjects element i.
		classObjects.removeAllElements();
		Vector names = new Vector();
		UObjType type = TrafUI.mDocument.FindType(61);
		if (type != null)
		{
			int[] pos = new int[1];
			pos[0] = 0;
			for (UObject obj = type.GetFirstObj(pos); obj != null; obj = type.GetNextObj(pos))
			{
				classObjects.addElement(obj);
				names.addElement(((UOTrfClass)obj).GetClassName());
			}
		}
		// Replacing the list data also drops any earlier selection.
		classList.setListData(names);
	}

	void measure_actionPerformed()
	{
		// Any state other than the first two buttons shows the failure text.
		if (bwButton.isSelected())
			details.setText(IDS_BWDITH_TXT);
		else if (responseButton.isSelected())
			details.setText(IDS_RESPONSE_TXT);
		else
			details.setText(IDS_FAILURE_TXT);
	}

	/**
	 * The traffic the monitor measures for a class: its server's address and port (the class's
	 * first port, else its service's) when the server is a host, otherwise the class name.
	 */
	String getInstance(UOTrfClass pClass)
	{
		UObject server = pClass.GetSource();
		if (!(server instanceof UOTrfHost) || ((UOTrfHost)server).GetAddress() == null)
			return pClass.GetClassName();
		String instance = ((UOTrfHost)server).GetAddress();
		int port = 0;
		short[] ports = pClass.GetPorts();
		if (ports != null && ports.length > 0)
			port = ports[0];
		UObject service = pClass.GetService();
		// Example: address A with ports {8080} gives "A:8080"; with no ports and a service
		// starting at 80 it gives "A:80"; with neither port above zero it gives "A".
		if (port <= 0 && service instanceof UOService)
			port = ((UOService)service).GetStartPort();
		if (port > 0)
			instance = instance + ":" + port;
		return instance;
	}

	/**
	 * Checks the service state, offers to save a modified policy and requires a selection, then
	 * starts this machine's java with the running class path on
	 * "PerfMon mode monitorName monitorAddress n (className instance direction)*n".
	 */
	void launch_actionPerformed()
	{
		// A service state of 0 stops the launch with a message before anything else is checked.
		if (TrafUI.dbapiObj.Trf_GetServiceState() == 0)
		{
			JOptionPane.showMessageDialog(TrafUI.frame, IDS_SERVICE_STATE, IDS_PERMON_TITLE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		TrafUI.checkModify();
		// Declining the save still launches, with the policy as last saved.
		if (TrafUI.isAnyObjectModified || TrafUI.isAnyObjectDeleted || TrafUI.isNativeServicesChanged)
		{
			if (JOptionPane.showConfirmDialog(TrafUI.frame, IDS_RULE_MODIFIED, IDS_PERMON_TITLE,
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
				new TrafUI().savePolicy();
		}
		// Indices come back in ascending order and index classObjects directly.
		int[] selected = classList.getSelectedIndices();
		// With nothing selected the launch stops, after any save already done.
		if (selected.length == 0)
		{
			JOptionPane.showMessageDialog(TrafUI.frame, IDS_CLASS_NO_SELECTION, IDS_PERMON_TITLE, JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Without a monitor object both values stay empty strings and are still passed.
		String monitorName = "";
		String monitorAddr = "";
		UObjType monType = TrafUI.mDocument.FindType(103);
		if (monType != null)
		{
			int[] pos = new int[1];
			pos[0] = 0;
			// Only the first monitor of the document is used; the cast needs it to be a
			// UOTrfDevice.
			UObject monitor = monType.GetFirstObj(pos);
			if (monitor != null)
			{
				monitorName = monitor.GetName();
				monitorAddr = ((UOTrfDevice)monitor).GetAddress();
			}
		}

		String mode = "1";
		if (responseButton.isSelected())
			mode = "2";
		else if (failureButton.isSelected())
			mode = "3";

		// The monitor charts at most ten classes.
		int n = Math.min(selected.length, 10);
		// For example, twelve selected classes give n = 10 and use the ten lowest indices; the
		// command then holds eight fixed words plus three per class, 38 in all.
		Vector args = new Vector();
		// The child runs the same Java installation and class path as this program, so it can load
		// the monitor class.
		String javaHome = System.getProperty( "java.home" );
		args.addElement(javaHome + File.separator + "bin" + File.separator + "java");
		args.addElement("-classpath");
		args.addElement(System.getProperty( "java.class.path" ));
		args.addElement("com.melrolin.perfmon.PerfMon");
		args.addElement(mode);
		args.addElement(monitorName);
		args.addElement(monitorAddr);
		args.addElement(String.valueOf(n));
		for (int i = 0; i < n; i++)
		{
			UOTrfClass pClass = (UOTrfClass)classObjects.elementAt(selected[i]);
			args.addElement(pClass.GetClassName());
			args.addElement(getInstance(pClass));
			args.addElement(String.valueOf(pClass.GetDirection()));
		}
		String[] cmd = new String[args.size()];
		args.copyInto(cmd);
		try
		{
			// exec returns without waiting, and the child's output is not read.
			Runtime.getRuntime().exec(cmd);
		}
		catch (IOException e)
		{
			// A process that fails to start is only reported on standard output; the user sees no
			// message.
			System.out.println ("IOException Message is " +e.getMessage());
		}
	}
}
