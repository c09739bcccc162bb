/*
 * Keeps a fixed table of metric descriptions and a linked list of registered metric instances that
 * a background SocketThread polls. The constructor builds the table and the list, and starts that
 * thread at once with no monitor address. Trf_Logon opens the RPC connection and then gives the
 * thread the host name. RegisterClass appends an instance for a metric id and UnRegisterClass
 * unlinks one. Both change the list only while holding the Mutex the thread also takes, and both
 * are synchronized against each other.
 */
package com.melrolin.dbapi;

public class PerformanceMonitor implements CONSTANTS
{
    TWARE_METRIC [] TwareMetrics ;
    /**
     * Only slots 0 to 13 are filled below, so slots 14 and 15 stay null.
     */
    final int MAX_TWARE_METRICS = 16;
    ENTITY_INFO InstanceList;
    RPCCLIENT Remotehost ;
    Mutex ListAccessLock ;
    SocketThread Child;
    String monitorAddr;

    public PerformanceMonitor()
    {
        TwareMetrics = new TWARE_METRIC[MAX_TWARE_METRICS];
        // Each entry's first argument equals its slot index.
        TwareMetrics[0] = new TWARE_METRIC(0,    "DNS Response",                  1,0,1,3,3,   5,10000,0,   32768,2,  16,1,1,0);
        TwareMetrics[1] = new TWARE_METRIC(1,    "Class Bandwidth",              -1,1,2,0,2,   6,      0,0,  -1,  3,  4,0,0,0);
        TwareMetrics[2] = new TWARE_METRIC(2,    "Packets/sec",                  -1,1,2,0,2,   6,      0,0,  -1,  3,  4,0,0,0);
        TwareMetrics[3] = new TWARE_METRIC(3,    "Session Bandwidth",            -1,1,3,65535,2,  1,0, 0,-1,  3,  4,0,500,1);
        TwareMetrics[4] = new TWARE_METRIC(4,    "Session Burst",                 0,1,3,8,0,      -1,0, 0,-1,  3,  4,0,500,2);
        TwareMetrics[5] = new TWARE_METRIC(5,    "Session file size",            -1,3,3,65535,2,  1,0, 0,29,  7,  0,1,1,6);
        TwareMetrics[6] = new TWARE_METRIC(6,    "Internet Delay",               -1,0,3,65535,3,  4,5000,0,  32768,2, 32,1,1,3);
        TwareMetrics[7] = new TWARE_METRIC(7,    "Connect Time",                  0,0,3,65535,3,  0,10000,0, 32768,2,  2,1,1,5);
        TwareMetrics[8] = new TWARE_METRIC(8,    "Request Response Time",        -1,0,3,65535,3,  0,10000,0, 32768,2,  2,1,1,4);
        TwareMetrics[9] = new TWARE_METRIC(9,    "Session Life Time",             0,0,3,65535,2,  1,0, 0,  32768,1,  1,1,1,7);
        TwareMetrics[10] = new TWARE_METRIC(10, "Server Aborts",                 -1,2,3,0,2,    0,100,0,   100,5,  2,0,0,0);
        TwareMetrics[11] = new TWARE_METRIC(11, "Packets Retransmitted",         -1,2,3,0,2,    3,100,0,   100,5, 32,0,0,0);
        TwareMetrics[12] = new TWARE_METRIC(12, "Connect Retries",               -1,2,3,0,2,    0,100,0,   100,5, 34,0,0,0);
        TwareMetrics[13] = new TWARE_METRIC(13, "DNS Failures",                   1,2,3,0,2,    5,100,0,   100,5, 16,0,0,0);
  
        InstanceList = new ENTITY_INFO();
        ListAccessLock = new Mutex();
        Remotehost = new RPCCLIENT();
        // monitorAddr is still null here, so the thread runs without an address until Trf_Logon
        // sets one.
        Child = new SocketThread(Remotehost, InstanceList, ListAccessLock,monitorAddr);
        
    }

    public TWARE_METRIC[] GetMetrics()
    {
        return TwareMetrics;
    }

    public String[] GetClasses()
    {
        return null;
    }

    //***********************************************************
    // Trf_Logon
    //***********************************************************
    public int Trf_Logon(String user, String password, String hostname, int flags)
    {
             // Returns -5 for a null host or when opening the connection gives anything but 1, and
             // 1 on success; only a successful open passes the host to the thread.
             if ( hostname == null )
                return( -5 );
            if ( Remotehost.RPCCLI_OpenConnection(hostname) != 1 )
                return( -5 );
            Child.setMonitorAddr(hostname);
        return 1;
    }

    //***********************************************************
    // Trf_Logout
    //***********************************************************
    public void Trf_Logout()
    {
        Remotehost.RPCCLI_CloseConnection();
    }

    //******************************************************************************
    // this should be  a synchronized method
    //******************************************************************************
    public synchronized TWARE_METRICDATA_IO RegisterClass(int metric, String instance, int sampleinterval)throws InterruptedException
{
    TWARE_METRICDATA_IO metricdata;


    // Linear search for the first filled entry whose matchId accepts metric; returns null when
    // none does.
    for(int i = 0; i < MAX_TWARE_METRICS; ++i)
    {
        // not every slot of the table is filled
        if(TwareMetrics[i] != null && TwareMetrics[i].matchId(metric))
        {
            metricdata = new TWARE_METRICDATA_IO(instance, metric, TwareMetrics[i], sampleinterval);
            // Waits for the list lock so the polling thread never sees a half-linked node.
            ListAccessLock.acquire(Long.MAX_VALUE);

            if(InstanceList.GetHead() == null)
            {
                InstanceList.SetHead(metricdata);
            }
            else
            {
                ((TWARE_METRICDATA_IO)InstanceList.GetCurPos()).SetNext(metricdata);
            }
            // The new node becomes CurPos, so the else branch above appends after it on the next
            // call.
            InstanceList.SetCurPos(metricdata);
            InstanceList.IncCount();
            ListAccessLock.release();
            return metricdata;
        }
    }
    return null;
}

    /**
     * Unlinks the given node by identity under the list lock. If it is not in the list, nothing
     * changes.
     */
    public synchronized void UnRegisterClass(TWARE_METRICDATA_IO metricd) throws InterruptedException
{
    ListAccessLock.acquire(Long.MAX_VALUE);
    TWARE_METRICDATA_IO node;
    node = (TWARE_METRICDATA_IO)InstanceList.GetHead();
    if( node == null )
   {
			ListAccessLock.release();
        	return ;
   }

    if(node == metricd)
    {
        // Removing the head only moves the head to the next node.
        InstanceList.SetHead(metricd.GetNext());
        InstanceList.DecCount();
        ListAccessLock.release();
        return ;
    }

    while(node != null)
    {
        if(node.GetNext() == metricd)
        {
            node.SetNext(metricd.GetNext());
            // When the removed node was the tail, its predecessor becomes CurPos so later appends
            // attach after it.
            if(metricd.GetNext() == null)
            {
                InstanceList.SetCurPos(node);
            }
            InstanceList.DecCount();
            ListAccessLock.release();
            return ;
        }
        else
        {
            node = node.GetNext();
        }
    }

    // The node was not found, so only the lock is released.
    ListAccessLock.release();
}


}
