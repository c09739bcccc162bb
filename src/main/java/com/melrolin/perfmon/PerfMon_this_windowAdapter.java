/*
 * When the window is closing, calls cleanUp on PerfMon's static stripper and then exits the
 * process with status 0.
 */
package com.melrolin.perfmon;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PerfMon_this_windowAdapter extends WindowAdapter 
{
	PerfMon adaptee;

	PerfMon_this_windowAdapter(PerfMon adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) 
	{
		PerfMon.stripper.cleanUp();
		System.exit(0);
	}
}
