package com.melrolin.trafui;

import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

import java.awt.Image;

/**
 *  Object managing a Bwidth
 */
public class UOTrfBWidth extends UObject {

	/**
	 * Limits are held in bps. m_TBWidth caches the total bandwidth of the first misc object of
	 * type 65.
	 */
	public int m_MinBps;
	public int m_MaxBps;
	public int m_TBWidth;
	/**
	 * The percent getters recompute from bps and the total, so these stored percentages are not
	 * what they return.
	 */
	public double m_MinPercent;
	public double m_MaxPercent;

	/** ptr to bandwidth time */
	UOTrfTime m_pTime;
	/**
	 *  Default parameterless.
	 */
	public UOTrfBWidth()
	{
	}
	/**
	 *  Special inited constructor.
	 */
	public UOTrfBWidth(UObjType uot)
	{
		super(uot);
		UShellDoc pDoc = GetDocument();
		if (pDoc == null)
			return;
		m_pName = "Bandwidth";
		// Max starts at the total and min at 0, so a new object allows the full total. With no
		// misc object, or no type 65, max and total stay 0.
		UObjType uot1 = pDoc.FindType(65);
		int[] iCursor = {0};
		if (uot1 != null) {
			UOTrfMisc pMisc = (UOTrfMisc)uot1.GetFirstObj(iCursor);
			if (pMisc != null) {
				m_MaxBps = pMisc.GetTotalBWidth();
				m_TBWidth = m_MaxBps;
			}
			else {
				m_MaxBps = 0;
				m_TBWidth = 0;
			}
		}
		m_MinBps = 0;
		m_MinPercent = 0.0;
		m_MaxPercent = 100.0;
		m_IsClonable = false;
	}

	public void InitObject()
	{
	}

	/**
	 *  Set the max bwidth for this object in bps.
	 *  @param nMaxBps int bps (not percentage).
	 */
	public void SetMaxBps(int nMaxBps)
	{
		m_MaxBps = nMaxBps;
	}

	public int GetMaxBps()
	{
		return (m_MaxBps);
	}

	/**
	 *  Sets the max percentage used of overall bandwidth
	 *  allowed by this obj.
	 *  @param dwPercent is double of percentage.
	 */
	public void SetMaxPercent(double dwPercent)
	{
		m_MaxPercent = dwPercent;
	}

	/**
	 *  Gets the max percent. From the misc obj (TBWidth),
	 *  we get overall bps, then we get percentage (this obj's
	 *  bps / TBwidth).
	 */
	public double GetMaxPercent()
	{
		UShellDoc pDoc = GetDocument();
		if (pDoc == null)
			return 0.0;
		// Type 65 and a misc object must exist, here and in GetMinPercent. Example: 256000 bps of
		// a 1024000 total gives 25.0. A total of 0 returns 0.0 instead of dividing by zero. The
		// 100.0 factor makes the product a double, so large bps values do not overflow int.
		UObjType pObj = pDoc.FindType(65);
		int[] iCursor = {0};
		UOTrfMisc pMisc = (UOTrfMisc)pObj.GetFirstObj(iCursor);
		int nTotalBps = (int)pMisc.GetTotalBWidth();
		if (nTotalBps == 0)
			return 0.0;
		// return percentage
		return ((m_MaxBps*100.0)/(double)nTotalBps);
	}

	public int GetMinBps()
	{
		return (m_MinBps);
	}

	public void SetMinBps(int nMinBps)
	{
		m_MinBps = nMinBps;
	}

	public void SetMinPercent(double dwPercent)
	{
		m_MinPercent = dwPercent;
	}

	// returns in % and not in bps
	public double GetMinPercent()
	{
		UShellDoc pDoc = GetDocument();
		if (pDoc == null)
			return 0.0;

		UObjType pObj = pDoc.FindType(65);
		int[] iCursor = {0};

		UOTrfMisc pMisc = (UOTrfMisc)pObj.GetFirstObj(iCursor);
		int nTotalBps = (int)pMisc.GetTotalBWidth();
		if (nTotalBps == 0)
			return 0.0;

		// return percentage
		return ((m_MinBps*100.0)/(double)nTotalBps);
	}

	/**
	 *  Basic icon for bandwidth.
	 */
	public Image GetIconZero()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconZero());
		else
			return (null);
	}

	public Image GetIconOne()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconOne());
		else
			return (null);
	}

	public Image GetIconTwo()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconTwo());
		else
			return (null);
	}

	public Image GetIconThree()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconThree());
		else
			return (null);
	}

	public Image GetIconFour()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconFour());
		else
			return (null);
	}

	public Image GetIconFive()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconFive());
		else
			return (null);
	}

	public Image GetIconSix()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconSix());
		else
			return (null);
	}

	public Image GetIconSeven()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconSeven());
		else
			return (null);
	}

	public Image GetIconHundred()
	{
		if (m_pType != null)
			return(((UTTrfBWidth)m_pType).GetIconHundred());
		else
			return (null);
	}

	/**
	 *  Icon according to this minpercentage.
	 * */
	public Image GetIcon() {
		// The icon reflects the minimum percentage, not the maximum.
		return(GetIcon(GetMinPercent()));
	}


	/** Icon according to percentage pass in.
	 * */
	public Image GetIcon(double percentage)
	{
		Image icon = null;

		// Bands are 14.25 wide up to 85.5; for example, 30.0 falls in (28.5, 42.75] and gets icon
		// three. Exactly 0, and 100 or more, get their own icons. Negative values and NaN match no
		// band and return null.
		if (percentage == 0.0) {
			icon = GetIconZero();
		}
		else if (percentage > 0.0 && percentage <= 14.25) {
			icon = GetIconOne();
		}
		else if (percentage > 14.25 && percentage <= 28.5) {
			icon = GetIconTwo();
		}
		else if (percentage > 28.5 && percentage <= 42.75) {
			icon = GetIconThree();
		}
		else if (percentage > 42.75 && percentage <= 57.0) {
			icon = GetIconFour();
		}
		else if (percentage > 57.0 && percentage <= 71.25) {
			icon = GetIconFive();
		}
		else if (percentage > 71.25 && percentage <= 85.5) {
			icon = GetIconSix();
		}
		else if (percentage > 85.5 && percentage < 100.0) {
			icon = GetIconSeven();
		}
		else if (percentage >= 100.0) {
			icon = GetIconHundred();
		}
		return(icon);
	}

	/**
	 *  Uses the min bps and the max bps
	 */
	public String GetName()
	{
		// Rebuilds and stores the name on every call, overwriting any name set elsewhere. Min 0
		// and max 1000000 give "Min=0, Max=1000000".
		StringBuffer szName = new StringBuffer();
		szName.append("Min=");
		szName.append(GetMinBps());
		szName.append(", ");
		szName.append("Max");
		szName.append("=");
		szName.append(GetMaxBps());

		SetName(szName.toString());
		return(super.GetName());
	}

	/*
	* Should only be used by the interface when something changes
	* on a class.
	*/
	public boolean Copy(UObject pSrc)
	{
		if (pSrc == null) {
	  		return(false);
		}
		pSrc = TrafUI.Tools.ExtractObject(pSrc);
		if (pSrc == null) return (false);
		// Only a type 55 bandwidth object, after extraction, is accepted. Percentages outside 0 to
		// 100 fall back to 0 for min and 100 for max.
		if (pSrc.GetType() != 55)
 	  		return(false);

		double dwTmpVal = ((UOTrfBWidth)pSrc).GetMinPercent();
		if ((dwTmpVal >= 0.0) && (dwTmpVal <= 100.0)) {
			SetMinPercent(dwTmpVal);
		}
		else {
			SetMinPercent(0.0);
		}

		dwTmpVal = ((UOTrfBWidth)pSrc).GetMaxPercent();
		if ((dwTmpVal >= 0.0) && (dwTmpVal <= 100.0)) {
			SetMaxPercent(dwTmpVal);
		}
		else {
			SetMaxPercent(100.0);
		}

		SetMinBps(((UOTrfBWidth)pSrc).GetMinBps());
		SetMaxBps(((UOTrfBWidth)pSrc).GetMaxBps());
		SetName(pSrc.GetName());
		return(true);
	}

	/** 
	 *  Sets min/max bps from the policy.
	 *  @param p is ptr to TWARE_POLICY, NOT to be confused with the
	 *  TPOLICY_ENTITY, which contains a TWARE_POLICY.
	 */
	public boolean SetStaticData(Uvoid p) {
		if (p == null) return(false);
		// p must be a TWARE_POLICY. Its per-second limits are stored unchanged, and the name is
		// rebuilt in the same form as GetName.
		TWARE_POLICY pTWP = (TWARE_POLICY)p;
		SetMinBps(pTWP.getMinBytesPerSecs());
		SetMaxBps(pTWP.getMaxBytesPerSecs());
		StringBuffer szName = new StringBuffer();
		szName.append("Min=");
		szName.append(GetMinBps());
		szName.append(", ");
		szName.append("Max");
		szName.append("=");
		szName.append(GetMaxBps());
		SetName(szName.toString());
		return (true);
	}

	public boolean GetStaticData(Uvoid pStruct)
	{
		if (pStruct == null) return (false);
		((TWARE_POLICY)pStruct).setMinBytesPerSecs(GetMinBps());
		((TWARE_POLICY)pStruct).setMaxBytesPerSecs(GetMaxBps());
		return (true);
	}

	/** 
	 *  Get engine vital data for this object.
	 *  @return boolean true if all is ok, false otherwise.
	 */
	public boolean GetEngineVitalData(Uvoid pStruct, int iOp) {
		if (pStruct == null)
			return(false);
		return(GetStaticData(pStruct));
	}


	/**
	 * Sets this object's data from the engine struct.
	 * @return boolean true if all is ok, false otherwise.
	 */
	public boolean SetEngineVitalData(Uvoid pTStruct)
	{
		if (pTStruct == null)
			return (false);
		return(SetStaticData(pTStruct));
	}


	/**
	 *  This function gets called to tell this object that
	 *  it has received validation from the engine.
	 *  Marks the owner invalid when not enough bandwidth is available.
	 */

	public void OnValidate(UObject pRet)
	{
		UObject pOwner = GetOwner();
		if (pOwner == null)
			return;

		if (!pOwner.IsContainer())
			return;

		// Only a container owner with a non-negative state other than 11, 12, 21 or 22 can be
		// marked -10.
		int iOwnerState = pOwner.GetState();
		if (iOwnerState < 0) return;
		switch (iOwnerState) {
			case 11:
			case 12:
			case 21:
			case 22:
				return;
			default:
				break;
		}


		if (GetAvailBandWidth() < GetMinBps())
			pOwner.SetState(-10);
	}

	/**
	 *  Local function to get the available bandwidth for this new
	 *  guy.  For use in validation.  Also sets the time of each
	 *  flow's bandwidth category.
	 *  @returns the available bandwidth.
	 */
	public int GetAvailBandWidth()
	{
		int iAvailBW = 0;
		int [] iCursor = {0};
		UObject pTmpCat = null;
		UOTrfBWidth pHisBWidth = null;
		boolean bNoFlowOrBad = false;

		// get orig Tbwidth from TWARE
		UShellDoc pDoc = GetDocument();
		if (pDoc == null) return (0);
		// The owner must be a UOTraf, since the cast fails for any other owner. Type 65 and its
		// misc object must also exist.
		UOTraf pThisTraf = (UOTraf)GetOwner();
		if (pThisTraf == null) return (0);

		UOTrfMisc pThisMisc = (UOTrfMisc)pDoc.FindType(65).GetFirstObj(iCursor);
		m_TBWidth = pThisMisc.GetTotalBWidth();

		// get the flow type object
		UObjType pFlow = pThisTraf.m_pType;
		// something is wrong
		if (pFlow == null)
			return (0);
		// iterate through the flows - get bandwidth cat
		UOTraf pTraf = null;
		// The misc lookup advanced the cursor, so it is reset before walking the flows.
		iCursor[0] = 0;
		pTraf = (UOTraf)pFlow.GetFirstObj(iCursor);
		while (pTraf != null) {
			// Every flow must carry a category 28 bandwidth, because the result is used without a
			// null test.
			pHisBWidth = (UOTrfBWidth)pTraf.FindCategory(28);
			pHisBWidth = (UOTrfBWidth)TrafUI.Tools.ExtractObject(pHisBWidth);
			// to avoid counting bwidth multiple times in the case of copies.
			// a copy flow should not give bwidth to a new flow
			// but in the engine, we must create the copy time flow no matter what
			bNoFlowOrBad = (pTraf.GetState() < 0) &&
					(pTraf.GetState() != -10);
			// A flow keeps its time only if its state is valid (0 or above, or -10), it is under
			// control, and it runs in the same direction as this flow. All others get null.
			if (bNoFlowOrBad || !pTraf.GetControl()
			|| (pTraf.GetDirection(true) != pThisTraf.GetDirection(true))) {
				pHisBWidth.SetTime(null);
			}
			else {
				pTmpCat = pTraf.FindCategory(27);
				((UOTrfBWidth)pHisBWidth).SetTime((UOTrfTime)TrafUI.Tools.ExtractObject(pTmpCat));
			}

			pTraf = (UOTraf)pFlow.GetNextObj(iCursor);
		}
		return (iAvailBW);
	}

	/**
	 *  Sets the time associated with this bandwidth.
	 */
	void SetTime(UOTrfTime pTime)
	{
		m_pTime = pTime;
	}
}
