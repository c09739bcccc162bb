// Stands in for KL Group JClass Chart's JCDefaultDataSource: holds x/y series that a chart
// reads, and tells the charts showing it to redraw when fireChartDataEvent is called.
package com.klg.jclass.chart.data;

import java.awt.Component;
import java.util.Vector;

public class JCDefaultDataSource
{
    protected double[][] xvalues;
    protected double[][] yvalues;
    private Vector charts = new Vector();

    public JCDefaultDataSource(double[][] x, double[][] y, String[] pointLabels,
                               String[] seriesLabels, String name)
    {
        this.xvalues = x;
        this.yvalues = y;
    }

    public double[] getXSeries(int series)
    {
        if (xvalues == null || xvalues.length == 0)
            return new double[0];
        return xvalues[Math.min(series, xvalues.length - 1)];
    }

    public double[] getYSeries(int series)
    {
        if (yvalues == null || series >= yvalues.length)
            return new double[0];
        return yvalues[series];
    }

    public int getNumSeries()
    {
        return yvalues == null ? 0 : yvalues.length;
    }

    /**
     * Registers a chart that shows this source.
     */
    public void addChartDataListener(Component chart)
    {
        charts.addElement(chart);
    }

    /**
     * The data changed: every chart showing this source re-reads it and redraws.
     */
    public void fireChartDataEvent(int type, int series, int point)
    {
        for (int i = 0; i < charts.size(); i++)
            ((Component)charts.elementAt(i)).repaint();
    }
}
