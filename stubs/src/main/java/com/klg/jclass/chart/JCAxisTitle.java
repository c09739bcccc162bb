// Stands in for KL Group JClass Chart's JCAxisTitle: the text shown beside an axis.
package com.klg.jclass.chart;

public class JCAxisTitle
{
    String text;

    public JCAxisTitle(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
