package com.melrolin.trafui;

/**
 * Each class carries a class ID as well as its object ID. m_ObjList is kept in ascending class-ID
 * order. m_ClassList is a separate list ordered by Compare.
 */
public class UTTrfClass extends UObjType
{
  public UVector m_ClassList = new UVector();

  public UTTrfClass()
  {
    m_Category = 31;
    m_Type = 61;
  }
  /**
   * Creates a class with the lowest free class ID. When InsertObject returns 0 the object is
   * destroyed and null returned; m_uniqueid has already been advanced by then.
   */
  public UObject NewObject()
  {
    int classid = 0;

    UOTrfClass pObj = new UOTrfClass(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      classid = InsertObject(pObj);
    }

    if (classid != 0)
    {
      pObj.SetClassID(classid);
    }
    else
    {
      pObj.Destroy();
      pObj = null;
    }
    return pObj;
  }
  /**
   * The given class ID is used as is, even if another class already holds it.
   */
  public UObject NewObject(int nClassID)
  {
    UOTrfClass pObj = new UOTrfClass(this);
    if (pObj != null)
    {
      UObjType.m_uniqueid += 1;
      pObj.setID(UObjType.m_uniqueid);
      // insert the object to the list
      InsertObjectAt(pObj, nClassID);     
    }
    return pObj;
  }
  public void ValidateMembers(UObject pObj)
  {
    // With no document nothing is validated, not even the base members.
    UShellDoc pDoc = GetDocument();
    if (pDoc == null)
      return;
  
    super.ValidateMembers(pObj);
    // revalidate the dependent object types
    UObjType  pType = null;

    // Types 46 and 55 are revalidated with a null object after any class change.
    pType = pDoc.FindType(46);
    if (pType != null)
    {    
      pType.ValidateMembers(null);
    }

    pType = pDoc.FindType(55);
    if (pType != null)
    {    
      pType.ValidateMembers(null);
    }

  }

  

  // insert object ordered by the given class id
  
  public void InsertObjectAt(UOTrfClass pCl, int nClassID)
  {

    int i;
    UOTrfClass pClass = null;
    int  ClassID = 0;

    if (pCl == null)
      return;
    // The ID is set before the position is searched. The class goes before the first entry whose
    // ID is equal or higher, so with IDs 16, 18, 20 a new 18 lands at index 1, ahead of the old
    // 18. Null entries count as ID 0.
    pCl.SetClassID(nClassID);

        // if nothing is in the list, just append
    if (m_ObjList.isEmpty())
    {
        m_ObjList.addElement( pCl );
      return;
    }
    // search for position in list id is less than this one
    // if at end of list, just add it here (append);
    for (i = 0; i < m_ObjList.size(); i++)
    {
      pClass = (UOTrfClass)m_ObjList.elementAt(i);
          if (pClass != null)
          ClassID = pClass.GetClassID();
          else
          ClassID = 0;
      if (nClassID <= ClassID)
      {
          m_ObjList.insertElementAt(pCl, i);
          return;
      }
    }
    m_ObjList.addElement( pCl );
  }
  

// inserts the UOTrfClass at the first free class id and returns that id, or 0 if none is left

//*****************************************************
  public int InsertObject(UOTrfClass pCl)
  {

    // Relies on m_ObjList being sorted by class ID and fills the lowest gap. IDs 16, 17, 19 give
    // 18 at index 2. IDs 16, 17, 18 give 19, appended.
    int nNewID = 0;
    int nLastID = 0;
    int i;
    UOTrfClass pClass = null;
    UOTrfClass pLastClass = null;

    if (pCl == null)
      return nNewID;
    //////////////////

    // if nothing is in the list, just append
    if (m_ObjList.isEmpty())
    {
        nNewID = 16;  // lowest class id
        pCl.SetClassID(nNewID);
        m_ObjList.addElement( pCl );
      return pCl.GetClassID();
    }
    // search for a free id between the ids in the list
    // if at end of list, just add it here (append);
    for (i = 0; i < m_ObjList.size(); i++)
    {
      pClass = (UOTrfClass)m_ObjList.elementAt(i);
      // check if this is the first
      if ((i == 0) && pClass.GetClassID() > 16 ) // old "LOWEST_CLASSID"
      {
        // A gap below the first entry is filled with 16 itself. A list starting at 20 gets 16 at
        // index 0.
        nNewID = 16; // old LOWEST_CLASSID
        pCl.SetClassID(nNewID);
        m_ObjList.insertElementAt( pCl, i );
        return pCl.GetClassID();
      }
      // if it's not first then do a check if there is a class id to insert between
      if (i != 0)
      {
        pLastClass = (UOTrfClass)m_ObjList.elementAt(i-1);
        nNewID = pClass.GetClassID(); // save this 
        nLastID = pLastClass.GetClassID();
        // A difference above 1 means at least one ID is unused, and the lowest is taken:
        // neighbours 17 and 20 give 18.
        if ( (nNewID - nLastID) > 1 )
        {
          // there is room in between
          nNewID = nLastID + 1;
          pCl.SetClassID(nNewID);
          m_ObjList.insertElementAt( pCl, i );
          return pCl.GetClassID();
        }
      }
    }
    // if you get here then either the class IDs are entirely consecutive or 
    // there is room at the end
    nLastID = pClass.GetClassID(); // this is the last classid of list
    // After the loop pClass is the last entry. Appending only happens while it is below 500, so
    // 500 is the highest ID handed out; beyond that 0 is returned.
    if ( nLastID < 500 )
    {
      nNewID = nLastID + 1;
      pCl.SetClassID(nNewID);
      m_ObjList.addElement( pCl );
      return pCl.GetClassID();
    }
    return 0;
  }

//*********************************
  public UObject FindMatchingClass(UObject pProbe)
  {
    if (pProbe == null)
            return null;
    for (int i = 0; i < m_ObjList.size(); i++)
    {
          UObject pClass = (UObject)m_ObjList.elementAt(i);
      // Only a result of exactly 1 counts as a match. The first match in list order wins.
      if (pProbe.IsMatch( pClass ) == 1)
        return pClass;
    }
    return null; 
  }
//************************************************************************************
  public UOTrfClass FindDuplicateClassName(UOTrfClass pObj, String szName)
  {

    UOTrfClass pCls = null;
    int[] id = new int[1];
    id[0] = 0;

    // An empty name never counts as a duplicate.
    if ((pObj == null) || (szName.length() == 0))
      return null;
    // enumerate through each object of this class and compare names
    pCls = (UOTrfClass)GetFirstObj(id); 
    while (pCls != null)
    {
      // skip this object
      if (pCls == pObj)
      {
         pCls = (UOTrfClass)GetNextObj(id);
         continue;
      }
      // Case is ignored, so "Voice" and "voice" clash. pObj itself is skipped above, so keeping
      // its own name is not a clash.
      if (szName.equalsIgnoreCase( pCls.GetClassName() ))
        return pCls;
      pCls = (UOTrfClass)GetNextObj(id);
    }
    return null;
  }

  /**
   * Removes pObj from m_ClassList if present, then puts it before the first entry whose Compare
   * against it is 0 or more, else at the end. m_ObjList is left as it is.
   */
  public void ReinsertObject( UObject pObj )
  {
    int i;

    // prematurely abort on null
    if (pObj == null)
      return;

    // force the insertion position.
    if (m_ClassList.contains(pObj))
      m_ClassList.removeElement(pObj);

    for (i = 0; i < m_ClassList.size(); i++)
    {
      UOTrfClass pClass = (UOTrfClass)m_ClassList.elementAt(i);
      if ((pClass != null) && (pClass.Compare( (UOTrfClass)pObj ) >= 0))
      {
        m_ClassList.insertElementAt(pObj, i);
            return;
      }
    }
    m_ClassList.addElement( pObj );
  }

  public  boolean WillAccept(String psz) { return true; }

  public boolean RemoveObject(UObject pObj)
  {
    // Keeps m_ClassList from holding an object the base list has dropped.
    if (m_ClassList.contains(pObj))
    {
      // update this vector
      m_ClassList.removeElement(pObj);
    }
    // now remove it from system list
    return super.RemoveObject(pObj);
  }

  /**
   * Drops null and invalid classes from m_ObjList. Invalid ones are also removed from m_ClassList
   * and destroyed. Surviving classes have their new and modified flags cleared.
   */
  public void CleanUp()
  {
    int i;
    UOTrfClass pClass = null;

    for (i = 0; i < m_ObjList.size(); i++)
    {
      pClass = (UOTrfClass)m_ObjList.elementAt(i);
      if (pClass == null)
      {
        m_ObjList.removeElementAt( i );
        // Stepping back keeps the index on the element that slid into the freed slot.
        i--;
        continue;
      }
      if (pClass.IsValid() == false)
      {
        m_ObjList.removeElementAt( i );
        // restart the scan from the first element
        i = -1;
        // now go through each of the other lists
        if (m_ClassList.contains(pClass))
            m_ClassList.removeElement(pClass);
        pClass.Destroy();
        pClass = null;
        continue;
      }
      // reset the flags
      pClass.SetNew(false);
      pClass.SetModified(false);

    }
  }

}
