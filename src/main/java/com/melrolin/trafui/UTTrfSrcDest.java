/*
 * Defines the source/destination header type in two forms. The no-argument constructor gives a
 * sender entry with order ID 2000 and no icons. The category constructor builds either the sender
 * or the receiver form, each with its own icon and order ID. Objects are created with the next
 * shared id and added to this type.
 */
package com.melrolin.trafui;

public class UTTrfSrcDest extends UTSuperObj 
{
	public UTTrfSrcDest()
	{
		m_Category = 2;
        m_Type     = 44;

        m_IsHeader = 2L;

        m_OrderID = 2000;

        m_pCategoryStr = "Sender";
        m_pTypeStr     = "Src/Dest";

	}

	/**
	 * Unlike the no-argument constructor, this one takes its category from the caller and also
	 * sets both icons.
	 */
	public UTTrfSrcDest(int Category)
	{
		m_Category = Category;
        m_Type     = 44;

        m_IsHeader = 2L;

        // category 24 is the sender, any other the receiver
        if (m_Category != 24) 
        {
            m_pCategoryStr = "Receiver";
            m_hCategoryIcon = TrafUI.Tools.getImage("images/no_dst.gif");  
            m_hTypeIcon = TrafUI.Tools.getImage("images/no_dst.gif");  
            // Receiver gets order ID 3000, against 2000 for the sender; for example, category 24
            // takes the else branch and gets 2000.
            m_OrderID = 3000;
        }
        else 
        {
            m_pCategoryStr = "Sender";
            m_hCategoryIcon = TrafUI.Tools.getImage("images/no_src.gif"); 
            m_hTypeIcon = TrafUI.Tools.getImage("images/no_src.gif");  
            m_OrderID = 2000;
         }
            
        m_pTypeStr = "Src/Dest";

	}



	public UObject NewObject()
	{
	UObject	pObj;



	pObj = new UOTrfSrcDest(this);

	if (pObj != null)
	{
	pObj.setID(++UObjType.m_uniqueid);

	AddObject(pObj, false);
	}

	return pObj;
	}
    
}
