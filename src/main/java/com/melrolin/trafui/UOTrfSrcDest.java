/*
 * Represents either the source or the destination slot of a traffic class. Category 24 is the
 * source side, and any other category is treated as the destination for naming, dialogs and
 * lookup. The slot wraps one object through SetObject and GetObject. SetEngineVitalData fills that
 * object from the class named in a policy record. IsMatch compares it against the class's net
 * entity for the same side, and InitClassFromObj copies it into that entity. OnSetObj recomputes
 * the owning traffic object's direction and state from both sides.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.NETENTITY;
import com.melrolin.dbapi.TWARE_POLICY;
import com.melrolin.dbapi.Uvoid;

public class UOTrfSrcDest extends UOSuperObj
{
	public UOTrfSrcDest (UObjType info)
	{
		super(info);

		m_pObj = null;
		// Placeholder names replace only a non-null name left by the superclass constructor.
		if (m_pName != null)
		{
			if ((GetCategory() == 24L))
			{
				m_pName = new String ("No Source");
			}
			else
			{
				m_pName = new String ("No Destination");
			}
		}
	}

	/**
	 * There is one dialog per side, shared by all instances and created on first use.
	 */
	static SenderDialog senderDlg = null;
	static SenderDialog receiverDlg = null;
	void showPropertiesDialog(boolean bFromMenuBar)
	{
		if ((GetCategory() == 24L))
		{
			if (senderDlg == null)
			{
				senderDlg = new
               SenderDialog (
               TrafUI.frame,
               "Sender Properties",bFromMenuBar
            );
			}
			senderDlg.setSrcDstObject(this);
			senderDlg.setValues();
			if (!senderDlg.isVisible())
			{
				if (Policy.dlgLocation != null)
				senderDlg.setLocation(Policy.dlgLocation);
				senderDlg.setVisible(true);
			}
		}
		else
		{
			if (receiverDlg == null)
			{
				receiverDlg = new
               SenderDialog (
               TrafUI.frame,
               "Receiver Properties",bFromMenuBar
            );
			}
			receiverDlg.setSrcDstObject(this);
			receiverDlg.setValues();
			if (!receiverDlg.isVisible())
			{
				if (Policy.dlgLocation != null)
				receiverDlg.setLocation(Policy.dlgLocation);
				receiverDlg.setVisible(true);
			}

		}
	}
	/**
	 * Fails unless the document, the type with id 61 and the class with the record's class id all
	 * exist, and that class has an object on this side.
	 */
	public boolean SetEngineVitalData(Uvoid pVitalData)
	{
	UShellDoc doc = GetDocument();
	UOTrfClass pSrcDest;
	UObject pObj;


		if ( pVitalData == null )
			return false;

		if (doc == null)
			return false;

		UTTrfClass traffic = (UTTrfClass)doc.FindType(61);

		if (traffic == null)
			return false;

        /* look up the traffic class by its id */
		pSrcDest = (UOTrfClass)traffic.FindByID(((TWARE_POLICY)pVitalData).getUIClassID());

		if (pSrcDest == null)
			return false;

		if ((GetCategory() == 24L))
			pObj = pSrcDest.GetSource();
		else
			pObj = pSrcDest.GetDestination();

		if (pObj == null)
			return false;


		SetObject(pObj);

		return true;
	}

	/**
	 * pContainer must be a UOTraf with children in categories 24 and 25, because both lookups are
	 * used without a check. If either side's state is -8, the result is direction -5 and state -8.
	 * Otherwise, if both extracted objects are present, the result is direction 0 and state 10; if
	 * not, direction -5 and state -7.
	 */
	public void OnSetObj (UContainer pContainer, int Index, boolean bAdd)
	{
	UOTraf pTraffic;
	UObject src, dest;
	int nSrcState, nDestState;

		if (pContainer == null)
			return;

		GetState();
		pTraffic = (UOTraf)pContainer;

		src = pTraffic.FindCategory(24);
		dest = pTraffic.FindCategory(25);

		nSrcState = src.GetState();
		nDestState = dest.GetState();

		UObject srcobj = TrafUI.Tools.ExtractObject(src);
		UObject destobj = TrafUI.Tools.ExtractObject(dest);

		if ((nSrcState == -8) || (nDestState == -8))
		{
			pTraffic.SetDirection(-5);
			pTraffic.SetState(-8);
			return;
			}

		if ((srcobj != null) && (destobj != null))
		{
			pTraffic.SetDirection(0);
			pTraffic.SetState(10);
			return;
		}

		pTraffic.SetDirection(-5);
		pTraffic.SetState(-7);

		return;
	}

	/**
	 * Returns -2 when there is no wrapped object and -3 when there is no class. Otherwise it
	 * returns 1 when IsEqualEngineObj on this side's net entity is non-zero and -1 when it is 0. A
	 * category other than 24 or 25 leaves nRet at 1 and so reports a match.
	 */
	public int IsMatch(UObject obj)
	{
		UOTrfClass pSrcDest = (UOTrfClass)obj;
		UObject pObj;
		int nRet = 1;

		pObj = GetObject (true);

		if (pObj == null)
			return -2;

		if (pSrcDest == null)
			return -3;

		if ((GetCategory() == 24L))
			nRet = pObj.IsEqualEngineObj (pSrcDest.GetSrcNetEntity());
		if ((GetCategory() == 25L))
			nRet = pObj.IsEqualEngineObj (pSrcDest.GetDestNetEntity());

		if (nRet != 0)
			return 1;
		else
			return -1;
	}


	/**
	 * Returns without changes when there is no wrapped object, no class, or no net entity for this
	 * side.
	 */
	public void InitClassFromObj(UOTrfClass pSrcDest, UObject pObj)
	{
		Uvoid pEngData = null;
		UObject obj;

		obj = GetObject (true);

		if (obj == null)
			return;

		if (pSrcDest == null)
			return;

		if ((GetCategory() == 24L))
			pEngData = pSrcDest.GetSrcNetEntity();
		if ((GetCategory() == 25L))
			pEngData = pSrcDest.GetDestNetEntity();

		// The entity type is taken from the wrapped object's engine type before that object's
		// static data is copied in.
		if (pEngData == null)
			return;

		((NETENTITY)pEngData).setEntityType(obj.GetEngineTypeInt());

		// this guy fills out the members
		obj.GetStaticData(pEngData);
	}
}
