/*
 * Applet that builds a JClass chart and attaches a StripperData as the data source for its first
 * data view. setParams must run before init, because init reads the frame, the three counter
 * vectors, the title and the address it stores. init also picks the y-axis unit from the title
 * text, adds a second y axis driven by the first, and styles one series per counter. The lifecycle
 * methods forward to the data source: start unpauses it, stop pauses it, destroy and finalize stop
 * it, and cleanUp passes through.
 */
package com.melrolin.perfmon;

import com.klg.jclass.chart.EventTrigger;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCAxisTitle;
import com.klg.jclass.chart.JCChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JComponent;

public class  Stripper extends JApplet 
{
	private StripperData data;
	private JCAxis xaxis;
	private boolean paused;

	private Vector nameVector;	
	private Vector classVector;
	private Vector dirVector;
	private String title;
	private String ipAddress;
	private Frame frame;

	/**
	 * init indexes this palette by series number, so it covers at most ten counters.
	 */
	static Color[] color = new Color[10];

	public void setParams(
			Frame ourframe,
			Vector ourszOIDName, 
			Vector ourszOIDObject, 
			Vector ourszOIDDir, String ourszTitle,
			String theAddress)
	{
		frame = ourframe;
		nameVector = ourszOIDName;
		classVector = ourszOIDObject;
		dirVector = ourszOIDDir;
		title = ourszTitle;
		ipAddress = theAddress;
	}

	public void init()
	{
		Color mbBlue = new Color(0x39, 0x83, 0xac);
		Color dGreen = new Color(0x00, 0x6a, 0x18);

		color[0] = Color.blue;
		color[1] = Color.red;
		color[2] = Color.green;
		color[3] = Color.magenta;
		color[4] = Color.yellow;
		color[5] = Color.pink;
		color[6] = Color.cyan;
		color[7] = mbBlue;
		color[8] = Color.white;
		color[9] = dGreen;

		JCChart chart = new JCChart(0);
		data = new StripperData(chart, frame,
				nameVector, classVector, dirVector, title, ipAddress);

		chart.getDataView(0).setDataSource(data);

		chart.setTrigger(0, new EventTrigger(1, 1));
		chart.setAllowUserChanges(true);
		xaxis = chart.getDataView(0).getXAxis();
		xaxis.setAnnotationMethod(2);
		xaxis.setTimeUnit(1000L);
		xaxis.setTimeBase(new Date());
		xaxis.setNumSpacing(10.0);
		JCAxis yaxis = chart.getDataView(0).getYAxis();
		// The unit follows the exact titles PerfMon produces; any other title, including an empty
		// one, leaves the y axis untitled.
		if (title.equalsIgnoreCase("Bandwidth consumption"))
			yaxis.setTitle(new JCAxisTitle("Kbps"));
		else if (title.equalsIgnoreCase("Response time"))
			yaxis.setTitle(new JCAxisTitle("ms"));
		if (title.equalsIgnoreCase("Failures"))
			yaxis.setTitle(new JCAxisTitle("%"));
		yaxis.setGridVisible(true);

		// Second y axis mirroring the first one
		JCAxis yaxis2 = new JCAxis();
		// With a multiplier of 1.0 and the left axis as originator, the extra axis shows the same
		// values as yaxis.
		yaxis2.getFormula().setMultiplier(1.0);
		yaxis2.getFormula().setOriginator(yaxis);
		yaxis2.setPlacement(2);
		yaxis2.setVertical(true);
		chart.getChartArea().setYAxis(1, yaxis2);

		Color bg = new Color(0xc0, 0xc0, 0xc0);
		chart.setBackground(bg);
		yaxis.getGridStyle().getLineStyle().setColor(Color.gray);

		((JComponent)chart.getChartArea()).setForeground(Color.black);
		int i;

		// One series per entry in classVector, each with a 2-pixel line in its palette colour.
		for (i=0; i<classVector.size(); i++)
		{
			chart.getDataView(0).getSeries(i).getStyle().getSymbolStyle().setShape(0);
			chart.getDataView(0).getSeries(i).getStyle().getLineStyle().setColor(color[i]);
			chart.getDataView(0).getSeries(i).getStyle().getLineStyle().setWidth(2);
		}
		setBackground(bg);
		((JComponent)chart.getChartArea()).setBorder(BorderFactory.createLineBorder(Color.black));
		chart.getChartArea().setAxisBoundingBox(true);
		((JComponent)chart.getChartArea()).setFont(new Font("Helvetica", Font.PLAIN, 12));
	}

	protected void finalize()
	{
		// The null check covers the case where init never ran, so no data source exists.
		if (data != null)
		{
			data.stop();
		}
	}

	public void start()
	{
		// The data feed resumes only while the paused flag is false.
		if (!paused)
		{
			data.unpause();
		}

	}

	public void stop()
	{
		data.pause();
	}

	public void destroy()
	{
		data.stop();
	}

	public void cleanUp()
	{
	    data.cleanUp();
	}
}
