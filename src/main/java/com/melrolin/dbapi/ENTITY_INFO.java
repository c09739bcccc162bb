/*
 * Tracks a list of metric records by its head, a current position and a count, through plain
 * getters and setters.
 */
package com.melrolin.dbapi;

/**
 * Head, current position and count of the list of registered metrics. It does no locking of its
 * own: the Mutex of PerformanceMonitor guards it.
 */
public class ENTITY_INFO
{
    TWARE_METRICDATA_IO Head;
    TWARE_METRICDATA_IO CurPos;
    int Count;

    public ENTITY_INFO()
    {
        Head = null;
        CurPos = null;
        Count = 0;
    }

    public TWARE_METRICDATA_IO GetHead()
    {
        return Head;
    }

    public void SetHead(TWARE_METRICDATA_IO head)
    {
        Head = head;
    }

    public TWARE_METRICDATA_IO GetCurPos()
    {
        return CurPos;
    }

    public void SetCurPos(TWARE_METRICDATA_IO pos)
    {
        CurPos = pos;
    }

    /**
     * Count is kept apart from the links: callers must call IncCount and DecCount with each link
     * change, as nothing here recounts the list.
     */
    public void IncCount()
    {
        Count++;
    }

    public void DecCount()
    {
        Count--;
    }

    public int GetCount()
    {
        return Count;
    }
}
