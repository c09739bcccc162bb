// Stands in for KL Group JClass Chart's JCChartStyle: line and symbol style of a series or grid.
package com.klg.jclass.chart;

public class JCChartStyle
{
    JCLineStyle lineStyle = new JCLineStyle();
    JCSymbolStyle symbolStyle = new JCSymbolStyle();

    public JCLineStyle getLineStyle()
    {
        return lineStyle;
    }

    public JCSymbolStyle getSymbolStyle()
    {
        return symbolStyle;
    }
}
