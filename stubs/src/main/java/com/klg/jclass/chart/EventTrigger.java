// Stands in for KL Group JClass Chart's EventTrigger: the mouse modifiers and the action
// (zoom, translate...) a user gesture on the chart starts.
package com.klg.jclass.chart;

public class EventTrigger
{
    int modifiers;
    int action;

    public EventTrigger(int modifiers, int action)
    {
        this.modifiers = modifiers;
        this.action = action;
    }
}
