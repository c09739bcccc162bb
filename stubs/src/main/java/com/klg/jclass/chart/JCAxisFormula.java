// Stands in for KL Group JClass Chart's JCAxisFormula: makes an axis mirror another one
// (its originator), with its values multiplied.
package com.klg.jclass.chart;

public class JCAxisFormula
{
    double multiplier = 1.0;
    JCAxis originator;

    public void setMultiplier(double multiplier)
    {
        this.multiplier = multiplier;
    }

    public void setOriginator(JCAxis originator)
    {
        this.originator = originator;
    }
}
