/*
 * Keeps one metric's fixed description: id, name, direction, category, averaging mode, axis
 * maximum, units, counter mask and index, scale factor and reserved ints. All values come from the
 * constructor, and only category, averaging mode and scale factor have getters.
 */
package com.melrolin.dbapi;

/**
 * One row of the monitor's metric table (PerformanceMonitor builds the 14 rows).
 */
public class TWARE_METRIC extends Uvoid
{
    int metricId;
    String metricName;
    int direction;
    int category;       // 0 time, 1 bandwidth, 2 failures, 3 size
    int avgMode;        // 2 per second, 3 per call, otherwise the value itself
    int reserved1;
    int reserved2;
    int reserved3;
    int axisMax;
    int reserved4;
    int reserved5;
    int units;
    int counterMask;
    int scaleFactor;
    int reserved6;
    int counterIndex;

    /**
     * Parameters map one to one onto the fields in declaration order, so a row must list all
     * sixteen values in that order; swapped int arguments still compile.
     */
    public TWARE_METRIC(int id, String name, int dir, int cat, int mode, int r1, int r2,
                        int r3, int max, int r4, int r5, int unit, int mask, int scale,
                        int r6, int index)
    {
        metricId = id;
        metricName = name;
        direction = dir;
        category = cat;
        avgMode = mode;
        reserved1 = r1;
        reserved2 = r2;
        reserved3 = r3;
        axisMax = max;
        reserved4 = r4;
        reserved5 = r5;
        units = unit;
        counterMask = mask;
        scaleFactor = scale;
        reserved6 = r6;
        counterIndex = index;
    }

    /**
     * Compares only the id, so rows sharing an id match alike.
     */
    public boolean matchId(int id)
    {
        return metricId == id;
    }

    public int getCategory() { return category; }
    public int getAvgMode() { return avgMode; }
    public int getScaleFactor() { return scaleFactor; }
}
