/*
 * Builds table rows of per-service traffic statistics from the native statistics cursor of
 * dbapiObj. GetFirst opens the statistics for m_serverName and lets GetTotals walk the whole
 * cursor to fill the per-direction totals. It then restarts the cursor, and GetFirst and GetNext
 * pass each entity to ComputeColumnData, which formats it into nine reused StringBuffers and wraps
 * them in UListEntry cells. ComputeColumnData also adds each row's session-weighted connect and
 * request means to DirConn and DirReq, which GetAllService divides by the session totals.
 * Initialize clears the buffers at the start of every call, so each row's text begins empty.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_METRIC;
import com.melrolin.dbapi.TWARE_NATIVEENTITY;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Builds the per-service rows of 9 columns from the native services statistics, plus one "All
 * Services" summary row per direction built from totals gathered along the way. Call GetFirst,
 * then GetNext until it returns null, then GetAllInService and GetAllOutService.
 */
public class UPNatApp extends UTTStats implements ProfileConstants
{
	private boolean IsOpen;
	private long TotalBytes;
	private long TotalKb;
	/**
	 * Kilobytes of the current row by integer division, e.g. 5000 bytes gives 4.
	 */
	private long SizeKb;
	private long ConnMean;
	private long ReqMean;
	// per direction, indexed by INBOUND and OUTBOUND
	private long[] DirBytes = new long[2];
	private long[] DirSessions = new long[2];
	private long[] DirSynRetrys = new long[2];
	private long[] DirSrvAborts = new long[2];
	/**
	 * Sums of ConnMean times sessions over the rows produced so far; DirReq does the same for
	 * ReqMean, and both are divided by DirSessions in the summary rows.
	 */
	private long[] DirConn = new long[2];
	private long[] DirReq = new long[2];

	private StringBuffer ServiceStr;
	private StringBuffer DirStr;
	private StringBuffer TotalSesStr;
	private StringBuffer BytesStr;
	private StringBuffer ConnectStr;
	private StringBuffer RequestStr;
	private StringBuffer ConnRetryStr;
	private StringBuffer SrvAbortStr;
	private StringBuffer TimeStr;
	private NumberFormat nf;
	private String m_serverName;
	TWARE_METRIC[] pTWareMetrics;
	TWARE_NATIVEENTITY pService;
	UTTStats pStatsObj;

	public UPNatApp(String aServer)
	{
		m_serverName = aServer;
		IsOpen = false;
		TotalBytes = 0;
		TotalKb = 0;
		SizeKb = 0;
		ConnMean = 0;
		ReqMean = 0;

		ServiceStr = new StringBuffer(50);
		DirStr = new StringBuffer(50);
		TotalSesStr = new StringBuffer(50);
		BytesStr = new StringBuffer(50);
		ConnectStr = new StringBuffer(50);
		RequestStr = new StringBuffer(50);
		ConnRetryStr = new StringBuffer(50);
		SrvAbortStr = new StringBuffer(50);
		TimeStr = new StringBuffer(50);
		// ComputeColumnData reads indexes 7 and 8, so the array needs at least nine entries.
		pTWareMetrics = TrafUI.dbapiObj.Trf_GetMetrics();
		pService = null;
		pStatsObj = new UTTStats();
		// Default-locale format with exactly two decimals, e.g. 7.5 prints as 7.50 in an English
		// locale.
		nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
	}

	private void Initialize()
	{
		ServiceStr.setLength(0);
		DirStr.setLength(0);
		TotalSesStr.setLength(0);
		BytesStr.setLength(0);
		ConnectStr.setLength(0);
		RequestStr.setLength(0);
		ConnRetryStr.setLength(0);
		SrvAbortStr.setLength(0);
		TimeStr.setLength(0);
	}

	/**
	 * Also clears DirConn and DirReq, which GetTotals does not refill; ComputeColumnData fills
	 * them as rows are produced.
	 */
	private void InitializeTotals()
	{
		TotalBytes = 0;
		TotalKb = 0;
		for (int d = 0; d < 2; d++)
		{
			DirBytes[d] = 0;
			DirSessions[d] = 0;
			DirSynRetrys[d] = 0;
			DirSrvAborts[d] = 0;
			DirConn[d] = 0;
			DirReq[d] = 0;
		}
	}

	private int Direction(TWARE_NATIVEENTITY pEntity)
	{
		// Any value other than OUTBOUND counts as INBOUND; both constants must lie in 0..1 to
		// index the two-slot arrays.
		return (pEntity.getDirection() == OUTBOUND) ? OUTBOUND : INBOUND;
	}

	/**
	 * Walks the whole native services cursor once to fill the totals, so the per-row byte shares
	 * have a denominator.
	 */
	private void GetTotals()
	{
		TWARE_NATIVEENTITY pEntity;
		InitializeTotals();
		for (pEntity = TrafUI.dbapiObj.Trf_GetFirstNativeAppStats();
			 pEntity != null;
			 pEntity = TrafUI.dbapiObj.Trf_GetNextNativeAppStats())
		{
			int d = Direction(pEntity);
			// The same in-plus-out byte sum as ComputeColumnData, so row shares and totals measure
			// the same quantity.
			long bytes = pEntity.getCounterData().getBytes() + pEntity.getCounterData().getOutBytes();
			TotalBytes += bytes;
			DirBytes[d] += bytes;
			DirSessions[d] += pEntity.getCounterData().getSessionsOpen();
			DirSynRetrys[d] += pEntity.getSynRetrys();
			DirSrvAborts[d] += pEntity.getServerAborts();
		}
		// Integer division, e.g. 3,000,000 bytes gives TotalKb 2929; less than 1024 bytes in all
		// gives 0.
		TotalKb = TotalBytes / 1024;
	}

	/**
	 * Returns the first non-empty row, or null when the service is stopped, the open fails, or
	 * there are no rows. A dialog is shown for the first two cases.
	 */
	public UListEntry[] GetFirst()
	{
		UListEntry listPtr[] = null;
		Initialize();
		if( TrafUI.dbapiObj.Trf_GetServiceState() == 0 )
		{
		    JOptionPane.showMessageDialog(null, "Can't  refresh statistics before Policy Server service has been started.\n Please start Policy Server service and try again. ", "Services",JOptionPane.ERROR_MESSAGE);
			return null;
		}
		// IsOpen gates GetNext: after a failed open, GetNext returns null without touching the
		// cursor.
		IsOpen = TrafUI.dbapiObj.Trf_OpenNativeStats(m_serverName,0x04);
		if(IsOpen)
		{
			GetTotals();
			// GetTotals consumed the cursor, so the first entity is fetched again to start the
			// rows.
			pService = TrafUI.dbapiObj.Trf_GetFirstNativeAppStats();
			if( pService != null )
			{
				// The first entity holds the traffic of no known service.
				ServiceStr.append(m_UnknownService);
				// An empty first entity is skipped by continuing with GetNext.
				listPtr = ComputeColumnData();
				if(listPtr == null)
					return GetNext();
				return listPtr;
			}
		}
		else
		{
		   JOptionPane.showMessageDialog(null, "Could not contact Monitor agent.", "Services",JOptionPane.ERROR_MESSAGE);
		}
		return null;
	}

	/**
	 * Skips entities with no bytes and no sessions, and closes the native statistics once the
	 * cursor runs out.
	 */
	public UListEntry[] GetNext()
	{
		UListEntry listPtr[] = null;
		Initialize();
		if(IsOpen)
		{
			pService = TrafUI.dbapiObj.Trf_GetNextNativeAppStats();
			while( pService != null )
			{
				// Rows after the first are named by the user name in the entity's user map.
				ServiceStr.append(pService.getUserMap().getUserId().getUserName());
				listPtr = ComputeColumnData();
				if( listPtr != null )
				  return listPtr;
				// A skipped entity has already written into the buffers, so they are cleared
				// before the next one.
				Initialize();
				pService = TrafUI.dbapiObj.Trf_GetNextNativeAppStats();
			}
			TrafUI.dbapiObj.Trf_CloseNativeStats();
		}
		return null;
	}

	/**
	 * Reads the current pService entity into the text buffers and returns null when it has no
	 * bytes and no sessions.
	 */
	private UListEntry[] ComputeColumnData()
	{
		int d = Direction(pService);
		long bytes = pService.getCounterData().getBytes() + pService.getCounterData().getOutBytes();
		int sessions = pService.getCounterData().getSessionsOpen();
		int synRetrys = pService.getSynRetrys();
		int srvAborts = pService.getServerAborts();

		DirStr.append(d == OUTBOUND ? m_OutDirStr : m_InDirStr);
		TotalSesStr.append(String.valueOf(sessions));
		SizeKb = bytes/1024;
		// With TotalKb 0 no share can be computed and the bytes text stays empty; otherwise SizeKb
		// 4 of TotalKb 40 gives "4 (10.00)".
		if(TotalKb > 0)
		  BytesStr.append(SizeKb+" ("+nf.format((double)SizeKb/(double)TotalKb * 100)+")");
		// Metric 7 is the connect time and metric 8 the request response time.
		if((pStatsObj != null)&&(pTWareMetrics[7] != null))
		  ConnMean = pStatsObj.CalculateCounterValues(pTWareMetrics[7].getAvgMode(), pTWareMetrics[7].getScaleFactor(), pService.getSynResp().getTotal(), sessions);
		if((pStatsObj != null)&&(pTWareMetrics[8] != null))
		  ReqMean = pStatsObj.CalculateCounterValues(pTWareMetrics[8].getAvgMode(), pTWareMetrics[8].getScaleFactor(), pService.getRTT().getTotal(), sessions);
		ConnectStr.append(ConnMean+" ("+pService.getSynResp().getMin()+" - "+pService.getSynResp().getMax()+")");
		RequestStr.append(ReqMean+" ("+pService.getRTT().getMin()+" - "+pService.getRTT().getMax()+")");
		// A row with zero sessions adds nothing, e.g. mean 10 over 4 sessions adds 40.
		DirConn[d] += ConnMean * sessions;
		DirReq[d] += ReqMean * sessions;
		// Percentages appear only with sessions, e.g. 3 retries over 40 sessions gives 7.50%;
		// otherwise the text stays empty.
		if(sessions > 0)
		{
		  ConnRetryStr.append(nf.format((float)synRetrys / sessions * 100.0F)+"%");
		  SrvAbortStr.append(nf.format((float)srvAborts / sessions * 100.0F)+"%");
		}
		// Date reads the counter time stamp as milliseconds since the epoch.
		Date date = new Date(pService.getCounterData().getTimeStamp());
		TimeStr.append(DateFormat.getDateInstance().format(date));
		TimeStr.append(" ");
		TimeStr.append(DateFormat.getTimeInstance().format(date));
		// The test comes after the text is built, so a discarded entity still leaves text in the
		// buffers.
		if((bytes <= 0)&&(sessions <= 0))
		    return null;

		UListEntry listPtr[] = new UListEntry[9];
		for(int index=0; index<9; index++)
		{
		   listPtr[index] = new UListEntry();
		   listPtr[index].SetDirection(d);
		   // Per-service rows use placement 0, and the summary rows of GetAllService use 1.
		   listPtr[index].SetRowPlacement(0);
		}
		listPtr[0].SetName(ServiceStr);
		listPtr[1].SetName(DirStr);
		listPtr[2].SetInt(sessions);
		listPtr[2].SetName(TotalSesStr);
		listPtr[3].SetLong(SizeKb);
		listPtr[3].SetName(BytesStr);
		listPtr[4].SetLong(ConnMean);
		listPtr[4].SetName(ConnectStr);
		listPtr[5].SetLong(ReqMean);
		listPtr[5].SetName(RequestStr);
		if(sessions > 0)
		{
		   listPtr[6].SetDouble((float)synRetrys / sessions * 100.0F);
		   listPtr[6].SetName(ConnRetryStr);
		   listPtr[7].SetDouble((float)srvAborts / sessions * 100.0F);
		   listPtr[7].SetName(SrvAbortStr);
		}
		else
		{
		   listPtr[6].SetDouble(0);
		   listPtr[6].SetName(m_NotDefStr);
		   listPtr[7].SetDouble(0);
		   listPtr[7].SetName(m_NotDefStr);
		}
		listPtr[8].SetName(TimeStr);
		// The raw time stamp is kept as the numeric value beside the formatted text.
		listPtr[8].SetDouble(pService.getCounterData().getTimeStamp());
		return listPtr;
	}

	public UListEntry[] GetAllInService()
	{
		return GetAllService(INBOUND);
	}

	public UListEntry[] GetAllOutService()
	{
		return GetAllService(OUTBOUND);
	}

	/**
	 * The summary row of one direction, from the totals of the last GetFirst; the connect and
	 * request means cover the rows already produced. Null when that direction had no bytes and
	 * no sessions.
	 */
	private UListEntry[] GetAllService(int d)
	{
		Initialize();
		// DirBytes and DirSessions come from GetTotals, so this test covers all entities even if
		// the caller stopped early.
		if((DirBytes[d] <= 0)&&(DirSessions[d] <= 0))
		  return null;

		UListEntry listPtr[] = new UListEntry[9];
		for(int index=0; index<9; index++)
		{
		   listPtr[index] = new UListEntry();
		   listPtr[index].SetDirection(d);
		   listPtr[index].SetRowPlacement(1);
		}
		listPtr[0].SetName(ALL_SERVICES);
		listPtr[1].SetName(d == OUTBOUND ? m_OutDirStr : m_InDirStr);
		listPtr[2].SetInt((int)DirSessions[d]);
		listPtr[2].SetName(String.valueOf(DirSessions[d]));
		listPtr[3].SetLong(DirBytes[d]/1024);
		listPtr[3].SetName(String.valueOf(DirBytes[d]/1024));
		if(DirSessions[d] > 0)
		{
		   // Weighted mean, e.g. rows with mean 10 over 4 sessions and 20 over 6 give 160 / 10 =
		   // 16.
		   listPtr[4].SetLong(DirConn[d]/DirSessions[d]);
		   listPtr[4].SetName(String.valueOf(DirConn[d]/DirSessions[d]));
		   listPtr[5].SetLong(DirReq[d]/DirSessions[d]);
		   listPtr[5].SetName(String.valueOf(DirReq[d]/DirSessions[d]));
		   listPtr[6].SetDouble((float)DirSynRetrys[d] / DirSessions[d] * 100.0F);
		   listPtr[6].SetName(nf.format((float)DirSynRetrys[d] / DirSessions[d] * 100.0F)+"%");
		   listPtr[7].SetDouble((float)DirSrvAborts[d] / DirSessions[d] * 100.0F);
		   listPtr[7].SetName(nf.format((float)DirSrvAborts[d] / DirSessions[d] * 100.0F)+"%");
		}
		else
		{
		   // Columns 4 to 7 get the not-defined text, and no numeric value is set.
		   for(int index=4; index<8; index++)
			  listPtr[index].SetName(m_NotDefStr);
		}
		// The summary rows have no time stamp.
		listPtr[8].SetName("");
		listPtr[8].SetDouble(0);
		return listPtr;
	}

    /**
     * Takes effect at the next GetFirst, which opens the statistics with this name.
     */
    void updateIPAddress(String aServer)
	{
	   m_serverName = aServer;
	}
}
