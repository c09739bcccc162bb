/*
 * Holds the UObject members of one category and type, along with their labels, icons, engine type
 * identity, filter container, clipboard object and owning UShellDoc. AddObject keeps members in
 * case-insensitive name order unless told to put one first, and Sort reorders them by
 * UObject.Compare. Lookups work by name, persistent ID, IsEqual or engine record. Removal also
 * clears references held by the clip slot, the filter and the other members. Iteration uses either
 * a caller-owned int[] cursor or the shared m_CurrFindPos field. FilterDlg hides entries found in
 * the filter, and OnLogon deletes every member through the document when m_CleanUpOnLogon is set.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.Uvoid;

import java.awt.Image;
import java.util.Vector;

public class UObjType
{
  
    public static int m_uniqueid;
    public boolean m_CanCreate;
    public long m_IsHeader;
    
    public boolean m_CleanUpOnLogon;
    
    public Image m_hCategoryIcon;
    public boolean m_IsContainer;
    public String m_pCategoryStr;
    public String m_pTypeStr;
    public Image m_hTypeIcon;
    public UContainer m_pFilter;
    public UShellDoc m_pDoc;
    public String m_TypeName;
    public char m_EngineTypeID;
    public int m_EngineTypeInt;
    public boolean m_IsSpecial;
   
    public int m_Category;
    public int m_Type;
    public int m_MyselfMask;
    public int m_ChildMask;
    public int m_OrderID;
    
    public int m_FilterCat;
    

    /**
     * Compares each adjacent pair with case ignored no matter which arguments are given; any pair
     * ordered high-to-low returns false, and fewer than two members count as ascending.
     */
    public boolean IsAscending (int iCat, int iPres)
   {
      UObject p;
      UObject pNxt;

      int iCur[] = {0};

      if (GetCount() < 2)
          return true;

      for (p=GetFirstObj(iCur);p!=null;p=pNxt)
      {
         pNxt=GetNextObj(iCur);
         if (pNxt==null)
            break;
         if (p.Compare(pNxt, iCat, iPres, true)>0)
            return false;
      }
      return true;
   }
    /**
     * Builds a sorted copy with InsertInSortOrder, then rebuilds m_ObjList from it in that order.
     */
    public void Sort (int iCat, int iPres, boolean bIgCase)
   {
      int[] iCur=new int[1];
      UObject pObj;

      iCur[0]=0;

      Vector pTmp=new Vector();

      for (pObj=GetFirstObj(iCur);pObj!=null;pObj=GetNextObj(iCur))
         InsertInSortOrder(pObj, pTmp, iCat, iPres, bIgCase);

      // The list is cleared only when the copy holds something, so an empty result leaves
      // m_ObjList untouched.
      if (pTmp.size() > 0)
      {
          while (m_ObjList.size()>0)
            m_ObjList.removeElementAt(0);
      }

      for (int i=0;i<pTmp.size();i++)
      {
         pObj=(UObject)pTmp.elementAt(i);
         if (pObj!=null)
            m_ObjList.addElement(pObj);
      }
   }
   
   
    void SetMyselfMask(int i) { m_MyselfMask = i; }
    int GetMyselfMask() { return m_MyselfMask; }
    void SetChildMask(int i) { m_ChildMask = i; }
    int GetChildMask() { return m_ChildMask; }

    public UObject NewObject() { return null; }

    public UObject NewObject(int x) { return null; }
    public UObject NewObject(boolean val) { return null; }
    
    public int GetOrderID(){ return m_OrderID; }

public Vector m_ObjList=new Vector();

    public UObject  m_pClipObj;
    UObject  m_pDefault;
    /**
     * The single position shared by the no-argument GetFirstObj, GetNextObj and GetPrevObj, so two
     * interleaved walks of that kind disturb each other.
     */
    public int  m_CurrFindPos;

    public UObjType()
   {
      m_FilterCat = -1;
      m_pFilter = null;
      m_Category = -1;
      m_Type = -1;
      m_IsContainer = false;
      m_IsHeader = 0;
      m_pCategoryStr = "";
      m_pTypeStr = "";
      m_hCategoryIcon = null;
      m_hTypeIcon = null;
      m_CurrFindPos = 0;
      m_pDoc = null;
      m_pDefault = null;
      m_pClipObj = null;
      m_TypeName = "";
      m_EngineTypeID  = 0;
      m_EngineTypeInt = 0;
      m_IsSpecial = false;
      m_CanCreate = true;
      m_OrderID = -1;
      m_CleanUpOnLogon = false;
      m_MyselfMask = 0;
      m_ChildMask = 0;
   }


    
    //
   //
    /////////////////////////////////////////////////////////////////////////////////////////
    void ReplaceObject (UObject pOld, UObject pNew)
   {
      UObject p;
      int[] iCur=new int[1];

      // The clip slot is emptied rather than pointed at pNew, while the filter and every member
      // are asked to swap their references.
      if (pOld==m_pClipObj)
         m_pClipObj=null;

      if (m_pFilter!=null)
         m_pFilter.ReplaceObject(pOld, pNew);

      for (p=GetFirstObj(iCur);p!=null;p=GetNextObj(iCur))
         p.ReplaceObject(pOld, pNew);
   }

   //
   //
    /////////////////////////////////////////////////////////////////////////////////////////
    UObject GetDefaultObj ()
   {
      return m_pDefault;
   }

    void SetDefaultObj ()
   {
      m_pDefault=null;
   }


public int GetFilterSize()
   {
         if (m_pFilter!=null)
               return m_pFilter.GetSize();

         return 0;
   }

    public int GetCount()
   {
      return m_ObjList.size();
   }

   //
   //
    /////////////////////////////////////////////////////////////////////////////////////////
    public UObject GetClipObj()
   {
      return m_pClipObj;
   }
    public void SetClipObj(UObject pObj)
   {
      m_pClipObj=pObj;
   }

    public void ReinsertObject(UObject pObj) {
    }

   ///////////////////////////////////////////////////////////////////////////////////
    public UObject FindDuplicateName(UObject obj, String name) {
    
    UObject o = null;
    if (name == null){
        return null;
        }
        
        // Name matches ignore case and skip any entry with the same ID as obj, so keeping an
        // object's own name is not reported as a duplicate.
        for (int i = 0; i < m_ObjList.size(); i++){
        o = (UObject)m_ObjList.elementAt(i);
        if(o.getID() != obj.getID() && (o.GetName() != null) 
        && (name.equalsIgnoreCase(o.GetName()))){
        return o;
        }
        }
        
        return null;
    }

    ////////////////////

    public void CleanUp() {
    }


public UObject FindEngineEqual(Uvoid x){
      UObject out = null;
     
      
      UObject p;
      
    // Hidden entries are skipped. A result of 1 returns that entry at once, while a 2 is only
    // remembered, so the last such entry is returned when no 1 is found.
    for (int i = 0; i < m_ObjList.size(); i ++){
        p = (UObject)m_ObjList.elementAt(i);
        if(p != null && p.IsVisible()){
            int iT = p.IsEqualEngineObj(x);
            if(iT == 1) return p;
            else if(iT == 2) out = p;
        }
    }
      return out;
}

    public UShellDoc GetDocument(){
        return m_pDoc;
        }

   //
   //
    /////////////////////////////////////////////////////////////////////////////////////////
    void SetCleanUpOnLogon(boolean val) { m_CleanUpOnLogon = val; }

   // delete all entries of this type on logon...
    public void OnLogon() {
    
      UObject p;
      UShellDoc  pDoc= GetDocument();

      if (pDoc==null)
         return;

      if (!m_CleanUpOnLogon)
         return;

      int iCur[] = {0};
      // The cursor goes back to 0 after each deletion so the head is read again, and the loop ends
      // only when reading the head returns null.
      while ((p=GetFirstObj(iCur))!=null)
      {
         pDoc.DeleteObject(p);
         iCur[0]=0;
      }
   }
   
    public void SetDocument (UShellDoc pDoc)
   {
      m_pDoc=pDoc;

      // Members are initialised after m_pDoc is assigned, so their InitObject runs with the
      // document already in place.
      for (int i=0; i<m_ObjList.size(); i++)
      {
         UObject p=(UObject)m_ObjList.elementAt(i);
         if (p!=null)
            p.InitObject();
      }
   }
         
   //
   //
    /////////////////////////////////////////////////////////////////////////////////////////
    public boolean RemoveObject (UObject pObj)
   {
      UObject p;
      int iPos=0;
      boolean bRes=false;

      if (pObj==null)
         return false;

      if (pObj==m_pClipObj)
         m_pClipObj=null;
      
      if (m_pFilter!=null)
         m_pFilter.RemoveObject(pObj);

      // Every member gets the chance to drop deep references to pObj, even if pObj isn't one of
      // this type's own entries.
      for (iPos=0; iPos<m_ObjList.size(); iPos++){
        p = (UObject)m_ObjList.elementAt(iPos);
        if (p!= null)
         p.RemoveObjectDeep(pObj);}

      // pObj leaves this list only when its type equals this type, and only that case returns
      // true.
      if (m_Type==pObj.GetType())
      {
            iPos=m_ObjList.indexOf(pObj);
    	       if (iPos>-1)
    	      {
              m_ObjList.removeElementAt(iPos);
              bRes=true;
    	       }
      }

      return bRes;
   }
    
   public boolean IsFilterOk(){
      if (m_pFilter==null)
         return false;

      return true;
   }
   
public boolean IsSpecial(){ return m_IsSpecial; }
    public void SetSpecial(boolean val) { m_IsSpecial = val; }

   public String GetTypeName(){ return m_pTypeStr; }
   public String GetCategoryName(){ return m_pCategoryStr; }
    public int GetCategory(){ return m_Category; }
    public int GetType(){ return m_Type; }
    public long IsHeader(){ return m_IsHeader; }
    public boolean IsContainer(){ return m_IsContainer; }

   //
   //
    /////////////////////////////////////////////////////////////////////////////////////////
    public void AddObject (UObject pObj, boolean bFirst)
   {
      UShellDoc pDoc=null;
      UObject p;

      if (pObj==null)
         return;

      pDoc=GetDocument();

      // MakeUniqueName runs before the position is chosen, so the ordering uses the possibly
      // renamed name.
      if (pDoc != null)
         pDoc.MakeUniqueName(pObj, (int) pObj.GetCategory(), -2);

      if (bFirst) {
        m_ObjList.insertElementAt(pObj, 0);
        return;
      }

      String sTemp1 = "";
      String sTemp2 = "";

      sTemp1 = pObj.GetName();

      // insert alphabetically...
      if ((sTemp1 != null ) && (! m_ObjList.isEmpty())){
      
      // The new object goes right before the first object whose name is greater than it,
      // ignoring case; if none is, it is appended. With "b" and "d" in the list, "c" lands between
      // them.
      for (int i = 0; i > -1 && i < m_ObjList.size(); i ++){
      
    p = (UObject)m_ObjList.elementAt(i);
 
      if(p != null){
      sTemp2 = p.GetName();
      if (sTemp2 != null &&
                sTemp1.toLowerCase().compareTo(sTemp2.toLowerCase()) < 0){
        m_ObjList.insertElementAt(pObj, i);
        return;
        }
         }
    }
         
         }
          m_ObjList.addElement(pObj);
      }

    
  
      public void FreeObjects() {
      while(m_ObjList.size() > 0)
        m_ObjList.removeElementAt(0);
   }
   
   public UObject GetFirstObj(){
   
      UObject X=null;
      // The shared position is reset to 0 here; the no-argument GetNextObj and GetPrevObj move it
      // from this point.
      m_CurrFindPos=0;
      if ((!m_ObjList.isEmpty()) && (m_ObjList.size() > 0))
         X = (UObject)m_ObjList.elementAt(0);
     
      return X;
  }
   public UObject GetFirstObjAlt(int[]iCur)
   {
      return GetFirstObj(iCur);
   }

   //
   //
   /////////////////////////////////////////////////////////////////////////////////////////
   public UObject GetNextObj()
   {
      UObject p=null;

      // The position is advanced before reading, so right after GetFirstObj() this returns index
      // 1.
      m_CurrFindPos++;
      if ((m_CurrFindPos!=0)&&(!m_ObjList.isEmpty())&& (m_ObjList.size() > m_CurrFindPos))
         p= (UObject)m_ObjList.elementAt(m_CurrFindPos);

      return p;
   }
   
    public UObject GetFirstObj(int iCur[])
   {
      UObject X=null;

      // Returns the entry at the cursor and advances it. A cursor of -1, which GetNextObj leaves
      // at the end, yields null until the caller resets it to 0.
      if (iCur[0] <0 || m_ObjList.size() <= iCur[0])
         return null;
      
      X = (UObject)m_ObjList.elementAt( iCur[0]);
      iCur[0]++;
      return X;
   }

   public UObject GetNextObj(int iCur[])
   {
      UObject p;
      // A cursor of 0 or less yields null, so a walk must start with GetFirstObj, which leaves the
      // cursor at 1 or more.
      if (iCur[0]<=0 || m_ObjList.size() <= iCur[0])
         return null;

      p= (UObject)m_ObjList.elementAt( iCur[0]);
      iCur[0]++;
      //	Past the last element, mark the cursor as finished
      if(iCur[0] == m_ObjList.size()) iCur[0] = -1;
      return p;
   }

    public UObject GetNextObjAlt(int[] iCur) { return GetNextObj(iCur); }
    
    public UObject GetPrevObj()
    {
      UObject p=null;

      // The position moves back before reading, so from position 2 this returns index 1. Once it
      // drops below 0, the result is null.
      m_CurrFindPos--;
            
      if ((m_CurrFindPos>=0)&&(!m_ObjList.isEmpty())&& (m_ObjList.size() > m_CurrFindPos))
         p= (UObject)m_ObjList.elementAt( m_CurrFindPos);
      return p;
   }
   
    public boolean FilterDlg(){
   int[]  iPos=new int[1];
   iPos[0] = 0;
   
   UContainer pTmp = new UContainer();
   String     szWhiteTitle = null;
   String     szBlackTitle = null;

      UShellDoc pDoc=GetDocument();

      String lpName = GetCategoryName();

      // Without a document or a filter container nothing is hidden and false is returned.
      if (pDoc==null || m_pFilter==null)
         return false;

      UObject p;

      // Extract the object from each entry
      for (p=GetFirstObj(iPos);p!=null;p=GetNextObj(iPos))
      {
         UObject pGr=TrafUI.Tools.ExtractObject(p);

         if (pGr!=null)
            pTmp.AddObject(pGr);
      }
      // build the messages to display
      
      pTmp.RemoveGroup(m_pFilter);

      if(lpName != null){
          StringBuffer sb = new StringBuffer();
          sb.append("Define Filter: ");
          sb.append(lpName);
          lpName = sb.toString();
      }
      szWhiteTitle = "Show these objects:";
      szBlackTitle = "Hide these objects:";
      
      // The cursor is left at -1 by the previous walk and must be reset before the second pass.
      iPos[0] = 0;
      for (p=GetFirstObj(iPos);p!=null;p=GetNextObj(iPos))
      {
         // Each entry's hidden state is replaced, so entries no longer in the filter become
         // visible again.
         boolean bRes=FilterThis(TrafUI.Tools.ExtractObject(p));
         p.SetHidden(bRes);
      }
   
      return true;
   }



    public  boolean FilterThis(UObject p)
   {
      if (p==null)
         return false;

      if (m_pFilter==null)
         return false;

      // Any FindObject result other than -1 means the filter holds p, and FilterDlg then hides
      // that entry.
      if(m_pFilter.FindObject(p) != -1)
      {
         return true;
      }

      return false;
   }

    public char GetEngineTypeID() { return m_EngineTypeID;}
    public int GetEngineTypeInt() { return m_EngineTypeInt;}

    public String GetEngineTypeName(){ return m_TypeName; }


public boolean WillAccept(String lp){
      if (lp==null)
         return false;

      if (m_TypeName.equalsIgnoreCase(lp))
         return true;

      // Besides a case-insensitive match on the type name, a string whose first character is
      // m_EngineTypeID and whose second is '=' is accepted; with ID 'U', "U=x" passes.
      if(lp.length() > 1 && lp.charAt(1) == '=' && m_EngineTypeID == lp.charAt(0))
         return true;

      return false;
   }
   

public boolean CanCreate(){
      return m_CanCreate;
    }
public void ValidateMembers(UObject x){
      
      UObject p;
      
      for(int i = 0; i < m_ObjList.size(); i ++){
       
       p =(UObject) m_ObjList.elementAt(i);
       if(p != null){
        p.OnValidate(x);
       }
      }
   }
  
    public Image GetTypeIcon(){
      // If no type icon is set, the category icon is used instead, which may itself be null.
      if (m_hTypeIcon!=null)
            return m_hTypeIcon;

      return m_hCategoryIcon;
   }

    public UObject FindByID( int id){
        UObject z = null;
        int size = m_ObjList.size();
        
        for(int i = 0; i< size; i++){
            z = (UObject)m_ObjList.elementAt(i);
            // The first member whose persistent ID equals id is returned.
            if(z.GetPersistentID() == id){
                return z;
            }
        }
        return null;
    }
    
   public void InsertInSortOrder (UObject obj, Vector OList, int iCat, int iPres, boolean bIgCase)
   {
      UObject p;

      if ((obj==null)||(OList==null))
         return;

      for (int i=0;i<OList.size();i++)
      {
    	  p=(UObject)OList.elementAt(i);
    	  if (p==null)
    		  continue;
    	  // An equal entry takes the new object right after it, and a greater entry takes it right
    	  // before. Inserting b3 into [a, b1, b2] where all b's are equal gives [a, b1, b3, b2].
    	  int iRet=p.Compare(obj, iCat, iPres, bIgCase);
    	  if (iRet==0){
    		  OList.insertElementAt(obj,i+1);
    		  return;
    	  }
          if (iRet > 0){
        	  OList.insertElementAt(obj,i);
        	  return;
          }
            
      }
      OList.addElement(obj);
} 

        public UObject FindDuplicate(UObject obj){
    int  iPos=0;
    int iDups=0;
    UObject p;

    if (obj==null)
       return null;

    for (iPos=0;iPos<m_ObjList.size();iPos++)
    {
      p=(UObject)m_ObjList.elementAt(iPos);

      // Entries that obj.IsEqual accepts are counted, and the second one found is returned; with
      // fewer than two, the result is null.
      if (obj.IsEqual(p))
         iDups++;

      if (iDups==2)
         return p;
   }

    return null;
}

}
