/*
 * Keeps a ring of the last 64 cumulative counter samples for one metric and turns them into a rate
 * for the chart. GetDataFromRemote builds the request in a byte buffer, sends it over the given
 * RPCCLIENT, parses the fixed-size reply and appends a sample. GetValue reads the ring and divides
 * counter deltas according to the metric's definition. Both touch the ring under this object's
 * lock, so the chart thread never sees a half-written sample. Instances chain through Next into a
 * singly linked list.
 */
package com.melrolin.dbapi;

/**
 * One registered metric of one instance (a traffic class) on the monitor agent, and the samples
 * read for it. The sampling thread calls GetDataFromRemote every few seconds; the chart reads
 * GetValue from another thread.
 *
 * Request:  int32 size | byte version 1 | byte type 1 | int32 metric | int32 category |
 *           int32 param | str16 instance
 * Response: byte version | byte type | int32 status (0 ok) | int64 agent time (ms) |
 *           int64 counter1 | int64 counter2   (counters are cumulative)
 * counter1/counter2 are bytes/packets for bandwidth, total ms/calls for time and
 * failures/attempts for failure metrics.
 */
public class TWARE_METRICDATA_IO extends Uvoid
{
    static final byte METRIC_VERSION = 1;
    static final byte GET_METRIC = 1;
    /**
     * Ring capacity; once it is full, each new sample overwrites the oldest one.
     */
    static final int MAX_SAMPLES = 64;

    String Instance;
    int MetricId;
    TWARE_METRIC Metric;
    /**
     * Sent as the request's param field; the constructor fills it from the sample interval.
     */
    int Param;
    TWARE_METRICDATA_IO Next;

    long[] SampleTime = new long[MAX_SAMPLES];
    long[] Counter1 = new long[MAX_SAMPLES];
    long[] Counter2 = new long[MAX_SAMPLES];
    /**
     * nSamples counts filled slots up to MAX_SAMPLES; LastSample is the slot of the newest sample
     * and starts at -1, so the first write lands in slot 0.
     */
    int nSamples;
    int LastSample;

    public TWARE_METRICDATA_IO(String instance, int metric, TWARE_METRIC def, int sampleinterval)
    {
        Instance = instance;
        MetricId = metric;
        Metric = def;
        Param = sampleinterval;
        Next = null;
        nSamples = 0;
        LastSample = -1;
    }

    public TWARE_METRICDATA_IO GetNext()
    {
        return Next;
    }

    public void SetNext(TWARE_METRICDATA_IO next)
    {
        Next = next;
    }

    /**
     * Asks the agent for the counters of this metric and keeps them as a sample. Returns -1 when
     * the connection failed, 0 when the agent answered with an error and 1 for a sample.
     */
    public int GetDataFromRemote(RPCCLIENT remote)
    {
        byte[] msg = new byte[8192];
        ByteStream request = new ByteStream(msg);

        // Writes a zero size first; it is overwritten below once the full length is known.
        request.SetInt(0);
        request.SetByte(METRIC_VERSION);
        request.SetByte(GET_METRIC);
        request.SetInt(MetricId);
        request.SetInt(Metric.getCategory());
        request.SetInt(Param);
        request.SetString(Instance);
        int len = request.GetLength();
        // Rewinds and writes the length reported after the instance string over the zero
        // placeholder.
        request.setOffset(0);
        request.SetInt(len);

        if (remote.SendMessage(msg, len) == 0)
            return -1;

        byte[] rsp = new byte[256];
        // The fixed reply needs 1+1+4+8+8+8 = 30 bytes, so a shorter read is treated as a
        // connection failure.
        if (remote.ReadResponse(rsp) < 30)
            return -1;

        ByteStream response = new ByteStream(rsp);
        // Version and type are skipped without being checked.
        response.GetByte();
        response.GetByte();
        int status = response.GetInt();
        long time = response.GetLong();
        long c1 = response.GetLong();
        long c2 = response.GetLong();
        // All fields are read before the status check, but a non-zero status drops the sample.
        if (status != 0)
            return 0;

        synchronized (this)
        {
            // Advances the ring; with LastSample 63 the next slot is (63+1)%64 = 0.
            LastSample = (LastSample + 1) % MAX_SAMPLES;
            SampleTime[LastSample] = time;
            Counter1[LastSample] = c1;
            Counter2[LastSample] = c2;
            if (nSamples < MAX_SAMPLES)
                nSamples++;
        }
        return 1;
    }

    /**
     * The metric's value over the last seconds, from the first and last sample of that interval:
     * per second (Kbps for bandwidth), per call (ms per connect, % of failed attempts) or the
     * counter's change itself, as the metric's averaging mode says. Returns -1 when the interval
     * holds fewer than two samples or the agent's counters went back (agent restarted).
     */
    public synchronized long GetValue(int seconds)
    {
        if (nSamples < 2)
            return -1;

        // Walks back from the newest sample while samples stay inside the window, so first ends at
        // the oldest sample no older than seconds before the newest. Example: samples at 0, 5000
        // and 10000 ms with seconds 6 give a cutoff of 4000, so first is the 5000 ms sample.
        int last = LastSample;
        int first = last;
        for (int i = 1; i < nSamples; i++)
        {
            // Adding MAX_SAMPLES keeps the index non-negative when the walk wraps past slot 0.
            int prev = (last - i + MAX_SAMPLES) % MAX_SAMPLES;
            if (SampleTime[prev] < SampleTime[last] - seconds * 1000L)
                break;
            first = prev;
        }
        // Only the newest sample lies in the window, so there is no interval to measure.
        if (first == last)
            return -1;

        long d1 = Counter1[last] - Counter1[first];
        long d2 = Counter2[last] - Counter2[first];
        long dt = SampleTime[last] - SampleTime[first];
        if (d1 < 0 || d2 < 0)
            return -1;

        long num;
        long den;
        switch (Metric.getAvgMode())
        {
        case /*PERSECOND*/2 :
            // Times 1000 because dt is in milliseconds: 50000 bytes over 5000 ms gives
            // 50000*1000/5000 = 10000 per second.
            num = d1 * 1000;
            den = dt;
            break;
        case /*PERCALL*/3 :
            num = d1;
            den = d2;
            break;
        default :
            num = d1;
            den = 1;
            break;
        }

        // bandwidth counts bytes and is charted in Kbps (Packets/sec counts packets);
        // failures are charted in percent
        if (Metric.getCategory() == 1 && !Metric.matchId(2))
        {
            // Bytes to kilobits: 10000 bytes per second becomes 10000*8/1000 = 80 Kbps.
            num *= 8;
            den *= 1000;
        }
        else if (Metric.getCategory() == 2)
            num *= 100;
        // Only a positive scale factor multiplies the numerator; zero or negative leaves it
        // unchanged.
        if (Metric.getScaleFactor() > 0)
            num *= Metric.getScaleFactor();

        // A zero denominator, such as equal timestamps or no calls in per-call mode, yields 0
        // instead of an ArithmeticException.
        if (den == 0)
            return 0;
        // Integer division truncates toward zero.
        return num / den;
    }
}
