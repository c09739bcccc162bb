/*
 * Builds the rows of a per-server statistics table, each row an 11-entry UListEntry array, plus
 * one "All Servers" summary row. GetFirst checks the service state and opens native stats for
 * m_serverName. It then runs GetTotals over every server record, restarts the record cursor and
 * builds the first row; GetNext moves the same TrafUI.dbapiObj cursor forward and closes the stats
 * when no records are left. ComputeColumnData formats the current pServer into reused StringBuffer
 * fields and adds session-weighted RTT and connect sums. GetAllService reads those sums, so it
 * reflects only the rows built so far.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_METRIC;
import com.melrolin.dbapi.TWARE_NATIVEENTITY;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.JOptionPane;

public class UPServer extends UTTStats implements ProfileConstants 
{
	/**
	 * Set by GetFirst from the open call; while false, GetNext reads no records and returns null.
	 */
	private boolean IsOpen;
	private long TotalInBytes;
	private long TotalOutBytes;
	private long TotalSessions;
	private long TotalSynRetrys;
	private long TotalSrvAborts;
	private long TotalAccessSpd;
	private int AccessSpdCount;
	private long TotalDataTx;
	private long TotalPkts;
	/**
	 * Reset by GetTotals, then grows by RttMean * sessions for each record ComputeColumnData
	 * processes, so GetAllService can form a session-weighted mean.
	 */
	private long TotalRtt;
	private long TotalInKb;
	private long TotalOutKb;
	/**
	 * Kilobytes of the current row, used by both the text and the numeric value of columns 2 and
	 * 3.
	 */
	private long SizeInKb;
	private long SizeOutKb;
	private long TotalConn;
	/**
	 * Recomputed per row only when metric entry 6 exists; otherwise the previous row's value is
	 * kept and reused.
	 */
	private long RttMean;
	private long ConnMean;

        private StringBuffer ServerStr;
	private StringBuffer BytesInStr;
	private StringBuffer BytesOutStr;
	private StringBuffer TotalSesStr;
	private StringBuffer RttStr;
	private StringBuffer ConnectStr;
	private StringBuffer ConnRetryStr;
	private StringBuffer SrvAbortStr;
	private StringBuffer AccessSpdStr;
	private StringBuffer DataTxStr;
	private StringBuffer TimeStr;
	private NumberFormat nf;
	private String  m_serverName;
	/**
	 * Fetched once when the object is built; entries 6 and 7 supply the average mode and scale
	 * factor for the RTT and SYN-response means.
	 */
	TWARE_METRIC[] pTWareMetrics;
	/**
	 * Current record, shared by GetFirst, GetNext and ComputeColumnData; ComputeColumnData reads
	 * it without a null check.
	 */
	TWARE_NATIVEENTITY pServer;
        UTTStats pStatsObj;
	public UPServer(String aServer)
	{
                m_serverName = aServer;
		IsOpen = false;
		TotalInBytes = 0;
		TotalOutBytes = 0;
		TotalSessions = 0;
		TotalSynRetrys = 0;
		TotalSrvAborts = 0;
		TotalAccessSpd = 0;
		AccessSpdCount = 0;
		TotalDataTx = 0;
		TotalPkts = 0;
		TotalRtt = 0;
		TotalConn = 0;
		TotalInKb = 0;
		TotalOutKb = 0;
		SizeInKb = 0;
		SizeOutKb = 0;
		RttMean = 0;
		ConnMean = 0;
		
		ServerStr = new StringBuffer(50);
		BytesInStr = new StringBuffer(50);
		BytesOutStr = new StringBuffer(50);
		TotalSesStr = new StringBuffer(50);
		RttStr = new StringBuffer(50);
		ConnectStr = new StringBuffer(50);
		ConnRetryStr = new StringBuffer(50);
		SrvAbortStr = new StringBuffer(50);
		AccessSpdStr = new StringBuffer(50);
		DataTxStr = new StringBuffer(50);
		TimeStr = new StringBuffer(50);
		pTWareMetrics = TrafUI.dbapiObj.Trf_GetMetrics();
		pServer = null;
		pStatsObj = new UTTStats();
		// Always two decimals, so 12.5 is formatted as "12.50"; grouping and the decimal sign
		// follow the default locale.
		nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
	}
    
	/**
	 * Empties the shared buffers without reallocating them; it runs before each row so text from
	 * one server never carries into the next.
	 */
	private void Initialize()
	{
		ServerStr.setLength(0);
		BytesInStr.setLength(0);
		BytesOutStr.setLength(0);
		TotalSesStr.setLength(0);
		RttStr.setLength(0);
		ConnectStr.setLength(0);
		ConnRetryStr.setLength(0);
		SrvAbortStr.setLength(0);
		AccessSpdStr.setLength(0);
		DataTxStr.setLength(0);
		TimeStr.setLength(0);
	}
	
    
	private void InitializeTotals()
	{
		TotalInBytes = 0;
		TotalOutBytes = 0;
		TotalSessions = 0;
		TotalSynRetrys = 0;
		TotalSrvAborts = 0;
		TotalAccessSpd = 0;
		AccessSpdCount = 0;
		TotalDataTx = 0;
		TotalPkts = 0;
		TotalRtt = 0;
		TotalConn = 0;
		TotalInKb = 0;
		TotalOutKb = 0;
	}
	
    
	/**
	 * Walks every server record with the first/next cursor, which leaves the cursor exhausted;
	 * callers must restart it before building rows. Access speed is divided by 128 per record
	 * before summing, so 1000 adds 7. AccessSpdCount counts every record, including ones later
	 * skipped as empty. The KB totals use integer division, so 2047 bytes gives 1.
	 */
	private void GetTotals()
	{
		TWARE_NATIVEENTITY pNativeEntity;
		InitializeTotals();
		for( pNativeEntity = TrafUI.dbapiObj.Trf_GetFirstNativeServerStats(); 
			                   pNativeEntity != null ;
                                           pNativeEntity = TrafUI.dbapiObj.Trf_GetNextNativeServerStats())
		{	
		  TotalInBytes += pNativeEntity.getCounterData().getBytes();
		  TotalOutBytes += pNativeEntity.getCounterData().getOutBytes();
		  TotalSessions += (long)pNativeEntity.getCounterData().getSessionsOpen();
		  TotalSynRetrys += (long)pNativeEntity.getSynRetrys();
		  TotalSrvAborts += (long)pNativeEntity.getServerAborts();
		  TotalAccessSpd += (long)(pNativeEntity.getAccessSpeed()/128);
		  AccessSpdCount++;
		  TotalDataTx += (long)pNativeEntity.getDataRexmits();
		  TotalPkts += pNativeEntity.getCounterData().getPkts();
		}
		TotalInKb = TotalInBytes / 1024;
		TotalOutKb = TotalOutBytes / 1024;
	}
	
    
	/**
	 * Returns null after an error dialog when the service state is 0 or the open fails. If the
	 * first record has no traffic, the result of GetNext is returned instead, so the caller gets
	 * the first non-empty row.
	 */
	public UListEntry[] GetFirst()
	{
		UListEntry listPtr[] = null;
		Initialize();
		if( TrafUI.dbapiObj.Trf_GetServiceState() == 0 )
		{
		    JOptionPane.showMessageDialog(null, "Can't  refresh statistics before Policy Server service has been started.\n Please start Policy Server service and try again. ", "Server",JOptionPane.ERROR_MESSAGE);
			return null;
		}
		IsOpen = TrafUI.dbapiObj.Trf_OpenNativeStats(m_serverName,0x02); 
		if(IsOpen)
		{
			GetTotals();
			// Restarts the cursor that GetTotals consumed; the first record's row is labelled
			// "Others" rather than by address.
			pServer = TrafUI.dbapiObj.Trf_GetFirstNativeServerStats();
			if( pServer != null )
			{
				ServerStr.append("Others");
				listPtr = ComputeColumnData();
				if(listPtr == null)
				{
					listPtr = GetNext();
					return listPtr;
				}
				else 
				   return listPtr;
			}
		} 
		else 
		{
		   JOptionPane.showMessageDialog(null, "Could not contact Monitor agent.", "Server",JOptionPane.ERROR_MESSAGE);
		}
		return null;
	}
	
   
	/**
	 * Skips every record for which ComputeColumnData returns null, clearing the buffers between
	 * tries. When the cursor runs out it closes the native stats and returns null, which ends the
	 * caller's iteration.
	 */
	public UListEntry[] GetNext()
	{
		UListEntry listPtr[] = null;
		Initialize();
		if(IsOpen)
		{
			pServer = TrafUI.dbapiObj.Trf_GetNextNativeServerStats();
			while( pServer != null )
			{
		        // Writes the record's low IP address into ServerStr as the row label.
		        TrafUI.Tools.ConvertIPAddrToString(pServer.getLowIpAddr(), ServerStr);
				listPtr = ComputeColumnData();
				if( listPtr != null )
				  return listPtr;
				else
				{
				  Initialize();
				  pServer = TrafUI.dbapiObj.Trf_GetNextNativeServerStats();
				}
			}
			TrafUI.dbapiObj.Trf_CloseNativeStats();
		}
		return null;
	}
	
	/**
	 * Fills all text buffers first and only then decides whether to return null. It returns null
	 * when in bytes, out bytes and sessions are all zero or less, but the RTT and connect sums
	 * have been updated by then.
	 */
	private UListEntry[] ComputeColumnData()
	{
		long bytes, OutBytes, Pkts;
		int sessions, synRetrys, srvAborts;
		int index = 0;
        
		UListEntry listPtr[] = null;
		bytes = pServer.getCounterData().getBytes();
		OutBytes = pServer.getCounterData().getOutBytes();
		sessions = pServer.getCounterData().getSessionsOpen();
		synRetrys = pServer.getSynRetrys();
		srvAborts = pServer.getServerAborts();
		Pkts = pServer.getCounterData().getPkts();
		SizeInKb = bytes/1024;
		// Share of the total, e.g. 512 KB of 2048 KB gives "512 (25.00)"; left empty when the
		// total is zero, avoiding division by zero.
		if(TotalInKb > 0)
		  BytesInStr.append(SizeInKb+" ("+nf.format((double)((double)SizeInKb/(double)TotalInKb * 100))+")");
		SizeOutKb = OutBytes/1024;
		if(TotalOutKb > 0)
		  BytesOutStr.append(SizeOutKb+" ("+nf.format((double)((double)SizeOutKb/(double)TotalOutKb * 100))+")");
		TotalSesStr.append(String.valueOf(sessions));
		// The mean comes from UTTStats.CalculateCounterValues given the metric's mode and scale,
		// the record's RTT total and the session count.
		if((pStatsObj != null)&&(pTWareMetrics[6] != null))
		  RttMean = pStatsObj.CalculateCounterValues(pTWareMetrics[6].getAvgMode(), pTWareMetrics[6].getScaleFactor(),pServer.getRTT().getTotal(), sessions);
		if((pStatsObj !=null)&&(pTWareMetrics[7] != null))
		  ConnMean = pStatsObj.CalculateCounterValues(pTWareMetrics[7].getAvgMode(), pTWareMetrics[7].getScaleFactor(), pServer.getSynResp().getTotal(), sessions);
		RttStr.append(RttMean+" ("+pServer.getRTT().getMin()+" - "+pServer.getRTT().getMax()+")");
		ConnectStr.append(ConnMean+" ("+pServer.getSynResp().getMin()+" - "+pServer.getSynResp().getMax()+")");
		// Weighting by sessions makes the summary a per-session mean: means 10 over 2 sessions and
		// 40 over 1 give (20+40)/3 = 20.
		TotalRtt += (RttMean * sessions);
		TotalConn += (ConnMean * sessions);
		// E.g. 3 retries over 12 sessions gives "25.00%"; with no sessions the text stays empty
		// and column 6 is set to "Undefined".
		if(sessions > 0)
		  ConnRetryStr.append(nf.format((float)((float)synRetrys / sessions * 100.0F))+"%");
		if(sessions > 0)
		  SrvAbortStr.append(nf.format((float)((float)srvAborts / sessions * 100.0F))+"%");
		AccessSpdStr.append(pServer.getAccessSpeed()/128);
		if(Pkts > 0)
		   DataTxStr.append(nf.format((float)((float)pServer.getDataRexmits() / Pkts * 100.0F))+"%");
		// The timestamp is taken as milliseconds since the epoch and shown as the default-locale
		// date followed by the time.
		Date date = new Date(pServer.getCounterData().getTimeStamp());
		TimeStr.append(DateFormat.getDateInstance().format(date));
		TimeStr.append(" ");
		TimeStr.append(DateFormat.getTimeInstance().format(date));
		if((bytes <= 0)&&(OutBytes <= 0)&&(sessions <= 0))
 		    return null;
		
		// Column order: label, sessions, in KB, out KB, RTT, connect time, retry %, abort %,
		// access speed, data retransmit %, time. Every entry gets direction 2 and row placement 0,
		// and the summary row uses placement 1.
		listPtr = new UListEntry[11];
		for(index=0; index<11; index++)
		   listPtr[index] = new UListEntry();
		if(listPtr[0] != null)
		{
		   listPtr[0].SetName(ServerStr);
		   listPtr[0].SetDirection(2);
		   listPtr[0].SetRowPlacement(0);
		}
		if(listPtr[1] != null)
		{ 
		   listPtr[1].SetInt(sessions);
		   listPtr[1].SetName(TotalSesStr);
		   listPtr[1].SetDirection(2);
		   listPtr[1].SetRowPlacement(0);
		}
		if(listPtr[2] != null)
		{
		   listPtr[2].SetLong(SizeInKb);
		   listPtr[2].SetName(BytesInStr);
		   listPtr[2].SetDirection(2);
		   listPtr[2].SetRowPlacement(0);
		} 
		if(listPtr[3] != null)
		{
		   listPtr[3].SetLong(SizeOutKb);
		   listPtr[3].SetName(BytesOutStr);
		   listPtr[3].SetDirection(2);
		   listPtr[3].SetRowPlacement(0);
		}
		if(listPtr[4] != null)
		{
		   listPtr[4].SetLong(RttMean);
		   listPtr[4].SetName(RttStr);
		   listPtr[4].SetDirection(2);
		   listPtr[4].SetRowPlacement(0);
		}
		if(listPtr[5] != null)
		{
		   listPtr[5].SetLong(ConnMean);
		   listPtr[5].SetName(ConnectStr);
		   listPtr[5].SetDirection(2);
		   listPtr[5].SetRowPlacement(0);
		}
		if(listPtr[6] != null)
		{
		   if(sessions > 0)
		   {
			  // The numeric value is computed apart from the formatted text and is not rounded to
			  // two decimals.
			  listPtr[6].SetDouble((float)synRetrys / sessions * 100.0F);
			  listPtr[6].SetName(ConnRetryStr);
		   }
		   else
		   {
			  listPtr[6].SetDouble(0);
			  listPtr[6].SetName("Undefined");
		   }
		   listPtr[6].SetDirection(2);
		   listPtr[6].SetRowPlacement(0);
		}
		if(listPtr[7] != null)
		{
		   if(sessions > 0)
		   {
			  listPtr[7].SetDouble((float)srvAborts / sessions * 100.0F);
			  listPtr[7].SetName(SrvAbortStr);
		   }
		   else
		   {
			  listPtr[7].SetDouble(0);
			  listPtr[7].SetName("Undefined");
		   }
		   listPtr[7].SetDirection(2);
		   listPtr[7].SetRowPlacement(0);
		}
		if(listPtr[8] != null)
		{
		   listPtr[8].SetInt(pServer.getAccessSpeed()/128);
		   listPtr[8].SetName(AccessSpdStr);
		   listPtr[8].SetDirection(2);
		   listPtr[8].SetRowPlacement(0);
		}
		if(listPtr[9] != null)
		{
		   if(Pkts > 0)
		   {
			  listPtr[9].SetDouble((float)pServer.getDataRexmits() / Pkts * 100.0F);
			  listPtr[9].SetName(DataTxStr);
		   }
		   else
		   {
			  listPtr[9].SetDouble(0);
			  listPtr[9].SetName("Undefined");
		   }
		   listPtr[9].SetDirection(2);
		   listPtr[9].SetRowPlacement(0);
		}
		if(listPtr[10] != null)
		{
		   listPtr[10].SetName(TimeStr);
		   // The raw timestamp is kept as the entry's number while the name holds the formatted
		   // date.
		   listPtr[10].SetDouble(pServer.getCounterData().getTimeStamp());
		   listPtr[10].SetDirection(2);
		   listPtr[10].SetRowPlacement(0);
		}
		return listPtr;
	}
	
    
	/**
	 * Reports GetTotals' sums and the RTT and connect sums gathered by ComputeColumnData, so it
	 * should follow row iteration. Returns null when in bytes, out bytes and sessions are all
	 * zero.
	 */
	public UListEntry[] GetAllService()
	{
		long total;
		int index;
		UListEntry listPtr[] = null;
		Initialize();
		if((TotalInBytes > 0)||(TotalOutBytes > 0)||(TotalSessions > 0))
		{
		   listPtr = new UListEntry[11];
		   for(index=0; index<11; index++)
		      listPtr[index] = new UListEntry();
		  BytesInStr.append(String.valueOf(TotalInKb));
		  BytesOutStr.append(String.valueOf(TotalOutKb));
		  TotalSesStr.append(String.valueOf(TotalSessions));
		  if(AccessSpdCount > 0)
		     AccessSpdStr.append(String.valueOf((long)(TotalAccessSpd/AccessSpdCount)));
		  if(TotalSessions > 0)
		  {
			 // Integer division of the session-weighted sums truncates, so 61 over 3 sessions
			 // shows 20.
			 RttStr.append(String.valueOf((long)(TotalRtt/TotalSessions)));
			 ConnectStr.append(String.valueOf((long)(TotalConn/TotalSessions)));
			 ConnRetryStr.append((nf.format((float)((float)TotalSynRetrys / TotalSessions * 100.0F))+"%"));
			 SrvAbortStr.append((nf.format((float)((float)TotalSrvAborts / TotalSessions * 100.0F))+"%"));
		  }
		   if(TotalPkts > 0)
		   {
			  DataTxStr.append((nf.format((float)((float)TotalDataTx / TotalPkts * 100.0F))+"%"));
		   }
		   if(listPtr[0] != null)
		   {
			  listPtr[0].SetName("All Servers");
			  listPtr[0].SetDirection(2);
			  listPtr[0].SetRowPlacement(1);
		   }
		   if(listPtr[1] != null)
		   { 
			  listPtr[1].SetLong(TotalSessions);
			  listPtr[1].SetName(TotalSesStr);
			  listPtr[1].SetDirection(2);
			  listPtr[1].SetRowPlacement(1);
		   }
		   if(listPtr[2] != null)
		   { 
			  listPtr[2].SetLong(TotalInKb);
			  listPtr[2].SetName(BytesInStr);
			  listPtr[2].SetDirection(2);
			  listPtr[2].SetRowPlacement(1);
		   }
		   if(listPtr[3] != null)
		   {
			  listPtr[3].SetLong(TotalOutKb);
			  listPtr[3].SetName(BytesOutStr);
			  listPtr[3].SetDirection(2);
			  listPtr[3].SetRowPlacement(1);
		   }
		  if(listPtr[4] != null)
		   {
			  if(TotalSessions > 0)
			  {
				  total = (long)(TotalRtt/TotalSessions);
				  listPtr[4].SetLong(total);
				  listPtr[4].SetName(RttStr);
			  }
			  else
			  {
				  listPtr[4].SetLong(0);
				  listPtr[4].SetName("Undefined");
			  }
			  listPtr[4].SetDirection(2);
			  listPtr[4].SetRowPlacement(1);
		   }
		   if(listPtr[5] != null)
		   {
			  if(TotalSessions > 0)
			  {
				 total = (long)(TotalConn/TotalSessions);
				 listPtr[5].SetLong(total);
				 listPtr[5].SetName(ConnectStr);
			  }
			  else
			  {
				 listPtr[5].SetLong(0);
				 listPtr[5].SetName("Undefined");
			  }
			  listPtr[5].SetDirection(2);
			  listPtr[5].SetRowPlacement(1);
		   }
		   if(listPtr[6] != null)
		   {
			  if(TotalSessions > 0)
			  {
				 listPtr[6].SetDouble((float)TotalSynRetrys / TotalSessions * 100.0F);
				 listPtr[6].SetName(ConnRetryStr);
			  }
			  else
			  {
				 listPtr[6].SetDouble(0);
				 listPtr[6].SetName("Undefined");
			  }
			  listPtr[6].SetDirection(2);
			  listPtr[6].SetRowPlacement(1);
		   }
		   if(listPtr[7] != null)
		   {
			  if(TotalSessions > 0)
			  {
				 listPtr[7].SetDouble((float)TotalSrvAborts / TotalSessions * 100.0F);
				 listPtr[7].SetName(SrvAbortStr);
			  }
			  else
			  {
				 listPtr[7].SetDouble(0);
				 listPtr[7].SetName("Undefined");
			  }
			  listPtr[7].SetDirection(2);
			  listPtr[7].SetRowPlacement(1);
		   }
		   if(listPtr[8] != null)
		   {
			  if(AccessSpdCount > 0)
			  {
				 listPtr[8].SetLong(TotalAccessSpd/AccessSpdCount);
				 listPtr[8].SetName(AccessSpdStr);
			  }
			  else
			  {
				 listPtr[8].SetLong(0);
				 listPtr[8].SetName("Undefined");
			  }
			  listPtr[8].SetDirection(2);
			  listPtr[8].SetRowPlacement(1);
		   }
		   if(listPtr[9] != null)
		   {
			  if(TotalPkts > 0)
			  {
				 listPtr[9].SetDouble((float)TotalDataTx / TotalPkts * 100.0F);
				 listPtr[9].SetName(DataTxStr);
			  }
			  else
			  {
				 listPtr[9].SetDouble(0);
				 listPtr[9].SetName("Undefined");
			  }
			  listPtr[9].SetDirection(2);
			  listPtr[9].SetRowPlacement(1);
		   }
		   if(listPtr[10] != null)
		   {
			  // The summary row has no timestamp, so the time column is blank with value 0.
			  listPtr[10].SetName("");
			  listPtr[10].SetDouble(0);
			  listPtr[10].SetDirection(2);
			  listPtr[10].SetRowPlacement(1);
		   }
		   return listPtr;
		}
		else
		  return null;
	}
    /**
     * Only changes the name the next GetFirst opens; stats already open are not affected.
     */
    void updateIPAddress(String aServer)
	{
	   m_serverName =aServer;
	}
}
