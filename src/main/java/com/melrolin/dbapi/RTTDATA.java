/*
 * Holds a total, minimum and maximum; with no setters here, code in this package fills the fields
 * directly.
 */
package com.melrolin.dbapi;

public class RTTDATA extends Uvoid
{
    int total;
    int min;
    int max;

    public RTTDATA() {}

    public int getTotal() { return total; }
    public int getMin() { return min; }
    public int getMax() { return max; }
}
