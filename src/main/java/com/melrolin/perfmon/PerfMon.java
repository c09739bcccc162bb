/*
 * Program entry point: reads the chart kind, host, address and a counter count, then three
 * arguments per counter, from the command line. It hands these to a new Stripper, calls init and
 * then start, and shows an AWT frame. The frame's close handler reaches the stripper through the
 * static field.
 */
package com.melrolin.perfmon;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class PerfMon
{
	static JFrame frame;
	static Stripper stripper;

	public static void main(String[] args)
	{
		String szTitle;
		String szTemp;

		String lnf = UIManager.getSystemLookAndFeelClassName();

		try
		{
			UIManager.setLookAndFeel(lnf);
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}

		szTitle = "";
		// A kind other than 1, 2 or 3 leaves the title empty, so the frame title ends in " - " and
		// Stripper sets no y-axis unit.
		if (Integer.parseInt(args[0]) == 1)
		{
			szTitle = "Bandwidth consumption";
		}
		else if (Integer.parseInt(args[0]) == 2)
		{
			szTitle = "Response time";
		}
		else if (Integer.parseInt(args[0]) == 3)
		{
			szTitle = "Failures";
		}

		// Counter triples start after the four fixed arguments: a count of 2 reads args[4] to
		// args[9].
		int iIndex = 4;
		String szHost = args[1];
		String szDMAddress = args[2];
		int iNumCounters = Integer.parseInt(args[3]);

		Vector szOIDName = new Vector(); 
		Vector szOIDObject = new Vector(); 
		Vector szOIDType = new Vector(); 

		// Each counter takes three consecutive arguments
		while (iNumCounters > 0)
		{
			szOIDName.addElement(args[iIndex]);
			iIndex++;
			szOIDObject.addElement(args[iIndex]);
			iIndex++;
			szOIDType.addElement(args[iIndex]);
			iIndex++;
			iNumCounters--;
		}

		PerfMon perfmon = new PerfMon();

		szTemp = "ZENworks for Networks: Real-Time Monitor:" + szHost + " - " + szTitle;
		Frame frame = new Frame(szTemp);

		stripper = new Stripper();
		stripper.setParams(frame,
				szOIDName, szOIDObject, szOIDType,
				szTitle, szDMAddress);

		stripper.init();
		stripper.start();

		frame.setSize(620,450);
		frame.addWindowListener(new PerfMon_this_windowAdapter(perfmon));
		frame.show();
	}
}
