// Stands in for KL Group JClass Chart's ChartDataViewSeries: one series of a data view and its
// drawing style.
package com.klg.jclass.chart;

public class ChartDataViewSeries
{
    ChartDataView view;
    int index;
    JCChartStyle style = new JCChartStyle();

    ChartDataViewSeries(ChartDataView view, int index)
    {
        this.view = view;
        this.index = index;
    }

    public JCChartStyle getStyle()
    {
        return style;
    }

    /**
     * The index of the first point of this series at or after the x value, or -1.
     */
    public int getX(double value)
    {
        double[] x = view.getDataSource().getXSeries(index);
        for (int i = 0; i < x.length; i++)
            if (x[i] >= value)
                return i;
        return -1;
    }
}
