// Stands in for KL Group JClass Chart's ChartDataView: joins a data source to its x and y axes
// and its series styles.
package com.klg.jclass.chart;

import com.klg.jclass.chart.data.JCDefaultDataSource;

import java.util.Vector;

public class ChartDataView
{
    JCChart chart;
    JCDefaultDataSource source;
    JCAxis xaxis;
    JCAxis yaxis;
    Vector series = new Vector();

    ChartDataView(JCChart chart)
    {
        this.chart = chart;
        xaxis = new JCAxis();
        xaxis.view = this;
        xaxis.setVertical(false);
        yaxis = new JCAxis();
        yaxis.view = this;
    }

    public void setDataSource(JCDefaultDataSource source)
    {
        this.source = source;
        source.addChartDataListener(chart);
    }

    public JCDefaultDataSource getDataSource()
    {
        return source;
    }

    public JCAxis getXAxis()
    {
        return xaxis;
    }

    public JCAxis getYAxis()
    {
        return yaxis;
    }

    public int getNumSeries()
    {
        return source == null ? 0 : source.getNumSeries();
    }

    public synchronized ChartDataViewSeries getSeries(int i)
    {
        while (series.size() <= i)
            series.addElement(new ChartDataViewSeries(this, series.size()));
        return (ChartDataViewSeries)series.elementAt(i);
    }
}
