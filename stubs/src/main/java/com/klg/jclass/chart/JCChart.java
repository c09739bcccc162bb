// Stands in for KL Group JClass Chart's JCChart: a Swing component showing one data view as a
// line chart in its chart area.
package com.klg.jclass.chart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class JCChart extends JComponent
{
    int chartType;
    ChartDataView view;
    JCChartArea area;
    EventTrigger[] triggers = new EventTrigger[4];
    boolean allowUserChanges;

    public JCChart(int type)
    {
        chartType = type;
        view = new ChartDataView(this);
        area = new JCChartArea(this);
        setOpaque(true);
        setLayout(new BorderLayout());
        add(area, BorderLayout.CENTER);
        setPreferredSize(new Dimension(400, 250));
    }

    public ChartDataView getDataView(int index)
    {
        return view;
    }

    public JCChartArea getChartArea()
    {
        return area;
    }

    public void setTrigger(int index, EventTrigger trigger)
    {
        triggers[index] = trigger;
    }

    public void setAllowUserChanges(boolean allow)
    {
        allowUserChanges = allow;
    }

    /**
     * Shows only the part of the axis from start to end.
     */
    public void zoom(double start, double end, JCAxis axis, boolean animate)
    {
        axis.setMin(start);
        axis.setMax(end);
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
