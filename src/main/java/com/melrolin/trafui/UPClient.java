/*
 * Builds table rows of client traffic statistics for one server: one nine-cell UListEntry array
 * per client, plus a summary row across all clients. GetFirst checks that the service is running,
 * opens the native stats for m_serverName, sums every client's counters in a first pass, then
 * rewinds to the first record. GetNext walks the remaining records and closes the stats when they
 * run out. ComputeColumnData turns the record in pClient into display text and values, skips
 * records with no traffic, and adds each client's session-weighted RTT and connect means to
 * running totals. Calls must go GetFirst, then GetNext until it returns null, then GetAllService,
 * whose averages use those running totals.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_METRIC;
import com.melrolin.dbapi.TWARE_NATIVEENTITY;

import javax.swing.JOptionPane;

public class UPClient extends UTTStats implements ProfileConstants {

  /**
   * True after Trf_OpenNativeStats succeeds in GetFirst; GetNext reads no records while it is
   * false.
   */
  private boolean                     IsOpen;
  /**
   * The in, out, session, retry and abort totals cover every record read by GetTotals, while
   * TotalRtt and TotalConn grow only as ComputeColumnData visits rows; all are reset at each
   * GetFirst. SizeInKb, SizeOutKb, RttMean and ConnMean hold the values of the row last built.
   */
  private long                        TotalInBytes,
                                      TotalOutBytes,
                                      TotalSessions,
                                      TotalSynRetrys,
                                      TotalSrvAborts,
                                      TotalRtt,
                                      TotalInKb,
                                      TotalOutKb,
                                      SizeInKb,
                                      SizeOutKb,
                                      TotalConn,
                                      RttMean,
                                      ConnMean;

  /**
   * Text buffers for the cells of one row; they are reused for every row and emptied by Initialize
   * before each is filled.
   */
  private StringBuffer                ClientStr;
  private StringBuffer                BytesInStr;
  private StringBuffer                BytesOutStr;
  private StringBuffer                TotalSesStr;
  private StringBuffer                RttStr;
  private StringBuffer                ConnectStr;
  private StringBuffer                ConnRetryStr;
  private StringBuffer                SrvAbortStr;
  private StringBuffer                TimeStr;

  /**
   * Formats percentages with exactly two decimals in the default locale.
   */
  private java.text.NumberFormat      nf;
  /**
   * Server whose stats GetFirst opens; changed by updateIPAddress.
   */
  private String                      m_serverName;

  /**
   * Metric descriptors fetched once at construction; entry 6 gives the averaging mode and scale
   * factor for the RTT column, and entry 7 does the same for the connect column.
   */
  TWARE_METRIC pTWareMetrics[];
  /**
   * Current client record of the open cursor, read by ComputeColumnData.
   */
  TWARE_NATIVEENTITY pClient;
  /**
   * Separate stats helper whose CalculateCounterValues derives the RTT and connect means.
   */
  UTTStats pStatsObj;

  public UPClient(String serverName)
  {
    super();
    m_serverName = serverName;

    IsOpen = false;
    TotalInBytes = 0;
    TotalOutBytes = 0;
    TotalSessions = 0;
    TotalSynRetrys = 0;
    TotalSrvAborts = 0;
    TotalRtt = 0; 
    TotalInKb = 0;
    TotalOutKb = 0;
    SizeInKb = 0;
    SizeOutKb = 0;
    TotalConn = 0;
    RttMean = 0;
    ConnMean = 0;

    ClientStr = new StringBuffer(50);
    BytesInStr = new StringBuffer(50);
    BytesOutStr = new StringBuffer(50);
    TotalSesStr = new StringBuffer(50);
    RttStr = new StringBuffer(50);
    ConnectStr = new StringBuffer(50);
    ConnRetryStr = new StringBuffer(50);
    SrvAbortStr = new StringBuffer(50);
    TimeStr = new StringBuffer(50);

    Object Msg = null;
    //get a pointer to twaremetrics structure
    pTWareMetrics = TrafUI.dbapiObj.Trf_GetMetrics();

    pClient = null;
    pStatsObj = new UTTStats();

    //initialize the number formatting object
    nf = java.text.NumberFormat.getInstance();
    // Minimum and maximum are both 2, so 25 prints as 25.00 and a third of 100 as 33.33.
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
  }

  private void Initialize()
  {
     // Without this reset, each row's text would be appended onto the previous row's text.
     ClientStr.setLength(0);
     BytesInStr.setLength(0);
     BytesOutStr.setLength(0);
     TotalSesStr.setLength(0);
     RttStr.setLength(0);
     ConnectStr.setLength(0);
     ConnRetryStr.setLength(0);
     SrvAbortStr.setLength(0);
     TimeStr.setLength(0);
  }

  private void InitializeTotals()
  {
    // Resets the per-GetFirst sums, including TotalRtt and TotalConn that ComputeColumnData
    // accumulates row by row.
    TotalInBytes = 0;
    TotalOutBytes = 0;
    TotalSessions = 0;
    TotalSynRetrys = 0;
    TotalSrvAborts = 0;
    TotalRtt = 0;
    TotalConn = 0;
    TotalInKb = 0;
    TotalOutKb = 0;
  }
  
  //*********************************************************************************
  //*********************************************************************************
  //
  // this function sums the counters over all client records
  //
  //*********************************************************************************
  //*********************************************************************************
  
  private void GetTotals()
  {
     // Zeroes the sums first so that a second GetFirst does not add onto the last pass.
     InitializeTotals();
     // Walks the cursor to its end, so callers must call Trf_GetFirstNativeClientStats again
     // before reading rows, as GetFirst does.
     TWARE_NATIVEENTITY client = TrafUI.dbapiObj.Trf_GetFirstNativeClientStats();
     while(client != null)
     {
        TotalInBytes += client.getCounterData().getBytes();
        TotalOutBytes += client.getCounterData().getOutBytes();
        TotalSessions += client.getCounterData().getSessionsOpen();
        TotalSynRetrys += client.getSynRetrys();
        TotalSrvAborts += client.getServerAborts();
        client = TrafUI.dbapiObj.Trf_GetNextNativeClientStats();
     }
     // Integer division truncates: 1500 bytes give 1 KB, and anything under 1024 gives 0, which
     // later leaves the share text blank.
     TotalInKb = TotalInBytes/1024;
     TotalOutKb = TotalOutBytes/1024;
  }

  //*********************************************************************************
  //*********************************************************************************
  //
  //  Opens the client stats and returns the first row that has data.
  //
  //*********************************************************************************
  //*********************************************************************************

  public UListEntry[] GetFirst()
  {
    Object Msg = null;

    // Empties the buffers before any early return so no stale text remains.
    Initialize();
    
    //before anything else, the monitor agent has to be alive and well
    int ServiceState = TrafUI.dbapiObj.Trf_GetServiceState();
    // A state of 0 stops the refresh with an error dialog before any stats handle is opened.
    if (ServiceState == 0)
    {
      JOptionPane.showMessageDialog(null, "Can't  refresh statistics before Policy Server service has been started.\n Please start Policy Server service and try again. ", "Client", JOptionPane.ERROR_MESSAGE);
      return null;
    }

    //open a handle to the client stats
    IsOpen = TrafUI.dbapiObj.Trf_OpenNativeStats(m_serverName, 1);
    // The handle stays open across GetNext calls and is closed by GetNext once the records run
    // out.
    if(IsOpen)
    {
      // get counter sums
      GetTotals();

      //Get the first native client stats
      pClient = TrafUI.dbapiObj.Trf_GetFirstNativeClientStats();
      // The call above rewound the cursor after GetTotals ran it to its end; the first record is
      // labelled Others rather than by IP address.
      if (pClient != null)
      {
        //perhaps we should loop thru all the records to pick up counters in Zero???
        ClientStr.append("Others");
        UListEntry[] ListPtr = ComputeColumnData();
        if (ListPtr != null)
        {
            return ListPtr;
        }
        else
        {
           // A first record with no traffic is skipped by continuing with GetNext, which may close
           // the stats and return null.
           return GetNext();
        }
      }
    }
    else
    {
      JOptionPane.showMessageDialog(null, "Could not contact Monitor agent.", "Client", JOptionPane.ERROR_MESSAGE);
    }

    // Reached when the open failed or the cursor holds no records.
    return null;
  }

  //*********************************************************************************
  //*********************************************************************************
  //
  // returns the next client row that has data; closes the stats at the end
  //
  //*********************************************************************************
  //*********************************************************************************

  public UListEntry[] GetNext()
  {
    Object Msg = null;

    Initialize();
    // Without an open handle, GetNext returns null and reads nothing.
    if(IsOpen)
    {
      //get the next native client stats
      pClient = TrafUI.dbapiObj.Trf_GetNextNativeClientStats();
      while(pClient != null)
      {
         //the client is shown by its ip address
         TrafUI.Tools.ConvertIPAddrToString(pClient.getLowIpAddr(), ClientStr);
         // A null row means a client with no traffic; the loop moves on rather than returning an
         // empty row.
         UListEntry[] ListPtr = ComputeColumnData();
         if (ListPtr != null)
         {
            return ListPtr;
         }

         //get the next native client stats
         Initialize();
         pClient = TrafUI.dbapiObj.Trf_GetNextNativeClientStats();
      }
      // At the end of the records the handle is closed here, and the null returned tells the
      // caller the list is finished.
      TrafUI.dbapiObj.Trf_CloseNativeStats();
      return null;
    }
    else
    {
      return null;
    }
  }

  //*********************************************************************************
  //*********************************************************************************
  //
  // builds the row for the current client; null when it has no traffic
  //
  //*********************************************************************************
  //*********************************************************************************

  private UListEntry[] ComputeColumnData()
  {
    // Needs pClient set and the totals from GetTotals. The cells run in the order name, sessions,
    // KB in, KB out, RTT, connect, retry %, abort %, last update, each with display text and a
    // numeric value.
    UListEntry[] ListPtr;
    int SessionsOpen,SynRetrys,ServerAborts;
    SessionsOpen = SynRetrys = ServerAborts = 0;

    long BytesIn = pClient.getCounterData().getBytes();
    long BytesOut = pClient.getCounterData().getOutBytes();
    SessionsOpen = pClient.getCounterData().getSessionsOpen();
    SynRetrys = pClient.getSynRetrys();
    ServerAborts = pClient.getServerAborts();

    // Sizes are whole KB by integer division, the same way the totals are, so the shares compare
    // like with like.
    SizeInKb = BytesIn/1024;
    SizeOutKb = BytesOut/1024;

    // The share of all inbound KB is shown in brackets, so 4 KB of 16 KB gives 4 (25.00). With a
    // zero total the cell text stays empty and no division by zero occurs.
    if(TotalInKb > 0)
    {
       BytesInStr.append(
          new StringBuffer(String.valueOf(String.valueOf(SizeInKb))). 
          append(" (").
          append(nf.format((((double)SizeInKb / TotalInKb) * 100.0))).
          append(")").
          toString());
    }

    if(TotalOutKb > 0)
    {
       BytesOutStr.append(
          new StringBuffer(String.valueOf(String.valueOf(SizeOutKb))). 
          append(" (").
          append(nf.format((((double)SizeOutKb / TotalOutKb) * 100.0))).
          append(")").
          toString());
    }

    TotalSesStr.append(SessionsOpen);

    // Each mean comes from the client's RTT or SYN response total over its open sessions, using
    // that metric's averaging mode and scale factor; when the descriptor is missing, the field
    // keeps its previous value.
    if (pStatsObj != null && pTWareMetrics[6] != null)
    {
       RttMean = pStatsObj.CalculateCounterValues(pTWareMetrics[6].getAvgMode(), 
                               pTWareMetrics[6].getScaleFactor(),   
                               pClient.getRTT().getTotal(),
                               SessionsOpen);
    }

    if (pStatsObj != null && pTWareMetrics[7] != null)
    {
       ConnMean = pStatsObj.CalculateCounterValues(pTWareMetrics[7].getAvgMode(), 
                               pTWareMetrics[7].getScaleFactor(),   
                               pClient.getSynResp().getTotal(),
                               SessionsOpen);
    }

    // Shows the mean followed by the client's min-max range, for example 30 (12 - 75).
    RttStr.append(
      new StringBuffer(String.valueOf(String.valueOf(RttMean))).append(" (").
          append(String.valueOf(pClient.getRTT().getMin())).append(" - ").
          append(String.valueOf(pClient.getRTT().getMax())).append(")").
          toString());

    ConnectStr.append(
      new StringBuffer(String.valueOf(String.valueOf(ConnMean))).append(" (").
          append(String.valueOf(pClient.getSynResp().getMin())).append(" - ").
          append(String.valueOf(pClient.getSynResp().getMax())).append(")").
          toString());

    // Weights each mean by its session count so GetAllService can form a session-weighted mean:
    // means of 10 over 2 sessions and 40 over 3 sessions add up to 140. This runs even for rows
    // later discarded for having no traffic.
    TotalRtt += (RttMean * SessionsOpen);
    TotalConn += (ConnMean * SessionsOpen);

    // Retry and abort rates are per open session, so 3 retries over 12 sessions give 25.00%. With
    // no sessions the text stays empty and the cells below show Undefined.
    if (SessionsOpen > 0)
    {
        ConnRetryStr.append(
          new StringBuffer(String.valueOf(String.valueOf(
                            nf.format((((float) (SynRetrys)) / (float) SessionsOpen) * 100.0f))))
                .append("%")
                .toString());
        SrvAbortStr.append(
          new StringBuffer(String.valueOf(String.valueOf(
                            nf.format((((float) (ServerAborts)) / (float) SessionsOpen) * 100.0f))))
                .append("%")
                .toString());
    }

    // The counter time stamp is read as milliseconds since the epoch and shown as a default-locale
    // date and time separated by a space.
    java.util.Date TimeStamp = new java.util.Date(pClient.getCounterData().getTimeStamp());
    TimeStr.append(java.text.DateFormat.getDateInstance().format(TimeStamp));
    TimeStr.append(" ");
    TimeStr.append(java.text.DateFormat.getTimeInstance().format(TimeStamp));
    // A client with no inbound bytes, no outbound bytes and no sessions yields null, which both
    // callers treat as a row to skip.
    if (BytesIn <=0 && BytesOut <= 0 && SessionsOpen <=0)
    {
      ListPtr = null;
    }
    else
    {
      int RowIndex = 0;

      // Nine cells, one per column; placement 0 marks an ordinary client row.
      ListPtr = new UListEntry[9];
      for (RowIndex = 0; RowIndex < 9; RowIndex++)
      {
         ListPtr[RowIndex] = new UListEntry();
      }

      if (ListPtr[0] != null)
      {
         ListPtr[0].SetName(ClientStr);
         ListPtr[0].SetDirection(2);
         ListPtr[0].SetRowPlacement(0);
      }

      if (ListPtr[1] != null)
      {
         ListPtr[1].SetInt(SessionsOpen);
         ListPtr[1].SetName(TotalSesStr);
         ListPtr[1].SetDirection(2);
         ListPtr[1].SetRowPlacement(0);
      }

      if (ListPtr[2] != null)
      {
         ListPtr[2].SetLong(SizeInKb);
         ListPtr[2].SetName(BytesInStr);
         ListPtr[2].SetDirection(2);
         ListPtr[2].SetRowPlacement(0);
      }

      if (ListPtr[3] != null)
      {
         ListPtr[3].SetLong(SizeOutKb);
         ListPtr[3].SetName(BytesOutStr);
         ListPtr[3].SetDirection(2);
         ListPtr[3].SetRowPlacement(0);
      }
      
      if (ListPtr[4] != null)
      {
         ListPtr[4].SetLong(RttMean);
         ListPtr[4].SetName(RttStr);
         ListPtr[4].SetDirection(2);
         ListPtr[4].SetRowPlacement(0);
      }
      
      if (ListPtr[5] != null)
      {
         ListPtr[5].SetLong(ConnMean);
         ListPtr[5].SetName(ConnectStr);
         ListPtr[5].SetDirection(2);
         ListPtr[5].SetRowPlacement(0);
      }

      if (ListPtr[6] != null)
      {
          if (SessionsOpen > 0)
          {
              // The numeric value is the same rate as the text but unrounded, so 3 over 12 gives
              // 25.0.
              ListPtr[6].SetDouble(((float) SynRetrys / SessionsOpen) * 100.0f);
              ListPtr[6].SetName(ConnRetryStr);
          }
          else
          {
               ListPtr[6].SetDouble(0);
               ListPtr[6].SetName("Undefined");
          }
         
         ListPtr[6].SetDirection(2);
         ListPtr[6].SetRowPlacement(0);
      }

      if (ListPtr[7] != null)
      {
         if (SessionsOpen > 0)
         {
            ListPtr[7].SetDouble(((float) ServerAborts / SessionsOpen) * 100.0f);
            ListPtr[7].SetName(SrvAbortStr);
         }
         else
         {
            ListPtr[7].SetDouble(0);
            ListPtr[7].SetName("Undefined");
         }

         ListPtr[7].SetDirection(2);
         ListPtr[7].SetRowPlacement(0);
      }

      if (ListPtr[8] != null)
      {
         ListPtr[8].SetName(TimeStr);
         // The raw time stamp is kept as the numeric value beside the formatted text.
         ListPtr[8].SetDouble(pClient.getCounterData().getTimeStamp());
         ListPtr[8].SetDirection(2);
         ListPtr[8].SetRowPlacement(0);
      }
   }

   return ListPtr;
  }

  //*********************************************************************************
  //*********************************************************************************
  //
  // builds the totals row over all clients
  //
  //*********************************************************************************
  //*********************************************************************************

  public UListEntry[] GetAllService()
  {
     // Builds the summary row from the sums of the last GetFirst pass. RTT and connect use
     // TotalRtt and TotalConn, so they are complete only after GetNext has walked every record.
     UListEntry[] ListPtr;
     // Empties the shared text buffers before this row fills them.
     Initialize();

     // Null when the whole server shows no traffic and no sessions.
     if(TotalInBytes <= 0 && TotalOutBytes <= 0 && TotalSessions <=0)
     {
       ListPtr = null;
     }
     else
     {
       int RowIndex = 0;
       ListPtr = new UListEntry[9];
       for (RowIndex = 0; RowIndex < 9; RowIndex++)
       {
         ListPtr[RowIndex] = new UListEntry();
       }

       ///******** COMPUTE AVERAGES FOR CONNECTIONS AND RTT *******

       BytesInStr.append(String.valueOf(TotalInKb));
       BytesOutStr.append(String.valueOf(TotalOutKb));
       TotalSesStr.append(String.valueOf(TotalSessions));

       // Guards the divisions; with no sessions these texts stay empty and the cells below read
       // Undefined.
       if (TotalSessions > 0)
       {
           // Session-weighted mean with integer division: 140 over 5 sessions gives 28.
           RttStr.append(String.valueOf(TotalRtt/TotalSessions));
           ConnectStr.append(String.valueOf(TotalConn/TotalSessions));
           ConnRetryStr.append(new StringBuffer(String.valueOf(String.valueOf(
                     nf.format(((float)(TotalSynRetrys) / (float) TotalSessions) * 100.0f)))).
                     append("%").
                     toString());
           SrvAbortStr.append(new StringBuffer(String.valueOf(String.valueOf(
                     nf.format(((float)(TotalSrvAborts) / (float) TotalSessions) * 100.0f)))).
                     append("%").
                     toString());
       }

       if (ListPtr[0] != null)
       {
          ListPtr[0].SetName("All Clients");
          ListPtr[0].SetDirection(2);
          // Placement 1 marks the summary row, unlike the 0 used for client rows.
          ListPtr[0].SetRowPlacement(1);
       }

       if (ListPtr[1] != null)
       {
          ListPtr[1].SetLong(TotalSessions);
          ListPtr[1].SetName(TotalSesStr);
          ListPtr[1].SetDirection(2);
          ListPtr[1].SetRowPlacement(1);
       }

       if (ListPtr[2] != null)
       {
          ListPtr[2].SetLong(TotalInKb);
          ListPtr[2].SetName(BytesInStr);
          ListPtr[2].SetDirection(2);
          ListPtr[2].SetRowPlacement(1);
       }

       if (ListPtr[3] != null)
       {
          ListPtr[3].SetLong(TotalOutKb);
          ListPtr[3].SetName(BytesOutStr);
          ListPtr[3].SetDirection(2);
          ListPtr[3].SetRowPlacement(1);
       }
      
       if (ListPtr[4] != null)
       {
          if (TotalSessions > 0)
          {
              ListPtr[4].SetLong(TotalRtt/TotalSessions);
              ListPtr[4].SetName(RttStr);
          }
          else
          {
              ListPtr[4].SetLong(0);
              ListPtr[4].SetName("Undefined");
          }

          ListPtr[4].SetDirection(2);
          ListPtr[4].SetRowPlacement(1);
       }

       if (ListPtr[5] != null)
       {
          if (TotalSessions > 0)
          {
              ListPtr[5].SetLong(TotalConn/TotalSessions);
              ListPtr[5].SetName(ConnectStr);
          }
          else
          {
              ListPtr[5].SetLong(0);
              ListPtr[5].SetName("Undefined");
          }

          ListPtr[5].SetDirection(2);
          ListPtr[5].SetRowPlacement(1);
       }

       if (ListPtr[6] != null)
       {
          if (TotalSessions > 0)
          {
              ListPtr[6].SetDouble(((float) TotalSynRetrys / TotalSessions) * 100.0f);
              ListPtr[6].SetName(ConnRetryStr);
          }
          else
          {
              ListPtr[6].SetDouble(0);
              ListPtr[6].SetName("Undefined");
          }

          ListPtr[6].SetDirection(2);
          ListPtr[6].SetRowPlacement(1);
       }

       if (ListPtr[7] != null)
       {
          if (TotalSessions > 0)
          {
              ListPtr[7].SetDouble(((float) TotalSrvAborts / TotalSessions) * 100.0f);
              ListPtr[7].SetName(SrvAbortStr);
          }
          else
          {
              ListPtr[7].SetDouble(0);
              ListPtr[7].SetName("Undefined");
          }

          ListPtr[7].SetDirection(2);
          ListPtr[7].SetRowPlacement(1);
       }

       if (ListPtr[8] != null)
       {
          ListPtr[8].SetName(""); //last update is blank for all services
          ListPtr[8].SetDouble(0);
          ListPtr[8].SetDirection(2);
          ListPtr[8].SetRowPlacement(1);
       }
    }

    return ListPtr;
  }

  void updateIPAddress(String serverName)
  {
    // Takes effect at the next GetFirst, which opens the stats for this name; an already open
    // handle is not affected.
    m_serverName = serverName;
  }
}
