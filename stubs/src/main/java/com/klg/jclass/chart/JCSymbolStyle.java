// Stands in for KL Group JClass Chart's JCSymbolStyle: the marker drawn at each point
// (shape 0 = none, otherwise a small square).
package com.klg.jclass.chart;

public class JCSymbolStyle
{
    int shape = 1;

    public void setShape(int shape)
    {
        this.shape = shape;
    }
}
