// Stands in for KL Group JClass Chart's JCLineStyle: colour and width of a drawn line.
package com.klg.jclass.chart;

import java.awt.Color;

public class JCLineStyle
{
    Color color = Color.black;
    int width = 1;

    public void setColor(Color color)
    {
        this.color = color;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }
}
