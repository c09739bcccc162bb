/*
 * Runs a background thread that polls every registered metric instance each SAMPLE_INTERVAL
 * seconds. Each pass takes the shared list lock, reopens the RPC connection if the last pass lost
 * it, and calls GetDataFromRemote on each node. A result of -1 marks the connection for reopening
 * and closes it. After releasing the lock the thread sleeps until the next interval boundary
 * measured from the pass start. It stops only when interrupted.
 */
package com.melrolin.dbapi;

class SocketThread implements Runnable
{
    RPCCLIENT RemoteHost;
    Thread thread;
    ENTITY_INFO InstanceList;
    public static final int SAMPLE_INTERVAL =3;
    Mutex ListAccessLock;
    long    startTime,
            endTime,
            sleepTime;
    String monitorAddr;
    /**
     * Starts at 0, so the first pass polls without opening a connection; it is set to 1 after a
     * failed fetch and back to 0 after a successful reopen.
     */
    int connectAgain;

    SocketThread(RPCCLIENT remoteHost, ENTITY_INFO instanceList, Mutex listAccessLock, String address)
    {
        RemoteHost = remoteHost;
        InstanceList = instanceList;
        ListAccessLock = listAccessLock;
        this.monitorAddr = address;
        thread = new Thread(this, "PerfmonData");
        thread.start();
    }

    void setMonitorAddr(String address)
    {
        this.monitorAddr = address;
    }

    public void run()
    {
        TWARE_METRICDATA_IO node;

        try
        {
            for(;;)
            {
                startTime = System.currentTimeMillis();
                
                ListAccessLock.acquire(java.lang.Long.MAX_VALUE);
                if (connectAgain ==1)
                    {
                        if(RemoteHost.RPCCLI_OpenConnection(monitorAddr) == 1)
                                connectAgain = 0;
                    }
                

                // The walk moves the list's shared CurPos, which RegisterClass also uses.
                InstanceList.SetCurPos(InstanceList.GetHead());
                if (connectAgain == 0)
                {
                    for(; (node = (TWARE_METRICDATA_IO)InstanceList.GetCurPos()) != null; InstanceList.SetCurPos(node.GetNext()))
                    {
                        if(node.GetDataFromRemote(RemoteHost) == -1)
                        {
                            // The walk goes on through the rest of the list in this pass.
                            connectAgain = 1;
                            RemoteHost.RPCCLI_CloseConnection();
                        }
                    }
                }

                ListAccessLock.release();

                endTime = System.currentTimeMillis();
                sleepTime = endTime - startTime;
                // Sleeps up to the next multiple of three seconds: a 1200 ms pass sleeps 1800 ms,
                // and a 7500 ms pass gives 3*(1+2)*1000 - 7500 = 1500 ms.
                if(sleepTime < SAMPLE_INTERVAL * 1000)
                    sleepTime = SAMPLE_INTERVAL * 1000 - sleepTime;
                else
                    sleepTime = SAMPLE_INTERVAL * (1 + sleepTime / (SAMPLE_INTERVAL * 1000)) * 1000 - sleepTime;
                Thread.sleep(sleepTime);

            }


        }
        catch(InterruptedException ie)
        {
            // An interrupt during the wait for the lock or during the sleep ends the thread.
            return;

        }		
   }
}
