/*
 * Builds the rows of a per-user traffic statistics list from native user stats read through
 * TrafUI.dbapiObj. GetFirst opens the stats for m_serverName and walks the whole user list once in
 * GetTotals to sum totals. It then rewinds the cursor and returns the first row, labelled Others.
 * GetNext advances the same cursor, skips users with neither bytes nor sessions, and closes the
 * stats at the end of the list. ComputeColumnData turns the current record in pNatUsr into ten
 * column entries and adds session-weighted RTT and connect means to running totals, so
 * GetAllService's All Users row has complete means only after the list has been walked to its end.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_METRIC;
import com.melrolin.dbapi.TWARE_NATIVEENTITY;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Holds one native-stats walk at a time: IsOpen, the pNatUsr cursor and the totals are instance
 * state shared by every public method.
 */
public class UPUsrStat extends UTTStats implements ProfileConstants {

    /* TrafficWARE native users statistic */
    private boolean          IsOpen;
    /**
     * Sums over every user record, reset and rebuilt by GetTotals each time GetFirst runs, and
     * read by ComputeColumnData and GetAllService.
     */
    private long             TotalBytes;
    private long             TotalSessions;
    private long             TotalSynRetrys;
    private long             TotalSrvAborts;
    /**
     * Holds access speeds already divided by 128; AccessSpdCount counts every record summed,
     * including ones with no traffic, and is the divisor for the mean.
     */
    private long             TotalAccessSpd;
    private int              AccessSpdCount;
    private long             TotalDataTx;
    private long             TotalPkts;
    /**
     * Sums of RttMean and ConnMean each multiplied by that user's sessions, added per record in
     * ComputeColumnData; dividing by TotalSessions gives a session-weighted mean.
     */
    private long             TotalRtt;
    /**
     * Whole kilobytes of TotalBytes, the denominator of each user's byte share.
     */
    private long             TotalKb;
    /**
     * Per-record values kept in fields so ComputeColumnData can set them on the row entries;
     * RttMean and ConnMean are recomputed only when their metric entry is present.
     */
    private long             SizeKb;
    private long             TotalConn;
    private long             RttMean;
    private long             ConnMean;

    /**
     * Text buffers reused for every row; Initialize empties them before each row is built, since
     * ComputeColumnData and GetAllService only append.
     */
    private StringBuffer     UserStr;
    private StringBuffer     BytesStr;
    private StringBuffer     TotalSesStr;
    private StringBuffer     RttStr;
    private StringBuffer     ConnectStr;
    private StringBuffer     ConnRetryStr;
    private StringBuffer     SrvAbortStr;
    private StringBuffer     AccessSpdStr;
    private StringBuffer     DataTxStr;
    private StringBuffer     TimeStr;
    private String           m_serverName ;
    private NumberFormat     nf;    /* format to use number */
    /**
     * Metric definitions fetched in the constructor; ComputeColumnData reads entries 6 and 7 for
     * averaging mode and scale factor.
     */
    TWARE_METRIC[]           pTWareMetrics;
    /**
     * Current user record; GetFirst and GetNext move it and ComputeColumnData reads it, so it must
     * point at a record before ComputeColumnData runs.
     */
    TWARE_NATIVEENTITY       pNatUsr;
    /**
     * Used only for its CalculateCounterValues averaging.
     */
    UTTStats                 pStatsObj;
    /*****************************************************************************
    Function:  UPUsrStat::UPUsrStat
    Description:   UPUsrStat Class constructor
                        1.  Initialize class variables
    Parameters:        serverName - server to read native stats from
    Returns:           none
    *****************************************************************************/
    public UPUsrStat(String serverName)
    {
        // Only stored here; the stats are opened later in GetFirst.
        m_serverName = serverName;
        IsOpen = false;

        TotalBytes = 0;
        TotalSessions = 0;
        TotalSynRetrys = 0;
        TotalSrvAborts = 0;
        TotalAccessSpd = 0;
        AccessSpdCount = 0;
        TotalDataTx = 0;
        TotalPkts = 0;
        TotalRtt = 0;
        TotalConn = 0;
        TotalKb = 0;
        SizeKb = 0;
        RttMean = 0;
        ConnMean = 0;

        /* These are used to print data to user statistics profile buffers
            before printing them to columns */
        UserStr = new StringBuffer(50);                        /* Column 1 */
        BytesStr = new StringBuffer(50);                    /* Column 3 */
        TotalSesStr = new StringBuffer(50);                    /* Column 2 */
        RttStr = new StringBuffer(50);                      /* Column 4 */
        ConnectStr = new StringBuffer(50);                    /* Column 5 */
        ConnRetryStr = new StringBuffer(50);                 /* Column 6 */
        SrvAbortStr = new StringBuffer(50);                 /* Column 7 */
        AccessSpdStr = new StringBuffer(50);                    /* Column 8 */
        DataTxStr = new StringBuffer(50);                      /* Column 9 */
        TimeStr = new StringBuffer(50);                      /* Column 10 */

        // Entries 6 and 7 must exist in the returned array, because ComputeColumnData indexes them
        // directly.
        pTWareMetrics = TrafUI.dbapiObj.Trf_GetMetrics();       /* Get pointer to metrics array */
        pNatUsr = null;
        pStatsObj = new UTTStats();
        // Fixed two-decimal format in the default locale for percentages, e.g. 12.5 is shown as
        // 12.50 in an English locale.
        nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

    }

    /**
     * Empties all ten text buffers so the next row starts from blank text; totals are left alone.
     */
    private void Initialize()
    {
        UserStr.setLength(0);
        BytesStr.setLength(0);
        TotalSesStr.setLength(0);
        RttStr.setLength(0);
        ConnectStr.setLength(0);
        ConnRetryStr.setLength(0);
        SrvAbortStr.setLength(0);
        AccessSpdStr.setLength(0);
        DataTxStr.setLength(0);
        TimeStr.setLength(0);
        return;
    }
    /**
     * Zeroes the sums, including TotalRtt and TotalConn, which GetTotals does not refill; SizeKb,
     * RttMean and ConnMean are not reset.
     */
    private void InitializeTotals()
    {
        TotalBytes = 0;
        TotalSessions = 0;
        TotalSynRetrys = 0;
        TotalSrvAborts = 0;
        TotalAccessSpd = 0;
        AccessSpdCount = 0;
        TotalDataTx = 0;
        TotalPkts = 0;
        TotalRtt = 0;
        TotalConn = 0;
        TotalKb = 0;
        return;
    }


    /**
     * Walks the whole user list with the shared first/next cursor, leaving it at the end, so
     * GetFirst must fetch the first record again afterwards. For two users of 3000 and 2000 bytes,
     * TotalBytes is 5000 and TotalKb is 5000/1024 = 4 after integer division.
     */
    private void GetTotals()
    {
        InitializeTotals();

        // Local variable that hides the pNatUsr field, so this walk leaves the field untouched.
        TWARE_NATIVEENTITY pNatUsr;
        // Summarize user totals
        for (pNatUsr = TrafUI.dbapiObj.Trf_GetFirstUserStats(); pNatUsr != null;
            pNatUsr = TrafUI.dbapiObj.Trf_GetNextUserStats() ) {
            TotalBytes += pNatUsr.getCounterData().getBytes();
            TotalSessions += pNatUsr.getCounterData().getSessionsOpen();
            TotalSynRetrys += pNatUsr.getSynRetrys();
            TotalSrvAborts += pNatUsr.getServerAborts();
            // Integer division per user before summing, e.g. speeds 1000 and 1000 add 7 + 7 = 14
            // rather than 2000/128 = 15.
            TotalAccessSpd += (pNatUsr.getAccessSpeed() / 128);
            AccessSpdCount++;
            TotalDataTx += pNatUsr.getDataRexmits();
            TotalPkts += pNatUsr.getCounterData().getPkts();
        }
        TotalKb = TotalBytes/1024;
        return;
    }

    /**
     * Starts a list walk and returns the first row, or null when the service is stopped, the
     * monitor cannot be reached or no user record exists.
     */
    public UListEntry[] GetFirst()
    {
        Initialize();

        UListEntry names[] = null;
        /* Get first user information */
        if(TrafUI.dbapiObj.Trf_GetServiceState() == 0)
        {
            // The dialog is modal and blocks until dismissed; no stats are opened on this path.
            JOptionPane.showMessageDialog(null, "Can't  refresh statistics before Policy Server service has been started.\n Please start Policy Server service and try again. ",
                    "User", JOptionPane.ERROR_MESSAGE);
            return names;        /* Service is not running, return null */
        }


        // IsOpen gates every later GetNext call.
        IsOpen = TrafUI.dbapiObj.Trf_OpenNativeStats(m_serverName, 8);        /* Start user native stats */

        if(IsOpen)
        {
            // Totals must be complete before the first row, because ComputeColumnData divides by
            // TotalKb for the byte share.
            GetTotals();
            // Rewinds the cursor that GetTotals ran to the end, and stores the first record in the
            // field for ComputeColumnData.
            pNatUsr = TrafUI.dbapiObj.Trf_GetFirstUserStats();
            if(pNatUsr != null)
            {
                /* Set user name */
                UserStr.append("Others");
                // The first record is labelled Others instead of its user name, unlike rows from
                // GetNext.
                names = ComputeColumnData();
                if(names == null)
                {
                    // A null here means the first record had neither bytes nor sessions; GetNext
                    // then moves on from that same cursor position.
                    names = this.GetNext();    /* Always return a name if any */
                }
                return names;
            }
        }
        else
        {
            // Reached when Trf_OpenNativeStats reports failure; names stays null.
            JOptionPane.showMessageDialog(null, "Could not contact Monitor agent.",
                "User", JOptionPane.OK_OPTION);

        }
        return names;
    }
    /**
     * Advances to the next record with bytes or sessions and returns its row; records with neither
     * are skipped, and at the end of the list the stats are closed and null is returned.
     */
    public UListEntry[] GetNext()
    {
        Initialize();

        // Without an open session from GetFirst this returns null at once.
        if ( IsOpen ) {
            pNatUsr = TrafUI.dbapiObj.Trf_GetNextUserStats();
            while(pNatUsr != null) {
                /* Set the name for the user */
                UserStr.append( pNatUsr.getUserMap().getUserId().getUserName() );

                /* ComputeColumnData formats and collects data
                    for printing in list. */
                UListEntry names[] = ComputeColumnData();
                if(names != null)
                {
                    return names;
                }
                // Buffers must be emptied again because the skipped record already appended its
                // text, which would otherwise prefix the next row.
                Initialize();
                pNatUsr = TrafUI.dbapiObj.Trf_GetNextUserStats();
            }
            /* If none or end of list, close the user list */
            TrafUI.dbapiObj.Trf_CloseNativeStats();
        }

        return null;
    }


    /**
     * Formats the current pNatUsr record into ten column entries and adds to TotalRtt and
     * TotalConn on every call; returns null when the record has no bytes and no sessions, so
     * callers can skip it.
     */
    private UListEntry[] ComputeColumnData()
    {
        long         UserBytes;
        int        UserSessions, TotalRetrys, TotalAborts;
        long         UserPktsTx;

        UserBytes = pNatUsr.getCounterData().getBytes();
        UserSessions = pNatUsr.getCounterData().getSessionsOpen();
        TotalRetrys = pNatUsr.getSynRetrys();
        TotalAborts = pNatUsr.getServerAborts();
        UserPktsTx = pNatUsr.getCounterData().getPkts();


        /* Bytes in kilobyte */
        SizeKb = UserBytes/1024;


        // Share of all kilobytes, e.g. SizeKb 256 of TotalKb 1024 gives "256 (25.00)"; when
        // TotalKb is 0 (under 1024 bytes in all) the bytes text stays empty.
        if(TotalKb > 0)
        {
            BytesStr.append(
                            (new StringBuffer(String.valueOf(SizeKb)))
                                                 .append(" (").append(nf.format((double)SizeKb/TotalKb*100.0)).append(")")
                                                 .toString());
        }
        /* Total Sessions Column (2)  */
        TotalSesStr.append(String.valueOf(UserSessions));

        // Mean of the user's RTT total over its sessions, computed by CalculateCounterValues with
        // metric 6's averaging mode and scale factor; if that entry is null, RttMean is not
        // recomputed.
        if(pStatsObj != null && pTWareMetrics[6] != null ) {
            RttMean = pStatsObj.CalculateCounterValues(
                pTWareMetrics[6].getAvgMode(),
                pTWareMetrics[6].getScaleFactor(),
                pNatUsr.getRTT().getTotal(),
                UserSessions);
        }
        // Same calculation for the SYN response total, with metric 7.
        if(pStatsObj != null && pTWareMetrics[7] != null ) {
            ConnMean = pStatsObj.CalculateCounterValues(
                pTWareMetrics[7].getAvgMode(),
                pTWareMetrics[7].getScaleFactor(),
                pNatUsr.getSynResp().getTotal(),
                UserSessions);
        }


        /* Round trip time column (4)  */
        RttStr.append(
            (new StringBuffer(String.valueOf(RttMean))).append(" (")
                                                .append(String.valueOf(pNatUsr.getRTT().getMin())).append(" - ")
                                                .append(String.valueOf(pNatUsr.getRTT().getMax()))
                                                .append(")")
                                                .toString());

        /* Connect time column (5)  */
        ConnectStr.append(
            (new StringBuffer(String.valueOf(ConnMean))).append(" (")
                                                .append(String.valueOf(pNatUsr.getSynResp().getMin())).append(" - ")
                                                .append(String.valueOf(pNatUsr.getSynResp().getMax()))
                                                .append(")")
                                                .toString());

        // Weighting by sessions lets GetAllService recover a session-weighted mean, e.g. mean 10
        // over 2 sessions plus mean 40 over 1 gives 60 / 3 = 20. This runs before the traffic
        // check below, so skipped records also pass through here, though with zero sessions they
        // add nothing.
        TotalRtt += RttMean * UserSessions;                                    /* Increment RTT total */
        TotalConn += ConnMean * UserSessions;                                    /* Use for mean calculation  */

        // Sessions are the divisor, e.g. 3 retries over 12 sessions gives 25.00%; with no sessions
        // both texts stay empty and the entries below show Undefined.
        if(UserSessions > 0)
        {
            ConnRetryStr.append(new StringBuffer(String.valueOf(nf.format((float) TotalRetrys/UserSessions*100.0F))).append("%")
                                                .toString());
            SrvAbortStr.append(new StringBuffer(String.valueOf(nf.format((float) TotalAborts/UserSessions*100.0F))).append("%")
                                                .toString());
        }

        /* Access speed (8) */
        AccessSpdStr.append(String.valueOf(pNatUsr.getAccessSpeed() / 128 ));

        // Retransmits as a share of packets, e.g. 5 of 200 gives 2.50%; empty when no packets were
        // counted.
        if(UserPktsTx > 0)
        {
            DataTxStr.append(String.valueOf(nf.format((float) pNatUsr.getDataRexmits()/UserPktsTx*100.0F))).append("%");
        }
        
        /* Time (10) */
        Date dt = new Date( pNatUsr.getCounterData().getTimeStamp() );
        // Date takes the timestamp as milliseconds since the epoch; date and time use the default
        // locale's formats, joined by one space.
        String date = DateFormat.getDateInstance().format(dt);
        TimeStr.append(date);
        TimeStr.append(" ");
        String time = DateFormat.getTimeInstance().format(dt);
        TimeStr.append(time);

        UListEntry names[] = null;

        /* If there are any users with this data print them */
        if(UserBytes > 0 || UserSessions > 0)
        {
            // Only records with bytes or sessions get a row; indexes 0 to 9 hold name, sessions,
            // kilobytes, RTT, connect time, retry %, abort %, access speed, retransmit % and
            // timestamp, each with display text plus a numeric value.
            names = new UListEntry[10];

            for(int i=0;i < 10; i++)
            {
                names[i] = new UListEntry();
            }
            /* Prepare user names for output to list view */
            if(names[0] != null)
            {
                names[0].SetName(UserStr);
                names[0].SetDirection(2);
                names[0].SetRowPlacement(0);
            }

            /* Sessions */
            if(names[1] != null)
            {
                // Each entry gets a numeric value beside its text; row placement is 0 here, versus
                // 1 in GetAllService's All Users row.
                names[1].SetInt(UserSessions);
                names[1].SetName(TotalSesStr);
                names[1].SetDirection(2);
                names[1].SetRowPlacement(0);
            }

            /* Bytes */
            if(names[2] != null)
            {
                names[2].SetLong(SizeKb);
                names[2].SetName(BytesStr);
                names[2].SetDirection(2);
                names[2].SetRowPlacement(0);
            }


            /* Round trip time mean */
            if(names[3] != null)
            {
                names[3].SetLong(RttMean);
                names[3].SetName(RttStr);
                names[3].SetDirection(2);
                names[3].SetRowPlacement(0);
            }

            /* Connect time mean */
            if(names[4] != null)
            {
                names[4].SetLong(ConnMean);
                names[4].SetName(ConnectStr);
                names[4].SetDirection(2);
                names[4].SetRowPlacement(0);
            }

            /* Session retry percentage */
            if(names[5] != null)
            {
                if( UserSessions > 0 )
                {
                    // The numeric value is the same float percentage as the text, unrounded.
                    names[5].SetDouble((float) TotalRetrys/UserSessions*100.0F);
                    names[5].SetName(ConnRetryStr);
                }
                else
                {
                    names[5].SetDouble(0.0);
                    // Falls back to Undefined text when there are no sessions, since the buffer
                    // would be empty.
                    names[5].SetName("Undefined");
                }
                names[5].SetDirection(2);
                names[5].SetRowPlacement(0);
            }

            /* Percentage of server aborts */
            if(names[6] != null)
            {
                if( UserSessions > 0 )
                {
                    names[6].SetDouble((float) TotalAborts/UserSessions*100.0F);
                    names[6].SetName(SrvAbortStr);
                }
                else
                {
                    names[6].SetDouble(0.0);
                    names[6].SetName("Undefined");
                }
                names[6].SetDirection(2);
                names[6].SetRowPlacement(0);
            }

            /* Access speed */
            if(names[7] != null)
            {
                // Same integer division by 128 as the text.
                names[7].SetInt(pNatUsr.getAccessSpeed() / 128);
                names[7].SetName(AccessSpdStr);
                names[7].SetDirection(2);
                names[7].SetRowPlacement(0);
            }

            /* Percentage of data re-transmits */
            if(names[8] != null)
            {
                if(UserPktsTx > 0 )
                {
                    names[8].SetDouble((float) pNatUsr.getDataRexmits()/UserPktsTx*100.0F);
                    names[8].SetName(DataTxStr);
                }
                else
                {
                    names[8].SetDouble(0.0);
                    names[8].SetName("Undefined");
                }

                names[8].SetDirection(2);
                names[8].SetRowPlacement(0);
            }

            /* Time stamp */
            if(names[9] != null)
            {
                names[9].SetName(TimeStr);
                // The raw long timestamp is stored as a double for the numeric value.
                names[9].SetDouble(pNatUsr.getCounterData().getTimeStamp());
                names[9].SetDirection(2);
                names[9].SetRowPlacement(0);
            }
        }

        return names;
    }

    /**
     * Builds the All Users row from the sums left by GetFirst's GetTotals and from TotalRtt and
     * TotalConn, which grow row by row, so call it after the list walk; returns null when there is
     * no traffic at all.
     */
    public UListEntry[] GetAllService()
    {
        UListEntry names[] = null;
        Initialize();

        // With neither bytes nor sessions in total, no summary row is made.
        if(TotalBytes > 0 || TotalSessions > 0)
        {
            names = new UListEntry[10];

            for(int i=0;i < 10; i++)
            {
                names[i] = new UListEntry();
            }
            // The total bytes text has no percentage, unlike per-user rows.
            BytesStr.append(String.valueOf(TotalKb));    /* Add number to allocated string */
            TotalSesStr.append(String.valueOf(TotalSessions));    /* Total sessions append to allocated str */
            if(AccessSpdCount > 0)
            {
                // Mean over all summed records, e.g. 8000 and 4000 over 2 gives 6000 with integer
                // division.
                AccessSpdStr.append(String.valueOf(TotalAccessSpd/AccessSpdCount));
            }
            if(TotalSessions > 0)
            {
                // Integer division of the session-weighted sums, e.g. 60 / 3 = 20.
                RttStr.append(String.valueOf(TotalRtt/TotalSessions));
                ConnectStr.append(String.valueOf(TotalConn/TotalSessions));

                // e.g. 6 retries over 40 sessions gives 15.00%.
                ConnRetryStr.append(new StringBuffer(String.valueOf(nf.format((float) TotalSynRetrys/TotalSessions*100.0F)))
                                             .append("%").toString());
                SrvAbortStr.append(new StringBuffer(String.valueOf(nf.format((float) TotalSrvAborts/TotalSessions*100.0F)))
                                            .append("%").toString());
            }
            if(TotalPkts > 0)
            {
                DataTxStr.append(String.valueOf(nf.format((float)TotalDataTx/TotalPkts*100.0F))).append("%");
            }

            // All users profile item
            if(names[0] != null)
            {
                names[0].SetName("All Users");
                names[0].SetDirection(2);
                // Placement 1 is set for every entry in this row, versus 0 for per-user rows.
                names[0].SetRowPlacement(1);
            }

            // Sessions
            if(names[1] != null)
            {
                names[1].SetLong(TotalSessions);
                names[1].SetName(TotalSesStr);
                names[1].SetDirection(2);
                names[1].SetRowPlacement(1);
            }

            // Bytes
            if(names[2] != null)
            {
                names[2].SetLong(TotalKb);
                names[2].SetName(BytesStr);
                names[2].SetDirection(2);
                names[2].SetRowPlacement(1);
            }

            // Round trip time mean
            if(names[3] != null)
            {
                if(TotalSessions > 0)
                {
                    names[3].SetLong(TotalRtt/TotalSessions);
                    names[3].SetName(RttStr);
                }
                else
                {
                    names[3].SetLong(0);
                    names[3].SetName("Undefined");
                }
                names[3].SetDirection(2);
                names[3].SetRowPlacement(1);
            }

            // Connect time mean
            if(names[4] != null)
            {
                if(TotalSessions > 0)
                {
                    names[4].SetLong(TotalConn/TotalSessions);
                    names[4].SetName(ConnectStr);
                }
                else
                {
                    names[4].SetLong(0);
                    names[4].SetName("Undefined");
                }
                names[4].SetDirection(2);
                names[4].SetRowPlacement(1);
            }

            // Connection retry percentage
            if(names[5] != null)
            {
                if( TotalSessions > 0 )
                {
                    names[5].SetDouble((float)(TotalSynRetrys)/TotalSessions*100.0F);
                    names[5].SetName(ConnRetryStr);
                }
                else
                {
                    names[5].SetDouble(0.0);
                    names[5].SetName("Undefined");
                }
                names[5].SetDirection(2);
                names[5].SetRowPlacement(1);
            }

            // Percentage of server aborts
            if(names[6] != null)
            {
                if( TotalSessions > 0 )
                {
                    names[6].SetDouble((float)(TotalSrvAborts)/TotalSessions*100.0F);
                    names[6].SetName(SrvAbortStr);
                }
                else
                {
                    names[6].SetDouble(0.0);
                    names[6].SetName("Undefined");
                }
                names[6].SetDirection(2);
                names[6].SetRowPlacement(1);
            }

            // Access speed
            if(names[7] != null)
            {
                if(AccessSpdCount > 0)
                {
                    names[7].SetLong(TotalAccessSpd/AccessSpdCount);
                    names[7].SetName(AccessSpdStr);
                }
                else
                {
                    names[7].SetLong(0);
                    names[7].SetName("Undefined");
                }
                names[7].SetDirection(2);
                names[7].SetRowPlacement(1);
            }

            // Percentage of data re-transmits
            if(names[8] != null)
            {
                if(TotalPkts > 0)
                {
                    names[8].SetDouble((float)TotalDataTx/TotalPkts*100.0F);
                    names[8].SetName(DataTxStr);
                }
                else
                {
                    names[8].SetDouble(0.0);
                    names[8].SetName("Undefined");
                }
                names[8].SetDirection(2);
                names[8].SetRowPlacement(1);
            }

            // Time stamp
            if(names[9] != null)
            {
                // The summary row has no time stamp, so its text is empty and its value zero.
                names[9].SetName("");
                names[9].SetDouble(0.0);
                names[9].SetDirection(2);
                names[9].SetRowPlacement(1);
            }
        }
        return names;
    }


    /** Sets the server name used when opening native stats. **/
    void updateIPAddress(String serverName){
    	// Read only in GetFirst, so a new name takes effect at the next GetFirst and not on stats
    	// that are already open.
    	this.m_serverName = serverName ;
    }
    
}
