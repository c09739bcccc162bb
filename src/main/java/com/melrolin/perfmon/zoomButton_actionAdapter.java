/*
 * Forwards the zoom button's click to StripperData.zoomIn and swallows any exception it throws.
 */
package com.melrolin.perfmon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class zoomButton_actionAdapter implements ActionListener 
{
	/**
	 * The chart data the button acts on, fixed at construction.
	 */
	StripperData adaptee;

	zoomButton_actionAdapter(StripperData adaptee) 
	{
		this.adaptee = adaptee;
	}
	/**
	 * A From or To that is not a number leaves the chart as it is.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		try
		{
			adaptee.zoomIn();
		}
		catch (Exception ex)
		{
		}
	}
}
