// Stands in for KL Group JClass Chart's JCChartArea: the plot area of a chart. It draws each
// series of the data view as lines between the current axis bounds, with grid, labels and
// titles.
package com.klg.jclass.chart;

import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;

public class JCChartArea extends JComponent
{
    JCChart chart;
    JCAxis y2axis;
    boolean boundingBox;

    JCChartArea(JCChart chart)
    {
        this.chart = chart;
    }

    public void setYAxis(int index, JCAxis axis)
    {
        if (index == 1)
            y2axis = axis;
        else
            chart.getDataView(0).yaxis = axis;
    }

    public void setAxisBoundingBox(boolean box)
    {
        boundingBox = box;
    }

    static String label(double v)
    {
        if (v == Math.rint(v))
            return String.valueOf((long)v);
        return String.valueOf(Math.rint(v * 10) / 10);
    }

    protected void paintComponent(Graphics g)
    {
        ChartDataView view = chart.getDataView(0);
        JCAxis xa = view.getXAxis();
        JCAxis ya = view.getYAxis();
        if (getFont() != null)
            g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        Insets in = getInsets();
        int left = in.left + 55;
        int right = getWidth() - in.right - (y2axis != null ? 55 : 15);
        int top = in.top + fm.getHeight() + 8;
        int bottom = getHeight() - in.bottom - fm.getHeight() - 8;
        if (right <= left || bottom <= top)
            return;

        double xmin = xa.getMin();
        double xmax = xa.getMax();
        double ymin = ya.getMin();
        double ymax = ya.getMax();
        if (xmax <= xmin)
            xmax = xmin + 1;
        if (ymax <= ymin)
            ymax = ymin + 1;

        // y grid and labels, five steps between the bounds
        for (int i = 0; i <= 5; i++)
        {
            double v = ymin + (ymax - ymin) * i / 5;
            int py = bottom - (int)Math.round((double)(bottom - top) * i / 5);
            if (ya.gridVisible)
            {
                g.setColor(ya.gridStyle.lineStyle.color);
                g.drawLine(left, py, right, py);
            }
            g.setColor(getForeground());
            String s = label(v);
            g.drawString(s, left - fm.stringWidth(s) - 4, py + fm.getAscent() / 2);
            if (y2axis != null)
                g.drawString(label(y2axis.getMin() + (y2axis.getMax() - y2axis.getMin()) * i / 5),
                             right + 4, py + fm.getAscent() / 2);
        }

        // x labels every numSpacing units, fewer when they would not fit
        double step = xa.numSpacing > 0 ? xa.numSpacing : (xmax - xmin) / 5;
        while ((xmax - xmin) / step * 70 > right - left)
            step *= 2;
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        for (double v = Math.ceil(xmin / step) * step; v <= xmax; v += step)
        {
            int px = left + (int)Math.round((v - xmin) / (xmax - xmin) * (right - left));
            String s = xa.annotationMethod == 2
                       ? time.format(new Date(xa.timeBase.getTime() + (long)(v * xa.timeUnit)))
                       : label(v);
            g.drawLine(px, bottom, px, bottom + 3);
            g.drawString(s, px - fm.stringWidth(s) / 2, bottom + fm.getAscent() + 4);
        }

        if (ya.title != null)
            g.drawString(ya.title.getText(), in.left + 4, top - 6);
        if (boundingBox)
            g.drawRect(left, top, right - left, bottom - top);

        Graphics2D g2 = (Graphics2D)g.create();
        g2.clipRect(left, top, right - left + 1, bottom - top + 1);
        // Every series is drawn as connected lines here, whatever chart type the JCChart was built
        // with, while JClass Chart draws bar, pie and its other types according to that type.
        for (int s = 0; s < view.getNumSeries(); s++)
        {
            double[] x = view.getDataSource().getXSeries(s);
            double[] y = view.getDataSource().getYSeries(s);
            int n = Math.min(x.length, y.length);
            JCChartStyle style = view.getSeries(s).getStyle();
            g2.setColor(style.lineStyle.color);
            g2.setStroke(new BasicStroke(style.lineStyle.width));
            int lastx = 0;
            int lasty = 0;
            for (int i = 0; i < n; i++)
            {
                int px = left + (int)Math.round((x[i] - xmin) / (xmax - xmin) * (right - left));
                int py = bottom - (int)Math.round((y[i] - ymin) / (ymax - ymin) * (bottom - top));
                if (i > 0)
                    g2.drawLine(lastx, lasty, px, py);
                // Any non-zero shape gives the same 5-pixel filled square in this stub, whereas
                // JClass Chart draws the symbol shape that was chosen, such as a box, triangle or
                // diamond.
                if (style.symbolStyle.shape != 0)
                    g2.fillRect(px - 2, py - 2, 5, 5);
                lastx = px;
                lasty = py;
            }
        }
        g2.dispose();
    }
}
