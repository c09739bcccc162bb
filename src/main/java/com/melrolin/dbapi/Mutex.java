/*
 * Provides a timed lock built on the object's monitor: acquire waits while the flag is set, and
 * release clears the flag and wakes one waiter.
 */
package com.melrolin.dbapi;

/**
 * Lock shared by PerformanceMonitor and its sampling thread around the metric list. It is held by
 * one thread at a time and is not reentrant.
 */
public class Mutex
{
    private boolean locked;

    public Mutex()
    {
        locked = false;
    }

    /**
     * Waits at most msecs milliseconds for the lock. Returns true when it was taken, false when
     * the time ran out.
     */
    public synchronized boolean acquire(long msecs) throws InterruptedException
    {
        long start = System.currentTimeMillis();
        long left = msecs;

        while (locked)
        {
            // With msecs of zero or less a held lock fails at once, while a free lock is still
            // taken.
            if (left <= 0)
                return false;
            wait(left);
            // Remaining time is recomputed from the start after each wake, since wait can return
            // early or spuriously.
            left = msecs - (System.currentTimeMillis() - start);
        }
        locked = true;
        return true;
    }

    public synchronized void release()
    {
        locked = false;
        notify();
    }
}
