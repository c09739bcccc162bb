// Stands in for KL Group JClass Chart's JCAxis: the bounds of one chart axis. Until zoom or
// setMin/setMax fixes them, the bounds follow the data (auto-scaled to round numbers).
package com.klg.jclass.chart;

import java.util.Date;

public class JCAxis
{
    ChartDataView view;
    double min;
    double max;
    boolean minIsDefault = true;
    boolean maxIsDefault = true;
    boolean vertical = true;
    int placement;
    JCAxisTitle title;
    boolean gridVisible;
    int annotationMethod;
    long timeUnit = 1;
    Date timeBase = new Date(0);
    double numSpacing;
    JCAxisFormula formula = new JCAxisFormula();
    JCChartStyle gridStyle = new JCChartStyle();

    public void setAnnotationMethod(int method) { annotationMethod = method; }
    public void setTimeUnit(long unit) { timeUnit = unit; }
    public void setTimeBase(Date base) { timeBase = base; }
    public void setNumSpacing(double spacing) { numSpacing = spacing; }
    public void setTitle(JCAxisTitle title) { this.title = title; }
    public JCAxisTitle getTitle() { return title; }
    public void setGridVisible(boolean visible) { gridVisible = visible; }
    public void setPlacement(int placement) { this.placement = placement; }
    public void setVertical(boolean vertical) { this.vertical = vertical; }
    public JCAxisFormula getFormula() { return formula; }
    public JCChartStyle getGridStyle() { return gridStyle; }
    public boolean getMinIsDefault() { return minIsDefault; }

    public void setMin(double min)
    {
        this.min = min;
        minIsDefault = false;
    }

    public void setMax(double max)
    {
        this.max = max;
        maxIsDefault = false;
    }

    public double getMin()
    {
        if (formula.originator != null)
            return formula.originator.getMin() * formula.multiplier;
        if (minIsDefault)
            return autoBounds()[0];
        return min;
    }

    public double getMax()
    {
        if (formula.originator != null)
            return formula.originator.getMax() * formula.multiplier;
        if (maxIsDefault)
            return autoBounds()[1];
        return max;
    }

    /**
     * Smallest and largest value of the data on this axis, widened to whole steps of 1, 2 or 5
     * times a power of ten.
     */
    double[] autoBounds()
    {
        double lo = Double.MAX_VALUE;
        double hi = -Double.MAX_VALUE;
        int n = view == null ? 0 : view.getNumSeries();
        for (int s = 0; s < n; s++)
        {
            double[] x = view.getDataSource().getXSeries(s);
            double[] y = view.getDataSource().getYSeries(s);
            double[] v = vertical ? y : x;
            int points = Math.min(x.length, y.length);
            for (int i = 0; i < points; i++)
            {
                lo = Math.min(lo, v[i]);
                hi = Math.max(hi, v[i]);
            }
        }
        if (lo > hi)
        {
            lo = 0;
            hi = 10;
        }
        if (hi == lo)
            hi = lo + 1;
        double range = (hi - lo) / 5;
        double step = Math.pow(10, Math.floor(Math.log10(range)));
        if (range > 5 * step)
            step *= 10;
        else if (range > 2 * step)
            step *= 5;
        else if (range > step)
            step *= 2;
        return new double[] { Math.floor(lo / step) * step, Math.ceil(hi / step) * step };
    }
}
